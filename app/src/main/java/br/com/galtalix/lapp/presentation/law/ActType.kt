/*
 * Names three forms of a legal act: original, consolidated, compiled.
 */
package br.com.galtalix.lapp.presentation.law

enum class ActType {
    ORIGINAL, CONSOLIDATED, COMPILED
}
