/*
 * Acts as the image getter for Html.fromHtml. getDrawable returns an empty LevelListDrawable at
 * once and starts loading the image through the shared ImageLoader. When the bitmap arrives, the
 * listener adds it as level 1, sizes the drawable to it, switches to that level and sets the
 * TextView's text again so the layout picks up the new size.
 */
package com.nortazo.classes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Loads each image of an HTML text through the image loader and, once it has arrived, shows it in
 * the text's place and lays the TextView out again.
 */
public class URLImageParser implements Html.ImageGetter {

    private final TextView textView;
    private final Context context;

    public URLImageParser(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Starts with no levels and zero bounds, so the text first lays out with no room for the
        // image.
        final LevelListDrawable drawable = new LevelListDrawable();
        ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                // A load that ends without a bitmap leaves the placeholder empty.
                if (bitmap == null) {
                    return;
                }
                drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), bitmap));
                // Bounds are in raw bitmap pixels; a 300 x 200 bitmap takes 300 x 200 px on any
                // screen density.
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                drawable.setLevel(1);
                // Setting the same text again makes the TextView measure and draw the spans anew
                // with the filled drawable.
                textView.setText(textView.getText());
            }
        });
        return drawable;
    }
}
