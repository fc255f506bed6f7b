/*
 * Shows income records in a RecyclerView, one row per DataEnt, with the order name, order amount,
 * time and earned amount. onCreateViewHolder builds the rows and ViewHolder.setData fills them.
 * Clicks go to the adapter's own onClick, which maps the row back to a position and entry only
 * while the adapter is attached and a listener is set. The list passed in is shared, so swap and
 * remove change it in place.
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
import com.belrivel.business.bean.MyIncomBeanList;

import java.util.List;

public class IncomeRecyAdapter extends RecyclerView.Adapter<IncomeRecyAdapter.ViewHolder> implements View
        .OnClickListener {
    private Context context;
    private List<MyIncomBeanList.DataEntity.DataEnt> list;
    private onChildClickListener listener;
    private RecyclerView recyclerView;
    private String tag = IncomeRecyAdapter.class.getSimpleName();

    /**
     * getItemCount accepts a null list, but swap, onClick and remove call methods on it, so pass a
     * mutable, non-null list.
     */
    public IncomeRecyAdapter(Context context, List<MyIncomBeanList.DataEntity.DataEnt> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnChildClickListener(onChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_my_income_item, parent, false);
        // Every row shares this adapter as its click listener, and onClick works out which row was
        // tapped.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.setData(list.get(position));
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
        @BindView(R.id.tv_order_name)
        TextView tvOrderName;
        @BindView(R.id.tv_order_money)
        TextView tvOrderMoney;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_income_money)
        TextView tvIncomeMoney;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(MyIncomBeanList.DataEntity.DataEnt dataEnt) {
            tvOrderName.setText(dataEnt.username);
            // Both amounts get a ¥ sign in front of the field's plain string form, with no number
            // formatting.
            tvOrderMoney.setText("¥" + dataEnt.order_money);
            tvIncomeMoney.setText("¥" + dataEnt.get_money);
            tvOrderTime.setText(dataEnt.xia_time);
        }
    }

    /**
     * Copies into the held list rather than replacing the reference, so the list given to the
     * constructor changes too. A null argument is ignored, and the whole list is redrawn.
     */
    public void swap(List<MyIncomBeanList.DataEntity.DataEnt> list) {
        if (list != null) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so onClick can turn a clicked view into an adapter position; it is cleared on
        // detach so no stale RecyclerView is used.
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
            // Returns -1 (NO_POSITION) when the view is not bound to an adapter position, for
            // example during a removal, and the check below skips that case.
            int position = recyclerView.getChildAdapterPosition(v);
            Log.i(tag, "" + position);
            if (position > -1) {
                listener.onChildClick(recyclerView, v, position, list.get(position));
            }
        }
    }

    // 子条目的点击事件
    public interface onChildClickListener {
        void onChildClick(RecyclerView parent, View view, int position, MyIncomBeanList.DataEntity.DataEnt bean);
    }

    // 数据集删除数据
    public void remove(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }


}
