/*
 * Gives RecyclerView items outer margins on the list or grid edges and gaps between items.
 * getItemOffsets takes the span count and orientation from a Grid or Linear layout manager and
 * places each child by its adapter position. Sides on an outer edge get the margins, and right and
 * bottom sides still at 0 get the dividers.
 */
package com.talvalia.lib.core.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * item间距 支持上下左右及中间间距
 */
public class JItemDecoration extends RecyclerView.ItemDecoration
{
    
    /**
     * Outer margins for the left, top, right and bottom edges, then the gap under an item and the
     * gap to its right, all in pixels as written into outRect.
     */
    private final int ml, mt, mr, mb, dividerV, dividerH;
    
    public JItemDecoration(int ml, int mt, int mr, int mb, int dividerV, int dividerH)
    {
        this.ml = ml;
        this.mt = mt;
        this.mr = mr;
        this.mb = mb;
        this.dividerV = dividerV;
        this.dividerH = dividerH;
    }
    
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state)
    {
        super.getItemOffsets(outRect, view, parent, state);
        // With no adapter or no items this stays -1; lastCount then equals spanCount, and every
        // child falls into the last row or column.
        int lastItemPosition = -1; // 最后项的下标
        
        if (parent.getAdapter() != null && parent.getAdapter().getItemCount() > 0)
        {
            lastItemPosition = parent.getAdapter().getItemCount() - 1;
        }
        
        int spanCount = 1;
        int mOrientation = OrientationHelper.VERTICAL;
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first; any other
        // layout manager keeps one span and vertical orientation.
        if (parent.getLayoutManager() instanceof GridLayoutManager)
        {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            mOrientation = ((GridLayoutManager) parent.getLayoutManager()).getOrientation();
        }
        else if (parent.getLayoutManager() instanceof LinearLayoutManager)
        {
            mOrientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
        }
        // 当前view的下标
        int childPosition = parent.getChildAdapterPosition(view);
        // Items in the last row (column when horizontal), or spanCount when that row is full. With
        // 7 items and 3 spans, lastCount is 1 and only position 6 passes 6 - 1 < childPosition; 6
        // items give 3, so positions 3 to 5 pass.
        int lastCount = (lastItemPosition + 1) % spanCount;
        if (lastCount == 0)
        {
            lastCount = spanCount;
        }
        if (mOrientation == OrientationHelper.VERTICAL)
        { // 垂直滚动
            int spanPosition = childPosition % spanCount;
            if (spanPosition == 0)
            { // 第一列
                outRect.left = ml;
            }
            if (spanPosition == spanCount - 1)
            { // 最后一列
                outRect.right = mr;
            }
            if (childPosition < spanCount)
            {// 第一行
                outRect.top = mt;
            }
            if (lastItemPosition - lastCount < childPosition)
            {// 最后一行
                outRect.bottom = mb;
            }
            // outRect starts at 0 from super, so 0 here means no margin was set, and a margin of 0
            // also falls back to the divider; the very last item gets nothing below it.
            if (outRect.bottom == 0 && childPosition !=
                    lastItemPosition)
            {
                outRect.bottom = dividerV;
            }
            if (outRect.right == 0)
            {
                outRect.right = dividerH;
            }
            
        }
        else
        {
            // 水平滚动
            if (childPosition < spanCount)
            {
                outRect.left = ml;
            }
            if (lastItemPosition - lastCount < childPosition)
            {
                outRect.right = mr;
            }
            int spanPosition = childPosition % spanCount;
            if (spanPosition == 0)
            { // 第一行
                outRect.top = mt;
            }
            if (spanPosition == spanCount - 1)
            { // 最后一行
                outRect.bottom = mb;
            }
            // Unlike the vertical case, the last item still gets dividerV when its bottom is 0.
            if (outRect.bottom == 0)
            {
                outRect.bottom = dividerV;
            }
            if (outRect.right == 0)
            {
                outRect.right = dividerH;
            }
        }
    }
}
