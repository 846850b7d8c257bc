/*
 * Fetches the channel list off the main thread, sorts it by name, and hands it to a listener on
 * the main thread. doInBackground calls ChannelListApi and returns its result, null included;
 * onPostExecute then routes a list to onLoaded and null to onFail, and does nothing if no listener
 * was set. The listener has to be set before execute, since onPostExecute reads it only once, when
 * the work finishes.
 */
package com.dranoto.network;

import android.os.AsyncTask;

import com.dranoto.ChannelListApi;
import com.dranoto.entity.Channel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class LoadChannelList extends AsyncTask<String, Void, ArrayList<Channel>> {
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
        channels = ChannelListApi.getChannelList();
        if (channels != null) {
            // Orders channels by String.compareTo on their names, which is case-sensitive, so
            // "Zed" sorts before "abc" because 'Z' (90) is below 'a' (97).
            Collections.sort(channels, new Comparator<Channel>() {
                @Override
                public int compare(Channel o1, Channel o2) {
                    int res = o1.getName().compareTo(o2.getName());
                    return res;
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
