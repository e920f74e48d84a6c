/*
 * Request structure in three levels: an order channel and order type, then a list of buy-info
 * entries, each giving a merchant id, phone and business type, and then each entry's goods listed
 * by product id. Only setters exist, so nothing in these classes reads the fields back, and any
 * field not set stays null.
 */
package com.brivadex.qm.explore.model.entity;

import java.util.List;

public class JoinActivityBean {
    String orderChannel;
    String orderType;

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setBuyInfoSet(List<BuyInfoSetBean> buyInfoSet) {
        this.buyInfoSet = buyInfoSet;
    }

    List<BuyInfoSetBean> buyInfoSet;

    /**
     * One entry of buyInfoSet; its goodsSet nests a further list of GoodsSetBean.
     */
    public static class BuyInfoSetBean {
        List<GoodsSetBean> goodsSet;
        String merchantId;
        String phone;
        String orderBusinessType;

        public void setOrderBusinessType(String orderBusinessType) {
            this.orderBusinessType = orderBusinessType;
        }
        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setGoodsSet(List<GoodsSetBean> goodsSet) {
            this.goodsSet = goodsSet;
        }
    }

    public static class GoodsSetBean {
        String productId;

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }

}
