/*
 * Shows the business owner's profile page and lets the owner change the display name and the
 * avatar. When the view is created, the business id is posted to the profile endpoint, and the
 * returned region, team size, name and avatar URL fill the bound views. Tapping the name opens an
 * edit dialog; the new name is sent as a JSON body, and the label changes only after the server
 * returns code 200. Tapping the avatar starts a chain of activity results: camera or album, then a
 * square crop, then a compressed upload. The fields outImage, picPath and bitmap carry each step's
 * output to the next, and the request codes tell onActivityResult which step has just finished.
 * Every request shows the loading animation and stops it in both callbacks.
 */
package com.belrivel.business.isbusiness.busfragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.belrivel.business.R;
import com.belrivel.business.application.Contacts;
import com.belrivel.business.bean.BusinessMyBean;
import com.belrivel.business.bean.SuccessBean;
import com.belrivel.business.bean.UpdataHeadBean;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.ui.activity.SettingActivity;
import com.belrivel.business.ui.base.BaseFragment;
import com.belrivel.business.ui.dialog.EditTextChangeDialog;
import com.belrivel.business.ui.dialog.PictureDialog;
import com.belrivel.business.utils.GsonUtil;
import com.belrivel.business.utils.ImageUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 个人页
 */
public class BMyFragment extends BaseFragment {
    protected final int CAMERA = 55;
    protected final int ALBUM = 56;
    /**
     * These three request codes drive the avatar flow in onActivityResult: a camera or album
     * result starts the crop, and a crop result starts the upload.
     */
    protected final int CAMERACUP = 57;//相机获取  上传头像选照片
    protected final int ALBUMCUP = 58;//相册获取   上传头像选照片
    protected final int CUPREQUEST = 102;//图片裁剪回调
    /**
     * 头像
     */
    @BindView(R.id.civ_item_head)
    CircleImageView civItemHead;
    @BindView(R.id.rl_js_total)
    RelativeLayout rlJsTotal;
    /**
     * 设置
     */
    @BindView(R.id.rl_app_setting)
    RelativeLayout rlAppSetting;
    /**
     * 所属区域
     */
    @BindView(R.id.tv_where)
    TextView tvWhere;
    @BindView(R.id.tv_my_content)
    TextView tvMyContent;
    /**
     * 团队人数
     */
    @BindView(R.id.tv_person_total)
    TextView tvPersonTotal;
    /**
     * 昵称
     */
    @BindView(R.id.tv_true_name)
    TextView tvTrueName;


