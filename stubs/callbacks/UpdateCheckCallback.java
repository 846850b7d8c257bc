// Stand-in for the app updater library's check listener: kind 9 shows the update dialog for a newer version, or the up-to-date dialog when the checker asks for it.
package callbacks;

import android.util.Log;

import com.dranoto.App;

import updater.UpdateChecker;

public final class UpdateCheckCallback {
    public final UpdateChecker checker;
    public final int kind;

    public UpdateCheckCallback(UpdateChecker checker, int kind) {
        this.checker = checker;
        this.kind = kind;
    }

    public void onSuccess(u4.Update update) {
        if (!checker.countCheck()) return;
        if (isNewer(update.latestVersion, App.getAppVersion())) checker.showUpdate(update);
        else if (checker.showAppUpdated) checker.showUpToDate();
    }

    public void onFailed() {
        Log.e("AppUpdater", "update check failed");
    }

    /** Compares dotted versions part by part as numbers, a missing part counting as 0. */
    public static boolean isNewer(String latest, String installed) {
        String[] a = latest.split("\\."), b = installed.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0, y = i < b.length ? parse(b[i]) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
