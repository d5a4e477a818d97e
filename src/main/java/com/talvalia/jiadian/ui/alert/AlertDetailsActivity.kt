/*
 * Fetches one alert by the id passed in the intent and shows it in a header adapter placed in
 * front of the list adapter, all in one RecyclerView.
 */
package com.talvalia.jiadian.ui.alert

import android.os.Bundle
import com.chad.library.adapter4.QuickAdapterHelper
import com.talvalia.jiadian.databinding.ActivityAlertDetailsBinding
import com.talvalia.jiadian.net.HttpApi
import com.talvalia.jiadian.ui.adapter.AlertDetailsAdapter
import com.talvalia.jiadian.ui.adapter.AlertDetailsHeaderAdapter
import com.talvalia.lib.base.BaseActivity
import com.talvalia.lib.base.header.HeaderConfigurator
import com.talvalia.lib.base.header.IconType
import com.talvalia.lib.net.ext.net

class AlertDetailsActivity : BaseActivity<ActivityAlertDetailsBinding>() {

    /**
     * Falls back to an empty string when the intent has no "id" extra, so the request still runs.
     */
    private val id: String by lazy {
        intent.getStringExtra("id") ?: ""
    }

    private val adapter: AlertDetailsAdapter by lazy { AlertDetailsAdapter() }
    private val headerAdapter: AlertDetailsHeaderAdapter by lazy { AlertDetailsHeaderAdapter() }

    override fun initHeader(config: HeaderConfigurator) {
        config.get(IconType.BACK)?.click = { finish() }
        config.get(IconType.TITLE)?.text = "告警详情"
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        // The request finishes asynchronously, so the header gets its item only after the adapters
        // below are already attached.
        net { HttpApi.getAlertDetails(id) }.onSuccess {
            headerAdapter.setItem(it, null)
        }

        val helper = QuickAdapterHelper.Builder(adapter).build()
            .addBeforeAdapter(headerAdapter)

        binding.recyclerView.adapter = helper.adapter
    }
}
