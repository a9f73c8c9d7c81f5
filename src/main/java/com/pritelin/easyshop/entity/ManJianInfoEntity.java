/*
 * Describes one threshold row with its id, fill standard and discount money, where both amounts
 * are whole ints.
 */
package com.pritelin.easyshop.entity;

/**
 * describe：满减详情
 */
public class ManJianInfoEntity {
    public int discountsmoney;
    public int fillstandard;
    public int id;
}
