/*
 * Pairs page error kinds with string resource ids; NO_ERROR uses -1.
 */
package br.com.galtalix.lapp.components.error

import br.com.galtalix.lapp.R

enum class PageErrorType(val description: Int) {
    NETWORK(R.string.full_screen_title_description),
    NO_CONNECTION(R.string.no_connection_error),
    NO_ERROR(-1)
}
