/*
 * Store type record that StringListAdapter can show as a label; the one-argument constructor
 * builds an entry that carries only a type name.
 */
package com.pritelin.easyshop.ui.main.me.store.pojo;

import com.pritelin.easyshop.ui.adapter.StringListAdapter;

public class StoreTypeEntity implements StringListAdapter.StringListLabelInterface {

    public StoreTypeEntity(){}

    public StoreTypeEntity(String typeName){

        this.typeName=typeName;
    }
    public int id;
    public String typeName;
    public int settlementType;
    public String createTime;
    public int createId;
    public String createName;


    /**
     * The adapter's label is the type name, so a null typeName gives a null label.
     */
    @Override
    public String labelName() {
        return typeName;
    }
}
