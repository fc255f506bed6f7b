/*
 * Connects BMyFragment's layout to its fields and click handler, and later tears those connections
 * down. The constructor looks up each required view by id in the source view, casts it and assigns
 * it to the target fragment. The four clickable views also get a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind() clears the fields and the listeners; it may run only once
 * per binding.
 */
package com.belrivel.business.isbusiness.busfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.business.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BMyFragment_ViewBinding implements Unbinder {
  private BMyFragment target;

  /**
   * References to the four clickable views, kept so that unbind can remove their listeners.
   */
  private View civItemHeadView;
  private View rlJsTotalView;
  private View rlAppSettingView;
  private View tvTrueNameView;

  @UiThread
  public BMyFragment_ViewBinding(final BMyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.civ_item_head, "field 'civItemHead' and method 'onViewClicked'");
    target.civItemHead = Utils.castView(view, R.id.civ_item_head, "field 'civItemHead'", CircleImageView.class);
    civItemHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_js_total, "field 'rlJsTotal' and method 'onViewClicked'");
    target.rlJsTotal = Utils.castView(view, R.id.rl_js_total, "field 'rlJsTotal'", RelativeLayout.class);
    rlJsTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_app_setting, "field 'rlAppSetting' and method 'onViewClicked'");
    target.rlAppSetting = Utils.castView(view, R.id.rl_app_setting, "field 'rlAppSetting'", RelativeLayout.class);
    rlAppSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views have no click handler, so they are found and cast in one call.
    target.tvWhere = Utils.findRequiredViewAsType(source, R.id.tv_where, "field 'tvWhere'", TextView.class);
    target.tvMyContent = Utils.findRequiredViewAsType(source, R.id.tv_my_content, "field 'tvMyContent'", TextView.class);
    target.tvPersonTotal = Utils.findRequiredViewAsType(source, R.id.tv_person_total, "field 'tvPersonTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_true_name, "field 'tvTrueName' and method 'onViewClicked'");
    target.tvTrueName = Utils.castView(view, R.id.tv_true_name, "field 'tvTrueName'", TextView.class);
    tvTrueNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BMyFragment target = this.target;
    // Clearing target first makes a second unbind throw. This catches double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civItemHead = null;
    target.rlJsTotal = null;
    target.rlAppSetting = null;
    target.tvWhere = null;
    target.tvMyContent = null;
    target.tvPersonTotal = null;
    target.tvTrueName = null;

    // Removing the listeners stops a late click from calling onViewClicked on a fragment whose
    // fields are now null.
    civItemHeadView.setOnClickListener(null);
    civItemHeadView = null;
    rlJsTotalView.setOnClickListener(null);
    rlJsTotalView = null;
    rlAppSettingView.setOnClickListener(null);
    rlAppSettingView = null;
    tvTrueNameView.setOnClickListener(null);
    tvTrueNameView = null;
  }
}
