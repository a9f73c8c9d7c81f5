/*
 * Runs a photo grid that picks images, uploads them and collects their server names. A host calls
 * a constructor, then injectRecyclerView, any setters, and finally init, and forwards its
 * onActivityResult data to onPhotoSelectedForResult. mPhotos is shared by the adapter, the click
 * handlers and each upload callback, and always ends with one empty entry that acts as the add
 * button. Each picked file is posted on its own, and every reply is inserted before that last
 * entry. getUploadPhotoUrl later turns the real entries into a comma-separated list of names.
 */
package com.pritelin.easyshop.utils;

import com.pritelin.easyshop.net.ApiConfig;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.UpLoadPhotoEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.widget.dialog.TakePictureDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AlbumCameraUtil {

    private GridLayoutManager manager;
    private RecyclerView recyclerView;
    private PhotoAdapter mAdapter;
    /**
     * The adapter is given this same list, so every change here must be followed by a notify call
     * on mAdapter.
     */
    private List<UpLoadPhotoEntity> mPhotos;
    private int gridSize;
    private Activity context;
    /**
     * Sent as the "type" field with each upload; setPictureUploadType replaces it before any
     * upload.
     */
    private int mPictureUploadType = 4; // 拍照上传
    /**
     * Both request codes are handed to TakePictureDialog and checked in onPhotoSelectedForResult,
     * so they must match what the host gets back in onActivityResult.
     */
    private int mAlbumRequestCode;
    private int mCameraRequestCode;

    public AlbumCameraUtil(){
        gridSize = 3;
        mPhotos = new ArrayList<>();
        mAlbumRequestCode = 188;
        mCameraRequestCode = 909;
    }

    public AlbumCameraUtil(int requestCode1,int requestCode2){
        this();
        mAlbumRequestCode = requestCode1;
        mCameraRequestCode = requestCode2;
    }

    public AlbumCameraUtil injectRecyclerView(Activity ctx,RecyclerView rv) {
        recyclerView = rv;
        context = ctx;
        return this;
    }

    /**
     * 设置图片类型，1、营业执照；2、店铺门头照;4:拍照上传。
     */
    public AlbumCameraUtil setPictureUploadType(int pictureType){
        mPictureUploadType = pictureType;
        return this;
    }

    public AlbumCameraUtil setAlbumRequestCode(int requestCode){
        mAlbumRequestCode = requestCode;
        return this;
    }

    public AlbumCameraUtil setCameraRequestCode(int requestCode){
        mCameraRequestCode = requestCode;
        return this;
    }

    /**
     * Needs injectRecyclerView to have run first; calling it twice would add a second empty entry
     * to mPhotos.
     */
    public AlbumCameraUtil init(){
        Objects.requireNonNull(recyclerView, "recyclerView不能为空，请调用injectRecyclerView");
        manager = new GridLayoutManager(context,gridSize);
        recyclerView.setLayoutManager(manager);
        mAdapter = new PhotoAdapter();
        recyclerView.setAdapter(mAdapter);
        // 末尾的空条目作为"添加图片"按钮
        mPhotos.add(new UpLoadPhotoEntity());
        mAdapter.setNewData(mPhotos);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UpLoadPhotoEntity item = (UpLoadPhotoEntity) mAdapter.getData().get(position);
                // Only the empty last entry has no imgPath, so only the add button opens the
                // dialog; taps on real photos do nothing.
                if (item.imgPath == null || item.imgPath.equals("")) {
                    TakePictureDialog takePictureDialog = new TakePictureDialog(context, Gravity.BOTTOM,
                            context, 2, mAlbumRequestCode, mCameraRequestCode);
                    takePictureDialog.show();
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btnDelete) {
                    // Only real photos are drawn with a delete button, so this removal never takes
                    // the empty last entry.
                    mPhotos.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        return this;
    }

    /**
     * Results with any other request code, or without RESULT_OK, are ignored.
     */
    public void onPhotoSelectedForResult(int requestCode, int resultCode, Intent data){
        if(resultCode == Activity.RESULT_OK){
            if (requestCode == mAlbumRequestCode) {
                List<LocalMedia> selects = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selects.size(); i++) {
                    // Album picks upload the compressed file of every selected item, one request
                    // each.
                    uploadPhoto(new File(selects.get(i).getCompressPath()));
                }
            }else if(requestCode == mCameraRequestCode){
                List<LocalMedia> selects = PictureSelector.obtainMultipleResult(data);
                // Camera results upload only the first item, using its original path.
                LocalMedia localMedia = selects.get(0);
                uploadPhoto(new File(localMedia.getPath()));
            }
        }
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(new GlideEngine())
                .isCamera(false)
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(false)
                .compress(true)
                .forResult(188);
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(new GlideEngine())
                .forResult(909);
    }

    private void uploadPhoto(File photo) {
        OkGo.<LzyResponse<UpLoadPhotoEntity>>post(ApiConfig.API_UPLOAD_PHOTO)
                .params("blFile", photo)
                .params("type", mPictureUploadType)
                .execute(new LoadingDialogCallback<LzyResponse<UpLoadPhotoEntity>>(context) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UpLoadPhotoEntity>> response) {
                        // Inserting at size-1 keeps the empty entry last; with [a, empty] a reply
                        // b gives [a, b, empty]. Replies land in the order they arrive.
                        mPhotos.add(mPhotos.size() - 1, response.body().result);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    public String getUploadPhotoUrl(){
        List<UpLoadPhotoEntity> castedList = new ArrayList<>(mPhotos);
        // Drops the empty last entry from the copy; for [a, b, empty] the names give "a,b," before
        // the trailing comma is cut to "a,b".
        castedList.remove(mPhotos.size()-1);
        if (castedList.size() <= 0) {
            return "";
        } else {
            StringBuilder img = new StringBuilder();
            for (UpLoadPhotoEntity p : castedList) {
                Log.e("imgName",p.imgName);
                img.append(p.imgName).append(",");
            }
            return TextUtil.removeLastComma(img);
        }
    }

    /**
     * Needs init to have run, since it notifies mAdapter; the empty add entry is put back at the
     * end.
     */
    public void setPhotoData(List<UpLoadPhotoEntity> datas){
        mPhotos.clear();
        mPhotos.addAll(datas);
        mPhotos.add(new UpLoadPhotoEntity());
        mAdapter.notifyDataSetChanged();
    }

    static class PhotoAdapter extends BaseQuickAdapter<UpLoadPhotoEntity, CommonViewHolder> {
        public PhotoAdapter() {
            super(R.layout.item_upload_photo);
        }

        @Override
        protected void convert(CommonViewHolder helper, UpLoadPhotoEntity item) {
            // Entries without an imgPath show the add icon and pass false to setGone for the
            // delete controls; entries with one load imgPath and pass true.
            if (item.imgPath == null || item.imgPath.equals("")) {
                helper.setImageResource(R.id.ivPhoto, R.mipmap.icon_add_photo)
                        .setGone(R.id.btnDelete, false)
                        .setGone(R.id.divider, false)
                        .setGone(R.id.iconDelete, false);
            } else {
                helper.setImageUrl(R.id.ivPhoto, item.imgPath)
                        .setGone(R.id.btnDelete, true)
                        .setGone(R.id.iconDelete, true)
                        .setGone(R.id.divider, true);
            }
            helper.addOnClickListener(R.id.btnDelete);
        }
    }

}
