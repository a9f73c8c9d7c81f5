/*
 * Parsed reply of a reverse geocoding lookup: the city of a point and a list of nearby places,
 * each with title, address and coordinates. There is no status field here, so failure shows only
 * as missing result data. The key is address_component, singular, unlike address_components in
 * CityLocationEntity.
 */
package com.pritelin.easyshop.entity;

import java.util.List;

/**
 * 腾讯地图WebService逆地址解析（geocoder/v1/?location=lat,lng&get_poi=1）的返回：当前位置的城市和周边POI
 */
public class PoiResultEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private AddressComponentBean address_component;
        /**
         * Stays null if the reply has no pois key, so check before iterating.
         */
        private List<PoisBean> pois;

        public AddressComponentBean getAddress_component() {
            return address_component;
        }

        public List<PoisBean> getPois() {
            return pois;
        }

        public static class AddressComponentBean {
            private String city;

            public String getCity() {
                return city;
            }
        }

        public static class PoisBean {
            private String title;
            private String address;
            private LocationBean location;

            public String getTitle() {
                return title;
            }

            public String getAddress() {
                return address;
            }

            public LocationBean getLocation() {
                return location;
            }

            /**
             * A separate class from the other entities' LocationBean types, so coordinates from
             * here must be copied field by field to be used as those.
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
}
