/*
 * Holds the amount, memberCardId and type sent to open a member card.
 */
package com.pritelin.easyshop.params;

public class OpenVipCardParams {
    public double amount;
    public int memberCardId;
    public int type;
}
