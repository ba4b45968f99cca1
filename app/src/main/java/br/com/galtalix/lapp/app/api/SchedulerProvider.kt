/*
 * Declares the RxJava schedulers for computation, UI and I/O work, obtained through one injectable
 * interface.
 */
package br.com.galtalix.lapp.app.api

import br.com.galtalix.lapp.util.annotations.OpenForTesting

import io.reactivex.Scheduler

@OpenForTesting
interface SchedulerProvider {
    fun computation(): Scheduler
    fun ui(): Scheduler
    fun io(): Scheduler
}
