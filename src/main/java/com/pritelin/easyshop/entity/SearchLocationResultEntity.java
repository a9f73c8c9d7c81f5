/*
 * Parsed reply of a place suggestion query: a status code and a list of suggested places. Each
 * place carries title, address, province, city, a type code and coordinates. Fields have getters
 * only, and their names mirror the reply's keys.
 */
package com.pritelin.easyshop.entity;

import java.util.List;

/**
 * 腾讯地图WebService关键词输入提示（place/v1/suggestion）的返回：status为0表示成功，data为提示的地点
 */
public class SearchLocationResultEntity {
    private int status;
    /**
     * Only meaningful when status is 0.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String address;
        private String province;
        private String city;
        /**
         * 0:普通POI 1:公交站 2:地铁站 3:公交线路 4:行政区划
         */
        private int type;
        private LocationBean location;

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public int getType() {
            return type;
        }

        public LocationBean getLocation() {
            return location;
        }

        /**
         * Its own coordinate class, distinct from the LocationBean types in the other entities.
         */
        public static class LocationBean {
            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }
    }
}
