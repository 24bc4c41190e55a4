package com.ixtedex.common.activity

/**
 * The lifecycle callbacks of an activity, as LifecycleActivity publishes them.
 */
enum class LifecycleEvent { CREATE, START, RESUME, PAUSE, STOP, DESTROY }
