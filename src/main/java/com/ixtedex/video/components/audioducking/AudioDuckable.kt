/*
 * Gives the playback AudioDuckable a second name in this package.
 */
package com.ixtedex.video.components.audioducking

typealias AudioDuckable = com.ixtedex.video.playback.audio.AudioDuckable
