package com.brivadex.qm.booking.bean;

import java.io.Serializable;

/**
 * Answer to adding goods to the cart: the id of the cart line that now holds them.
 */
public class AddCartSuccessBean implements Serializable {
    String id;
}
