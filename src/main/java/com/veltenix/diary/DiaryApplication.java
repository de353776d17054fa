/*
 * Application-wide startup runs once per process before any screen: Stetho in debug builds, an
 * early database open, then non-blocking ad SDK initialization.
 */
package com.veltenix.diary;

import android.app.Application;

import com.facebook.stetho.Stetho;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.veltenix.diary.sqlitedatabase.DatabaseHandler;

public class DiaryApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        //For Database Viewing, in debug builds only
        if (BuildConfig.DEBUG) {
            Stetho.initializeWithDefaults(this);
        }

        DatabaseHandler db = new DatabaseHandler(getApplicationContext());
        // The returned database is not kept; the call only opens it at launch.
        db.getReadableDatabase();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Empty callback: the status is ignored and startup never waits for ads.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }
}
