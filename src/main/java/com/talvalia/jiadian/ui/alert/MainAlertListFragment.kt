/*
 * Lists alerts of one type, taken from the fragment arguments, in a single request of up to 1000
 * items with the loading indicator hidden. Manual refresh and load-more are off, so reloads come
 * only from two app-wide events.
 */
package com.talvalia.jiadian.ui.alert

import android.os.Bundle
import com.talvalia.jiadian.databinding.FragmentMainAlertListBinding
import com.talvalia.jiadian.entity.AlertItemEntity
import com.talvalia.jiadian.global.EventBus
import com.talvalia.jiadian.net.HttpApi
import com.talvalia.jiadian.ui.adapter.MainAlertAdapter
import com.talvalia.lib.base.BaseListFragment
import com.talvalia.lib.core.ext.collectResumed
import com.talvalia.lib.net.NetLoadingMode
import com.talvalia.lib.net.ext.net

class MainAlertListFragment : BaseListFragment<FragmentMainAlertListBinding, AlertItemEntity>() {

    /**
     * Bundle.getInt already returns 0 for a missing key, so the fallback matters only when no
     * arguments were set.
     */
    private val type: Int by lazy { arguments?.getInt("type") ?: 0 }

    override val adapter: MainAlertAdapter by lazy { MainAlertAdapter() }


    override fun load() {
        net { HttpApi.getAlertList(type, page, 1000) }
            .loadingMode(NetLoadingMode.HIDE)
            .onSuccess { data.value = it }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        enableRefresh(false)
        enableLoadMore(false)

        smartRefreshLayout.setEnableHeaderTranslationContent(false)
        smartRefreshLayout.setEnableFooterTranslationContent(false)

        // LiveData hands its latest value to a new observer, so this can call fullRefresh as soon
        // as the view is created if a station list was already posted.
        EventBus.stationListLiveData.observe(viewLifecycleOwner) {
            fullRefresh()
        }

        binding.recyclerView.adapter = adapter

        EventBus.onRefreshFlow.collectResumed(viewLifecycleOwner) {
            refresh()
        }
    }
}
