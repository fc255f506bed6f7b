/*
 * A RecyclerView adapter that lists earnings history, showing for each entry the order number,
 * name, order amount, credited amount and time. It reads from the list given to the constructor,
 * and swap and remove change that list in place before telling the view to refresh. Every row uses
 * the adapter as its click listener. While the adapter is attached, onClick turns the clicked view
 * into an adapter position and logs it.
 */
package com.belrivel.business.isbusiness.busadapter;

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
import com.belrivel.business.adapter.OrderListRecyAdapter;
import com.belrivel.business.bean.EaringsHistory;

import java.util.List;

public class BWalletRecordRecyAdapter extends RecyclerView.Adapter<BWalletRecordRecyAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * The caller's list object itself. swap and remove change its contents, and the caller sees
     * those changes.
     */
    private List<EaringsHistory.DataEntity.DataEnt> list;
    private String tag = "GroupRecyAdapter";
    /**
     * Set on attach and cleared on detach. onClick needs it to turn a row view into a position.
     */
    private RecyclerView recyclerView;
    /**
     * Stored by setOnChildClickListener. onClick returns early while it is null.
     */
    private OrderListRecyAdapter.onChildClickListener listener;


    public BWalletRecordRecyAdapter(Context context, List<EaringsHistory.DataEntity.DataEnt> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnChildClickListener(OrderListRecyAdapter.onChildClickListener listener) {
        this.listener = listener;
    }

    public interface onChildClickListener {
        void onChildClick(RecyclerView parent, View childView, int position, String text);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.recy_b_money_list_item, parent, false);
        // One adapter instance serves as the listener for every row, so onClick must work out the
        // position from the view.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.setData(list.get(position));
    }


    @Override
    public int getItemCount() {
        // A null or empty list gives 0, so onBindViewHolder is never called against it.
        return list != null && !list.isEmpty() ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void swap(List<EaringsHistory.DataEntity.DataEnt> list) {
        // A null argument is ignored. Otherwise the contents are replaced and every row is
        // redrawn.
        if(list!=null){
            this.list.clear();
            this.list.addAll(list);
            this.notifyDataSetChanged();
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
        if (recyclerView == null || listener == null || list.isEmpty())
            return;
        int position = recyclerView.getChildAdapterPosition(v);
        Log.i(tag, position + "");
    }

    /**
     * The position must be within the list, or list.remove throws. notifyItemRemoved updates only
     * that row.
     */
    public void remove(int position) {
        list.remove(position);
        this.notifyItemRemoved(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_js_name)
        TextView tvJsName;
        @BindView(R.id.tv_order_money)
        TextView tvOrderMoney;
        @BindView(R.id.tv_ruzhang_money)
        TextView tvRuzhangMoney;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(EaringsHistory.DataEntity.DataEnt dataEnt) {
            tvOrderNum.setText(dataEnt.order_number);
            tvJsName.setText(dataEnt.truename);
            // Both amounts get a currency sign in front and are otherwise shown as received.
            tvOrderMoney.setText("¥" + dataEnt.order_money);
            tvRuzhangMoney.setText("¥" + dataEnt.get_money);
            tvOrderTime.setText(dataEnt.jiedan_time);
        }
    }
}
