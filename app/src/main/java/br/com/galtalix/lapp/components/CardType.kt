/*
 * Pairs optional data with a Type tag chosen from five kinds.
 */
package br.com.galtalix.lapp.components

class CardType<T>(val data: T?, val type: Type) {
    enum class Type {
        LOADING, EMPTY, DATA, STATIC_REWARDS, STATIC_PRIORITY_SERVICE_REGISTER
    }
}
