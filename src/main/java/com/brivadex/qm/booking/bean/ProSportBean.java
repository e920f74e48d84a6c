/*
 * An empty class with no fields or methods.
 */
package com.brivadex.qm.booking.bean;

public class ProSportBean {
}
