/*
 * Hands out the activity and the objects tied to it for one activity's scope.
 */
package com.ixtedex.common.activity

import android.app.Activity
import android.view.Window
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.disposables.CompositeDisposable
import rx.subscriptions.CompositeSubscription

/**
 * What the objects of an activity's scope get from the activity. One LifecyclePublisher serves the
 * whole scope.
 */
class FragmentActivityModule(private val activity: FragmentActivity) {
    /**
     * Made once per module, so every provideLifecyclePublisher call returns the same instance,
     * while the subscription and disposable containers are new on each call.
     */
    private val lifecyclePublisher = LifecyclePublisher()

    fun provideActivity(): Activity = activity

    fun provideWindow(): Window = activity.window

    fun provideCompositeSubscription() = CompositeSubscription()

    fun provideCompositeDisposable() = CompositeDisposable()

    /**
     * Hands out the activity itself; the support FragmentManager comes from provideLoaderManager.
     */
    fun provideFragmentManager(): FragmentActivity = activity

    fun provideLoaderManager(): FragmentManager = activity.supportFragmentManager

    fun provideLifecyclePublisher() = lifecyclePublisher
}
