/*
 * Holds one worker type and supplies its workType text as the label shown by StringListAdapter.
 */
package com.pritelin.easyshop.entity;

import com.pritelin.easyshop.ui.adapter.StringListAdapter;

public class WorkerTypeEntity implements StringListAdapter.StringListLabelInterface {
    /**
     * Sets only workType; id and the other fields keep their default values of 0 or null.
     */
    public WorkerTypeEntity(String workType) {
        this.workType = workType;
    }

    public String workType;
    public int id;
    public int createId;
    public String createName;
    public String createTime;
    public int isUploadPicture;

    /**
     * The label is workType itself, so a null workType gives a null label.
     */
    @Override
    public String labelName() {
        return workType;
    }
}
