/*
 * Empty class with no members or state.
 */
package com.brivadex.qm.booking.util;

public class BaseUtils {
}
