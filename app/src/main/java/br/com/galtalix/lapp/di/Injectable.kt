/*
 * Empty marker interface; implementing it adds only a type tag and no members.
 */
package br.com.galtalix.lapp.di

interface Injectable
