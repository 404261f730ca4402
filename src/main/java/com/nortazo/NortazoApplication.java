package com.nortazo;

import android.app.Application;

import com.nortazo.db.DatabaseHelper;
import com.nortazo.db.DatabaseManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import timber.log.Timber;

/**
 * Sets up what every screen needs before it starts: the database, the image loader and logging.
 */
public class NortazoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Planting only when no tree is present keeps each log line from printing twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        // Must run before any screen, since screens and isSynced call
        // DatabaseManager.getInstance().
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        // The check keeps the image loader from being initialised a second time.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
    }
}
