package com.pritelin.easyshop.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.utils.GlideEngine;
import com.pritelin.easyshop.widget.LDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 拍照 & 打开相册 Dialog
 */
public class TakePictureDialog extends LDialog {
    private Activity mActivity;
    private int mAlbumRequestCode = 188;
    private int mCameraRequestCode = 909;
    /**
     * 1: 单选 2：多选
     */
    private int selectedModel = PictureConfig.SINGLE;

    public TakePictureDialog(Context context, int mGravity, Activity activity, int albumRequestCode, int cameraRequestCode) {
        super(context, mGravity);
        mActivity = activity;
        mAlbumRequestCode = albumRequestCode;
        mCameraRequestCode = cameraRequestCode;
        initView();
    }

    public TakePictureDialog(Context context, int mGravity, Activity activity, int selectedModel, int albumRequestCode, int cameraRequestCode) {
        super(context, mGravity);
        mActivity = activity;
        mAlbumRequestCode = albumRequestCode;
        mCameraRequestCode = cameraRequestCode;
        this.selectedModel = selectedModel;
        initView();
    }

    public TakePictureDialog(Context context, int mGravity, Activity activity) {
        super(context, mGravity);
        mActivity = activity;
        initView();
    }

    public TakePictureDialog(Context context, int mGravity, Activity activity, int selectedModel) {
        super(context, mGravity);
        mActivity = activity;
        this.selectedModel = selectedModel;
        initView();
    }

    @Override
    public View getContentView() {
        return getLayoutInflater().inflate(R.layout.dialog_take_picture, null);
    }

    @Override
    public void helper() {

    }

    private void initView() {
        holder.setMultiViewClick(v -> {
            switch (v.getId()) {
                case R.id.btnAlbum:
                    openAlbum();
                    dismiss();
                    break;
                case R.id.btnCamera:
                    openCamera();
                    dismiss();
                    break;
                case R.id.btnCancel:
                    dismiss();
                    break;
            }

        }, R.id.btnCamera, R.id.btnAlbum, R.id.btnCancel);
    }

    /**
     * 打开相册。
     */
    private void openAlbum() {
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(false)
                .selectionMode(selectedModel)
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .forResult(mAlbumRequestCode);//结果回调onActivityResult code
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        PictureSelector.create(mActivity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(mCameraRequestCode);
    }

    @Override
    public int setDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
