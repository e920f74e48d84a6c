/*
 * Declares no fields or methods, so instances hold no data.
 */
package com.brivadex.qm.booking.bean;

public class SceneShopperActiBean {
}
