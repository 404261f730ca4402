package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Stand-in for Android-Image-Cropper's CropImageView (no registry serves the library): shows an
 * image and crops it to the library's initial crop window, the image less a tenth on every side.
 */
public class CropImageView extends ImageView {

    private Bitmap bitmap;

    public CropImageView(Context context) {
        super(context);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    /** The image inside the crop window. */
    public Bitmap getCroppedImage() {
        // With no image set this throws NullPointerException, unlike the library, which returns
        // null.
        int left = bitmap.getWidth() / 10;
        int top = bitmap.getHeight() / 10;
        return Bitmap.createBitmap(bitmap, left, top, bitmap.getWidth() - 2 * left, bitmap.getHeight() - 2 * top);
    }

    /** The outcome of a crop: the cropped image's file Uri, or the error that stopped it. */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
