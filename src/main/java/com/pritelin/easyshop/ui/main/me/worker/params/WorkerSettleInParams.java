/*
 * Holds the form values for a worker's settle-in request on top of the paging parameters, and
 * turns three string lists into comma-joined strings. Each getter appends every item followed by a
 * comma and passes the builder to TextUtil.removeLastComma. When the list has nothing, the getter
 * returns an empty string instead.
 */
package com.pritelin.easyshop.ui.main.me.worker.params;

import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkerSettleInParams extends PagingParams {
    public int id;
    public double mPrice;
    public int isVisit;
    public List<String> mRangeData;
    public int porterTypeId = -1;
    /**
     * In this multi-name declaration only mIntroduce gets a starting value (an empty string);
     * mName, mPhone and mHeadPortrait start as null.
     */
    public String mName, mPhone, mHeadPortrait, mIntroduce = "";
    public int age = -1;
    public String mServiceTime, mServiceVillage;
    public int isTeam = 0, teamSize = 0, isUploadPicture;
    public String permanentAddress, nativePlaceProvince, nativePlaceCity;
    public String workingYears;
    public String acceptMeasurement, siteType;
    public String mUploadPhotoUrl;

    /**
     * Both lists start empty, not null, so their getters check only the size, while mRangeData
     * needs a null check as well.
     */
    public List<String> measureType = new ArrayList<>();
    public List<String> goodAtWorkType = new ArrayList<>();

    public String getStringRange() {
        if (mRangeData != null && mRangeData.size() > 0) {
            StringBuilder builder = new StringBuilder();
            // For mRangeData of ["a", "b"] the builder holds "a,b," before it goes to
            // removeLastComma.
            for (String range : mRangeData) {
                builder.append(range).append(",");
            }
            return TextUtil.removeLastComma(builder);
        } else {
            return "";
        }
    }

    /**
     * Built from measureType, not from the acceptMeasurement field, which this getter never reads;
     * getSiteType likewise reads goodAtWorkType rather than siteType.
     */
    public String getAcceptMeasurement() {
        if (measureType.size() <= 0) return "";
        StringBuilder builder = new StringBuilder();
        for (String type : measureType) {
            builder.append(type).append(",");
        }
        return TextUtil.removeLastComma(builder);
    }

    public String getSiteType() {
        if (goodAtWorkType.size() <= 0) return "";
        StringBuilder builder = new StringBuilder();
        for (String type : goodAtWorkType) {
            builder.append(type).append(",");
        }
        return TextUtil.removeLastComma(builder);
    }
}
