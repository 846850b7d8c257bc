/*
 * A full-screen landscape TV player: a video view fills the screen, and a side panel with the
 * channel list slides in and out with the D-pad. onCreate wires the views, player listeners,
 * adapter and key listener, then loads the channel list on the AsyncTask thread pool. playChannel
 * records the chosen channel, registers a ChannelPlayTask in PlayerRegistry.listener and runs a
 * ChannelListUpdater on the UI thread. When the video reports it is prepared, onPrepared starts
 * playback, shows the now-playing banner for four seconds and closes the panel. The panel
 * animations, key handling and back handling all consult the single panelVisible flag.
 */
package com.dranoto;

import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoto.entity.Channel;
import com.dranoto.entity.Link;
import com.dranoto.network.LoadChannelList;
import com.dranoto.utils.AspectVideoView;

import adapter.ChannelAdapter;
import appcompat.CompatActivity;
import callbacks.CompletionListener;
import errors.ErrorListener;
import media.PreparedListener;
import registry.PlayerRegistry;
import support.ChannelPlayTask;
import updates.ChannelListUpdater;

/**
 * Tela principal de TV.
 *
 * Interações:
 *  D-pad ESQUERDA/MENU → abre painel de canais
 *  D-pad DIREITA / BACK → fecha painel
 */
public class TvMainActivity extends CompatActivity implements PreparedListener {

    public static final int DEFAULT_FLAG = 0;

    public AspectVideoView videoView;
    public View            loadingView;
    public View            hintBox;         // dica inicial

    public LinearLayout    channelPanel;
    public RecyclerView    channelList;
    public ProgressBar     channelProgress;
    
    public ChannelAdapter  channelAdapter;
    public View            nowPlayingView;  // banner "tocando agora"
    public TextView        nowPlayingName;

    /**
     * Set by playChannel before the link check, so it holds the last channel requested even when
     * that channel had no link; onPrepared reads it for the banner.
     */
    public Channel         currentChannel = null;
    /**
     * Becomes true at the start of the open animation and false at the start of the close
     * animation, so repeated key presses during a slide change nothing.
     */
    public boolean         panelVisible   = false;

    /**
     * Created on the thread that builds the activity, so delayed tasks posted to it run on the
     * main thread; onDestroy clears every one of them.
     */
    public final Handler   handler        = new Handler();
    /**
     * Kept so that each new banner timeout can cancel the one before it.
     */
    public TvActivityTask  hideNowPlayingTask;

    // ── lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fullscreen imersivo
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentView(R.layout.activity_tv_main);

        // ── referências ───────────────────────────────────────────────────────
        videoView       = findViewById(R.id.tv_video_view);
        loadingView     = findViewById(R.id.tv_loading);
        hintBox         = findViewById(R.id.tv_hint_box);
        channelPanel    = findViewById(R.id.tv_channel_panel);
        channelList     = findViewById(R.id.tv_channel_list);
        channelProgress = findViewById(R.id.tv_channel_progress);
        nowPlayingView  = findViewById(R.id.tv_now_playing);
        nowPlayingName  = findViewById(R.id.tv_now_playing_name);

        // ── binding com PlayerRegistry ────────────────────────────────────────
        PlayerRegistry.listener = new ChannelSelectListener(this);
        // onPrepared() below is the prepared callback.
        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(new ErrorListener(this));
        videoView.setOnCompletionListener(new CompletionListener(this,5));

        // ── lista ─────────────────────────────────────────────────────────────
        channelAdapter = new ChannelAdapter(new ChannelSelectListener(this));
        channelList.setLayoutManager(new LinearLayoutManager(this));
        channelList.setAdapter(channelAdapter);

        // d-pad dentro do panel
        channelList.setOnKeyListener(new TvKeyListener(this));

