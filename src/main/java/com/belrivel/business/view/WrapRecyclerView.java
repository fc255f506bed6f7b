/*
 * Puts fixed header views ahead of another adapter's rows by wrapping that adapter in
 * HeaderAdapter, which shifts every position by the number of headers. setAdapter must run before
 * addHeaderView, which uses the wrapper that setAdapter creates; each added header triggers a full
 * rebind.
 */
package com.belrivel.business.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with header rows above the adapter's rows. setAdapter wraps the adapter; header
 * views are added after it.
 */
public class WrapRecyclerView extends RecyclerView {
    private final List<View> headers = new ArrayList<>();
    private HeaderAdapter headerAdapter;

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        headerAdapter = new HeaderAdapter(adapter);
        super.setAdapter(headerAdapter);
    }

    public void addHeaderView(View header) {
        headers.add(header);
        headerAdapter.notifyDataSetChanged();
    }

    /** Header i has view type HEADER_TYPE + i; the rows after the headers are the inner adapter's. */
    private class HeaderAdapter extends Adapter<ViewHolder> {
        /**
         * Header view types count up from the lowest int, so header i has type HEADER_TYPE + i.
         */
        private static final int HEADER_TYPE = Integer.MIN_VALUE;
        private final Adapter inner;

        HeaderAdapter(Adapter inner) {
            this.inner = inner;
            // A full change in the wrapped adapter is passed on as a full change of the wrapper,
            // so the list redraws.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // With 2 headers and 10 inner rows the list has 12 items, and position 3 is inner row
            // 1.
            return headers.size() + inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return HEADER_TYPE + position;
            }
            return inner.getItemViewType(position - headers.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headers.size()) {
                // ViewHolder is abstract, hence the empty subclass; the header view itself is the
                // item.
                return new ViewHolder(headers.get(viewType - HEADER_TYPE)) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header views are already complete and need no binding; other rows are bound at their
            // shifted position.
            if (position >= headers.size()) {
                inner.onBindViewHolder(holder, position - headers.size());
            }
        }
    }
}
