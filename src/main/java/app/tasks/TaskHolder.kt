/*
 * Holds four untyped slots whose meaning is set only by the method that reads them. Each method
 * casts primary, secondary, tertiary and quaternary to its own types, so an instance works only
 * with the methods whose casts match how it was filled. The jobs include getting or creating view
 * models under a lock, rendering, filling event builders, logging, choosing video tracks under a
 * pixel cap, cancelling an animation, checking permissions, and building components or workers.
 * holdIfInFlight, resendToNetwork and handleCachedResponse share one map in primary from cache key
 * to waiting requests, guarded by the instance's monitor. A key is first registered by
 * holdIfInFlight, then released by handleCachedResponse or passed on by resendToNetwork.
 */
package app.tasks

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.util.ArrayMap
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import cancel.OnCancelListener

import collection.LongKeyMap

import com.google.android.gms.ads.internal.client.zzr
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.internal.ads.AdUnitComponent
import com.google.android.gms.internal.ads.AdsComponent
import com.google.android.gms.internal.ads.ImmutableList
import com.google.android.gms.internal.ads.zzaae
import com.google.android.gms.internal.ads.zzaah
import com.google.android.gms.internal.ads.zzasj
import com.google.android.gms.internal.ads.zzaso
import com.google.android.gms.internal.ads.zzasx
import com.google.android.gms.internal.ads.zzatd
import com.google.android.gms.internal.ads.VideoTrackInfo
import com.google.android.gms.internal.ads.zzatj
import com.google.android.gms.internal.ads.zzbg
import com.google.android.gms.internal.ads.zzbhc
import com.google.android.gms.internal.ads.`zzbhj$zza`
import com.google.android.gms.internal.ads.`zzbhj$zza$zza`
import com.google.android.gms.internal.ads.`zzbhj$zza$zzb`
import com.google.android.gms.internal.ads.`zzbhj$zzar`
import com.google.android.gms.internal.ads.`zzbhj$zzm`
import com.google.android.gms.internal.ads.`zzbhj$zzm$zza`
import com.google.android.gms.internal.ads.`zzbhj$zzt`
import com.google.android.gms.internal.ads.`zzbhj$zzt$zza`
import com.google.android.gms.internal.ads.zzbje
import com.google.android.gms.internal.ads.zzckt
import com.google.android.gms.internal.ads.zzelj
import com.google.android.gms.internal.ads.zzeov
import com.google.android.gms.internal.ads.zzeqi
import com.google.android.gms.internal.ads.zzfhy
import com.google.android.gms.internal.ads.zzfjt
import com.google.android.gms.internal.ads.zzfk
import com.google.android.gms.internal.ads.zzfke
import com.google.android.gms.internal.ads.zzfkt
import com.google.android.gms.internal.ads.zzfny
import com.google.android.gms.internal.ads.zzgfw
import com.google.android.gms.internal.ads.zzgvw
import com.google.android.gms.internal.ads.zzhbf
import com.google.android.gms.internal.ads.zzimq

import extras.Extras
import extras.MutableExtras

import factory.ValueFactory

import fragment.AnimationEffect
import fragment.EffectOperation
import fragment.FragmentLogging

import guard.SyncGuard

import holder.InstanceHolder

import kotlin.jvm.internal.ClassReference

import lock.LockObject

import provider.ValueProvider

import registry.Registry

import worker.TaskWorker

import java.util.ArrayDeque
import java.util.concurrent.BlockingQueue
import java.util.concurrent.Executor

/**
 * The four slots are public and mutable. A slot holding the wrong type makes the reading method's
 * cast throw, and so does a null slot cast to a non-null type.
 */
