/*
 * Hosts a channel player: a tabbed pager of channel lists above a video view, with a fullscreen
 * mode tied to screen orientation. Opening a channel may first show a rewarded or interstitial ad,
 * or a share-gated popup whose state is kept in the "app_preferences" keys viral_locked and
 * viral_share. onResume counts a finished share and calls updateViralLock, which can clear the
 * lock and play the channel held in unlockedChannel. pendingChannel keeps the last channel that
 * was opened, so onResume can restart it when nothing is playing. onCreate also sets up push,
 * banner and app-open ads, an in-app review request and a version check, and companion fields
 * share flags with other classes.
 */
package com.dranoto

import appcompat.CompatActivity
import buffering.BufferUpdateListener
import callbacks.UpdateCheckCallback
import common.Holder
import completion.PlaybackCompletionListener
import connection.ConnectorTask
import earned.EarnedRewardListener
import errors.ReviewErrorCodes
import interaction.RewardedInteractionListener
import logging.PlayLogger
import media.PreparedListener
import mediator.TabMediator
import pages.MainPagerAdapter
import playback.PlaybackRegistry
import push.PermissionContinuation
import push.PushClient
import push.PushSdk
import review.ReviewRequest
import review.ReviewService
import support.BaseRecyclerAdapter
import support.ChannelPlayTask
import support.PagerObserver
import support.SetupCallback
import tabconfig.TabTitleStrategy
import tabs.PagerTabListener
import tabs.TabPageCallback
import updater.UpdateChecker
import updater.VersionCheckTask
import util.AppUtils

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.Animatable
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.viewpager2.widget.ViewPager2

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayout
import com.rey.material.widget.ProgressView
import com.dranoto.entity.Channel
import com.dranoto.network.LoadUrl
import com.dranoto.services.CastDetect
import com.dranoto.utils.AspectVideoView

import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Locale

import mehdi.sakout.fancybuttons.FancyButton

/**
 * Registers itself as the prepared listener of videoView and as the click listener of
 * fullscreenButton and viralButton, so onPrepared and onClick get those callbacks.
 */
class MainActivity : CompatActivity(), PreparedListener, View.OnClickListener {

    /**
     * Replaced by a new Handler on each enterFullscreen call and null before the first call; the
     * old handler is used to cancel the old timer before it is replaced.
     */
    var handler: Handler? = null
    lateinit var pagerAdapter: MainPagerAdapter
    lateinit var viewPager: ViewPager2
    lateinit var videoView: AspectVideoView

    lateinit var playerContainer: RelativeLayout
    lateinit var controlsContainer: RelativeLayout
    /**
     * Holds the delayed ViewUpdateRunnable posted by enterFullscreen, so the next entry can remove
     * it before scheduling a fresh one.
     */
    var autoExitFullscreenTask: Runnable? = null
    lateinit var fullscreenButton: AppCompatImageButton
    lateinit var selectChannelText: TextView

    lateinit var channelProgress: ProgressView

    /**
     * True while the activity is in the foreground; onPause clears it and onResume sets it again.
     */
    var resumed = true

    lateinit var viralProgressBar : RoundCornerProgressBar
    lateinit var viralButton: FancyButton
    lateinit var viralPopup: RelativeLayout
    lateinit var viralStatusText: TextView

    var pendingChannel: Channel? = null    // canal que ficou aguardando o anúncio sair

/**
 * This forces user-landscape and lets the window draw under the system bars. It then drops the
 * timer an earlier call left and schedules ViewUpdateRunnable 10000 ms (10 s) later on a new Handler.
 */
fun enterFullscreen() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
    autoExitFullscreenTask?.let { handler?.removeCallbacks(it) }
    autoExitFullscreenTask = ViewUpdateRunnable(this, 0)
    window.setFlags(
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    handler = Handler()
    handler!!.postDelayed(autoExitFullscreenTask!!, 10000L)
}



    /**
     * Must run after setContentView because it looks up video_view. Error, completion and
     * buffering events go to helper objects that are given this activity.
     */
    fun setupVideoListeners() {
        videoView = findViewById(R.id.video_view)
        videoView.setOnPreparedListener(this)
        videoView.setOnTouchListener(ActivityTouchListener(this, 0))
        videoView.setOnErrorListener(SetupCallback(this, 4))
        videoView.setOnCompletionListener(PlaybackCompletionListener(this))
        videoView.setOnBufferUpdateListener(BufferUpdateListener(this, 4))
    }

