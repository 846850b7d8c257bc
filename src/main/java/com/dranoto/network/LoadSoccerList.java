/*
 * Works like the general channel loader, but for the soccer channel list from ChannelListApi. The
 * fetch and the name sort run in the background, and onPostExecute passes the list to onLoaded or
 * reports null through onFail. Exceptions thrown by onLoaded are caught and printed instead of
 * reaching the main thread.
 */
package com.dranoto.network;

import android.os.AsyncTask;
import android.util.Log;

import com.dranoto.ChannelListApi;
import com.dranoto.entity.Channel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class LoadSoccerList extends AsyncTask<String, Void, ArrayList<Channel>> {
    public abstract static class OnLoadChannelList {
        public abstract void onLoaded(ArrayList<Channel> result);

        public abstract void onFail();
    }

    private OnLoadChannelList listener;

    public OnLoadChannelList getListener() {
        return listener;
    }

    public void setListener(OnLoadChannelList listener) {
        this.listener = listener;
    }

    @Override
    public ArrayList<Channel> doInBackground(String... strings) {
        ArrayList<Channel> channels = null;
        channels = ChannelListApi.getSoccerChannelList();
        // A failed fetch gives null, which onPostExecute reports through onFail.
        if (channels != null) {
            // Logs the number of fetched channels at error level under the tag CHANNELS SIZE.
            Log.e("CHANNELS SIZE", "" + channels.size());
            Collections.sort(channels, new Comparator<Channel>() {
                @Override
                public int compare(Channel o1, Channel o2) {
                    // Case-sensitive name comparison, so names with uppercase initials sort before
                    // names with lowercase ones.
                    return o1.getName().compareTo(o2.getName());
                }
            });
        }

        ArrayList<Channel> list = new ArrayList<>();
        return channels;
    }

    @Override
    public void onPostExecute(ArrayList<Channel> result) {
        super.onPostExecute(result);
        if (getListener() != null) {
            if (result != null) {
                try {
                    getListener().onLoaded(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                getListener().onFail();
            }
        }
    }
}