    /**
     * Log tag used by the avatar upload callbacks.
     */
    private static final String TAG = "BMyFragment";
    /**
     * Holds the camera's target file from selectCame until the camera returns. upDataHeader then
     * replaces it with the compressed file that is uploaded.
     */
    protected File outImage;
    /**
     * The cropped avatar taken from the crop result. It is kept so that a successful upload can
     * show it directly, without loading the image again from the server.
     */
    protected Bitmap bitmap;
    /**
     * Overwritten at each step: the camera file, then the album file's path, then the compressed
     * upload file.
     */
    protected String picPath;//图片路径
    /**
     * The URI given to the camera as EXTRA_OUTPUT, so the full-size photo is written to outImage.
     */
    protected Uri imageuri;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_b_my, container, false);
        // Views must be bound here, before onViewCreated runs initData and the response callbacks
        // write to them.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * Posts business_id as a form parameter. Both callbacks stop the animation, so a failed
     * request does not leave the loader spinning.
     */
    private void initData() {
        startAnimation();

        OkHttpUtils
                .post()
                .url(Usionconfig.URL_SERVER + Usionconfig.URL_BUSINESS_MY_INDEX)
                .addParams("business_id", Contacts.businessId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopAnimation();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopAnimation();
                        Log.i("商家我的页面:", "URL_BUSINESS_MY_INDEX+onResponse: " + response);
                        if (getView() == null) return; // the views were unbound before the answer
                        processData(response);
                    }
                });
    }

    /**
     * A null bean, from a body that could not be parsed, gets a network toast. Code 200 fills the
     * views, and any other code shows the server's message.
     */
    private void processData(String json) {
        BusinessMyBean bean = GsonUtil.jsonToClass(json, BusinessMyBean.class);
        if (null == bean) {
            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
        } else if (200 == bean.code) {
            tvWhere.setText("所属区域: " + bean.data.parent_agent_title);
            // The count is shown with a suffix, so team_count 12 becomes "12人".
            tvPersonTotal.setText(bean.data.team_count + "人");
            // An empty name or avatar leaves the current label or image in place instead of
            // blanking it.
            if (!TextUtils.isEmpty(bean.data.truename)) {
                tvTrueName.setText(bean.data.truename);
            }
            if (!TextUtils.isEmpty(bean.data.head_img)) {
                // The avatar is cached both in memory and on disk, and it is shown without a
                // transition animation.
                Glide.with(context)
                        .load(bean.data.head_img)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(civItemHead);
            }
        } else {
            Toast.makeText(context, bean.message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null. After this getView() returns null, so the
        // response callbacks' guard stops them from touching the cleared fields.
        unbinder.unbind();
    }

    @OnClick({R.id.rl_js_total, R.id.rl_app_setting, R.id.civ_item_head, R.id.tv_true_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_item_head:
                setHeadImage();
                break;
            case R.id.rl_js_total:
                break;
            case R.id.rl_app_setting:
                // Tells SettingActivity, through the "user" extra set to "b", which kind of user
                // opened it.
                startActivity(new Intent(context, SettingActivity.class).putExtra("user", "b"));
                break;
            case R.id.tv_true_name:
                setNiCheng();
                break;
        }
    }

    private void setNiCheng() {
        // The dialog opens with the current name, trimmed. An empty result is ignored, so no
        // request is sent for a blank name.
        new EditTextChangeDialog(context, "修改昵称", tvTrueName.getText().toString().trim()) {
            @Override
            protected void onSure(String content) {
                if (!TextUtils.isEmpty(content)) {
                    upDataNIcheng(content);
                }
            }

            @Override
            protected void onCancle() {

            }
        };
    }

    /**
     * Unlike the other two requests, this one sends its fields as a JSON body, with the business
     * id and the new name.
     */
    private void upDataNIcheng(String content) {
        startAnimation();

        Map<String, String> map = new HashMap<>();
        map.put("business_id", Contacts.businessId);
        map.put("truename", content);

        OkHttpUtils
                .postString()
                .url(Usionconfig.URL_SERVER + Usionconfig.URL_BUSINESS_MY_UPDATE_DETAIL)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopAnimation();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopAnimation();
                        Log.i("更改昵称:", "URL_BUSINESS_MY_UPDATE_DETAIL+onResponse: " + response);
                        if (getView() == null) return;
                        SuccessBean bean = GsonUtil.jsonToClass(response, SuccessBean.class);
                        if (null == bean) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                        } else if (200 == bean.code) {
                            // The label takes the submitted text only after the server confirms
                            // with code 200. On any failure the old name stays.
                            tvTrueName.setText(content);
                        } else {
                            Toast.makeText(context, bean.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 设置头像
     */
    private void setHeadImage() {
        // The dialog sends the user to the camera path or the album path. Both paths end in
        // startPhotoZoom.
        new PictureDialog(context) {
            @Override
            protected void onCamera() {
                selectCame();
            }

            @Override
            protected void onAlbum() {
                selectPhon();
            }
        };
    }

    //相机
    protected void selectCame() {
        // The photo goes into the app's external cache, named from the current time formatted as
        // yyyyMMddhhmmss plus ".jpg".
        String cachPath = getContext().getExternalCacheDir().getPath();
        String imageName = DateFormat.format("yyyyMMddhhmmss",
                Calendar.getInstance(Locale.CHINA))
                + ".jpg";
        picPath = cachPath + "/" + imageName;
        outImage = new File(picPath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageuri = FileProvider.getUriForFile(context, "com.example.belrivel", outImage);// 传入的是文件
        } else {
            imageuri = Uri.fromFile(outImage);
        }
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageuri);
        startActivityForResult(intent, CAMERACUP);
    }

    //相册
    protected void selectPhon() {
        // The picked image's content URI comes back in the result Intent's data under ALBUMCUP.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");   // 相片类型
        startActivityForResult(intent, ALBUMCUP);
    }

    // 对图片进行裁剪
    protected void startPhotoZoom(Uri uri) {
        // Asks a crop activity for a square 200×200 JPEG. The result arrives under CUPREQUEST.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.putExtra("noFaceDetection", false);
            // The crop activity needs read and write grants on the content URI, or it cannot open
            // the file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        // With return-data set, the cropped image comes back as a Bitmap in the extras under
        // "data", which setImageToView reads. The small 200×200 size keeps it within what an
        // Intent can carry.
        intent.putExtra("return-data", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, CUPREQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For the crop result only a null data Intent stops the flow. The camera and album results
        // continue only on RESULT_OK.
        switch (requestCode) {
            case CUPREQUEST: // 如果是调用裁剪返回
                if (null == data) {
                    return;
                }
                setImageToView(data);

                break;
            case CAMERACUP:  // 调用相机拍照
                if (resultCode == Activity.RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The same URI rule as in selectCame applies, because the crop activity
                        // must be able to open the captured file.
                        startPhotoZoom(FileProvider.getUriForFile(context, "com.example.belrivel", outImage));
                    } else {
                        startPhotoZoom(Uri.fromFile(outImage));
                    }
                }
                break;
            case ALBUMCUP: // 直接从相册获取
                if (resultCode == Activity.RESULT_OK) {
                    // The picked content URI is turned into a file path, so the file can be
                    // wrapped again as a FileProvider or file URI for the crop.
                    picPath = ImageUtil.getPath(context, data.getData());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        startPhotoZoom(FileProvider.getUriForFile(context, "com.example.belrivel", new File(picPath)));
                    } else {
                        startPhotoZoom(Uri.fromFile(new File(picPath)));
                    }
                }
                break;
        }
    }


    private void setImageToView(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            // Reads the Bitmap that the crop activity returned because return-data was set.
            bitmap = extras.getParcelable("data");//获取裁剪后的图片
            upDataHeader();//调接口
        } else {
            Toast.makeText(context, "bundle空", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Writes the cropped bitmap to a compressed file through ImageUtil. It then uploads that file
     * as the multipart part "images", with business_id as a form field.
     */
    private void upDataHeader() {
        startAnimation();
        //压缩保存裁剪后的图片
        picPath = ImageUtil.bitmapToFileWhithCompress(context, bitmap, 500);
        outImage = new File(picPath);
        Map<String, String> map = new HashMap<>();
        map.put("business_id", Contacts.businessId);

        OkHttpUtils
                .post()
                .url(Usionconfig.URL_SERVER + Usionconfig.URL_BUSINESS_MY_CHANGE_IMAGE)
                .addFile("images", outImage.getName(), outImage)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopAnimation();
                        System.out.println(e.toString());
                        Log.i(TAG, "onResponse: 设置照片" + e.toString());
                    }

                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String json, int id) {
                        stopAnimation();
                        Log.i(TAG, "onResponse: 设置照片" + json);
                        // Stops if the view was destroyed while the upload was running, because
                        // the view fields are null by then.
                        if (getView() == null) return;
                        UpdataHeadBean bean = GsonUtil.jsonToClass(json, UpdataHeadBean.class);
                        if (bean == null) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                        } else if (200 == bean.code) {
                            //更新头像
                            civItemHead.setImageBitmap(bitmap);
                        }
                    }
                });
    }

}
