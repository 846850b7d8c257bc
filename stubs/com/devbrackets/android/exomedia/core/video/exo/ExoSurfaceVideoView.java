// Stand-in for ExoMedia's ExoPlayer surface video view.
package com.devbrackets.android.exomedia.core.video.exo;

import android.content.Context;
import android.util.AttributeSet;

import app.video.surface.SurfaceCallback;

import delegate.ExoViewDelegate;

import videoview.SurfaceViewHost;

public final class ExoSurfaceVideoView extends SurfaceViewHost implements d4.VideoViewApi {
    public final ExoViewDelegate delegate = new ExoViewDelegate();

    public ExoSurfaceVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(new SurfaceCallback(this, 0));
    }

    @Override
    public ExoViewDelegate delegate() {
        return delegate;
    }
}
