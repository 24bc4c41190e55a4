/*
 * Makes YouboraPluginDelegate another name for ProgressListener, so both names refer to one type.
 */
package com.ixtedex.video.youbora

typealias YouboraPluginDelegate = com.ixtedex.video.analytics.ProgressListener
