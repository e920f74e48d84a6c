/*
 * Flat, mutable record of one goods entry with id, type, name, price, sales count, image URL and
 * an int seleteId; every field has a getter and setter, and none is validated.
 */
package com.brivadex.qm.booking.bean;

import java.io.Serializable;

/**
 * A demo goods entry read from R.raw.food_json by util.Parser; seleteId is its category's index.
 */
public class ProduceBean implements Serializable {
    String productId;
    String type;
    String foodName;
    /**
     * A double, like DataResult's foodPrice, so values copy across without conversion.
     */
    double foodPrice;
    int salesCount;
    String imageUrl;
    /**
     * As an int it defaults to 0 when unset, the same value as a real index of 0.
     */
    int seleteId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public double getFoodPrice() {
        return foodPrice;
    }

    public void setFoodPrice(double foodPrice) {
        this.foodPrice = foodPrice;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getSeleteId() {
        return seleteId;
    }

    public void setSeleteId(int seleteId) {
        this.seleteId = seleteId;
    }
}
