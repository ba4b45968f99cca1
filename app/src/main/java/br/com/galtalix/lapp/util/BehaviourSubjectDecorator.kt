package br.com.galtalix.lapp.util

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

/**
 * An Observable over a BehaviorSubject: subscribers get the latest value, then every new one.
 */
class BehaviourSubjectDecorator<T>(private val subject: BehaviorSubject<T> = BehaviorSubject.create()) :
    Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)
}