class TaskHolder(
	@JvmField var primary: Any?,
	@JvmField var secondary: Any?,
	@JvmField var tertiary: Any?,
	@JvmField var quaternary: Any?
) : zzhbf, zzfhy, zzbhc, zzfny, zzgfw, zzaah, ValueFactory, zzbje, OnCancelListener {
	/**
	 * All slots start null, which is the state the permission methods expect before their first
	 * call.
	 */
	constructor() : this(null, null, null, null)

	/**
	 * Sets the slots for getViewModel: the store, the factory and the default extras, with a new
	 * LockObject in quaternary as the monitor that getViewModel synchronizes on.
	 */
	constructor(
		store: ViewModelStore, factory: ViewModelProvider.Factory?, defaultExtras: Extras
	) : this(
		store, factory, defaultExtras, LockObject(25)
	)

	/**
	 * The String goes first, so the slots are filled in rotated order: the last argument becomes
	 * primary, and the first three become secondary, tertiary, quaternary.
	 */
	constructor(secondary: Any?, tertiary: Any?, quaternary: Any?, primary: String) : this(primary, secondary, tertiary, quaternary)
	
	/**
	 * Code 13 fills the slots with three empty maps and a SparseArray. Any other code, such as the
	 * 0 used by getInstance, leaves the first three null and puts an empty ArrayDeque in
	 * quaternary.
	 */
	constructor(code: Int) : this(null, null, null, null) {
		when (code) {
			13 -> {
				primary = ArrayMap<Any, Any>(0)
				secondary = SparseArray<Any>()
				tertiary = LongKeyMap()
				quaternary = ArrayMap<Any, Any>(0)
			}
			else -> {
				primary = null
				secondary = null
				tertiary = null
				quaternary = ArrayDeque<Any>()
			}
		}
	}
	
	@Throws(zzeov::class, zzfkt::class)
	override fun apply(obj: Any?): Any? {
		val loader = primary as zzeqi
		val response = secondary as zzfke
		val config = tertiary as zzfjt
		val adapter = quaternary as zzelj
		// The argument is only cast, so it must be null or a Void; anything else throws before
		// rendering.
		val unused = obj as Void?
		return loader.renderer.render(response, config, adapter)
	}

	/**
	 * Lookup, creation and storing all run under the lock in quaternary, so two callers asking for
	 * the same key cannot both create a model.
	 */
	fun getViewModel(modelClass: ClassReference, key: String): ViewModel {
		return synchronized(quaternary as LockObject) {
			val store = primary as ViewModelStore
			val vm = store.map.get(key) as ViewModel?
			
			if (modelClass.isInstance(vm)) {
				if (secondary is ViewModelProvider.OnRequeryFactory) {
					vm!!
				}
				vm as ViewModel
			} else {
				// The new model gets the default extras from tertiary plus its own key under
				// VIEW_MODEL_KEY.
				val extras = MutableExtras(tertiary as Extras)
				extras.map.put(ViewModelProvider.VIEW_MODEL_KEY, key)
				val factory = secondary as ViewModelProvider.Factory
				// A factory that lacks an overload throws AbstractMethodError, so the code tries
				// create, then createJava, then createJavaWithoutExtras, in that order.
				val created = try {
					factory.create(modelClass, extras)
				} catch (error: AbstractMethodError) {
					try {
						factory.createJava(android.support.v4.media.session.a_2.s(modelClass), extras)
					} catch (error2: AbstractMethodError) {
						factory.createJavaWithoutExtras(android.support.v4.media.session.a_2.s(modelClass))
					}
				}
				
				// This replaces any entry under the key that is not an instance of modelClass, and
				// calls clear() on the displaced model.
				val oldModel = store.map.put(key, created) as ViewModel?
				oldModel?.clear()
				created
			}
		}
	}
	
	/**
	 * Writes the slots into eventBuilder: secondary into the message reached through G and written
	 * back with M, primary and tertiary into the one reached through E and written back with L,
	 * and quaternary straight through F. Each builder's n() is called before each write to its b.
	 */
	override fun l(eventBuilder: `zzbhj$zzt$zza`) {
		val builder = (eventBuilder.b as `zzbhj$zzt`).G().x() as `zzbhj$zza$zzb`
		val section = secondary as `zzbhj$zza$zza`
		builder.n()
		(builder.b as `zzbhj$zza`).F(section)
		eventBuilder.n()
		(eventBuilder.b as `zzbhj$zzt`).M(builder.p() as `zzbhj$zza`)
		
		val builder2 = (eventBuilder.b as `zzbhj$zzt`).E().x() as `zzbhj$zzm$zza`
		val text = primary as String?
		builder2.n()
		(builder2.b as `zzbhj$zzm`).F(text)
		val detail = tertiary as `zzbhj$zzar`?
		builder2.n()
		(builder2.b as `zzbhj$zzm`).G(detail)
		eventBuilder.n()
		(eventBuilder.b as `zzbhj$zzt`).L(builder2.p() as `zzbhj$zzm`)
		
		val trailing = quaternary as String?
		eventBuilder.n()
		(eventBuilder.b as `zzbhj$zzt`).F(trailing)
	}
	
	/**
	 * The throwable is ignored. A null tertiary is logged as the text "null", because toString on
	 * a null receiver does not throw.
	 */
	override fun m(e: Throwable) {
		val uri = (tertiary as Uri?).toString()
		zze.TAG
		zzo.w("Failed to parse gmsg params for: " + uri)
	}
	
	/**
	 * A key already in the map means a request for it is in flight, so this one is queued and true
	 * tells the caller not to send it. Example: the first request for key K returns false and
	 * leaves {K: null}. A second returns true and leaves {K: [second]}.
	 */
	@Synchronized
	fun holdIfInFlight(request: zzasx): Boolean {
		val mWaitingRequests = primary as HashMap<String, MutableList<zzasx>?>
		val cacheKey = request.getCacheKey()
		if (mWaitingRequests.containsKey(cacheKey)) {
			var stagedRequests = mWaitingRequests[cacheKey]
			// A null value marks a key that is in flight with no waiters yet, so the list is
			// created for the first waiter.
			if (stagedRequests == null) {
				stagedRequests = ArrayList()
			}
			request.addMarker("waiting-for-response")
			stagedRequests.add(request)
			mWaitingRequests[cacheKey] = stagedRequests
			if (zzatj.DEBUG) {
				zzatj.v("Request for cacheKey=%s is in flight, putting on hold.", cacheKey)
			}
			return true
		}
		// Storing null marks the key as in flight. Registering this as listener routes the outcome
		// back to handleCachedResponse or resendToNetwork.
		mWaitingRequests[cacheKey] = null
		request.setNetworkRequestCompleteListener(this)
		if (zzatj.DEBUG) {
			zzatj.v("new request, sending to network %s", cacheKey)
		}
		return false
	}
	
	
	/**
	 * The key is removed first. With no waiters it stays absent, so the next request for it goes
	 * to the network through holdIfInFlight.
	 */
	@Synchronized
	fun resendToNetwork(request: zzasx) {
		val mWaitingRequests = primary as HashMap<String, MutableList<zzasx>?>
		val cacheKey = request.getCacheKey()
		val waitingRequests = mWaitingRequests.remove(cacheKey)
		if (waitingRequests != null) {
			if (waitingRequests.isNotEmpty()) {
				if (zzatj.DEBUG) {
					zzatj.d(
						"%d waiting requests for cacheKey=%s; resend to network",
						waitingRequests.size, cacheKey
					)
				}
				// The first waiter becomes the new in-flight request. The rest stay listed under
				// the key so they keep waiting behind it.
				val nextInLine = waitingRequests.removeAt(0)
				mWaitingRequests[cacheKey] = waitingRequests
				nextInLine.setNetworkRequestCompleteListener(this)
				try {
					(tertiary as BlockingQueue<zzasx?>).put(nextInLine)
				} catch (e: InterruptedException) {
					// Restores the interrupt flag and stops the thread in secondary by setting
					// quit and interrupting it.
					zzatj.e("Couldn't add request to queue. %s", e.toString())
					Thread.currentThread().interrupt()
					(secondary as zzasj).run {
						quit = true
						interrupt()
					}
				}
			}
		}
	}
	
	/**
	 * Builds one VideoTrackInfo per track. Each is flagged withinMaxPixels when its pixel count is
	 * no more than the smallest track that fills the viewport, which comes from quaternary or else
	 * from the parameters. If either bound is Int.MAX_VALUE, there is no cap.
	 */
	override fun create(index: Int, group: zzbg, formatSupport: IntArray): ImmutableList {
		val viewport = quaternary as Point?
		val supportAtIndex = (tertiary as IntArray)[index]
		val parameters = secondary as zzaae
		val maxWidth = if (viewport != null) {
			viewport.x
		} else {
			parameters.viewportWidth
		}
		val maxHeight = if (viewport != null) {
			viewport.y
		} else {
			parameters.viewportHeight
		}
		val orientationMayChange: Boolean = parameters.viewportOrientationMayChange
		var maxPixels: Int
		if (maxWidth != Int.MAX_VALUE && maxHeight != Int.MAX_VALUE) {
			maxPixels = Int.MAX_VALUE
			for (trackIndex in 0 until group.length) {
				val format = group.formats[trackIndex]
				val width = format.width
				if (width > 0) {
					val height = format.height
					if (height > 0) {
						val targetWidth: Int
						val targetHeight: Int
						// Swap the bounds when the track and the viewport differ in orientation.
						if (orientationMayChange && (width > height) != (maxWidth > maxHeight)) {
							targetWidth = maxHeight
							targetHeight = maxWidth
						} else {
							targetHeight = maxHeight
							targetWidth = maxWidth
						}
						// Comparing the cross products picks the binding side. A track relatively
						// wider than the bounds keeps targetWidth, and its height becomes
						// targetWidth*height/width rounded up. Example: 1280x720 in 1920x1080
						// gives Point(1920, 1080).
						val scaledByHeight = width * targetHeight
						val scaledByWidth = height * targetWidth
						// Fit the track into the bounds, rounding the scaled side up.
						val point = if (scaledByHeight >= scaledByWidth) {
							zzfk.a
							Point(targetWidth, (scaledByWidth + width - 1) / width)
						} else {
							zzfk.a
							Point((scaledByHeight + height - 1) / height, targetHeight)
						}
						val pixels = width * height
						// A track counts as filling the viewport if both sides reach 98% of the
						// fitted size, truncated. In 1920x1080, 1280 is below 1881, so 720p does
						// not count. 1080p does, and sets maxPixels to 2073600. 4K also fills the
						// viewport but is larger, so the cap stays 2073600.
						if (width >= (point.x * 0.98f).toInt() && height >= (point.y * 0.98f).toInt() && pixels < maxPixels) {
							maxPixels = pixels
						}
					}
				}
			}
		} else {
			maxPixels = Int.MAX_VALUE
		}
		val builder = zzgvw()
		for (trackIndex in 0 until group.length) {
			val format = group.formats[trackIndex]
			val width = format.width
			// An unknown dimension of -1 gives a pixel count of -1, which is within the cap only
			// when no cap was found.
			val pixelCount = if (width != -1 && format.height != -1) width * format.height else -1
			val withinMaxPixels = maxPixels == Int.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels
			val language = primary as String?
			val support = formatSupport[trackIndex]
			builder.add(VideoTrackInfo(index, group, trackIndex, parameters, support, language, withinMaxPixels))
		}
		return builder.build()
	}
	
	/**
	 * Stops the view's animation, ends the parent's transition on it and completes the effect
	 * before logging, so cancellation finishes even with logging off.
	 */
	override fun onCancel() {
		val view = primary as View
		view.clearAnimation()
		(secondary as ViewGroup).endViewTransition(view)
		(tertiary as AnimationEffect).complete()
		if (FragmentLogging.isLoggingEnabled(Log.VERBOSE)) {
			Log.v(
				"FragmentManager",
				"Animation from operation " + quaternary as EffectOperation? + " has been cancelled."
			)
		}
	}
	
	/**
	 * Forwards result, cast to a map that may be null, together with secondary and primary, to u
	 * on quaternary.
	 */
	override fun i(result: Any?) {
		val map = result as Map<*, *>?
		val list = secondary as List<*>?
		val text = primary as String?
		(quaternary as zzckt).u(map, list, text)
	}
	
	/**
	 * instance is public and can be replaced directly. getInstance creates TaskHolder(0) only on
	 * the first call that finds it null, under the class-level lock.
	 */
	companion object {
		@JvmField
		var instance: TaskHolder? = null
		
		// Lazily creates the shared instance.
		@JvmStatic
		@Synchronized
		fun getInstance(): TaskHolder {
			if (instance == null) {
				instance = TaskHolder(0)
			}
			return instance!!
		}
	}
	
	/**
	 * The Context, String and zzr slots are each passed to checkBuilderRequirement before
	 * construction. Secondary is handed on without a check.
	 */
	fun build(): AdUnitComponent {
		zzimq.checkBuilderRequirement(Context::class.java, tertiary as Context?)
		zzimq.checkBuilderRequirement(String::class.java, primary as String?)
		zzimq.checkBuilderRequirement(zzr::class.java, quaternary as zzr?)
		return AdUnitComponent(
			secondary as AdsComponent?, tertiary as Context?, primary as String?, quaternary as zzr?
		)
	}
	
	/**
	 * Every call builds a new TaskWorker from what the four providers return at that moment. The
	 * result of tertiary's get() is cast to InstanceHolder.
	 */
	override fun get(): Any {
		return TaskWorker(
			(primary as ValueProvider).get() as Executor,
			(secondary as ValueProvider).get() as Registry,
			(tertiary as InstanceHolder).get() as InstanceHolder,
			(quaternary as ValueProvider).get() as SyncGuard,
			10,
			false
		)
	}

	
	/**
	 * Expects tertiary to be null or a Boolean. The debug message is written only when the
	 * permission is missing and the tag is loggable at DEBUG.
	 */
	fun hasAccessNetworkStatePermission(context: Context): Boolean {
		// The first check is cached in tertiary, so later grants or revocations are not seen.
		if (tertiary as Boolean? == null) {
			tertiary = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
		}
		if (!(tertiary as Boolean) && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
			Log.d(
				"FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
			)
		}
		return tertiary as Boolean
	}
	
	/**
	 * Does the same check for WAKE_LOCK and caches the result in secondary, so it does not clash
	 * with the network-state result kept in tertiary.
	 */
	fun hasWakeLockPermission(context: Context): Boolean {
		if (secondary as Boolean? == null) {
			secondary =
				context.checkCallingOrSelfPermission(Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED
		}
		if (!(secondary as Boolean) && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
			Log.d(
				"FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
			)
		}
		return secondary as Boolean
	}
	
	/**
	 * Example: a ttl of 5000 checked at time 4000 releases the waiters, while at time 6000 the
	 * request goes to resendToNetwork.
	 */
	fun handleCachedResponse(request: zzasx, response: zzatd) {
		// Waiters are released only when the response's cacheEntry exists and its ttl is at least the
		// current time. A null cacheEntry or an earlier ttl sends the request back through resendToNetwork.
		if (response.cacheEntry?.run { ttl >= System.currentTimeMillis() } == true) {
			val cacheKey = request.getCacheKey()
			
			// We can throw the cached request out of the wait list and deliver
			// the response to any other requests which are waiting for it.
			val waitingRequests = synchronized(this) {
				(primary as HashMap<String, MutableList<zzasx>?>).remove(cacheKey)
			}
			if (waitingRequests != null) {
				if (zzatj.DEBUG) {
					zzatj.d(
						"Releasing %d waiting requests for cacheKey=%s.", waitingRequests.size, cacheKey
					)
				}
				
				// Process all queued up requests.
				val iterator = waitingRequests.iterator()
				while (iterator.hasNext()) {
					val waiting = iterator.next()
					(quaternary as zzaso).postResponse(waiting, response, null)
				}
			}
			// Returning here keeps a request that was answered from the cache from also being sent
			// to the network.
			return
		}
		resendToNetwork(request)
	}
}
