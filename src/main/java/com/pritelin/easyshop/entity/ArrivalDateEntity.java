/*
 * Groups a date string with its list of ArrivalTimeEntity entries.
 */
package com.pritelin.easyshop.entity;

import java.util.List;

public class ArrivalDateEntity {
    public String date;
    public List<ArrivalTimeEntity>times;
}
