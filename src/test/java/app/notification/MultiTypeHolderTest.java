/*
 * Robolectric tests of MultiTypeHolder, whose constructors wrap unrelated targets. These include
 * notification parameter bundles, an MKV extractor, a chunk downloader, exporters, token results,
 * JSON fetching, subtitles, route planning, meter counters, menus, content info, a provider
 * client, connection callbacks and listener lists. Most tests compare many results at once as one
 * joined string, and callback calls are recorded in log through dynamic proxies.
 */
package app.notification;

import static app.notification.MultiTypeHolder.*;
import static org.junit.Assert.*;
import static telemetry.ExportConfig.Type.*;

import actionmenu.BaseMenuPresenter;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.os.*;
import com.bytedance.sdk.component.rHy.aT.*;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbc;
import com.google.android.gms.common.*;
import com.google.android.gms.common.api.internal.DualConnectionClient;
import com.google.android.gms.internal.ads.zzdlb;
import com.google.android.gms.tasks.Tasks;
import common.HandlerListener;
import download.ChunkDownloader;
import exporters.HttpExporter;
import extractor.ExtractorInput;
import http.Address;
import java.io.*;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.ThreadPoolExecutor;
import media.ParserException;
import menu.*;
import metrics.*;
import mkv.*;
import okhttp3.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import routing.*;
import telemetry.ExportConfig;
import threads.NamedThreadFactory;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeHolderTest {
    /**
     * Shared record of proxy calls and listener results; tests that reuse it clear it first.
     */
    private final List<Object> log = new ArrayList<>();

    // Logs tag and plain arguments (arrays by length, results by code).
    private <T> T rec(String tag, Class<T> type) {
        // Each call on the proxy appends the tag followed by its Comparable arguments. Byte arrays
        // count as their length and a ConnectionResult as its statusCode; other values such as
        // null are dropped. For example, a call with a 3-byte array and 5000 logs "s 3 5000". The
        // handler returns log.add's result, true, which is what a boolean method on the proxy
        // receives.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> log.add(tag + Arrays.stream(args)
                .map(a -> a instanceof byte[] ? ((byte[]) a).length : a instanceof ConnectionResult ? ((ConnectionResult) a).statusCode : a)
                .filter(a -> a instanceof Comparable).map(a -> " " + a).reduce("", String::concat))));
    }

    /**
     * Wraps any target with 0 as the second constructor argument.
     */
    private static MultiTypeHolder h(Object target) {
        return new MultiTypeHolder(target, 0);
    }

    private static String str(Object... values) {
        return Arrays.toString(values);
    }

    /**
     * Builds a Bundle from alternating key and value strings and wraps it; an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    private static MultiTypeHolder params(String... kv) {
        var b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return new MultiTypeHolder(b);
    }

    private static String text(String... kv) {
        // Resolves key t against the system resources under the android package, so loc keys must
        // name framework strings.
        return params(kv).getLocalizedString(android.content.res.Resources.getSystem(), "android", "t");
    }

    @Test
    public void readsNotificationParams() {
        // The test reads gcm.n.n while the bundle holds only gcm.notification.n, and gets 7, so
        // both spellings are accepted. t is TRUE, which reads as boolean true but as a null
        // integer; j is malformed JSON and reads as null.
        var p = params("gcm.notification.n", "7", "gcm.n.b", "1", "gcm.notification.b", "x", "t", "TRUE", "a", "[1]", "j", "[");
        // copyFilteredBundle keeps from and google.c.a.e and drops the gcm.notification key, as
        // the expected key set shows.
        var b = params("from", "s", "google.c.a.e", "1", "gcm.notification.e", "1").copyFilteredBundle();
        assertEquals("[7, true, true, null, [1], null, [from, google.c.a.e], false, true, e]", str(p.getInteger("gcm.n.n"), p.getBoolean("gcm.n.b"),
                p.getBoolean("t"), p.getInteger("t"), p.getJsonArray("a"), p.getJsonArray("j"), new TreeSet<>(b.keySet()), hasNotificationFlag(b),
                hasNotificationFlag((Bundle) params("gcm.notification.e", "1").getTarget()), stripPrefix("gcm.n.e")));
        // A framework string with two format slots, used here as the loc key.
        var f = "action_bar_home_description_format";
        // Expected in order: literal text wins over a loc key; two args fill both slots; no args
        // leaves the format unfilled; one arg for two slots, an unknown key and an empty bundle
        // all give null.
        assertEquals("[Hi, a, b, %1$s, %2$s, null, null, null]", str(text("t", "Hi", "t_loc_key", f), text("t_loc_key", f, "t_loc_args", "[a,b]"),
                text("t_loc_key", f), text("t_loc_key", f, "t_loc_args", "[a]"), text("t_loc_key", "none"), text()));
    }

    /**
     * One extractor shared by the MKV test, with its output proxy logging under the tag s.
     */
    private final MkvExtractor x = new MkvExtractor(rec("s", MkvExtractor.Output.class));

    /**
     * Feeds the hex bytes as one element's data and returns how far the input advanced.
     */
    private int read(int id, String hex) throws Exception {
        var b = HexFormat.of().parseHex(hex);
        var in = new ExtractorInput(b);
        // Reset before every read, so each call starts from block state 0.
        x.blockState = 0;
        h(x).readBlockData(id, b.length, in);
        return in.position;
    }

    @Test
    public void readsMatroska() throws Exception {
        x.seekForCues = true;
        x.cuesContentPosition = 5;
        // These ids are handled in order with seekForCues set; the assertion after the loop
        // expects the same last id to throw when the first argument is 1.
        for (int id : new int[] {174, 20533, 21968, 19899, 475249515, 408125543, 408125543, 524531317}) h(x).handleElement(0, 0, id);
        assertThrows(ParserException.class, () -> h(x).handleElement(1, 0, 408125543));
        x.seekForCues = false;
        // With seekForCues cleared, this id is handled twice in a row without throwing.
        h(x).handleElement(0, 0, 524531317);
        h(x).handleElement(0, 0, 524531317);
        // Each of these ids gets the single byte 09, which is why several fields below are one
        // byte long and the key byte is 9.
        for (int id : new int[] {16981, 18402, 25506, 30322}) read(id, "09");
        read(21419, "1234");
        var t = x.currentTrack;
        // Expected in order: both flags set, default language eng, no cue times, a pending cue
        // seek, one output call, three one-byte fields, crypto mode 1, key byte 9, and seek entry
        // id 0x1234 read as 4660.
        assertEquals("[true, true, eng, 0, true, [s], 1, 1, 1, 1, 9, 4660]", str(t.hasContentEncryption, t.hasColorInfo, t.language, x.cueTimesUs.size, x.seekForCuesPending,
                log, t.sampleStrippedBytes.length, t.codecPrivate.length, t.projectionData.length, t.cryptoData.cryptoMode, t.cryptoData.encryptionKey[0], x.seekEntryId));
        // A five-byte payload for the id that accepted two bytes above is rejected.
        assertThrows(ParserException.class, () -> read(21419, "0102030405"));
        // An id with no handler and no data is rejected as well.
        assertThrows(ParserException.class, () -> read(7, ""));
        log.clear();
        // The block reads below use track 1, a fresh track, and track 2, of type 2 with a default
        // sample duration; the cluster time is 5000.
        var audio = new MkvTrack();
        audio.type = 2;
        audio.defaultSampleDurationNs = 1000000;
        x.tracks.put(1, new MkvTrack());
        x.tracks.put(2, audio);
        x.clusterTimecodeUs = 5000;
        read(163, "81fffe88000000");
        read(163, "8200010202ff0a05" + "00".repeat(274));
        read(163, "8100008401" + "00".repeat(7));
        read(163, "810000060284c1" + "00".repeat(13));
        read(161, "810000000909");
        // blockState is evaluated before the last read runs, so 2 is the state left by the 161
        // block, and that last read consumes all 4 bytes. The log holds the logged numbers of each
        // output call in order.
        assertEquals("[2, 4, [s 3000 -2147483647 3, s 6000 1 265, s 7000 1 5, s 8000 1 4, s 5000 1 3, s 5000 1 3, s 5000 0 4, s 5000 0 6, s 5000 0 3]]",
                str(x.blockState, read(163, "83010203"), log));
        // Malformed payloads for both block ids must raise ParserException.
        assertThrows(ParserException.class, () -> read(161, "8100000200"));
        assertThrows(ParserException.class, () -> read(163, "810000060100"));
        assertThrows(ParserException.class, () -> read(163, "810000060101ffffffffffffff"));
    }

    /**
     * Runs a downloader on a cache file whose name joins the code and the closed flag, feeding it
     * a 10000-byte body; closing the file first makes the write fail.
     */
    private ChunkDownloader download(long start, int code, boolean closed) throws IOException {
        var d = new ChunkDownloader(new File(RuntimeEnvironment.getApplication().getCacheDir(), "c" + code + closed), start);
        if (closed) d.randomAccessFile.close();
        // Calls onResponse directly with a built OkHttp response, so no network is involved.
        h(d).onResponse(new NetCall(), new Vok(new Response.Builder().request(new Request.Builder().url("http://h/").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("").body(ResponseBody.create(new byte[10000], null)).build()));
        return d;
    }

    @Test
    public void writesChunks() throws Exception {
        var d = download(1000, 200, false);
        var e = download(0, 404, false);
        // From a start of 1000, the 10000-byte body makes the cache file 1000 + 10000 = 11000
        // bytes; the 404 response is unsuccessful with a length of -1.
        assertEquals("[true, 11000, false, -1]", str(d.completed, d.cacheFile.length(), e.successful, e.contentLength));
        assertFalse(download(0, 200, true).successful);
        // A later failure marks even the completed download unsuccessful and sets its length back
        // to -1.
        h(d).onFailure(new NetCall(), new IOException());
        assertEquals("[false, -1]", str(d.successful, d.contentLength));
    }

    /**
     * Builds a holder from a mode, a supplier, a config of the given type and an endpoint, and
     * returns the wrapped target.
     */
    private Object exporter(int mode, ExportConfig.Type type, String endpoint) {
        return new MultiTypeHolder(mode, () -> 1, new ExportConfig(type), endpoint).getTarget();
    }

    private Object server(String endpoint) {
        // Sorted attribute values of a spans exporter. Per the expected values, an https endpoint
        // yields port 443, an http one 80, and an unparseable one no attributes.
        return new TreeMap<>(((HttpExporter) exporter(2, SPANS, endpoint)).attributes.map).values();
    }

    private Object token(String... kv) {
        try {
            // With no pairs the task result is a null bundle. An exception's message is returned
            // instead of thrown, so failures compare like values.
            return new MultiTypeHolder(0).then(Tasks.forResult(kv.length == 0 ? null : params(kv).getTarget()));
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    @Test
    public void choosesExporterReadsTokens() {
        // Mode 1 with LOGS gives a LoggingExporter, and NONE gives an object whose string form is
        // INSTANCE.
        assertEquals("[[o, 443], [o, 80], [], LoggingExporter, INSTANCE]",
                str(server("https://o/v1"), server("http://o/"), server("a b"), exporter(1, LOGS, "").getClass().getSimpleName(), exporter(2, NONE, "")));
        assertEquals("Unhandled case: GRPC", assertThrows(IllegalStateException.class, () -> exporter(3, LOGS, "")).getMessage());
        // registration_id wins over an error, unregistered returns its value, RST maps to
        // INSTANCE_ID_RESET, other errors pass through, and unknown keys or a missing bundle give
        // SERVICE_NOT_AVAILABLE.
        assertEquals("[tok, app, INSTANCE_ID_RESET, E, SERVICE_NOT_AVAILABLE, SERVICE_NOT_AVAILABLE]",
                str(token("registration_id", "tok", "error", "E"), token("unregistered", "app"), token("error", "RST"), token("error", "E"), token("a", "b"), token()));
    }

    @Test
    public void fetchesJsonServesSubtitle() throws Exception {
        // b is added after wrapping and still appears in the expected [a, b], so the holder reads
        // the list as it is now.
        var cues = new ArrayList<>(List.of("a"));
        var s = new MultiTypeHolder(cues);
        cues.add("b");
        // Reads the sample update file through a file URL, so fetchJsonObject runs without a
        // server.
        var json = new MultiTypeHolder(new File("stubs/backend/sample/update.json").toURI().toURL(), 18).fetchJsonObject().get("latestVersion");
        // With one event at time 0: index -1 has no items, the next event after -1 is index 0,
        // after 0 there is none (-1), and the count is 1.
        assertEquals("[1.0, [a, b], [], 0, -1, 0, 1]", str(json, s.getItems(0), s.getItems(-1), s.getNextEventTimeIndex(-1), s.getNextEventTimeIndex(0),
                s.getEventTime(0), s.getEventTimeCount()));
        // Index 1 is past the single event.
        assertThrows(IllegalArgumentException.class, () -> s.getEventTime(1));
    }

    @Test
    public void forwardsRoutesBuildsCounter() throws Exception {
        // A real OkHttp call, cancelled after the planner is built, so isCanceled reports true.
        var call = new OkHttpClient().newCall(new Request.Builder().url("http://h/").build());
        var p = h(new RoutePlannerImpl(new Address(HttpUrl.get("http://127.0.0.1:81/")), call));
        call.cancel();
        assertEquals("[true, /127.0.0.1:81, false, [], 81, true]", str(p.sameHostAndPort(HttpUrl.get("https://127.0.0.1:81")), p.getSession().route, p.hasNext(null),
                p.getDeferredPlans(), p.getAddress().url.port(), p.isCanceled()));
        // Builder holder for a counter named n; the last expected value is its toString listing
        // name, description, unit, type and value type.
        var b = new MultiTypeHolder(new MeterState(), "n");
        var c = (SdkCounter) b.setDescription("d").setUnit("1").buildCounter();
        assertEquals("[n, d, 1, MultiTypeHolder{name=n, description=d, unit=1, type=COUNTER, valueType=1}]", str(c.name, c.description, c.unit, b));
    }

    @Test
    public void relaysMenusBuildsContentInfo() {
        var menus = new BaseMenuPresenter();
        var root = new MenuBuilder();
        var sub = new SubMenuBuilder(root);
        // Without a callback, opening a submenu returns false.
        var noCallback = h(menus).onOpenSubMenu(sub);
        menus.callback = rec("p", MenuCallback.class);
        menus.menu = root;
        // The presenter's callback is tagged p and the root menu's callback is tagged root.
        root.callbacks.add(rec("root", MenuCallback.class));
        h(menus).onCloseMenu(sub, true);
        // Opening the root itself returns false, while opening sub returns true, the proxy's
        // log.add result. The log shows the close reaching root and then p, and the open reaching
        // p.
        assertEquals("[false, false, true, [root false, p true, p]]", str(noCallback, h(menus).onOpenSubMenu(root), h(menus).onOpenSubMenu(sub), log));
        // Content info built around a plain-text clip; the expected values show source 1, flags 1,
        // Uri.EMPTY printed as empty text, and the empty extras.
        var b = new MultiTypeHolder(ClipData.newPlainText("l", "t"), 1);
        b.setUri(Uri.EMPTY);
        b.setFlags(1);
        b.setExtras(Bundle.EMPTY);
        var i = b.build().compat.info;
        assertEquals("[t, 1, 1, , Bundle[{}]]", str(i.getClip().getItemAt(0).getText(), i.getSource(), i.getFlags(), i.getLinkUri(), i.getExtras()));
    }

    /**
     * Provider that answers with one column whose name joins the projection, the selection and the
     * first selection argument, which exposes what queryProvider passed in.
     */
    public static class Fonts extends SearchRecentSuggestionsProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            return new MatrixCursor(new String[] {p[0] + s + a[0]});
        }
    }

    @Test
    public void queriesFonts() {
        Robolectric.setupContentProvider(Fonts.class, "fonts");
        var uri = Uri.parse("content://fonts");
        var q = new MultiTypeHolder(RuntimeEnvironment.getApplication(), uri);
        try (Cursor c = q.queryProvider(uri, new String[] {"r "}, new String[] {" R"})) {
            // "r " + "query = ?" + " R": queryProvider supplied the selection between the given
            // projection and argument.
            assertEquals("r query = ? R", c.getColumnName(0));
        }
        q.close();
        // close must release the provider client that the holder wraps.
        assertTrue(Shadows.shadowOf((ContentProviderClient) q.getTarget()).isReleased());
    }

    @Test
    public void relaysApiAndAdCallbacks() {
        // Two proxies, tagged other and owner. The log shows cause 1 going to other and cause 2,
        // connect and the failure with status 8 all going to owner.
        var h = h(new DualConnectionClient(rec("other", DualConnectionClient.Callbacks.class), rec("owner", DualConnectionClient.Callbacks.class)));
        for (int cause = 1; cause <= 2; cause++) h.onConnectionSuspended(cause);
        h.onConnected(null);
        h.onConnectionFailed(new ConnectionResult(8));
        // A set holding one proxy listener; the two calls below are expected to log ad, then ad
        // with the exception message.
        h = h(new zzdlb(Set.of(rec("ad", zzdlb.Listener.class))));
        h.i(new zzbc());
        h.m(new Exception("no fill"));
        assertEquals("[other 1, owner 2, owner 0, owner 8, ad, ad no fill]", log.toString());
    }

    @Test
    public void notifiesListenersPoolsThreads() throws Exception {
        // A no-argument holder whose target is a list of HandlerListeners.
        var h = new MultiTypeHolder();
        for (var l : List.of("a", "b")) ((List<HandlerListener>) h.getTarget()).add(new HandlerListener(new Handler(Looper.getMainLooper()), l));
        // Each notification is posted to the listener's handler, so nothing is logged until the
        // main looper idles.
        h.notifyListeners(log::add);
        assertTrue(log.isEmpty());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Pool made from a thread factory named io: its first thread is io-1, and its core size is
        // 0.
        var pool = (ThreadPoolExecutor) new MultiTypeHolder(new NamedThreadFactory("io")).getTarget();
        assertEquals("[[a, b], io-1, 0]", str(log, pool.submit(() -> Thread.currentThread().getName()).get(), pool.getCorePoolSize()));
        pool.shutdown();
    }
}
