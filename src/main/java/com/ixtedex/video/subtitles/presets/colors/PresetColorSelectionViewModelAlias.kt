package com.ixtedex.video.subtitles.presets.colors

typealias PresetColorSelectionViewModel = com.ixtedex.video.subtitles.ui.presets.edit.colors.PresetColorSelectionViewModel
