package br.com.galtalix.lapp.app.api

import java.io.InterruptedIOException

/**
 * A failed API call: a timeout, or anything else, which the app did not expect.
 */
class AppException(cause: Throwable) : RuntimeException(cause) {

    fun isTimeout(): Boolean = cause is InterruptedIOException

    fun isUnexpected(): Boolean = !isTimeout()
}
