package br.com.galtalix.lapp.util

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 * The observer is only notified after an explicit call to setValue() or call().
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        hasActiveObservers()

        // Each value is delivered at most once: the first wrapped observer to clear the flag gets
        // it, and any other observer misses it.
        super.observe(owner, Observer<T> { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        } as Observer<T>)
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag must be set before super.setValue, which dispatches synchronously to active
        // observers.
        mPending.set(true)
        super.setValue(t)
    }

    /**
     * Emits a null value, for events that carry no data.
     */
    @MainThread
    fun call() {
        value = null
    }
}