    /**
     * Reverses what playChannel shows: hides the loading block, stops the spinner started there,
     * then starts playback. The cast assumes the progress drawable implements Animatable.
     */
    override fun onPrepared(){
        playerContainer.visibility = View.GONE
        channelProgress.progressDrawable?.let {
            (it as Animatable).stop()
        }
        videoView.start()
    }

    /**
     * In landscape, back only returns to portrait, and onConfigurationChanged then restores the
     * bars and margin. In portrait it resets the fullscreen icon, may show an interstitial, and
     * leaves through the default back handling.
     */
    override fun onBackPressed() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }else {
            fullscreenButton.setImageResource(R.drawable.ic_fullscreen_black_24dp)
            App.instance.showInterstitial(this)
            super.onBackPressed()
        }
    }

    /**
     * The fullscreen button acts on the current orientation: from landscape it goes back to
     * portrait with the system bars visible, and from portrait it calls enterFullscreen.
     */
    override fun onClick(v: View?) {
        if (v!!.id == R.id.btFullscreen) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                fullscreenButton.setImageResource(R.drawable.ic_fullscreen_black_24dp)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            } else {
                enterFullscreen()
            }
        }else if (v!!.id == R.id.vrButton) {
            // Set before the share sheet opens, so the next onResume counts one share and
            // refreshes the popup.
            shareRequested = true

            AppUtils.shareApp()
        }
    }

    /**
     * Handles orientation changes that the activity receives directly. hiddenByApp is checked so
     * the action bar is switched only when its state actually differs.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val decorBar = decorActionBar()
        Log.e("SCREEN", "${resources.configuration.orientation}-")

        when (newConfig.orientation) {
            android.content.res.Configuration.ORIENTATION_LANDSCAPE -> {
                Log.e("SCREEN", "LANDSCAPE")
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                if (!decorBar.hiddenByApp) {
                    decorBar.hiddenByApp = true
                    decorBar.updateVisibility(false)
                }
                val layoutParams = videoView.layoutParams as ViewGroup.MarginLayoutParams
                // A zero top margin lets the video fill the height in landscape once the action
                // bar is hidden.
                layoutParams.topMargin = 0
                videoView.layoutParams = layoutParams

            }
            android.content.res.Configuration.ORIENTATION_PORTRAIT -> {
                Log.e("SCREEN", "PORTRAIT")
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                if (decorBar.hiddenByApp) {
                    decorBar.hiddenByApp = false
                    decorBar.updateVisibility(false)
                }

                val layoutParams = videoView.layoutParams as ViewGroup.MarginLayoutParams
                val typedValue = TypedValue()

                theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
                // Pushes the video below the action bar again. For example, an actionBarSize of
                // 56dp at a density of 3.0 gives a margin of 168 px.
                layoutParams.topMargin = TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
                videoView.layoutParams = layoutParams

            }
        }
    }

      /**
       * The order of steps matters: setContentView comes before any findViewById, and instance is
       * published only after every lateinit view field is bound.
       */
      override fun onCreate(savedInstanceState: Bundle?) {
          super.onCreate(savedInstanceState)

          val oneSignal = PushSdk.instance
          (oneSignal.value as PushClient).initWithContext(this, "YOUR_ONESIGNAL_APP_ID")
          (oneSignal.value as PushClient).notifications.requestPermission(true, PermissionContinuation())
          (oneSignal.value as PushClient).notifications.addClickListener(NotificationClickHandler())

          setContentView(R.layout.activity_main)

          // Preloads rewarded and interstitial ads so that playChannel has one ready later.
          MobileAds.initialize(this, AdMobInitListener())
          App.instance.loadRewardedAds()
          App.instance.loadInterstitialAd()

          // The app-open ad is shown only if it has already finished loading; isShowing records
          // that it is on screen.
          if(App.instance.appOpenAdManager != null) {
              val adManager = App.instance.appOpenAdManager!!
              if(adManager.isAdLoaded()) {
                  adManager.ad.show(this)
                  adManager.isShowing = true

              }
          }
          
          val mAdView = findViewById<AdView>(R.id.adView)
          val adRequest = AdRequest.Builder().build()
          mAdView.loadAd(adRequest)
          mAdView.setAdListener(BannerAdListener(this@MainActivity))

          // Lets the layout extend under the system bars from the first frame.
          this.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        startService(Intent(this, CastDetect::class.java))


        setupVideoListeners()

        pagerAdapter = MainPagerAdapter(this)
         viewPager = findViewById(R.id.pager)
        val tabLayout: TabLayout = findViewById(R.id.tab_layout)

        viewPager.adapter = pagerAdapter

        // liga as abas ao ViewPager2 nos dois sentidos
        val mediatorTabs: TabLayout = findViewById(R.id.tab_layout)
        // Links the tabs and the pager by hand: both guards throw before any listener is added.
        // TabPageCallback moves the tab indicator on page changes, and PagerTabListener switches
        // pages on tab taps, added only if it is not already present. PagerObserver rebuilds the
        // tabs when the adapter data changes.
        val pager = viewPager
        val tabLayoutMediator = TabMediator(mediatorTabs, pager, TabTitleStrategy(1))
        if (tabLayoutMediator.attached) {
            throw IllegalStateException("TabLayoutMediator is already attached")
        }
        tabLayoutMediator.adapter = pager.adapter
        if (tabLayoutMediator.adapter == null) {
            throw IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter")
        }
        tabLayoutMediator.attached = true
        val pageCallback = TabPageCallback(mediatorTabs)
        pager.externalPageChangeCallbacks.callbacks.add(pageCallback)
        val pagerListener = PagerTabListener(pager)
        val selectedListeners = mediatorTabs.selectedListeners
        if (!selectedListeners.contains(pagerListener)) {
            selectedListeners.add(pagerListener)
        }
        val adapterObserver = PagerObserver(tabLayoutMediator, 1)
        (tabLayoutMediator.adapter as BaseRecyclerAdapter).observable.registerObserver(adapterObserver)
        // Creates the tab entries from the adapter, then moves the indicator to the current page
        // without animation.
        tabLayoutMediator.populateTabs()
        mediatorTabs.setScrollPosition(pager.currentItem, 0.0f, true, true, true)

        //TAB COM IMAGEM
        // Get the LinearLayouts that symbolize each tab

        val childLayout: LinearLayout = tabLayout.getChildAt(0) as LinearLayout
        // Child 0 of the TabLayout is the strip of tab views, and index 3 is the fourth tab.
        // populateTabs must already have created at least four tabs, or the cast fails on a null
        // child.
        val tabElementOfIndex3AsAView: View = childLayout.getChildAt(3) as LinearLayout // TAB 4

        val layoutParams = tabElementOfIndex3AsAView.layoutParams as LinearLayout.LayoutParams
        Log.e("DIMENSIONS", "${layoutParams.width} - ${layoutParams.height}")
        // Changes this tab's share of the strip width compared with the other tab views' weights.
        layoutParams.weight = 0.6f // custom width
        tabElementOfIndex3AsAView.layoutParams = layoutParams


        // Gives the fourth tab a share icon. In centered or auto mode the tab views are laid out
        // again, because an icon changes their measured size.
        val tab4 = tabLayout.getTabAt(3)
        tab4.icon = AppUtils.getDrawable(this, R.drawable.ic_share_black_24dp)
        val tabParent = tab4.parent
        if (tabParent.tabGravity == TabLayout.GRAVITY_CENTER || tabParent.mode == TabLayout.MODE_AUTO) {
            tabParent.updateTabViews(true)
        }
        tab4.view?.update()

        playerContainer = findViewById(R.id.playerBlock)
        playerContainer = findViewById(R.id.playerBlock)
         fullscreenButton = findViewById(R.id.btFullscreen)
        controlsContainer = findViewById(R.id.controlsContainer)
         channelProgress = findViewById(R.id.channelProgress)
        selectChannelText = findViewById(R.id.selectAnChannel)

        // Views of the share-to-unlock popup; updateViralLock fills them in.
        viralButton = findViewById(R.id.vrButton)
        viralPopup = findViewById(R.id.vrPopup)
        viralProgressBar = findViewById(R.id.vrProgress)
        viralStatusText = findViewById(R.id.vrStatus)

        fullscreenButton.setOnClickListener(this)
        viralButton.setOnClickListener(this)
          instance = this

          // pede o fluxo de avaliação no app
          val context = applicationContext ?: this
          // Requests the in-app review flow. Without a store connector, flow is an already failed
          // Task with code -1; otherwise ConnectorTask runs on the connector's handler and
          // completes source, which backs flow.
          val reviewService = ReviewService(context)
          val reviewManager = ma.ReviewManager(reviewService)
          val service = reviewManager.value as ReviewService
          val reviewPackage = service.packageName
          val logger = ReviewService.logger
          logger.info("requestInAppReview (%s)", reviewPackage)
          val connector = service.connector
          val flow: Task<Any?>
          if (connector == null) {
              if (Log.isLoggable("PlayCore", Log.ERROR)) {
                  Log.e("PlayCore",
                      PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version"))
              }
              val errorMessages = ReviewErrorCodes.messages
              // With a messages entry "M" for -1, this gives "Review Error(-1): M (…#NAME)", with
              // NAME taken from ReviewErrorCodes.names; without an entry the text after the colon
              // is empty.
              val message = String.format(Locale.getDefault(), "Review Error(%d): %s", -1,
                  if (!errorMessages.containsKey(-1)) ""
                  else (errorMessages[-1] as String) +
                      " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                      (ReviewErrorCodes.names[-1] as String) + ")")
              val status = Status(-1, message, null, null)
              flow = Tasks.forException(q9.ReviewException(status))
          } else {
              val source = TaskCompletionSource<Any?>()
              val request = ReviewRequest(service, source, source)
              val connectorTask = ConnectorTask(connector, source, source, request)
              connector.handler().post(connectorTask)
              flow = source.task
          }
          // The completion listener is attached on both branches, so TaskDispatcher also sees
          // the immediate failure.
          flow.addCompleteListener(TaskDispatcher(this, 0, reviewManager))

          // verifica se há versão nova do app
          val appUpdater = UpdateChecker()
          appUpdater.context = this
          appUpdater.preferences = Holder(this)
          appUpdater.display = 1
          appUpdater.updateFrom = 1
          appUpdater.duration = 1
          appUpdater.showEvery = 1
          val manualCheck: Boolean = false
          appUpdater.manualCheck = manualCheck
          appUpdater.iconRes = R.drawable.ic_stat_name
          appUpdater.titleUpdateAvailable = resources.getString(R.string.appupdater_update_available)
          appUpdater.titleUpdateNotAvailable = resources.getString(R.string.appupdater_update_not_available)
          appUpdater.buttonUpdate = resources.getString(R.string.appupdater_btn_update)
          appUpdater.buttonDismiss = resources.getString(R.string.appupdater_btn_dismiss)
          appUpdater.buttonDoNotShowAgain = resources.getString(R.string.appupdater_btn_disable)
          // Later assignments override earlier ones, so updateFrom ends as 6 and the icon as
          // ic_launcher_round.
          appUpdater.updateFrom = 6
          appUpdater.showAppUpdated = true
          appUpdater.iconRes = R.mipmap.ic_launcher_round
          appUpdater.updateJsonUrl = App.url("https://app-updates.example/update.json")
          // Read after every assignment above, so the task receives the final values.
          val updateFrom = appUpdater.updateFrom
          val updateJsonUrl = appUpdater.updateJsonUrl
          val updateCallback = UpdateCheckCallback(appUpdater, 9)
          val versionTask = VersionCheckTask()
          // Holds the activity only through a WeakReference, so the task does not keep a finished
          // activity from being collected.
          versionTask.activityRef = WeakReference(this)
          versionTask.preferences = Holder(this)
          versionTask.fromUtils = manualCheck
          versionTask.updateFrom = updateFrom
          versionTask.jsonUrl = updateJsonUrl
          versionTask.listener = updateCallback
          versionTask.execute()


          // If the lock was saved in an earlier session, the popup comes back at launch in place
          // of the interstitial.
          if(App.instance.getSharedPreferences("app_preferences",
                  Context.MODE_PRIVATE).getBoolean("viral_locked", false)){
              updateViralLock()
          }else{
              App.instance.showInterstitial(this)
          }

          // Requests an app-open ad with a 3000 ms load timeout; AppOpenAdLoadListener handles the
          // result with this activity.
          val params = PAGAppOpenRequest();
          params.setTimeout(3000);
          PAGAppOpenAd.loadAd("YOUR_PANGLE_APP_OPEN_AD_ID", params, AppOpenAdLoadListener(this));

          // Runs LoadUrl with WebViewAdLoader, bound to this activity, as its result listener.
          val video = LoadUrl()
          val listener = WebViewAdLoader(this)
          video.setListener(listener)
          video.execute()




      }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.video, menu)
        return true
    }

    /**
     * The cast item opens the system cast settings in a new, cleared task and sets
     * returnFromCastSettings, so the next onResume checks the displays. Returning false for other
     * items leaves them to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.media_route_menu_item){
            val intent = Intent()
            intent.action = Settings.ACTION_CAST_SETTINGS

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            returnFromCastSettings = true

            return true
        }else if(item.itemId == R.id.app_share){
            shareRequested = true

            AppUtils.shareApp()
            return true
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        // Marks the activity as in the background; onResume sets this again.
        resumed = false
        if(shareRequested) {
            Calendar.getInstance().time
        }

    }

      override fun onPointerCaptureChanged(hasCapture: Boolean) {

      }


    override fun onRestart() {
        super.onRestart()
    }

    /**
     * Runs three steps in order: restart the pending channel, handle a return from cast settings,
     * then count a finished share.
     */
    override fun onResume() {
        super.onResume()


        resumed = true  // marca que voltou ao primeiro plano

        // Tem um canal esperando abrir?
        pendingChannel?.let { ch ->
            // só inicia se o vídeo não estiver tocando
            if (!::videoView.isInitialized || !videoView.playerImpl.isPlaying()) {
                playChannel(ch,false)
            }
        }

        if(returnFromCastSettings){
            // More than one display is taken to mean an external screen is attached. For example,
            // the built-in screen plus a cast display gives 2, which enters fullscreen, and 1
            // returns to portrait with the bars shown.
            val dm = applicationContext.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            val displays = dm.getDisplays()



            if(displays.size > 1){
                enterFullscreen()
            }else{
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
        }

        // Cleared on every resume, so the display check runs once per return from settings.
        returnFromCastSettings = false

        // The first resume after a share adds one to viral_share and clears the flag. It then
        // refreshes the popup, which may unlock and play the waiting channel.
        if(shareRequested){
            shareRequested = false
            val appPreferences = App.instance.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
            val edit = appPreferences.edit()
            edit.putInt("viral_share", App.getViralShareCount() + 1)
            edit.apply()

            updateViralLock()
        }

    }

    override fun onStop() {
        super.onStop()
        Log.e("STOP","STOP")
    }

    /**
     * With ad=true, the viral lock comes first: it is saved, the channel is parked in
     * unlockedChannel, and the method returns without playing. Otherwise the first rewarded
     * network tried is the one named by onlineSetup.adNetwork: "PANGLE" tries Pangle first, and
     * any other value, null included, tries the Google ad first. When a rewarded ad is shown, the
     * channel is parked and the method returns; when none is loaded, an interstitial is tried and
     * playback goes on. With ad=false the method goes straight to playback.
     */
    fun playChannel(channel: Channel, ad: Boolean){
        Log.e("PAUZAO","1")
        if(ad){
            if(App.isViralLockRequired()){
                val appPreferences = App.instance.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
                val edit = appPreferences.edit()
                edit.putBoolean("viral_locked", true)
                edit.apply()

                unlockedChannel = channel
                updateViralLock()

                unlockedChannel = channel
                return
            }

            val startedAppId = App.instance.onlineSetup?.adNetwork

            if(startedAppId == null || startedAppId != "PANGLE"){
                if(App.instance.admobRewardedAd != null){
                    App.instance.admobRewardedAd?.show(this, EarnedRewardListener(9))
                    App.instance.loadRewardedAds()
                    App.instance.loadRewardedAds()
                    unlockedChannel = channel
                    Log.e("ADMOB","PREMIADO")
                    return
                }else if(App.instance.pangleRewardedAd != null){
                    App.instance.pangleRewardedAd?.setAdInteractionListener(RewardedInteractionListener(9))
                    App.instance.pangleRewardedAd?.show(this)

                    App.instance.loadRewardedAds()
                    App.instance.loadRewardedAds()
                    unlockedChannel = channel
                    Log.e("ADMOB","PREMIADO")
                    return
                }else{
                    App.instance.loadRewardedAds()
                }
            }else{
                if(App.instance.pangleRewardedAd != null){
                    App.instance.pangleRewardedAd?.setAdInteractionListener(RewardedInteractionListener(9))
                    App.instance.pangleRewardedAd?.show(this)

                    App.instance.loadRewardedAds()
                    App.instance.loadRewardedAds()
                    unlockedChannel = channel
                    Log.e("ADMOB","PREMIADO")
                    return
                }else if(App.instance.admobRewardedAd != null){
                    App.instance.admobRewardedAd?.show(this, EarnedRewardListener(9))
                    App.instance.loadRewardedAds()
                    App.instance.loadRewardedAds()
                    unlockedChannel = channel
                    Log.e("ADMOB","PREMIADO")
                    return
                }else{
                    App.instance.loadRewardedAds()
                }
            }

            if(App.instance.showInterstitial(this)){
                Log.e("ADMOB","INTERSTICIAL")
            }else{
                Log.e("ADMOB","SEM AD")
            }


        }

        // play_count goes up on every playback start, including replays from onResume and from an
        // unlock.
        val appPreferences = App.instance.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        val edit = appPreferences.edit()
        edit.putInt("play_count", App.getPlayCount() + 1)
        edit.apply()

        Log.e("PAUZAO","2")
        // Kept after playback starts, so onResume can restart this channel when the video is not
        // playing.
        pendingChannel = channel                       // guarda para reabrir
        Log.e("PAUZAO","2.1")
        if(channel == null){

            Log.e("PAUZAO","NULO")
        }else{
            Log.e("PAUZAO","TEM ${channel.linkCount}-${channel.link}")
            }

        val link = channel.link
        Log.e("PAUZAO","2.2")
        Log.w("LINK URL", link.url)
        Log.w("LINK REFERER", "${link.referrer}")
        Log.e("PAUZAO","3")
        // Stores the play task in PlaybackRegistry, then posts LinkOpenTask on the UI thread for
        // the same link.
        PlaybackRegistry.pendingTask = ChannelPlayTask(this, link, channel, 18, false)

        runOnUiThread(LinkOpenTask(15, this, link, false))
        Log.e("PAUZAO","5")

        // Shows the loading block and starts the spinner; onPrepared undoes both once the video is
        // ready.
        selectChannelText.visibility = View.GONE
        playerContainer.visibility = View.VISIBLE


       channelProgress.progressDrawable?.let {
           (it as Animatable).start()
       }

    }


    /**
     * Shows the popup with the share count as progress. Remaining shares is 5 minus the count,
     * floored at 0. For example, count 3 gives 2 and "Faltam 2 compartilhamentos...", count 4
     * gives "Falta 1…", and count 7 gives -2, then 0 and "Obrigado!".
     */
    fun updateViralLock(){
        viralPopup.visibility = View.VISIBLE

        viralProgressBar.setProgress(App.getViralShareCount().toFloat())

        var remainingShares = 5 - App.getViralShareCount()

        if(remainingShares < 0){
            remainingShares = 0
        }



        val text: String = when (remainingShares) {
            0 -> {
                "Obrigado!";
            }
            1 -> {
                "Falta 1 compartilhamento...";
            }
            else -> {
                "Faltam $remainingShares compartilhamentos...";
            }
        }

        viralStatusText.text = text


          // Unlocks when the count is 5 or the lock flag is already false. It clears the flag,
          // hides the popup, resets viral_share to 0 and plays the parked channel with no ad.
          if(App.getViralShareCount() == 5 || !App.instance.getSharedPreferences("app_preferences",
                  Context.MODE_PRIVATE).getBoolean("viral_locked", false)){
              Log.e("VIRAAAAAL","UNLOCK")

              val appPreferences = App.instance.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
              val edit = appPreferences.edit()
              edit.putBoolean("viral_locked", false)
              edit.apply()

              viralPopup.visibility = View.GONE

              val appPreferences2 = App.instance.getSharedPreferences("app_preferences",
                  Context.MODE_PRIVATE)
              val edit2 = appPreferences2.edit()
              edit2.putInt("viral_share", 0)
              edit2.apply()

              val waitingChannel = unlockedChannel

              waitingChannel?.let {
                  playChannel(it,false)
                  // Cleared after the call; playChannel with ad=false never sets unlockedChannel
                  // itself.
                  unlockedChannel = null
              }
          }
    }

    /**
     * Static state that this activity shares with the ad, share and cast flows.
     */
    companion object {

        /**
         * Set near the end of onCreate, once all view fields are bound.
         */
        @JvmField
        public var instance: MainActivity? = null

        /**
         * Set just before a share sheet opens and cleared by the first onResume that follows it.
         */
        public var shareRequested = false

        /**
         * Set when cast settings are opened and cleared on the next onResume after the display
         * check.
         */
        public var returnFromCastSettings = false

        /**
         * The channel waiting for a rewarded ad or for the share unlock to finish.
         */
        @JvmField
        public var unlockedChannel: Channel? = null


    }

}
