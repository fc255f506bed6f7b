/*
 * Shows an order's timeline in a RecyclerView, one row per time in the list. The row at a position
 * takes its label from the fixed steps array at the same position and its time text from the list.
 * So list entry 0 is shown as the 接单 time and entry 3 as the 完成 time. swap refreshes the rows from
 * a new list.
 */
package com.belrivel.business.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.business.R;

import java.util.List;

/**
 * 订单详情的时间线：按位置依次为 接单 / 出发 / 到达 / 完成，右边是该步骤的时间。
 */
public class OrderDetailRecyAdapter extends RecyclerView.Adapter<OrderDetailRecyAdapter.ViewHolder> {

    private Context context;
    private List<String> list;
    /**
     * There are four labels, so position is expected to stay below four.
     */
    private String[] steps = new String[]{"接单", "出发", "到达", "完成"};

    public OrderDetailRecyAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_order_detail_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvStepName.setText(steps[position]);
        holder.tvStepTime.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (list != null && !list.isEmpty()) {
            return list.size();
        } else {
            return 0;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_step_name)
        TextView tvStepName;
        @BindView(R.id.tv_step_time)
        TextView tvStepTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void swap(List<String> list) {
        // A null argument leaves the rows unchanged. Otherwise the entries are copied into the
        // list held since construction, so that list object is changed in place.
        if (list != null) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }
}
