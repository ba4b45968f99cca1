/*
 * Builds version labels: one pairs fixed release text with the current local time as yyyy-MM-dd
 * HH:mm, the other returns only the fixed version number.
 */
package br.com.galtalix.lapp.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.MessageBuilder

class Version {

    companion object {
        fun label(): String {
            // Locale.UK fixes the formatting locale, whatever the device's default locale is.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.UK)
            val c = Calendar.getInstance()
            return MessageBuilder.build("atosOficiais release 2.1.0.35 (2010035) - ", dateFormat.format(c.time))
        }
        fun numberLabel(): String = "v.2.1.0.35 (2010035)"
    }

}
