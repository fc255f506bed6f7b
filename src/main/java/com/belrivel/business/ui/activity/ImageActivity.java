/*
 * Shows a full-screen image gallery. It reads a list of image strings and a start index from the
 * launching Intent, shows them in a paging view, and keeps a "current/total" title in step with
 * the page. Tapping the close icon or the surrounding container finishes the activity.
 */
package com.belrivel.business.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.business.R;
import com.belrivel.business.adapter.ImageAdapter;
import com.belrivel.business.ui.base.BaseActivity;
import com.belrivel.business.view.PhotoViewPager;

import java.util.List;

public class ImageActivity extends BaseActivity {

    @BindView(R.id.vp_gallery)
    public PhotoViewPager vpGallery;
    @BindView(R.id.img_dismess)
    public ImageView imgDismess;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    /**
     * 当前页
     */
    private int position;
    private List<String> list;
    private String titleFormat;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsFullScreen = true;
        setTranslucentStatus();
        setContentView(R.layout.activity_image);
        ButterKnife.bind(this);
        // With no "position" extra the gallery opens on the first image. The list comes from the
        // "IMG_LIST" extra, and initView reads its size, so callers must supply it.
        position = getIntent().getIntExtra("position", 0);
        list = getIntent().getStringArrayListExtra("IMG_LIST");
        initView();
    }


    public void initView() {
        // The format takes positional arguments: the first is the 1-based page and the second is
        // the total, so position 0 of 5 images shows "1/5".
        titleFormat="%1$d/%2$d";
        imgDismess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText(String.format(titleFormat, position+1, list.size()));
        vpGallery.setAdapter(new ImageAdapter(list, this));
        // The listener is added after this jump, so it is not called for the starting page; the
        // title set above already shows that page.
        vpGallery.setCurrentItem(position);

        vpGallery.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The parameter shadows the field, so the qualified name is needed to store the
                // new page.
                ImageActivity.this.position=position;
                tvTitle.setText(String.format(titleFormat,ImageActivity.this.position+1,list.size()));
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the list taken from the Intent once the screen is destroyed; the adapter was
        // given this same list.
        if (list!=null)
        list.clear();
    }

    /**
     * 点击容器时关闭Activity
     */
    @OnClick(R.id.fl_container)
    public void onViewClicked() {
        finish();
    }

}
