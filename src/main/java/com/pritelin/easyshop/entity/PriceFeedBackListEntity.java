/*
 * Holds one page of PriceFeedBackEntity rows in list, alongside whatever BasePageEntity declares.
 */
package com.pritelin.easyshop.entity;

import java.util.List;

public class PriceFeedBackListEntity  extends BasePageEntity{
/*
    "currPage": 1,
  "totalCount": 1,
  "pageSize": 10,
  "totalPage": 1,
 */

    public List<PriceFeedBackEntity> list;
}
