/*
 * Downloads a JSON document describing a frame ad in the background and decodes it with Gson into
 * a FrameAd. Any failure to open, read or parse the response yields null, and onPostExecute then
 * calls onFail instead of onLoaded. The listener is read once, on the main thread, after the
 * download finishes.
 */
package com.dranoto.network;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.dranoto.App;
import com.dranoto.entity.FrameAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class LoadUrl extends AsyncTask<String, Void, FrameAd> {
    public abstract static class OnLoadUrl {
        public abstract void onLoaded(FrameAd result);

        public abstract void onFail();
    }

    private OnLoadUrl listener;

    public OnLoadUrl getListener() {
        return listener;
    }

    public void setListener(OnLoadUrl listener) {
        this.listener = listener;
    }

    @Override
    public FrameAd doInBackground(String... strings) {
        // Appends the current Unix time in seconds as the t query value, so 12345678 ms becomes
        // t=12345 and requests made in different seconds use different URLs.
        String scriptUrl = "https://media-host.example/runscript.json?t=" + System.currentTimeMillis() / 1000L;
        URL url;
        InputStream in;
        try {
            // The address goes through App.url before it is opened; a malformed result raises
            // MalformedURLException, which is an IOException, and the method returns null.
            url = new URL(App.url(scriptUrl));
            in = url.openStream();
        } catch (IOException ioException) {
            ioException.printStackTrace();
            return null;
        }

        StringBuilder sb = new StringBuilder();
        BufferedReader br =
                new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while (true) {
            try {
                // readLine drops line terminators, so the JSON is joined into one line, which
                // changes nothing for JSON whitespace.
                if ((line = br.readLine()) == null) break;
            } catch (IOException ioException) {
                ioException.printStackTrace();
                return null;
            }

            sb.append(line);
        }

        String jsonString = sb.toString();
        Log.e("STRING", jsonString);
        Gson gson = new Gson();
        try {
            return gson.fromJson(jsonString, FrameAd.class);
        } catch (Exception e1) {
            // unparsable response is reported as a failure
        }

        return null;
    }

    @Override
    public void onPostExecute(FrameAd result) {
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
