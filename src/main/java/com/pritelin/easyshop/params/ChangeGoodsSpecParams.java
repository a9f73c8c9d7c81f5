/*
 * Holds the quantity, cardId, specificaId and goods object for changing a goods spec.
 */
package com.pritelin.easyshop.params;

public class ChangeGoodsSpecParams<T> {
    public int number;
    public int cardId;
    public int specificaId;
    public T goodsInfo;
}
