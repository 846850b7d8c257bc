// Stand-in for the app updater library's checker: its settings, and the dialogs a check's result shows.
package updater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.dranoto.MainActivity;

import app.update.util.AppUpdateUtils;
import common.Holder;

public final class UpdateChecker {
    public Context context;
    public Holder preferences;
    public int display;
    public int updateFrom;
    public int duration;
    public int showEvery;
    public boolean manualCheck;
    public int iconRes;
    public String titleUpdateAvailable;
    public String titleUpdateNotAvailable;
    public String buttonUpdate;
    public String buttonDismiss;
    public String buttonDoNotShowAgain;
    public boolean showAppUpdated;
    public String updateJsonUrl;

    /** The checker's own preferences: whether to show updates, and how many checks succeeded. */
    public SharedPreferences prefs() {
        return ((Context) preferences.value).getSharedPreferences("AppUpdater", Context.MODE_PRIVATE);
    }

    /** Counts a successful check; true when this one should show, every showEvery checks unless disabled. */
    public boolean countCheck() {
        int checks = prefs().getInt("prefSuccessfulChecks", 0) + 1;
        prefs().edit().putInt("prefSuccessfulChecks", checks).apply();
        return prefs().getBoolean("prefAppUpdaterShow", true) && checks % Math.max(1, showEvery) == 0;
    }

    public AlertDialog showUpdate(u4.Update update) {
        return new AlertDialog.Builder(context)
                .setIcon(iconRes)
                .setTitle(titleUpdateAvailable)
                .setMessage(update.releaseNotes)
                .setPositiveButton(buttonUpdate, (dialog, which) ->
                        AppUpdateUtils.openStore((MainActivity) context, updateFrom, update.urlToDownload))
                .setNegativeButton(buttonDismiss, null)
                .setNeutralButton(buttonDoNotShowAgain, (dialog, which) ->
                        prefs().edit().putBoolean("prefAppUpdaterShow", false).apply())
                .show();
    }

    public AlertDialog showUpToDate() {
        return new AlertDialog.Builder(context)
                .setIcon(iconRes)
                .setTitle(titleUpdateNotAvailable)
                .setPositiveButton(buttonDismiss, null)
                .show();
    }
}
