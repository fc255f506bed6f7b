/*
 * Shows one settings row per string and reports taps. All row views share this adapter as their
 * click listener. onClick maps the tapped view to its adapter position through the RecyclerView
 * stored while attached, then gives the listener that position and the row's string. Nothing is
 * reported while detached or with no listener set.
 */
package com.belrivel.business.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.business.R;

import java.util.List;

/**
 * 设置页的条目，每行一个文字加右箭头。
 */
public class SettingRecyAdapter extends RecyclerView.Adapter<SettingRecyAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<String> list;
    private onChildClickListener listener;
    /**
     * Non-null only between attach and detach.
     */
    private RecyclerView recyclerView;
    private String tag = SettingRecyAdapter.class.getSimpleName();

    public SettingRecyAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnChildClickListener(onChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_setting_item, parent, false);
        // Every row shares this one listener; the row is worked out from the view at tap time.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvSettingContent.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (list != null && !list.isEmpty()) {
            return list.size();
        } else {
            return 0;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_setting_content)
        TextView tvSettingContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public void onClick(View v) {
        if (recyclerView != null && listener != null) {
            if (list.isEmpty()) {
                return;
            }
            // Gives -1 (RecyclerView.NO_POSITION) when the view has no adapter position, and the
            // next check skips that case. Tapping the first row gives 0 and passes list.get(0).
            int position = recyclerView.getChildAdapterPosition(v);
            Log.i(tag, "" + position);
            if (position > -1) {
                listener.onChildClick(recyclerView, v, position, list.get(position));
            }
        }
    }

    // 子条目的点击事件
    public interface onChildClickListener {
        /**
         * Receives the RecyclerView, the tapped row view, its adapter position and that row's
         * string.
         */
        void onChildClick(RecyclerView parent, View view, int position, String data);
    }
}
