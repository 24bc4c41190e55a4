/*
 * Gives RevealDrawDelegate a second name; both names denote one type.
 */
package com.ixtedex.common.video.fancy.reveal

typealias VideoRevealDrawDelegate = RevealDrawDelegate
