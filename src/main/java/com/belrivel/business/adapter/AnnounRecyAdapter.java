/*
 * Shows one row per announcement entry, displaying its title, and reports row clicks to a
 * listener. The adapter keeps the caller's list rather than a copy, and swap and remove change
 * that same list in place. Every row's root view sends clicks back to the adapter. The adapter
 * turns the clicked view into a position through the RecyclerView it saved when attached, then
 * passes the position and entry to the listener.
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
import com.belrivel.business.bean.InfoListBean;

import java.util.List;

public class AnnounRecyAdapter extends RecyclerView.Adapter<AnnounRecyAdapter.ViewHolder> implements View.OnClickListener{
    private Context context;
    private String tag="GroupRecyAdapter";
    private List<InfoListBean.DataEntity.DataEntit> list;
    private onChildClickListener listener;
    private RecyclerView recyclerView;//如果要使用条目的点击事件，必须提前设置一个成员变量。

    public AnnounRecyAdapter(Context context,List<InfoListBean.DataEntity.DataEntit> list) {
        this.context = context;
        // The list is kept by reference, so the caller sees every change swap and remove make.
        this.list = list;
    }

    public void setOnChildClickListener(final onChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.recy_announ_item, parent, false);
        // One adapter instance listens on every row; the position is resolved at click time, not
        // captured at bind time.
        itemView.setOnClickListener(this);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvAnnounContent.setText(list.get(position).title);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return (null == list||list.isEmpty())?0:list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * 清空列表刷新页面
     * @param list
     */
    public void swap(List<InfoListBean.DataEntity.DataEntit> list) {
        // A null argument is ignored and the current rows stay on screen.
        if (null != list) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Saved so onClick can map a clicked view to its adapter position; detach clears it again.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public void onClick(View view) {
        // Clicks are dropped before the adapter is attached, when no listener is set, or when the
        // list is empty.
        if (null != recyclerView && null != listener && (!list.isEmpty())) {
            int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
            Log.i(tag, childAdapterPosition + "");
            // getChildAdapterPosition gives -1 for a view that no longer has a bound position, for
            // example while a removal animates.
            if (-1 < childAdapterPosition) {
                listener.onChildClick(recyclerView, view, childAdapterPosition, list.get(childAdapterPosition));
            }
        }
    }

    //接口
    public interface onChildClickListener {
        void onChildClick(@NonNull RecyclerView parent, View view, int position, InfoListBean.DataEntity.DataEntit s);
    }

    //移除某个条目
    public void remove(int position) {
        list.remove(position);
        // Only this row animates out; rows after it shift down one position.
        notifyItemRemoved(position);
    }

    //ViewHoder
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_announ_content)
        TextView tvAnnounContent;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
