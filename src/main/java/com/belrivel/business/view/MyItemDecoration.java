package com.belrivel.business.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gap of the given number of pixels below every row (2 px by default).
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public MyItemDecoration() {
        this(2);
    }

    public MyItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, space);
    }
}
