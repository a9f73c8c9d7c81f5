/*
 * Holds the full profile of one worker: identity, contact details, service terms, review state,
 * origin, certificates and a list of records. Certificates appear both as a single
 * certificatesPicture string and as certificatesPictureList.
 */
package com.pritelin.easyshop.entity;

import com.pritelin.easyshop.ui.main.me.store.pojo.RecordListBean;

import java.util.List;

public class WorkerDetailEntity {
    public int id;
    public String porterName;
    public String applicationNo;
    public String createName;
    public int createId;
    public String createTime;
    public int porterTypeId;
    public String workType;
    public int examineState;
    public String workingYears;
    public String serviceVillage;
    public String porterMobile;
    public String serviceScope;
    public String serviceTime;
    public double servicePrice;
    public String acceptMeasurement;
    public String certificatesPicture;
    public int isShow;
    public String headportrait;
    public int age;
    public String siteType;
    public int isVisit;
    public String introduce;
    /**
     * A String, unlike the int ids around it.
     */
    public String nextCheckId;
    public int isTeam;
    public int teamSize;
    public int usersId;
    public String nativePlaceProvince;
    public String nativePlaceCity;
    public String permanentAddress;
    /**
     * Kept beside certificatesPicture; this class does not derive one from the other, so keep both
     * in step when editing.
     */
    public List<String> certificatesPictureList;
    public List<RecordListBean> recordList;
}
