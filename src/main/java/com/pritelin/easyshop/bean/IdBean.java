package com.pritelin.easyshop.bean;

/**
 * 身份Id
 */
public class IdBean {
    /**
     * Holds only the two ids, both defaulting to 0 when absent.
     */
    public int porterId; // 搬运工id
    public int shopSettlementId; // 订单id
}
