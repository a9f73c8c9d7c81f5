/*
 * Empty base interface that model types in this mvp package can implement.
 */
package com.pritelin.easyshop.mvp;

public interface IBaseModel {

}
