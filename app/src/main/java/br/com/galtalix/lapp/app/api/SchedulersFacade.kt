/*
 * Production SchedulerProvider that hands each request to the shared RxJava or Android scheduler,
 * so it holds no state of its own.
 */
package br.com.galtalix.lapp.app.api

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance is shared in the injection graph, so every caller receives the same scheduler
 * sources.
 */
@Singleton
class SchedulersFacade @Inject constructor() : SchedulerProvider {
    override fun computation(): Scheduler = Schedulers.computation()

    /**
     * Work observed here runs on the Android main thread.
     */
    override fun ui(): Scheduler = AndroidSchedulers.mainThread()

    override fun io(): Scheduler = Schedulers.io()
}
