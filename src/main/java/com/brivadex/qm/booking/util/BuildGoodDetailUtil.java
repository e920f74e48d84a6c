/*
 * Builds cart requests for a single good and loads that good's cart lines back onto it. Both
 * buildAddCartBean overloads take their attribute set from getAddBuildCartBean; they differ only
 * in whether a cart id and quantity are given. loadShopCartData resets the good and then folds
 * every cart line into its counts and selection list, with rebuildValue collecting each line's
 * value ids. State lives only in the beans passed in.
 */
package com.brivadex.qm.booking.util;

import com.brivadex.qm.booking.bean.MyShopGoodAttriBean;
import com.brivadex.qm.booking.bean.ShopCardInfoBean;
import com.brivadex.qm.booking.bean.ShopGoodCategoryBean;
import com.brivadex.qm.booking.model.entity.AddShopCartBean;
import com.brivadex.qm.booking.model.entity.IdsBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class BuildGoodDetailUtil {

    /**
     * Builds a new entry with quantity 1 and no cart id.
     */
    public static AddShopCartBean buildAddCartBean(ShopGoodCategoryBean.ShopGoodBean goodBean, String merchantId) {
        if(goodBean == null)
            return null;

        AddShopCartBean addShopCartBean = new AddShopCartBean();
        addShopCartBean.setMerchantId(merchantId);
        addShopCartBean.setProductId(goodBean.getId());
        addShopCartBean.setProductQuantity(1);
        addShopCartBean.setProductAttrSet(getAddBuildCartBean(goodBean));

        return addShopCartBean;

    }

    /**
     * Builds the same request for an existing line, with carId and quantity copied as given.
     */
    public static AddShopCartBean buildAddCartBean(ShopGoodCategoryBean.ShopGoodBean goodBean, String merchantId, int quantity, String carId) {
        if(goodBean == null)
            return null;

        AddShopCartBean addShopCartBean = new AddShopCartBean();
        addShopCartBean.setId(carId);
        addShopCartBean.setMerchantId(merchantId);
        addShopCartBean.setProductId(goodBean.getId());
        addShopCartBean.setProductQuantity(quantity);
        addShopCartBean.setProductAttrSet(getAddBuildCartBean(goodBean));

        return addShopCartBean;

    }

    /**
     * Unlike the builder in BuildCartBeanUtil, this lists every non-null attribute, and one with
     * no qualifying value is sent with an empty value id list. A value qualifies if it is
     * non-null, has a non-zero quantity and is isMush or isSelect. A null good gives an empty
     * list.
     */
    private static List<AddShopCartBean.ProduceAttributeBean> getAddBuildCartBean(ShopGoodCategoryBean.ShopGoodBean goodBean) {

        List<AddShopCartBean.ProduceAttributeBean> list = new ArrayList<>();

        if(goodBean == null)
            return list;

        List<ShopGoodCategoryBean.ShopGoodAttributeBean> attributeBeans = goodBean.getMerchantGoodsAttrList();
        int attr_len = attributeBeans == null ? 0 : attributeBeans.size();

        for (int i = 0; i < attr_len; i++) {

            ShopGoodCategoryBean.ShopGoodAttributeBean mattrBean = attributeBeans.get(i);

            if(mattrBean == null)
                continue;

            AddShopCartBean.ProduceAttributeBean produceAttributeBean = new AddShopCartBean.ProduceAttributeBean();

            List<String> valueIds = new ArrayList<>();
            produceAttributeBean.setId(mattrBean.getId());
            // The list is attached before it is filled, so the bean sees the values added below.
            produceAttributeBean.setValueIdList(valueIds);

            //设置属性值
            List<ShopGoodCategoryBean.ShopGoodAttributeValueBean> valueBeans = mattrBean.getValueList();
            int value_len = valueBeans == null ? 0 : valueBeans.size();

            for (int j = 0; j < value_len; j++) {
                ShopGoodCategoryBean.ShopGoodAttributeValueBean valueBean = valueBeans.get(j);
                if(valueBean != null && valueBean.getQuantity() != 0 && (valueBean.isMush() || valueBean.isSelect()))
                    valueIds.add(valueBean.getValueId());
            }
            list.add(produceAttributeBean);
        }
        return list;
    }

    /**构建删除一个商品数据*/
    public static IdsBean buildDelIdBean(String carId) {
        String[] ids = new String[]{carId};
        IdsBean idsBean = new IdsBean();
        idsBean.setIdList(ids);
        return idsBean;
    }

    /**添加数据*/
    public static ShopGoodCategoryBean.ShopGoodBean loadShopCartData(List<ShopCardInfoBean.GoodsInfoBean> goodsList, ShopGoodCategoryBean.ShopGoodBean goodInfoBean) {

        // With a null list or a null good, nothing is reset and the good is returned as it was.
        if(goodsList == null ||goodInfoBean == null)
            return goodInfoBean;

        goodInfoBean.setSelectCount(0);
        goodInfoBean.setTotalSelect(0);
        goodInfoBean.setGoodAttriValues(null);

        int len = goodsList == null ? 0 : goodsList.size();

        // Product ids are not checked, so every non-null line counts toward this one good. Lines
        // with quantities 1 and 4 give selectCount 5, and myProCount and carId hold the last
        // line's values.
        for (int i = 0; i < len; i++) {
            //构建属性 attriMap
            ShopCardInfoBean.GoodsInfoBean goodsInfoBean = goodsList.get(i);
            if(goodsInfoBean == null)
                continue;

            List<MyShopGoodAttriBean> selValues = new ArrayList<>();
            MyShopGoodAttriBean myShopGoodAttriBean = new MyShopGoodAttriBean();
            myShopGoodAttriBean.setCarId(goodsInfoBean.getCartId());      //购物车id
            myShopGoodAttriBean.setSelectCount(goodsInfoBean.getProductQuantity());  //购买数量
            myShopGoodAttriBean.setProduceId(goodsInfoBean.getProductId());        //商品id
            // This uses the base price with its fractional part. For example, 2 × 9.90 gives 19.8.
            myShopGoodAttriBean.setPrice(BigDecimal.valueOf(goodsInfoBean.getPrice().doubleValue()).multiply(BigDecimal.valueOf(goodsInfoBean.getProductQuantity()))); //属性总价格 TODO

            TreeSet<String> valueIds = new TreeSet<>();
            myShopGoodAttriBean.setValueIds(valueIds);

            long num = goodInfoBean.getSelectCount() + goodsInfoBean.getProductQuantity();
            goodInfoBean.setSelectCount(num);
            // The long total is narrowed to int.
            goodInfoBean.setTotalSelect((int) num);
            goodInfoBean.setMyProCount(goodsInfoBean.getProductQuantity());
            goodInfoBean.setCarId(goodsInfoBean.getCartId());
            goodsInfoBean.setUnit(goodInfoBean.getUnit()); // 单位 TODO

            //构建选中的属性值
            rebuildValue(goodsInfoBean,valueIds);

            selValues.add(myShopGoodAttriBean);
            // Each line adds one entry to the selection list, which starts from null after the
            // reset.
            if (goodInfoBean.getGoodAttriValues() != null)
                goodInfoBean.getGoodAttriValues().addAll(selValues);
            else
                goodInfoBean.setGoodAttriValues(selValues);
        }
        return goodInfoBean;
    }


    /***把购物车中选中属性的 valueId 组装进 valueIds*/
    private static void rebuildValue(ShopCardInfoBean.GoodsInfoBean goodsInfoBean, TreeSet<String> valueIds) {
        // Adds all value ids of all non-null stored attributes into the entry's sorted set.
        List<ShopCardInfoBean.ProAttriBean> proAttriBeans = goodsInfoBean.getProductAtrrSet();
        if(proAttriBeans == null || proAttriBeans.isEmpty()) {
            return;
        }
        for (ShopCardInfoBean.ProAttriBean proAttriBean :proAttriBeans) {
            if(proAttriBean == null)
                continue;
            valueIds.addAll(proAttriBean.getValueIdList());
        }
    }

}
