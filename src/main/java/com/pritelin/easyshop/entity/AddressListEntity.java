/*
 * One page of addresses: paging counters plus the ListBean entries for that page.
 */
package com.pritelin.easyshop.entity;

import java.io.Serializable;
import java.util.List;

public class AddressListEntity implements Serializable {

    public int currPage;
    public int pageSize;
    public int totalPage;
    public int totalCount;
    public List<ListBean> list;

    /**
     * This class must also be Serializable for the outer list to serialize without
     * NotSerializableException; its coordinates are floats.
     */
    public static class ListBean implements Serializable {

        public int id;
        public String address;
        public String mobile;
        public String postcode;
        public String region;
        public int usersid;
        public String receivername;
        public int isdefault;
        public float latitude;//纬度
        public float longitude;//经度

    }
}
