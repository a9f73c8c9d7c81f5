/*
 * Checks DateTimeUtil's month stepping across years, its millisecond time difference, and its
 * expiry test against dates built from the system clock.
 */
package com.pritelin.easyshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pritelin.easyshop.utils.DateTimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

/** The date rules that offers' countdowns, coupons' validity and the monthly statistics rest on. */
public class DateRulesTest {

    @Test
    public void monthsCrossYearsAndDatesRunToTheirEnd() {
        assertEquals("2025-12", DateTimeUtil.getLastMonth("2026-01"));
        assertEquals("2027-01", DateTimeUtil.getNextMonth("2026-12"));
        // 10:00:00 to 11:30:00 is 90 minutes, so 90 × 60 × 1000 = 5,400,000 ms, and an empty start
        // yields 0.
        assertEquals(90 * 60 * 1000L, DateTimeUtil.calculationTimeDifference("2026-12-14 10:00:00", "2026-12-14 11:30:00"));
        assertEquals(0, DateTimeUtil.calculationTimeDifference("", "2026-12-14 11:30:00"));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() - 86400000L));
        // A bare date stays unexpired through its own day, while yesterday is expired even at its
        // last second.
        assertFalse(DateTimeUtil.isExpired(today));
        assertTrue(DateTimeUtil.isExpired(yesterday));
        assertTrue(DateTimeUtil.isExpired(yesterday + " 23:59:59"));
    }
}
