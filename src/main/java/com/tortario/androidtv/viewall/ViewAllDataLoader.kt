package com.tortario.androidtv.viewall

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * One source of a view-all grid: loads a page by its number.
 */
interface ViewAllDataLoader {
    fun getLoadDelegate(): Function<Int, Single<PaginatedDataProvider>>
}
