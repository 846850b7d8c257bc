/*
 * One class that serves two callbacks, chosen by kind. As a Retrofit callback it stores the
 * fetched setup on the App. As a player error listener it retries the pending playback once, and
 * after that it resets MainActivity to its channel prompt. The owner must be the App or the
 * MainActivity that matches the role it is used in.
 */
package support;

import android.util.Log;
import android.view.View;

import com.dranoto.App;
import com.dranoto.MainActivity;
import com.dranoto.entity.OnlineSetup;

import media.OnErrorListener;
import playback.PlaybackRegistry;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kind 0 keeps the remote setup in App.onlineSetup; a failed fetch leaves it null. Kind 4 is
 * MainActivity's video error listener: the link is opened once more, then the prompt comes back.
 */
public final class SetupCallback implements Callback<OnlineSetup>, OnErrorListener {
    public final Object owner;
    public final int kind;

    public SetupCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<OnlineSetup> call, Response<OnlineSetup> response) {
        ((App) owner).onlineSetup = response.body();
        Log.i("SETUP", "adNetwork " + (response.body() == null ? null : response.body().adNetwork));
    }

    @Override
    public void onFailure(Call<OnlineSetup> call, Throwable t) {
        // Only logs; App.onlineSetup keeps whatever value it already held.
        Log.e("SETUP", "setup not loaded", t);
    }

    @Override
    public boolean onError(Exception e) {
        MainActivity activity = (MainActivity) owner;
        Log.e("PLAYER", "playback error", e);
        ChannelPlayTask task = PlaybackRegistry.pendingTask;
        // A missing task, or one already retried, falls through to the reset. Otherwise retry has
        // reopened the link and the player stays on screen.
        if (task == null || !task.retry()) {
            activity.setPendingChannel(null);
            activity.channelProgress.progressDrawable.stop();
            activity.playerContainer.setVisibility(View.GONE);
            activity.selectChannelText.setVisibility(View.VISIBLE);
        }
        // Always reports the error as handled, whether or not a retry happened.
        return true;
    }
}
