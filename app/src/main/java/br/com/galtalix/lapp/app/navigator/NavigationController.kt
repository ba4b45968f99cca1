/*
 * Wraps a NavController and a Context and performs the concrete work behind navigation events. It
 * moves between destinations with a Serializable payload in a Bundle, pops the back stack, shows
 * dialog fragments on the hosting activity, and launches external intents for email feedback, web
 * URLs and the store page. Navigator subclasses call into it from their event handlers, and it
 * keeps no state beyond the two references it is given.
 */
package br.com.galtalix.lapp.app.navigator

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import br.com.galtalix.lapp.R
import br.com.galtalix.lapp.util.annotations.OpenForTesting
import br.com.galtalix.lapp.util.extensions.getActivity
import java.io.Serializable

@OpenForTesting
class NavigationController(
    private val navController: NavController,
    val context: Context
) {

    companion object {
        /**
         * Bundle key under which navigate stores the payload, so destinations must read their
         * argument with this same key.
         */
        const val DATA_KEY = "data"

        const val MAILTO = "mailto"
    }

    /**
     * Builds a mailto URI whose body holds the prompt, an empty area between dashed lines and
     * device details from Build. Subject and body are percent-encoded with Uri.encode so that
     * spaces and newlines survive inside the query string.
     */
    fun openEmailClient() {
        // Prepare some params for the mail
        val supportEmail = context.getString(R.string.account_give_feedback_email_address)
        val accountNumber = "unknown"
        val versionName = "2.1.0.35 - $accountNumber"
        val subject = context.getString(R.string.account_give_feedback_email_subject, versionName)

        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val os = "Manufacturer: $manufacturer " +
                "\n Model: $model" +
                " \n Os version: ${Build.VERSION.SDK_INT}" +
                " \n Os version number: ${Build.VERSION.RELEASE}" +
                " \n App version: 2.1.0.35" +
                " \n App flavor: atosOficiais" +
                " \n Account number: "
        val deviceInformation = os + accountNumber + "\n"
        val message =
            context.getString(R.string.account_give_feedback_email_prompt) + "\n" +
                    "-------------------\n\n\n\n-------------------\n" + deviceInformation

        val uri =
            "$MAILTO:$supportEmail?subject=${Uri.encode(subject)}&body=${Uri.encode(message)}"

        val feedbackMailIntent = Intent(Intent.ACTION_SENDTO)
        feedbackMailIntent.data = Uri.parse(uri)

        // The chooser is started only if some activity resolves ACTION_SENDTO for this URI.
        // Otherwise a toast is shown instead of letting startActivity throw.
        if (feedbackMailIntent.resolveActivity(context.packageManager) != null) {
            ContextCompat.startActivity(
                context,
                Intent.createChooser(feedbackMailIntent, "Send feedback via .."),
                null
            )
        } else {
            Toast.makeText(context, "No email client to send feedback", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Unlike openEmailClient, this does not check whether any activity resolves the intent before
     * starting it.
     */
    fun openWebBrowser(url: String) {
        val urlIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        ContextCompat.startActivity(context, urlIntent, null)
    }

    fun rateApp() {
        // Tries the store app's market scheme first. If no app handles it,
        // ActivityNotFoundException triggers the same request as an https page.
        try {
            val rateIntent = rateIntentForUrl("market://details")
            ContextCompat.startActivity(context, rateIntent, null)
        } catch (e: ActivityNotFoundException) {
            val rateIntent = rateIntentForUrl("https://play.google.com/store/apps/details")
            ContextCompat.startActivity(context, rateIntent, null)
        }
    }

    fun downloadFile(fileUrl: String) {
        openWebBrowser(fileUrl)
    }

    private fun rateIntentForUrl(url: String): Intent {
        // The query appends the app package id to whichever base URL is passed in.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("$url?id=br.com.galtalix.lapp"))
        // NO_HISTORY with MULTIPLE_TASK, plus NEW_DOCUMENT on Lollipop and later or the deprecated
        // CLEAR_WHEN_TASK_RESET before it, opens the store outside this app's back stack.
        var flags = Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flags = flags or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        } else {
            @Suppress("DEPRECATION")
            flags = flags or Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
        }
        intent.addFlags(flags)
        return intent
    }

    fun finish(): Boolean {
        // Returns false when the back stack had nothing to pop, and callers use this to report the
        // event as unhandled.
        return navController.popBackStack()
    }

    fun navigate(
        @IdRes resId: Int,
        dataParam: Serializable? = null
    ) {
        val bundle = Bundle()

        // The key is written even when dataParam is null, so destinations always find DATA_KEY
        // present.
        bundle.putSerializable(DATA_KEY, dataParam)
        navController.navigate(resId, bundle)
    }

    fun getCurrentId() = navController.currentDestination?.id

    fun showDialog(dialogFragment: DialogFragment) {
        val currentId = getCurrentId()
        // The dialog is shown, with a null tag, only when the context resolves to an activity;
        // otherwise nothing happens.
        context.getActivity()?.let { dialogFragment.show(it.supportFragmentManager, null) }
    }

}
