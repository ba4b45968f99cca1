/*
 * Declares the subcomponent and factory that the activity-level injector uses to inject a
 * SplashFragment, one new subcomponent per fragment.
 */
package com.norrivo.customerapp.di;

import br.com.galtalix.lapp.presentation.splash.SplashFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeSplashFragment.SplashFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeSplashFragment {

  @Subcomponent
  public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashFragment> {}
  }
}
