/*
 * Lists income entries on top of the shared base adapter, showing the user name, order amount,
 * time and earned amount for each. The base class supplies the list, selection and notifications;
 * this class only creates rows and fills them.
 */
package com.belrivel.business.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.business.R;
import com.belrivel.business.bean.MyIncomBeanList;

import java.util.List;

public class Income2RecyAdapter extends EAdapter<MyIncomBeanList.DataEntity.DataEnt, Income2RecyAdapter.ViewHolder> {

    public Income2RecyAdapter(Activity activity, List<MyIncomBeanList.DataEntity.DataEnt> list) {
        super(activity, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row view comes from UIUtil instead of the parent ViewGroup, so the parent is not
        // used for inflating.
        return new ViewHolder(uiUtil.loadView(R.layout.recy_my_income_item));
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
        holder.tvOrderName.setText(list.get(position).username);
        // Amounts get the currency symbol with no space: an order_money of 30 shows "¥30", and
        // get_money is formatted the same way below.
        holder.tvOrderMoney.setText("¥" + list.get(position).order_money);
        holder.tvOrderTime.setText(list.get(position).xia_time);
        holder.tvIncomeMoney.setText("¥" + list.get(position).get_money);
    }


    /**
     * ViewHoder
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_order_name)
        TextView tvOrderName;//用户姓名
        @BindView(R.id.tv_order_money)
        TextView tvOrderMoney;//商品金额
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;// 商品时间
        @BindView(R.id.tv_income_money)
        TextView tvIncomeMoney;// 收入金额

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
