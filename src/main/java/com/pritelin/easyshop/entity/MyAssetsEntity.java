/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.pritelin.easyshop.entity;

public class MyAssetsEntity {
}
