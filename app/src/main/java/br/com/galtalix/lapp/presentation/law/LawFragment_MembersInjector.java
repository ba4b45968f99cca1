/*
 * Injects LawFragment by delegating to BaseFragment_MembersInjector.injectViewModelFactory, so the
 * only field it sets is the inherited viewModelFactory.
 */
package br.com.galtalix.lapp.presentation.law;

import androidx.lifecycle.ViewModelProvider;

import br.com.galtalix.lapp.presentation.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LawFragment_MembersInjector implements MembersInjector<LawFragment> {
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LawFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LawFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LawFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LawFragment instance) {
    // The provider is read on each call, and the value goes through the base injector's static
    // setter, which writes the field declared on BaseFragment.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