        // ── carregar canais ───────────────────────────────────────────────────
        LoadChannelList loader = new LoadChannelList();
        loader.setListener(new ChannelListCallback(this));
        // Running on the thread pool executor keeps the loader's work off the main thread and lets
        // it run in parallel with other AsyncTasks; results come back through ChannelListCallback.
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // ── dica inicial ──────────────────────────────────────────────────────
        channelPanel.post(new TvActivityTask(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The immersive flags are applied again on every resume, so the bars stay hidden after the
        // activity returns to the foreground.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (videoView != null) videoView.stopPlayback(false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, including the banner timeout,
        // so none of them runs after the views are gone.
        handler.removeCallbacksAndMessages(null);
        if (videoView != null) videoView.release();
        // Clears the static listener so the registry no longer refers to this destroyed activity.
        PlayerRegistry.listener = null;
    }

    // ── onPrepared ────────────────────────────────────────────────────────────

    @Override
    public final void onPrepared() {
        loadingView.setVisibility(View.GONE);
        videoView.start();

        // Mostra "tocando agora" por 4s
        if (currentChannel != null) {
            nowPlayingName.setText(currentChannel.getName());
            channelAdapter.currentChannelName = currentChannel.getName();
            // Every row is rebound after currentChannelName changes, so the adapter redraws each
            // row against the new name.
            channelAdapter.notifyDataSetChanged();
            nowPlayingView.setVisibility(View.VISIBLE);
            // The banner fades in over 300 ms.
            nowPlayingView.animate().alpha(1f).setDuration(300).start();

            // Cancels the earlier timeout so a quick second channel change does not hide the new
            // banner too soon; for example, changes at 0 s and 3 s hide the banner at 7 s, not at
            // 4 s.
            if (hideNowPlayingTask != null) handler.removeCallbacks(hideNowPlayingTask);
            hideNowPlayingTask = new TvActivityTask(this, 1);
            handler.postDelayed(hideNowPlayingTask, 4000);
        }

        // The panel closes only once the new stream is prepared, not when the channel is chosen.
        if (panelVisible) hideChannelPanel();
    }

    // ── teclas ────────────────────────────────────────────────────────────────

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Left and Menu open the panel, and Right and Back close it. A key is consumed only when
        // it changes the panel state; otherwise it goes to the default handling, so Back with the
        // panel closed still leaves the activity.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_MENU:
                if (!panelVisible) { showChannelPanel(true); return true; }
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_BACK:
                if (panelVisible) { hideChannelPanel(); return true; }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onBackPressed() {
        // Follows the same rule as the BACK branch in onKeyDown: close the panel if it is open,
        // otherwise fall through to the default.
        if (panelVisible) hideChannelPanel();
        else super.onBackPressed();
    }

    // ── painel ────────────────────────────────────────────────────────────────

    public final void showChannelPanel(boolean focusFirst) {
        // The flag is set before the animation starts, so a second call during the 220 ms slide
        // returns at once.
        if (panelVisible) return;
        panelVisible = true;

        // translationX 0 is the panel's resting on-screen position; FocusScrollTask runs when the
        // slide ends and receives focusFirst.
        channelPanel.animate()
            .translationX(0)
            .setDuration(220)
            .withEndAction(new FocusScrollTask(this, focusFirst))
            .start();
    }

    public final void hideChannelPanel() {
        if (!panelVisible) return;
        panelVisible = false;

        // Slides left by the panel's own width, for example a 400 px panel moves to -400, and runs
        // TvActivityTask type 2 when the slide ends.
        channelPanel.animate()
            .translationX(-channelPanel.getWidth())
            .setDuration(200)
            .withEndAction(new TvActivityTask(this, 2))
            .start();
    }

    // ── playback ──────────────────────────────────────────────────────────────

    public final void playChannel(Channel channel) {
        // A null channel is ignored and leaves currentChannel unchanged.
        if (channel == null) return;
        currentChannel = channel;
        
        Link link = channel.getLink();
        // Without a URL nothing is played and the registry keeps its old listener, even though
        // currentChannel already points at the new channel.
        if (link == null || link.getUrl() == null) {
            Log.e("TvMainActivity", "Link nulo para " + channel.getName());
            return;
        }

        Log.d("TvMainActivity", "Reproduzindo: " + channel.getName() + " → " + link.getUrl());
        PlayerRegistry.listener = new ChannelPlayTask(this, link, channel, 19, false);

        // runOnUiThread runs the updater immediately when called on the main thread, and otherwise
        // queues it there.
        runOnUiThread(new ChannelListUpdater(this, 3, link));
    }
}
