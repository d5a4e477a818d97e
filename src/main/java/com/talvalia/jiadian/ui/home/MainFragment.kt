/*
 * Builds the home screen, where a menu of pinned stations, a config list of the other stations and
 * an alert tab decide which child fragment shows in one shared container. Station data comes from
 * EventBus.stationListLiveData and is split by the ids saved in AppCache.fastStationIds. After
 * each split, updateAreaFragment keeps one MainStationFragment per menu station, tagged with its
 * id. Dragging a station from the config list into the menu, or deleting one from the menu, saves
 * the menu ids again and re-syncs those fragments.
 */
package com.talvalia.jiadian.ui.home

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import com.blankj.utilcode.util.FragmentUtils
import com.talvalia.jiadian.animation.MenuItemTouchHelperCallback
import com.talvalia.jiadian.databinding.FragmentMainBinding
import com.talvalia.jiadian.entity.StationEntity
import com.talvalia.jiadian.global.AppCache
import com.talvalia.jiadian.global.AppData
import com.talvalia.jiadian.global.EventBus
import com.talvalia.jiadian.help.DragHelp
import com.talvalia.jiadian.port.IRefreshData
import com.talvalia.jiadian.ui.adapter.MainConfigAdapter
import com.talvalia.jiadian.ui.adapter.MainMenuAdapter
import com.talvalia.jiadian.ui.alert.MainAlertFragment
import com.talvalia.jiadian.ui.user.UserInfoActivity
import com.talvalia.lib.base.BaseFragment
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.core.ext.dispatchSelected
import com.talvalia.lib.core.ext.invisible
import com.talvalia.lib.core.ext.mainEmit
import com.talvalia.lib.core.ext.visible

class MainFragment : BaseFragment<FragmentMainBinding>() {
    private val menuAdapter: MainMenuAdapter by lazy { MainMenuAdapter() }
    private val configAdapter: MainConfigAdapter by lazy { MainConfigAdapter() }
    /**
     * Floating copy of the dragged config row. It is created in onDrag and removed by the drag-end
     * callback.
     */
    private var dragHelp: DragHelp? = null

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.apply {
            smartRefreshLayout.apply {
                setEnableLoadMore(false)
                setEnableFooterTranslationContent(false)
                // loadData ends the refresh animation once the station list update completes, and
                // the flow emission lets other listeners refresh too.
                setOnRefreshListener {
                    loadData()
                    EventBus.onRefreshFlow.mainEmit(this@MainFragment, true)
                }
            }
            user.click { startActivity(Intent(requireContext(), UserInfoActivity::class.java)) }
            // Alert tab: clears the other selections, hides delete buttons, shows
            // MainAlertFragment and hides every other child fragment through showHide.
            alertGroup.click {
                it.dispatchSelected(true)
                menuAdapter.clearSelect()
                configGroup.dispatchSelected(false)
                menuAdapter.isShowDelete(false)
                val fragment: Fragment? =
                    FragmentUtils.findFragment(childFragmentManager, MainAlertFragment::class.java)
                fragment?.apply {
                    FragmentUtils.showHide(this, FragmentUtils.getFragments(this@MainFragment.childFragmentManager))
                }
                configRecyclerView.invisible()
            }
            // If no child has the selected station's tag, the visible child stays as it was, but
            // the config list is still hidden.
            menuAdapter.onSelected = { item ->
                configGroup.dispatchSelected(false)
                alertGroup.dispatchSelected(false)
                menuAdapter.isShowDelete(false)
                val fragment: Fragment? =
                    FragmentUtils.findFragment(childFragmentManager, item.id.toString())
                fragment?.apply {
                    FragmentUtils.showHide(this, FragmentUtils.getFragments(this@MainFragment.childFragmentManager))
                }
                configRecyclerView.invisible()
            }
            // Config mode hides every child fragment, and only this mode turns on delete buttons
            // in the menu.
            configGroup.click {
                it.dispatchSelected(true)
                menuAdapter.clearSelect()
                menuAdapter.isShowDelete(true)
                alertGroup.dispatchSelected(false)
                FragmentUtils.hide(childFragmentManager)
                configRecyclerView.visible()
            }
            // Added hidden; the simulated alertGroup click below is what first shows it.
            FragmentUtils.add(
                childFragmentManager,
                //Fragment实例
                MainAlertFragment(),
                //容器ID
                binding.fragmentContainer.id,
                true
            )
            menuRecyclerView.adapter = menuAdapter
            // Three TYPE_EMPTY placeholders fill the menu before data arrives. updateAreaFragment
            // only counts TYPE_ITEM, so placeholders never get a station fragment.
            menuAdapter.submitList(
                listOf(
                    StationEntity(null, null, false, MainMenuAdapter.TYPE_EMPTY),
                    StationEntity(null, null, false, MainMenuAdapter.TYPE_EMPTY),
                    StationEntity(null, null, false, MainMenuAdapter.TYPE_EMPTY),
                )
            )
            // Example: station order A,B,C,D and config list A,D; deleting C gives order 2, one
            // config item (A) comes before it, so C goes in at index 1, giving A,C,D. A null id is
            // saved as an empty string.
            menuAdapter.onDelete = { item ->
                // Back into the config list at its place in the station list's order
                val stations = EventBus.stationListLiveData.value.orEmpty()
                val order = stations.indexOfFirst { it.id == item.id }
                val index = configAdapter.items.count { c -> stations.indexOfFirst { it.id == c.id } < order }
                configAdapter.add(index, item)
                AppCache.fastStationIds = menuAdapter.items.filter { it.itemType == MainMenuAdapter.TYPE_ITEM }.map { it.id ?: "" }
                updateAreaFragment()
            }
            configRecyclerView.adapter = configAdapter
            //模拟点击自己
            alertGroup.callOnClick()

            // The three callbacks re-sync fragments and save the menu ids, move the floating drag
            // window, and finally drop that window and restore the row's look.
            val menuItemTouchHelperCallback =
                MenuItemTouchHelperCallback(menuAdapter, configAdapter, {
                    updateAreaFragment()
                    AppCache.fastStationIds = menuAdapter.items.filter { it.itemType == MainMenuAdapter.TYPE_ITEM }.map { it.id ?: "" }
                }, {
                    dragHelp?.update(it)
                }, {
                    dragHelp?.remove()
                    // Undoes the alpha of 0 set in onDrag, so the row shows again.
                    it.itemView.alpha = 1f
                    it.itemView.elevation = 0f
                })
            val touchHelper = ItemTouchHelper(menuItemTouchHelperCallback)
            // Attached to the config list; drags start only through touchHelper.startDrag in
            // onDrag.
            touchHelper.attachToRecyclerView(configRecyclerView)

            // The real row turns invisible while DragHelp shows a floating copy, so only one image
            // follows the finger.
            configAdapter.onDrag = { vh, item ->
                vh.itemView.alpha = 0f
                dragHelp = DragHelp.createDragWindow(vh, item)
                touchHelper.startDrag(vh)
            }

            EventBus.stationListLiveData.observe(viewLifecycleOwner) {
                // The menu keeps the saved ids' order; stations whose ids are not saved go to the
                // config list in the order they arrive.
                val fastStationIds: List<String> = AppCache.fastStationIds ?: emptyList()
                // The menu keeps the saved ids' order.
                val menuList: MutableList<StationEntity> =
                    (it ?: listOf()).filter { it.id in fastStationIds }.sortedBy { fastStationIds.indexOf(it.id) }.toMutableList()
                val configList: MutableList<StationEntity> =
                    (it ?: listOf()).filter { it.id !in fastStationIds }.toMutableList()
                // Menu entries are overwritten by position, so each index must already exist in
                // menuAdapter.items. Each new entry keeps the select flag of the entry it
                // replaces, which keeps the chosen tab after a reload.
                menuList.forEachIndexed { index, stationEntity ->
                    stationEntity.select = menuAdapter.items[index].select
                    menuAdapter.set(index, stationEntity)
                }
                // Only the selected station's fragment is told to reload, and only if it
                // implements IRefreshData.
                val activeItem: StationEntity? = menuAdapter.items.firstOrNull { it.select }
                val fragment: Fragment? =
                    activeItem?.id?.let { id -> FragmentUtils.findFragment(childFragmentManager, id) }
                if (fragment is IRefreshData) {
                    fragment.onRefresh()
                }
                configAdapter.submitList(configList)
                updateAreaFragment()
            }

            // Null name or job title fields show as empty text.
            AppData.userLiveData.observe(viewLifecycleOwner) { user ->
                userName.text = user.username ?: ""
                userJobTitle.text = user.dictCodeName ?: ""
            }
        }

