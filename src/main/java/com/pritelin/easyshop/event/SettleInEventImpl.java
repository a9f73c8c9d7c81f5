/*
 * Integer codes signalling successful worker-info or store-info edits.
 */
package com.pritelin.easyshop.event;

public interface SettleInEventImpl {
    /**
     * 修改个人信息成功
     */
    int MODIFY_WORKER_INFO=0X90001;
    /**
     * 修改店铺信息成功
     */
    int MODIFY_STORE_INFO=0X90002;
}
