/*
 * A marker annotation for classes, kept at runtime and declaring no members.
 */
package br.com.galtalix.lapp.util.annotations

@Retention((AnnotationRetention.RUNTIME))
@Target(AnnotationTarget.CLASS)
annotation class OpenForTesting
