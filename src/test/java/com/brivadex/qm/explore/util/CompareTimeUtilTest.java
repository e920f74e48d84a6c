/*
 * Checks CompareTimeUtil.friendly_time on three inputs: an old timestamp comes back as its date
 * part only, an empty string stays empty, and text that cannot be parsed gives "Unknown".
 */
package com.brivadex.qm.explore.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The moments feed shows post times through friendly_time. */
@RunWith(RobolectricTestRunner.class)
public class CompareTimeUtilTest {
    @Test
    public void friendlyTimeShowsOldDatesAndRejectsBadInput() {
        assertEquals("2011-12-21", CompareTimeUtil.friendly_time("2011-12-21 15:50:00"));
        assertEquals("", CompareTimeUtil.friendly_time(""));
        assertEquals("Unknown", CompareTimeUtil.friendly_time("not a time"));
    }
}
