package com.tortario.common.api.comics.model

/** The image quality of a comic book download, sent by name. */
enum class ComicBookQuality { LOW, HIGH }
