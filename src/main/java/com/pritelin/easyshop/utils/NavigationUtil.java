/*
 * Static helpers that build an Intent for a screen of this app and start it from the given
 * Context, putting arguments as extras under fixed keys ("id", "position", "goodsId" and others)
 * that the target screens must read back with the same keys and types. The methods that take an
 * Activity use startActivityForResult, so the result comes back to that Activity's
 * onActivityResult under the caller's request code. The two dialog helpers show a ConfirmDialog
 * whose confirm button opens a screen and then dismisses the dialog. The two instance methods
 * named showActivity launch other installed apps rather than screens of this app.
 */
package com.pritelin.easyshop.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import com.pritelin.easyshop.bean.PriceFeedBackBean;
import com.pritelin.easyshop.entity.OrderInfoEntity;
import com.pritelin.easyshop.jetpack.ui.AddressManagerActivity;
import com.pritelin.easyshop.ui.PictureViewActivity;
import com.pritelin.easyshop.ui.main.goods.GoodsDetailActivity;
import com.pritelin.easyshop.ui.main.me.DeliveryNoteActivity;
import com.pritelin.easyshop.ui.main.me.FreightCouponDescActivity;
import com.pritelin.easyshop.ui.main.me.VersionDescActivity;
import com.pritelin.easyshop.ui.main.me.address.AddressMapActivity;
import com.pritelin.easyshop.ui.main.me.address.WarehouseListActivity;
import com.pritelin.easyshop.ui.main.me.internal.GoodsPriceFeedBackActivity;
import com.pritelin.easyshop.ui.main.me.internal.PriceFeedBackDetailActivity;
import com.pritelin.easyshop.ui.main.me.internal.PriceFeedBackListActivity;
import com.pritelin.easyshop.ui.main.me.internal.QuotationConfirmOrderActivity;
import com.pritelin.easyshop.ui.main.me.internal.record.AllQuotationRecordActivity;
import com.pritelin.easyshop.ui.main.me.internal.record.MyQuotationRecordActivity;
import com.pritelin.easyshop.ui.main.me.order.ConfirmSignOrderListActivity;
import com.pritelin.easyshop.ui.main.me.order.OrderListActivity;
import com.pritelin.easyshop.ui.main.me.settle.SettleInActivity;
import com.pritelin.easyshop.ui.main.me.store.SettleInStoreDetailActivity;
import com.pritelin.easyshop.ui.main.me.store.SettleInStoreListActivity;
import com.pritelin.easyshop.ui.main.me.store.StoreSettleInActivity;
import com.pritelin.easyshop.ui.main.me.tailorsale.MemberExclusiveActivity;
import com.pritelin.easyshop.ui.main.me.tailorsale.TailGoodsActivity;
import com.pritelin.easyshop.ui.main.me.tailorsale.TailGoodsDetailActivity;
import com.pritelin.easyshop.ui.main.me.tailorsale.TailorSaleActivity;
import com.pritelin.easyshop.ui.main.me.worker.WorkerDetailActivity;
import com.pritelin.easyshop.ui.main.me.worker.WorkerListActivity;
import com.pritelin.easyshop.ui.main.me.worker.WorkerSettleInActivity;
import com.pritelin.easyshop.ui.user.EditCertificationInformationActivity;
import com.pritelin.easyshop.ui.user.LoginActivity;
import com.pritelin.easyshop.widget.LDialog;
import com.pritelin.easyshop.widget.dialog.ConfirmDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NavigationUtil {

    /**
     * The Intent and its extra keys for the goods id come from GoodsDetailActivity.newIntent, so
     * that factory is where the key must change.
     */
    public static void navigationGoodsDetailActivity(Context context, int goodsId) {
        context.startActivity(GoodsDetailActivity.newIntent(context, goodsId));
    }

    /**
     * Shows a centered dialog saying membership certification is needed; only the confirm callback
     * starts a screen, opening EditCertificationInformationActivity and then dismissing the
     * dialog.
     */
    public static void navigationCertificationInfoDialog(Context context) {
        new ConfirmDialog(context, Gravity.CENTER, "提示", "您需要认证为会员才能继续操作", "去认证", dialog -> {
            context.startActivity(EditCertificationInformationActivity.newIntent(context));
            dialog.dismiss();
        }).show();
    }

    public static void navigationLoginDialog(Context context) {
        // Same flow as the certification dialog but for login, written as an anonymous
        // ConfirmDialogInterface instead of a lambda; the behaviour is identical.
        new ConfirmDialog(context, Gravity.CENTER, "提示", "您需要登录才能继续操作", "去登录", new ConfirmDialog.ConfirmDialogInterface() {
            @Override
            public void onConfirmClick(LDialog dialog) {
                context.startActivity(LoginActivity.newIntent(context));
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Opens login directly, with no prompt in between.
     */
    public static void naviagtionLoginActivity(Context context) {
        context.startActivity(LoginActivity.newIntent(context));
    }

    public static void navigationVersionDescActivity(Context context) {
        context.startActivity(VersionDescActivity.newIntent(context));
    }

    public static void navigationFreightCouponDescActivity(Context context) {
        context.startActivity(new Intent(context, FreightCouponDescActivity.class));
    }

    public static void navigationDeliveryNoteActivity(Context context) {
        context.startActivity(new Intent(context, DeliveryNoteActivity.class));
    }

    public static void navigationQuotationConfirmOrderActivity(Context context, int quoOrderId, int createUserId) {
        Intent intent = new Intent(context, QuotationConfirmOrderActivity.class);
        // Both values are ints, so QuotationConfirmOrderActivity must read "id" and "createUserId"
        // with getIntExtra.
        intent.putExtra("id", quoOrderId);
        intent.putExtra("createUserId", createUserId);
        context.startActivity(intent);
    }

    public static void navigationOrderListActivity(Context context, int position) {
        Intent intent = new Intent(context, OrderListActivity.class);
        // Passed as an int under "position".
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    public static void navigationGoodsPriceFeedBackActivity(Context context, PriceFeedBackBean entity) {
        Intent intent = new Intent(context, GoodsPriceFeedBackActivity.class);
        // This putExtra overload compiles only because PriceFeedBackBean is Serializable or
        // Parcelable; the target reads it under "goodsInfo".
        intent.putExtra("goodsInfo", entity);
        context.startActivity(intent);
    }

    public static void navigationPriceFeedBackListActivity(Context context) {
        context.startActivity(new Intent(context, PriceFeedBackListActivity.class));
    }

    public static void navigationPriceFeedBackDetailActivity(Context context, int id) {
        Intent intent = new Intent(context, PriceFeedBackDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void navigationPictureViewActivity(Context context, ArrayList<String> entities) {
        Intent intent = new Intent(context, PictureViewActivity.class);
        // The list of strings is read back with getStringArrayListExtra("photos").
        intent.putStringArrayListExtra("photos", entities);
        context.startActivity(intent);
    }

    /**
     * Needs an Activity, not a Context, because the chosen warehouse comes back through
     * onActivityResult under reqCode.
     */
    public static void navigationWarehouseListActivity(Activity context, List<OrderInfoEntity.WarehouseListBean> beanList, int reqCode) {
        Intent intent = new Intent(context, WarehouseListActivity.class);
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException at run time if the List implementation passed in is
        // not Serializable; an ArrayList works.
        bundle.putSerializable("WarehouseList", (Serializable) beanList);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, reqCode);
    }

    public static void navigationMyQuotationRecordActivity(Activity activity, int reqCode) {
        // Result returns to the calling Activity under reqCode, as with AllQuotationRecordActivity
        // below.
        activity.startActivityForResult(new Intent(activity, MyQuotationRecordActivity.class), reqCode);
    }

    public static void navigationAllQuotationRecordActivity(Activity activity, int reqCode) {
        activity.startActivityForResult(new Intent(activity, AllQuotationRecordActivity.class), reqCode);
    }

    public static void navigationWorkerDetailActivity(Context contex, int id) {
        Intent intent = new Intent(contex, WorkerDetailActivity.class);
        // The worker id is an int under "id", the same key the shop and feedback screens use.
        intent.putExtra("id", id);
        contex.startActivity(intent);
    }

    public static void navigationSettleInStoreListActivity(Context context) {
        context.startActivity(new Intent(context, SettleInStoreListActivity.class));
    }

    public static void navigationSettleInStoreDetailActivity(Context context, int shopId) {
        Intent intent = new Intent(context, SettleInStoreDetailActivity.class);
        intent.putExtra("id", shopId);
        context.startActivity(intent);
    }

    public static void navigationTailorSaleActivity(Context context) {
        context.startActivity(new Intent(context, TailorSaleActivity.class));
    }

    public static void navigationTailGoodsDetailActivity(Context context, int id, int type) {
        Intent intent = new Intent(context, TailGoodsDetailActivity.class);
        // The id goes under "goodsId", not "id", together with an int "type".
        intent.putExtra("goodsId", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Two overloads open the same screen; only this one leaves out "id", so the target can tell
     * the cases apart by whether the extra is present.
     */
    public static void navigationStoreSettleInActivity(Context context) {
        context.startActivity(new Intent(context, StoreSettleInActivity.class));
    }

    public static void navigationStoreSettleInActivity(Context context, int id) {
        Intent intent = new Intent(context, StoreSettleInActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void navigationAddressMapActivity(Activity activity, int requestCode) {
        // The picked address returns to the Activity under requestCode.
        activity.startActivityForResult(new Intent(activity, AddressMapActivity.class), requestCode);
    }

    /**
     * Instance method, unlike the rest; getLaunchIntentForPackage returns null when the package
     * has no launcher entry, and nothing is started then.
     */
    public void showActivity(String packageName, Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    //根据包名，模块完整名称来打开别的应用
    //参数1：应用的包名
    //参数2：应用根目录相对应用包名的完整名称 也就是应用4大组件等相对路径，应为应该存在包名相同类名不同的情况，所以只有这样来启动才不会有歧义。
    //参数3：上下文对象
    private void showActivity(String packageName, String activityDir, Context context) {
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(packageName, activityDir);
        intent.setComponent(componentName);
        // Without FLAG_ACTIVITY_NEW_TASK, starting an activity from a Context that is not an
        // Activity throws on Android.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void navigationToWorkerList(Context context) {
        context.startActivity(new Intent(context, WorkerListActivity.class));
    }

    public static void navigationWorkerSettleInActivity(Context context) {
        context.startActivity(new Intent(context, WorkerSettleInActivity.class));
    }

    /**
     * Unlike most helpers here, the id is wrapped in a nested Bundle stored under "bundle", so
     * WorkerSettleInActivity must call getBundleExtra("bundle") and then getInt("id").
     */
    public static void navigationWorkerSettleInActivity(Context context, int id) {
        Intent intent = new Intent(context, WorkerSettleInActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * Same nested "bundle" layout as the overload above, with a "title" string added beside "id".
     */
    public static void navigationWorkerSettleInActivity(Context context, int id, String title) {
        Intent intent = new Intent(context, WorkerSettleInActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("title", title);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    public static void navigationMemberExclusiveActivity(Context context) {
        context.startActivity(new Intent(context, MemberExclusiveActivity.class));
    }

    public static void navigationMemberTailGoodsActivity(Context context) {
        context.startActivity(new Intent(context, TailGoodsActivity.class));
    }

    public static void navigationSettleInActivity(Context context) {
        context.startActivity(new Intent(context, SettleInActivity.class));
    }

    public static void navigationConfirmOrderListActivity(Context context, int shipmentOrderId) {
        // Intent construction is left to the activity's own getIntent factory, which owns the
        // extra key for the shipment order id.
        context.startActivity(ConfirmSignOrderListActivity.getIntent(context, shipmentOrderId));
    }

    public static void navigationAddressManagerActivity(Context context) {
        context.startActivity(new Intent(context, AddressManagerActivity.class));
    }

}
