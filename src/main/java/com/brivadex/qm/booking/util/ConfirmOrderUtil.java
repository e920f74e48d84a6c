/*
 * Collects the cart ids of every goods item of every shop card into an IdsBean id array, in shop
 * order and then goods order. A null list yields null, while an empty list yields a bean with an
 * empty array.
 */
package com.brivadex.qm.booking.util;

import com.brivadex.qm.booking.bean.ShopCardInfoBean;
import com.brivadex.qm.booking.model.entity.IdsBean;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderUtil {

    public static IdsBean getConfirmProOrderIdsBean(List<ShopCardInfoBean> shopCardBeans) {
        IdsBean bean = new IdsBean();
        if(shopCardBeans == null){
            return null;
        }
        List<ShopCardInfoBean.GoodsInfoBean> goodsInfoBeans = new ArrayList<>();
        for(ShopCardInfoBean shopCardInfoBean : shopCardBeans){
            List<ShopCardInfoBean.GoodsInfoBean> goodsList = shopCardInfoBean.getGoodsList();
            // addAll is called on each card's goods list directly, so every card must have a
            // non-null list; cards with empty lists add nothing.
            goodsInfoBeans.addAll(goodsList);
        }
        String[] strings = new String[goodsInfoBeans.size()];
        int size = goodsInfoBeans.size();
        for(int i = 0;i<size;i++){
            ShopCardInfoBean.GoodsInfoBean infoBean = goodsInfoBeans.get(i);
            strings[i] = infoBean.getCartId();
        }
        bean.setIdList(strings);
        return bean;
    }
}
