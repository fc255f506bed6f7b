/*
 * Fills the four view fields of an ImageActivity from a view tree and forwards clicks on the
 * container to the activity's no-argument onViewClicked, which finishes the screen. Only the
 * container gets a listener here, so only that view is kept for unbind. The close icon's listener
 * is set by the activity itself. unbind nulls every field and may be called only once.
 */
package com.belrivel.business.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.business.R;
import com.belrivel.business.view.PhotoViewPager;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  private View view2131296376;

  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target) {
    // Views are looked up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vpGallery = Utils.findRequiredViewAsType(source, R.id.vp_gallery, "field 'vpGallery'", PhotoViewPager.class);
    target.imgDismess = Utils.findRequiredViewAsType(source, R.id.img_dismess, "field 'imgDismess'", ImageView.class);
    // findRequiredView fails with an error that names this field and method if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.fl_container, "field 'flContainer' and method 'onViewClicked'");
    target.flContainer = Utils.castView(view, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageActivity target = this.target;
    // This guard makes a second unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vpGallery = null;
    target.imgDismess = null;
    target.flContainer = null;

    view2131296376.setOnClickListener(null);
    view2131296376 = null;
  }
}
