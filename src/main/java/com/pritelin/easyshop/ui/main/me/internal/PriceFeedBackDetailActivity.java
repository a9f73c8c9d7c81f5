/*
 * Shows one submitted price report in read-only form. It reads an id from the intent, asks the
 * presenter for the record, and fills the screen in queryDetailSuccess. The same callback stores
 * the record in mEntity and loads its photo URLs into a four-column grid. Tapping any photo opens
 * the picture viewer with the whole list.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.PriceFeedBackDetailEntity;
import com.pritelin.easyshop.entity.UpLoadPhotoEntity;
import com.pritelin.easyshop.ui.adapter.FeedBackPhotoAdapter;
import com.pritelin.easyshop.ui.main.me.internal.impl.PriceFeedBackDetailContract;
import com.pritelin.easyshop.ui.main.me.internal.impl.PriceFeedBackDetailPresenter;
import com.pritelin.easyshop.utils.GlideUtil;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.utils.SkuUtil;
import com.noober.background.view.BLTextView;

import java.util.ArrayList;
import java.util.List;

public class PriceFeedBackDetailActivity extends BaseMvpActivity<PriceFeedBackDetailPresenter> implements PriceFeedBackDetailContract.IView {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_control)
    TextView tvControl;

    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvStatus)
    BLTextView tvStatus;
    @BindView(R.id.ivCover)
    ImageView ivCover;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSku)
    TextView tvSku;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvFeedBackType)
    TextView tvFeedBackType;
    @BindView(R.id.tvFeedBackCompany)
    TextView tvFeedBackCompany;
    @BindView(R.id.tvFeedBackCompanyPhone)
    TextView tvFeedBackCompanyPhone;
    @BindView(R.id.tvMarketPrice)
    TextView tvMarketPrice;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.rvFeedBackPhotoList)
    RecyclerView rvFeedBackPhotoList;

    private FeedBackPhotoAdapter mAdapter;
    /**
     * Null until queryDetailSuccess runs. The photo click handler can only fire after that,
     * because the grid stays empty until covertPic fills it.
     */
    PriceFeedBackDetailEntity mEntity;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_price_feed_back_detail;
    }

    @Override
    protected PriceFeedBackDetailPresenter createPresenter() {
        return new PriceFeedBackDetailPresenter();
    }

    @Override
    protected void initView() {

        initToolBar(toolBar, tvTitle, true);

        // A missing extra yields id 0, which is still sent to the presenter.
        int id = getIntent().getIntExtra("id", 0);
        presenter.queryDetail(id);

        rvFeedBackPhotoList.setLayoutManager(new GridLayoutManager(mContext , 4));
        mAdapter = new FeedBackPhotoAdapter(2);
        rvFeedBackPhotoList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The full list is passed whatever position was tapped.
                ArrayList<String> pics = (ArrayList<String>) mEntity.pictureArr;
                NavigationUtil.navigationPictureViewActivity(mContext , pics);
            }
        });
    }

    @Override
    public void queryDetailSuccess(PriceFeedBackDetailEntity data) {

        this.mEntity = data;

        tvDate.setText(data.createTime);
        // 1 is unchecked, 2 checked and false, 3 checked and true; any other value leaves the
        // status text as set in the layout.
        switch (data.checkStatus) {
            case 1:
                tvStatus.setText("未核查");
                break;
            case 2:
                tvStatus.setText("核查不实");
                break;
            case 3:
                tvStatus.setText("核查属实");
                break;
        }
        GlideUtil.loadImage(ivCover , data.aboutPic);
        tvName.setText(data.goodsName);
        tvSku.setText(data.specificationValue);
        // The price is divided by 100 before rounding, so 12990 is shown from 129.9; the market
        // price below is shown as stored, with no division.
        tvPrice.setText("￥" + SkuUtil.RoundHalfUp((double) data.price / 100));
        // status 1 is "we sold higher"; any other value is shown as "we sold lower".
        tvFeedBackType.setText(data.status == 1 ? "我们卖贵了" : "我们卖便宜了");
        tvFeedBackCompany.setText(data.supplierName);
        tvFeedBackCompanyPhone.setText(data.supplierPhone);
        tvMarketPrice.setText(data.marketPrice + "元");
        tvRemark.setText(data.remark == null ? "暂无备注" : data.remark);

        covertPic(data);

    }

    /**
     * Wraps each URL as an UpLoadPhotoEntity with only imgPath set, keeping the server order. A
     * null list leaves the adapter as it was, while an empty one replaces it with no items.
     */
    private void covertPic(PriceFeedBackDetailEntity data) {
        List<UpLoadPhotoEntity> list = new ArrayList<>();
        if(data.pictureArr != null){
            for(int i = 0 ; i < data.pictureArr.size() ; i++){
                UpLoadPhotoEntity entity = new UpLoadPhotoEntity();
                entity.imgPath = data.pictureArr.get(i);
                list.add(entity);
            }
            mAdapter.setNewData(list);
        }
    }
}
