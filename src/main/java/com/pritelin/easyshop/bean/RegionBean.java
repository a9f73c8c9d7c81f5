/*
 * Models a three-level region tree: each top-level entry holds a list of CityBean children, and
 * each of those holds AreaBean leaves that carry only a name.
 */
package com.pritelin.easyshop.bean;

import java.util.List;

public class RegionBean {
    /**
     * name : 北京市
     * children : [{"name":"昌平区","children":[{"name":"回龙观"},{"name":"回龙观西大街"},{"name":"回龙观东大街"},{"name":"回龙观南大街"}]},{"name":"大兴区","children":[{"name":"北臧村镇"},{"name":"安定镇"},{"name":"北臧村镇"},{"name":"大兴镇"},{"name":"长子营镇"},{"name":"采育镇"}]}]
     */

    public String name;
    /**
     * Left null until set, since no initializer is given here.
     */
    public List<CityBean> children;

    public static class CityBean {
        /**
         * name : 昌平区
         * children : [{"name":"回龙观"},{"name":"回龙观西大街"},{"name":"回龙观东大街"},{"name":"回龙观南大街"}]
         */

        public String name;
        public List<AreaBean> children;

        public static class AreaBean {
            /**
             * name : 回龙观
             */

            public String name;
        }
    }
}
