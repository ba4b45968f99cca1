/*
 * Navigation action from the search results screen to the law screen, carrying one Law argument
 * under the key "law". getArguments decides at runtime how to store the Law: as Parcelable if the
 * class implements it, otherwise as Serializable. If it implements neither, it throws. The
 * companion function is the entry point that builds the action.
 */
package br.com.galtalix.lapp.presentation.search

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import br.com.galtalix.lapp.R
import br.com.galtalix.lapp.app.api.vo.response.Law

import java.io.Serializable

class SearchResultsFragmentDirections {
  data class ActionSearchResultsFragmentToLawFragment(
    val law: Law
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_searchResultsFragment_to_lawFragment

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked first, so a Law class implementing both interfaces is stored as
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(Law::class.java)) {
        result.putParcelable("law", this.law as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Law::class.java)) {
        result.putSerializable("law", this.law as Serializable)
      } else {
        // Thrown only when getArguments runs, not when the action is constructed.
        throw UnsupportedOperationException(Law::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionSearchResultsFragmentToLawFragment(law: Law): NavDirections =
        ActionSearchResultsFragmentToLawFragment(law)
  }
}
