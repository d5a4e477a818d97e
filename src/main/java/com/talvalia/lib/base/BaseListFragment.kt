/*
 * Shows the same paged list as the activity version, for a fragment whose view may be destroyed
 * and built again. refreshLayout builds a new layout on each read, but smartRefreshLayout keeps
 * the first, so one layout outlives each view. onCreateView puts that layout into layoutChild,
 * with binding.root as its content, whenever it has no parent, and onDestroyView takes it out
 * again. onViewCreated observes data with the view's lifecycle and starts the first refresh when
 * isInitialLoad allows.
 */
package com.talvalia.lib.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
abstract class BaseListFragment<VB : ViewBinding, M : Any> : BaseFragment<VB>() {

    var page: Int by LazyMutableDelegate { defaultPage }
    var pageSize: Int by LazyMutableDelegate { defaultPageSize }

    open val defaultPage: Int
        get() = Constant.DEFAULT_PAGE
    open val defaultPageSize: Int
        get() = Constant.DEFAULT_PAGE_SIZE

    val smartRefreshLayout by lazy { refreshLayout }
    /**
     * Builds a new layout on each read; only the first one, kept by smartRefreshLayout, is ever
     * used.
     */
    protected open val refreshLayout: SmartRefreshLayout
        get() = SmartRefreshLayout(requireContext())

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
     * Loads all pages shown so far in one request, then restores page and pageSize. At page 3 with
     * pageSize 20, load sees pageSize 60, so load must read both values before it returns.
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
        // Marks no more data when items < max(pageSize * page, pageSize). With pageSize 20 and
        // page 2, 35 items means the end was reached.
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
    protected val data by lazy { MutableLiveData<List<M>>() }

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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        enableRefresh(true)
        enableLoadMore(true)
        smartRefreshLayout.setOnRefreshListener { refresh() }
        smartRefreshLayout.setOnLoadMoreListener { loadMore() }
        smartRefreshLayout.setBackgroundColor(Color.TRANSPARENT)
        // No parent means the layout is new or was taken out in onDestroyView, so it is placed
        // again. A subclass layout that is already in a hierarchy is left as it is.
        if (smartRefreshLayout.parent == null) {
            mainBinding.layoutChild.removeView(binding.root)
            mainBinding.layoutChild.addView(smartRefreshLayout, MATCH_PARENT, MATCH_PARENT)
            // Replaces the content of an earlier view, if any.
            smartRefreshLayout.setRefreshContent(binding.root)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The kept layout leaves this view, so the next view wraps its own content again.
        mainBinding.layoutChild.removeView(smartRefreshLayout)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view's lifecycle, so each new view adds one observer, and a null list shows
        // as empty.
        data.observe(viewLifecycleOwner) { list -> handleData(list ?: listOf()) }
        if (isInitialLoad()) refresh()
    }
}
