/*
 * Four public string fields; the constructors set all four, only the title, or none.
 */
package com.pritelin.easyshop.entity;

public class ArrivalTimeEntity {
    public String title;
    public String description;
    public String tip;
    public String showTitle;

    public ArrivalTimeEntity(String title, String description, String tip, String showTitle) {
        this.title = title;
        this.description = description;
        this.tip = tip;
        this.showTitle = showTitle;
    }

    /**
     * description, tip and showTitle stay null when this constructor is used.
     */
    public ArrivalTimeEntity(String title) {
        this.title = title;
    }

    public ArrivalTimeEntity() {
    }
}
