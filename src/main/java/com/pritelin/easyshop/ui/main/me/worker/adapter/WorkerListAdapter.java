/*
 * Fills one item_worker_list row per WorkerEntity with the photo, the name and labelled lines for
 * work type, service area and service time.
 */
package com.pritelin.easyshop.ui.main.me.worker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.WorkerEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.TextUtil;

/**
 * Lists workers with head photo, name, work type, service area and service time.
 */
public class WorkerListAdapter extends BaseQuickAdapter<WorkerEntity, CommonViewHolder> {

    public WorkerListAdapter() {
        super(R.layout.item_worker_list);
    }

    @Override
    protected void convert(CommonViewHolder helper, WorkerEntity item) {
        // A blank service area shows 不限 and a blank service time shows 暂无, so those fields never
        // appear empty; the photo URL goes through GlideUtil via setImageUrl.
        helper.setImageUrl(R.id.ivHead, item.headportrait)
                .setText(R.id.tvName, item.porterName)
                .setText(R.id.tvType, String.format("工种：%s", item.workType))
                .setText(R.id.tvArea, TextUtil.isEmpty(item.serviceScope) ? "不限" : item.serviceScope)
                .setText(R.id.tvTime, String.format("服务时间：%s", TextUtil.isEmpty(item.serviceTime) ? "暂无" : item.serviceTime));
    }
}
