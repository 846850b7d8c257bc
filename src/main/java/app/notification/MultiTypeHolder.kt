/*
 * Holds a single target object and implements many unrelated callback, builder and planner
 * interfaces by casting that target to whatever type each method needs. Each secondary constructor
 * builds a target and fixes the integer kind: an exporter, an unmodifiable list, a Bundle copy, a
 * listener list, a metric builder, a provider client, a thread pool or a ContentInfo builder. Any
 * other target comes from the (Any?, Int) constructor or from assigning target directly. A method
 * works only when target holds its expected type, and otherwise fails with a ClassCastException.
 * toString is the only member that reads kind.
 */
package app.notification

import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View

import actionmenu.MenuCallbackMarker
import actionmenu.BaseMenuPresenter

import attributes.Attributes
import attributes.AttributesBuilder

import c4.MuxNotifier

import com.bytedance.sdk.component.rHy.aT.Hmc
import com.bytedance.sdk.component.rHy.aT.NetCall
import com.bytedance.sdk.component.rHy.aT.Vok
import com.bytedance.sdk.component.rHy.aT.Zp
import com.google.android.gms.ads.nonagon.signalgeneration.zzbc
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.DualConnectionClient
import com.google.android.gms.common.api.internal.zabz
import com.google.android.gms.internal.ads.FailureEvent
import com.google.android.gms.internal.ads.GrowableLongArray
import com.google.android.gms.internal.ads.SignalsEvent
import com.google.android.gms.internal.ads.zzdid
import com.google.android.gms.internal.ads.zzdlb
import com.google.android.gms.internal.ads.zzhbf
import com.google.android.gms.internal.measurement.z0_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

import common.Checks
import common.HandlerListener
import common.PlayerEvent

import compat.ContentInfoWrapper

import concurrent.ExecutorServices

import content.ContentInfoBuilder
import content.ContentPayload

import download.ChunkDownloader

import enums.IntEnums

import exporters.HttpExporter
import exporters.LoggingExporter
import exporters.NoopExporter

import extractor.CryptoData
import extractor.ExtractorInput
import extractor.UnseekableSeekMap

import factories.MetricFactory

import fontprovider.FontQueryWrapper

import http.Address

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.MissingFormatArgumentException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.function.Supplier

import media.ParserException

import menu.MenuBuilder
import menu.MenuCallback
import menu.SubMenuBuilder

import meters.Counter
import meters.LongCounterBuilder

import metrics.InstrumentType
import metrics.MeterState
import metrics.MetricBuilder
import metrics.SdkCounter

import mkv.MkvExtractor
import mkv.MkvTrack

import okhttp3.HttpUrl

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import p4.VideoView

import routing.Plan
import routing.PlannedConnection
import routing.RoutePlanner
import routing.RoutePlannerImpl

import updates.ChannelListUpdater

import subtitles.Subtitle

import telemetry.ExportConfig
import telemetry.ServerAttributes

import threads.NamedThreadFactory

/**
 * kind is fixed at construction: 20 exporter, 21 list, 22 Bundle, 25 listener list, 5 metric
 * builder, 12 provider client, 3 thread pool, 15 ContentInfo builder; the two-argument constructor
 * accepts any value.
 */
