/*
 * Extends the adapter library's QuickViewHolder with typed view lookups by id and setters for list
 * rows. The four loadImage overloads differ only in the image source handed to Glide: a URL
 * string, a Drawable, a File or a resource id. Each overload binds the request to the item view's
 * context and targets the ImageView found by id. Every setter returns the same holder, so calls
 * can be chained in one expression.
 */
package com.talvalia.lib.ui.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes

import com.bumptech.glide.Glide
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talvalia.lib.ui.widget.JImageView
import com.talvalia.lib.ui.widget.JTextView

import java.io.File

open class JViewHolder(view: View) : QuickViewHolder(view) {

    /**
     * Each getter asks getView for the view by id, typed as the named class, so the id must belong
     * to a view of that class.
     */
    fun getIV(@IdRes viewId: Int) = getView<ImageView>(viewId)
    fun getJIV(@IdRes viewId: Int) = getView<JImageView>(viewId)
    fun getTV(@IdRes viewId: Int) = getView<TextView>(viewId)
    fun getJTV(@IdRes viewId: Int) = getView<JTextView>(viewId)
    /**
     * Returns the text as a plain String, which drops any spans; the id must resolve to a
     * TextView.
     */
    fun getString(@IdRes viewId: Int) = getTV(viewId).text.toString()

    @JvmOverloads
    open fun loadImage(
        @IdRes viewId: Int, url: String?, @DrawableRes placeholderId: Int = 0,
        @DrawableRes errorId: Int = 0
    ): JViewHolder {
        Glide.with(itemView.context).load(url)
            .placeholder(placeholderId)
            .error(errorId)
            .into(getIV(viewId))
        return this
    }

    @JvmOverloads
    open fun loadImage(
        @IdRes viewId: Int, drawable: Drawable?, @DrawableRes placeholderId: Int = 0,
        @DrawableRes errorId: Int = 0
    ): JViewHolder {
        Glide.with(itemView.context).load(drawable)
            .placeholder(placeholderId)
            .error(errorId)
            .into(getIV(viewId))
        return this
    }

    @JvmOverloads
    open fun loadImage(
        @IdRes viewId: Int, file: File?, @DrawableRes placeholderId: Int = 0,
        @DrawableRes errorId: Int = 0
    ): JViewHolder {
        Glide.with(itemView.context).load(file)
            .placeholder(placeholderId)
            .error(errorId)
            .into(getIV(viewId))
        return this
    }

    @JvmOverloads
    open fun loadImage(
        @IdRes viewId: Int, @DrawableRes resourceId: Int?, @DrawableRes placeholderId: Int = 0,
        @DrawableRes errorId: Int = 0
    ): JViewHolder {
        Glide.with(itemView.context).load(resourceId)
            .placeholder(placeholderId)
            .error(errorId)
            .into(getIV(viewId))
        return this
    }


    /**
     * Sets the selected state, which selector drawables and colors on that view respond to.
     */
    open fun setSelect(@IdRes viewId: Int, select: Boolean): JViewHolder {
        getView<View>(viewId).isSelected = select
        return this
    }

    open fun setOnClickListener(@IdRes viewId: Int, onClick: View.OnClickListener?): JViewHolder {
        getView<View>(viewId).setOnClickListener(onClick)
        return this
    }
}
