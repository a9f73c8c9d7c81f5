/*
 * Plain data holder for one agreement record: its id, name, content, a show flag, and the creation
 * time and creator fields.
 */
package com.pritelin.easyshop.bean;

public class AgreementBean {
    /**
     * id : 2
     * content : 12
     * agreementName : 12345
     * isShow : 0
     * createTime : 2018-10-11 20:07:34
     * createId : 111
     * createName : 52
     */

    public int id;
    public String content;
    public String agreementName;
    public int isShow;
    public String createTime;
    public int createId;
    public String createName;
}
