/*
 * Wraps the single Law argument passed to the law screen and moves it into and out of a Bundle
 * under the key "law". toBundle and fromBundle mirror each other, choosing Parcelable or
 * Serializable storage from Law's type at runtime.
 */
package br.com.galtalix.lapp.presentation.law

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import br.com.galtalix.lapp.app.api.vo.response.Law
import java.io.Serializable

data class LawFragmentArgs(
    val law: Law
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both is stored as Parcelable.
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LawFragmentArgs {
            // Setting the class loader first lets the bundle rebuild the Law class when it is read
            // back.
            bundle.setClassLoader(LawFragmentArgs::class.java.classLoader)
            val __law : Law?
            if (bundle.containsKey("law")) {
                if (Parcelable::class.java.isAssignableFrom(Law::class.java) ||
                        Serializable::class.java.isAssignableFrom(Law::class.java)) {
                    __law = bundle.get("law") as Law?
                } else {
                    throw UnsupportedOperationException(Law::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just like an absent key, so the returned
                // args always carry a Law.
                if (__law == null) {
                    throw IllegalArgumentException("Argument \"law\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"law\" is missing and does not have an android:defaultValue")
            }
            return LawFragmentArgs(__law)
        }
    }
}
