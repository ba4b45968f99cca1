/*
 * Injects SearchResultsFragment by reusing the static setter of BaseFragment_MembersInjector, so
 * only the inherited viewModelFactory field is assigned.
 */
package br.com.galtalix.lapp.presentation.search;

import androidx.lifecycle.ViewModelProvider;

import br.com.galtalix.lapp.presentation.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultsFragment_MembersInjector implements MembersInjector<SearchResultsFragment> {
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SearchResultsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchResultsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SearchResultsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchResultsFragment instance) {
    // The provider is read again on every injection. The fragment then gets whatever
    // ViewModelProvider.Factory the provider returns, which may be shared or new.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
