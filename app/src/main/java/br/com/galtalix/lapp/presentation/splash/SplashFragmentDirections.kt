/*
 * Gives the navigation directions from the splash screen to home: an action with no arguments,
 * built from its action id.
 */
package br.com.galtalix.lapp.presentation.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import br.com.galtalix.lapp.R

class SplashFragmentDirections {
    companion object {
        fun actionSplashFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_homeFragment)
    }
}
