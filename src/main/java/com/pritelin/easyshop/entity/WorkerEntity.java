/*
 * Holds the summary fields of one worker; each field also appears, with the same type, in the
 * detailed worker profile.
 */
package com.pritelin.easyshop.entity;

public class WorkerEntity {
    public int age;
    public String createName;
    public int createId;
    public int id;
    public String workType;
    public String serviceScope;
    public String headportrait;
    public int isShow;
    public double servicePrice;
    public String porterName;
    public String porterMobile;
    public String createTime;
    public String workingYears;
    public String serviceVillage;
    public String serviceTime;
}
