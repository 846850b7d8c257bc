// Stand-in for ExoMedia's ExoPlayer texture video view.
package com.devbrackets.android.exomedia.core.video.exo;

import android.content.Context;
import android.util.AttributeSet;

import app.video.surface.TextureListener;

import delegate.ExoViewDelegate;

import videoview.TextureViewHost;

public final class ExoTextureVideoView extends TextureViewHost implements d4.VideoViewApi {
    public final ExoViewDelegate delegate = new ExoViewDelegate();

    public ExoTextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(new TextureListener(this, 0));
    }

    @Override
    public ExoViewDelegate delegate() {
        return delegate;
    }
}
