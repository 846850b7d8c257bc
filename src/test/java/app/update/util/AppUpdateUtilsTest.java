package app.update.util;

import static app.update.util.AppUpdateUtils.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.TimeInterpolator;
import android.content.*;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.animation.*;
import com.dranoto.*;
import com.google.android.gms.internal.ads.l4_2;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.URL;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.zip.*;
import org.jsoup.nodes.*;
import org.jsoup.select.NodeVisitor;
import org.junit.*;
import org.junit.function.ThrowingRunnable;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateUtilsTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final TimeInterpolator fallback = new LinearInterpolator();
    private HttpServer server;

    @After
    public void stop() {
        TestBackend.stop(server);
        for (String p : "http.proxyHost http.proxyPort https.proxyHost https.proxyPort".split(" "))
            System.clearProperty(p);
    }

    private String serve(String... files) throws IOException {
        server = TestBackend.start(dir.getRoot(), files);
        return System.getProperty("backend.url");
    }

    private static List<Object> info(u4.Update i) {
        return Arrays.asList(i.latestVersion, i.latestVersionCode, i.releaseNotes, "" + i.urlToDownload);
    }

    private static String message(ThrowingRunnable run) {
        return assertThrows(RuntimeException.class, run).getMessage();
    }

    private TimeInterpolator ease(int attr) {
        return resolveMotionEasing(ctx, attr, fallback);
    }

    @Test
    public void store() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        URL url = new URL("https://e.org/a");
        assertEquals("market://details?id=com.dranoto", getStoreIntent(activity, 1, url).getDataString());
        assertEquals("https://play.google.com/store/apps/details?id=com.dranoto&hl=" + Locale.getDefault().getLanguage()
                + " http://www.amazon.com/gp/mas/dl/android?p=com.dranoto https://f-droid.org/repository/browse/?fdid=com.dranoto",
                getStoreUrl(ctx, 1) + " " + getStoreUrl(ctx, 3) + " " + getStoreUrl(ctx, 4));
        assertThrows(NullPointerException.class, () -> getStoreUrl(ctx, 2));
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("" + url)), new ResolveInfo());
        openStore(activity, 1, url);
        openStore(activity, 4, url);
        for (int i = 0; i < 2; i++) assertEquals("" + url, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void updateInfo() throws Exception {
        String base = serve("u.json", "{'latestVersion':' 2.0 ','latestVersionCode':7,'url':'http://h/a','releaseNotes':[' a ','b']}",
                "u.xml", "<update><latestVersion> 2.1</latestVersion><latestVersionCode>8</latestVersionCode>"
                        + "<releaseNotes>c</releaseNotes><url>http://h/b</url></update>",
                "bad.json", "{}", "bad.xml", "<update>");
        assertEquals(Arrays.asList("2.0", 7, "a" + System.lineSeparator() + "b", "http://h/a"),
                info(fetchUpdateInfo(6, base + "/u.json")));
        assertEquals(Arrays.asList("2.1", 8, "c", "http://h/b"), info(fetchUpdateInfo(5, base + "/u.xml")));
        for (String path : "6/bad.json 6/none 5/bad.xml 5/none".split(" "))
            assertNull(fetchUpdateInfo(path.charAt(0) - '0', base + path.substring(1)));
        StringBuilder logs = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppUpdater")) logs.append(item.msg.split(" ")[1]);
        assertEquals("JSONserverXMLXML", logs.toString());
    }

    @Test
    public void latestVersion() throws Exception {
        serve("gp/mas/dl/android", "<ul>\n<li><strong>Version:</strong> 2.5 </li>\n");
        // Store pages via a local proxy: HTTP is served, HTTPS fails.
        for (String s : "http https".split(" ")) {
            System.setProperty(s + ".proxyHost", "127.0.0.1");
            System.setProperty(s + ".proxyPort", "" + server.getAddress().getPort());
        }
        assertEquals(Arrays.asList("2.5", null, null, "" + getStoreUrl(ctx, 3)), info(fetchLatestVersionInfo(ctx, 3)));
        Files.write(new File(dir.getRoot(), "gp/mas/dl/android").toPath(), "<b>Version 3</b>".getBytes());
        assertEquals("0.0.0.0", fetchLatestVersionInfo(ctx, 3).latestVersion);
        assertEquals(Arrays.asList("0.0.0.0", null, "", "" + getStoreUrl(ctx, 1)), info(fetchLatestVersionInfo(ctx, 1)));
        assertThrows(NullPointerException.class, () -> fetchLatestVersionInfo(ctx, 2));
    }

    private static String page(String head, int padding) {
        return "<head>" + head + "</head><!--" + "-".repeat(padding) + "--><div class=hAyfc>" + "<p class=htlgb>v".repeat(7)
                + "<p class=htlgb>v7 é";
    }

    @Test
    public void versionFromHtml() throws Exception {
        String base = serve("u8", page("", 0), "long", page("", 6000), "bom", "\uFEFF" + page("<meta charset=latin1>", 0),
                "few", "<p class=hAyfc><b class=htlgb>1");
        Files.write(new File(dir.getRoot(), "l1").toPath(), page("<meta http-equiv=content-type content='text/html; charset=latin1'>", 0)
                .getBytes("latin1"));
        for (String path : "u8 long bom l1".split(" ")) assertEquals(path, "v7 é", fetchVersionFromHtml(base + "/" + path));
        assertThrows(IndexOutOfBoundsException.class, () -> fetchVersionFromHtml(base + "/few"));
        assertThrows(IOException.class, () -> fetchVersionFromHtml(base + "/none"));
    }

    @Test
    public void motion() {
        assertSame(fallback, ease(R.attr.motionEasingStandard));
        ctx.getTheme().applyStyle(R.style.MotionTheme, true);
        assertEquals(new PathInterpolator(0.2f, 0f, 0f, 1f).getInterpolation(0.3f), ease(R.attr.motionEasingStandard).getInterpolation(0.3f), 1e-4);
        assertEquals(0.4f, ease(R.attr.motionEasingEmphasized).getInterpolation(0.17f), 0.01);
        assertTrue(ease(R.attr.motionEasingLinearInterpolator) instanceof LinearInterpolator);
        assertTrue(message(() -> ease(R.attr.motionEasingAccelerated)).endsWith("got: 3"));
        assertTrue(message(() -> ease(R.attr.motionDurationShort1)).contains("string"));
        assertEquals(50, resolveInteger(ctx, R.attr.motionDurationShort1, 0));
        assertEquals(7, resolveInteger(ctx, R.attr.motionEasingStandard, 7));
        assertThrows(IllegalArgumentException.class, () -> parseControlPoint(0, new String[] {"2"}));
        assertFalse(isFunctionCall("path(x", "path"));
    }

    @Test
    public void bytes() throws Exception {
        for (int k = 1; k < 10; k++) {
            if (k < 5) assertEquals(k * 10 + k + 1, varIntSize((1 << 7 * k) - 1) * 10 + varIntSize(1 << 7 * k));
            assertEquals(k * 10 + k + 1, varLongSize((1L << 7 * k) - 1) * 10 + varLongSize(1L << 7 * k));
        }
        byte[] bytes = new byte[20000];
        new Random(1).nextBytes(bytes);
        assertArrayEquals(bytes, readAllBytes(new l4_2(new ByteArrayInputStream(bytes))));
        File zip = dir.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.setComment("note");
            out.putNextEntry(new ZipEntry("x"));
        }
        try (RandomAccessFile file = new RandomAccessFile(zip, "rw")) {
            ak.f_2 record = findZipEndOfCentralDirectoryRecord(file);
            assertEquals(zip.length() - 26, record.a + record.b);
            for (int size : new int[] {40, 21}) {
                file.setLength(size);
                assertThrows(ZipException.class, () -> findZipEndOfCentralDirectoryRecord(file));
            }
        }
    }

    @Test
    public void files() throws Exception {
        File out = dir.newFile();
        assertTrue(copyStreamToFile(out, new ByteArrayInputStream("abc".getBytes())));
        assertEquals(3, mapUriToBuffer(ctx, Uri.fromFile(out)).capacity());
        assertFalse(copyStreamToFile(dir.getRoot(), new ByteArrayInputStream(new byte[1])));
        assertTrue(copyRawResourceToFile(out, ctx.getResources(), R.mipmap.ic_launcher_round) && out.length() > 3);
        assertNull(mapUriToBuffer(ctx, Uri.fromFile(new File(dir.getRoot(), "none"))));
        assertTrue(createFontCacheFile(ctx).getName().matches("\\.font\\d+-\\d+-0"));
        assertTrue(createFontCacheFile(ctx).getName().endsWith("-1"));
        IOException failure = new IOException();
        Closeable failing = () -> { throw failure; };
        closeQuietly(failing);
        RuntimeException cause = new RuntimeException();
        closeFinally(failing, cause);
        assertSame(failure, cause.getSuppressed()[0]);
        assertThrows(IOException.class, () -> closeFinally(failing, null));
    }

    @Test
    public void checks() {
        checkElementIndex(0, 1);
        checkPositionIndexes(0, 1, 1);
        assertEquals("index (-1) must not be negative", message(() -> checkElementIndex(-1, 1)));
        assertEquals("index (1) must be less than size (1)", message(() -> checkElementIndex(1, 1)));
        assertEquals("index (2) must not be greater than size (1)", message(() -> checkPositionIndex(2, 1)));
        assertEquals("end index (0) must not be less than start index (1)", message(() -> checkPositionIndexes(1, 0, 1)));
        assertEquals("A: 1\nB: 2\n", "" + headersOf("A", " 1 ", " B", "2"));
        for (String[] bad : new String[][] {{"A"}, {"A", null}, {"A B", "1"}, {"A", "a\u0001"}})
            assertThrows(IllegalArgumentException.class, () -> headersOf(bad));
        Document doc = new gk.HtmlTreeBuilder().parse(new StringReader("<p>a<b>c</b></p><i>"), "", new gk.ParseErrorList(0, 0), new org.jsoup.parser.ParseSettings(false, false));
        StringBuilder walk = new StringBuilder();
        traverse(new NodeVisitor() {
            public void head(Node node, int depth) { walk.append('+').append(node.nodeName()).append(depth); }
            public void tail(Node node, int depth) { walk.append('-').append(node.nodeName()).append(depth); }
        }, doc.childNodes().get(0).childNodes().get(1).childNodes().get(0));
        assertEquals("+p0+#text1-#text1+b1+#text2-#text2-b1-p0", walk.toString());
    }

    @Test
    public void smallHelpers() throws Exception {
        assertEquals("http://h/a%20b?q=%C3%A9", encodeUrl(new URL("http://h/a b?q=é")).toString());
        StringBuilder text = new StringBuilder();
        for (Object o : new Object[] {null, "s", 'c', 2.5}) appendElement(text, o, null);
        appendElement(text, 1, v -> "<" + v + ">");
        assertEquals("nullsc2.5<1>", text.toString());
        assertEquals(2000, convertDurationUnit(2, new xi.c_2(TimeUnit.SECONDS), new xi.c_2(TimeUnit.MILLISECONDS)));
        ci.ListBuilder empty = new ci.ListBuilder(), full = new ci.ListBuilder();
        full.length = 2;
        assertSame(ci.ListBuilder.EMPTY, finishBuilding(empty));
        assertSame(full, finishBuilding(full));
        assertThrows(UnsupportedOperationException.class, () -> finishBuilding(full));
        int[] calls = {0};
        kotlin.Lazy<Object> lazy = unsafeLazy(() -> ++calls[0]);
        assertEquals(Arrays.asList(1, 1), Arrays.asList(lazy.getValue(), lazy.getValue()));
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        putIfNotNull(map, "a", "1");
        putIfNotNull(map, "b", null);
        assertEquals("{a=1}", "" + map);
        StackTraceElement[] trace = new Exception().getStackTrace();
        assertFalse(isOneSignalStackTrace(trace));
        trace[1] = new StackTraceElement("com.onesignal.Z", "m", null, 1);
        assertTrue(isOneSignalStackTrace(trace));
    }
}
