/*
 * Request body for creating or updating a cart line: id, merchant, goods, quantity and chosen
 * attributes, where each attribute is an id with a list of selected value ids. It is mostly
 * written, and only id and productQuantity can be read back.
 */
package com.brivadex.qm.booking.model.entity;

import java.util.List;

/**
 * Request body of adding or changing a cart line: the line id (changes only), merchant, goods, quantity and chosen attribute values.
 */
public class AddShopCartBean {
    String id;
    String merchantId;
    String productId;
    /**
     * An int, so it is 0 unless set.
     */
    int productQuantity;
    List<ProduceAttributeBean> productAttrSet;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(int productQuantity) {
        this.productQuantity = productQuantity;
    }

    public void setProductAttrSet(List<ProduceAttributeBean> productAttrSet) {
        this.productAttrSet = productAttrSet;
    }

    /**
     * Mirrors ShopCardInfoBean.ProAttriBean but has setters instead of getters, so cart choices
     * can be copied over one field at a time.
     */
    public static class ProduceAttributeBean {
        String id;
        List<String> valueIdList;

        public void setId(String id) {
            this.id = id;
        }

        public void setValueIdList(List<String> valueIdList) {
            this.valueIdList = valueIdList;
        }
    }
}
