/*
 * Pairs a result with its Status; because the constructor is private, every instance comes from
 * one of the three factories below.
 */
package br.com.galtalix.lapp.util

class Response<Model> private constructor(val status: Status, val data: Model?, val error: Throwable?) {
    companion object {
        fun <Model> loading(): Response<Model> {
            return Response(Status.LOADING, null, null)
        }

        fun <Model> success(data: Model): Response<Model> {
            return Response(Status.SUCCESS, data, null)
        }

        /**
         * An error always has a Throwable and may also keep data, which defaults to null.
         */
        fun <Model> error(error: Throwable, data: Model? = null): Response<Model> {
            return Response(Status.ERROR, data, error)
        }
    }
}
