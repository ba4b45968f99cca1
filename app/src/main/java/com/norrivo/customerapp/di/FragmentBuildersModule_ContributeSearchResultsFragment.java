/*
 * Declares the subcomponent and factory that let the activity's fragment injector build an
 * injector for each SearchResultsFragment and supply its shared view model factory.
 */
package com.norrivo.customerapp.di;

import br.com.galtalix.lapp.presentation.search.SearchResultsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeSearchResultsFragment.SearchResultsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeSearchResultsFragment {

  @Subcomponent
  public interface SearchResultsFragmentSubcomponent extends AndroidInjector<SearchResultsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchResultsFragment> {}
  }
}
