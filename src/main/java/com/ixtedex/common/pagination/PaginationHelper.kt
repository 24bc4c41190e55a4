/*
 * Loads data one page at a time for a scrolling list. The loader's Single for the current page is
 * subscribed through scheduleInBackground, tied to the CompositeDisposable and cut short by
 * takeUntil on cancelSubject. On success, a consumer takes the result and returns the next page
 * number, and a check on the result sets hasMorePages. The loading flag and hasMorePages together
 * decide whether the scroll listener or isNearEnd may ask for another page.
 */
package com.ixtedex.common.pagination

import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import com.ixtedex.common.rx2.scheduleInBackground
import com.ixtedex.common.rx2.toFlowable
import com.ixtedex.common.rx2.toLambda
import com.ixtedex.common.subscribers.DisposingSubscriber
import rx.subjects.PublishSubject
import timber.log.Timber

class PaginationHelper<T>(
        private val loadFunction: (Int) -> Single<T>,
        private val loadMoreCheckFunction: (T) -> Boolean,
        private val dataLoadedConsumer: (T, Int) -> Int,
        private val errorConsumer: (Throwable, Int) -> Unit,
        private val compositeDisposable: CompositeDisposable
) {

    /**
     * Adapts RxJava functional interfaces to Kotlin lambdas; because a BiConsumer returns nothing,
     * it is wrapped so that each successful load moves the page on by exactly one.
     */
    constructor(
            loadFunction: Function<Int, Single<T>>,
            loadMoreCheckFunction: Function<T, Boolean>,
            dataLoadedConsumer: BiConsumer<T, Int>,
            errorConsumer: BiConsumer<Throwable, Int>,
            compositeDisposable: CompositeDisposable
    ) : this(
            loadFunction.toLambda(),
            loadMoreCheckFunction.toLambda(),
            // Runs the consumer, then advances to the next page
            BiFunction<T, Int, Int> { t, page ->
                dataLoadedConsumer.accept(t, page)

                page + 1
            }.toLambda(),
            errorConsumer.toLambda(),
            compositeDisposable
    )

    private val cancelSubject = PublishSubject.create<Any>()

    /**
     * Set true when a load starts and false on success, on error, or when starting the load
     * throws.
     */
    private var loading = ObservableBoolean(false)

    private val onScrollListener = OnScrollListener()

    private var hasMorePages = false

    /**
     * Replaced only by the value dataLoadedConsumer returns, so after an error the next load()
     * asks for the same page again.
     */
    private var currentPage = 1

    fun getLoading(): ObservableBoolean {
        return loading
    }

    fun load() {

        loading.set(true)

        try {

            // A synchronous throw from the loader or from subscribe lands in the outer catch,
            // which clears loading and reports the error with the current page.
            loadFunction.invoke(currentPage)
                    .scheduleInBackground()
                    .takeUntil(cancelSubject.toFlowable())
                    .subscribe(object : DisposingSubscriber<T>(compositeDisposable) {

                        override fun onSuccess(response: T) {
                            // Cleared before the consumers run, so loading is already false even
                            // if one of them throws.
                            loading.set(false)

                            try {
                                // The page moves on before the more-pages check; with the
                                // secondary constructor, loading page 1 leaves currentPage at 2.
                                currentPage = dataLoadedConsumer.invoke(response, currentPage)
                            }

                            catch (t: Exception) {
                                Timber.e(t, "Failed to perform data loaded action")

                                throw t
                            }

                            try {
                                // If this throws, hasMorePages keeps its earlier value, which is
                                // false after loadNextPage, so scrolling stops asking for pages.
                                hasMorePages = loadMoreCheckFunction.invoke(response)
                            }

                            catch (t: Exception) {
                                Timber.e(t, "Failed to perform more load check action")

                                throw t
                            }
                        }

                        override fun onError(error: Throwable) {

                            try {
                                // currentPage has not moved on here, so the consumer gets the page
                                // that failed.
                                errorConsumer.invoke(error, currentPage)
                            }
                            catch (t: Exception) {
                                Timber.e(t, "Failed to perform on error action")

                                throw t
                            }

                            loading.set(false)

                        }
                    })

        }

        catch (t: Exception) {
            Timber.e(t, "Failed to invoke load delegate")

            loading.set(false)

            errorConsumer.invoke(t, currentPage)
        }
    }

    // Blocks further triggers until the next page reports whether more pages exist
    fun loadNextPage() {
        hasMorePages = false
        loading.set(true)
        load()
    }

    fun isNearEnd(itemReverseIndex: Int): Boolean {
        // The index counts back from the last item: with more pages and no load running, 3 gives
        // true and 6 gives false.
        return itemReverseIndex <= LOAD_MORE_THRESHOLD && hasMorePages && !loading.get()
    }

    companion object {
        const val LOAD_MORE_THRESHOLD = 5
    }

    inner class OnScrollListener : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            val adapter = recyclerView.adapter
            // The position that triggers a load: with 20 items this is 15, and a last visible
            // position of 15 or more loads the next page. With 5 items or fewer, the count is not
            // positive and no page is requested.
            val count = (adapter?.itemCount ?: 0) - LOAD_MORE_THRESHOLD
            // Throws ClassCastException unless the list uses a LinearLayoutManager.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager

            Timber.d("Last visible item in RecyclerView: ${layoutManager.findLastVisibleItemPosition()}")

            if(hasMorePages) {
                if(count > 0 && layoutManager.findLastVisibleItemPosition() >= count && !loading.get()) {
                    this@PaginationHelper.loadNextPage()
                }
            }

            super.onScrolled(recyclerView, dx, dy)
        }
    }
}
