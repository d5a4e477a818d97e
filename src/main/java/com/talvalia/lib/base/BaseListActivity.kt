/*
 * Shows a paged list in an activity inside a SmartRefreshLayout. Pull-to-refresh calls refresh and
 * pull-up calls loadMore, and each sets page and pageSize before calling the subclass's load. The
 * subclass posts its results to data, and the observer passes them to handleData. handleData
 * replaces or appends the adapter list and decides whether more pages remain. isRefreshAction is
 * set before each load and tells handleData, onFill and onError which kind of load is finishing.
 */
package com.talvalia.lib.base

import android.graphics.Color
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.talvalia.lib.core.config.Constant
import com.talvalia.lib.core.ext.LazyMutableDelegate
import com.talvalia.lib.core.net.JBaseData
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 仅支持下拉刷新和上拉加载的列表界面
 */
abstract class BaseListActivity<VB : ViewBinding, M : Any> : BaseActivity<VB>() {

    var page: Int by LazyMutableDelegate { defaultPage }
    var pageSize: Int by LazyMutableDelegate { defaultPageSize }

    open val defaultPage: Int
        get() = Constant.DEFAULT_PAGE
    open val defaultPageSize: Int
        get() = Constant.DEFAULT_PAGE_SIZE

    /**
     * Cached on first use, so an override of refreshLayout is read once and every later call works
     * on that same layout.
     */
    val smartRefreshLayout by lazy { refreshLayout }
    private val defaultRefreshLayout by lazy { SmartRefreshLayout(this) }
    open val refreshLayout: SmartRefreshLayout
        get() = defaultRefreshLayout

    private var isRefreshAction = true
    open fun isInitialLoad() = true
    abstract fun load()
    protected open fun onRefresh() {}
    protected open fun onLoadMore() {}
    fun refresh() {
        isRefreshAction = true
        page = defaultPage
        pageSize = defaultPageSize
        load()
        onRefresh()
    }

    fun refresh(full: Boolean) {
        if (full) fullRefresh() else refresh()
    }

    /**
     * Reloads every page shown so far in one request. At page 3 with pageSize 20, load sees
     * pageSize 60 at defaultPage, and afterwards page 3 and pageSize 20 are put back. load must
     * read both values before it returns, because they are restored right after.
     */
    fun fullRefresh() {
        isRefreshAction = true
        val targetPage = page
        pageSize *= page
        page = defaultPage
        load()
        onRefresh()
        page = targetPage
        pageSize = defaultPageSize
    }

    fun loadMore() {
        isRefreshAction = false
        page++
        load()
        onLoadMore()
    }

    fun enableRefresh(enable: Boolean) {
        smartRefreshLayout.setEnableRefresh(enable)
    }

    fun enableLoadMore(enable: Boolean) {
        smartRefreshLayout.setEnableLoadMore(enable)
    }

    fun finishRefreshAndLoadMore(adapter: BaseQuickAdapter<*, *>) {
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
        // Sets no more data when fewer items are shown than pageSize times page: at page 2 with
        // pageSize 20, 35 items gives 35 < 40. The pageSize floor covers a page of zero.
        smartRefreshLayout.setNoMoreData(adapter.items.size < (pageSize * page).coerceAtLeast(pageSize))
    }

    override fun onFill(bean: JBaseData<*>) {
        super.onFill(bean)
        // A failed load-more gives its page back, so the next one asks for it again.
        if (!isRefreshAction) page--
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
    }

    override fun onError(cause: Throwable) {
        super.onError(cause)
        if (!isRefreshAction) page--
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
    }

    /**
     * 数据
     */
    val data by lazy { MutableLiveData<List<M>>() }

    /**
     * 适配器
     */
    abstract val adapter: BaseQuickAdapter<M, *>

    protected open fun handleData(result: List<M>) {
        if (isRefreshAction) {
            // A refresh replaces the whole list with a mutable copy, while a load-more appends to
            // what is shown.
            adapter.submitList(result.toMutableList())
        } else {
            adapter.addAll(result)
        }
        finishRefreshAndLoadMore(adapter)
    }

    override fun loadView() {
        super.loadView()
        enableRefresh(true)
        enableLoadMore(true)
        smartRefreshLayout.setOnRefreshListener { refresh() }
        smartRefreshLayout.setOnLoadMoreListener { loadMore() }
        smartRefreshLayout.setBackgroundColor(Color.TRANSPARENT)
        // Wraps binding.root only when no subclass supplied its own layout. The root leaves
        // layoutChild first, because a view can have just one parent.
        if (smartRefreshLayout == defaultRefreshLayout) {
            mainBinding.layoutChild.removeView(binding.root)
            mainBinding.layoutChild.addView(smartRefreshLayout, MATCH_PARENT, MATCH_PARENT)
            smartRefreshLayout.addView(binding.root, MATCH_PARENT, MATCH_PARENT)
        }
        data.observe(this) { handleData(it ?: listOf()) }
        if (isInitialLoad()) refresh()
    }
}
