package com.tortario.common.api.comics.model.history

/** An entry of the user's comic reading history; the TV card click config only tells it apart by type. */
class ComicBookHistory
