/*
 * Runs the home screen of a technician account: it shows the profile, the order-taking switch and
 * three profile images, and lets the user change the switch and replace images. onStart asks
 * HomeFragmentPresenter for data, and processData takes the profile JSON. It keeps the parsed
 * bean, fills the bound views and copies some fields into static Contacts fields. Switch changes
 * and image changes are posted to the server, and the fragment's fields carry state between steps.
 * Picking an image flows selectHead, then a camera or album pick, then onActivityResult, then
 * upDataUserImage, then updateDetail, with imgPosition, name, outImage and bitmap carrying the
 * state along.
 */
package com.belrivel.business.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.belrivel.business.R;
import com.belrivel.business.application.Contacts;
import com.belrivel.business.bean.HomeFirstBean;
import com.belrivel.business.bean.ImageUpLoad;
import com.belrivel.business.bean.SuccessBean;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.presenter.fragment.HomeFragmentPresenter;
import com.belrivel.business.ui.activity.HeaderCheckedActivity;
import com.belrivel.business.ui.activity.ImageActivity;
import com.belrivel.business.ui.activity.NameCheckedActivity;
import com.belrivel.business.ui.activity.PersonalInformationActivity;
import com.belrivel.business.ui.base.BaseFragment;
import com.belrivel.business.ui.dialog.PictureDialog;
import com.belrivel.business.utils.CornerRadiusUtil;
import com.belrivel.business.utils.GsonUtil;
import com.belrivel.business.utils.ImageUtil;
import com.belrivel.business.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

public class HomeFragment extends BaseFragment {

    private static final String TAG = "HomeFragment";
    @BindView(R.id.civ_item_head)
    CircleImageView civItemHead;
    @BindView(R.id.tv_edit_user_info)
    TextView tvEditUserInfo;
    @BindView(R.id.rl_name_check)
    RelativeLayout rlNameCheck;
    @BindView(R.id.rl_head_check)
    RelativeLayout rlHeadCheck;
    @BindView(R.id.tv_my_into)
    TextView tvMyInto;
    @BindView(R.id.iv_img_one)
    ImageView ivImgOne;
    @BindView(R.id.iv_img_two)
    ImageView ivImgTwo;
    @BindView(R.id.iv_img_three)
    ImageView ivImgThree;
    @BindView(R.id.tbt_local)
    ToggleButton btLocal;
    /**
     * Last parsed profile response. It stays null until processData parses one, or becomes null
     * again after a failed parse, and the name and head check taps do nothing while it or its data
     * is null.
     */
    private HomeFirstBean homeFirstBean;

    /**
     * Slot picked for a new image: 1, 2 or 3, set by the image taps, and 0 before any tap. It is
     * read twice: when building the update field name and again when the update reply arrives to
     * pick the view.
     */
    int imgPosition = 0;


    @BindView(R.id.iv_cannot_jie)
    ImageView ivCannotJie;
    @BindView(R.id.iv_can_jie)
    ImageView ivCanJie;
    /**
     * Current order-taking state, "1" or "2", starting as "2". processData replaces it with the
     * server's type, and updateType replaces it only after a 200 reply, so it always holds the
     * last state the server confirmed.
     */
    private String myType = Type_Jie_No;

    private static final String Type_Jie_Yes = "1";//接单
    private static final String Type_Jie_No = "2";//不接单

    Bitmap myBitmapOne;
    /**
     * Each successful processData appends the three image URLs in slot order, including empty or
     * null values.
     */
    List<String> imgList = new ArrayList<>();
    @BindView(R.id.tv_name_check)
    TextView tvNameCheck;
    @BindView(R.id.tv_touxiang_check)
    TextView tvTouxiangCheck;

