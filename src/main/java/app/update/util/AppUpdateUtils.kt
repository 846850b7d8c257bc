/*
 * Checks for newer app versions and opens a store page, alongside general static helpers for
 * bytes, index checks, headers, files, zip records and theme attributes. fetchLatestVersionInfo
 * gets an address from getStoreUrl, then either scans the fetched page line by line for a version
 * marker or passes the address to fetchVersionFromHtml, which detects the page charset, parses the
 * HTML and reads one element's text. fetchUpdateInfo instead reads an XML or JSON update
 * description. openStore builds its intent through getStoreIntent and can fall back to a plain
 * view intent. readAllBytes relies on combineBuffers, resolveMotionEasing on isFunctionCall and
 * parseControlPoint, and copyRawResourceToFile on copyStreamToFile and closeQuietly.
 */
package app.update.util

import ai.UninitializedValue
import ai.UnsafeLazyImpl
import android.animation.TimeInterpolator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewParent
import android.view.animation.AnimationUtils
import android.view.animation.PathInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import com.google.android.gms.internal.ads.l4_2
import com.google.android.gms.internal.measurement.z0_2
import com.google.android.gms.measurement.internal.zzae
import com.dranoto.MainActivity
import gk.ParseErrorList
import j9.w_2
import t0.y0_2
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.io.StringReader
import java.net.ConnectException
import java.net.MalformedURLException
import java.net.URI
import java.net.URL
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import java.util.regex.Pattern
import java.util.zip.ZipException
import javax.xml.parsers.ParserConfigurationException
import javax.xml.parsers.SAXParser
import javax.xml.parsers.SAXParserFactory
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.jsoup.UncheckedIOException
import org.jsoup.helper.Validate
import org.jsoup.internal.ConstrainableInputStream
import org.jsoup.nodes.Document
import org.jsoup.nodes.Node
import org.jsoup.nodes.XmlDeclaration
import org.jsoup.select.Collector
import org.jsoup.select.NodeVisitor
import org.jsoup.select.QueryParser
import org.xml.sax.SAXException

/**
 * Abstract base whose subclasses must supply measureValue, applyBounds and applyProgress; the two
 * interface overrides have empty bodies, and every shared helper lives in the companion object as
 * a static method.
 */
abstract class AppUpdateUtils : y0_2 {

    abstract fun measureValue(`view`: w_2): Float
    abstract fun applyBounds(`view`: j9.v_2, endValue: Float, startValue: Float)
    abstract fun applyProgress(`view`: w_2, progress: Float)
    override fun a() {}
    override fun b() {}

