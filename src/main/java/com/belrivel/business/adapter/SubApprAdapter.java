/*
 * Shows evaluation entries in a RecyclerView, one row per EvaluateListBean entry with a star mark,
 * time, content and processed username. Rows are inflated in onCreateViewHolder and filled by
 * ViewHolder.setData. The adapter itself is every row's click listener. onClick turns a row view
 * into a position through the RecyclerView captured on attach, then passes the position and the
 * matching entry to the registered onChildClickListener. swap replaces all rows and remove drops
 * one. The list field is the state all these paths share.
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
import com.belrivel.business.bean.EvaluateListBean;
import com.belrivel.business.utils.PhoneUtils;
import com.belrivel.business.view.StarBar;

import java.util.ArrayList;
import java.util.List;

public class SubApprAdapter extends RecyclerView.Adapter<SubApprAdapter.ViewHolder> implements View.OnClickListener {
    private    Context   context;
    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView. onClick needs
     * it to map a clicked view to a position, so clicks while detached do nothing.
     */
    private    RecyclerView recyclerView;
    private    String    tag;
    /**
     * May be null from the constructor. getItemCount then reports 0, and swap creates a list when
     * it gets one.
     */
    private    List<EvaluateListBean.DataEntity.DataEntit> list;
    /**
     * Optional. While it is unset, onClick returns without doing anything.
     */
    private    onChildClickListener listener;

    public SubApprAdapter(Context context, List<EvaluateListBean.DataEntity.DataEntit> list) {
        this.tag="GroupRecyAdapter";
        this.context=context;
        this.list=list;
    }
    public void setOnChildClickListener(onChildClickListener l){
        this.listener=l;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // gives the row layout params that fit it.
        View v= LayoutInflater.from(context).inflate(R.layout.recy_cut_item,parent,false);
        // All rows share this adapter as their click listener. Which row was clicked is worked out
        // later from the view in onClick.
        v.setOnClickListener(this);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes the list directly, so the list and getItemCount must stay in step. swap
        // and remove keep them in step by notifying the view after each change.
        holder.setData(list.get(position));
    }

    @Override
    public int getItemCount() {
        // Null and empty both give 0, so a missing list shows no rows instead of failing.
        return list==null||list.isEmpty()? 0 :list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default value, so every row uses the single recy_cut_item layout.
        return super.getItemViewType(position);
    }
    /**
     * A null argument is ignored and the current rows stay. Otherwise the held list (a new one if
     * none was given) is refilled in place from a copy of the argument, which may be that same
     * list, so the same list object keeps backing the adapter.
     */
    public void swap(List<EvaluateListBean.DataEntity.DataEntit> list){
        if (list!=null){
            List<EvaluateListBean.DataEntity.DataEntit> items=new ArrayList<>(list);
            if (this.list==null) this.list=new ArrayList<>();
            this.list.clear();
            this.list.addAll(items);
            notifyDataSetChanged();
        }
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView=recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView=null;
    }

    @Override
    public void onClick(View view) {
        // Three conditions must all hold: the adapter is attached, a listener is set, and there is
        // at least one entry.
        if (recyclerView!=null&&listener!=null&&!list.isEmpty()){
            // Returns RecyclerView.NO_POSITION, which is -1, when the view currently has no
            // adapter position, for example while data is changing.
            int position = recyclerView.getChildAdapterPosition(view);
            Log.i(tag, position + "");
            // Skips -1 so that list.get never receives a negative index. For position 2, the
            // listener receives the third entry.
            if (position>-1){
                listener.onChildClick(recyclerView,view,position,list.get(position));
            }

        }
    }

    public void remove(int position) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException before any notify. On
        // success, only this row is removed and later rows shift up by one, instead of the full
        // redraw that swap triggers.
        list.remove(position);
        notifyItemRemoved(position);
    }

    public interface  onChildClickListener{
        void onChildClick(RecyclerView parent,View v,int position,EvaluateListBean.DataEntity.DataEntit dataEntit);
    }

    static class ViewHolder extends  RecyclerView.ViewHolder{
        @BindView(R.id.tv_appr_content)
        TextView tvApprContent;
        @BindView(R.id.tv_appr_phone_num)
        TextView tvApprPhoneNum;
        @BindView(R.id.starBar)
        StarBar starBar;
        @BindView(R.id.tv_appr_time)
        TextView tvApprTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        public void setData(EvaluateListBean.DataEntity.DataEntit data) {
            // Every view is set from the entry on each bind, so a recycled row keeps nothing from
            // its previous entry.
            starBar.setStarMark(data.star);
            // create_time is shown as received, with no date formatting in this class.
            tvApprTime.setText(data.create_time);
            tvApprContent.setText(data.content);
            // The row shows username only after PhoneUtils.getAsteriskPhone has processed it,
            // never the raw value.
            tvApprPhoneNum.setText(PhoneUtils.getAsteriskPhone(data.username));
        }
    }
}
