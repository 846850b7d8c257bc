// Stand-in for the app updater library's version task: fetches the latest version off the main thread (6 JSON and 5 XML from the update file, the others from the store page) and hands it to its listener.
package updater;

import android.app.Activity;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import app.update.util.AppUpdateUtils;
import callbacks.UpdateCheckCallback;
import common.Holder;

public final class VersionCheckTask extends AsyncTask<Void, Void, u4.Update> {
    public WeakReference<? extends Activity> activityRef;
    public Holder preferences;
    public boolean fromUtils;
    public int updateFrom;
    public String jsonUrl;
    public UpdateCheckCallback listener;

    @Override
    protected u4.Update doInBackground(Void... voids) {
        Activity activity = activityRef.get();
        if (activity == null) return null;
        if (updateFrom == 5 || updateFrom == 6) return AppUpdateUtils.fetchUpdateInfo(updateFrom, jsonUrl);
        return AppUpdateUtils.fetchLatestVersionInfo(activity, updateFrom);
    }

    @Override
    protected void onPostExecute(u4.Update update) {
        if (listener == null) return;
        if (update != null && update.latestVersion != null) listener.onSuccess(update);
        else listener.onFailed();
    }
}