    companion object {

        @JvmField
        var measurementData: zzae? = null

        /**
         * When UnboxedEnums.same matches provider with 1, the intent views the market-scheme
         * details page for this app's own package name and ignores url. Any other provider views
         * url exactly as given. openStore relies on this split to decide which intent may need a
         * fallback.
         */
        @JvmStatic
        fun getStoreIntent(activity: MainActivity, provider: Int, url: URL): Intent {
            if (y.UnboxedEnums.same(provider, 1)) {
                return Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + activity.packageName)
                )
            }
            return Intent("android.intent.action.VIEW", Uri.parse(url.toString()))
        }

        /**
         * True only when the string is prefix followed directly by an opening parenthesis and ends
         * with a closing one. With prefix "path", "path(M0,0 L1,1)" and "path()" match, but "path
         * (x)" and "path(x" do not. resolveMotionEasing uses it to tell its two string formats
         * apart.
         */
        @JvmStatic
        fun String.isFunctionCall(prefix: String) = startsWith("$prefix(") && endsWith(")")

        /**
         * Checks every frame in order and returns true at the first class name with the checked
         * package prefix. An empty array returns false.
         */
        @JvmStatic
        fun isOneSignalStackTrace(elements: Array<StackTraceElement>): Boolean {
            for (element in elements) {
                val className = element.className
                if (className.startsWith("com.onesignal")) {
                    return true
                }
            }
            return false
        }

        // Lazy holder that is not synchronized; the value starts out uninitialized
        @JvmStatic
        fun unsafeLazy(initializer: () -> Any?): Lazy<Any?> {
            val lazy = UnsafeLazyImpl()
            lazy.initializer = initializer
            lazy.value = UninitializedValue.INSTANCE
            return lazy
        }

        /**
         * Delegates to Collections.singletonList, so the result is a fixed-size list of exactly
         * one element, and that element may be null.
         */
        @JvmStatic
        fun singletonListOf(element: Any?): List<Any?> {
            return Collections.singletonList(element)
        }

        /**
         * Maps the whole content behind uri into memory, read-only. Returns null when the resolver
         * gives no descriptor or any IOException occurs, including a missing file. The buffer
         * stays usable after the channel and descriptor close, because a mapping does not depend
         * on the channel that created it.
         */
        @JvmStatic
        fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
            try {
                // Both the descriptor and the stream are closed when the blocks end
                context.getContentResolver().openFileDescriptor(uri, "r", null).use { pfd ->
                    if (pfd == null) return null

                    FileInputStream(pfd.getFileDescriptor()).use { fis ->
                        val fc = fis.getChannel()

                        // Map the whole file read-only, starting at 0
                        return fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size())
                    }
                }
            } catch (e: IOException) {
                return null
            }
        }

        /**
         * Validates alternating header names and values before building Headers. The count must be
         * even, no entry may be null, and every entry is trimmed before the name and value checks.
         * For example, ("Accept", " gzip ") yields Accept: gzip, while ("Accept") alone fails the
         * even-count check.
         */
        @JvmStatic
        fun headersOf(vararg namesAndValues: String?): Headers {
            // The spread creates a new array, so trimming below never writes into the caller's
            // array.
            val inputNamesAndValues = arrayOf(*namesAndValues)
            if (inputNamesAndValues.size % 2 != 0) {
                throw IllegalArgumentException("Expected alternating header names and values")
            }
            val trimmed = inputNamesAndValues.copyOf()
            for (index in trimmed.indices) {
                if (trimmed[index] == null) {
                    throw IllegalArgumentException("Headers cannot be null")
                }
                trimmed[index] = inputNamesAndValues[index]!!.trim()
            }
            // Names sit at even positions, each followed by its value
            for (index in 0 until trimmed.size step 2) {
                val name = trimmed[index]
                val value = trimmed[index + 1]
                d3.HeaderChecks.checkName(name)
                d3.HeaderChecks.checkValue(value, name)
            }
            // requireNoNulls only narrows the static type here, because the trimming loop has
            // already rejected any null.
            return Headers.headersOf(*trimmed.requireNoNulls())
        }

        @JvmStatic
        fun checkHintParent(info: EditorInfo, connection: InputConnection?, view: TextView) {
            // Acts only when a connection exists and the editor info has no hint text yet. The
            // walk then stops at the first ancestor that is not a View, such as the view root.
            if (connection != null && info.hintText == null) {
                // Walks up the parent chain without taking anything from it
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        /**
         * A null value leaves the map untouched, so an existing entry under key keeps its old
         * value instead of being removed or overwritten.
         */
        @JvmStatic
        fun putIfNotNull(map: LinkedHashMap<String, String>, key: String, value: String?) {
            if (value != null) {
                map[key] = value
            }
        }

        /**
         * Returns the resolved data only when the attribute resolves to a decimal integer. A null
         * result or any other type, such as a dimension or a boolean, gives defaultValue.
         */
        @JvmStatic
        fun resolveInteger(context: Context, attribute: Int, defaultValue: Int): Int {
            val value = android.support.v4.media.session.a_2.resolve(context, attribute)
            if (value != null && value.type == TypedValue.TYPE_INT_DEC) {
                return value.data
            }
            return defaultValue
        }

        /**
         * Turns a theme attribute into an interpolator. An unresolved attribute returns fallback,
         * and a resolved non-string value throws IllegalArgumentException. A string in
         * cubic-bezier(...) or path(...) form becomes a PathInterpolator. Any other string is
         * loaded as an interpolator resource through the resolved resourceId.
         */
        @JvmStatic
        fun resolveMotionEasing(context: Context, attribute: Int, fallback: TimeInterpolator): TimeInterpolator {
            // 1. Resolve the attribute value
            val value = TypedValue()
            val resolved = context.theme.resolveAttribute(attribute, value, true)

            // If the attribute is missing, return the fallback
            if (!resolved) return fallback

            // 2. Ensure the attribute is explicitly a String type (TYPE_STRING == 3)
            require(value.type == TypedValue.TYPE_STRING) { "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes." }

            // 3. Read the String value
            val motionEasingType = value.string.toString()

            // Neither format: the attribute points to an interpolator resource
            if (!motionEasingType.isFunctionCall("cubic-bezier") && !motionEasingType.isFunctionCall("path")) {
                return AnimationUtils.loadInterpolator(context, value.resourceId)
            }

            val interpolator = when {
                // Handle cubic-bezier(...) values
                motionEasingType.isFunctionCall("cubic-bezier") -> {
                    // Offset 13 is the length of "cubic-bezier(" and the last character is the
                    // closing parenthesis. So "cubic-bezier(0.4,0,0.2,1)" yields "0.4,0,0.2,1",
                    // which splits into four points passed as x1, y1, x2, y2.
                    val controlPoints = Pattern.compile(",")
                        .split(motionEasingType.substring(13, motionEasingType.length - 1))

                    // Validate the array length (String values should have only 4 control points)
                    require(controlPoints.size == 4) {
                        "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ${controlPoints.size}"
                    }

                    PathInterpolator(
                        parseControlPoint(0, controlPoints),
                        parseControlPoint(1, controlPoints),
                        parseControlPoint(2, controlPoints),
                        parseControlPoint(3, controlPoints)
                    )
                }
                // Handle path(...) values
                motionEasingType.isFunctionCall("path") -> {
                    // Strip the "path(" prefix and ")" suffix
                    val pathDataString = motionEasingType.substring(5, motionEasingType.length - 1)

                    // Offset 5 is the length of "path(", so "path(M0,0 L1,1)" passes "M0,0 L1,1"
                    // to the parser. PathInterpolator throws IllegalArgumentException for a path
                    // that does not start at 0,0 and end at 1,1.
                    PathInterpolator(df.PathParser.createPathFromPathData(pathDataString))
                }
                // Invalid format detected
                else -> throw IllegalArgumentException("Invalid motion easing type: $motionEasingType")
            }

            return interpolator
        }

        /**
         * Reads input to its end into a queue of growing buffers, then joins them once through
         * combineBuffers. The total is capped at 2147483639 bytes, eight below Int.MAX_VALUE.
         * Input longer than that raises OutOfMemoryError rather than overflowing the int length.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(input: l4_2): ByteArray {
            val buffers = ArrayDeque<ByteArray>(20)
            // highestOneBit(0) is 0, so the first buffer always has 128 bytes. Under the growth
            // rule below, the sizes run 128, 512, 2048, 8192 and 16384, then keep doubling.
            var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            var totalRead = 0
            while (totalRead < 2147483639) {
                val size = Math.min(bufferSize, 2147483639 - totalRead)
                val buffer = ByteArray(size)
                // Each buffer is queued before it is filled, so a partly filled last buffer is
                // still in the queue when the input ends.
                buffers.add(buffer)
                var offset = 0
                while (offset < size) {
                    val read = input.read(buffer, offset, size - offset)
                    if (read == -1) {
                        // Example: a 200-byte input fills the 128-byte buffer, then puts 72 bytes
                        // into the 512-byte one before -1, and combineBuffers keeps exactly those
                        // 200 bytes. An empty input returns on the first read with totalRead 0,
                        // giving an empty array.
                        return combineBuffers(buffers, totalRead)
                    }
                    offset += read
                    totalRead += read
                }
                // Grow the next buffer, saturating at the int range
                val grown = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
                if (grown > 2147483647L) {
                    bufferSize = Int.MAX_VALUE
                } else if (grown < -2147483648L) {
                    bufferSize = Int.MIN_VALUE
                } else {
                    bufferSize = grown.toInt()
                }
            }
            // Reached only when exactly the cap has been read, so one more byte means the data
            // cannot fit into a single array.
            if (input.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            return combineBuffers(buffers, 2147483639)
        }

        // Depth-first walk: head is called on entering a node, tail on leaving it
        @JvmStatic
        fun traverse(visitor: NodeVisitor, root: Node) {
            var node: Node? = root
            var depth = 0
            while (node != null) {
                visitor.head(node, depth)
                // Descending before moving sideways visits every node's children before its later
                // siblings, without recursion, so deep trees cannot exhaust the call stack.
                if (node.childNodeSize() > 0) {
                    node = node.childNodes()[0]
                    depth++
                    continue
                }
                // Example: for root R with children A and B, the calls are head R 0, head A 1,
                // tail A 1, head B 1, tail B 1, tail R 0. The climb stops once depth is 0, and the
                // final tail is then paired with R.
                var current: Node = node
                // The condition depth > 0 keeps the climb from leaving root. Siblings of root are
                // never visited, even though root may have some.
                while (current.nextSibling() == null && depth > 0) {
                    visitor.tail(current, depth)
                    current = current.parent()!!
                    depth--
                }
                visitor.tail(current, depth)
                // Reaching root here means its whole subtree is done. A root without children gets
                // exactly one head and one tail.
                if (current === root) {
                    break
                }
                node = current.nextSibling()
            }
        }

        // Number of bytes the value takes as a base-128 varint
        @JvmStatic
        fun varIntSize(value: Int): Int {
            // Each step allows seven more low bits. For example, 300 has bits above the low seven
            // but none above the low fourteen, so it takes 2 bytes. Any negative int has its top
            // bits set and takes 5.
            if ((value and 0x7f.inv()) == 0) {
                return 1
            }
            if ((value and 0x3fff.inv()) == 0) {
                return 2
            }
            if ((value and 0x1fffff.inv()) == 0) {
                return 3
            }
            if ((value and 0xf0000000.toInt()) == 0) {
                return 4
            }
            return 5
        }

        // Number of bytes the value takes as a base-128 varint
        @JvmStatic
        fun varLongSize(value: Long): Int {
            // Uses the same seven-bits-per-byte steps across 64 bits. 2 to the 35th needs 6 bytes,
            // and any value with the sign bit set needs all 10.
            if ((value and 0x7fL.inv()) == 0L) {
                return 1
            }
            if ((value and 0x3fffL.inv()) == 0L) {
                return 2
            }
            if ((value and 0x1fffffL.inv()) == 0L) {
                return 3
            }
            if ((value and 0xfffffffL.inv()) == 0L) {
                return 4
            }
            if ((value and 0x7ffffffffL.inv()) == 0L) {
                return 5
            }
            if ((value and 0x3ffffffffffL.inv()) == 0L) {
                return 6
            }
            if ((value and 0x1ffffffffffffL.inv()) == 0L) {
                return 7
            }
            if ((value and 0xffffffffffffffL.inv()) == 0L) {
                return 8
            }
            if ((value and Long.MIN_VALUE) == 0L) {
                return 9
            }
            return 10
        }

        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(builder: StringBuilder, element: Any?, transform: ((Any?) -> Any?)?) {
            // A transform wins over every other rule. Its result must be a CharSequence or null,
            // or the cast throws ClassCastException.
            if (transform != null) {
                builder.append(transform.invoke(element) as CharSequence?)
                return
            }
            // Null and CharSequence values go straight to the builder, where null is written as
            // the text "null". A Char is appended as a character, and anything else goes through
            // toString.
            if (element == null || element is CharSequence) {
                builder.append(element as CharSequence?)
                return
            }
            if (element is Char) {
                builder.append(element)
                return
            }
            builder.append(element.toString())
        }

        /**
         * Builds the message for a position outside its range. A negative index is reported as
         * negative whatever size is. A non-negative index is reported as greater than size, unless
         * size itself is negative, which throws IllegalArgumentException instead.
         */
        @JvmStatic
        fun badPositionIndex(index: Int, size: Int, description: String): String {
            if (index < 0) {
                return a.a_2.F("%s (%s) must not be negative", description, index)
            }
            if (size < 0) {
                throw IllegalArgumentException(StringBuilder(26).append("negative size: ").append(size).toString())
            }
            return a.a_2.F("%s (%s) must not be greater than size (%s)", description, index, size)
        }

        /**
         * Requires a still-mutable builder, then marks it read-only. An empty builder is exchanged
         * for the shared EMPTY instance, so callers receive the builder itself only when it has
         * elements.
         */
        @JvmStatic
        fun finishBuilding(builder: ci.ListBuilder): ci.ListBuilder {
            builder.checkIsMutable()
            builder.isReadOnly = true
            if (builder.length > 0) {
                return builder
            }
            return ci.ListBuilder.EMPTY
        }

        /**
         * Accepts 0 <= index < size. Index 5 with size 5 fails with the less-than-size message,
         * and index -1 fails with the negative message. A negative size throws
         * IllegalArgumentException only when index is non-negative.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    val sizeMessage = StringBuilder(26).append("negative size: ").append(size).toString()
                    throw IllegalArgumentException(sizeMessage)
                }
                message = a.a_2.F("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = a.a_2.F("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        /**
         * Unlike checkElementIndex, index equal to size passes, since a position may sit just past
         * the last element. The message comes from badPositionIndex.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
            }
        }

        /**
         * Valid when 0 <= start <= end <= size. The message names the first problem found: start
         * outside 0..size, then end outside it, then end before start. Start 3, end 2, size 5
         * reaches the last case.
         */
        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                val message = if (start >= 0 && start <= size) {
                    if (end >= 0 && end <= size) {
                        a.a_2.F("end index (%s) must not be less than start index (%s)", end, start)
                    } else {
                        badPositionIndex(end, size, "end index")
                    }
                } else {
                    badPositionIndex(start, size, "start index")
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        /**
         * With no pending cause, an exception from close propagates normally. With a cause, a
         * failing close is attached to that cause through addSuppressed, so the original failure
         * is not replaced. A null closeable does nothing.
         */
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                } catch (e: Throwable) {
                    tj.Exceptions.addSuppressed(cause, e)
                }
            }
        }

        /**
         * Only IOException is swallowed; any other exception from close still propagates. A null
         * receiver is a no-op.
         */
        @JvmStatic
        fun Closeable?.closeQuietly() {
            if (this != null) {
                try {
                    close()
                } catch (e: IOException) {
                }
            }
        }

        /**
         * Joins queued buffers, in order, into one array of totalLength bytes, removing from the
         * queue each buffer it uses. When the first buffer already holds exactly totalLength
         * bytes, it is returned as is without copying.
         */
        @JvmStatic
        fun combineBuffers(buffers: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
            if (buffers.isEmpty()) {
                return ByteArray(0)
            }
            val first = buffers.remove()
            if (first.size == totalLength) {
                return first
            }
            var remaining = totalLength - first.size
            // copyOf pads or truncates to totalLength. When totalLength is smaller than the first
            // buffer, remaining is negative, the loop is skipped, and the truncated copy is the
            // result.
            val result = first.copyOf(totalLength)
            while (remaining > 0) {
                val next = buffers.remove()
                val count = Math.min(remaining, next.size)
                // totalLength - remaining equals the number of bytes placed so far, which is the
                // write position for the next buffer.
                System.arraycopy(next, 0, result, totalLength - remaining, count)
                remaining -= count
            }
            return result
        }

        @JvmStatic
        fun convertDurationUnit(value: Long, sourceUnit: xi.c_2, targetUnit: xi.c_2): Long {
            return targetUnit.a.convert(value, sourceUnit.a)
        }

        /**
         * The resource stream is closed in finally whether copyStreamToFile returns or throws, and
         * errors from that close are ignored.
         */
        @JvmStatic
        fun copyRawResourceToFile(outFile: File, resources: Resources, resourceId: Int): Boolean {
            val inputStream = resources.openRawResource(resourceId)
            try {
                return copyStreamToFile(outFile, inputStream)
            } finally {
                inputStream.closeQuietly()
            }
        }

        /**
         * Copies inputStream into outFile in 1024-byte chunks. Returns false and logs on
         * IOException, and true once end of input is reached. The caller keeps ownership of
         * inputStream, which is not closed here; only the output stream is.
         */
        @JvmStatic
        fun copyStreamToFile(outFile: File, inputStream: InputStream): Boolean {
            // Disk writes are allowed on this thread only for the duration of the copy. The
            // earlier thread policy is restored in finally even when the copy fails.
            val oldPolicy = StrictMode.allowThreadDiskWrites()
            var outputStream: FileOutputStream? = null
            return try {
                // append is false, so any previous content of outFile is replaced instead of
                // extended.
                outputStream = FileOutputStream(outFile, false)
                val buffer = ByteArray(1024)
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                true
            } catch (e: IOException) {
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: ${e.message}")
                false
            } finally {
                outputStream.closeQuietly()
                StrictMode.setThreadPolicy(oldPolicy)
            }
        }

        @JvmStatic
        fun encodeUrl(url: URL): URL {
            return try {
                val encoded = url.toExternalForm().replace(" ", "%20")
                val uri = URI(encoded)
                URL(uri.toASCIIString())
            } catch (e: Exception) {
                url
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun RandomAccessFile.findZipEndOfCentralDirectoryRecord(): ak.f_2 {
            /*
             * Scan back, looking for the End Of Central Directory field. If the zip file doesn't
             * have an overall comment (unrelated to any per-entry comments), we'll hit the EOCD
             * on the first try.
             */
            val scanOffset = length() - 22
            var offset = scanOffset

            if (scanOffset < 0) {
                throw ZipException("File too short to be a zip file: ${length()}")
            }

            // The search goes back at most 65536 bytes, because a zip comment length is a 16-bit
            // field. A 100-byte file without a comment matches at offset 78 on the first read.
            val stopOffset: Long = maxOf(scanOffset - 65536, 0L)

            val ENDSIG = 101010256
            // readInt is big-endian while zip fields are little-endian, so the expected signature
            // is byte-reversed once and compared against raw reads.
            val endSig = Integer.reverseBytes(ENDSIG)
            while (true) {
                seek(offset)
                if (readInt() == endSig) {
                    break
                }

                // Stepping back one byte at a time finds the signature at any alignment inside the
                // comment area.
                offset--
                if (offset < stopOffset) {
                    throw ZipException("End Of Central Directory signature not found")
                }
            }

            // The signature has already been read.

            // Pull out the information we need.
            skipBytes(2) // Skip diskNumber
            skipBytes(2) // Skip diskWithCentralDir
            skipBytes(2) // Skip numEntries
            skipBytes(2)    // Skip totalNumEntries

            // Both fields are little-endian unsigned 32-bit values. Reversing corrects the byte
            // order, and the mask stops values above Int.MAX_VALUE from turning negative in the
            // Long.
            val centralDirSize: Long = Integer.reverseBytes(readInt()).toLong() and 0xffffffffL
            val centralDirOffset: Long = Integer.reverseBytes(readInt()).toLong() and 0xffffffffL

            // Only the central directory size and offset are carried onto the returned record; the
            // skipped counts are not kept.
            val record = ak.f_2()
            record.b = centralDirSize
            record.a = centralDirOffset
            return record
        }

        /**
         * Fetches an HTML page with a 30 second timeout, a 1 MB body limit and redirects followed.
         * It works out the charset from the response, a byte order mark or the page's own
         * declarations, parses the page, and returns the text of one selected element.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun fetchVersionFromHtml(url: String): String? {
            var target = url
            val request = dk.Request()
            request.parserDefined = false
            request.validateTlsCertificates = true
            var charsetName = "UTF-8"
            request.postDataCharset = "UTF-8"
            request.timeoutMilliseconds = 30000 // 30 sec connection timeout in ms
            request.maxBodySizeBytes = 1048576 // 1MB response size limit
            request.followRedirects = true
            request.data = ArrayList()
            request.method = 1
            request.header("Accept-Encoding", "gzip")
            request.header(
                "User-Agent",
                "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_11_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/53.0.2785.143 Safari/537.36"
            )
            val treeBuilder = gk.HtmlTreeBuilder()
            treeBuilder.specificScopeTarget = arrayOfNulls<String>(1)
            request.parser = a2.Parser(treeBuilder)
            val response = dk.Response()
            response.executed = false
            response.inputStreamRead = false
            response.numRedirects = 0
            Validate.notNull(url, "Must supply a valid URL")
            // A URL that encodeUrl cannot rework falls back to the raw string. Only a string that
            // URL itself rejects becomes IllegalArgumentException.
            try {
                target = encodeUrl(URL(url)).toExternalForm()
            } catch (e: Exception) {
            }
            try {
                request.url = URL(target)
            } catch (e: MalformedURLException) {
                throw IllegalArgumentException("Malformed URL: $url", e)
            }
            request.timeoutMilliseconds = 30000
            Validate.notNull("User-Agent", "Header name must not be empty")
            // The User-Agent set earlier is removed and replaced, so only this second value is
            // sent.
            request.removeHeader("User-Agent")
            request.header("User-Agent", "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
            z0_2.notNull(1, "Method must not be null")
            request.method = 1
            val executed = dk.Response.execute(request, null)
            if (!executed.executed) {
                throw IllegalArgumentException("Request must be executed (with .execute(), .get(), or .post() before parsing response")
            }
            // When the body was already buffered, the stream is rebuilt over those bytes so
            // parsing starts from the first byte.
            if (executed.byteData != null) {
                val bytes = executed.byteData.array()
                executed.bodyStream = ByteArrayInputStream(bytes)
                executed.inputStreamRead = false
            }
            if (executed.inputStreamRead) {
                throw IllegalArgumentException("Input stream already read and parsed, cannot re-read.")
            }
            val input = executed.bodyStream
            var charset: String? = executed.charset
            val baseUri = executed.url.toExternalForm()
            val parser = executed.request.parser
            var document: Document?
            if (input != null) {
                val bodyStream: ConstrainableInputStream = if (input is ConstrainableInputStream) {
                    input
                } else {
                    ConstrainableInputStream.wrap(input, 8192, 0)
                }
                // The mark covers 32768 bytes, more than the 5119-byte peek plus the one-byte end
                // check, so reset can always return to the start.
                bodyStream.mark(32768)
                // Peek at the first bytes to detect a byte order mark or a declared charset
                var remaining = 5119
                val chunk = ByteArray(5119)
                val collected = ByteArrayOutputStream(5119)
                while (true) {
                    val read = bodyStream.read(chunk)
                    if (read == -1) {
                        break
                    }
                    // Once a read reaches the remaining budget, only that many bytes are kept. For
                    // example, reads of 4096 then 1904 bytes collect 4096 then 1023, which is 5119
                    // in total.
                    if (read >= remaining) {
                        collected.write(chunk, 0, remaining)
                        break
                    }
                    remaining -= read
                    collected.write(chunk, 0, read)
                }
                val firstBytes = ByteBuffer.wrap(collected.toByteArray())
                // fullyRead is true only when the whole body fit inside the peek, which decides
                // below whether the trial parse can be reused.
                val fullyRead = bodyStream.read() == -1
                bodyStream.reset()
                firstBytes.mark()
                val bom = ByteArray(4)
                // Bodies shorter than four bytes leave bom as all zeros, which matches none of the
                // marks below.
                if (firstBytes.remaining() >= 4) {
                    firstBytes.get(bom)
                    firstBytes.rewind()
                }
                val first = bom[0].toInt()
                // Compares the first bytes against the byte order marks of the charsets named in
                // each branch. Only the last branch sets the offset flag, which later skips one
                // decoded character.
                val bomCharset: b2.BomCharset? =
                    if (first == 0 && bom[1].toInt() == 0 && bom[2].toInt() == -2 && bom[3].toInt() == -1
                        || first == -1 && bom[1].toInt() == -2 && bom[2].toInt() == 0 && bom[3].toInt() == 0
                    ) {
                        b2.BomCharset("UTF-32", false)
                    } else if (first == -2 && bom[1].toInt() == -1 || first == -1 && bom[1].toInt() == -2) {
                        b2.BomCharset("UTF-16", false)
                    } else if (first == -17 && bom[1].toInt() == -69 && bom[2].toInt() == -65) {
                        b2.BomCharset("UTF-8", true)
                    } else {
                        null
                    }
                if (bomCharset != null) {
                    charset = bomCharset.charset
                }
                // Runs when neither the response nor a mark gave a charset. The peeked bytes are
                // parsed as UTF-8 only to find a declaration, taking a http-equiv content type
                // first, then a charset attribute, then an xml declaration's encoding.
                if (charset == null) {
                    val text = Charset.forName("UTF-8").decode(firstBytes).toString()
                    parser.errors = ParseErrorList(0, 0)
                    document = parser.treeBuilder.parse(StringReader(text), baseUri, parser.errors, parser.settings)
                    Validate.notEmpty("meta[http-equiv=content-type], meta[charset]")
                    val metaQuery = QueryParser.parse("meta[http-equiv=content-type], meta[charset]")
                    Validate.notNull(metaQuery)
                    val metaElements = Collector.collect(metaQuery, document)
                    var found: String? = null
                    for (index in 0 until metaElements.size) {
                        val meta = metaElements[index]
                        if (meta.hasAttr("http-equiv")) {
                            found = dk.DataUtil.getCharsetFromContentType(meta.attr("content"))
                        }
                        if (found == null && meta.hasAttr("charset")) {
                            found = meta.attr("charset")
                        }
                        if (found != null) {
                            break
                        }
                    }
                    if (found == null && document.childNodeSize() > 0 && document.childNodes()[0] is XmlDeclaration) {
                        val declaration = document.childNodes()[0] as XmlDeclaration
                        if (declaration.name() == "xml") {
                            found = declaration.attr("encoding")
                        }
                    }
                    val detected = dk.DataUtil.validateCharset(found)
                    // The trial document is kept only when no charset was declared or UTF-8 was
                    // declared, and the peek held the whole body. Otherwise it is dropped and the
                    // full stream is parsed again.
                    if (detected == null || detected.equals("UTF-8", ignoreCase = true)) {
                        if (!fullyRead) {
                            document = null
                        }
                    } else {
                        // Surrounding control characters and spaces are trimmed and all quotes are
                        // removed, so a declared 'ISO-8859-1' becomes ISO-8859-1.
                        charset = detected.trim { it <= ' ' }.replace(Regex("[\"']"), "")
                        document = null
                    }
                } else {
                    Validate.notNull(
                        charset,
                        "Must set charset arg to character set of file to parse. Set to null to attempt to detect from HTML"
                    )
                    document = null
                }
                if (document == null) {
                    // charsetName stays UTF-8 when no charset was found anywhere.
                    if (charset != null) {
                        charsetName = charset
                    }
                    val reader = BufferedReader(InputStreamReader(bodyStream, charsetName), 32768)
                    // For the mark flagged with the offset, one decoded character is skipped so
                    // the mark never reaches the parser.
                    if (bomCharset != null && bomCharset.offset) {
                        reader.skip(1L)
                    }
                    val parsedDocument: Document
                    try {
                        val errors = ParseErrorList(0, 0)
                        parser.errors = errors
                        parsedDocument = parser.treeBuilder.parse(reader, baseUri, errors, parser.settings)
                    } catch (e: UncheckedIOException) {
                        // An I/O failure wrapped inside the parser is unwrapped and rethrown as
                        // the original IOException.
                        throw e.cause as IOException
                    }
                    val outputSettings = parsedDocument.outputSettings()
                    outputSettings.charset(Charset.forName(charsetName))
                    document = parsedDocument
                }
                bodyStream.close()
            } else {
                document = Document(baseUri)
            }
            // Records the charset actually used and marks the body consumed. The stream is then
            // closed and cleared, so a second parse fails instead of reading an exhausted stream.
            executed.charset = document.outputSettings().charset().name()
            executed.inputStreamRead = true
            val body = executed.bodyStream
            if (body != null) {
                try {
                    body.close()
                } catch (e: IOException) {
                } finally {
                    executed.bodyStream = null
                }
            }
            Validate.notEmpty(".hAyfc .htlgb")
            val query = QueryParser.parse(".hAyfc .htlgb")
            Validate.notNull(query)
            // The result is the text of the eighth element matching ".hAyfc .htlgb". With fewer
            // than eight matches, the list index throws IndexOutOfBoundsException.
            return Collector.collect(query, document)[7].text()
        }

        @JvmStatic
        fun fetchUpdateInfo(provider: Int, endpoint: String): u4.Update? {
            var updateInfo: u4.Update? = null

            // Provider 5 reads an XML description with SAX; any other value reads JSON.
            if (provider == 5) {
                val url: URL
                try {
                    url = URL(endpoint)
                } catch (e: MalformedURLException) {
                    throw RuntimeException(e)
                }

                val spf: SAXParserFactory = SAXParserFactory.newInstance()
                var `is`: InputStream? = null
                try {
                    `is` = url.openConnection().getInputStream()
                    val sp: SAXParser = spf.newSAXParser()
                    val xmlHandler: t4.UpdateXmlHandler = t4.UpdateXmlHandler()
                    sp.parse(`is`, xmlHandler)
                    updateInfo = xmlHandler.update
                } catch (e: ParserConfigurationException) {
                    Log.e("AppUpdater", "The XML updater file is mal-formatted. AppUpdate can't check for updates.", e)
                } catch (e: SAXException) {
                    Log.e("AppUpdater", "The XML updater file is mal-formatted. AppUpdate can't check for updates.", e)
                } catch (e: FileNotFoundException) {
                    Log.e("AppUpdater", "The XML updater file is invalid or is down. AppUpdate can't check for updates.")
                } catch (e: UnknownHostException) {
                    Log.e("AppUpdater", "The XML updater file is invalid or is down. AppUpdate can't check for updates.")
                } catch (e: ConnectException) {
                    Log.e("AppUpdater", "The XML updater file is invalid or is down. AppUpdate can't check for updates.")
                } catch (e: IOException) {
                    Log.e("AppUpdater", "I/O error. AppUpdate can't check for updates.", e)
                } catch (e: Exception) {
                    Log.e("AppUpdater", "The server is down or there isn't an active Internet connection.", e)
                } finally {
                    // The stream is closed whichever branch ran, and a failing close is only
                    // logged.
                    if (`is` != null) {
                        try {
                            `is`.close()
                        } catch (e: IOException) {
                            Log.e("AppUpdater", "Error closing input stream", e)
                        }
                    }
                }
            } else {
                val jSON = app.notification.MultiTypeHolder(18)
                try {
                    jSON.target = URL(endpoint)
                } catch (e: MalformedURLException) {
                    throw RuntimeException(e)
                }
                try {
                    val obj: JSONObject = jSON.fetchJsonObject()
                    val info = u4.Update()
                    // latestVersion and url are required, so a missing key throws JSONException
                    // and the method returns null. latestVersionCode falls back to 0, and
                    // releaseNotes stays unset when the array is absent.
                    info.latestVersion = obj.getString("latestVersion").trim { it <= ' ' }
                    info.latestVersionCode = obj.optInt("latestVersionCode")

                    val jsonReleaseNotes: JSONArray? = obj.optJSONArray("releaseNotes")
                    if (jsonReleaseNotes != null) {
                        val releaseNotes: StringBuilder = StringBuilder()
                        // Each note is trimmed and joined with the platform line separator, with
                        // none after the last. For example, ["Fix a", " Fix b "] gives "Fix a", a
                        // line break, then "Fix b".
                        for (i: Int in 0 until jsonReleaseNotes.length()) {
                            releaseNotes.append(jsonReleaseNotes.getString(i).trim { it <= ' ' })
                            if (i != jsonReleaseNotes.length() - 1) {
                                releaseNotes.append(System.getProperty("line.separator"))
                            }
                        }
                        info.releaseNotes = releaseNotes.toString()
                    }

                    info.urlToDownload = URL(obj.getString("url").trim { it <= ' ' })
                    updateInfo = info
                } catch (e: IOException) {
                    Log.e("AppUpdater", "The server is down or there isn't an active Internet connection.", e)
                } catch (e: JSONException) {
                    Log.e("AppUpdater", "The JSON updater file is mal-formatted. AppUpdate can't check for updates.")
                }
            }

            return updateInfo
        }

        /**
         * Chooses how to read the latest version from the ordinal of providerValue. Ordinal 0
         * parses the store page's HTML. Other ordinals fetch the page through OkHttp and extract
         * the version from lines holding a provider-specific marker.
         */
        @JvmStatic
        fun fetchLatestVersionInfo(context: Context, providerValue: Int): u4.Update {
            val provider: Int = y.UnboxedEnums.ordinal(providerValue)
            // Returned unchanged when fetching fails or no marker is found.
            var latestVersion: String? = "0.0.0.0"
            var string: String = ""
            if (provider != 0) {
                var foundVersion: Boolean = false

                val client = OkHttpClient()
                val url: URL = getStoreUrl(context, providerValue)
                val requestBuilder = Request.Builder()
                val address = url.toString()
                var body: ResponseBody? = null
                requestBuilder.url(address.toHttpUrl())
                val request = requestBuilder.build()

                try {
                    // Matching lines are concatenated with no separator, and the marker then
                    // anchors the extraction below. A null body throws here rather than being
                    // treated as an I/O error.
                    body = client.newCall(request).execute().body!!
                    val br: BufferedReader =
                        BufferedReader(InputStreamReader(body.byteStream(), "UTF-8"))

                    val result: StringBuilder = StringBuilder()
                    var line: String?
                    while ((br.readLine().also { line = it }) != null) {
                        when (y.UnboxedEnums.ordinal(providerValue)) {
                            1 -> {
                                if (line!!.contains("/tree/")) {
                                    result.append(line)
                                    foundVersion = true
                                }
                            }

                            2 -> {
                                if (line!!.contains("<strong>Version:</strong>")) {
                                    result.append(line)
                                    foundVersion = true
                                }
                            }

                            3 -> {
                                if (line!!.contains("<b>Version")) {
                                    result.append(line)
                                    foundVersion = true
                                }
                            }
                        }
                    }

                    if (result.isEmpty()) {
                        Log.e(
                            "AppUpdater",
                            "Cannot retrieve latest version. Is it configured properly?"
                        )
                    }
                    body.close()
                    string = result.toString()
                } catch (e: FileNotFoundException) {
                    Log.e("AppUpdater", "App wasn't found in the provided source. Is it published?")
                } catch (e: IOException) {
                } finally {
                    body?.close()
                }

                if (foundVersion) {
                    when (y.UnboxedEnums.ordinal(providerValue)) {
                        1 -> {
                            // Example: the line `<a href="/o/app/tree/v1.2.3">` gives the part
                            // `v1.2.3">`, which is cut at the quote to v1.2.3. Splitting on the
                            // first v with limit 2 leaves "1.2.3".
                            val parts: Array<String> = Pattern.compile("/tree/").split(string)
                            if (parts.size > 1) {
                                latestVersion =
                                    Pattern.compile("(\")").split(parts[1])[0].trim { it <= ' ' }
                                if (latestVersion!!.startsWith("v")) {
                                    latestVersion =
                                        Pattern.compile("(v)").split(latestVersion, 2)[1].trim { it <= ' ' }
                                }
                            }
                        }

                        // Takes the text after the marker up to the next "<". For example,
                        // "<strong>Version:</strong> 2.0</li>" gives " 2.0", which trims to "2.0".
                        2 -> latestVersion = Pattern.compile("(<)")
                            .split(Pattern.compile("<strong>Version:</strong>").split(string)[1])[0]
                            .trim { it <= ' ' }

                        3 -> latestVersion = Pattern.compile("(<)")
                            .split(Pattern.compile("<b>Version").split(string)[1])[0]
                            .trim { it <= ' ' }
                    }
                }
            } else {
                // Ordinal 0 always builds its result here with empty release notes, whether or not
                // the HTML lookup succeeded. Any exception from the lookup is logged and the
                // default version is kept.
                val storeUrl: URL = getStoreUrl(context, 1)
                try {
                    latestVersion = fetchVersionFromHtml(storeUrl.toString())
                    if (TextUtils.isEmpty(latestVersion)) {
                        Log.e(
                            "AppUpdater",
                            "Cannot retrieve latest version. Is it configured properly?"
                        )
                    }
                } catch (e: Exception) {
                    Log.e("AppUpdater", "App wasn't found in the provided source. Is it published?")
                }
                Log.e("Update", latestVersion.toString())
                val update = u4.Update()
                update.latestVersion = latestVersion
                update.urlToDownload = storeUrl
                update.releaseNotes = ""
                return update
            }

            // The scanning path sets no release notes on its result.
            val storeUrl: URL = getStoreUrl(context, providerValue)
            val update = u4.Update()
            update.latestVersion = latestVersion
            update.urlToDownload = storeUrl
            return update
        }

        /**
         * Throws NumberFormatException for text that is not a number, and IllegalArgumentException
         * for a value outside 0..1 inclusive. So 1.0 passes and 1.01 fails.
         */
        @JvmStatic
        fun parseControlPoint(index: Int, controlPoints: Array<String>): Float {
            val value = controlPoints[index].toFloat()

            if (value < 0.0f || value > 1.0f) {
                throw IllegalArgumentException(
                    "Motion easing control point value must be between 0 and 1; instead got: $value"
                )
            }

            return value
        }

        /**
         * Creates a new empty file in the cache directory. Names combine this process id and
         * thread id with an index from 0 to 99, so threads never compete for the same name.
         * Returns null when there is no cache directory or all hundred names already exist or
         * fail.
         */
        @JvmStatic
        fun createFontCacheFile(context: Context): File? {
            val cacheDir = context.getCacheDir() ?: return null
            val prefix = ".font${android.os.Process.myPid()}-${android.os.Process.myTid()}-"

            // Tries at most 100 names
            for (i in 0 until 100) {
                val file = File(cacheDir, prefix + i)
                try {
                    // createNewFile() atomically creates the file only if it doesn't exist
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (_: IOException) {
                    // Ignore the failure and continue with the next index
                }
            }
            return null
        }

        /**
         * Builds the store page address for provider's ordinal with this app's package name.
         */
        @JvmStatic
        fun getStoreUrl(context: Context, provider: Int): URL {
            val ordinal = y.UnboxedEnums.ordinal(provider)
            if (ordinal == 1) {
                // No store page address is built for this provider
                throw NullPointerException()
            }
            // Ordinals 2 and 3 each map to a fixed store address for the package. Every other
            // ordinal gets the default store address with the default locale's language appended,
            // for example "&hl=en" for English.
            val address = if (ordinal != 2) {
                if (ordinal != 3) {
                    "https://play.google.com/store/apps/details?id=" + context.packageName + "&hl=" +
                        Locale.getDefault().language
                } else {
                    "https://f-droid.org/repository/browse/?fdid=" + context.packageName
                }
            } else {
                "http://www.amazon.com/gp/mas/dl/android?p=" + context.packageName
            }
            // A malformed address is rethrown as an unchecked RuntimeException.
            try {
                return URL(address)
            } catch (e: MalformedURLException) {
                throw RuntimeException(e)
            }
        }

        /**
         * For the provider that getStoreIntent treats specially, a missing handler for the market
         * scheme falls back to viewing url directly. For every other provider, an
         * ActivityNotFoundException propagates to the caller.
         */
        @JvmStatic
        fun openStore(activity: MainActivity, provider: Int, url: URL) {
            val intent = getStoreIntent(activity, provider, url)
            if (y.UnboxedEnums.same(provider, 1)) {
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url.toString())))
                }
                return
            }
            activity.startActivity(intent)
        }
    }
}
