/*
 * Empty class with no fields or methods of its own.
 */
package com.pritelin.easyshop.bean;

public class BaseBean {
}
