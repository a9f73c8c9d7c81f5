/*
 * Shows the shopping cart as one flattened list in which each brand header is followed by its
 * goods rows, and handles selection, select-all, delete, spec change and checkout.
 * presenter.queryShopCartData fills the screen through queryShopCartSuccess, which rebuilds mData
 * for the adapter and mAllGoodsList for the selection checks. Almost every change (check state,
 * delete, count update, spec change) ends by querying the cart again, so rows and totals always
 * come from the latest server reply rather than from local edits. mSelectId and isSelected are set
 * just before presenter.setGoodsCheckState or presenter.deleteGoods, and they are what
 * provideSelectId and provideCheckState return. mParams is built on a spec click before
 * queryGoodsSpec, and the SKU dialog then updates it before updateGoodsSpec.
 */
package com.pritelin.easyshop.ui.main;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;
import com.pritelin.easyshop.base.ImmersionMvpFragment;
import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.ManJianInfoEntity;
import com.pritelin.easyshop.entity.ShopCartEntity;
import com.pritelin.easyshop.entity.ShopCartSectionEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.UserInfoEventImpl;
import com.pritelin.easyshop.event.GoodsEventImpl;
import com.pritelin.easyshop.interfaces.SKUInterface;
import com.pritelin.easyshop.params.ChangeGoodsSpecParams;
import com.pritelin.easyshop.sku.SkuDialog;
import com.pritelin.easyshop.ui.WebViewActivity;
import com.pritelin.easyshop.ui.adapter.ShopCartAdapter;
import com.pritelin.easyshop.ui.main.goods.ManJianBrandGoodsActivity;
import com.pritelin.easyshop.ui.main.impl.ShopCartContract;
import com.pritelin.easyshop.ui.main.impl.ShopCartPresenter;
import com.pritelin.easyshop.ui.main.me.order.ConfirmOrderActivity;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.widget.dialog.GoodsSpecDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.sku.bean.Sku;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view, takes child clicks from the adapter rows and takes the confirm
 * callback of the SKU dialog.
 */
