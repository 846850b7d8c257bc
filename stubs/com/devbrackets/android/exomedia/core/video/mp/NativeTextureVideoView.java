// Stand-in for ExoMedia's MediaPlayer texture video view.
package com.devbrackets.android.exomedia.core.video.mp;

import android.content.Context;
import android.util.AttributeSet;

import app.video.surface.TextureListener;

import delegate.ExoViewDelegate;

import layout.NativeViewDelegate;

import videoview.TextureViewHost;

public final class NativeTextureVideoView extends TextureViewHost implements d4.VideoViewApi {
    public final NativeViewDelegate delegate = new NativeViewDelegate();

    public NativeTextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(new TextureListener(this, 1));
    }

    @Override
    public ExoViewDelegate delegate() {
        return delegate;
    }
}
