// Stand-in for the round-corner progress bar: a horizontal progress bar with float progress.
package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RoundCornerProgressBar extends ProgressBar {
    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setProgress(float progress) {
        // Rounds to a whole number, so 2.6 shows as 3; the library's bar keeps the float.
        setProgress(Math.round(progress));
    }
}
