/*
 * Public-field holder for one check record of a settle-in application, kept as a list in the store
 * detail.
 */
package com.pritelin.easyshop.ui.main.me.store.pojo;

public class RecordListBean{

    public String status;
    public String checkTime;
    public int checkUserId;
    public int id;
    public int generalPayRecordId;
    public String checkExplain;
    public String checkUserName;
    public String checkResult;
}
