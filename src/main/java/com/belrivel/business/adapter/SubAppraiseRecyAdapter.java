/*
 * Shows String items as rows in a RecyclerView, reusing the recy_cut_item layout with its star
 * bar. The adapter is the click listener of every row it inflates. onClick maps the row view to a
 * position through the RecyclerView captured on attach and passes the matching string to the
 * registered listener. swap and remove change the list and notify the view. ViewHolder.setData
 * does not display the string; it sets a fixed star mark and a star-change listener.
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
import com.belrivel.business.utils.ToastUtil;
import com.belrivel.business.view.StarBar;

import java.util.ArrayList;
import java.util.List;

public class SubAppraiseRecyAdapter extends RecyclerView.Adapter<SubAppraiseRecyAdapter.ViewHolder> implements View.OnClickListener {
    private    Context   context;
    /**
     * Captured on attach and cleared on detach. While it is null, onClick ignores clicks.
     */
    private    RecyclerView recyclerView;
    private    String    tag;
    /**
     * May be null from the constructor. getItemCount then reports 0, and swap replaces it with a
     * new list.
     */
    private    List<String> list;
    private    onChildClickListener listener;

    public SubAppraiseRecyAdapter(Context context, List<String> list) {
        this.tag="GroupRecyAdapter";
        this.context=context;
        this.list=list;
    }
    public void setOnChildClickListener(onChildClickListener l){
        this.listener=l;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row itself. Passing parent
        // still gives the row matching layout params.
        View v= LayoutInflater.from(context).inflate(R.layout.recy_cut_item,parent,false);
        v.setOnClickListener(this);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The string at this position is handed to setData.
        holder.setData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list==null||list.isEmpty()? 0 :list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
    /**
     * A null argument is ignored. Otherwise the held list (a new one if none was given) is cleared
     * and refilled from a copy of the argument, which may be that same list, then the whole list
     * is redrawn.
     */
    public void swap(List<String> list){
        if (list!=null){
            List<String> items=new ArrayList<>(list);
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
        // Acts only when the adapter is attached, a listener is set and the list has entries.
        if (recyclerView!=null&&listener!=null&&!list.isEmpty()){
            int position = recyclerView.getChildAdapterPosition(view);
            // Logs the raw position, including -1 for a view with no current adapter position.
            Log.i(tag, position + "");
            // RecyclerView.NO_POSITION is -1, so only positions of 0 and above reach list.get.
            if (position>-1){
                listener.onChildClick(recyclerView,view,position,list.get(position));
            }

        }
    }

    public void remove(int position) {
        // An index outside 0..size-1 throws before any notify. On success, only the removed row is
        // animated out.
        list.remove(position);
        notifyItemRemoved(position);
    }

    public interface  onChildClickListener{
        void onChildClick(RecyclerView parent,View v,int position,String s);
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
            // Fills the four @BindView fields through
            // SubAppraiseRecyAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this,view);
        }

        /**
         * data is not read. Every row gets star mark 1.5, and the text views keep what the layout
         * gave them.
         */
        public void setData(String data) {
            starBar.setStarMark(1.5f);
            // A new listener object is created on each bind. When the stars change, it shows the
            // mark as a toast; a mark of 3 appears as "3.0".
            starBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
                @Override
                public void onStarChange(float mark) {
                    ToastUtil.showToast(mark+"");

                }
            });
        }
    }
}
