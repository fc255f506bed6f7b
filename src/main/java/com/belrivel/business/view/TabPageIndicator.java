/*
 * Builds one equal-width text tab per page of a ViewPager inside a horizontally scrolling strip
 * and paints the lines around the tabs itself. setViewPager needs the pager to have its adapter
 * already. It reads the page titles, wires each tab's tap to setCurrentItem and listens for page
 * changes, which update currentPosition. updateTabStyles applies the text size and the selected
 * colour to every tab, and onDraw draws the bottom line, dividers and the selected tab's underline
 * from the same fields. The colour setters for lines only redraw, while those that change text
 * restyle the tabs.
 */
package com.belrivel.business.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip for a ViewPager: its only child is a LinearLayout holding one TextView per page title.
 * A tap on a tab selects its page; the selected tab gets the selected colour and an underline.
 */
public class TabPageIndicator extends HorizontalScrollView {

    public enum IndicatorMode {
        /** Tabs share the width equally; the underline is as wide as the tab's text. */
        MODE_WEIGHT_NOEXPAND_SAME
    }

    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp; onDraw uses it as the thickness of the 1 dp lines and the 2 dp underline.
     */
    private final float density;
    private ViewPager pager;
    private int currentPosition;
    private int dividerColor = 0x1A000000;
    /**
     * In pixels, not dp; taken off the top and the bottom of each divider.
     */
    private int dividerPadding;
    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int textColor = 0xFF666666;
    private int textColorSelected = 0xFF000000;
    private int textSize = 14;

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // Stretches the single child to the strip's width, so the weight-1 tabs of width 0 share
        // it equally instead of collapsing.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this the lines would never be painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The page can also change by swiping, so the selection follows the pager rather
                // than only taps.
                currentPosition = position;
                updateTabStyles();
            }
        });
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each click listener needs its own final copy of the index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TabPageIndicator.this.pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    public void setIndicatorMode(IndicatorMode mode) {
        // MODE_WEIGHT_NOEXPAND_SAME is the only mode and is how the tabs are laid out already.
        updateTabStyles();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerPadding(int px) {
        dividerPadding = px;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setTextColorSelected(int color) {
        textColorSelected = color;
        updateTabStyles();
    }

    public void setTextColor(int color) {
        textColor = color;
        updateTabStyles();
    }

    /** Text size in sp. */
    public void setTextSize(int size) {
        textSize = size;
        updateTabStyles();
    }

    public void setUnderlineColor(int color) {
        underlineColor = color;
        invalidate();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tab.setTextColor(i == currentPosition ? textColorSelected : textColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        // Full-width bottom line.
        paint.setColor(underlineColor);
        // One dp high along the bottom edge, across the whole tab row.
        canvas.drawRect(0, height - density, tabsContainer.getWidth(), height, paint);
        // Dividers between tabs.
        paint.setColor(dividerColor);
        // Draws count - 1 dividers, each 1 dp wide and centred on a tab's right edge, so none
        // follows the last tab.
        for (int i = 0; i < count - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawRect(tab.getRight() - density / 2, dividerPadding, tab.getRight() + density / 2,
                    height - dividerPadding, paint);
        }
        // Underline of the selected tab, as wide as its text.
        if (currentPosition < count) {
            TextView tab = (TextView) tabsContainer.getChildAt(currentPosition);
            // Measured with the tab's own paint, so the width follows the sp size from
            // updateTabStyles; for a tab spanning 0 to 180 px with 56 px of text, the underline
            // runs from 62 to 118 px.
            float textWidth = tab.getPaint().measureText(tab.getText().toString());
            float center = (tab.getLeft() + tab.getRight()) / 2f;
            paint.setColor(indicatorColor);
            canvas.drawRect(center - textWidth / 2, height - 2 * density, center + textWidth / 2, height, paint);
        }
    }
}
