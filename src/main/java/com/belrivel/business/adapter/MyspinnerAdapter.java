/*
 * Supplies the rows of the price Spinner in JsSetRecyAdapter. Row 0 is a placeholder built by the
 * constructor, and each later row shows one option's price and duration. getView reuses a recycled
 * row view through the viewHold stored in its tag.
 */
package com.belrivel.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrivel.business.R;
import com.belrivel.business.bean.TechnicianGoods;
import com.belrivel.business.utils.StringUtil;

import java.util.List;

public class MyspinnerAdapter extends BaseAdapter {
    private Context ctx;
    private List<TechnicianGoods.DataEntity.DataEntit.GoodsArrEntity.GoodsAttrArrEntity> goodsAttrs;

    public MyspinnerAdapter(Context ctx, List<TechnicianGoods.DataEntity.DataEntit.GoodsArrEntity.GoodsAttrArrEntity> goodsAttrs) {
        this.ctx = ctx;
        this.goodsAttrs = goodsAttrs;
        // The placeholder goes into the caller's list, not a copy. That list grows by one and each
        // original index moves up by one.
        TechnicianGoods.DataEntity.DataEntit.GoodsArrEntity.GoodsAttrArrEntity entity = new TechnicianGoods.DataEntity.DataEntit.GoodsArrEntity.GoodsAttrArrEntity();
        entity.title = "未选择";
        this.goodsAttrs.add(0, entity);

    }

    /**
     * After the constructor the list holds at least the placeholder, so a constructed adapter
     * never reports 0 here.
     */
    @Override
    public int getCount() {
        if (goodsAttrs != null && goodsAttrs.size() != 0) {
            return goodsAttrs.size();
        } else {
            return 0;
        }

    }

    /**
     * The boxed position comes back rather than the option, so AdapterView.getItemAtPosition
     * yields an Integer.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHold holdView = null;

        // Only a new view pays for the inflate and the lookup; a recycled one brings its viewHold
        // in the tag.
        if (convertView == null) {//当缓存view为空才复新创建
            holdView = new viewHold();
            // Get the layout inflater
            convertView = LayoutInflater.from(ctx).inflate(R.layout.my_spinner, parent, false);
            holdView.sp_item = (TextView) convertView.findViewById(R.id.text1);
            convertView.setTag(holdView);
        } else {
            holdView = (viewHold) convertView.getTag();
        }
        // Row 0 shows the placeholder's title; every other row ignores title.
        if (position == 0) {
            holdView.sp_item.setText(goodsAttrs.get(position).title);
        } else {
            // A row reads ¥, the formatted price, a slash, the minutes and 分钟; with attr_minute 60
            // the text ends in /60分钟.
            holdView.sp_item.setText("¥" + StringUtil.doubleFormat(goodsAttrs.get(position).price) + "/" + goodsAttrs.get(position).attr_minute + "分钟");
        }

        return convertView;
    }

    static class viewHold {
        private TextView sp_item;
    }
}
