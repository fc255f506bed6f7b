/*
 * Runs the bounce when selected is true. With false it does nothing, so a deselected tab keeps
 * whatever scale it has.
 */
package com.belrivel.business.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Scale animation of a bottom tab: true gives a short bounce (1 -> 1.2 -> 1).
 */
public class AnimatorUtil {

    public static void animScale(View view, boolean selected) {
        if (selected) {
            AnimatorSet set = new AnimatorSet();
            // Both axes run through the same three values over 300 ms and end at 1, so repeated
            // taps never leave the tab enlarged.
            set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 1f),
                    ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1f));
            set.setDuration(300);
            set.start();
        }
    }
}
