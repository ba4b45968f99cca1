/*
 * Declares the subcomponent and factory through which the app's component injects a LawFragment
 * when the dispatching fragment injector looks it up.
 */
package com.norrivo.customerapp.di;

import br.com.galtalix.lapp.presentation.law.LawFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeLawFragment.LawFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeLawFragment {

  @Subcomponent
  public interface LawFragmentSubcomponent extends AndroidInjector<LawFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LawFragment> {}
  }
}
