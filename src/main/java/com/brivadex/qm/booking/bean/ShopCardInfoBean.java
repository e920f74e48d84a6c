/*
 * Models a shopping cart grouped by merchant: each merchant entry holds its delivery type strings,
 * a list of goods lines and a checked mark. A goods line keeps cart id, goods id and name,
 * quantities, BigDecimal prices, unit, minimum purchase, a value string, a purchasability code and
 * message, pictures, the chosen attributes and the merchant's attribute catalogue. Chosen
 * attributes refer to the catalogue only by ids, so pricing a selection means looking up each
 * chosen valueId in merchantGoodsAttrList.
 */
package com.brivadex.qm.booking.bean;

import java.math.BigDecimal;
import java.util.List;
import java.io.Serializable;

/**
 * One merchant's part of the shopping cart: its goods lines (each with the chosen attribute values and
 * the goods' attribute price list) and the delivery types the merchant offers. checked is client state.
 */
public class ShopCardInfoBean implements Serializable {
    String merchantId;
    String merchantName;
    List<String> deliveryTypeSet;
    List<GoodsInfoBean> goodsList;
    /**
     * The merchant-level checked mark is separate from the lines' checked flags; nothing here
     * keeps them in step, so callers must update both.
     */
    boolean checked;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public List<String> getDeliveryTypeSet() {
        return deliveryTypeSet;
    }

    public void setDeliveryTypeSet(List<String> deliveryTypeSet) {
        this.deliveryTypeSet = deliveryTypeSet;
    }

    public List<GoodsInfoBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsInfoBean> goodsList) {
        this.goodsList = goodsList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public static class GoodsInfoBean implements Serializable {
        String cartId;
        String productId;
        String productName;
        /**
         * productQuantity is the count on the cart line and has a setter; quantity below has none
         * and is read only by isHadProduceCount.
         */
        int productQuantity;
        BigDecimal price;
        BigDecimal aimPrice;
        String unit;
        /**
         * minBuy has only a getter; nothing here stops productQuantity from being set below it.
         */
        int minBuy;
        String valueStr;
        String canBuy;
        String cantBuyMsg;
        List<PicBean> picList;
        List<ProAttriBean> productAtrrSet;
        List<MerchantGoodAttrBean> merchantGoodsAttrList;
        boolean checked;
        /**
         * An int with no setter, so it is 0 unless filled from outside, and 0 makes every
         * non-negative count fail isHadProduceCount.
         */
        int quantity;
        String status;

        public String getCartId() {
            return cartId;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setPicList(List<PicBean> picList) {
            this.picList = picList;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getProductQuantity() {
            return productQuantity;
        }

        public void setProductQuantity(int productQuantity) {
            this.productQuantity = productQuantity;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public BigDecimal getAimPrice() {
            return aimPrice;
        }

        public void setAimPrice(BigDecimal aimPrice) {
            this.aimPrice = aimPrice;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getMinBuy() {
            return minBuy;
        }

        public String getValueStr() {
            return valueStr;
        }

        public void setValueStr(String valueStr) {
            this.valueStr = valueStr;
        }

        public String getCanBuy() {
            return canBuy;
        }

        public String getCantBuyMsg() {
            return cantBuyMsg;
        }

        public List<PicBean> getPicList() {
            return picList;
        }

        public List<ProAttriBean> getProductAtrrSet() {
            return productAtrrSet;
        }

        public List<MerchantGoodAttrBean> getMerchantGoodsAttrList() {
            return merchantGoodsAttrList;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * A cart line can be bought (and so is shown as usable) only when canBuy is "0".
         */
        public boolean isHadProduceCount(int count) {
            // quantity is the stock; a negative stock is unlimited.
            if (quantity < 0) {
                // Example: quantity -1 and count 500 returns true here.
                return true;
            }
            // Strict less-than: with quantity 5, count 4 gives true and count 5 gives false.
            return count < quantity;
        }

        /**
         * A cart line can be bought (and so is shown as usable) only when canBuy is "0".
         */
        public boolean isDisplay() {
            // A null canBuy gives false rather than an exception, because the literal is the
            // receiver of equals.
            return "0".equals(canBuy);
        }
    }

    /**
     * A chosen attribute: an attribute id plus the picked value ids. It has the same shape as
     * AddShopCartBean.ProduceAttributeBean, so a line's choices can be copied into an
     * add-or-change request field by field.
     */
    public static class ProAttriBean implements Serializable {
        String id;
        List<String> valueIdList;

        public String getId() {
            return id;
        }

        public List<String> getValueIdList() {
            return valueIdList;
        }
    }

    /**
     * One attribute in the merchant's catalogue for the goods, with its selectable values.
     */
    public static class MerchantGoodAttrBean implements Serializable {
        String id;
        String name;
        List<GoodValueBean> valueList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<GoodValueBean> getValueList() {
            return valueList;
        }
    }

    public static class GoodValueBean implements Serializable {
        String valueId;
        String name;
        /**
         * Price tied to this value, which stays null if never filled, so check it before adding it
         * to a line price.
         */
        BigDecimal price;

        public String getValueId() {
            return valueId;
        }

        public String getName() {
            return name;
        }

        public BigDecimal getPrice() {
            return price;
        }
    }
}
