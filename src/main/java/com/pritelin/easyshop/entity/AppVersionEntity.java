/*
 * Pairs an integer version number with a link string.
 */
package com.pritelin.easyshop.entity;

public class AppVersionEntity {

    public String link;
    public int versionNum;
}
