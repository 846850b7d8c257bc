// Stand-in for the Material library's progress view: progressDrawable is its spinner drawable, drawn only while it runs.
package com.rey.material.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
    public final Spinner progressDrawable = new Spinner();

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressDrawable.setCallback(this);
    }

    @Override
    protected boolean verifyDrawable(Drawable drawable) {
        return drawable == progressDrawable || super.verifyDrawable(drawable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        progressDrawable.setBounds(0, 0, getWidth(), getHeight());
        progressDrawable.draw(canvas);
    }

    /**
     * Draws a still white ring, and only between start and stop, unlike the library's progress
     * drawables, which animate an arc or a bar.
     */
    public static final class Spinner extends GradientDrawable implements Animatable {
        private boolean running;

        Spinner() {
            setShape(OVAL);
            setStroke(8, 0xFFFFFFFF);
        }

        @Override
        public void start() {
            running = true;
            invalidateSelf();
        }

        @Override
        public void stop() {
            running = false;
            invalidateSelf();
        }

        @Override
        public boolean isRunning() {
            return running;
        }

        @Override
        public void draw(Canvas canvas) {
            if (running) super.draw(canvas);
        }
    }
}
