/*
 * Lets the user long-press an entry in the config list and drag it onto an empty slot of the menu
 * list. While a drag is drawn, onChildDraw highlights at most one on-screen empty slot that the
 * dragged view overlaps, using each entity's select flag and dispatchSelected. Releasing over a
 * highlighted slot plays a shrink-and-fade animation. The entity is then retyped, placed at that
 * menu position, removed from the config list and reported through onChange. isFindTarget carries
 * the highlight state from onChildDraw to getAnimationDuration and is cleared in clearView.
 */
package com.talvalia.jiadian.animation

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_DRAG
import androidx.recyclerview.widget.ItemTouchHelper.DOWN
import androidx.recyclerview.widget.ItemTouchHelper.LEFT
import androidx.recyclerview.widget.ItemTouchHelper.RIGHT
import androidx.recyclerview.widget.ItemTouchHelper.UP
import androidx.recyclerview.widget.RecyclerView
import com.talvalia.jiadian.R
import com.talvalia.jiadian.entity.StationEntity
import com.talvalia.jiadian.ui.adapter.MainConfigAdapter
import com.talvalia.jiadian.ui.adapter.MainMenuAdapter
import com.talvalia.lib.core.ext.dispatchSelected
import com.talvalia.lib.core.ext.locationOnScreenRect

class MenuItemTouchHelperCallback(
    private val menuAdapter: MainMenuAdapter,
    private val configAdapter: MainConfigAdapter,
    private val onChange: (StationEntity) -> Unit,
    private var onMove: ((RecyclerView.ViewHolder) -> Unit)? = null,
    private var onClearView: (RecyclerView.ViewHolder) -> Unit = {}
) : ItemTouchHelper.Callback() {
    // True while some empty menu slot is highlighted; getAnimationDuration then returns 0.
    private var isFindTarget = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Dragging is allowed in all four directions, while the swipe flags are 0 so swiping is
        // disabled.
        val dragFlags = UP or DOWN or LEFT or RIGHT
        return makeMovementFlags(dragFlags, 0)
    }

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Accepts every hover without reordering either adapter; placement happens only on drop in
        // onChildDraw.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (actionState == ACTION_STATE_DRAG) {
            menuAdapter.items.forEachIndexed { index, entity ->
                if (entity.itemType == MainMenuAdapter.TYPE_EMPTY) {
                    // Only slots laid out on screen have a holder, so off-screen empty slots are
                    // skipped in this frame.
                    val holder = menuAdapter.recyclerView.findViewHolderForAdapterPosition(index)
                    if (holder != null) {
                        val view = holder.itemView.findViewById<View>(R.id.group)
                        val rectA = view.locationOnScreenRect()
                        val rectB = viewHolder.itemView.locationOnScreenRect()
                        val select = menuAdapter.items.find { it.itemType == MainMenuAdapter.TYPE_EMPTY && it.select }
                        // A target needs strict horizontal overlap, vertical overlap beyond a
                        // third of the dragged height, and no other selected slot. Slots are
                        // checked in index order, so a highlight moving from index 0 to index 2
                        // clears 0 and selects 2 in the same frame, while moving the other way
                        // takes one more frame.
                        val isTarget = rectA.horizontalIntersects(rectB) && rectA.verticalIntersects(rectB, viewHolder.itemView.height / 3F) && (select == null || select == entity)
                        entity.select = isTarget
                        view.dispatchSelected(entity.select)
                        // Releasing the drag (isCurrentlyActive false) over the highlighted slot
                        // starts the drop.
                        if (!isCurrentlyActive && entity.select) {
                            val targetX = viewHolder.itemView.x
                            val targetY = viewHolder.itemView.y
                            // Shrink the dragged item into the target group, then move its entity over
                            viewHolder.itemView.animate()
                                .alpha(0F)
                                .scaleX(.1F)
                                .scaleY(.1F)
                                .translationX(-viewHolder.itemView.right.toFloat())
                                .withStartAction {
                                    // Restores the position captured at release and pins the pivot
                                    // to the left edge, so the view shrinks toward the left while
                                    // translationX slides it left by its right coordinate.
                                    viewHolder.itemView.x = targetX
                                    viewHolder.itemView.y = targetY
                                    viewHolder.itemView.pivotX = 0F
                                }
                                .withEndAction {
                                    // The dragged holder belongs to the config list, so its
                                    // bindingAdapterPosition indexes configAdapter; the entity is
                                    // retyped before set so the menu binds it as a normal item.
                                    configAdapter.items[viewHolder.bindingAdapterPosition].itemType = MainMenuAdapter.TYPE_ITEM
                                    menuAdapter.set(index, configAdapter.items[viewHolder.bindingAdapterPosition])
                                    // Removal comes after set because it shifts later config
                                    // positions, and the same position is read above.
                                    configAdapter.removeAt(viewHolder.bindingAdapterPosition)
                                    // Runs the base clearView directly, since the override below
                                    // does not call it.
                                    super.clearView(recyclerView, viewHolder)
                                    onChange(menuAdapter.items[index])
                                    // Undoes the animation's scale and translation so the view
                                    // shows normally when it is reused.
                                    viewHolder.itemView.scaleX = 1F
                                    viewHolder.itemView.scaleY = 1F
                                    viewHolder.itemView.translationX = 0F
                                }
                                .setDuration(700)
                                .start()
                            // Returning skips super.onChildDraw and the onMove callback for this
                            // frame.
                            return
                        }
                    }
                }
            }
            isFindTarget = menuAdapter.items.firstOrNull { it.itemType == MainMenuAdapter.TYPE_EMPTY && it.select } != null
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        onMove?.invoke(viewHolder)
    }

    override fun getAnimationDuration(recyclerView: RecyclerView, animationType: Int, animateDx: Float, animateDy: Float): Long {
        if (isFindTarget) {
            // A zero duration drops the default recover animation while a slot is highlighted.
            return 0
        }
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        isFindTarget = false
        onClearView(viewHolder)
    }

    /**
     * 判断两个矩形是否有水平方向的重叠
     */
    private fun Rect.horizontalIntersects(item: Rect): Boolean {
        // Edges that only touch, for example right 100 and left 100, do not count as overlap.
        return !(right <= item.left || item.right <= left)
    }

    /**
     * 判断两个矩形是否有垂直方向的重叠
     */
    private fun Rect.verticalIntersects(item: Rect, default: Float): Boolean {
        // Each rect must reach past the other's top by more than default: with default 30, this
        // rect 100..200 and item 180..270 give 170 and 20, so the result is false.
        return item.bottom - top > default && bottom - item.top > default
    }
}
