/*
 * Describes navigation from the law screen to another instance of itself, carrying a Law under the
 * key "law" with the same Parcelable-first, Serializable-fallback packing as
 * LawFragmentArgs.toBundle, so the destination can read it with fromBundle.
 */
package br.com.galtalix.lapp.presentation.law

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import br.com.galtalix.lapp.R
import br.com.galtalix.lapp.app.api.vo.response.Law
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point; callers get the
 * action as a plain NavDirections.
 */
class LawFragmentDirections private constructor() {
    data class ActionLawFragmentToLawFragment(
        val law: Law
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_lawFragment_to_lawFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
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
        fun actionLawFragmentToLawFragment(law: Law): NavDirections =
                ActionLawFragmentToLawFragment(law)
    }
}
