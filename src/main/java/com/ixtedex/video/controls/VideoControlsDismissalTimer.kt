/*
 * Gives ControlsTimer a second name; both names denote one type.
 */
package com.ixtedex.video.controls

typealias VideoControlsDismissalTimer = ControlsTimer
