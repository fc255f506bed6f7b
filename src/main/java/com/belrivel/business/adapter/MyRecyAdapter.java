/*
 * Shows a list of strings as rows of text, each with an icon taken by position from a fixed table
 * of eight images. Row clicks go to the adapter's own onClick, which passes the position and the
 * row's string to an optional onChildClickListener while the adapter is attached. swap and remove
 * change the list given to the constructor in place.
 */
package com.belrivel.business.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.business.R;

import java.util.List;

public class MyRecyAdapter extends RecyclerView.Adapter<MyRecyAdapter.ViewHolder> implements View
        .OnClickListener {

    private Context context;
    private List<String> list;
    private onChildClickListener listener;
    private RecyclerView recyclerView;
    private String tag = MyRecyAdapter.class.getSimpleName();
    /**
     * Indexed by row position in onBindViewHolder, so the list may hold at most eight entries; a
     * ninth row would index past the array and throw.
     */
    int imgs[] = new int[]{R.mipmap.img_set1, R.mipmap.img_set2, R.mipmap.img_set3,
            R.mipmap.img_set4, R.mipmap.img_set5, R.mipmap.img_set6, R.mipmap.img_set7, R.mipmap.img_set8};

    /**
     * getItemCount accepts a null list, but swap, onClick and remove call it directly, so for
     * those it must be non-null and mutable.
     */
    public MyRecyAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnChildClickListener(onChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_my_item, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.tvMyContent.setText(list.get(position));
        // Row 0 gets img_set1 and row 7 gets img_set8; the icon follows the position, not the
        // text.
        holder.ivMySetting.setImageResource(imgs[position]);
    }


    @Override
    public int getItemCount() {
        if (list != null && !list.isEmpty()) {
            return list.size();
        } else {
            return 0;
        }

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_my_content)
        TextView tvMyContent;
        @BindView(R.id.iv_my_setting)
        ImageView ivMySetting;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Copies into the held list instead of replacing the reference. A null argument is ignored,
     * and every row is redrawn.
     */
    public void swap(List<String> list) {
        if (list != null) {

            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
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
            // -1 means the view has no adapter position, and the check below skips it.
            int position = recyclerView.getChildAdapterPosition(v);
            Log.i(tag, "" + position);
            if (position > -1) {
                listener.onChildClick(recyclerView, v, position, list.get(position));
            }
        }
    }

    // 子条目的点击事件
    public interface onChildClickListener {
        void onChildClick(RecyclerView parent, View view, int position, String bean);
    }

    // 数据集删除数据
    public void remove(int position) {
        // Only this row is announced as removed, and rows after it move up one position.
        list.remove(position);
        notifyItemRemoved(position);
    }


}
