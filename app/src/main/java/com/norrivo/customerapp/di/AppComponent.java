/*
 * Defines the app-wide singleton graph from four modules. The Builder takes the Application
 * instance, which the modules can then request, and inject fills App's fields. App.onCreate calls
 * application, build and inject in that order.
 */
package com.norrivo.customerapp.di;

import android.app.Application;

import br.com.galtalix.lapp.app.App;
import br.com.galtalix.lapp.di.ContextModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidInjectionModule.class, AppModule.class, ContextModule.class,
    MainActivityModule_ContributeMainActivity.class})
public interface AppComponent {
  void inject(App app);

  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder application(Application application);

    AppComponent build();
  }
}
