// Stand-in for ExoPlayer: no decoding; opens the link through okhttp3 and reports what comes back.
package mediaplayer;

import android.net.Uri;

import c4.ListenerMux;

import com.dranoto.App;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Off the main thread it opens the link (a coded backend host where backend.url points, App.url),
 * and on the mux's handler it reports an error for a failed connection or a non-2xx answer, the
 * buffered percent while the body arrives, and prepared once it has. A playlist ending with
 * #EXT-X-ENDLIST completes once playing; any other plays until stopped.
 */
public final class ExoPlayer {
    private static final OkHttpClient HTTP = new OkHttpClient();
    public ListenerMux mux;
    private Call call;
    private boolean prepared, ended, playWhenReady;

    public void prepare(Uri uri, Map<String, String> headers) {
        stop();
        call = HTTP.newCall(new Request.Builder().url(App.url(uri.toString()))
                .headers(Headers.of(headers)).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                report(c, () -> mux.onError(e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (response) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    long length = response.body().contentLength(), read = 0;
                    InputStream in = response.body().byteStream();
                    byte[] buffer = new byte[8192];
                    String tail = "";
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        read += n;
                        String s = tail + new String(buffer, 0, n, StandardCharsets.ISO_8859_1);
                        tail = s.substring(Math.max(0, s.length() - 32));
                        if (length > 0) {
                            int percent = (int) (read * 100 / length);
                            report(c, () -> mux.onBufferingUpdate(percent));
                        }
                    }
                    boolean end = tail.trim().endsWith("#EXT-X-ENDLIST");
                    report(c, () -> {
                        prepared = true;
                        ended = end;
                        mux.onPrepared();
                        // An ended playlist completes as soon as it is prepared, with no playing
                        // time, unlike ExoPlayer, which ends only after playing to the end.
                        complete();
                    });
                } catch (IOException e) {
                    onFailure(c, e);
                }
            }
        });
    }

    /** Runs r on the mux's handler unless the call was stopped or replaced meanwhile. */
    private void report(Call c, Runnable r) {
        mux.delayedHandler.post(() -> {
            if (c == call) r.run();
        });
    }

    private void complete() {
        if (playWhenReady && prepared && ended) report(call, () -> {
            playWhenReady = false;
            mux.onCompletion();
        });
    }

    public void setPlayWhenReady(boolean play) {
        playWhenReady = play;
        complete();
    }

    public boolean isPlaying() {
        return playWhenReady && prepared;
    }

    public void stop() {
        if (call != null) call.cancel();
        call = null;
        // Clears playWhenReady too, whereas ExoPlayer's stop() leaves it as set.
        prepared = playWhenReady = false;
    }
}
