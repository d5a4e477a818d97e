// Stand-in for com.lxj.xpopup.util.SmartGlideImageLoader (not served here): loads an image viewer's image
// (url, path, Uri, File or resource id) with Glide.
package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SmartGlideImageLoader {

    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).into(imageView);
    }
}