        loadData()
    }

    private fun loadData() {
        AppData.updateStationList(this).onComplete {
            binding.smartRefreshLayout.finishRefresh()
        }
    }

    /**
     * 跟新菜和配置页的区域页
     */
    private fun updateAreaFragment() {
        // Only MainStationFragment children are diffed, so MainAlertFragment is never removed
        // here. Example: menu ids {1,2} and fragment tags {2,3} give needAdd = station 1 and
        // needRemove = the fragment tagged 3.
        val fragments = FragmentUtils.getFragments(childFragmentManager).filterIsInstance<MainStationFragment>()
            .associateBy { it.tag }
        // TYPE_EMPTY placeholders are left out, so they never get a fragment.
        val menuStations = menuAdapter.items.filter { it.itemType == MainMenuAdapter.TYPE_ITEM }.associateBy { it.id.toString() }
        val needAdd = menuStations.values.filter { !fragments.containsKey(it.id.toString()) }
        val needRemove = fragments.values.filter { !menuStations.keys.contains(it.tag) }
        needAdd.forEach {
            val fragment = MainStationFragment()
            // The id doubles as the fragment tag below, which is how onSelected and the list
            // observer find it again.
            fragment.arguments = bundleOf("id" to it.id.toString(), "data" to it)
            FragmentUtils.add(
                childFragmentManager,
                //Fragment实例
                fragment,
                //容器ID
                binding.fragmentContainer.id,
                //Fragment的Tag
                it.id.toString(),
                true
            )
        }
        needRemove.forEach {
            val fragment: Fragment? = FragmentUtils.findFragment(childFragmentManager, it.tag.toString())
            fragment?.let { item -> FragmentUtils.remove(item) }
        }
    }
}
