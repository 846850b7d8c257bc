package com.dranoto;

import android.app.Application;
import android.content.pm.PackageManager;

public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The installed version name, or "" when the package manager doesn't know this package.
     */
    public static String getAppVersion() {
        try {
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Opens a coded backend URL on the address that the system property backend.url gives, with
     * the same path and query; unset, the URL stays as coded.
     */
    public static String url(String address) {
        String backend = System.getProperty("backend.url");
        return backend == null ? address : address.replaceFirst("^https://(channels|media-host|app-updates)\\.example", backend);
    }
}
