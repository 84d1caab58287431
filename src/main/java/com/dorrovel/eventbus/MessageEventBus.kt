package com.dorrovel.eventbus

import com.dorrovel.eventbus.eventmodels.EventModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * App-wide events: subscribers see only the events sent after they subscribed.
 */
object MessageEventBus {
    private val subject = PublishSubject.create<EventModel>()

    fun send(event: EventModel) = subject.onNext(event)

    fun toObservable(): Observable<EventModel> = subject
}
