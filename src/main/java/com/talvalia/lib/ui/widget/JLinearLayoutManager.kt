/*
 * LinearLayoutManager whose child layout pass catches IndexOutOfBoundsException and prints its
 * stack trace instead of letting it propagate.
 */
package com.talvalia.lib.ui.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 布局子View时捕获IndexOutOfBoundsException，避免崩溃的LinearLayoutManager
 */
class JLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context) : super(context)

    /**
     * reverseLayout is fixed to false.
     */
    constructor(context: Context, orientation: Int) : super(context, orientation, false)

    constructor(
        context: Context,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(context, orientation, reverseLayout)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            // When the exception is caught the pass ends early without rethrowing, and the next
            // layout pass runs as usual.
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
