/*
 * Lets the user choose, crop and upload an avatar picture. Tapping the picture opens a
 * camera-or-album dialog, and the results return through onActivityResult. CAMERACUP and ALBUMCUP
 * results are passed on as a Uri to startPhotoZoom. A CUPREQUEST result shows the cropped picture
 * and enables submit. Submit compresses the shared bitmap to a file and uploads it. On success it
 * sends the returned view_url with Contacts.technicianId to the detail-update endpoint, and closes
 * the screen when that request returns 200. picPath, bitmap, outImage, imageuri and uritempFile
 * belong to BasePictureActivity and carry state between these steps.
 */
package com.belrivel.business.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.business.R;
import com.belrivel.business.application.Contacts;
import com.belrivel.business.bean.ImageUpLoad;
import com.belrivel.business.bean.SuccessBean;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.ui.base.BasePictureActivity;
import com.belrivel.business.ui.dialog.PictureDialog;
import com.belrivel.business.utils.CornerRadiusUtil;
import com.belrivel.business.utils.GsonUtil;
import com.belrivel.business.utils.ImageUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class HeaderCheckedActivity extends BasePictureActivity {

    @BindView(R.id.pic_iv)
    ImageView pic_iv;
    @BindView(R.id.tv_updata_header)
    TextView tvUpdataHeader;
    @BindView(R.id.bt_header_sure_submit)
    Button btHeaderSureSubmit;

    private static final String TAG = "HeaderCheckedActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_header_checked);
        ButterKnife.bind(this);
        initTitle("", "头像认证");

    }

    @OnClick({R.id.pic_iv, R.id.bt_header_sure_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pic_iv:
                selectHead();
                break;
            case R.id.bt_header_sure_submit:
                upDataHeader();
                break;
        }
    }

    private void selectHead() {
        // The dialog's hooks send camera to selectCame and album to selectPhon. No reference to
        // the dialog is kept here.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every case checks for RESULT_OK first, so a cancelled pick leaves the picture, bitmap
        // and submit button unchanged.
        switch (requestCode) {
            // 如果是直接从相册获取
            case 56:
                if (resultCode == RESULT_OK) {
                    picPath = ImageUtil.getPath(context, data.getData());
                    bitmap = ImageUtil.fileToBitmap(picPath, 200);
                    pic_iv.setImageBitmap(bitmap);
                }
                break;
            case CAMERACUP:
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        startPhotoZoom(FileProvider.getUriForFile(context, "com.example.belrivel", outImage));
                    } else {
                        startPhotoZoom(Uri.fromFile(outImage));
                    }
                }
                break;
            case ALBUMCUP:
                if (resultCode == RESULT_OK) {
                    // The album Uri is turned into a file path and then wrapped again as a Uri, in
                    // the same version-dependent way as the camera case.
                    picPath = ImageUtil.getPath(context, data.getData());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        startPhotoZoom(FileProvider.getUriForFile(context, "com.example.belrivel", new File(picPath)));
                    } else {
                        startPhotoZoom(Uri.fromFile(new File(picPath)));
                    }
                }
                break;

            // 处理调用系统相机拍照时的事件
            case 55:
                if (resultCode == RESULT_OK) {
                    // try-with-resources closes the stream. An IOException is only printed, which
                    // leaves the earlier bitmap in place.
                    try (InputStream in = getContentResolver().openInputStream(imageuri)) {
                        bitmap = BitmapFactory.decodeStream(in);
                        pic_iv.setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;

            // Submit is enabled only here, after the crop returns a picture, so an upload always
            // follows a crop step.
            case CUPREQUEST:
                if (resultCode == RESULT_OK) {
                    setImageToView();
                    btHeaderSureSubmit.setEnabled(true);
                    btHeaderSureSubmit.setBackgroundResource(R.drawable.selector_btn_purple_gradient_not_right);
                }
                break;

            default:
                break;
        }
    }

    // 将裁剪的头像置位
    private void setImageToView() {

        // If opening the crop result fails, bitmap keeps its earlier value and that earlier
        // picture is shown below. If decodeStream cannot decode the data, bitmap becomes null.
        try (InputStream in = getContentResolver().openInputStream(uritempFile)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pic_iv.setImageBitmap(bitmap);
        CornerRadiusUtil.setClipViewCornerRadius(pic_iv, 20);
        // The prompt text is hidden once a cropped picture fills the view.
        tvUpdataHeader.setVisibility(View.GONE);
    }


    private void upDataHeader() {
        startAnimation();
        Map<String, File> map = new HashMap<>();
        // The current bitmap is compressed to a file, whose path replaces both picPath and
        // outImage.
        picPath = ImageUtil.bitmapToFileWhithCompress(context, bitmap, 500);
        outImage = new File(picPath);
        // A single entry keyed by the file name, sent under the form field "file_data".
        map.put(outImage.getName(), outImage);

        OkHttpUtils
                .post()
                .url(Usionconfig.URL_SERVER + Usionconfig.URL_IMAGE_APP_UPLOAD)
                .files("file_data", map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopAnimation();
                        System.out.println(e.toString());
                        Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopAnimation();
                        Log.i(TAG, "onResponse: 设置照片" + response);
                        ImageUpLoad imageUpLoad = GsonUtil.jsonToClass(response, ImageUpLoad.class);
                        if (imageUpLoad == null) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Upload success means code 0 plus the exact success message, unlike the
                        // 200 that updateDetail checks for. A nonzero code falls through with no
                        // message.
                        if (0 == imageUpLoad.code) {
                            String message = imageUpLoad.message;
                            if ("上传成功".equals(message)) {
                                // Chains the second request. It starts its own loading animation
                                // after this one has been stopped.
                                updateDetail(imageUpLoad.view_url);
                            } else {
                                Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

    }


    private void updateDetail(String photoUrl) {
        startAnimation();
        // Sends the technician id held in Contacts together with the view_url returned by the
        // upload.
        OkHttpUtils.post().url(Usionconfig.URL_SERVER + Usionconfig.URL_INDEX_UPDATE_DETAIL)
                .addParams("technician_id", Contacts.technicianId)
                .addParams("avatar", photoUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopAnimation();
                        Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopAnimation();

                        Log.i("更新数据:", "URL_INDEX_UPDATE_DETAIL+onResponse: " + response);
                        SuccessBean successBean = GsonUtil.jsonToClass(response, SuccessBean.class);
                        if (successBean == null) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A 200 shows the server message and closes the screen. Any other code
                        // shows the message and stays open, so submit can be pressed again.
                        if (200 == successBean.code) {
                            // 更新数据成功
                            Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


}
