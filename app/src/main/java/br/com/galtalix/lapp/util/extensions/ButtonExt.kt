/*
 * Treats two buttons as an on/off pair, so that exactly one of them is selected at a time.
 */
package br.com.galtalix.lapp.util.extensions

import android.widget.Button

fun Button.addToggleListenersWith(
    offButton: Button,
    initialState: Boolean,
    action: (Boolean) -> Unit
) {
    // Sets up the selected state before any click, so the pair matches initialState.
    toggleWith(offButton, initialState)
    setOnClickListener {
        action(true)
        // Runs the action before it flips the selection.
        toggleWith(offButton, true)
    }
    offButton.setOnClickListener {
        action(false)
        toggleWith(offButton, false)
    }
}

fun Button.toggleWith(offButton: Button, isOn: Boolean) {
    this.isSelected = isOn
    offButton.isSelected = !isOn
}
