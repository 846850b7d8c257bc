/*
 * Robolectric run that starts a local HTTP backend from a data folder and points the app at it
 * through the backend.url property. It then launches the phone or TV activity with matching screen
 * qualifiers, lets the main looper run for a while, and saves a PNG of the drawn window.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import backend.BackendServer;
import com.dranoto.MainActivity;
import com.dranoto.TvMainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start, as the host runs it: -Dscreen=phone or tv, on the sample data or -Dbackend.data=DIR.
 * Writes the window to target/screen-SCREEN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    private static HttpServer server;

    /** Before the app is made, so that its start reaches the stand-in too. */
    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the system pick a free port; the next line reads the real port back.
        server = BackendServer.start(0, new File(System.getProperty("backend.data", "stubs/backend/sample")));
        System.setProperty("backend.url", "http://127.0.0.1:" + server.getAddress().getPort());
        // Sends Android log output to stdout, so it shows up in the test run.
        ShadowLog.stream = System.out;
    }

    @AfterClass
    public static void stopBackend() {
        server.stop(0);
    }

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "phone");
        boolean tv = screen.equals("tv");
        // The tv qualifiers give a 960 by 540 dp landscape television screen; the phone gets 360
        // by 640 dp.
        RuntimeEnvironment.setQualifiers(tv ? "+w960dp-h540dp-land-television" : "+w360dp-h640dp");
        Class<? extends Activity> type = tv ? TvMainActivity.class : MainActivity.class;
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // About three seconds of looper time in 100 ms steps. Each step is followed by a real 50
        // ms sleep, so replies handled on other threads can post back before the next idle.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        View window = activity.getWindow().getDecorView();
        // Relies on the decor view already being laid out; a width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target directory must already exist; the file name follows the screen property.
        try (FileOutputStream out = new FileOutputStream("target/screen-" + screen + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
