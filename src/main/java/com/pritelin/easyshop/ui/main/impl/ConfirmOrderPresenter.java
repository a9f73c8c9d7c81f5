/*
 * Drives the order-confirmation screen. Each public method first checks that a view is attached,
 * reads any input from the view, calls the matching ConfirmOrderModel request and, on success,
 * passes the result to a matching view callback. Only createOrder overrides onError, and it closes
 * the screen a second later. Only commitOrder checks a state code itself, because its response is
 * a raw JSON string.
 */
package com.pritelin.easyshop.ui.main.impl;

import android.app.Activity;

import com.pritelin.easyshop.bean.ArrearsInfoBean;
import com.pritelin.easyshop.entity.ALiPayInfoEntity;
import com.pritelin.easyshop.entity.AddressListEntity;
import com.pritelin.easyshop.entity.ArrivalTimeEntity_v1;
import com.pritelin.easyshop.entity.CalculateDistanceEntity;
import com.pritelin.easyshop.entity.OrderInfoEntity;
import com.pritelin.easyshop.entity.WalletPaySuccessEntity;
import com.pritelin.easyshop.entity.WeChatPayResult;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogStringCallBack;
import com.pritelin.easyshop.utils.TS;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单界面控制层实现
 */
public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.IModel, ConfirmOrderContract.IView>
        implements ConfirmOrderContract.IPresenter {

    /**
     * Supplies ConfirmOrderModel as the model that getModule returns.
     */
    @Override
    protected ConfirmOrderContract.IModel createModule() {
        return new ConfirmOrderModel();
    }

    @Override
    public void createOrder() {
        // With no view attached, the request is never sent and no callback runs; the same guard
        // opens every request method here.
        if (isViewAttached()) {
            getModule().createOrder(getView().provideUserId(),
                    new LoadingDialogCallback<LzyResponse<OrderInfoEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<OrderInfoEntity>> response) {
                    // Hands the unwrapped result straight to the view without checking a state
                    // code.
                    getView().createOrderSuccess(response.body().result);
                }

                @Override
                public void onError(Response<LzyResponse<OrderInfoEntity>> response) {
                    // After the base handling, a Timer waits 1000 ms and then finishes the screen,
                    // so a failed order creation closes the confirmation page. The cast requires
                    // getContext() to return an Activity.
                    super.onError(response);
                    Timer timer = new Timer();
                    // The TimerTask runs on the Timer's own background thread, not the main
                    // thread.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            ((Activity) ConfirmOrderPresenter.this.getContext()).finish();
                        }
                    }, 1000);
                }
            });
        }
    }

    @Override
    public void calculateDistance() {
        if (isViewAttached()) {
            getModule().calculateDistance(getView().provideParams(),
                    new LoadingDialogCallback<LzyResponse<CalculateDistanceEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<CalculateDistanceEntity>> response) {
                    getView().calculateDistanceSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void commitOrder() {
        if (isViewAttached()) {
            getModule().commitOrder(getView().provideParams(), new LoadingDialogStringCallBack(getContext()) {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        // The body is parsed as JSON. State 0 means success, and the unparsed
                        // string goes to the view. Any other state shows the message field, or an
                        // empty toast if message is absent, because optString defaults to the
                        // empty string.
                        if (new JSONObject(response.body()).getInt("state") == 0) {
                            getView().commitOrderSuccess(response.body());
                        } else {
                            TS.show(new JSONObject(response.body()).optString("message"));
                        }

                    } catch (JSONException e) {
                        // A body that is not JSON, or that has no integer state, lands here; the
                        // view is not called and the user sees nothing beyond the logged trace.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void payByWeChat(int orderId) {
        if (isViewAttached()) {
            // Each payment method takes just an order id and forwards the typed result to a view
            // callback for that payment route.
            getModule().payByWechat(orderId, new LoadingDialogCallback<LzyResponse<WeChatPayResult>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<WeChatPayResult>> response) {
                    WeChatPayResult entity = response.body().result;
                    getView().weChatPayInfoSuccess(entity);
                }
            });
        }
    }

    @Override
    public void payByWallet(int orderId) {
        if (isViewAttached()) {
            getModule().payByWallet(orderId, new LoadingDialogCallback<LzyResponse<WalletPaySuccessEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<WalletPaySuccessEntity>> response) {
                    getView().walletPaySuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void payByALi(int orderId) {
        if (isViewAttached()) {
            getModule().payByALi(orderId, new LoadingDialogCallback<LzyResponse<ALiPayInfoEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<ALiPayInfoEntity>> response) {
                    getView().queryALiPaySuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void queryAddressList() {
        if (isViewAttached()) {
            getModule().getAddressList(getView().provideAddressParams(),
                    new LoadingDialogCallback<LzyResponse<AddressListEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<AddressListEntity>> response) {
                    getView().queryAddressListSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void queryArrivalTime() {
        if (isViewAttached()) {
            getModule().queryArrivalTime(new LoadingDialogCallback<LzyResponse<List<ArrivalTimeEntity_v1>>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<List<ArrivalTimeEntity_v1>>> response) {
                    getView().queryArrivalTimeSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void queryArrearsInfo(int userId, int salesmanId, double orderAmount) {
        if (isViewAttached()) {
            getModule().queryArrearsInfo(userId, salesmanId, orderAmount, new LoadingDialogCallback<LzyResponse<ArrearsInfoBean>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<ArrearsInfoBean>> response) {
                    getView().queryArrearsInfoSuccess(response.body().result);
                }
            });
        }
    }

    /**
     * Nothing is loaded at start; every request is triggered explicitly by a call from the view.
     */
    @Override
    public void start() {

    }
}
