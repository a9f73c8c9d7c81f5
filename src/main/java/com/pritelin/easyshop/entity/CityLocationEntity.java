/*
 * Parsed reply of a geocoding lookup by city name: a status code plus a result nesting coordinates
 * and the city name. Fields have getters only, and their names, including address_components,
 * mirror the reply's keys.
 */
package com.pritelin.easyshop.entity;

/**
 * 腾讯地图WebService地址解析（geocoder/v1/?address=城市名）的返回：status为0表示成功，城市和它的坐标
 */
public class CityLocationEntity {
    /**
     * Compare with 0 before trusting result.
     */
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private LocationBean location;
        private AddressComponentsBean address_components;

        public LocationBean getLocation() {
            return location;
        }

        public AddressComponentsBean getAddress_components() {
            return address_components;
        }

        public static class LocationBean {
            /**
             * Latitude and longitude as decimal degrees.
             */
            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }

        public static class AddressComponentsBean {
            private String city;

            public String getCity() {
                return city;
            }
        }
    }
}
