/*
 * Exposes ContextModule's provideContext as a Dagger Factory of Context. The factory keeps the
 * module and an Application provider; get() fetches the Application and passes both to the static
 * provideContext, which calls the module and rejects a null result.
 */
package br.com.galtalix.lapp.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextModule_ProvideContextFactory implements Factory<Context> {
  public final ContextModule module;

  public final Provider<Application> applicationProvider;

  public ContextModule_ProvideContextFactory(ContextModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The Application is fetched again on each call rather than cached here.
    return provideContext(module, applicationProvider.get());
  }

  public static ContextModule_ProvideContextFactory create(ContextModule module,
      Provider<Application> applicationProvider) {
    return new ContextModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(ContextModule instance, Application application) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on to injected classes.
    return Preconditions.checkNotNull(instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
