package com.ixtedex.video.intro

import com.tortario.common.api.api5.EpisodeTimestamp

/*
 * The segment calls of SkipVideoIntroHelper, answered by the members of EpisodeTimestamp.
 */

fun EpisodeTimestamp.Companion.supportedLabels(): List<String> = VALID_LABELS

fun EpisodeTimestamp.Companion.defaultIntro(): EpisodeTimestamp = EMPTY_INTRO_TIMESTAMP

fun EpisodeTimestamp.Companion.defaultRecap(): EpisodeTimestamp = EMPTY_RECAP_TIMESTAMP

fun EpisodeTimestamp.label(): String = label

fun EpisodeTimestamp.startInSeconds(): Float = startInSeconds

fun EpisodeTimestamp.endInSeconds(): Float = endInSeconds
