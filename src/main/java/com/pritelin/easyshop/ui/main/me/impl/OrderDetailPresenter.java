/*
 * Drives the order detail screen: each user action becomes one OrderDetailModel request, and its
 * callback either forwards the response's result to the view or shows a toast through TS. Every
 * action runs only while isViewAttached() is true at call time. The order id comes from the view's
 * provideOrderId() for the detail query and cancellation, and from the caller for the rest. The
 * three payment calls share one error rule: an exception message containing the arrival-time
 * phrase turns into arrivalTimeInvalid(), after the base callback's own error handling runs.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.ALiPayInfoEntity;
import com.pritelin.easyshop.entity.ArrivalTimeEntity_v1;
import com.pritelin.easyshop.entity.OrderDetailEntity;
import com.pritelin.easyshop.entity.UpLoadPhotoEntity;
import com.pritelin.easyshop.entity.WalletPaySuccessEntity;
import com.pritelin.easyshop.entity.WeChatPayResult;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.utils.WxUtil;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.IModel, OrderDetailContract.IView> implements OrderDetailContract.IPresenter {

    @Override
    protected OrderDetailContract.IModel createModule() {
        return new OrderDetailModel();
    }

    @Override
    public void queryOrderDetail() {
        if (isViewAttached()) {
            // The id is read from the view when the request starts, so the view must already hold
            // the order id when this is called.
            getModule().queryOrderDetail(getView().provideOrderId(), new LoadingDialogCallback<LzyResponse<OrderDetailEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<OrderDetailEntity>> response) {
                    getView().queryOrderDetailSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void payByWeChat(int orderId) {
        if (isViewAttached()) {
            // On success the payment data goes to WxUtil instead of the view: regToWx() is called
            // before wxPay(...) with the server's WeChatPayResult, and the view gets no success
            // callback here.
            getModule().payByWechat(orderId, new LoadingDialogCallback<LzyResponse<WeChatPayResult>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<WeChatPayResult>> response) {
                    WeChatPayResult weChatPayResult = response.body().result;
                    WxUtil wxUtil = new WxUtil();
                    wxUtil.regToWx().wxPay(weChatPayResult);
                }

                @Override
                public void onError(Response<LzyResponse<WeChatPayResult>> response) {
                    // super.onError runs first so the base error handling still happens; the check
                    // below only adds the arrivalTimeInvalid() call.
                    super.onError(response);
                    // The null test guards contains(); an exception with no message skips the
                    // arrival-time check. Example: a message mentioning the arrival-time phrase
                    // calls arrivalTimeInvalid(), any other message gets only the base handling.
                    if (response.getException().getMessage() != null &&
                            response.getException().getMessage().contains("到货时间")) {
                        getView().arrivalTimeInvalid();
                    }
                }
            });
        }
    }

    @Override
    public void cancelOrder(String reason) {
        if (isViewAttached()) {
            getModule().cancelOrder(getView().provideOrderId(), reason, new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<Void>> response) {
                    // A response that reaches onSuccess can still carry a non-zero state; only
                    // state 0 counts as cancelled, any other state shows a fixed failure toast.
                    if (response.body().state == 0) {
                        getView().cancelOrderSuccess();
                    } else {
                        TS.show("取消失败，请稍后再试");
                    }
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
                    // Wallet and Alipay results go to the view callbacks declared in
                    // PayContract.IView; unlike WeChat, nothing is launched from here.
                    getView().queryWalletPaySuccess(response.body().result);
                }

                @Override
                public void onError(Response<LzyResponse<WalletPaySuccessEntity>> response) {
                    super.onError(response);
                    if (response.getException().getMessage() != null &&
                            response.getException().getMessage().contains("到货时间")) {
                        getView().arrivalTimeInvalid();
                    }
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

                @Override
                public void onError(Response<LzyResponse<ALiPayInfoEntity>> response) {
                    super.onError(response);
                    if (response.getException().getMessage() != null &&
                            response.getException().getMessage().contains("到货时间")) {
                        getView().arrivalTimeInvalid();
                    }
                }
            });
        }
    }

    @Override
    public void confirmReceipt(int orderId) {
        if (isViewAttached()) {
            // Uses the orderId argument, not provideOrderId(), so the caller picks which order is
            // confirmed.
            getModule().confirmReceipt(orderId, new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<Void>> response) {
                    if (response.body().state == 0) {
                        getView().confirmReceiptSuccess();
                    } else {
                        TS.show("确认收货失败，请稍后再试");
                    }
                }
            });
        }
    }

    @Override
    public void buyAgain(int orderId) {
        if (isViewAttached()) {
            getModule().buyAgain(orderId, new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<Void>> response) {
                    if (response.body().state == 0) {
                        getView().buyAgainSuccess();
                    } else {
                        // Unlike cancel and confirm, a non-zero state shows the server's own
                        // message.
                        TS.show(response.body().message);
                    }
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
    public void updateArrivalTime(String time, int orderId) {
        if (isViewAttached()) {
            getModule().updateArrivalTime(time, orderId, new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<Void>> response) {
                    // Three outcomes: state 0 reports success, state 2000 goes through the same
                    // arrivalTimeInvalid() path as a rejected payment, and any other state shows
                    // the server message. Example: a response with state 2000 never reaches
                    // updateArrivalTimeSuccess().
                    if (response.body().state == 0) {
                        getView().updateArrivalTimeSuccess();
                    } else if (response.body().state == 2000) {
                        getView().arrivalTimeInvalid();
                    } else {
                        TS.show(response.body().message);
                    }
                }
            });
        }
    }

    @Override
    public void uploadSign(File sign, int state) {
        if (isViewAttached()) {
            getModule().uploadSign(sign, state, new LoadingDialogCallback<LzyResponse<UpLoadPhotoEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<UpLoadPhotoEntity>> response) {
                    // The upload result entity is handed to the view as is; sign(...) then takes
                    // an image name string, which the view has to supply.
                    getView().uploadSignSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void sign(String signImageName, int orderId) {
        if (isViewAttached()) {
            getModule().sign(signImageName, orderId, new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<Void>> response) {
                    // The response body is not read, so signSuccess() follows any response that
                    // reaches onSuccess.
                    getView().signSuccess();
                }
            });
        }
    }
}
