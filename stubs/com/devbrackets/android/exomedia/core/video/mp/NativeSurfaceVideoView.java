// Stand-in for ExoMedia's MediaPlayer surface video view.
package com.devbrackets.android.exomedia.core.video.mp;

import android.content.Context;
import android.util.AttributeSet;

import app.video.surface.SurfaceCallback;

import delegate.ExoViewDelegate;

import layout.NativeViewDelegate;

import videoview.SurfaceViewHost;

public final class NativeSurfaceVideoView extends SurfaceViewHost implements d4.VideoViewApi {
    public final NativeViewDelegate delegate = new NativeViewDelegate();

    public NativeSurfaceVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(new SurfaceCallback(this, 1));
    }

    @Override
    public ExoViewDelegate delegate() {
        return delegate;
    }
}
