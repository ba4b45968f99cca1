/*
 * Builds the navigation actions that leave the home screen: one carries a Law as the single "law"
 * argument, the other carries none. The private constructor leaves the companion factories as the
 * only entry point.
 */
package br.com.galtalix.lapp.presentation.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.galtalix.lapp.R
import br.com.galtalix.lapp.app.api.vo.response.Law
import java.io.Serializable

class HomeFragmentDirections private constructor() {
  data class ActionHomeFragmentToLawFragment(
    val law: Law
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFragment_to_lawFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked first, so a Law implementing both is stored as Parcelable; one
      // implementing neither makes building the arguments throw.
      if (Parcelable::class.java.isAssignableFrom(Law::class.java)) {
        result.putParcelable("law", this.law as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Law::class.java)) {
        result.putSerializable("law", this.law as Serializable)
      } else {
        throw UnsupportedOperationException(Law::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionHomeFragmentToLawFragment(law: Law): NavDirections =
        ActionHomeFragmentToLawFragment(law)

    /**
     * Only the action id is passed, so the search results destination receives an empty argument
     * set.
     */
    fun actionHomeFragmentToSearchResultsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_searchResultsFragment)
  }
}
