/*
 * Declares the subcomponent and its factory that the app's component uses to inject a HomeFragment
 * instance through the fragment-level dispatching injector.
 */
package com.norrivo.customerapp.di;

import br.com.galtalix.lapp.presentation.home.HomeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeHomeFragment {

  @Subcomponent
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {}
  }
}
