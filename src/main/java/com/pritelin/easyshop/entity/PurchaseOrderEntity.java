/*
 * Holds a single int id, which reads 0 until assigned.
 */
package com.pritelin.easyshop.entity;

public class PurchaseOrderEntity {

    public int photoId; // 创建成功之后的拍照单id
}
