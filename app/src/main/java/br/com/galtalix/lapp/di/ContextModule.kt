/*
 * Dagger module that provides one application-wide Context, named "AppContext", taken from the
 * injected Application.
 */
package br.com.galtalix.lapp.di

import android.app.Application
import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class ContextModule {
    @Provides
    @Named("AppContext")
    @Singleton
    fun provideContext(application: Application): Context = application.applicationContext
}
