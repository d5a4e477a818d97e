package com.talvalia.jiadian.ui.home

import android.os.Bundle
import com.talvalia.jiadian.databinding.FragmentWorkOrderBinding
import com.talvalia.lib.base.BaseFragment

class WorkOrderFragment : BaseFragment<FragmentWorkOrderBinding>() {

    /**
     * Nothing is bound, so the screen shows only its inflated layout.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {

    }
}
