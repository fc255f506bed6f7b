/*
 * Holds the shared state of a picture flow. selectCame builds a timestamped JPEG path in the
 * external cache and asks a camera app to fill it, selectPhon asks for any image from the media
 * store, and startPhotoZoom sends a chosen URI to a crop app that writes into a new cache file.
 * These fields carry paths and URIs between the calls and the subclass's result handling, so they
 * hold only the latest request's values.
 */
package com.belrivel.business.ui.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Screen that gets a picture from the camera or the album and crops it. Request codes: 57 camera
 * (then crop), 58 album (then crop), 102 crop result written to uritempFile. The subclass handles
 * the results in onActivityResult.
 */
public class BasePictureActivity extends BaseActivity {

    protected final int CAMERACUP = 57;//相机获取  上传头像选照片
    protected final int ALBUMCUP = 58;//相册获取   上传头像选照片
    protected final int CUPREQUEST = 102;//图片裁剪回调

    protected String picPath;//图片路径
    protected Bitmap bitmap;
    protected File outImage;
    protected Uri imageuri;
    /** Where the crop app writes the cropped picture. */
    protected Uri uritempFile;

    //相机
    protected void selectCame() {
        // Names have one-second resolution, so two photos taken in the same second share a name
        // and the later one overwrites the earlier.
        String imageName = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + ".jpg";
        picPath = getExternalCacheDir().getPath() + "/" + imageName;
        outImage = new File(picPath);
        // From Android N a file must be handed to another app as a FileProvider content URI;
        // earlier versions accept a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageuri = FileProvider.getUriForFile(context, "com.example.belrivel", outImage);
        } else {
            imageuri = Uri.fromFile(outImage);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageuri);
        // Grants the camera app read and write access to imageuri so it can store the photo there.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, CAMERACUP);
    }

    //相册
    protected void selectPhon() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, ALBUMCUP);
    }

    // 对图片进行裁剪 (1:1, 200x200), result written to uritempFile
    protected void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // Content URIs are used from N on, so only then are the grant flags added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra("crop", "true");
        // Aspect 1:1 with a 200 by 200 output gives a square picture 200 pixels wide.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        // A new millisecond-stamped file for each crop, so an earlier crop is not overwritten; its
        // URI is kept for reading the result.
        uritempFile = Uri.fromFile(new File(getExternalCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        // Asks the crop app to write to uritempFile rather than return a bitmap inside the result
        // Intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, CUPREQUEST);
    }
}
