/*
 * Builds the cart record that is saved when a good is added. buildAddBean wraps a single new
 * ShopCartInfoBean in a SubmitShopCartBean with update flag "0", and fills in the merchant, the
 * product and a timestamp. It then passes the same entry to createGoodAttriId, which sets the
 * entry's id and its attribute set from the good's selected attribute values.
 */
package com.brivadex.qm.db;

import android.util.Log;

import com.brivadex.qm.booking.bean.ShopGoodCategoryBean;
import com.brivadex.qm.db.bean.AttributeBean;
import com.brivadex.qm.db.bean.ShopCartAttriBean;
import com.brivadex.qm.db.bean.ShopCartInfoBean;
import com.brivadex.qm.db.bean.SubmitShopCartBean;

import io.realm.RealmList;

import java.util.List;

//用于统一构建数据模型
public class DbUtil {
    /**
     * Returns null for a null good. Otherwise the result's cart list holds exactly one entry. The
     * entry's productQuantity is not set here, so it keeps the int default of 0.
     */
    public static SubmitShopCartBean buildAddBean(String merchantId, ShopGoodCategoryBean.ShopGoodBean goodBean) {
        if (goodBean == null) {
            return null;
        }
        SubmitShopCartBean cartBean = new SubmitShopCartBean();
        cartBean.setUpdateFlag("0");//默认添加的属性
        RealmList<ShopCartInfoBean> list = new RealmList<ShopCartInfoBean>();
        ShopCartInfoBean bean = new ShopCartInfoBean();
        bean.setMerchantId(merchantId);
        bean.setProductId(goodBean.getId());
        // The update time is the current epoch time in milliseconds, written as a decimal string.
        bean.setUpdatedTime(String.valueOf(System.currentTimeMillis()));
        //计算商品属性id
        createGoodAttriId(goodBean, bean);
        list.add(bean);
        cartBean.setCartList(list);
        return cartBean;
    }

    /**
     * Builds the id by appending qualifying value ids to the product id. For example, product "p1"
     * with attribute values "a" and "b" selected gives "p1ab". A value is skipped when it is null,
     * when it is neither select nor mush, or when its quantity is 0.
     */
    private static void createGoodAttriId(ShopGoodCategoryBean.ShopGoodBean goodBean, ShopCartInfoBean bean) {
        //模型列表
        RealmList<ShopCartAttriBean> cartAttriList = new RealmList<ShopCartAttriBean>();
        //通过商品属性判断吧
        String id = goodBean != null ? goodBean.getId() : "";//初始化id
        List<ShopGoodCategoryBean.ShopGoodAttributeBean> attrList = goodBean.getMerchantGoodsAttrList();
        int count = attrList != null ? attrList.size() : 0;
        for (int i = 0; i < count; i++) {
            ShopGoodCategoryBean.ShopGoodAttributeBean attrBean = attrList.get(i);
            if (attrBean == null) {
                continue;
            }
            //构建ShopCartAttriBean
            ShopCartAttriBean cartAttriBean = new ShopCartAttriBean();
            RealmList<AttributeBean> values = new RealmList<AttributeBean>();
            List<ShopGoodCategoryBean.ShopGoodAttributeValueBean> valueBeans = attrList.get(i).getValueList();
            int valueCount = valueBeans != null ? valueBeans.size() : 0;
            for (int j = 0; j < valueCount; j++) {
                ShopGoodCategoryBean.ShopGoodAttributeValueBean value = valueBeans.get(j);
                if (value == null || !(value.isSelect() || value.isMush())) {
                    continue;
                }
                if(value.getQuantity() == 0){//数量为0
                    continue;
                }
                // Value ids are joined with no separator, in list order, across all attributes.
                id += value.getValueId();
                AttributeBean attributeBean = new AttributeBean();
                attributeBean.setValueStr(value.getValueId());
                values.add(attributeBean);
            }
            // The attribute entry is added even when none of its values qualified, so it can carry
            // an empty value list.
            cartAttriBean.setId(attrBean.getId());
            cartAttriBean.setValueIdList(values);
            //加入到最后的属性数组中
            cartAttriList.add(cartAttriBean);
        }
        bean.setId(id);
        bean.setProductAtrrSet(cartAttriList);
        Log.i("qm", "自己拼接的id：" + id);
    }
}
