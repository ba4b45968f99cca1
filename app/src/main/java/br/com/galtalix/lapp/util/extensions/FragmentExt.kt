/*
 * Shows a toast again on every 100 ms tick for the given time, then cancels it and runs the
 * callback. This lets the toast stay visible for a chosen length of time.
 */
package br.com.galtalix.lapp.util.extensions

import android.os.CountDownTimer
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import timber.log.Timber

fun Fragment.showToastMessage(
    @StringRes messageRes: Int,
    milliseconds: Long,
    callbackWhenFinish: () -> Unit
) {
    val toast = Toast.makeText(
        context,
        messageRes,
        Toast.LENGTH_LONG
    )

    // onTick shows the toast again, and onFinish hides it before running the callback.
    object : CountDownTimer(milliseconds, 100L) {
        override fun onFinish() {
            toast.cancel()
            callbackWhenFinish()
        }

        override fun onTick(millisUntilFinished: Long) {
            try {
                toast.show()
            } catch (e: Exception) {
                Timber.e("Toast is visible")
            }
        }
    }.start()
}