open class MultiTypeHolder(
    val kind: Int
) : zzhbf, Continuation<Any?, Any?>, LongCounterBuilder, RoutePlanner, MenuCallback, MenuCallbackMarker,
    FontQueryWrapper, ContentInfoBuilder, zabz, Subtitle, Hmc, MuxNotifier {

    /**
     * Public and mutable, and null until a constructor or caller sets it; every interface method
     * reads it through a cast, so it must hold the type that method expects before the method is
     * called.
     */
    var target: Any? = null

    /**
     * Only way in this class, besides assigning target, to hold targets such as a MkvExtractor,
     * URL, RoutePlannerImpl, ChunkDownloader, DualConnectionClient, BaseMenuPresenter or
     * VideoView, since no other constructor builds them.
     */
    constructor(o: Any?, kind: Int) : this(kind) {
        target = o
    }

    /**
     * Picks the exporter from mode's ordinal: 0 gives a LoggingExporter when type.ordinal is in
     * 0..10 and NoopExporter otherwise. 1 gives an HttpExporter unless type.code is 4, which keeps
     * NoopExporter. Any other ordinal throws IllegalStateException before target is set.
     */
    constructor(mode: Int, supplier: Supplier<*>, config: ExportConfig, endpoint: String) : this(20) {
        val type = config.type
        val typeCode = type.code
        val modeOrdinal = IntEnums.ordinal(mode)
        var exporter: Any = NoopExporter.INSTANCE

        if (modeOrdinal != 0) {
            if (modeOrdinal != 1) {
                throw IllegalStateException("Unhandled case: " + z0_2.C(mode))
            }
            if (typeCode != 4) {
                var attributes: Attributes
                try {
                    // The endpoint only supplies server address and port attributes; a
                    // URISyntaxException falls back to Attributes.EMPTY rather than failing
                    // construction.
                    val uri = URI(endpoint)
                    val builder = AttributesBuilder(0)
                    val host = uri.host
                    if (host != null) {
                        builder.put(ServerAttributes.ADDRESS, host)
                    }
                    var port = uri.port
                    if (port == -1) {
                        val scheme = uri.scheme
                        if ("https" == scheme) {
                            port = 443
                        } else if ("http" == scheme) {
                            port = 80
                        }
                    }
                    if (port != -1) {
                        builder.put(ServerAttributes.PORT, port.toLong())
                    }
                    attributes = builder.build()
                } catch (e: URISyntaxException) {
                    attributes = Attributes.EMPTY
                }
                exporter = HttpExporter(supplier, typeCode, config, attributes)
            }
            target = exporter
        } else {
            val logger = LoggingExporter.LOGGER
            // Type ordinals above 10 leave exporter as NoopExporter, so target is never null after
            // this constructor returns normally.
            when (type.ordinal) {
                in 0..10 -> exporter = LoggingExporter(supplier, type)
                else -> {}
            }
            target = exporter
        }
    }

    /**
     * unmodifiableList wraps rather than copies, so later changes to the caller's list still show
     * through getItems.
     */
    constructor(value: ArrayList<*>) : this(21) {
        target = Collections.unmodifiableList(value)
    }

    /**
     * Bundle's copy constructor copies the mappings shallowly, so later puts or removes on source
     * don't affect target, but shared mutable values stay shared.
     */
    constructor(source: Bundle) : this(22) {
        target = Bundle(source)
    }

    /**
     * A copy-on-write list lets notifyListeners iterate a snapshot while listeners are added or
     * removed on other threads.
     */
    constructor() : this(25) {
        target = CopyOnWriteArrayList<HandlerListener>()
    }

    constructor(meterState: MeterState, name: String) : this(5) {
        target = MetricBuilder(name, InstrumentType.COUNTER, 1, meterState)
    }

    /**
     * acquireUnstableContentProviderClient returns null when no provider matches uri. close and
     * queryProvider both accept a null target for that reason.
     */
    constructor(context: Context, uri: Uri) : this(12) {
        target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    /**
     * With zero core threads and a SynchronousQueue, each submitted task is handed straight to an
     * idle thread or a new one, with no upper limit. Idle threads end after 60 seconds, so an
     * unused pool drops to no threads.
     */
    constructor(threadFactory: NamedThreadFactory) : this(3) {
        target = ThreadPoolExecutor(
            CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(), threadFactory
        )
    }

    /**
     * ContentInfo.Builder exists only on Android 12 (API 31) and later; setUri, setFlags,
     * setExtras and build all cast target to it.
     */
    constructor(data: ClipData, flags: Int) : this(15) {
        target = ContentInfo.Builder(data, flags)
    }

    companion object {
        /**
         * Pool settings for the NamedThreadFactory constructor.
         */
        private const val CORE_POOL_SIZE = 0

        private const val MAXIMUM_POOL_SIZE = Int.MAX_VALUE

        private const val KEEP_ALIVE_SECONDS = 60L

        /**
         * True when either the short key "gcm.n.e" or its long form "gcm.notification.e" holds
         * exactly "1". A bundle with only "gcm.notification.e" = "1" returns true; "true" or "01"
         * return false. Both lookups always run.
         */
        @JvmStatic
        fun hasNotificationFlag(message: Bundle): Boolean {
            val messageType = message.getString("gcm.n.e")
            val oldHasType = "1" == message.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
            return "1" == messageType || oldHasType
        }

        @JvmStatic
        fun stripPrefix(key: String): String {
            return if (key.startsWith("gcm.n.")) key.substring(6) else key
        }
    }

    /**
     * "1" or any case of "true" gives true. Missing keys give false because parseBoolean(null) is
     * false, and so does "yes".
     */
    fun getBoolean(safeId: String): Boolean {
        val value = getParam(safeId)
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    /**
     * Returns null for a missing, empty or non-numeric value, and logs only in the non-numeric
     * case. "12" gives 12, while "1.5" or "12 " give null with a warning.
     */
    fun getInteger(safeId: String): Int? {
        val value = getParam(safeId)
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value)
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of " + stripPrefix(safeId) + "(" + value + ") into an int"
                )
            }
        }
        return null
    }

    /**
     * A malformed value is logged and treated like a missing one, so callers cannot tell the two
     * apart.
     */
    fun getJsonArray(safeId: String): JSONArray? {
        val value = getParam(safeId)
        if (!TextUtils.isEmpty(value)) {
            try {
                return JSONArray(value)
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "Malformed JSON for key " +
                        stripPrefix(safeId) + ": " + value + ", falling back to default"
                )
            }
        }
        return null
    }

    /**
     * Resolves text in three steps: the literal value under safeKey wins; otherwise safeKey +
     * "_loc_key" names a string resource in packageName. That resource is formatted with safeKey +
     * "_loc_args". For example an empty "gcm.n.body" with "gcm.n.body_loc_key" = "greeting" and
     * "gcm.n.body_loc_args" = ["3"] returns getString(id, "3"). Null comes back when there is no
     * loc key, no such resource, or too few format arguments.
     */
    fun getLocalizedString(resources: Resources, packageName: String, safeKey: String): String? {
        val messageText = getParam(safeKey)
        if (!TextUtils.isEmpty(messageText)) {
            return messageText
        }
        val locKeyName = safeKey + "_loc_key"
        val locKey = getParam(locKeyName)
        if (TextUtils.isEmpty(locKey)) {
            return null
        }
        // getIdentifier returns 0 when no resource of that name and type exists, which is why 0 is
        // tested here.
        val id = resources.getIdentifier(locKey, "string", packageName)
        if (id == 0) {
            Log.w(
                "NotificationParams",
                stripPrefix(locKeyName) + " resource not found: " + safeKey + " Default value will be used."
            )
            return null
        }
        val argOpt = getJsonArray(safeKey + "_loc_args")
        // Each array element is turned into a string with optString before formatting, so numeric
        // arguments are formatted as text.
        val formatArgs = if (argOpt == null) null else Array(argOpt.length()) { argOpt.optString(it) }
        if (formatArgs == null) {
            // A missing or malformed args array lands here, so the resource text comes back
            // unformatted, placeholders included.
            return resources.getString(id)
        } else {
            try {
                // Surplus arguments are ignored by the formatter; too few raise
                // MissingFormatArgumentException, which ends in a null result.
                return resources.getString(id, *formatArgs)
            } catch (e: MissingFormatArgumentException) {
                Log.w(
                    "NotificationParams",
                    "Missing format argument for " + stripPrefix(
                        safeKey
                    ) + ": " + Arrays.toString(formatArgs) + " Default value will be used.",
                    e
                )
            }
        }
        return null
    }

    fun getParam(safeId: String): String? {
        // target must be the Bundle, as with the kind 22 constructor; every params getter above
        // reads through this method.
        val b = target as Bundle

        // Falls back to the long "gcm.notification." form of a "gcm.n." key when only that one is present.
        val sanitizedId = if (b.containsKey(safeId) || !safeId.startsWith("gcm.n.")) {
            safeId
        } else {
            val newKey = safeId.replace("gcm.n.", "gcm.notification.")
            if (b.containsKey(newKey)) newKey else safeId
        }

        // Example: asking for "gcm.n.title" when only "gcm.notification.title" exists reads the
        // long key. getString also yields null for a missing key or a non-String value.
        return b.getString(sanitizedId)
    }

    /**
     * Keeps only "from" and keys starting with "google.c.a." in a copy. Keys are read from target
     * while removal happens on the copy, so the loop never changes the set it iterates. For
     * example {from, google.c.a.e, gcm.n.title} becomes {from, google.c.a.e}; target itself is
     * left unchanged.
     */
    fun copyFilteredBundle(): Bundle {
        val t = target as Bundle
        val newBundle = Bundle(t)
        for (name in t.keySet()) {
            if (!name.startsWith("google.c.a.") && "from" != name) {
                newBundle.remove(name)
            }
        }

        return newBundle
    }

    @Throws(IOException::class, JSONException::class)
    fun fetchJsonObject(): JSONObject {
        val input = (target as URL).openStream()
        try {
            val reader = BufferedReader(InputStreamReader(input, Charset.forName("UTF-8")))

            val sb = StringBuilder()
            var c: Int
            while (reader.read().also { c = it } != -1) {
                sb.append(c.toChar())
            }
            val json = sb.toString()
            return JSONObject(json)
        } finally {
            input.close()
        }
    }

    @Throws(ParserException::class)
    fun handleElement(contentPosition: Long, contentSize: Long, id: Int) {
        val instance = target as MkvExtractor

        when (id) {
            160 -> {
                instance.blockHasReferenceBlock = false
            }
            // Each id 174 replaces currentTrack with a fresh MkvTrack whose fields start at these
            // defaults. Values read later for that element overwrite them, and the 20533 and 21968
            // cases change currentTrack in place.
            174 -> {
                val track = MkvTrack()
                track.width = -1
                track.height = -1
                track.displayWidth = -1
                track.displayHeight = -1
                track.displayUnit = 0
                track.projectionData = null
                track.stereoMode = -1
                track.hasColorInfo = false
                track.colorSpace = -1
                track.colorTransfer = -1
                track.colorRange = -1
                track.maxContentLuminance = 1000
                track.maxFrameAverageLuminance = 200
                track.primaryRChromaticityX = -1.0f
                track.primaryRChromaticityY = -1.0f
                track.primaryGChromaticityX = -1.0f
                track.primaryGChromaticityY = -1.0f
                track.primaryBChromaticityX = -1.0f
                track.primaryBChromaticityY = -1.0f
                track.whitePointChromaticityX = -1.0f
                track.whitePointChromaticityY = -1.0f
                track.maxMasteringLuminance = -1.0f
                track.minMasteringLuminance = -1.0f
                track.channelCount = 1
                track.audioBitDepth = -1
                track.sampleRate = 8000
                track.codecDelayNs = 0L
                track.seekPreRollNs = 0L
                track.flagDefault = true
                track.language = "eng"
                instance.currentTrack = track
            }
            187 -> {
                instance.seenClusterPositionForCurrentCuePoint = false
            }
            19899 -> {
                instance.seekEntryId = -1
                instance.seekEntryPosition = -1L
            }
            20533 -> {
                instance.currentTrack.hasContentEncryption = true
            }
            21968 -> {
                instance.currentTrack.hasColorInfo = true
            }
            // Only one segment position is accepted: -1 means none seen yet. A second call at the
            // same contentPosition is allowed, but a different one throws. For example 100 then
            // 100 passes, while 100 then 200 throws ParserException.
            408125543 -> {
                val previousPosition = instance.segmentContentPosition
                if (previousPosition != -1L && previousPosition != contentPosition) {
                    throw ParserException("Multiple Segment elements not supported")
                }
                instance.segmentContentPosition = contentPosition
                instance.segmentContentSize = contentSize
            }
            // Replaces both arrays rather than clearing them, so entries from an earlier id
            // 475249515 element are discarded.
            475249515 -> {
                instance.cueTimesUs = GrowableLongArray(9)
                instance.cueClusterPositions = GrowableLongArray(9)
            }
            // Sends a seek map at most once. If seekForCues is set and a cues position is known,
            // it only marks seekForCuesPending and returns, leaving seekMapSent false. Otherwise
            // an UnseekableSeekMap with durationUs goes out and seekMapSent becomes true.
            524531317 -> {
                if (!instance.seekMapSent) {
                    if (instance.seekForCues && instance.cuesContentPosition != -1L) {
                        instance.seekForCuesPending = true
                        return
                    }
                    instance.extractorOutput.seekMap(UnseekableSeekMap(instance.durationUs))
                    instance.seekMapSent = true
                }
            }
        }
    }

    /**
     * The route planner methods here all delegate to a RoutePlannerImpl target.
     */
    override fun sameHostAndPort(url: HttpUrl): Boolean {
        return (target as RoutePlannerImpl).sameHostAndPort(url)
    }

    /**
     * A failed call marks the downloader unsuccessful and sets contentLength to -1, the same as a
     * failed or null response in onResponse.
     */
    override fun onFailure(call: NetCall, e: IOException) {
        val t = target as ChunkDownloader
        t.successful = false
        t.contentLength = -1L
    }

    override fun isCanceled(): Boolean {
        return (target as RoutePlannerImpl).call.isCanceled()
    }

    /**
     * Same result as buildRequest; target must be a MetricBuilder.
     */
    override fun buildCounter(): Counter = buildRequest()

    /**
     * Closing a submenu also closes its root menu, passing false, before the presenter's callback,
     * if any, is told about the original menu.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        if (menu is SubMenuBuilder) {
            menu.parentMenu.getRootMenu().close(false)
        }
        (target as BaseMenuPresenter).callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    /**
     * The cast accepts only null or a ContentProviderClient. On API 24 and later
     * ContentProviderClient is AutoCloseable, so close() is called there and release() only runs
     * on older platforms. A null target is a no-op.
     */
    override fun close() {
        val instance = target as ContentProviderClient?
        if (instance != null) {
            if (instance is AutoCloseable) {
                instance.close()
                return
            }
            if (instance is ExecutorService) {
                ExecutorServices.close(instance)
                return
            }
            instance.release()
        }
    }

    /**
     * Both setters return this so calls chain; they write straight into the MetricBuilder target.
     */
    override fun setDescription(name: String): LongCounterBuilder {
        (target as MetricBuilder).description = name
        return this
    }

    override fun setUnit(value: String): LongCounterBuilder {
        (target as MetricBuilder).unit = value
        return this
    }

    /**
     * This subtitle has a single event at time 0: any negative time points to index 0, and time 0
     * or later has no next event, shown by -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        if (timeUs < 0L) {
            return 0
        }
        return -1
    }

    /**
     * Only index 0 is accepted, checked with Checks.checkArgument, and its time is always 0,
     * matching getEventTimeCount.
     */
    override fun getEventTime(index: Int): Long {
        Checks.checkArgument(index == 0)
        return 0L
    }

    /**
     * ContentInfo.Builder setters return the builder, but the result is dropped since the builder
     * changes in place.
     */
    override fun setUri(uri: Uri) {
        (target as ContentInfo.Builder).setLinkUri(uri)
    }

    /**
     * Casts result to zzbc and dispatches it inside the listener's monitor, so it cannot
     * interleave with other code synchronized on the same listener.
     */
    override fun i(result: Any?) {
        val listener: zzdid = target as zzdlb
        val signal = result as zzbc
        synchronized(listener) {
            listener.dispatch(SignalsEvent(signal, 29))
        }
    }

    override fun getAddress(): Address {
        return (target as RoutePlannerImpl).address
    }

    /**
     * Items are the target list for any time from 0 on and empty before it; for example
     * getItems(-5) is empty and getItems(0) is the list.
     */
    override fun getItems(timeUs: Long): List<*> {
        if (timeUs >= 0L) {
            return target as List<*>
        }
        return Collections.EMPTY_LIST
    }

    override fun onConnectionSuspended(cause: Int) {
        // Counts suspensions across two connections: the first marks oneSuspended and forwards
        // cause to the other connection. The next call clears the flag and reports both suspended.
        // Two calls in a row therefore reach onBothSuspended once.
        val client = target as DualConnectionClient

        // oneSuspended is read and changed only while the lock is held.
        client.lock.lock()
        try {
            if (client.oneSuspended) {
                client.oneSuspended = false
                DualConnectionClient.onBothSuspended(client, cause)
            } else {
                client.oneSuspended = true
                client.otherConnection.onConnectionSuspended(cause)
            }
        } finally {
            client.lock.unlock()
        }
    }

    /**
     * t.message may be null, and that null is passed on in the FailureEvent; dispatch holds the
     * handler's monitor like i().
     */
    override fun m(t: Throwable) {
        val handler: zzdid = target as zzdlb
        synchronized(handler) {
            handler.dispatch(FailureEvent(t.message, 5))
        }
    }

    override fun setFlags(flags: Int) {
        (target as ContentInfo.Builder).setFlags(flags)
    }

    /**
     * Converts the task's Bundle into a token or an IOException, checked in this order: a null
     * Bundle, "registration_id", "unregistered", then "error". An error of "RST" becomes
     * INSTANCE_ID_RESET and any other error text is thrown as is, so {"error": "X"} throws
     * IOException("X"). task.result itself throws if the task did not succeed.
     */
    override fun then(task: Task<Any?>): Any? {
        val params = task.result as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        val token = params.getString("registration_id")
        if (token != null) {
            return token
        }
        val unregistered = params.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = params.getString("error")
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        Log.w("FirebaseInstanceId", "Unexpected response: $params", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    /**
     * One event, at time 0, as getNextEventTimeIndex and getEventTime assume.
     */
    override fun getEventTimeCount(): Int {
        return 1
    }

    /**
     * Records success under the client's lock before deliverResult, so the result is set before it
     * is delivered.
     */
    override fun onConnected(connectionHint: Bundle?) {
        val client = target as DualConnectionClient
        client.lock.lock()
        try {
            client.connectionResult = ConnectionResult.RESULT_SUCCESS
            DualConnectionClient.deliverResult(client)
        } finally {
            client.lock.unlock()
        }
    }

    /**
     * A null client, when no provider was found, returns null without querying. The selection
     * "query = ?" takes its value from selectionArgs. A RemoteException is logged and also gives
     * null, so callers see one failure value.
     */
    override fun queryProvider(
        uri: Uri,
        projection: Array<String>?,
        selectionArgs: Array<String>?
    ): Cursor? {
        val instance = target as ContentProviderClient? ?: return null

        try {
            return instance.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
        }
        return null
    }

    override fun getDeferredPlans(): ArrayDeque<Plan> {
        return (target as RoutePlannerImpl).deferredPlans
    }

    override fun setExtras(extras: Bundle?) {
        (target as ContentInfo.Builder).setExtras(extras)
    }

    override fun getSession(): Plan {
        return (target as RoutePlannerImpl).plan()
    }

    /**
     * Only kind 5, the metric builder, gets a custom string; every other kind uses Object's
     * default.
     */
    override fun toString(): String = when (kind) {
        5 -> (target as MetricBuilder).toStringWithName(javaClass.simpleName)
        else -> super.toString()
    }

    override fun hasNext(connection: PlannedConnection?): Boolean {
        return (target as RoutePlannerImpl).hasNext(connection)
    }

    /**
     * Same locking and delivery as onConnected, but stores the failure result.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        val client = target as DualConnectionClient
        client.lock.lock()
        try {
            client.connectionResult = connectionResult
            DualConnectionClient.deliverResult(client)
        } finally {
            client.lock.unlock()
        }
    }

    /**
     * Returns false for the presenter's own menu without asking the callback, and also false when
     * there is no callback.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val t = target as BaseMenuPresenter
        if (menu === t.menu) {
            return false
        }
        return t.callback?.onOpenSubMenu(menu) ?: false
    }

    @Throws(IOException::class, InterruptedException::class)
    fun readBlockData(id: Int, contentSize: Int, input: ExtractorInput) {
        val extractor = target as MkvExtractor

        val varintReader = extractor.varintReader
        val seekEntryIdBytes = extractor.seekEntryIdBytes
        val scratch = extractor.scratch

        // Non-block ids end here and never touch blockState.
        if (id != 161 && id != 163) {
            when (id) {
                16981 -> {
                    val strippedBytes = ByteArray(contentSize)
                    extractor.currentTrack.sampleStrippedBytes = strippedBytes
                    input.readFully(strippedBytes, 0, contentSize, false)
                }
                18402 -> {
                    val keyId = ByteArray(contentSize)
                    input.readFully(keyId, 0, contentSize, false)
                    extractor.currentTrack.cryptoData = CryptoData(1, keyId, 0, 0)
                }
                21419 -> {
                    // The id is right-aligned in a 4-byte buffer before being read as an unsigned int.
                    if (contentSize < 0 || contentSize > 4) {
                        // Example: contentSize 2 with bytes 0x12 0x34 fills the buffer as 00 00 12
                        // 34, which reads back as 4660. Sizes above 4 would overflow the buffer
                        // and are rejected.
                        throw ParserException("Unexpected SeekID size: $contentSize")
                    }
                    Arrays.fill(seekEntryIdBytes.data as ByteArray, 0.toByte())
                    input.readFully(seekEntryIdBytes.data as ByteArray, 4 - contentSize, contentSize, false)
                    seekEntryIdBytes.setPosition(0)
                    extractor.seekEntryId = seekEntryIdBytes.readUnsignedInt().toInt()
                }
                25506 -> {
                    val codecPrivate = ByteArray(contentSize)
                    extractor.currentTrack.codecPrivate = codecPrivate
                    input.readFully(codecPrivate, 0, contentSize, false)
                }
                30322 -> {
                    val projectionData = ByteArray(contentSize)
                    extractor.currentTrack.projectionData = projectionData
                    input.readFully(projectionData, 0, contentSize, false)
                }
                else -> throw ParserException("Unexpected id: $id")
            }
            return
        }

        // The track number is read only once per block, on state 0, so a resumed call does not
        // reread it. Its byte length is kept for the size arithmetic below.
        if (extractor.blockState == 0) {
            extractor.blockTrackNumber = varintReader.readUnsignedVarint(input, false, true, 8).toInt()
            extractor.blockTrackNumberLength = varintReader.lastLength
            extractor.blockDurationUs = -9223372036854775807L
            extractor.blockState = 1
            scratch.reset()
        }
        val track = extractor.tracks.get(extractor.blockTrackNumber) as MkvTrack?
        if (track == null) {
            input.skipFully(contentSize - extractor.blockTrackNumberLength)
            extractor.blockState = 0
            return
        }
        if (extractor.blockState == 1) {
            // The three header bytes are a 16-bit relative timecode followed by a flags byte, and
            // bits 1 and 2 of flags give lacing. For example 0x00 gives 0 (none), 0x02 gives 1
            // (Xiph), 0x04 gives 2 (fixed) and 0x06 gives 3 (EBML).
            extractor.readScratch(input, 3)
            val lacing = ((scratch.data as ByteArray)[2].toInt() and 6) shr 1
            // Without lacing one sample fills the rest: contentSize 100 with a 1-byte track number
            // gives 100 - 1 - 3 = 96.
            if (lacing == 0) {
                extractor.blockSampleCount = 1
                var sampleSizes: IntArray? = extractor.blockSampleSizes
                if (sampleSizes == null) {
                    sampleSizes = IntArray(1)
                } else if (sampleSizes.size < 1) {
                    // The sizes array is reused across blocks and only replaced when too small,
                    // growing to double its size or to the needed count, whichever is larger.
                    sampleSizes = IntArray(Math.max(sampleSizes.size * 2, 1))
                }
                extractor.blockSampleSizes = sampleSizes
                sampleSizes[0] = contentSize - extractor.blockTrackNumberLength - 3
            } else {
                // Only id 163 may be laced; a laced 161 throws.
                if (id != 163) {
                    throw ParserException("Lacing only supported in SimpleBlocks.")
                }
                extractor.readScratch(input, 4)
                // The fourth header byte stores the count minus one, so 0x03 means four samples;
                // at most 256 are possible.
                val sampleCount = ((scratch.data as ByteArray)[3].toInt() and 0xff) + 1
                extractor.blockSampleCount = sampleCount
                var sampleSizes: IntArray? = extractor.blockSampleSizes
                if (sampleSizes == null) {
                    sampleSizes = IntArray(sampleCount)
                } else if (sampleSizes.size < sampleCount) {
                    sampleSizes = IntArray(Math.max(sampleSizes.size * 2, sampleCount))
                }
                extractor.blockSampleSizes = sampleSizes
                if (lacing != 2) {
                    if (lacing == 1) {
                        // Xiph lacing: each size is a run of 255 bytes ended by a smaller byte.
                        var sampleIndex = 0
                        var totalSize = 0
                        var headerSize = 4
                        // The header starts at 4 bytes, and readScratch is given the cumulative
                        // header length as each lacing byte is read. Example: contentSize 600, a
                        // 1-byte track number and two samples with lacing bytes 255 and 10 give a
                        // first size of 265 and a header of 6. The last sample then gets 600 - 1 -
                        // 6 - 265 = 328.
                        val lastIndex = extractor.blockSampleCount - 1
                        while (sampleIndex < lastIndex) {
                            extractor.blockSampleSizes[sampleIndex] = 0
                            while (true) {
                                val nextHeaderSize = headerSize + 1
                                extractor.readScratch(input, nextHeaderSize)
                                val byteValue = (scratch.data as ByteArray)[headerSize].toInt() and 0xff
                                extractor.blockSampleSizes[sampleIndex] += byteValue
                                val sampleSize = extractor.blockSampleSizes[sampleIndex]
                                headerSize = nextHeaderSize
                                if (byteValue != 255) {
                                    totalSize += sampleSize
                                    sampleIndex++
                                    break
                                }
                            }
                        }
                        extractor.blockSampleSizes[lastIndex] =
                            contentSize - extractor.blockTrackNumberLength - headerSize - totalSize
                    } else {
                        if (lacing != 3) {
                            throw ParserException("Unexpected lacing value: $lacing")
                        }
                        // EBML lacing: the first size is a varint, later ones are signed differences.
                        var sampleIndex = 0
                        var totalSize = 0
                        var headerSize = 4
                        val lastIndex = extractor.blockSampleCount - 1
                        while (sampleIndex < lastIndex) {
                            extractor.blockSampleSizes[sampleIndex] = 0
                            var readPosition = headerSize + 1
                            extractor.readScratch(input, readPosition)
                            // A zero first byte has no marker bit, so the size length cannot be
                            // found.
                            if ((scratch.data as ByteArray)[headerSize].toInt() == 0) {
                                throw ParserException("No valid varint length mask found")
                            }
                            var maskIndex = 0
                            var endPosition = readPosition
                            var value = 0L
                            // maskIndex counts leading zero bits of the first byte, giving a size
                            // of maskIndex + 1 bytes. The marker bit is cleared and the following
                            // bytes are appended big-endian. For example 0x40 0x64 gives maskIndex
                            // 1 and value 100.
                            while (maskIndex < 8) {
                                val lengthMask = 1 shl (7 - maskIndex)
                                if (((scratch.data as ByteArray)[headerSize].toInt() and lengthMask) == 0) {
                                    maskIndex++
                                    continue
                                }
                                endPosition = readPosition + maskIndex
                                extractor.readScratch(input, endPosition)
                                value = (lengthMask.inv() and ((scratch.data as ByteArray)[headerSize].toInt() and 0xff)).toLong()
                                while (readPosition < endPosition) {
                                    value = (value shl 8) or
                                        (((scratch.data as ByteArray)[readPosition].toInt() and 0xff).toLong())
                                    readPosition++
                                }
                                if (sampleIndex > 0) {
                                    // Sizes after the first are signed differences, biased by
                                    // 2^(7·length − 1) − 1. For one byte the bias is 63: 0xC4
                                    // gives 68 - 63 = 5, so after a first size of 100 the next is
                                    // 105.
                                    value -= (1L shl (maskIndex * 7 + 6)) - 1L
                                }
                                break
                            }
                            // The range check runs before toInt so an oversized varint is rejected
                            // rather than silently truncated.
                            if (value < Int.MIN_VALUE || value > Int.MAX_VALUE) {
                                throw ParserException("EBML lacing sample size out of range.")
                            }
                            var sampleSize = value.toInt()
                            val sizes = extractor.blockSampleSizes
                            if (sampleIndex != 0) {
                                sampleSize += sizes[sampleIndex - 1]
                            }
                            sizes[sampleIndex] = sampleSize
                            totalSize += sampleSize
                            sampleIndex++
                            headerSize = endPosition
                        }
                        extractor.blockSampleSizes[lastIndex] =
                            contentSize - extractor.blockTrackNumberLength - headerSize - totalSize
                    }
                } else {
                    // Fixed-size lacing: all samples share the remaining size equally.
                    val remaining = contentSize - extractor.blockTrackNumberLength - 4
                    val count = extractor.blockSampleCount
                    // Integer division shares the remainder after the 4 header bytes, for example
                    // 30 bytes over 3 samples gives 10 each.
                    Arrays.fill(sampleSizes, 0, count, remaining / count)
                }
            }
            // The high byte keeps its sign through toInt while the low byte is masked, so the
            // timecode is signed 16-bit: 0xFF 0xFE gives -2. It is scaled to microseconds and
            // added to the cluster timecode.
            val data = scratch.data as ByteArray
            val high = data[0].toInt() shl 8
            val relativeTimecode = (data[1].toInt() and 0xff) or high
            val clusterTimecode = extractor.clusterTimecodeUs
            extractor.blockTimeUs = extractor.scaleTimecodeToUs(relativeTimecode.toLong()) + clusterTimecode
            val flagsByte = (scratch.data as ByteArray)[2]
            val isInvisible = if ((flagsByte.toInt() and 8) == 8) 1 else 0
            // The low flag bit is set for every sample when track.type is 2, or for id 163 when
            // the top flags bit 0x80 is set. Flag bit 8 maps to Int.MIN_VALUE in blockFlags.
            extractor.blockFlags =
                (if (track.type != 2 && (id != 163 || (flagsByte.toInt() and 0x80) != 128)) 0 else 1) or
                    (if (isInvisible != 0) Int.MIN_VALUE else 0)
            // Reaching state 2 means a later call skips the header and goes straight to sample
            // data.
            extractor.blockState = 2
            extractor.blockSampleIndex = 0
        }
        // Every sample of id 163 is written and committed, each at blockTimeUs plus index times
        // the default duration in microseconds. With 20,000,000 ns, sample 2 is 40,000 µs after
        // the block time. State then returns to 0.
        if (id == 163) {
            while (extractor.blockSampleIndex < extractor.blockSampleCount) {
                extractor.writeSampleData(input, track, extractor.blockSampleSizes[extractor.blockSampleIndex])
                extractor.commitSampleToOutput(
                    track,
                    extractor.blockTimeUs + extractor.blockSampleIndex * track.defaultSampleDurationNs / 1000
                )
                extractor.blockSampleIndex++
            }
            extractor.blockState = 0
            return
        }
        // For id 161 only the first sample is written; nothing is committed and blockState stays 2
        // here.
        extractor.writeSampleData(input, track, extractor.blockSampleSizes[0])
    }

    /**
     * target must be a MetricBuilder; the built instrument is cast to SdkCounter, so any other
     * result type throws.
     */
    fun buildRequest(): SdkCounter {
        return (target as MetricBuilder).build(MetricFactory(18)) as SdkCounter
    }

    @Suppress("UNCHECKED_CAST")
    fun notifyListeners(event: PlayerEvent) {
        for (listener in target as CopyOnWriteArrayList<HandlerListener>) {
            listener.handler.post(ChannelListUpdater(listener, 19, event))
        }
    }

    /**
     * Builds the ContentInfo and wraps it twice so callers get a ContentPayload rather than the
     * platform type.
     */
    override fun build(): ContentPayload {
        return ContentPayload(
            ContentInfoWrapper(
                (target as ContentInfo.Builder)
                    .build()
            )
        )
    }

    /**
     * Streams the response body into the downloader's file starting at startOffset, and
     * contentLength becomes the end position. Data goes out in 8192-byte writes, plus a final
     * partial one when the expected total arrives. For example startOffset 1000 with a 20000-byte
     * body gives contentLength 21000, with writes at 1000, 9192 and 17384. A failed write only
     * clears successful and the loop continues.
     */
    override fun onResponse(call: NetCall, response: Vok?) {
        if (response != null) {
            val downloader = target as ChunkDownloader
            var inputStream: InputStream? = null
            var body: Zp? = null
            try {
                downloader.successful = response.isSuccessful()
                if (!downloader.successful) {
                    downloader.successful = false
                    downloader.contentLength = -1L
                } else {
                    body = response.body()
                    if (downloader.successful && body != null) {
                        downloader.contentLength = body.contentLength() + downloader.startOffset
                        inputStream = body.byteStream()
                    }
                    if (inputStream != null) {
                        val buf = ByteArray(8192)
                        var writePosition = downloader.startOffset
                        var buffered = 0
                        var totalRead = 0L
                        while (true) {
                            val read = inputStream.read(buf, buffered, 8192 - buffered)
                            if (read == -1) {
                                break
                            }
                            buffered += read
                            totalRead += read.toLong()
                            // Writes a full buffer, or whatever is left once the whole range has arrived.
                            val shouldFlush = totalRead % 8192L == 0L ||
                                totalRead == downloader.contentLength - downloader.startOffset
                            downloader.progress.Ahs()
                            downloader.progress.vW()
                            if (shouldFlush) {
                                synchronized(downloader.lock) {
                                    val file = downloader.randomAccessFile
                                    val position = writePosition.toInt()
                                    downloader.progress.Ahs()
                                    try {
                                        file.seek(position.toLong())
                                        file.write(buf, 0, buffered)
                                    } catch (e: Throwable) {
                                        downloader.successful = false
                                    }
                                    writePosition += buffered.toLong()
                                    buffered = 0
                                }
                            }
                        }
                        downloader.progress.vW()
                    }
                }
            } catch (e: Throwable) {
                downloader.successful = false
                downloader.contentLength = -1L
            } finally {
                try {
                    inputStream?.close()
                    body?.close()
                    response.close()
                    // The download completes only if nothing failed and the cache file's length
                    // equals contentLength. Errors while closing or completing are swallowed.
                    if (downloader.successful && downloader.cacheFile.length() == downloader.contentLength) {
                        ChunkDownloader.complete(downloader)
                    }
                } catch (e: Throwable) {
                }
            }
            return
        }
        (target as ChunkDownloader).successful = false
        (target as ChunkDownloader).contentLength = -1L
    }

    // Kind 11: the video view's mux notifier; target is the VideoView.
    override fun onPrepared() {
        (target as VideoView).previewImageView.visibility = View.GONE
    }

    /**
     * Like onPrepared, target must be the VideoView; stopPlayback is called with false.
     */
    override fun onPlaybackEnded() {
        (target as VideoView).stopPlayback(false)
    }
}
