/*
 * AppCompatImageView that reads source, preview, selected and padding attributes at construction
 * and loads images through Glide. setImageResource and both loadImage overloads record the last
 * URL or resource id. With JPreView on, a tap opens that source in an XPopup image viewer, and the
 * URL wins over the resource. setLayoutParams turns JPadding into equal padding, and setPressed
 * always dims to 0.8 while pressed and clickable.
 */
package com.talvalia.lib.ui.widget

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvalia.lib.ui.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader

/**
 * 更好用的ImageView
 *
 */
open class JImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var mJPreView: Boolean
    /**
     * Last resource id recorded for preview; 0 means none.
     */
    private var mImageResource = 0

    private var mJPadding = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.JImageView)
        mJPreView = false
        parseAttr(typedArray)
        typedArray.recycle()
    }

    private fun parseAttr(typedArray: TypedArray) {
        val drawable =
            typedArray.getDrawable(R.styleable.JImageView_JSrc)
        mJPreView = typedArray.getBoolean(
            R.styleable.JImageView_JPreView, false
        )
        drawable?.run {
            setImageDrawable(this)
        }
        val isSelect =
            typedArray.getBoolean(R.styleable.JImageView_JSelect, false)
        if (isSelect) {
            isSelected = isSelect
        }
        // getDimension returns pixels, truncated here to Int.
        mJPadding = typedArray.getDimension(R.styleable.JImageView_JPadding, 0F).toInt()
        if (mJPreView) {
            // The listener is installed only at construction; a later setOnClickListener replaces
            // it. A drawable from JSrc is recorded nowhere, so tapping an image set only that way
            // opens nothing.
            setOnClickListener {
                if (!TextUtils.isEmpty(imageUrl)) {
                    XPopup.Builder(context)
                        .asImageViewer(this, imageUrl, SmartGlideImageLoader())
                        .show()
                } else if (mImageResource != 0) {
                    XPopup.Builder(context)
                        .asImageViewer(this, mImageResource, SmartGlideImageLoader())
                        .show()
                }
            }
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        // JPadding applies only when no padding is set. A fixed size grows by twice the padding so
        // the image keeps its size: width 40 with padding 5 becomes 50; wrap_content, match_parent
        // and 0 stay as they are. Afterwards the padding is non-zero, so the growth happens once.
        if (paddingLeft == 0 && paddingTop == 0 && paddingRight == 0 && paddingBottom == 0) {
            if (mJPadding != 0) {
                setPadding(mJPadding, mJPadding, mJPadding, mJPadding)
                if (params.width > 0) params.width += mJPadding * 2
                if (params.height > 0) params.height += mJPadding * 2
            }
        }
        super.setLayoutParams(params)
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // Unlike JFrameLayout there is no flag; the alpha fade always applies.
        val temp = if (pressed && isClickable) 0.8F else 1F
        if (temp != alpha) {
            alpha = temp
        }
    }

    /**
     * The URL is not cleared here, so after an earlier loadImage(url) the preview still opens that
     * URL instead of this resource.
     */
    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        mImageResource = resId
    }

    /**
     * Written only by loadImage(url); null or empty makes the preview fall back to mImageResource.
     */
    var imageUrl: String? = null
        private set

    /**
     * Neither imageUrl nor mImageResource is updated, so preview does not show this GIF.
     */
    fun setGif(gif: Int) {
        Glide.with(context)
            .load(gif)
            .into(this)
    }

    fun loadImage(
        url: String?,
        @DrawableRes placeholder: Int = 0,
        @DrawableRes error: Int = 0
    ) {
        // The URL is recorded before the destroyed check, so preview can still open it even when
        // loading is skipped. Glide refuses requests for a destroyed Activity.
        imageUrl = url
        if (context is Activity && (context as Activity).isDestroyed) {
            return
        }
        val options = RequestOptions()
            .placeholder(placeholder)
            .error(error)
        Glide.with(this).load(url)
            .apply(options)
            .into(this)
    }

    fun loadImage(
        @DrawableRes resId: Int,
        @DrawableRes placeholder: Int = 0,
        @DrawableRes error: Int = 0
    ) {
        // Recorded directly rather than through setImageResource, since Glide sets the image
        // itself.
        mImageResource = resId

        if (context is Activity && (context as Activity).isDestroyed) {
            return
        }

        val options = RequestOptions()
            .placeholder(placeholder)
            .error(error)

        Glide.with(this).load(resId)
            .apply(options)
            .into(this)
    }


}