public class ShopCartFragment extends ImmersionMvpFragment<ShopCartPresenter> implements ShopCartContract.IView,
        BaseQuickAdapter.OnItemChildClickListener,
        SkuDialog.SkuDialogInterface {
    private static final String TAG = "ShopCartFragment";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.rbAllSelect)
    TextView rbAllSelect;
    @BindView(R.id.btnSettlement)
    TextView btnSettlement;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.btnDelete)
    TextView btnDelete;
    @BindView(R.id.rlTopBar)
    RelativeLayout rlTopBar;
    @BindView(R.id.rlBottomBar)
    RelativeLayout rlBottomBar;
    @BindView(R.id.tvManJianFill)
    TextView tvManJianFill;
    @BindView(R.id.tvOriginalPrice)
    TextView tvOriginalPrice;
    @BindView(R.id.toolBar)
    RelativeLayout rlToolBar;

    /**
     * 是否时编辑状态
     */
    public boolean isEditState = false;
    /**
     * 当前选中item ID
     */
    private String mSelectId;
    /**
     * 购物车数据
     */
    private List<ShopCartSectionEntity> mData;
    /**
     * 适配器
     */
    private ShopCartAdapter mAdapter;
    /**
     * 临时存储类，用与判断用
     */
    private List<ShopCartEntity.ListBean.GoodsListBean> mAllGoodsList;
    /**
     * 切换规格参数
     */
    private ChangeGoodsSpecParams<ShopCartEntity.ListBean.GoodsListBean> mParams;
    /**
     * 要设置的商品选中状态,1为选中，0为取消选中
     */
    private int isSelected = 0;
    private GoodsSpecDialog mSpecDialog;
    /**
     * Set in onAttach. getEmptyView checks it to decide whether the go-home button switches
     * MainActivity to page 0.
     */
    private BaseActivity mActivity;
    /**
     * 商品规格
     */
    private SKUInterface mSkuInfoInterface;

    /**
     * sku选择对话框
     */
    private SkuDialog mSkuDialog;

    public static ShopCartFragment newInstance() {
        return new ShopCartFragment();
    }

    @Override
    protected ShopCartPresenter createPresenter() {
        return new ShopCartPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    protected void initView() {
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // mData is still null here, so the adapter starts with no rows; queryShopCartSuccess later
        // supplies them through setNewData.
        mAdapter = new ShopCartAdapter(mData, presenter);
        rvRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh queries again only when a login exists.
        swipeLayout.setOnRefreshListener(refreshLayout -> {
            if (App.getApp().getLoginInfo() != null) {
                presenter.queryShopCartData();
            }
        });
        mAdapter.setOnItemChildClickListener(this);
        // With no login the top and bottom bars are hidden and only the empty view shows.
        if (App.getApp().getLoginInfo() != null) {
            presenter.queryShopCartData();
        } else {
            rlTopBar.setVisibility(View.GONE);
            rlBottomBar.setVisibility(View.GONE);
            mAdapter.setEmptyView(getEmptyView());
        }
        // Settlement is enabled only while price viewing is allowed. REFRESH_USER_INFO_SUCCESS
        // re-applies the same rule when that permission changes.
        if (App.getApp().canCheckGoodsPrice()) {
            btnSettlement.setEnabled(true);
        } else {
            btnSettlement.setEnabled(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException on attach.
        mActivity = ((BaseActivity) context);
    }

    /**
     * One handler serves six ids, and the binding class routes a click on each of them here.
     */
    @OnClick({R.id.tvEdit, R.id.rbAllSelect, R.id.btnSettlement, R.id.btnDelete, R.id.btnFreightPrompt, R.id.btnQuCouDan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /*编辑*/
            case R.id.tvEdit:
                toggleBottomBar();
                break;
            /*全选按钮*/
            case R.id.rbAllSelect:
                setAllGoodsState();
                break;
            /*结算按钮*/
            case R.id.btnSettlement:
                // The permission check comes first, so a user without price access never reaches
                // the stop-sale, login or selection checks.
                if (!App.getApp().canCheckGoodsPrice()) {
                    TS.show("您暂无权限下单");
                    return;
                }

                // A single selected goods entry with isStopSale == 1 anywhere in the list blocks
                // checkout. Entries that are not selected are skipped.
                boolean flag = true;
                List<ShopCartSectionEntity> data = mAdapter.getData();
                for (ShopCartSectionEntity entity : data) {
                    if (entity.goodsListBeans != null) {
                        for (ShopCartEntity.ListBean.GoodsListBean bean : entity.goodsListBeans) {
                            //备货中
                            if (bean.isselected == 1 && bean.isStopSale == 1) {
                                flag = false;
                                TS.show("选中商品含有备货中的商品，无法结算");
                                break;
                            }
                        }
                    }
                    if (!flag) {
                        break;
                    }
                }

                // The checks run in a fixed order: a stop-sale block, then login, then a bound
                // mobile number, then at least one selected item, and only then the order
                // confirmation screen.
                if (flag) {
                    if (App.getApp().getLoginInfo() == null) {
                        NavigationUtil.navigationLoginDialog(mContext);
                        return;
                    } else if (TextUtils.isEmpty(App.getApp().getLoginInfo().mobile)) {
                        NavigationUtil.navigationCertificationInfoDialog(mContext);
                        return;
                    }
                    // checkGoodsSelected reads mAllGoodsList. That list is null until the first
                    // successful query, and then nothing counts as selected.
                    if (!checkGoodsSelected()) {
                        TS.show("请选择一个商品进行付款");
                        return;
                    }
                    mContext.startActivity(ConfirmOrderActivity.getIntent(mContext));
                }
                break;
            case R.id.btnDelete:
                deleteGoods();
                break;
            /*凑单*/
            case R.id.btnQuCouDan:
                ((MainActivity) mActivity).showPage(0);
                break;
            case R.id.btnFreightPrompt:
                startActivity(WebViewActivity.getIntent(mContext, "配送收费规则",
                        "http://erp.vendor.example/crm/freightExplain"));
                break;
            default:
                break;
        }
    }

    //toggle edit
    public void toggleBottomBar() {
        // Only labels and visibility change, and the list data is untouched. In edit state the
        // delete button replaces the total, the original price and the settlement button, and
        // leaving edit state brings them back.
        isEditState = !isEditState;
        /*编辑完成状态*/
        if (isEditState) {
            tvEdit.setText("完成");
            btnDelete.setVisibility(View.VISIBLE);
            tvTotalPrice.setVisibility(View.GONE);
            btnSettlement.setVisibility(View.GONE);
            tvOriginalPrice.setVisibility(View.GONE);
        } else {
            tvEdit.setText("编辑");
            btnDelete.setVisibility(View.GONE);
            tvTotalPrice.setVisibility(View.VISIBLE);
            btnSettlement.setVisibility(View.VISIBLE);
            tvOriginalPrice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cFFFFFF)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.cFFFFFF)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * 查询购物车成功
     */
    @Override
    public void queryShopCartSuccess(ShopCartEntity entities) {
        // The refresh indicator is finished before the empty check, so it stops whether or not the
        // cart has goods.
        swipeLayout.finishRefresh();
        // Both lists are replaced on every successful query, so mAllGoodsList holds exactly the
        // goods of the last reply.
        mData = new ArrayList<>();
        mAllGoodsList = new ArrayList<>();
        if (entities.list.size() > 0) {
            rlTopBar.setVisibility(View.VISIBLE);
            rlBottomBar.setVisibility(View.VISIBLE);
            // Flattens brands into one list of a header entry per brand followed by one row entry
            // per goods item. For example, brands with 2 and 1 goods give 5 entries: H, G, G, H,
            // G. The header also keeps the brand's goodsList so that its select-all can collect
            // the ids.
            for (int i = 0; i < entities.list.size(); i++) {
                ShopCartEntity.ListBean bean = entities.list.get(i);
                ShopCartSectionEntity entity = new ShopCartSectionEntity(true, bean.brandName);
                if (bean.explainMsg == null) {
                    entity.discountMsg = "";
                } else {
                    entity.discountMsg = bean.explainMsg;
                }
                if (bean.brandPriceList != null && bean.brandPriceList.size() > 0) {
                    entity.brandPriceListBeans = bean.brandPriceList;
                }
                entity.brandId = bean.brandid;
                entity.isAllSelect = false;
                entity.goodsListBeans = bean.goodsList;
                mData.add(entity);
                // bean.goodsList must be non-null here; the header above already holds the same
                // list reference.
                for (int j = 0; j < bean.goodsList.size(); j++) {
                    ShopCartEntity.ListBean.GoodsListBean goodsListBean = bean.goodsList.get(j);
                    mAllGoodsList.add(goodsListBean);
                    mData.add(new ShopCartSectionEntity(goodsListBean));
                }
            }
            mAdapter.setNewData(mData);
            // Must run after mAllGoodsList is filled, because the select-all state is derived from
            // it.
            toggleAllSelectButton();
            // Both amounts are divided by 100 before subtracting. For example, goodsPrice 12345
            // and fillDiscountsMoney 2000 give 123.45 - 20.0 = 103.45, which is then formatted.
            SpannableStringBuilder builder = DisplayUtil.formatPriceSpan(mContext,
                    String.format(getString(R.string.format_price), entities.goodsPrice / 100.0 -
                            entities.fillDiscountsMoney / 100.0));
            // Without price permission the computed text is discarded, and "****" is shown in red
            // instead.
            if (App.getApp().canCheckGoodsPrice()) {
                tvTotalPrice.setText(builder);
            } else {
                tvTotalPrice.setText("****");
                tvTotalPrice.setTextColor(ContextCompat.getColor(mContext, R.color.cE52B2B));
            }
        }
        /*没有数据*/
        else {
            rlTopBar.setVisibility(View.GONE);
            rlBottomBar.setVisibility(View.GONE);
            // The adapter's own list is cleared in place and then notified. mAllGoodsList was
            // already reset to empty above, so the selection checks and delete see no goods.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            mAdapter.setEmptyView(getEmptyView());
            rbAllSelect.setSelected(false);
        }
    }

    /**
     * 获取请求用户id
     *
     * @return 用户id
     */
    @Override
    public int provideUserId() {
        // Customer info takes precedence over login info, and 0 is returned when neither exists.
        if (App.getApp().getCustomerInfo() != null) {
            return App.getApp().getCustomerInfo().userId;
        } else {
            if (App.getApp().getLoginInfo() != null) {
                return App.getApp().getLoginInfo().userId;
            }
        }
        return 0;
    }

    /**
     * 获取商品Id
     *
     * @return id
     */
    @Override
    public String provideSelectId() {
        return mSelectId;
    }

    /**
     * 设置商品状态成功
     */
    @Override
    public void setCheckStateSuccess() {
        // The new checkbox state is not applied to rows locally; the re-query redraws rows, the
        // select-all state and the total from the server.
        presenter.queryShopCartData();
    }

    /**
     * 提供选择状态
     */
    @Override
    public int provideCheckState() {
        return isSelected;
    }

    /**
     * 删除操作
     */
    @Override
    public void deleteGoodsSuccess() {
        // Only the flag is reset here. The posted event lets other subscribers refresh the cart
        // item count after the re-query is started.
        isEditState = false;
        presenter.queryShopCartData();
        EventBus.getDefault().post(new Event<>(GoodsEventImpl.EVENT_CODE_REFRESH_SHOP_CART_COUNT));
    }

    @Override
    public void updateGoodsNumFail() {
        // A failed count update still re-queries, so the row shows the server's count again.
        presenter.queryShopCartData();
    }

    @Override
    public void updateGoodsNumSuccess() {
        presenter.queryShopCartData();
    }

    /**
     * 数据获取成功
     *
     * @param entity 数据实体
     */
    @Override
    public void queryGoodsSpecSuccess(GoodsSpecEntity entity) {
        covertSpecDialog(entity);
    }

    @Override
    public ChangeGoodsSpecParams<ShopCartEntity.ListBean.GoodsListBean> provideParams() {
        return mParams;
    }

    @Override
    public void changeGoodsSpecSuccess() {
        // The cart is re-queried before the dialog closes. The dialog's dismiss listener then sets
        // mSkuDialog to null, so a later success does not dismiss it twice.
        presenter.queryShopCartData();
        if (mSkuDialog != null) {
            mSkuDialog.dismiss();
        }
    }

    @Override
    public void queryManJianInfoSuccess(List<ManJianInfoEntity> entities) {
        // Each rule appends "满", its threshold divided by 100, "减", its discount divided by 100
        // and "%, ", so two rules give "满A减B%, 满C减D%, " before trimming.
        StringBuilder builder = new StringBuilder();
        for (ManJianInfoEntity entity : entities) {
            builder.append("满")
                    .append(entity.fillstandard / 100)
                    .append("减")
                    .append(entity.discountsmoney / 100)
                    .append("%, ");
        }

        // Removes only the trailing space, so the text keeps a final "%,". An empty list gives
        // an empty text.
        String info = builder.toString().substring(0, Math.max(0, builder.toString().length() - 1));
        SpannableStringBuilder builder1 = DisplayUtil.formatKeyWordToYellowColor(mContext, true, info, "%");
        tvManJianFill.setText(builder1);
    }

    @Override
    public void onSkuDialogBtnClick(Sku sku, int number) {
        // Only the chosen SKU id is used, and number is ignored. mParams must already exist from a
        // tvSpec click, and sku.getId() must parse as an int or NumberFormatException is thrown.
        mParams.specificaId = Integer.parseInt(sku.getId());
        presenter.updateGoodsSpec();
    }

    /**
     * EventBus 回调
     */
    @Override
    public void onEventBus(Event event) {
        // A goods-list refresh and a login both reload the cart. Logging out clears the rows and
        // hides the bars. A user-info refresh re-applies the settlement permission rule.
        switch (event.getAction()) {
            case GoodsEventImpl.EVENT_CODE_REFRESH_GOODS_LIST:
            case UserInfoEventImpl.LOGIN_SUCCESS:
                presenter.queryShopCartData();
                break;
            case UserInfoEventImpl.EXIT_LOGIN:
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                mAdapter.setEmptyView(getEmptyView());
                rlTopBar.setVisibility(View.GONE);
                rlBottomBar.setVisibility(View.GONE);
                break;
            case UserInfoEventImpl.REFRESH_USER_INFO_SUCCESS:
                if (App.getApp().canCheckGoodsPrice()) {
                    btnSettlement.setEnabled(true);
                } else {
                    btnSettlement.setEnabled(false);
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the flattened list, so the entry may be a header or a goods row; each
        // case reads only the fields that its kind of entry carries.
        ShopCartSectionEntity entity = (ShopCartSectionEntity) mAdapter.getData().get(position);
        switch (view.getId()) {
            /*列表全选*/
            case R.id.tvAllSelect:
                // A header's select-all sends every id of that brand. The requested state is the
                // opposite of the clicked view's current selected state, so a selected header asks
                // to clear all of them.
                mSelectId = covertIds(entity.goodsListBeans);
                if (view.isSelected()) {
                    isSelected = 0;
                } else {
                    isSelected = 1;
                }
                presenter.setGoodsCheckState();
                break;
            /*选择单行*/
            case R.id.cbSelect:
                // On a row entry t is the goods bean, and only its single id is sent.
                mSelectId = String.valueOf(((ShopCartEntity.ListBean.GoodsListBean) entity.t).id);
                if (view.isSelected()) {
                    isSelected = 0;
                } else {
                    isSelected = 1;
                }
                presenter.setGoodsCheckState();
                break;
            /*更换规格*/
            case R.id.tvSpec:
                // A new params object is created for each spec change. The cart id and the current
                // spec value id come from the row, and onSkuDialogBtnClick later replaces
                // specificaId with the chosen SKU.
                mParams = new ChangeGoodsSpecParams<>();
                mParams.goodsInfo = ((ShopCartSectionEntity) mAdapter.getData().get(position)).t;
                mSkuInfoInterface = ((ShopCartSectionEntity) mAdapter.getData().get(position)).t;
                mParams.cardId = mParams.goodsInfo.id;
                mParams.specificaId = mParams.goodsInfo.goodsspecificationvalueid;
                presenter.queryGoodsSpec();
                break;
            case R.id.btnMergeOrder:
                // brandId is only set on header entries, so this button is expected on headers.
                startActivity(ManJianBrandGoodsActivity.getIntent(mContext, entity.brandId));
                break;
            default:
                break;
        }
    }

    /**
     * 设置全选按钮选中状态
     */
    private void toggleAllSelectButton() {
        // All-select shows as selected only if the list is non-empty and every item has isselected
        // == 1. For example, [1, 1] gives true, [1, 0] gives false and [] gives false.
        if (mAllGoodsList.size() > 0) {
            boolean flag = true;
            for (int i = 0; i < mAllGoodsList.size(); i++) {
                if (mAllGoodsList.get(i).isselected != 1) {
                    flag = false;
                    break;
                }
            }
            rbAllSelect.setSelected(flag);
        } else {
            rbAllSelect.setSelected(false);
        }
    }

    /**
     * 判断当前选中商品状态
     */
    private boolean checkGoodsSelected() {
        // mAllGoodsList is null until the first successful query, which counts as nothing
        // selected.
        if (mAllGoodsList == null) {
            return false;
        }
        for (int i = 0; i < mAllGoodsList.size(); i++) {
            if (mAllGoodsList.get(i).isselected == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * 删除商品
     */
    private void deleteGoods() {
        // Collects the items marked selected in the last query result and sends their ids. With
        // none selected, mSelectId becomes an empty string before presenter.deleteGoods runs.
        List<ShopCartEntity.ListBean.GoodsListBean> goodsListBeans = new ArrayList<>();
        for (ShopCartEntity.ListBean.GoodsListBean goodsListBean : mAllGoodsList) {
            if (goodsListBean.isselected == 1) {
                goodsListBeans.add(goodsListBean);
            }
        }
        mSelectId = covertIds(goodsListBeans);
        presenter.deleteGoods();
    }

    /**
     * 设置全选
     */
    private void setAllGoodsState() {
        // Sends every goods id in the cart. The target state is the opposite of the button, so a
        // fully selected cart is cleared and any other cart becomes fully selected.
        mSelectId = covertIds(mAllGoodsList);
        Log.i(TAG, "setAllGoodsState: " + mSelectId);
        if (rbAllSelect.isSelected()) {
            isSelected = 0;
        } else {
            isSelected = 1;
        }
        presenter.setGoodsCheckState();
    }

    /**
     * 拼接id
     */
    private String covertIds(List<ShopCartEntity.ListBean.GoodsListBean> data) {
        // Every id is followed by a comma, the last one included. Ids 3 and 7 give "3,7,", and an
        // empty list gives "".
        StringBuilder builder = new StringBuilder();
        for (ShopCartEntity.ListBean.GoodsListBean bean : data) {
            builder.append(bean.id);
            builder.append(",");
        }
        return builder.toString();
    }

    /**
     * 规格对话框组装数据
     */
    private void covertSpecDialog(GoodsSpecEntity entity) {
        // The row's current spec value id is preselected, the row bean supplies the SKU info, and
        // this fragment receives the confirm click.
        mSkuDialog = new SkuDialog(mContext, Gravity.BOTTOM, entity.SpecValueList, entity.specTab,
                String.valueOf(mParams.goodsInfo.goodsspecificationvalueid), mSkuInfoInterface,
                this);
        mSkuDialog.setBtnTitle("确认修改");
        // The counter is hidden but still seeded with the row's current quantity.
        mSkuDialog.setCounterViewGone();
        mSkuDialog.setCounterNumber(mParams.goodsInfo.num);
        mSkuDialog.setOnDismissListener(dialog -> mSkuDialog = null);
        mSkuDialog.show();
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    protected boolean setImmersionBarEnable() {
        return true;
    }

    /**
     * 隐藏标题
     */
    void hideTitle() {
        tvTitle.setVisibility(View.GONE);
        rlToolBar.setVisibility(View.GONE);
    }


    /**
     * Inside MainActivity the empty view's button switches to page 0; in any other host that
     * button is hidden.
     */
    private View getEmptyView() {
        /*不在MainActivity中时隐藏跳转首页按钮*/
        if (mActivity instanceof MainActivity) {
            return getHelperView(R.layout.view_empty_shop_cart, rvRecyclerView,
                    holder -> holder.setClick(R.id.btnGoToMain, v -> ((MainActivity) mActivity).showPage(0)));
        } else {
            return getHelperView(R.layout.view_empty_shop_cart, rvRecyclerView,
                    holder -> holder.setGone(R.id.btnGoToMain, false));
        }

    }
}
