/*
 * The three states a Response can report: loading, success or error.
 */
package br.com.galtalix.lapp.util

enum class Status { LOADING, SUCCESS, ERROR }