    HomeFragmentPresenter homeFragmentPresenter;


    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter is built here with this fragment, so onStart and the location calls need
        // onCreateView to have run first.
        homeFragmentPresenter = HomeFragmentPresenter.instance(this);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including when coming back from the screens this fragment opens, so
        // the profile is requested again each time.
        homeFragmentPresenter.getDataFromWeb();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Builds the intent for ImageActivity under the keys "position" and "IMG_LIST". The cast needs
     * a Serializable list such as ArrayList; any other List type throws ClassCastException here.
     */
    public static Intent newIntent(Context context, int position, List<String> imgList) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("IMG_LIST", (Serializable) imgList);
        return intent;
    }

    /**
     * One handler for every bound click; each case below decides locally whether a server call is
     * needed.
     */
    @OnClick({R.id.iv_can_jie, R.id.iv_cannot_jie, R.id.rl_head_check, R.id.rl_name_check, R.id.tv_edit_user_info, R.id.tbt_local, R.id.iv_img_one, R.id.iv_img_two, R.id.iv_img_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tbt_local:
                // A ToggleButton has already flipped its checked state when the click arrives, so
                // setLocalButton acts on the new state. The request then asks for the opposite of
                // myType, and myType itself changes only when the reply confirms it.
                setLocalButton();
                if (Type_Jie_Yes.equals(myType)) {
                    updateType(Type_Jie_No);
                } else if (Type_Jie_No.equals(myType)) {
                    updateType(Type_Jie_Yes);
                }

                break;
            case R.id.iv_can_jie:
                // Tapping the icon of the state that is already active sends nothing; only a real
                // change reaches updateType.
                if (Type_Jie_No.equals(myType)) {
                    updateType(Type_Jie_Yes);
                }
                break;
            case R.id.iv_cannot_jie:
                if (Type_Jie_Yes.equals(myType)) {
                    updateType(Type_Jie_No);
                }

                break;
            case R.id.tv_edit_user_info://个人信息页面
                startActivity(new Intent(context, PersonalInformationActivity.class));
                break;
            case R.id.rl_name_check://去实名认证
                // Relies on homeFirstBean stored by processData; until its data has come, the tap
                // does nothing. For both checks, 2 means verified and 3 means in review, and both
                // only show a toast; any other state opens the verification screen.
                if (homeFirstBean == null || homeFirstBean.data == null) break;
                if (homeFirstBean.data.is_real_name == 2) {
                    ToastUtil.showToast("认证成功");
                } else if (homeFirstBean.data.is_real_name == 3) {
                    ToastUtil.showToast("认证中");
                } else {
                    startActivity(new Intent(context, NameCheckedActivity.class));
                }
                break;
            case R.id.rl_head_check://去头像认证
                if (homeFirstBean == null || homeFirstBean.data == null) break;
                if (homeFirstBean.data.is_real_avatar == 2) {
                    ToastUtil.showToast("认证成功");
                } else if (homeFirstBean.data.is_real_avatar == 3) {
                    ToastUtil.showToast("认证中");
                } else {
                    startActivity(new Intent(context, HeaderCheckedActivity.class));
                }

                break;
            case R.id.iv_img_one:
                // The slot is stored before the dialog opens because the pick result and the later
                // server reply come back asynchronously and only this field tells them which image
                // to replace. For example, tapping the second image sets 2, and selectPare then
                // picks "index_img_two".
                imgPosition = 1;
                selectHead();
                break;
            case R.id.iv_img_two:
                imgPosition = 2;
                selectHead();
                break;
            case R.id.iv_img_three:
                imgPosition = 3;
                selectHead();
                break;
            default:
                break;
        }
    }


    /**
     * Parses the profile JSON and, on code 200 with data present, fills every profile view and
     * stores shared values in Contacts.
     */
    public void processData(String json) {
        homeFirstBean = GsonUtil.jsonToClass(json, HomeFirstBean.class);
        // A parse failure leaves homeFirstBean null, which also disables the two check taps until
        // a later call succeeds.
        if (homeFirstBean == null) {
            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }

        if (200 == homeFirstBean.code) {
            if (homeFirstBean.data == null) return;
            // This runs before the view check below, so the presenter's location call happens even
            // when the views are already unbound.
            homeFragmentPresenter.location(true);

            // civItemHead is nulled by unbind in onDestroyView; it stands in as the check for all
            // bound views used below.
            if (civItemHead == null) return;

            //加载并显示我的头像
            if (!TextUtils.isEmpty(homeFirstBean.data.avatar)) {
                Glide.with(context).load(homeFirstBean.data.avatar).into(civItemHead);
            } else {
                civItemHead.setImageDrawable(getResources().getDrawable(R.mipmap.jpic));
            }

            //实名背景
            rlNameCheck.setBackgroundResource(homeFirstBean.data.is_real_name == 2 ? R.drawable.shape_bg_pupule : R.drawable.shape_bg_gray);
            // Verification codes: 1 not verified, 2 verified, 3 in review, 4 rejected. Any other
            // value keeps the old text while the background falls to gray, since only 2 is purple.
            // The avatar block below uses the same codes.
            if (homeFirstBean.data.is_real_name == 2) {
                tvNameCheck.setText("实名已认证");
            } else if (homeFirstBean.data.is_real_name == 1) {
                tvNameCheck.setText("实名未认证");
            } else if (homeFirstBean.data.is_real_name == 3) {
                tvNameCheck.setText("实名认证中");
            } else if (homeFirstBean.data.is_real_name == 4) {
                tvNameCheck.setText("实名未通过");
            }

            //头像背景
            rlHeadCheck.setBackgroundResource(homeFirstBean.data.is_real_avatar == 2 ? R.drawable.shape_bg_pupule : R.drawable.shape_bg_gray);
            if (homeFirstBean.data.is_real_avatar == 2) {
                tvTouxiangCheck.setText("头像已认证");
            } else if (homeFirstBean.data.is_real_avatar == 1) {
                tvTouxiangCheck.setText("头像未认证");
            } else if (homeFirstBean.data.is_real_avatar == 3) {
                tvTouxiangCheck.setText("头像认证中");
            } else if (homeFirstBean.data.is_real_avatar == 4) {
                tvTouxiangCheck.setText("头像未通过");
            }


            //接单状态
            myType = String.valueOf(homeFirstBean.data.type);
            // The order matters: syncLoaction overrides the checked state that setType just set,
            // and then setLocalButton acts on it. For type "2", setType checks the toggle,
            // syncLoaction unchecks it, and setLocalButton stops location with the purple
            // background. For "1", the toggle ends checked, location(false) runs and the
            // background turns gray.
            setType(myType);
            syncLoaction(myType);


            //自我介绍
            tvMyInto.setText(homeFirstBean.data.intro);

            // The list is appended to and never cleared here, so later loads add entries after the
            // earlier ones.
            imgList.add(homeFirstBean.data.index_img_one);
            imgList.add(homeFirstBean.data.index_img_two);
            imgList.add(homeFirstBean.data.index_img_three);
            //四角弧度
            if (!TextUtils.isEmpty(homeFirstBean.data.index_img_one)) {
                //三张我的图片
                Glide.with(context).load(homeFirstBean.data.index_img_one).asBitmap().into(ivImgOne);
                // An empty URL skips both the load and the clipping, so the view keeps whatever
                // image it showed before.
                CornerRadiusUtil.setClipViewCornerRadius(ivImgOne, 4);
            }


            if (!TextUtils.isEmpty(homeFirstBean.data.index_img_two)) {
                Glide.with(context).load(homeFirstBean.data.index_img_two).asBitmap().into(ivImgTwo);
                CornerRadiusUtil.setClipViewCornerRadius(ivImgTwo, 4);
            }


            if (!TextUtils.isEmpty(homeFirstBean.data.index_img_three)) {
                Glide.with(context).load(homeFirstBean.data.index_img_three).into(ivImgThree);
                CornerRadiusUtil.setClipViewCornerRadius(ivImgThree, 4);

            }


            // The avatar is loaded a second time as a Bitmap so it can be kept in the static
            // Contacts.myBitmapAvatar for other screens. The null check in the callback covers a
            // load that finishes after the view is unbound.
            if (!TextUtils.isEmpty(homeFirstBean.data.avatar)) {
                //图片加入缓存
                Glide.with(context).load(homeFirstBean.data.avatar).asBitmap().into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        Contacts.myBitmapAvatar = resource;
                        if (civItemHead == null) return;
                        civItemHead.setImageBitmap(Contacts.myBitmapAvatar);

                    }
                });
            }


            // Service hours and the hotline are stored in static Contacts fields, where they
            // outlive this fragment.
            Contacts.serverBeginTime = homeFirstBean.data.server_begin_time;
            Contacts.serverEndTime = homeFirstBean.data.server_end_time;
            Contacts.hotline = homeFirstBean.data.hotline;


        } else {
            // Any code other than 200 shows only this toast and leaves the views as they were, but
            // homeFirstBean still holds the new response.
            Toast.makeText(context, "返回信息不正确", Toast.LENGTH_SHORT).show();
        }

    }



    /**
     * Sets the toggle from a type: only "2" unchecks it, and "1" or any other value checks it. It
     * then applies the matching location behaviour.
     */
    private void syncLoaction(String type) {
        if (Type_Jie_No.equals(type)) {
            btLocal.setChecked(false);
        } else {
            btLocal.setChecked(true);
        }
        setLocalButton();
    }


    /**
     * A checked toggle calls the presenter's location(false) and turns gray. An unchecked toggle
     * stops the presenter's location client if one exists, since the client may never have been
     * created.
     */
    private void setLocalButton() {
        if (btLocal.isChecked()) {
            homeFragmentPresenter.location(false);
            btLocal.setBackgroundResource(R.drawable.shape_bg_gray);
        } else {
            //停止定位
            if (homeFragmentPresenter.mLocationClient != null) {
                homeFragmentPresenter.mLocationClient.stopLocation();
            }
            btLocal.setBackgroundResource(R.drawable.selector_btn_purple_gradient_not_right);
        }
    }


    /**
     * Marks which icon is selected: "2" highlights the cannot-take icon, and any other value
     * highlights the can-take icon. It also sets the toggle, although syncLoaction called
     * afterwards sets the toggle again.
     */
    private void setType(String type) {
        if (Type_Jie_No.equals(type)) {
            //不接活
            ivCanJie.setBackgroundResource(R.mipmap.js_right_no);
            ivCannotJie.setBackgroundResource(R.mipmap.js_right_yes);
            btLocal.setChecked(true);
        } else {
            //接活
            ivCanJie.setBackgroundResource(R.mipmap.js_right_yes);
            ivCannotJie.setBackgroundResource(R.mipmap.js_right_no);
            btLocal.setChecked(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound view, which is why the server callbacks check the views for
        // null before touching them.
        unbinder.unbind();
    }

    /**
     * Connects the two choices of the anonymous PictureDialog to the camera and album pickers. The
     * slot has already been stored by the caller.
     */
    private void selectHead() {
        new PictureDialog(context) {
            @Override
            protected void onCamera() {
                selectFromCamera();
            }

            @Override
            protected void onAlbum() {
                selectFromPhotoAlbum();
            }
        };

    }

    /**
     * Request codes that onActivityResult uses to tell a camera result from an album result.
     */
    private final int CAMERA = 55;
    private final int ALBUM = 56;

    Uri imageuri;
    private String picPath;
    private File outImage;
    String name;


    private void selectFromPhotoAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, ALBUM);
    }

    private void selectFromCamera() {
        // The photo goes to a timestamp-named .jpg in the app's external cache directory. name and
        // outImage are kept so that the upload sends this file under this name.
        String filePath = context.getExternalCacheDir().getPath();
        CharSequence date = DateFormat.format("yyyyMMddhhmmss", Calendar.getInstance(Locale.CHINA));
        name = date + ".jpg";
        picPath = filePath + "/" + name;
        outImage = new File(picPath);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
            imageuri = FileProvider.getUriForFile(context, "com.example.belrivel", outImage);
        } else {
            imageuri = Uri.fromFile(outImage);

        }
        Intent cameraIntent = new Intent();
        cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to imageuri instead of returning it in the result
        // intent, so onActivityResult reads it back from that Uri.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageuri);

        startActivityForResult(cameraIntent, CAMERA);
    }

    private Bitmap bitmap;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    // Reads the captured photo back through the content resolver;
                    // try-with-resources closes the stream. On an IOException only the stack trace
                    // is printed, and no upload starts.
                    try (InputStream in = context.getContentResolver().openInputStream(imageuri)) {
                        bitmap = BitmapFactory.decodeStream(in);
                        setImage();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case ALBUM:
                if (resultCode == Activity.RESULT_OK) {
                    // For an album pick, the content Uri is turned into a file path, and outImage
                    // and name are replaced so that the upload sends the chosen file, not an
                    // earlier camera file.
                    picPath = ImageUtil.getPath(context, data.getData());       //图片地址

                    // The bitmap decoded here is what the slot shows after the update succeeds,
                    // while the upload sends the file itself.
                    bitmap = ImageUtil.fileToBitmap(picPath, 200);
                    outImage = new File(picPath);
                    name = outImage.getName();
                    setImage();
                }
                break;
        }
    }



    /**
     * Only forwards to the upload; the bitmap has already been stored in the field for the later
     * success step.
     */
    private void setImage() {
        upDataUserImage();
    }



    /**
     * Uploads outImage as multipart field "file_data" with name as the file name. Only code 0
     * together with the exact success message moves on to updateDetail with the returned view_url.
     * Any other code ends without a toast.
     */
    private void upDataUserImage() {
        startAnimation();
        //上传图片和参数
        Map<String, File> stringFileMap = new HashMap<>();
        stringFileMap.put(name, outImage);

        OkHttpUtils.post().url(Usionconfig.URL_SERVER + Usionconfig.URL_IMAGE_APP_UPLOAD).files("file_data", stringFileMap)
                .build().execute(new StringCallback() {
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
                } else {
                    if (0 == imageUpLoad.code) {
                        if ("上传成功".equals(imageUpLoad.message)) {
                            updateDetail(imageUpLoad.view_url);
                        } else {
                            Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }


    /**
     * Name of the profile field sent with the new image URL. It starts empty and keeps its
     * previous value if imgPosition is not 1 to 3.
     */
    String pic="";

    private void selectPare() {
        if (imgPosition == 1) {
            pic = "index_img_one";
        } else if (imgPosition == 2) {
            pic = "index_img_two";
        } else if (imgPosition == 3) {
            pic = "index_img_three";
        }
    }

    /**
     * Second step of an image change: it stores the uploaded URL in the chosen slot's field for
     * Contacts.technicianId, and it updates the view only after the server confirms.
     */
    private void updateDetail(String imgUrl) {
        selectPare();
        startAnimation();
        OkHttpUtils.post().url(Usionconfig.URL_SERVER + Usionconfig.URL_INDEX_UPDATE_DETAIL)
                .addParams("technician_id", Contacts.technicianId)
                .addParams(pic, imgUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only stops the animation, so the slot keeps its old
                        // image and no message is shown.
                        stopAnimation();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopAnimation();
                        Log.i("更新数据:", "URL_INDEX_UPDATE_DETAIL+onResponse: " + response);
                        SuccessBean successBean = GsonUtil.jsonToClass(response, SuccessBean.class);
                        if (successBean == null) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                        } else {
                            if (200 == successBean.code) {
                                // unbind in onDestroyView nulls the bound views, so a reply that
                                // arrives after the view is gone shows only the message.
                                if (imgPosition == 1 && ivImgOne != null) {
                                    ivImgOne.setImageBitmap(bitmap);
                                } else if (imgPosition == 2 && ivImgTwo != null) {
                                    ivImgTwo.setImageBitmap(bitmap);
                                } else if (imgPosition == 3 && ivImgThree != null) {
                                    ivImgThree.setImageBitmap(bitmap);
                                }
                                // Both outcomes show the server's own message; only a 200 also
                                // replaces the slot image.
                                Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });


    }

    /**
     * Sends the new order-taking type to the same update endpoint used for images. The local state
     * is confirmed or rolled back in the callbacks.
     */
    private void updateType(String type) {
        startAnimation();
        OkHttpUtils.post().url(Usionconfig.URL_SERVER + Usionconfig.URL_INDEX_UPDATE_DETAIL)
                .addParams("technician_id", Contacts.technicianId)
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopAnimation();
                        // On a network failure the toggle is set back to the unchanged myType,
                        // undoing the flip made by the click.
                        if (btLocal != null) syncLoaction(myType);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopAnimation();
                        Log.i("更新数据:", "URL_INDEX_UPDATE_DETAIL+onResponse: " + response);
                        SuccessBean successBean = GsonUtil.jsonToClass(response, SuccessBean.class);
                        if (successBean == null) {
                            if (btLocal != null) syncLoaction(myType);
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                        } else {
                            if (200 == successBean.code) {
                                // myType and the toggle change only after the server answers 200.
                                // On error or any other code, the previous type stays in myType
                                // and the toggle is set back to it. unbind in onDestroyView nulls
                                // the bound views, so a reply after the view is gone keeps only
                                // myType and the message.
                                myType = type;
                                if (btLocal != null) {
                                    setType(myType);
                                    syncLoaction(myType);
                                }
                                Toast.makeText(context, "设置成功", Toast.LENGTH_SHORT).show();

                            } else {
                                if (btLocal != null) syncLoaction(myType);
                                Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });


    }


}
