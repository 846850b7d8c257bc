/*
 * Fetches the channel catalog from the network: it reads the response line by line, passes the
 * text through ResponseDecoder and parses the result with Gson into Channel objects. The two
 * methods differ only in the query string, where the soccer variant adds soccer=1. Both build the
 * request from the app version, package name, device language and the current time in seconds,
 * pass the address through App.url, and return null instead of throwing when an I/O step fails.
 */
package com.dranoto;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dranoto.entity.Channel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

import util.ResponseDecoder;

public abstract class ChannelListApi {
    /**
     * Blocking network read, so it must run off the main thread. Returns null when the request or
     * the read fails, or the body holds no list. Otherwise it returns the parsed list with nameless
     * channels removed.
     */
    public static ArrayList getChannelList() {
        StringBuilder sb = new StringBuilder();
        URL url;
        // Whole seconds since the epoch, for example 1700000123456 ms becomes 1700000123; sent as
        // t, so requests made in different seconds get different URLs.
        long seconds = System.currentTimeMillis()/1000l;
        String addr = "https://channels.example/tvchannels/api.php?v="+ App.getAppVersion()+"&package="+ App.instance.getApplicationContext().getPackageName()+"&language="+ Locale.getDefault().getLanguage()+"&t="+seconds;
        Log.e("URL", addr);
        InputStream in ;
        try {
            url = new URL(App.url(addr));
            in = url.openStream();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        String line;
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        while(true){
            try {
                // readLine strips line terminators, so the lines are joined with no newlines
                // between them before decoding.
                if ((line = reader.readLine()) == null) break;
                sb.append(line);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }


        String json= ResponseDecoder.decode(sb.toString());
        Log.e("JSON",json);
        Gson gson = new GsonBuilder().serializeNulls().create();

        // The anonymous TypeToken subclass carries the generic ArrayList<Channel> type, which Gson
        // needs to build Channel elements rather than generic maps.
        ArrayList channelList =  gson.fromJson(json,  new com.google.gson.reflect.TypeToken<ArrayList<Channel>>() {}.getType());
        if (channelList == null) return null;

        for (int i=0;i<channelList.size();i++){
            // After a removal, i-- makes the loop look at the same index again, which now holds
            // the next element; for example, removing index 2 of five items checks the new index 2
            // before moving on.
            if (((Channel) channelList.get(i)).getName()==null) channelList.remove(i--);
            else Log.e("CHANNEL",((Channel) channelList.get(i)).toString());

        }
        return channelList;
    }


    /**
     * Uses the same request, decoding and name filtering as getChannelList but adds soccer=1 to
     * the query; it also blocks, so it must run off the main thread, and it returns null on
     * failure.
     */
    public static ArrayList getSoccerChannelList() {
        StringBuilder sb = new StringBuilder();
        URL url;
        long seconds = System.currentTimeMillis()/1000l;
        String addr = "https://channels.example/tvchannels/api.php?v="+ App.getAppVersion()+"&soccer=1&package="+ App.instance.getApplicationContext().getPackageName()+"&language="+ Locale.getDefault().getLanguage()+"&t="+seconds;
        Log.e("URL", addr);
        InputStream in ;
        try {
            url = new URL(App.url(addr));
            in = url.openStream();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        String line;
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        while(true){
            try {
                if ((line = reader.readLine()) == null) break;
                sb.append(line);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }


        String json= ResponseDecoder.decode(sb.toString());
        Log.e("JSON",json);
        Gson gson = new GsonBuilder().serializeNulls().create();

        ArrayList channelList =  gson.fromJson(json,  new com.google.gson.reflect.TypeToken<ArrayList<Channel>>() {}.getType());
        if (channelList == null) return null;

        for (int i=0;i<channelList.size();i++){
            if (((Channel) channelList.get(i)).getName()==null) channelList.remove(i--);
            else Log.e("CHANNEL",((Channel) channelList.get(i)).toString());

        }
        return channelList;
    }
}
