/*
 * Tests TaskHolder, a class whose many constructors each wrap a different set of collaborators.
 * These cover ViewModel lookup through a store and factory, holding back duplicate network
 * requests per cache key, and marking video tracks against a viewport. They also cover cached
 * permission checks, ending an effect when an animation is cancelled, and several ad adapters.
 * Each test builds the constructor form it needs and checks the results through fields the tests
 * read directly.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Point;
import android.net.Uri;
import android.util.ArrayMap;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import androidx.lifecycle.*;
import collection.LongKeyMap;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.*;
import extras.Extras;
import fragment.EffectOperation;
import guard.SyncGuard;
import holder.InstanceHolder;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;
import kotlin.jvm.internal.ClassReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import registry.Registry;
import worker.TaskWorker;

@RunWith(RobolectricTestRunner.class)
public class TaskHolderTest {
    static class Model extends ViewModel {}

    // A factory lacking the first `missing` of its forms create, createJava, createJavaWithoutExtras, as an older one would.
    static ViewModelProvider.Factory factory(int missing, List<String> calls) {
        List<String> forms = Arrays.asList("create", "createJava", "createJavaWithoutExtras");
        return (ViewModelProvider.Factory) Proxy.newProxyInstance(ViewModelProvider.Factory.class.getClassLoader(), new Class<?>[]{ViewModelProvider.Factory.class}, (p, m, a) -> {
            // A form whose index in the list is below missing throws AbstractMethodError, so
            // getViewModel has to fall back to the next form.
            if (forms.indexOf(m.getName()) < missing) throw new AbstractMethodError(m.getName());
            // Two-argument forms record the VIEW_MODEL_KEY value taken from the extras.
            calls.add(m.getName() + (a.length > 1 ? ((Extras) a[1]).map.get(ViewModelProvider.VIEW_MODEL_KEY) : ""));
            return new Model();
        });
    }

    @Test
    public void viewModelIsReusedOrCreatedThroughTheFactoryForms() {
        for (int missing = 0; missing < 3; missing++) {
            ViewModelStore store = new ViewModelStore();
            var old = new ViewModel();
            store.map.put("k", old);
            var calls = new ArrayList<String>();
            TaskHolder holder = new TaskHolder(store, factory(missing, calls), new Extras());
            ViewModel vm = holder.getViewModel(new ClassReference(Model.class), "k");
            // The second lookup must return the cached instance. The plain ViewModel first stored
            // under "k" is of the wrong class, so it is replaced and cleared.
            assertSame(vm, holder.getViewModel(new ClassReference(Model.class), "k"));
            assertSame(vm, store.map.get("k"));
            assertTrue(old.cleared);
            // With missing 0 the call is "createk", with 1 it is "createJavak", and with 2 it is
            // "createJavaWithoutExtras", which has no extras and so no key suffix.
            assertEquals(Collections.singletonList(new String[]{"createk", "createJavak", "createJavaWithoutExtras"}[missing]), calls);
        }
    }

    @Test
    public void requestsOfOneKeyWaitForTheFirst() throws Exception {
        var network = new LinkedBlockingQueue<zzasx>();
        List<zzasx> delivered = new ArrayList<>();
        // The arguments are the in-flight map, the dispatcher, the network queue, and a delivery
        // that collects the requests it receives.
        TaskHolder holder = new TaskHolder(new HashMap<>(), new zzasj(), network, (zzaso) (r, s, d) -> delivered.add(r));
        zzasx first = new zzasx("u"), second = new zzasx("u"), third = new zzasx("u");
        // The first request for key "u" is not held. The holder registers itself as that request's
        // listener so it hears about the response.
        assertFalse(holder.holdIfInFlight(first));
        assertSame(holder, first.listener);
        assertTrue(holder.holdIfInFlight(second));
        assertTrue(holder.holdIfInFlight(third));
        // Held requests are given a waiting-for-response marker.
        assertEquals("[waiting-for-response]", second.markers.toString());
        // An entry that expired a second ago cannot answer the waiters, so the next waiter,
        // second, is put back on the network queue.
        holder.handleCachedResponse(first, new zzatd(new zzatd.Entry(System.currentTimeMillis() - 1000)));
        assertEquals(second, network.take());
        // A fresh entry lets the remaining waiter, third, be delivered straight from the cache.
        // After that the key is free, so third is then treated as a new request.
        holder.handleCachedResponse(second, new zzatd(new zzatd.Entry(System.currentTimeMillis() + 60000)));
        assertEquals(Collections.singletonList(third), delivered);
        assertFalse(holder.holdIfInFlight(third));
        holder.resendToNetwork(third);
        // Resending with no waiters left frees the key again, so first is not held.
        assertFalse(holder.holdIfInFlight(first));
    }

    @Test
    public void interruptedResendStopsTheDispatcher() {
        var dispatcher = new zzasj();
        var holder = new TaskHolder(new HashMap<>(), dispatcher, new LinkedBlockingQueue<>(), (zzaso) null);
        holder.holdIfInFlight(new zzasx("u"));
        holder.holdIfInFlight(new zzasx("u"));
        Thread.currentThread().interrupt(); // the queue's put throws
        holder.resendToNetwork(new zzasx("u"));
        // Thread.interrupted() also clears the flag, so the interrupt does not reach later tests.
        // The holder must restore the flag and quit the dispatcher.
        assertTrue(Thread.interrupted());
        assertTrue(dispatcher.quit);
    }

    static String within(zzaae params, Point viewport, zzbg.Format... formats) {
        // Each returned track info becomes '+' or '-' according to withinMaxPixels, so every call
        // yields one character per format.
        ImmutableList infos = new TaskHolder(params, new int[]{0}, viewport, "en").create(0, new zzbg(formats), new int[formats.length]);
        StringBuilder out = new StringBuilder();
        for (Object info : infos) out.append(((VideoTrackInfo) info).withinMaxPixels ? '+' : '-');
        return out.toString();
    }

    static zzbg.Format f(int w, int h) {
        return new zzbg.Format(w, h);
    }

    @Test
    public void tracksAreFilteredByTheViewport() {
        zzaae params = new zzaae();
        // The last track has an unknown width of -1.
        var tracks = new zzbg.Format[]{f(1280, 720), f(1920, 1080), f(3840, 2160), f(-1, 1080)};
        assertEquals("++++", within(params, null, tracks));
        // Against a 1920x1080 viewport, the 4K track and the unknown-width track both fall
        // outside.
        assertEquals("++--", within(params, new Point(1920, 1080), tracks));
        // Portrait viewport: swapped for landscape tracks, unless the orientation is fixed.
        assertEquals("++--", within(params, new Point(1080, 1920), tracks));
        params.viewportOrientationMayChange = false;
        // With the orientation fixed, the portrait viewport is not swapped, so only the 720p track
        // fits its 1080 width.
        assertEquals("+---", within(params, new Point(1080, 1920), tracks));
        // Parameters' size: 1890x1064 reaches 98 % of its fitted 1919x1080, so is the limit; 1850x1040 is not.
        params.viewportWidth = 1920;
        params.viewportHeight = 1080;
        assertEquals("+-+", within(params, null, f(1890, 1064), f(1920, 1080), f(1850, 1040)));
    }

    @Test
    public void permissionChecksAreCached() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        TaskHolder holder = new TaskHolder(0);
        shadowOf(app).grantPermissions(Manifest.permission.WAKE_LOCK);
        // The first answer for each permission is cached. Granting or denying permissions
        // afterwards leaves both results unchanged.
        assertTrue(holder.hasWakeLockPermission(app));
        assertFalse(holder.hasAccessNetworkStatePermission(app));
        shadowOf(app).denyPermissions(Manifest.permission.WAKE_LOCK);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        assertTrue(holder.hasWakeLockPermission(app));
        assertFalse(holder.hasAccessNetworkStatePermission(app));
    }

    @Test
    public void instanceAndCode13() {
        // getInstance always returns one shared holder, backed by an ArrayDeque with no primary
        // map.
        var shared = TaskHolder.getInstance();
        assertSame(shared, TaskHolder.getInstance());
        assertTrue(shared.quaternary instanceof ArrayDeque);
        assertNull(shared.primary);
        // Code 13 fills all four fields with map types.
        var maps = new TaskHolder(13);
        assertTrue(maps.primary instanceof ArrayMap && maps.quaternary instanceof ArrayMap);
        assertTrue(maps.secondary instanceof SparseArray && maps.tertiary instanceof LongKeyMap);
    }

    @Test
    public void cancelledAnimationEndsTheEffect() {
        var container = new FrameLayout(RuntimeEnvironment.getApplication());
        var view = new View(container.getContext());
        container.addView(view);
        view.startAnimation(new AlphaAnimation(0, 1));
        boolean[] done = {false};
        // Cancelling must clear the view's running animation and call the effect's completion.
        new TaskHolder(view, container, (fragment.AnimationEffect) () -> done[0] = true, new EffectOperation()).onCancel();
        assertNull(view.getAnimation());
        assertTrue(done[0]);
    }

    @Test
    public void adGlue() throws Exception {
        var response = new zzfke();
        var loader = new zzeqi((t, c, a) -> t == response ? "ad" : null);
        // The loader returns "ad" only for the response object the holder was given, so apply
        // passes that response through.
        assertEquals("ad", new TaskHolder(loader, response, new zzfjt(), new zzelj()).apply(null));

        var section = new zzbhj$zza$zza();
        var detail = new zzbhj$zzar();
        var builder = new zzbhj$zzt$zza(new zzbhj$zzt());
        // Calling l copies the section, detail and both strings into the builder's nested fields.
        new TaskHolder(section, detail, "end", "text").l(builder);
        var built = builder.p();
        assertSame(section, built.a.a);
        assertEquals("text", built.c.a);
        assertSame(detail, built.c.c);
        assertEquals("end", built.d);

        var got = new ArrayList<>();
        Uri uri = Uri.parse("gmsg://x");
        TaskHolder gmsg = new TaskHolder("/path", Collections.emptyList(), uri, (zzckt) (p, l, t) -> got.addAll(Arrays.asList(p, l, t)));
        // The handler receives the params, then the list, then the path.
        gmsg.i(Collections.singletonMap("a", "1"));
        assertEquals(Arrays.asList(Collections.singletonMap("a", "1"), Collections.emptyList(), "/path"), got);
        // On a failure, m logs the gmsg URI under the "Ads" tag.
        gmsg.m(new Exception());
        assertEquals("Failed to parse gmsg params for: gmsg://x", ShadowLog.getLogsForTag("Ads").get(0).msg);

        zzr size = new zzr();
        assertSame(size, new TaskHolder(new AdsComponent(), RuntimeEnvironment.getApplication(), size, "unit").build().adSize);
        try {
            // A missing context makes build throw an IllegalStateException.
            new TaskHolder(new AdsComponent(), null, size, "unit").build();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("android.content.Context must be set", e.getMessage());
        }

        Executor executor = Runnable::run;
        var clock = new InstanceHolder(null);
        // get builds a TaskWorker from the held values. The clock's holder is stored as it is,
        // without being unwrapped.
        TaskWorker worker = (TaskWorker) new TaskHolder(new InstanceHolder(executor), new InstanceHolder(new Registry()),
                new InstanceHolder(clock), new InstanceHolder(new SyncGuard())).get();
        assertSame(executor, worker.executor);
        assertSame(clock, worker.holder);
    }
}
