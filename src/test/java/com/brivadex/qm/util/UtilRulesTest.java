/*
 * Checks the shared utilities under Robolectric: seven-day date lists and labels, weekday names,
 * durations, time-window comparisons, phone and ID-card checks, tap throttling, QR and barcode
 * sizes, lunar-calendar labels, decimal trimming and image cache keys. Checks tied to today build
 * their expected values from the current clock with the format helper, so they pass on any run
 * day. The other checks use fixed inputs and do not depend on when the test runs.
 */
package com.brivadex.qm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The rules the shared utilities give the app's screens: dates, time windows, input checks, codes and the calendar. */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    /**
     * Builds expected strings from a Calendar in the same patterns the utilities return, so checks
     * relative to today hold on any day.
     */
    private static String format(Calendar c, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(c.getTime());
    }

    /**
     * Index 0 of each list is today and index 6 is six days on. The request list uses yyyy-MM-dd
     * and the label list uses MM月dd日 for the same days.
     */
    @Test
    public void sevenDayListsStartTodayAndLineUp() {
        List<String> request = DateTiemUtil.get7date();
        List<String> labels = DateTiemUtil.getSevendate();
        List<String> weeks = DateTiemUtil.get7DayInWeek();
        assertEquals(7, request.size());
        assertEquals(7, labels.size());
        assertEquals(DateTiemUtil.getCurrentDayMonthYear(), request.get(0));
        assertEquals(DateTiemUtil.getTomorrowDayMonthYear(), request.get(1));
        assertEquals("今天", weeks.get(0));
        assertEquals("明天", weeks.get(1));
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so the expected last entry is right even
        // near the end of a month.
        c.add(Calendar.DAY_OF_MONTH, 6);
        assertEquals(format(c, "yyyy-MM-dd"), request.get(6));
        assertEquals(format(c, "MM月dd日"), labels.get(6));
        // Months are zero-based, as the callers add 1.
        assertEquals(Calendar.getInstance().get(Calendar.MONTH), DateTiemUtil.getCurrentMonth());
        // The month argument is zero-based, so passing 2 gives month 03 in the result.
        assertEquals("2024-03-05", DateTiemUtil.getDate(2024, 2, 5));
    }

    @Test
    public void weekdayLabelsNameTodayTomorrowAndOtherDays() {
        Calendar c = Calendar.getInstance();
        String today = format(c, "yyyy-MM-dd") + " 19:30:00";
        c.add(Calendar.DAY_OF_MONTH, 1);
        // Tomorrow is built by adding one day, not by editing the day number, so the check holds
        // across month ends.
        String tomorrow = format(c, "yyyy-MM-dd") + " 10:00:00";
        assertEquals("今天", DateTimeUtil.getThisWeeksWidthToday(today));
        assertEquals("明天", DateTimeUtil.getThisWeeksWidthToday(tomorrow));
        // 2024-03-04 was a Monday.
        assertEquals("周一", DateTimeUtil.getThisWeeksWidthToday("2024-03-04 10:00:00"));
        assertEquals("一", DateTimeUtil.getWeek("2024-3-4"));
        assertEquals("周一", DateTiemUtil.getThisWeeks("2024-03-04"));
        assertEquals("03月04日", DateTimeUtil.ChangeYMDToChina("2024-03-04 10:00:00"));
        // Worked case: 19:30 plus 135 minutes (2 h 15 min) ends at 21:45. This method returns
        // start and end joined by '-'.
        assertEquals("19:30-21:45", DateTimeUtil.strWidthstartTimeEndTime("2024-03-04 19:30:00", 135));
        // Takes the duration as a string of minutes and returns only the end time.
        assertEquals("21:45", TimeUtil.getEndTimeForToatlTime("2024-03-04 19:30:00", "135"));
        // 3909 s is 1 h 5 min 9 s, giving "01:05:09". 125 s is 2 min 5 s, and under an hour the
        // result has only minutes and seconds, "02:05".
        assertEquals("01:05:09", DateTiemUtil.secondToTime(3909));
        assertEquals("02:05", DateTiemUtil.secondToTime(125));
    }

    @Test
    public void timeWindowsCompareAgainstNowAndEachOther() throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Both times are offsets from now, so the window checks hold at whatever time the test
        // runs.
        String inTwoHours = f.format(new Date(System.currentTimeMillis() + 2 * 3600 * 1000L));
        String anHourAgo = f.format(new Date(System.currentTimeMillis() - 3600 * 1000L));
        // Tickets stop selling a set time before the show.
        assertTrue(CompareTimeUtil.compareCurTimeMoreThan(inTwoHours, 60 * 60));
        // The lead is in seconds. With two hours to go, a 3600 s lead passes and a 10800 s lead
        // fails.
        assertFalse(CompareTimeUtil.compareCurTimeMoreThan(inTwoHours, 3 * 60 * 60));
        long remaining = CompareTimeUtil.getTimeRemaining(inTwoHours);
        // The result is in milliseconds. The 7100–7200 s range allows for time passed since
        // formatting, which also dropped the sub-second part.
        assertTrue(remaining > 7100 * 1000L && remaining <= 7200 * 1000L);
        // Text that does not parse as a time gives 0 rather than an exception.
        assertEquals(0, CompareTimeUtil.getTimeRemaining("not a time"));
        assertTrue(CompareTimeUtil.getSecondTimeRemanToday(anHourAgo) < 0);
        // Returns first minus second in milliseconds: an hour earlier minus an hour later gives −3
        // 600 000.
        assertEquals(-3600 * 1000L, CompareTimeUtil.getSecondTimeRemanTow("2024-03-04 09:00:00", "2024-03-04 10:00:00"));
        // True when the first day comes before the second, false when it comes after.
        assertTrue(CompareTimeUtil.compareTwoDay("2024-03-04", "2024-03-05"));
        assertFalse(CompareTimeUtil.compareTwoDay("2024-03-06", "2024-03-05"));
        // A paid order may be cancelled within the given hours after its time.
        assertTrue(CompareTimeUtil.compareTwoTime(anHourAgo, 2));
        // A time one hour past is within 2 hours but not within 0 hours.
        assertFalse(CompareTimeUtil.compareTwoTime(anHourAgo, 0));
    }

    @Test
    public void inputChecksAcceptOnlyValidNumbers() {
        // Same length with a different second digit fails, and ten digits fail, so both the
        // leading digits and the length are checked.
        assertTrue(PhoneNumUtil.isMobileNO("13800000001"));
        assertFalse(PhoneNumUtil.isMobileNO("12800000001"));
        assertFalse(PhoneNumUtil.isMobileNO("1380000000"));
        // The middle four of the eleven digits are replaced by asterisks.
        assertEquals("138****0001", PhoneUtil.displayPhoneNum("13800000001"));
        // The first two numbers share their first 17 characters and differ only in the last one,
        // so that final check character is validated. A ten-character number fails on length.
        assertTrue(IdCartUtil.isLegalIdCard("11010519491231002X"));
        assertFalse(IdCartUtil.isLegalIdCard("110105194912310021"));
        assertFalse(IdCartUtil.isLegalIdCard("1101051949"));
    }

    @Test
    public void fastClickLetsOnlyTheFirstOfQuickTapsThrough() throws Exception {
        // Waits past the throttle window, so a tap made in an earlier test cannot count as the
        // previous tap here.
        Thread.sleep(1100);
        assertTrue(ClickUtils.isClickAllowed());
        // An immediate second call is refused.
        assertFalse(ClickUtils.isClickAllowed());
    }

    @Test
    public void qrCodesAreSquareAndEmptyContentGivesNone() {
        // The image width follows the requested width. Empty content gives null instead of a
        // bitmap.
        assertEquals(180, QrCodeUtil.createQRImage("qmyy:6:9", 180, 180).getWidth());
        assertNull(QrCodeUtil.createQRImage("", 180, 180));
        assertEquals(300, QrCodeUtil.creatBarcode("1684231684132165", 300, 80).getWidth());
    }

    @Test
    public void calendarMarksFestivalsAndSolarTerms() {
        // Each set() parses a date written as year年month月day日 and replaces the calendar's current
        // day.
        LunarCalendar cal = LunarCalendar.getInstance();
        cal.set("2024年10月1日");
        assertEquals("国庆节", cal.getSolarFestival());
        cal.set("2024年2月10日");
        assertEquals("春节", cal.getLunarFestival());
        cal.set("2024年2月9日");
        assertEquals("除夕", cal.getLunarFestival());
        cal.set("2024年9月17日");
        assertEquals("中秋节", cal.getLunarFestival());
        cal.set("2024年4月4日");
        assertEquals("清明", cal.getSolarTerms());
        cal.set("2024年4月5日");
        // A day that is not a solar term gives an empty string, not null.
        assertEquals("", cal.getSolarTerms());
    }

    @Test
    public void amountsOfAThousandAndMoreAreCutToTwoDecimals() {
        // Both cases drop the third decimal rather than round it: 1234.567 gives 1234.56 and 3.149
        // gives 3.14. BigDecimal.equals also compares scale, so the result must have exactly two
        // decimals.
        assertEquals(new BigDecimal("1234.56"), MyDoubleUtil.formatDouble(new BigDecimal("1234.567")));
        assertEquals(new BigDecimal("3.14"), MyDoubleUtil.formatDouble(new BigDecimal("3.149")));
    }

    @Test
    public void imageUrlsWithoutSignatureKeepTheirOwnCacheKeys() {
        assertEquals("http://h/a.jpg", new MyGlideUtil("http://h/a.jpg").getCacheKey());
        // The query string, here holding e and token, is removed, so the cache key is only the URL
        // before the '?'.
        assertEquals("http://h/b.jpg", new MyGlideUtil("http://h/b.jpg?e=1&token=x").getCacheKey());
    }
}
