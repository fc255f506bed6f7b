/*
 * Lists orders in a RecyclerView and reports row taps. onCreateViewHolder makes this adapter the
 * click listener of each row view. onClick turns the tapped view into an adapter position through
 * the RecyclerView kept from onAttachedToRecyclerView, then passes that position and its Order to
 * the listener set by setOnChildClickListener. Taps are dropped while the adapter is detached or
 * no listener is set. swap replaces the shown orders.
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
import com.belrivel.business.bean.OrderListBean;
import com.belrivel.business.utils.Stutus;

import java.util.List;

/**
 * 订单列表的条目：订单号、状态、商品、技师类型、金额、下单时间。技师端和商家端共用。
 */
public class OrderListRecyAdapter extends RecyclerView.Adapter<OrderListRecyAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<OrderListBean.DataEntity.Order> list;
    private onChildClickListener listener;
    /**
     * Set while attached and cleared on detach; onClick needs it to resolve positions.
     */
    private RecyclerView recyclerView;
    private String tag = OrderListRecyAdapter.class.getSimpleName();

    public OrderListRecyAdapter(Context context, List<OrderListBean.DataEntity.Order> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnChildClickListener(onChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_order_list_item, parent, false);
        // One listener is shared by all rows; the tapped row is found from the view in onClick,
        // not stored per holder.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderListBean.DataEntity.Order order = list.get(position);
        holder.tvOrderNumber.setText("订单号: " + order.order_number);
        Stutus.setStatus(holder.tvOrderStatus, order.status);
        holder.tvGoodsTitle.setText(order.title);
        holder.tvTypeTitle.setText(order.technician_type_title);
        // The money is shown as ¥ followed by the raw value, for example ¥128, with no formatting
        // applied here.
        holder.tvOrderMoney.setText("¥" + order.money);
        holder.tvOrderTime.setText(order.create_time);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both mean zero rows.
        if (list != null && !list.isEmpty()) {
            return list.size();
        } else {
            return 0;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_goods_title)
        TextView tvGoodsTitle;
        @BindView(R.id.tv_type_title)
        TextView tvTypeTitle;
        @BindView(R.id.tv_order_money)
        TextView tvOrderMoney;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void swap(List<OrderListBean.DataEntity.Order> list) {
        // A null argument leaves the list as is. Otherwise the entries replace the contents of the
        // list given to the constructor, which changes the caller's list object, and then all rows
        // rebind.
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
            // Returns on an empty list before any position lookup is made.
            if (list.isEmpty()) {
                return;
            }
            // Gives -1 (RecyclerView.NO_POSITION) when the view is not bound to a position, for
            // example while it is being removed, and the check below then drops the tap. A tap on
            // the third row gives 2 and passes list.get(2).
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
         * Receives the RecyclerView, the tapped row view, its adapter position and the Order at
         * that position.
         */
        void onChildClick(RecyclerView parent, View view, int position, OrderListBean.DataEntity.Order data);
    }
}
