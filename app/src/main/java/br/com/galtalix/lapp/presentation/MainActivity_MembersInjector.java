/*
 * Sets the fragment injector and SharedEvents fields of an already created MainActivity from two
 * Dagger Providers. injectMembers reads each provider and hands the value to a static setter.
 * Because the setters are static, other code can assign a single field directly without building
 * this injector.
 */
package br.com.galtalix.lapp.presentation;

import androidx.fragment.app.Fragment;

import br.com.galtalix.lapp.app.navigator.SharedEvents;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  public final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  public final Provider<SharedEvents> sharedEventsProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<SharedEvents> sharedEventsProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.sharedEventsProvider = sharedEventsProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<SharedEvents> sharedEventsProvider) {
    return new MainActivity_MembersInjector(dispatchingAndroidInjectorProvider, sharedEventsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are filled in a fixed order, fragment injector first and then SharedEvents. Each
    // provider is read afresh on every call, so a second injection may assign different objects
    // unless the provider returns the same one.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectSharedEvents(instance, sharedEventsProvider.get());
  }

  public static void injectDispatchingAndroidInjector(MainActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectSharedEvents(MainActivity instance, SharedEvents sharedEvents) {
    instance.sharedEvents = sharedEvents;
  }
}
