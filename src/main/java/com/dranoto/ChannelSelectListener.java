/*
 * Passes the channel picked in the TV panel straight to TvMainActivity's playChannel; nothing is
 * checked or changed first.
 */
package com.dranoto;

import com.dranoto.entity.Channel;

import adapter.ChannelAdapter;

/**
 * A channel chosen in the TV's channel panel plays.
 */
public final class ChannelSelectListener implements ChannelAdapter.OnChannelSelected {
    public final TvMainActivity activity;

    public ChannelSelectListener(TvMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChannelSelected(Channel channel) {
        activity.playChannel(channel);
    }
}
