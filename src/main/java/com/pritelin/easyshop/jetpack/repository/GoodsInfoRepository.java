/*
 * Declares no fields or methods, so it performs no requests.
 */
package com.pritelin.easyshop.jetpack.repository;

public class GoodsInfoRepository {
}
