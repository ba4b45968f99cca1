/*
 * Gets a ViewModel of the reified type, scoped to the receiving activity or fragment, from
 * ViewModelProviders with the given factory.
 */
package br.com.galtalix.lapp.util.extensions

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

/**
 * Activity scope: fragments that ask their activity share this instance.
 */
inline fun <reified T : ViewModel> FragmentActivity.injectViewModel(factory: ViewModelProvider.Factory): T =
    ViewModelProviders.of(this, factory).get(T::class.java)

/**
 * Fragment scope: each fragment has its own instance.
 */
inline fun <reified T : ViewModel> Fragment.injectViewModel(factory: ViewModelProvider.Factory): T =
    ViewModelProviders.of(this, factory).get(T::class.java)
