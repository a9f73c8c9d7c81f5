/*
 * Collects photos of a purchase order, uploads each one as soon as it is picked, and submits the
 * uploaded image names together as one order. The add-photo footer opens a picture dialog, and its
 * result reaches onActivityResult, which uploads the first picked file. uploadOrderPhotoSuccess
 * then appends the returned entry to mOrderPhotoList, the list handed to the adapter. Row delete
 * buttons remove entries from that list. The commit button joins their names and, on success,
 * opens the result screen and closes this one.
 */
package com.pritelin.easyshop.ui.main.me.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.PurchaseOrderEntity;
import com.pritelin.easyshop.entity.UpLoadPhotoEntity;
import com.pritelin.easyshop.ui.adapter.PurchaseOrderAdapter;
import com.pritelin.easyshop.ui.main.me.impl.PhotoOrderContract;
import com.pritelin.easyshop.ui.main.me.impl.PhotoOrderPresenter;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.widget.dialog.TakePictureDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍照读单
 */
public class CommitPhotoOrderActivity extends BaseMvpActivity<PhotoOrderPresenter> implements PhotoOrderContract.IView {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btnCommit)
    TextView btnCommit;
    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;
    PurchaseOrderAdapter mAdapter;
    /**
     * Uploaded photos in upload order; each change here is followed by notifyDataSetChanged so the
     * rows redraw.
     */
    List<UpLoadPhotoEntity> mOrderPhotoList = new ArrayList<>();

    public static Intent getIntent(Context context) {
        return new Intent(context, CommitPhotoOrderActivity.class);
    }

    @Override
    protected PhotoOrderPresenter createPresenter() {
        return new PhotoOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_photo_order;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PurchaseOrderAdapter();
        rvRecyclerView.setAdapter(mAdapter);
        mAdapter.setFooterView(getFooterView());
        // Looks up the clicked row's entry and removes it from mOrderPhotoList by equality; if no
        // equal entry is found, nothing is removed.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //删除上传的图片
            mOrderPhotoList.remove(mAdapter.getData().get(position));
            mAdapter.notifyDataSetChanged();
        });
        mAdapter.setNewData(mOrderPhotoList);
    }

    @OnClick(R.id.btnCommit)
    public void onViewClicked() {
        // Nothing is submitted until at least one photo has been uploaded.
        if (mOrderPhotoList.size() <= 0) {
            TS.show("请先上传采购单");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Names are joined with a trailing comma: photos a.jpg and b.jpg give "a.jpg,b.jpg,".
        for (int i = 0; i < mOrderPhotoList.size(); i++) {
            stringBuilder.append(mOrderPhotoList.get(i).imgName).append(",");
        }
        presenter.commitPurchaseOrder(stringBuilder.toString());
    }

    private View getFooterView() {
        return getHelperView(R.layout.footer_add_purchase_order_photo, rvRecyclerView, holder -> {
            holder.setClick(R.id.rlAddPhoto, takePhotoListener);
        });
    }

    private final View.OnClickListener takePhotoListener = v -> {
        // 188 and 909 are the request codes handed to the dialog; onActivityResult matches on the
        // same two values.
        TakePictureDialog takePictureDialog = new TakePictureDialog(mContext, Gravity.BOTTOM, this, 188, 909);
        takePictureDialog.show();
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. Only the first selected item is uploaded: for 188 its
        // compressed path is used, for 909 its original path.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> tempList = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = tempList.get(0);
                File file = new File(media.getCompressPath());
                presenter.uploadOrderPhoto(file);
            } else if (requestCode == 909) {
                List<LocalMedia> tempList = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = tempList.get(0);
                File file = new File(media.getPath());
                presenter.uploadOrderPhoto(file);
            }
        }
    }

    @Override
    public void commitPurchaseOrderSuccess(PurchaseOrderEntity order) {
        // Passes the new order's photoId and a fixed status label to the success screen, then
        // finishes so that going back does not return to the submitted form.
        startActivity(PhotoOrderSuccessActivity.getIntent(mContext, order.photoId, "待报价"));
        finish();
    }

    @Override
    public void uploadOrderPhotoSuccess(UpLoadPhotoEntity entity) {
        mOrderPhotoList.add(entity);
        mAdapter.notifyDataSetChanged();
    }

}
