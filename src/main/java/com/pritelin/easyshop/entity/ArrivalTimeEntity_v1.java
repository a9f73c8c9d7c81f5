/*
 * Groups a month string with a list of date strings.
 */
package com.pritelin.easyshop.entity;

import java.util.List;

public class ArrivalTimeEntity_v1 {
    public String month;
    public List<String>date;
}
