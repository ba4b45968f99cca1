/*
 * Reports whether any installed activity resolves a VIEW intent for the given Uri, using the MIME
 * type the content resolver reports for it.
 */
package br.com.galtalix.lapp.util

import android.content.Context
import android.content.Intent
import android.net.Uri

class FileCheck {
    companion object {
        var MIME_TYPE_PDF = "application/pdf"

        fun canDisplayPdf(context: Context, uri: Uri): Boolean {
            val packageManager = context.packageManager
            val testIntent = Intent(Intent.ACTION_VIEW)
            testIntent.type = MIME_TYPE_PDF
            testIntent.setDataAndType(uri, context.contentResolver.getType(uri))
            // True when at least one activity matches.
            return packageManager.queryIntentActivities(testIntent, 0).size > 0
        }
    }
}
