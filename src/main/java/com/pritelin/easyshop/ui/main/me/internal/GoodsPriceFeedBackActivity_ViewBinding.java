/*
 * Connects GoodsPriceFeedBackActivity to its layout. It looks up each annotated view by id in the
 * source view, casts it to the field's type and assigns it to the activity. Five views get click
 * listeners that forward to onViewClicked, and references to those views are kept so that unbind
 * can detach the listeners later. unbind nulls every view field on the activity and may run only
 * once per binding.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public class GoodsPriceFeedBackActivity_ViewBinding implements Unbinder {

    /**
     * Non-null between construction and unbind; unbind uses it being null to detect a second call.
     */
    private GoodsPriceFeedBackActivity target;

    /**
     * Kept only so unbind can remove the listener from each clickable view; btnCommit has no
     * activity field, so this is its only reference.
     */
    private View btnHigherView;
    private View btnLowerView;
    private View btnChooseSkuView;
    private View ivAddImageView;
    private View btnCommitView;

    /**
     * Binds against the window's decor view, so every id in the activity layout is reachable.
     */
    public GoodsPriceFeedBackActivity_ViewBinding(GoodsPriceFeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsPriceFeedBackActivity_ViewBinding(final GoodsPriceFeedBackActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted description if the id is missing or the view has the
        // wrong type, so a layout change shows up when the activity starts.
        target.toolBar = Utils.findRequiredViewAsType(source,
                R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source,
                R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvControl = Utils.findRequiredViewAsType(source,
                R.id.tv_control, "field 'tvControl'", TextView.class);

        // For clickable fields the view is found once, then cast to the field type and also saved
        // for unbinding.
        View view = Utils.findRequiredView(source, R.id.btnHigher, "field 'btnHigher' and method 'onViewClicked'");
        target.btnHigher = Utils.castView(view, R.id.btnHigher,
                "field 'btnHigher'", BLTextView.class);
        btnHigherView = view;
        // The debouncing listener filters quick repeat clicks before they reach onViewClicked,
        // which matters for the commit and upload actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLower, "field 'btnLower' and method 'onViewClicked'");
        target.btnLower = Utils.castView(view, R.id.btnLower,
                "field 'btnLower'", BLTextView.class);
        btnLowerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.etRemark = Utils.findRequiredViewAsType(source,
                R.id.etRemark, "field 'etRemark'", EditText.class);

        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto,
                "field 'rvPhoto'", RecyclerView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName,
                "field 'tvGoodsName'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btnChooseSku, "field 'btnChooseSku' and method 'onViewClicked'");
        target.btnChooseSku = Utils.castView(view, R.id.btnChooseSku,
                "field 'btnChooseSku'", TextView.class);
        btnChooseSkuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover,
                "field 'ivCover'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivAddImage, "field 'ivAddImage' and method 'onViewClicked'");
        target.ivAddImage = Utils.castView(view, R.id.ivAddImage,
                "field 'ivAddImage'", ImageView.class);
        ivAddImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvOfferPrice = Utils.findRequiredViewAsType(source, R.id.tvOfferPrice,
                "field 'tvOfferPrice'", TextView.class);
        target.tvSku = Utils.findRequiredViewAsType(source, R.id.tvSku,
                "field 'tvSku'", TextView.class);

        target.etMarketPrice = Utils.findRequiredViewAsType(source, R.id.etMarketPrice,
                "field 'etMarketPrice'", BLEditText.class);
        target.etMaxMarketPrice = Utils.findRequiredViewAsType(source, R.id.etMaxMarketPrice,
                "field 'etMaxMarketPrice'", BLEditText.class);
        target.etFeedBackCompany = Utils.findRequiredViewAsType(source, R.id.etFeedBackCompany,
                "field 'etFeedBackCompany'", BLEditText.class);
        target.etFeedBackCompanyPhone = Utils.findRequiredViewAsType(source, R.id.etFeedBackCompanyPhone,
                "field 'etFeedBackCompanyPhone'", BLEditText.class);

        // Only the listener is bound here; the activity reaches this button solely through
        // onViewClicked's btnCommit case.
        view = Utils.findRequiredView(source, R.id.btnCommit, "method 'onViewClicked'");
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {

        GoodsPriceFeedBackActivity target = this.target;
        // A second unbind throws instead of failing on the already-nulled view references below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolBar = null;
        target.tvTitle = null;
        target.tvControl = null;

        target.btnHigher = null;
        target.btnLower = null;
        target.etRemark = null;
        target.rvPhoto = null;
        target.tvGoodsName = null;
        target.btnChooseSku = null;
        target.ivCover = null;
        target.ivAddImage = null;
        target.tvOfferPrice = null;
        target.tvSku = null;
        target.etMarketPrice = null;
        target.etMaxMarketPrice = null;
        target.etFeedBackCompany = null;
        target.etFeedBackCompanyPhone = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity afterwards.
        btnHigherView.setOnClickListener(null);
        btnHigherView = null;
        btnLowerView.setOnClickListener(null);
        btnLowerView = null;
        btnChooseSkuView.setOnClickListener(null);
        btnChooseSkuView = null;
        ivAddImageView.setOnClickListener(null);
        ivAddImageView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
