/*
 * Shows the images of a photo order as a vertical list with a count label. Callers build the
 * launch intent with newIntent and pass all image URLs joined by commas. initView splits that
 * string back into a list, shows its size in the count label and hands the list to the adapter.
 */
package com.pritelin.easyshop.ui.main.me.order;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;
import com.pritelin.easyshop.ui.adapter.MyPhotoOrderAdapter;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MyPhotoOrderActivity extends BaseActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    List<String> mImgUrlList;

    /**
     * imgList must be a single comma-separated string, because initView splits it on every comma.
     */
    public static Intent newIntent(Context context, String imgList) {
        return new Intent(context, MyPhotoOrderActivity.class).putExtra("imgList", imgList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_photo_order;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar,tvTitle,true);
        // split drops trailing empty pieces, so "a.jpg,b.jpg," gives two entries, while an empty
        // string gives one empty entry.
        mImgUrlList = Arrays.asList(getIntent().getStringExtra("imgList").split(","));
        // The count is the number of split entries, so two URLs put 2 into the label's format.
        tvCount.setText(String.format(Locale.CHINA,"共%d件",mImgUrlList.size()));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MyPhotoOrderAdapter adapter = new MyPhotoOrderAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(mImgUrlList);
    }
}
