/*
 * Subclasses supply the paging state through isLoading and isLastPage and fetch inside
 * loadMoreItems. onScrolled checks that state on every scroll event.
 */
package com.pelvaza.barbecuetobags.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once the last row is visible, unless a page is loading or the last one
 * is in.
 */
abstract class PaginationScrollListener(private val layoutManager: LinearLayoutManager?) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val manager = layoutManager ?: return
        val lastVisible = manager.findLastVisibleItemPosition()
        // findLastVisibleItemPosition gives -1 when no row is visible, and the >= 0 test skips
        // that case. With 4 items, position 3 triggers a load. isLoading must turn true before the
        // fetch returns, or every later scroll event asks again.
        if (!isLoading && !isLastPage && lastVisible >= 0 && lastVisible >= manager.itemCount - 1) {
            loadMoreItems()
        }
    }

    protected abstract fun loadMoreItems()

    abstract val isLastPage: Boolean

    abstract val isLoading: Boolean
}
