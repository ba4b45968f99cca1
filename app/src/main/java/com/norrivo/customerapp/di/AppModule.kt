/*
 * Supplies the app's shared services, 12 of the 14 as singletons of the graph, and builds the law
 * Api with Retrofit. Several providers take the Application bound by the component builder;
 * provideApp casts it to App, and that App then feeds provideResourceProvider. The Api's call
 * adapter wraps the stock RxJava2 adapter so that any error an Observable emits becomes an
 * AppException, which isTimeout then splits into timeouts and everything else. The two @Named
 * strings are unscoped and come from the build configuration.
 */
package com.norrivo.customerapp.di

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import br.com.galtalix.lapp.BuildConfig
import br.com.galtalix.lapp.R
import br.com.galtalix.lapp.app.App
import br.com.galtalix.lapp.app.SerializationProvider
import br.com.galtalix.lapp.app.SharedPreferenceProvider
import br.com.galtalix.lapp.app.api.Api
import br.com.galtalix.lapp.app.api.AppException
import br.com.galtalix.lapp.app.api.SchedulerProvider
import br.com.galtalix.lapp.app.api.SchedulersFacade
import br.com.galtalix.lapp.app.navigator.MainNavigator
import br.com.galtalix.lapp.app.navigator.Navigator
import br.com.galtalix.lapp.app.navigator.SharedEvents
import br.com.galtalix.lapp.util.ImageLoader
import br.com.galtalix.lapp.util.ResourcesProvider
import br.com.galtalix.lapp.util.providers.AnalyticsProvider
import br.com.galtalix.lapp.util.providers.AndroidAnalyticsProvider
import br.com.galtalix.lapp.util.providers.AndroidCloudMessagingProvider
import br.com.galtalix.lapp.util.providers.AndroidResourcesProvider
import br.com.galtalix.lapp.util.providers.CloudMessagingProvider
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import java.lang.reflect.Type
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class AppModule {

    /**
     * One SharedEvents instance serves the whole app, and the main navigator below is built on
     * that same instance.
     */
    @Provides
    @Singleton
    fun bindSharedEvents(): SharedEvents = SharedEvents()

    @Provides
    @Singleton
    fun provideScheduleProvider(): SchedulerProvider = SchedulersFacade()

    @Provides
    @Singleton
    @Named(Navigator.MAIN)
    fun provideMainNavigator(sharedEvents: SharedEvents): Navigator = MainNavigator(sharedEvents)

    @Provides
    @Singleton
    fun provideAnalytics(app: Application): AnalyticsProvider = AndroidAnalyticsProvider(app)

    @Provides
    @Singleton
    fun provideCloudMessaging(): CloudMessagingProvider = AndroidCloudMessagingProvider()

    @Provides
    @Singleton
    fun provideImageLoader(app: Application): ImageLoader = ImageLoader(app)

    @Provides
    @Singleton
    fun provideResourceProvider(app: App): ResourcesProvider = AndroidResourcesProvider(app)

    /**
     * The cast throws ClassCastException if the bound Application is not an App, for example a
     * test application of another class.
     */
    @Provides
    @Singleton
    fun provideApp(app: Application): App = app as App

    /**
     * Opens the default preferences file for the application; as a singleton, one instance backs
     * SharedPreferenceProvider.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(app: Application): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(app)

    @Provides
    @Singleton
    fun provideSharedPreferenceProvider(sharedPreferences: SharedPreferences): SharedPreferenceProvider =
        SharedPreferenceProvider(sharedPreferences)

    @Provides
    @Singleton
    fun provideSerializationProvider(): SerializationProvider = SerializationProvider()

    /**
     * Unscoped, so every injection calls this again; the value comes from BuildConfig and is fixed
     * at build time.
     */
    @Provides
    @Named("ApiId")
    fun provideApiId(app: Application): String = BuildConfig.APPLICATION_ID

    @Provides
    @Named("ApiKey")
    fun provideApiKey(app: Application): String = BuildConfig.api_token

    /**
     * Every failed call reaches its subscriber as an AppException.
     */
    @Provides
    @Singleton
    fun provideApi(app: App): Api = Retrofit.Builder()
        .baseUrl(app.getString(R.string.api_base_url))
        .addConverterFactory(MoshiConverterFactory.create())
        .addCallAdapterFactory(object : CallAdapter.Factory() {
            // The stock RxJava2 factory does the actual adapting; this factory only decorates the
            // adapters it returns.
            private val rxJava = RxJava2CallAdapterFactory.create()

            // Retrofit asks for an adapter per Api method. Every method in Api returns Observable,
            // so the stock adapter's result is treated as one that produces Observables.
            override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
                @Suppress("UNCHECKED_CAST")
                val adapter = rxJava.get(returnType, annotations, retrofit) as CallAdapter<Any, Observable<*>>
                // Kotlin delegation forwards responseType to the stock adapter; only adapt is
                // overridden.
                return object : CallAdapter<Any, Observable<*>> by adapter {
                    // onErrorResumeNext replaces any upstream error with AppException(error),
                    // keeping the original as its cause. For example, a socket timeout, which is
                    // an InterruptedIOException, gives isTimeout() true, while an HTTP error
                    // status gives isUnexpected() true.
                    override fun adapt(call: Call<Any>): Observable<*> =
                        adapter.adapt(call).onErrorResumeNext { error: Throwable -> Observable.error(AppException(error)) }
                }
            }
        })
        .build()
        .create(Api::class.java)
}
