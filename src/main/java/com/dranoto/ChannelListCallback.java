/*
 * Fills the TV channel panel when the list loads, or logs the failure. The progress view hides in
 * both cases, so it never stays up.
 */
package com.dranoto;

import android.util.Log;
import android.view.View;

import com.dranoto.entity.Channel;
import com.dranoto.network.LoadChannelList;

import java.util.ArrayList;

/**
 * Puts the loaded channel list in the TV's panel; either way the panel's progress hides.
 */
public final class ChannelListCallback extends LoadChannelList.OnLoadChannelList {
    public final TvMainActivity activity;

    public ChannelListCallback(TvMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(ArrayList<Channel> result) {
        activity.channelProgress.setVisibility(View.GONE);
        // The adapter takes the result list itself, and notifyDataSetChanged rebinds every row
        // since the whole content may differ.
        activity.channelAdapter.channels = result;
        activity.channelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {
        activity.channelProgress.setVisibility(View.GONE);
        Log.e("TvMainActivity", "channel list not loaded");
    }
}
