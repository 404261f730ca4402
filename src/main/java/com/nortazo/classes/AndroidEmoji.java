package com.nortazo.classes;

import android.content.Context;

/**
 * Makes the emoji of a text showable. The platform's fonts draw emoji on every Android version the
 * app runs on (API 21 and later), so the text needs no replacement spans and is returned as it is.
 */
public class AndroidEmoji {

    /**
     * The text comes back as the same object, null included; context is not read.
     */
    public static CharSequence ensure(String text, Context context) {
        return text;
    }
}
