/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view in
 * source, casts it to the field's type and stores it in the fragment. Nine of those views also get
 * a debouncing click listener that passes the clicked view to target.onViewClicked, and each of
 * the nine is kept in a view2131296… field. unbind can then clear the fragment's thirteen view
 * fields, detach the nine listeners and drop the stored views. It may run only once; a second call
 * throws IllegalStateException.
 */
package com.belrivel.business.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.business.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is the only sign that the bindings
     * were already cleared.
     */
    private HomeFragment target;

    /**
     * Each of these nine fields keeps one clickable view so unbind can remove its listener:
     * view2131296492 holds rl_name_check, view2131296490 rl_head_check, view2131296550 tbt_local
     * and view2131296595 tv_edit_user_info.
     */
    private View view2131296492;
    private View view2131296490;
    private View view2131296550;
    private View view2131296595;
    /**
     * view2131296403, view2131296405 and view2131296404 hold iv_img_one, iv_img_two and
     * iv_img_three in that order, and view2131296398 and view2131296399 hold iv_can_jie and
     * iv_cannot_jie.
     */
    private View view2131296403;
    private View view2131296405;
    private View view2131296404;
    private View view2131296398;
    private View view2131296399;

    /**
     * Runs on the UI thread. findRequiredView and findRequiredViewAsType fail if an id is absent
     * from source, and castView fails on a view of another type; the quoted strings only name the
     * field or method in those failure messages.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Reused as a temporary: each assignment inside a castView call captures the found view,
        // so the next lines can store it and attach a listener without a second lookup.
        View view;
        target.rlNameCheck = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_name_check, "field 'rlNameCheck' and method 'onViewClicked'"), R.id.rl_name_check, "field 'rlNameCheck'", RelativeLayout.class);
        view2131296492 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks. Every one of the nine
        // listeners calls the same onViewClicked with the clicked view, leaving it to branch on
        // which view that is.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlHeadCheck = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_head_check, "field 'rlHeadCheck' and method 'onViewClicked'"), R.id.rl_head_check, "field 'rlHeadCheck'", RelativeLayout.class);
        view2131296490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // civItemHead, tvMyInto, tvNameCheck and tvTouxiangCheck are found and typed in one call
        // and get no listener, so no view2131296… field keeps them.
        target.civItemHead = Utils.findRequiredViewAsType(source, R.id.civ_item_head, "field 'civItemHead'", CircleImageView.class);
        // A click on this ToggleButton both flips its checked state and reaches onViewClicked,
        // like the other clickable views.
        target.btLocal = Utils.castView(view = Utils.findRequiredView(source, R.id.tbt_local, "field 'btLocal' and method 'onViewClicked'"), R.id.tbt_local, "field 'btLocal'", ToggleButton.class);
        view2131296550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvEditUserInfo = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_edit_user_info, "field 'tvEditUserInfo' and method 'onViewClicked'"), R.id.tv_edit_user_info, "field 'tvEditUserInfo'", TextView.class);
        view2131296595 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivImgOne = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_img_one, "field 'ivImgOne' and method 'onViewClicked'"), R.id.iv_img_one, "field 'ivImgOne'", ImageView.class);
        view2131296403 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivImgTwo = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_img_two, "field 'ivImgTwo' and method 'onViewClicked'"), R.id.iv_img_two, "field 'ivImgTwo'", ImageView.class);
        view2131296405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivImgThree = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_img_three, "field 'ivImgThree' and method 'onViewClicked'"), R.id.iv_img_three, "field 'ivImgThree'", ImageView.class);
        view2131296404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvMyInto = Utils.findRequiredViewAsType(source, R.id.tv_my_into, "field 'tvMyInto'", TextView.class);
        target.ivCanJie = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_can_jie, "field 'ivCanJie' and method 'onViewClicked'"), R.id.iv_can_jie, "field 'ivCanJie'", ImageView.class);
        view2131296398 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivCannotJie = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_cannot_jie, "field 'ivCannotJie' and method 'onViewClicked'"), R.id.iv_cannot_jie, "field 'ivCannotJie'", ImageView.class);
        view2131296399 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvNameCheck = Utils.findRequiredViewAsType(source, R.id.tv_name_check, "field 'tvNameCheck'", TextView.class);
        target.tvTouxiangCheck = Utils.findRequiredViewAsType(source, R.id.tv_touxiang_check, "field 'tvTouxiangCheck'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so this.target can be nulled first while the fragment stays reachable
        // for the field clearing below.
        HomeFragment target = this.target;
        if (target == null) {
            // Reached on a second unbind, since the first one left target null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Nulling the fragment's view fields drops its references to the old view tree, so
            // those views can be collected once the view is destroyed.
            target.rlNameCheck = null;
            target.rlHeadCheck = null;
            target.civItemHead = null;
            target.btLocal = null;
            target.tvEditUserInfo = null;
            target.ivImgOne = null;
            target.ivImgTwo = null;
            target.ivImgThree = null;
            target.tvMyInto = null;
            target.ivCanJie = null;
            target.ivCannotJie = null;
            target.tvNameCheck = null;
            target.tvTouxiangCheck = null;
            // Each listener is removed before its view reference is dropped, because the anonymous
            // listener captures target; left attached, it would let that view keep the fragment
            // reachable.
            this.view2131296492.setOnClickListener(null);
            this.view2131296492 = null;
            this.view2131296490.setOnClickListener(null);
            this.view2131296490 = null;
            this.view2131296550.setOnClickListener(null);
            this.view2131296550 = null;
            this.view2131296595.setOnClickListener(null);
            this.view2131296595 = null;
            this.view2131296403.setOnClickListener(null);
            this.view2131296403 = null;
            this.view2131296405.setOnClickListener(null);
            this.view2131296405 = null;
            this.view2131296404.setOnClickListener(null);
            this.view2131296404 = null;
            this.view2131296398.setOnClickListener(null);
            this.view2131296398 = null;
            this.view2131296399.setOnClickListener(null);
            this.view2131296399 = null;
        }
    }
}
