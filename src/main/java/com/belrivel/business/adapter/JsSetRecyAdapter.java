/*
 * Lists a technician's goods in a RecyclerView that mixes title rows and content rows, chosen by
 * getItemViewType from each entry's bind_price. A content row shows the item's picture, title and
 * intro, plus a Spinner of price and duration options from goods_attr_arr. The Spinner starts on
 * the option that matches the item's current bind_price and bind_attr_minute. Picking an option
 * posts the choice to the server at once through updataJsSet. Row clicks go through the adapter's
 * own onClick to an optional onChildClickListener, and swap and remove change the shared list in
 * place.
 */
package com.belrivel.business.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belrivel.business.R;
import com.belrivel.business.application.Contacts;
import com.belrivel.business.bean.TechnicianGoods;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.utils.CornerRadiusUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class JsSetRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * View type codes: getItemViewType returns one of them, and onCreateViewHolder and
     * onBindViewHolder branch on it.
     */
    private static final int ITME_TITLE = 0;
    private static final int ITME_CONTENT = 1;
    private Context context;
    private List<TechnicianGoods.DataEntity.DataEntit.GoodsArrEntity> dataItem;
    private onChildClickListener listener;
    private RecyclerView recyclerView;
    private String tag = JsSetRecyAdapter.class.getSimpleName();
    /**
     * Both fields are overwritten on every content-row bind, so they hold the last bound row's
     * values; each ItemSelectedListener gets its own entry instead.
     */
    private TechnicianGoods.DataEntity.DataEntit.GoodsArrEntity goodarr;
    private int startPosition;

    public JsSetRecyAdapter(Context context, List<TechnicianGoods.DataEntity.DataEntit.GoodsArrEntity> list) {
        this.context = context;
        this.dataItem = list;
    }

    public void setOnChildClickListener(onChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//用哪个ViewHolder

        // Any viewType other than ITME_TITLE gets a content row.
        if (viewType == ITME_TITLE) {
            View view = LayoutInflater.from(context).inflate(R.layout.recy_js_set_title_item, parent, false);
            view.setOnClickListener(this);
            return new TitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.recy_js_set_content_item, parent, false);
            view.setOnClickListener(this);
            return new ContentViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {//绑定数据


        if (holder.getItemViewType() == ITME_TITLE) {

            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            TechnicianGoods.DataEntity.DataEntit.GoodsArrEntity goodarr = dataItem.get(position);
            titleHolder.tvJsSetTitle.setText(goodarr.title);

        } else {
            ContentViewHolder contentHolder = (ContentViewHolder) holder;
            goodarr = dataItem.get(position);
            // attrId is the entry's own id, so both values handed to ItemSelectedListener come
            // from the same entry.
            int attrId = goodarr.id;//属性id
            contentHolder.tvObjeName.setText(goodarr.title);
            String picurl = goodarr.picurl;//图片
            Glide.with(context).load(picurl).into(contentHolder.ivJsSetProj);
            CornerRadiusUtil.setClipViewCornerRadius(contentHolder.ivJsSetProj, 10);

            // startPosition is a Spinner index, one above the goods_attr_arr index because the
            // placeholder sits at 0. If the match is at goods_attr_arr index 2, the Spinner
            // selects 3; with no match it stays 0, the placeholder.
            startPosition = 0;
            for (int i = 0; i < goodarr.goods_attr_arr.size(); i++) {
                // Both values must be exactly equal, and the first matching option wins.
                if (goodarr.bind_price == goodarr.goods_attr_arr.get(i).price && goodarr.bind_attr_minute == goodarr.goods_attr_arr.get(i).attr_minute) {
                    startPosition = i + 1;
                    break;
                }
            }
            contentHolder.tvObjeNum.setText(goodarr.intro);
            // The spinner gets a copy, so the placeholder this constructor inserts at index 0 stays
            // out of goods_attr_arr and a row bound again gets only one.
            MyspinnerAdapter spinnerAdapter = new MyspinnerAdapter(context, new ArrayList<>(goodarr.goods_attr_arr));
            contentHolder.spMoneySel.setAdapter(spinnerAdapter);
            // The second argument turns off the selection animation.
            contentHolder.spMoneySel.setSelection(startPosition, false);
            // A new listener on each bind holds this row's entry, so a recycled Spinner reports
            // changes for the row it now shows.
            contentHolder.spMoneySel.setOnItemSelectedListener(new ItemSelectedListener(goodarr, attrId));

        }
    }

    /**
     * Turns a Spinner choice into a save call for one goods entry.
     */
    public class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
        TechnicianGoods.DataEntity.DataEntit.GoodsArrEntity goodarr;
        int attrId;

        public ItemSelectedListener(TechnicianGoods.DataEntity.DataEntit.GoodsArrEntity goodarr, int attrId) {
            this.goodarr = goodarr;
            this.attrId = attrId;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The placeholder clears the binding: price and minutes go out as 0, and goods_id is
            // the entry's own id, which also equals attrId.
            if (position == 0) {
                updataJsSet(0, 0, goodarr.id, attrId);
            } else {
                // position counts the placeholder, which goods_attr_arr doesn't hold, so the
                // entry is at position - 1.
                TechnicianGoods.DataEntity.DataEntit.GoodsArrEntity.GoodsAttrArrEntity goodsAttrArrEntity = goodarr.goods_attr_arr.get(position - 1);
                Log.i("select", "onResponse+onItemSelected: " + goodarr.goods_attr_arr.get(position - 1).price + attrId);
                // Here goods_id comes from the option rather than from the entry, while attr_id
                // stays the entry's id.
                updataJsSet(goodsAttrArrEntity.price, goodsAttrArrEntity.attr_minute, goodsAttrArrEntity.goods_id, attrId);
            }


        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


    // 技师设置
    private void updataJsSet(final double bindPrice, final int bindAttrMinute, final int goodsId, final int attrId) {
        // Posts the technician id from Contacts together with the goods id, attribute id, price
        // and minutes as string form fields. The price goes through String.valueOf(double), so 88
        // is sent as 88.0. Nothing is retried, and the Spinner keeps the picked option whatever
        // the outcome.
        OkHttpUtils
                .post()
                .url(Usionconfig.URL_SERVER + Usionconfig.URL_TECHNICIAN_GOODS_SAVE)
                .addParams("technician_id", Contacts.technicianId)
                .addParams("goods_id", String.valueOf(goodsId))
                .addParams("attr_id", String.valueOf(attrId))
                .addParams("bind_price", String.valueOf(bindPrice))
                .addParams("bind_attr_minute", String.valueOf(bindAttrMinute))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only a toast appears.
                        Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String responses, int id) {
                        // The response body is only logged; its content is not checked.
                        Log.i("技师设置保存:", "URL_TECHNICIAN_GOODS_SAVE+onResponse: " + responses);

                    }

                });
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_js_set_proj)
        ImageView ivJsSetProj;
        @BindView(R.id.tv_obje_name)
        TextView tvObjeName;
        @BindView(R.id.tv_obje_num)
        TextView tvObjeNum;
        @BindView(R.id.sp_money_sel)
        Spinner spMoneySel;


        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_js_set_title)
        TextView tvJsSetTitle;


        TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        if (dataItem != null && !dataItem.isEmpty()) {
            return dataItem.size();
        } else {
            return 0;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // An entry whose bind_price is exactly -1 is a section title; every other value, including
        // 0, makes a content row. dataItem must be non-null here.
        if (dataItem.get(position).bind_price == -1) {

            return ITME_TITLE;
        } else {

            return ITME_CONTENT;
        }
    }

    /**
     * Replaces the contents of the list given to the constructor rather than the reference. A null
     * argument is ignored, and all rows redraw.
     */
    public void swap(List<TechnicianGoods.DataEntity.DataEntit.GoodsArrEntity> list) {
        if (list != null) {

            dataItem.clear();
            dataItem.addAll(list);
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
            if (dataItem.isEmpty()) {
                return;
            }
            // -1 comes back when the view has no adapter position, such as during a removal, and
            // the check below skips it.
            int position = recyclerView.getChildAdapterPosition(v);
            Log.i(tag, "" + position);
            if (position > -1) {
                // Title rows are clickable too, so the listener receives title entries as well as
                // content entries.
                listener.onChildClick(recyclerView, v, position, dataItem.get(position));
            }
        }
    }

    // 子条目的点击事件
    public interface onChildClickListener {
        void onChildClick(RecyclerView parent, View view, int position, TechnicianGoods.DataEntity.DataEntit.GoodsArrEntity bean);
    }

    // 数据集删除数据
    public void remove(int position) {
        // Only the removed row is announced, so later rows shift up by one. position must be
        // inside the list, or remove throws.
        dataItem.remove(position);
        notifyItemRemoved(position);
    }


}
