/*
 * A text view drawn as a pill with a down arrow that lets the user pick one item from a list. The
 * init block applies the fixed look and reads an optional text attribute from XML. setOptions
 * turns the options into labels and installs a click listener that opens a single-choice dialog
 * with selectedIndex pre-checked. A choice calls the handler, closes the dialog, stores the index
 * and shows the chosen label.
 */
package br.com.galtalix.lapp.components

import android.content.DialogInterface
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import br.com.galtalix.lapp.R

class Picker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Starts at 0, so the first option is pre-checked before any choice, and it is not reset when
     * setOptions is called again.
     */
    var selectedIndex = 0

    init {
        setBackgroundResource(R.drawable.pill_background)
        setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(context, R.drawable.ic_arrow_down),
            null
        )
        setTextColor(ContextCompat.getColor(context, R.color.app_black))
        // getDimension returns pixels as a float, and toInt truncates it for setPadding.
        val padding = resources.getDimension(R.dimen.spacing_16).toInt()
        setPadding(padding, padding, padding, padding)
        typeface = ResourcesCompat.getFont(context, R.font.gilroysemibold)



        if (attrs != null) {
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.Picker,
                0, 0
            ).apply {
                // getString gives null when the Picker_text attribute is absent.
                text = getString(R.styleable.Picker_text)
                recycle()
            }
        }
    }

    fun <T> setOptions(
        options: List<T>,
        labelMapper: (T) -> String,
        optionSelectionHandler: (T) -> Unit
    ) {

        // Labels are built once here, so the dialog shows the options as they were at this call.
        val labels = options.map(labelMapper).toTypedArray()

        setOnClickListener {

            AlertDialog.Builder(context)
                .apply {
                    setSingleChoiceItems(
                        labels,
                        selectedIndex,
                        DialogInterface.OnClickListener { dialog, which ->
                            val option = options[which]
                            // The handler runs before selectedIndex and the text change, so inside
                            // it both still reflect the previous choice.
                            optionSelectionHandler(option)
                            dialog.dismiss()
                            selectedIndex = which
                            text = labels[which]
                        }
                    )
                }.show()
        }
    }


}
