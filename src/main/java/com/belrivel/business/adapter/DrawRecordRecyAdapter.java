/*
 * Shows withdrawal records as rows with amount, time and a colored status label, and reports row
 * clicks to a listener. Each row's ViewHolder fills its own views from one record in setData. The
 * adapter keeps the caller's list by reference, so swap and remove change that list in place. Row
 * clicks come back to the adapter, which finds the position through the RecyclerView saved on
 * attach and then calls the listener with that position and record.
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
import com.belrivel.business.bean.WithdrawListBean;

import java.util.List;

public class DrawRecordRecyAdapter extends RecyclerView.Adapter<DrawRecordRecyAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Inflates the rows. The ViewHolder reads its own view's context in setData.
     */
    private Context context;
    private String tag = DrawRecordRecyAdapter.class.getSimpleName();
    private List<WithdrawListBean.DataEntity.DataEnt> list;
    private onChildClickListener listener;
    private RecyclerView recyclerView;//如果要使用条目的点击事件，必须提前设置一个成员变量。

    public DrawRecordRecyAdapter(Context context, List<WithdrawListBean.DataEntity.DataEnt> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnChildClickListener(final onChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.recy_draw_record_item, parent, false);
        // One adapter instance listens on every row, and the position is looked up at click time,
        // so it stays correct after insertions or removals.
        itemView.setOnClickListener(this);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // All view work is in the holder; the adapter only picks the record for the position.
        holder.setData(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return (null == list || list.isEmpty()) ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * 清空列表刷新页面
     *
     * @param list
     */
    public void swap(List<WithdrawListBean.DataEntity.DataEnt> list) {
        // A null argument is ignored and the current rows stay unchanged.
        if (null != list) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Saved so onClick can turn a clicked view into an adapter position; detach sets it back
        // to null.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public void onClick(View view) {
        // Clicks are dropped before the adapter is attached, with no listener, or with an empty
        // list.
        if (null != recyclerView && null != listener && (!list.isEmpty())) {
            int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
            Log.i(tag, childAdapterPosition + "");
            // -1 means the view has no current adapter position, for example during a removal
            // animation.
            if (-1 < childAdapterPosition) {
                listener.onChildClick(recyclerView, view, childAdapterPosition, list.get(childAdapterPosition));
            }
        }
    }

    //接口
    public interface onChildClickListener {
        void onChildClick(@NonNull RecyclerView parent, View view, int position, WithdrawListBean.DataEntity.DataEnt s);
    }

    //移除某个条目
    public void remove(int position) {
        // Only the removed row animates; rows after it move up one position.
        list.remove(position);
        notifyItemRemoved(position);
    }

    //ViewHoder
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_draw_rec_money)
        TextView tvDrawRecMoney;
        @BindView(R.id.tv_draw_rec_time)
        TextView tvDrawRecTime;
        @BindView(R.id.tv_draw_rec_status)
        TextView tvDrawRecStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        public void setData(WithdrawListBean.DataEntity.DataEnt ent) {
            // Status 1 is shown in purple as in progress, 2 in black as succeeded, and 3 in black
            // as failed. Any other value leaves the label text and color as last set, which on a
            // recycled row is the previous record's.
            if (1 == ent.status) {
                tvDrawRecStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.purple_text));
                tvDrawRecStatus.setText("提现中");
            } else if (2 == ent.status) {
                tvDrawRecStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
                tvDrawRecStatus.setText("提现成功");
            } else if (3 == ent.status) {
                tvDrawRecStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
                tvDrawRecStatus.setText("提现失败");
            }
            // A money value of 12.5 displays as "¥ 12.5", with a space after the symbol.
            tvDrawRecMoney.setText("¥ " + ent.money);
            tvDrawRecTime.setText(ent.create_time);
        }
    }

}
