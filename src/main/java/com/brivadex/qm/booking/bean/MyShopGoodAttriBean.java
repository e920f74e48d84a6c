/*
 * A mutable holder for one selected cart line: cart id, product id, chosen attribute value ids,
 * unit price and count. Values go in only through setters, and nothing is computed here. The
 * TreeSet keeps value ids sorted and free of duplicates, so the same choice made in a different
 * order gives an equal set with the same iteration order.
 */
package com.brivadex.qm.booking.bean;

import java.math.BigDecimal;
import java.util.TreeSet;

public class MyShopGoodAttriBean {
    String carId;
    String produceId;
    String valueId;
    BigDecimal price;
    /**
     * No bounds are checked here, so zero or a negative count is accepted as given.
     */
    long selectCount;//商品数量

    TreeSet<String> valueIds;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public long getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(long selectCount) {
        this.selectCount = selectCount;
    }

    public TreeSet<String> getValueIds() {
        return valueIds;
    }

    public void setValueIds(TreeSet<String> valueIds) {
        this.valueIds = valueIds;
    }

    public String getProduceId() {
        return produceId;
    }

    public void setProduceId(String produceId) {
        this.produceId = produceId;
    }

    public String getValueId() {
        return valueId;
    }

    public void setValueId(String valueId) {
        this.valueId = valueId;
    }

}
