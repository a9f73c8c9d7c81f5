/*
 * Holds one recharge offer as ints. PosterInfoEntity keeps a list of these, so this class
 * implements Serializable as well.
 */
package com.pritelin.easyshop.entity;

import java.io.Serializable;

public class RechargeDiscountEntity implements Serializable {

    /**
     * id : 4
     * rechargemoney : 1000
     * givemoney : 0
     * status : 1
     */

    public int id;
    public int rechargemoney;
    public int givemoney;
    public int status;
}
