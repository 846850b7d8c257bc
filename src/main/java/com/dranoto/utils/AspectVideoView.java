/*
 * Video view that sets up its player from XML attributes and always lays itself out at a 16:9
 * ratio. The constructor reads the styled attributes, inflates a surface or texture player layout
 * into a stub, connects a new ListenerMux to the player, and can attach TV or mobile controls.
 * Scale type and aspect measuring are applied last, once the player exists. onMeasure then
 * replaces whatever height the superclass chose.
 */
package com.dranoto.utils;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;

import c4.ListenerMux;

import com.dranoto.R;

import java.lang.ref.WeakReference;

import k8.StopWatch;

import app.notification.MultiTypeHolder;

import m4.ScaleType;

import p4.VideoControls;
import p4.VideoView;
import p4.AudioFocusHelper;
import p4.ButtonFocusChangeListener;
import p4.VideoControlsLeanback;
import p4.VideoControlsMobile;

import q4.DeviceUtil;
import q4.NonCompatibleDevice;

public class AspectVideoView extends VideoView {

    public AspectVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        audioFocusHelper = new AudioFocusHelper(this);
        positionOffset = 0L;
        overriddenDuration = -1L;
        matchOverridePositionSpeed = true;
        overriddenPositionStopWatch = new StopWatch(26);
        new Handler();
        muxNotifier = new MultiTypeHolder(this, 11);
        releaseOnDetachFromWindow = true;
        handleAudioFocus = true;

        // In a layout editor preview the constructor stops here and leaves the player uninflated.
        if (isInEditMode()) {
            return;
        }

        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        int exoLayoutId = R.layout.exomedia_default_exo_texture_video_view;
        int nativeLayoutId = R.layout.exomedia_default_native_texture_video_view;
        TypedArray typedArray;
        boolean useControls;
        ScaleType scaleType;
        Boolean useAspectForMeasure;

        // The indices read below are 0 for aspect measuring, 1 for controls, 2 for texture view, 3
        // for scale type, and 4 and 5 for layout overrides.
        if (attrs != null && (typedArray = context.obtainStyledAttributes(attrs, R.styleable.EMVideoView)) != null) {
            useControls = typedArray.getBoolean(1, false);
            boolean useTextureView = typedArray.getBoolean(2, false);
            if (typedArray.hasValue(3)) {
                final int scaleIndex = typedArray.getInt(3, -1);
                // Indices 0 to 5 pick a ScaleType by ordinal, so 2 maps to values()[2]; any other
                // value, such as 7, falls back to NONE.
                if (scaleIndex >= 0 && scaleIndex <= 5) {
                    scaleType = ScaleType.values()[scaleIndex];
                } else {
                    scaleType = ScaleType.NONE;
                }
            } else {
                // A null scale type or aspect flag means its setter is skipped at the end, which
                // leaves the superclass default.
                scaleType = null;
            }

            if (typedArray.hasValue(0)) {
                useAspectForMeasure = typedArray.getBoolean(0, false);
            } else {
                useAspectForMeasure = null;
            }

            // If no texture view is requested, both default layouts switch to their surface-view
            // variants; layout attributes 4 and 5 still override either choice.
            if (!useTextureView) {
                exoLayoutId = R.layout.exomedia_default_exo_surface_video_view;
            }
            if (!useTextureView) {
                nativeLayoutId = R.layout.exomedia_default_native_surface_video_view;
            }
            exoLayoutId = typedArray.getResourceId(4, exoLayoutId);
            nativeLayoutId = typedArray.getResourceId(5, nativeLayoutId);
            typedArray.recycle();
        } else {
            useControls = false;
            scaleType = null;
            useAspectForMeasure = null;
        }

        View.inflate(context, R.layout.exomedia_video_view_layout, this);
        final ViewStub viewStub = (ViewStub) findViewById(R.id.video_view_api_impl_stub);
        // The loop body never reads device. On an Amazon build the first pass reads the UI mode
        // and breaks, and on other builds every pass continues, so exoLayoutId keeps the value
        // chosen from the attributes.
        for (NonCompatibleDevice device : DeviceUtil.NON_COMPATIBLE_DEVICES) {
            String manufacturer = Build.MANUFACTURER;
            if (!manufacturer.equalsIgnoreCase("Amazon")) {
                continue;
            }
            if (manufacturer.equalsIgnoreCase("Amazon")) {
                UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
                if (uiModeManager != null) {
                    uiModeManager.getCurrentModeType();
                }
            } else {
                exoLayoutId = nativeLayoutId;
            }
            break;
        }

        // The stub is replaced by the chosen player layout, and only after that can the preview
        // image and player implementation be found by id.
        viewStub.setLayoutResource(exoLayoutId);
        viewStub.inflate();

        previewImageView = findViewById(R.id.exomedia_video_preview_image);
        playerImpl = findViewById(R.id.exomedia_video_view);

        // Replaces the notifier created at the top of the constructor, so the mux and muxNotifier
        // share one instance.
        muxNotifier = new MultiTypeHolder(this, 11);
        // The mux starts with no surface, no prepared or completed notice and no pending clear,
        // and it reports through muxNotifier.
        ListenerMux listenerMux = new ListenerMux();
        listenerMux.delayedHandler = new Handler();
        listenerMux.clearableSurfaceRef = new WeakReference<>(null);
        listenerMux.notifiedPrepared = false;
        listenerMux.notifiedCompleted = false;
        listenerMux.clearRequested = false;
        listenerMux.muxNotifier = muxNotifier;
        this.listenerMux = listenerMux;
        // This has to follow inflation, because playerImpl comes from the layout inflated into the
        // stub.
        playerImpl.setListenerMux(listenerMux);

        // add the player controller
        if (useControls) {
            // Use TV controls if on Leanback device, Mobile controls otherwise
            final UiModeManager uiModeManager = (UiModeManager) getContext().getSystemService(Context.UI_MODE_SERVICE);
            VideoControls controls;
            // Leanback controls get a ButtonFocusChangeListener bound to themselves; mobile
            // controls start with userInteracting set to false.
            if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                Context viewContext = getContext();
                VideoControlsLeanback tvControls = new VideoControlsLeanback(viewContext);
                controls = tvControls;
                tvControls.buttonFocusChangeListener = new ButtonFocusChangeListener(tvControls);
            } else {
                Context viewContext = getContext();
                VideoControlsMobile mobileControls = new VideoControlsMobile(viewContext);
                controls = mobileControls;
                mobileControls.userInteracting = false;
            }
            setControls(controls);
        }

        if (scaleType != null) setScaleType(scaleType);
        if (useAspectForMeasure != null) setMeasureBasedOnAspectRatioEnabled(useAspectForMeasure);
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.e("WIDTH", "" + widthMeasureSpec);
        // The first pass lets the superclass settle a width. The second pass fixes that width and
        // a 9/16 height exactly: 1280 wide gives 720, and 1000 gives 562 after integer division.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // force a 16:9 height for the measured width
        int defaultWidth = getMeasuredWidth();
        int defaultHeight = defaultWidth * 90 / 160;
        super.onMeasure(MeasureSpec.makeMeasureSpec(defaultWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(defaultHeight, MeasureSpec.EXACTLY));
    }
}
