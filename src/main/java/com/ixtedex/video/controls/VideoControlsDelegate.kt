/*
 * Gives ControlsView a second name; both names denote one type.
 */
package com.ixtedex.video.controls

typealias VideoControlsDelegate = ControlsView
