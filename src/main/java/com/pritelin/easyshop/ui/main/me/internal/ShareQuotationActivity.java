/*
 * Shows the quotation for one order before a poster is made from it, and lets the user choose a
 * specific customer and a payment method. initView reads the order id and creator id from the
 * launch intent and asks the presenter for the quotation with customer id 0. Each successful
 * answer rebuilds the whole content view from the returned entity and stores that entity as the
 * create button's tag. Picking a customer goes through ChooseCustomerActivity and
 * onActivityResult, which queries again with that customer's userId. The fields customerEntity,
 * payMethod and certifiedIS keep the choices across rebuilds, and the create button passes the
 * tagged entity and payMethod to QuotationPosterActivity.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.CustomerEntity;
import com.pritelin.easyshop.entity.GoodsListBean;
import com.pritelin.easyshop.entity.PosterInfoEntity;
import com.pritelin.easyshop.entity.RechargeDiscountEntity;
import com.pritelin.easyshop.ui.adapter.GoodsListAdapter;
import com.pritelin.easyshop.ui.main.me.internal.impl.ShareQuotationContract;
import com.pritelin.easyshop.ui.main.me.internal.impl.ShareQuotationPresenter;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.GlideUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.widget.LDialog;

public class ShareQuotationActivity extends BaseMvpActivity<ShareQuotationPresenter> implements ShareQuotationContract.IView {

    @BindView(R.id.container)
    NestedScrollView container;
    @BindView(R.id.btnCreatePoster)
    TextView btnCreatePoster;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    TextView tvCustomerName;

    /**
     * The extra keys "id" and "createUserId" must match the keys that initView reads, and a
     * missing extra there falls back to 0.
     */
    public static Intent newIntent(Context context, int orderId, int createUserId) {
        return new Intent(context, ShareQuotationActivity.class)
                .putExtra("id", orderId)
                .putExtra("createUserId", createUserId);
    }

    /**
     * Passed to startActivityForResult when the customer picker opens, and onActivityResult acts
     * only on results that carry it.
     */
    public static final int CHOOSE_CUSTOMER_REQUEST_CODE = 10086;//选择客户Code
    private int orderId;
    private int createUserId;//当前订单创建人ID

    //选择的客户
    private CustomerEntity customerEntity;
    /**
     * Holds ON_LINE_PAY or OFF_LINE_PAY. It outlives view rebuilds, covertPosterInfo reapplies it
     * to the new views, and it is handed to the poster screen.
     */
    private int payMethod = 0;//默认在线支付
    public static final int ON_LINE_PAY = 0;
    public static final int OFF_LINE_PAY = 1;
    /**
     * Set when the specific-customer button is tapped. While it is true and customerEntity is
     * still null, onViewClicked refuses to create a poster.
     */
    private boolean certifiedIS = false;//是否指定客户
    @Override
    protected ShareQuotationPresenter createPresenter() {
        return new ShareQuotationPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_quotation;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        orderId = getIntent().getIntExtra("id", 0);
        createUserId = getIntent().getIntExtra("createUserId", 0);
        // The first load uses customer id 0, the same value the no-customer button sends.
        presenter.queryQuotationInfo(orderId, 0);
    }


    @OnClick(R.id.btnCreatePoster)
    public void onViewClicked() {
        // Blocks the poster when the specific-customer option is chosen but no customer has come
        // back from the picker yet.
        if (certifiedIS && customerEntity == null) {
            TS.show("请选择一个客户");
            return;
        }
        //跳转生成海报页面
        PosterInfoEntity entity = (PosterInfoEntity) btnCreatePoster.getTag();
        // The button's tag is replaced on every successful query, so the poster gets the latest
        // quotation. finish() then removes this screen.
        startActivity(QuotationPosterActivity.newIntent(mContext, entity, payMethod));
        finish();
    }

    @Override
    public void queryQuotationInfoSuccess(final PosterInfoEntity entity) {
        // Storing the entity on the button lets onViewClicked reach the current quotation without
        // a separate field.
        btnCreatePoster.setTag(entity);
        // Every success throws away the old content and builds it again. Selection states must
        // therefore be restored from the fields by covertPosterInfo, because the old views do not
        // survive.
        container.removeAllViews();
        container.addView(getHelperView(R.layout.view_share_quotation, container, holder -> {
            // Reassigned on each rebuild so that it refers to the view in the current layout.
            tvCustomerName = holder.getView(R.id.tvCustomerName);
            // One listener serves the seven ids listed after it and dispatches on the clicked
            // view's id.
            holder.setMultiViewClick(view -> {
                switch (view.getId()) {
                    case R.id.btnNotCertified:
                        //未选择客户
                        covertCustomer(false, holder);
                        // Reloads the quotation without a customer (id 0) and drops the stored
                        // customer, so the rebuilt view shows the no-customer state.
                        presenter.queryQuotationInfo(orderId, 0);
                        customerEntity = null;
                        certifiedIS = false;
                        break;
                    case R.id.btnCertified:
                        //选择客户
                        covertCustomer(true, holder);
                        // Only records the choice. No query runs until a customer comes back from
                        // the picker.
                        certifiedIS = true;
                        break;
                    case R.id.tvOnLinePay:
                        //在线支付
                        covertPayMethod(false, holder);
                        // A payment change updates only the local selection and field. No new
                        // query is made.
                        payMethod = ON_LINE_PAY;
                        break;
                    case R.id.tvOffLinePay:
                        //货到付款
                        covertPayMethod(true, holder);
                        payMethod = OFF_LINE_PAY;
                        break;
                    case R.id.llCustomerInfo:
                        //选择用户
                        startActivityForResult(ChooseCustomerActivity.startIntent(mContext, createUserId), CHOOSE_CUSTOMER_REQUEST_CODE);
                        break;
                    case R.id.tvMore:
                        //更多充值优惠窗口
                        covertRechargeDiscountListDialog(entity);
                        break;
                    case R.id.llGoodsCoverContainer:
                        //点击商品预览列表弹窗
                        covertGoodsListDialog(entity);

                        break;
                    default:
                        break;
                }
            }, R.id.btnNotCertified, R.id.btnCertified, R.id.tvOnLinePay, R.id.tvOffLinePay, R.id.llCustomerInfo, R.id.tvMore, R.id.llGoodsCoverContainer);
            // Fills the new layout with the entity's figures and reapplies the stored customer and
            // payment choices.
            covertPosterInfo(entity, holder);
        }));

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves the current customer unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_CUSTOMER_REQUEST_CODE:
                    //选择客户成功
                    customerEntity = (CustomerEntity) data.getSerializableExtra("customer");
                    presenter.queryQuotationInfo(orderId, customerEntity.userId);
                    break;

            }
        }
    }

    /**
     * Adds one thumbnail per goods entry, then writes the summed quantity and money figures, up to
     * two recharge offers, and the customer and payment selections.
     */
    private void covertPosterInfo(PosterInfoEntity entity, CommonViewHolder holder) {
        LinearLayout llGoodsCoverContainer = holder.getView(R.id.llGoodsCoverContainer);
        int totalGoodsCount = 0;
        for (GoodsListBean bean : entity.goodsList) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtil.loadImage(imageView, bean.picture);
            // Each thumbnail is a fixed 60dp square, centred vertically, with an 8dp gap on its
            // right.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mContext, 60), DisplayUtil.dip2px(mContext, 60));
            params.gravity = Gravity.CENTER_VERTICAL;
            params.setMargins(0, 0, DisplayUtil.dip2px(mContext, 8), 0);
            imageView.setLayoutParams(params);
            llGoodsCoverContainer.addView(imageView);
            // Sums each entry's number rather than counting entries, so entries with numbers 2 and
            // 3 give "共5件".
            totalGoodsCount += bean.number;
        }

        // Money fields are in hundredths. Each one is cast to double before the division, so a
        // goodsPrice of 12345 becomes 123.45 before it is formatted.
        holder.setText(R.id.tvGoodsCount, "共" + totalGoodsCount + "件")
                .setText(R.id.tvGoodsTotalPrice, String.format(getString(R.string.format_price), (double) entity.goodsPrice / 100))
                .setText(R.id.tvManJianPrice, String.format(getString(R.string.format_price_1), (double) entity.brandFillDiscounts / 100))
                .setText(R.id.tvNewCustomerDiscount, String.format(getString(R.string.format_price_1), (double) entity.couponAmount / 100))
                .setText(R.id.tvShoppingGoldPrice, String.format(getString(R.string.format_price_1), (double) entity.deduction / 100))
                .setText(R.id.tvRechargeDiscount, String.format(getString(R.string.format_price_1), (double) entity.giveMoney / 100))
                .setText(R.id.tvOrderTotalPrice, String.format(getString(R.string.format_price), (double) entity.discountGoodsPrice / 100))
                .setText(R.id.tvTotalManJianPrice, String.format(getString(R.string.format_price_1), (double) entity.allFillDiscount / 100))
                .setText(R.id.tvVipPrice, String.format(getString(R.string.format_price_1), (double) entity.totalMemberDiscount/100));
        //充值优惠列表
        StringBuilder sb = new StringBuilder();

        // Shows only the first two offers: with five entries, only indices 0 and 1 are appended,
        // one line each. covertRechargeDiscountListDialog shows the full list.
        for (int i = 0, j = entity.discountsList.size() > 2 ? 2 : entity.discountsList.size(); i < j; i++) {
            RechargeDiscountEntity rechargeDiscountEntity = entity.discountsList.get(i);
            sb.append("充")
                    .append(rechargeDiscountEntity.rechargemoney / 100)
                    .append("送")
                    .append(rechargeDiscountEntity.givemoney / 100)
                    .append("\n");
        }
        holder.setText(R.id.tvChargePrompt, sb.toString());
        holder.setText(R.id.tvOnLinePay, "在线支付")
                .setText(R.id.tvOffLinePay, "货到付款");

        //选择客户文字提示的切换
        if (customerEntity != null) {
            // With a customer chosen, the info row, the coupon prompt and both shopping-gold
            // prompts get true from setGone, the opposite of the other branch. The gold prompts
            // show commissionMoney and deduction divided by 100 with two decimals.
            holder.setGone(R.id.llCustomerInfo, true)
                    .setText(R.id.tvCustomerName, customerEntity.realname)
                    .setSelected(R.id.btnCertified, true)
                    .setGone(R.id.tvNewCustomerDiscountPrompt, true)
                    .setText(R.id.tvNewCustomerDiscountPrompt, entity.couponMessage)
                    .setGone(R.id.tvShoppingGoldPrompt_1, true)
                    .setText(R.id.tvShoppingGoldPrompt_1, "该客户的购物金" + String.format("%.2f", entity.commissionMoney / 100) + "元")
                    .setGone(R.id.tvShoppingGoldPrompt_2, true)
                    .setText(R.id.tvShoppingGoldPrompt_2, "可抵扣" + String.format("%.2f", entity.deduction / 100) + "元");

        } else {
            // Without a customer, the same rows get false and the no-customer button is selected.
            holder.setGone(R.id.tvNewCustomerDiscountPrompt, false)
                    .setGone(R.id.tvShoppingGoldPrompt_1, false)
                    .setGone(R.id.tvShoppingGoldPrompt_2, false)
                    .setSelected(R.id.btnNotCertified, true)
                    .setGone(R.id.llCustomerInfo, false);
        }
        // Reapplies the stored payment choice so that it persists across rebuilds.
        if (payMethod == ON_LINE_PAY) {
            holder.setSelected(R.id.tvOnLinePay, true);
            holder.setSelected(R.id.tvOffLinePay, false);
        } else {
            holder.setSelected(R.id.tvOnLinePay, false);
            holder.setSelected(R.id.tvOffLinePay, true);
        }
    }


    /**
     * 更多充值优惠窗口
     *
     * @param entity
     */
    private void covertRechargeDiscountListDialog(PosterInfoEntity entity) {
        //充值优惠列表
        final StringBuilder rechargeDiscountSb = new StringBuilder();
        // Unlike covertPosterInfo, this lists every offer, one line each.
        for (int i = 0, j = entity.discountsList.size(); i < j; i++) {
            RechargeDiscountEntity rechargeDiscountEntity = entity.discountsList.get(i);
            rechargeDiscountSb.append("充")
                    .append(rechargeDiscountEntity.rechargemoney / 100)
                    .append("送")
                    .append(rechargeDiscountEntity.givemoney / 100)
                    .append("\n");
        }
        // The anonymous LDialog supplies its content layout, fills the offer text and wires the
        // close button in helper, and sizes its height to the content.
        LDialog ldialog = new LDialog(getContext(), Gravity.CENTER) {
            @Override
            public View getContentView() {
                return getLayoutInflater().inflate(R.layout.dialog_poster_recharge_discount_prompt, null);
            }

            @Override
            public void helper() {
                holder.setText(R.id.tvDiscountList, (rechargeDiscountSb.toString()))
                        .setClick(R.id.btnClose, v -> dismiss());
            }

            @Override
            public int setDialogHeight() {
                return ViewGroup.LayoutParams.WRAP_CONTENT;
            }

        };
        if (!ldialog.isShowing()) {
            ldialog.show();
        }
    }

    /**
     * 点击商品预览列表弹窗
     *
     * @param entity
     */
    private void covertGoodsListDialog(PosterInfoEntity entity) {
        // Anchored to the bottom of the screen, full width, with its height sized to the content.
        LDialog ldialog = new LDialog(mContext, Gravity.BOTTOM) {
            @Override
            public View getContentView() {
                return getLayoutInflater().inflate(R.layout.dialog_goods_list, null);
            }

            @Override
            public void helper() {
                RecyclerView rvGoods = holder.getView(R.id.rvGoods);
                rvGoods.setLayoutManager(new LinearLayoutManager(ShareQuotationActivity.this.mContext));
                GoodsListAdapter adapter = new GoodsListAdapter();
                rvGoods.setAdapter(adapter);
                // The dialog's list is backed directly by the entity's goodsList.
                adapter.setNewData(entity.goodsList);

            }

            @Override
            public int setDialogWidth() {
                return ViewGroup.LayoutParams.MATCH_PARENT;
            }

            @Override
            public int setDialogHeight() {
                return ViewGroup.LayoutParams.WRAP_CONTENT;
            }

        };
        if (!ldialog.isShowing()) {
            ldialog.show();
        }
    }

    /**
     * 设置客户选择状态
     *
     * @param certifiedIs
     */
    private void covertCustomer(boolean certifiedIs, CommonViewHolder holder) {
        // Only toggles the two buttons and the customer info row. Callers update customerEntity
        // and certifiedIS themselves.
        if (certifiedIs) {
            holder.setSelected(R.id.btnNotCertified, false)
                    .setSelected(R.id.btnCertified, true)
                    .setGone(R.id.llCustomerInfo, true);
        } else {
            holder.setSelected(R.id.btnNotCertified, true)
                    .setSelected(R.id.btnCertified, false)
                    .setGone(R.id.llCustomerInfo, false);

        }
    }


    /**
     * 切换支付方式
     *
     * @param isPay
     * @param holder
     */
    private void covertPayMethod(boolean isPay, CommonViewHolder holder) {
        // true selects offline payment and false selects online. The caller stores the matching
        // payMethod.
        if (isPay) {
            holder.setSelected(R.id.tvOnLinePay, false)
                    .setSelected(R.id.tvOffLinePay, true);
        } else {
            holder.setSelected(R.id.tvOnLinePay, true)
                    .setSelected(R.id.tvOffLinePay, false);
        }

    }

}
