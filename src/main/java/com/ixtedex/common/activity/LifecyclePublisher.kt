package com.ixtedex.common.activity

import android.content.Intent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Carries an activity's lifecycle events and activity results to the objects of its scope.
 */
class LifecyclePublisher {
    private class ActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?)

    private val events = PublishSubject.create<LifecycleEvent>()

    private val activityResults = PublishSubject.create<ActivityResult>()

    fun publish(event: LifecycleEvent) = events.onNext(event)

    fun publishActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
            activityResults.onNext(ActivityResult(requestCode, resultCode, data))

    /**
     * The later events of the given kinds.
     */
    fun observeEvents(vararg kinds: LifecycleEvent): Observable<LifecycleEvent> = events.filter { it in kinds }

    /**
     * The data of each later result of the given request; a result without data gives an empty
     * Intent.
     */
    fun activityResults(requestCode: Int): Observable<Intent> =
            activityResults.filter { it.requestCode == requestCode }.map { it.data ?: Intent() }
}
