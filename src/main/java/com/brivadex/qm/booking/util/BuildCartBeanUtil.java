/*
 * Turns shop goods and server cart data into cart request beans, and cart data back into state on
 * the goods. The build methods copy ids and quantity into an AddShopCartBean and fill its
 * attribute set either from the good's current selections or from a cart line's stored attributes.
 * loadShopCartData goes the other way: it resets the goods' counts and finds the merchant's cart.
 * It then prices each line with its attribute surcharges, writes counts and selections onto the
 * matching goods, and splits the lines by their canBuy flag. The buildDel methods gather cart ids
 * into an IdsBean; all state lives in the beans passed in, several of which are changed in place.
 */
package com.brivadex.qm.booking.util;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.booking.bean.MyShopGoodAttriBean;
import com.brivadex.qm.booking.bean.ShopCardInfoBean;
import com.brivadex.qm.booking.bean.ShopGoodCategoryBean;
import com.brivadex.qm.booking.model.entity.AddShopCartBean;
import com.brivadex.qm.booking.model.entity.IdsBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class BuildCartBeanUtil {
    /**
     * 构建添加到购物车的参数(数量为1)
     */
    public static AddShopCartBean buildAddCartBean(ShopGoodCategoryBean.ShopGoodBean shopGoodBean, String merchantId) {
        if (shopGoodBean == null)
            return null;
        AddShopCartBean addShopCartBean = new AddShopCartBean();
        addShopCartBean.setMerchantId(merchantId);
        addShopCartBean.setProductId(shopGoodBean.getId());
        addShopCartBean.setProductQuantity(1);
        List<AddShopCartBean.ProduceAttributeBean> attributeBeans = getAddBuildCartBean(shopGoodBean);
        addShopCartBean.setProductAttrSet(attributeBeans);

        return addShopCartBean;
    }


    /**
     * Targets an existing line: the cart id comes from the good, and total is copied as the
     * product quantity as given.
     */
    public static AddShopCartBean buildChangeCartBean(ShopGoodCategoryBean.ShopGoodBean shopGoodBean, String merchantId, int total) {
        if (shopGoodBean == null)
            return null;
        AddShopCartBean addShopCartBean = new AddShopCartBean();
        addShopCartBean.setId(shopGoodBean.getCarId());
        addShopCartBean.setMerchantId(merchantId);
        addShopCartBean.setProductId(shopGoodBean.getId());
        addShopCartBean.setProductQuantity(total);
        List<AddShopCartBean.ProduceAttributeBean> attributeBeans = getAddBuildCartBean(shopGoodBean);
        // Unlike buildAddCartBean, an empty attribute list leaves the attribute set unset on the
        // bean.
        if (!attributeBeans.isEmpty())
            addShopCartBean.setProductAttrSet(attributeBeans);

        return addShopCartBean;
    }

    /**
     * 通过ShopGoodBean 构建
     */
    private static List<AddShopCartBean.ProduceAttributeBean> getAddBuildCartBean(ShopGoodCategoryBean.ShopGoodBean shopGoodBean) {
        // Collects, for each attribute, the value ids to send. A value counts only if it is
        // non-null, has a non-zero quantity and is isMush or isSelect. Attributes with no counted
        // value are left out, so a good with two attributes where only one has a selected value
        // yields a one-element list. Null attribute or value lists count as empty.
        List<AddShopCartBean.ProduceAttributeBean> list = new ArrayList<>();

        List<ShopGoodCategoryBean.ShopGoodAttributeBean> attributeBeans = shopGoodBean.getMerchantGoodsAttrList();
        int attr_len = attributeBeans == null ? 0 : attributeBeans.size();
        for (int i = 0; i < attr_len; i++) {
            ShopGoodCategoryBean.ShopGoodAttributeBean mattrBean = attributeBeans.get(i);
            AddShopCartBean.ProduceAttributeBean produceAttributeBean = new AddShopCartBean.ProduceAttributeBean();
            List<String> valueIds = new ArrayList<>();
            //设置属性值
            List<ShopGoodCategoryBean.ShopGoodAttributeValueBean> valueBeans = mattrBean.getValueList();
            int value_len = valueBeans == null ? 0 : valueBeans.size();
            for (int j = 0; j < value_len; j++) {
                ShopGoodCategoryBean.ShopGoodAttributeValueBean valueBean = valueBeans.get(j);
                if (valueBean != null && valueBean.getQuantity() != 0 && (valueBean.isMush() || valueBean.isSelect()))
                    valueIds.add(valueBean.getValueId());
            }

            if (!valueIds.isEmpty()) {
                produceAttributeBean.setId(mattrBean.getId());
                produceAttributeBean.setValueIdList(valueIds);
                list.add(produceAttributeBean);
            }
        }
        return list;
    }

    /**
     * 构建添加到购物车的参数(通过 GoodsInfoBean)
     */
    public static AddShopCartBean buildChangeByCartBean(ShopCardInfoBean.GoodsInfoBean goodsBean, String merchantId, int total) {
        if (goodsBean == null)
            return null;
        AddShopCartBean addShopCartBean = new AddShopCartBean();
        addShopCartBean.setId(goodsBean.getCartId());
        addShopCartBean.setMerchantId(merchantId);
        addShopCartBean.setProductId(goodsBean.getProductId());
        addShopCartBean.setProductQuantity(total);
        List<AddShopCartBean.ProduceAttributeBean> attributeBeans = getAddBuildByCartBean(goodsBean);
        addShopCartBean.setProductAttrSet(attributeBeans);

        return addShopCartBean;
    }

    /**
     * 构建添加到购物车的参数(通过 MyShopGoodAttriBean)
     */
    public static AddShopCartBean buildChangeByWindBean(MyShopGoodAttriBean myShopGoodAttriBean, ShopGoodCategoryBean.ShopGoodBean shopGoodBean, String merchantId, int total) {
        if (myShopGoodAttriBean == null)
            return null;
        AddShopCartBean addShopCartBean = new AddShopCartBean();
        addShopCartBean.setId(myShopGoodAttriBean.getCarId());
        addShopCartBean.setMerchantId(merchantId);
        addShopCartBean.setProductId(myShopGoodAttriBean.getProduceId());
        addShopCartBean.setProductQuantity(total);
        List<AddShopCartBean.ProduceAttributeBean> attributeBeans = getAddBuildCartBean(shopGoodBean);
        if (!attributeBeans.isEmpty())
            addShopCartBean.setProductAttrSet(attributeBeans);

        return addShopCartBean;
    }

    /**
     * 通过GoodsinfoBean 构建
     */
    private static List<AddShopCartBean.ProduceAttributeBean> getAddBuildByCartBean(ShopCardInfoBean.GoodsInfoBean goodsInfoBean) {
        // Copies each stored attribute's id and value id list with no filtering, in the cart's
        // order; a null attribute list gives an empty result.
        List<AddShopCartBean.ProduceAttributeBean> list = new ArrayList<>();

        List<ShopCardInfoBean.ProAttriBean> proAttriBeans = goodsInfoBean.getProductAtrrSet();

        int attr_len = proAttriBeans == null ? 0 : proAttriBeans.size();
        for (int i = 0; i < attr_len; i++) {
            ShopCardInfoBean.ProAttriBean proAttriBean = proAttriBeans.get(i);
            AddShopCartBean.ProduceAttributeBean produceAttributeBean = new AddShopCartBean.ProduceAttributeBean();
            produceAttributeBean.setId(proAttriBean.getId());
            produceAttributeBean.setValueIdList(proAttriBean.getValueIdList());
            list.add(produceAttributeBean);
        }

        return list;
    }

    /**
     * 加载当前商家 购物车数据
     *
     * @param data          购物车整体数据
     * @param merchantId    当前商家id
     * @param shopGoodBeans 当前商家的商品列表
     * @return 返回当前无效的购物车商品列表
     */
    public static List<ShopCardInfoBean.GoodsInfoBean> loadShopCartData(List<ShopCardInfoBean> data, String merchantId, List<ShopGoodCategoryBean.ShopGoodBean> shopGoodBeans) {
        // Goods are reset before any cart entry is handled, so an empty or missing merchant cart
        // also clears their previous counts.
        int resetLen = shopGoodBeans == null ? 0 : shopGoodBeans.size();
        for (int k = 0; k < resetLen; k++) {
            ShopGoodCategoryBean.ShopGoodBean resetBean = shopGoodBeans.get(k);
            resetBean.setSelectCount(0);
            resetBean.setTotalSelect(0);
            resetBean.setGoodAttriValues(null);
        }
        // Returns null rather than an empty list when there is no cart data, after the goods have
        // already been reset.
        if (data == null || data.isEmpty())
            return null;
        List<ShopCardInfoBean.GoodsInfoBean> nCanbeAddressBeans = new ArrayList<>();

        List<ShopCardInfoBean.GoodsInfoBean> goodsList = null;

        List<ShopCardInfoBean.GoodsInfoBean> nGoodsList = new ArrayList<>();
        //先找到当前的购物车list
        for (int i = 0; i < data.size(); i++) {
            // merchantId must be non-null, since equals is called on it. Only the first matching
            // group is used.
            if (merchantId.equals(data.get(i).getMerchantId())) {
                goodsList = data.get(i).getGoodsList();
                break;
            }
        }

        // When the merchant has no group, len stays 0 and the result is an empty list.
        int len = goodsList == null ? 0 : goodsList.size();

        for (int i = 0; i < len; i++) {
            //构建属性 attriMap
            ShopCardInfoBean.GoodsInfoBean goodsInfoBean = goodsList.get(i);
            // aimPrice starts from the base price, and rebuildPrice then adds the attribute
            // surcharges to it.
            goodsInfoBean.setAimPrice(goodsInfoBean.getPrice());
            rebuildPrice(goodsInfoBean);  //修正价格
            //寻找当前购物车的具体商品
            int shoplen = shopGoodBeans == null ? 0 : shopGoodBeans.size();
            for (int j = 0; j < shoplen; j++) {
                ShopGoodCategoryBean.ShopGoodBean shopGoodBean = shopGoodBeans.get(j);
                // Goods are matched by product id, and every matching good is updated, not just
                // the first.
                if (shopGoodBean.getId().equals(goodsInfoBean.getProductId())) { //修改当前商品
                    List<MyShopGoodAttriBean> selValues = new ArrayList<>();
                    MyShopGoodAttriBean myShopGoodAttriBean = new MyShopGoodAttriBean();
                    myShopGoodAttriBean.setCarId(goodsInfoBean.getCartId());      //购物车id
                    myShopGoodAttriBean.setSelectCount(goodsInfoBean.getProductQuantity());  //购买数量
                    myShopGoodAttriBean.setProduceId(goodsInfoBean.getProductId());        //商品id
                    // This uses the unit price including attribute prices.
                    // For example, 3 × 12.50 gives 37.50.
                    myShopGoodAttriBean.setPrice(goodsInfoBean.getAimPrice().multiply(BigDecimal.valueOf(goodsInfoBean.getProductQuantity()))); //属性总价格 TODO

                    // The set is attached before rebuildValue fills it, so the bean sees the ids.
                    // A TreeSet keeps them sorted and without duplicates.
                    TreeSet<String> valueIds = new TreeSet<>();
                    myShopGoodAttriBean.setValueIds(valueIds);

                    // Counts add up across cart lines of the same product. Lines with quantities 2
                    // and 3 give selectCount 5, while myProCount and carId end up holding the last
                    // line's 3 and its id.
                    long num = shopGoodBean.getSelectCount() + goodsInfoBean.getProductQuantity();
                    shopGoodBean.setSelectCount(num);
                    // The long total is narrowed to int for totalSelect.
                    shopGoodBean.setTotalSelect((int) num);
                    shopGoodBean.setMyProCount(goodsInfoBean.getProductQuantity());
                    shopGoodBean.setCarId(goodsInfoBean.getCartId());
                    goodsInfoBean.setUnit(shopGoodBean.getUnit()); // 单位 TODO

                    //构建选中的属性值
                    rebuildValue(goodsInfoBean, valueIds);
                    selValues.add(myShopGoodAttriBean);
                    // Each line adds one selection entry, appended to any list already on the
                    // good; the reset above starts that list from null.
                    if (shopGoodBean.getGoodAttriValues() != null)
                        shopGoodBean.getGoodAttriValues().addAll(selValues);
                    else
                        shopGoodBean.setGoodAttriValues(selValues);
                }
            }
            // Lines whose canBuy is exactly "0" stay in the merchant's cart list. Every other
            // value, null included, goes to the returned list.
            if ("0".equals(goodsInfoBean.getCanBuy()))
                nGoodsList.add(goodsInfoBean);
            else
                nCanbeAddressBeans.add(goodsInfoBean);
        }
        if (goodsList != null) {
            // The merchant's list inside data is changed in place, so callers holding data see
            // only the kept lines afterwards.
            goodsList.clear();
            goodsList.addAll(nGoodsList); //可用购物数据
        }
        nGoodsList.clear();
        return nCanbeAddressBeans;
    }

    /***把购物车中选中属性的 valueId 组装进 valueIds*/
    private static void rebuildValue(ShopCardInfoBean.GoodsInfoBean goodsInfoBean, TreeSet<String> valueIds) {
        // Adds all value ids of all non-null stored attributes into the caller's set.
        List<ShopCardInfoBean.ProAttriBean> proAttriBeans = goodsInfoBean.getProductAtrrSet();
        if (proAttriBeans == null || proAttriBeans.isEmpty()) {
            return;
        }
        for (ShopCardInfoBean.ProAttriBean proAttriBean : proAttriBeans) {
            if (proAttriBean == null)
                continue;
            valueIds.addAll(proAttriBean.getValueIdList());
            // TODO 购物车属性显示

        }
    }

    /**
     * com.brivadex.qm.booking.bean.ShopCardInfoBean.ProAttriBean <->
     * com.brivadex.qm.booking.bean.ShopCardInfoBean.MerchantGoodAttrBean 中的 价格构建成 GoodsInfoBean 中构建成单个总价
     */
    private static void rebuildPrice(ShopCardInfoBean.GoodsInfoBean goodsInfoBean) {
        if (goodsInfoBean == null)
            return;
        // For example, a base of 10.00 with one stored value whose catalogue price is 2.50 ends at
        // 12.50.
        BigDecimal aimPrice = goodsInfoBean.getAimPrice();
        List<ShopCardInfoBean.ProAttriBean> proAttriBeans = goodsInfoBean.getProductAtrrSet();
        List<ShopCardInfoBean.MerchantGoodAttrBean> attrBeans = goodsInfoBean.getMerchantGoodsAttrList();

        // Without both lists, aimPrice keeps the base price the caller set.
        if (proAttriBeans == null || attrBeans == null)
            return;

        for (ShopCardInfoBean.ProAttriBean proAttriBean : proAttriBeans) {//当前选择属性

            if (proAttriBean == null)
                continue;

            for (ShopCardInfoBean.MerchantGoodAttrBean merchantGoodAttrBean : attrBeans) { // 当前商品所有属性

                if (merchantGoodAttrBean == null)
                    continue;

                // Stored attributes are matched to catalogue attributes by id. Each stored value
                // id then adds the price of every catalogue value with the same id.
                if (proAttriBean.getId().equals(merchantGoodAttrBean.getId())) { // 同一个attr

                    List<String> vIds = proAttriBean.getValueIdList();
                    List<ShopCardInfoBean.GoodValueBean> valueCards = merchantGoodAttrBean.getValueList();
                    if (vIds == null || valueCards == null)
                        continue;
                    for (String vId : vIds) {
                        for (ShopCardInfoBean.GoodValueBean goodValueBean : valueCards) {
                            // Empty value ids add nothing.
                            if (StringUtil.isEmpty(vId))
                                continue;
                            if (vId.equals(goodValueBean.getValueId()))
                                aimPrice = aimPrice.add(goodValueBean.getPrice());
                        }
                    }
                }
            }
        }
        // The price is written back only at the end, so an early return leaves aimPrice as it was.
        goodsInfoBean.setAimPrice(aimPrice);
    }

    /**
     * 构建删除一个商品数据
     */
    public static IdsBean buildDelIdBean(String carId) {
        // Wraps one cart id, which may be null, in a one-element array.
        String[] ids = new String[]{carId};
        IdsBean idsBean = new IdsBean();
        idsBean.setIdList(ids);
        return idsBean;
    }

    /**
     * 构建批量删除商品
     */
    public static IdsBean buildDelIdsBean(List<ShopCardInfoBean.GoodsInfoBean> selData, List<ShopCardInfoBean.GoodsInfoBean> unData) {
        // Null lists count as empty. Selected ids come first, then unusable ones: 2 selected and 1
        // unusable fill indexes 0 and 1 from selData and index 2 from unData.
        int len = selData == null ? 0 : selData.size();
        int len2 = unData == null ? 0 : unData.size();
        IdsBean idsBean = new IdsBean();
        String[] ids = new String[len + len2];
        for (int i = 0; i < len; i++) {
            ShopCardInfoBean.GoodsInfoBean goodsInfoBean = selData.get(i);
            ids[i] = goodsInfoBean.getCartId();
        }

        for (int i = 0; i < len2; i++) {
            ShopCardInfoBean.GoodsInfoBean goodsInfoBean = unData.get(i);
            ids[i + len] = goodsInfoBean.getCartId();
        }
        idsBean.setIdList(ids);
        return idsBean;
    }

    /**
     * 构建批量删除商品(不可用)
     */
    public static IdsBean buildDelUnUsedBean(List<ShopCardInfoBean.GoodsInfoBean> unData) {
        // A null list yields an empty id array rather than null.
        int len2 = unData == null ? 0 : unData.size();
        String[] ids = new String[len2];
        IdsBean idsBean = new IdsBean();
        for (int i = 0; i < len2; i++) {
            ShopCardInfoBean.GoodsInfoBean goodsInfoBean = unData.get(i);
            ids[i] = goodsInfoBean.getCartId();
        }
        idsBean.setIdList(ids);
        return idsBean;
    }
}
