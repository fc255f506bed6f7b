/*
 * Installs an outline provider and turns on outline clipping, so the view's content is cut to a
 * rounded rectangle.
 */
package com.belrivel.business.utils;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a view to a rounded rectangle (radius in px).
 */
public class CornerRadiusUtil {

    public static void setClipViewCornerRadius(View view, final int radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Width and height are read when the outline is requested, not when the provider
                // is set, so this can be called before the view is laid out.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
