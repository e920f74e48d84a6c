/*
 * Helpers over the shopping cart model, a list of merchants each holding a goods list with checked
 * flags. Some methods build request beans from cart items (change quantity, delete one, delete all
 * selected). Others apply a finished change back to the local list (afterChange, afterDelete),
 * keep merchant and item check flags in step, or collect the selected goods. rebuildData fills
 * each item's display string of chosen attribute values by matching its attribute and value ids
 * against the merchant's attribute definitions. Most methods change the passed lists and beans in
 * place.
 */
package com.brivadex.qm.booking.util;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.booking.bean.ShopCardInfoBean;
import com.brivadex.qm.booking.model.entity.AddShopCartBean;
import com.brivadex.qm.booking.model.entity.IdsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：购物车 逻辑工具类
 */

public class ShopCartUtil {

    /*是否选择了商品*/
    public static List<ShopCardInfoBean> getSelectMerchantInfo(List<ShopCardInfoBean> merchantList) {

        // Returns new merchant beans that hold only the checked goods; the goods beans themselves
        // are the same objects as in the input.
        List<ShopCardInfoBean> newList = new ArrayList<>();
        if (merchantList == null) {
            return newList;
        }

        for (ShopCardInfoBean merchantData : merchantList) {
            List<ShopCardInfoBean.GoodsInfoBean> goodsList = merchantData.getGoodsList();
            if ((goodsList == null) || goodsList.isEmpty()) {
                continue;
            }

            ShopCardInfoBean newMerhcat = null;
            List<ShopCardInfoBean.GoodsInfoBean>    selectList = null;
            for (ShopCardInfoBean.GoodsInfoBean good : goodsList) {

                if ((good == null) || !good.isChecked()) {
                    continue;
                }

                // The list is created only on the first checked item, so a merchant with no
                // checked goods stays null and is left out; e.g. merchant A with two checked items
                // and B with none gives one merchant, A, with those two.
                if(selectList == null) {
                    selectList = new ArrayList<>();
                }
                selectList.add(good);
            }

            if (selectList != null) {
                newMerhcat = new ShopCardInfoBean();
                // The merchant's own checked flag is copied as-is, not recomputed from the
                // selection.
                newMerhcat.setChecked(merchantData.isChecked());
                newMerhcat.setMerchantId(merchantData.getMerchantId());
                newMerhcat.setMerchantName(merchantData.getMerchantName());
                newMerhcat.setGoodsList(selectList);
            }

            if (newMerhcat != null) {
                newList.add(newMerhcat);
            }
        }
        return newList;
    }


    /**
     * @description 修改一个商品购物车后数据处理
     * @param mList
     * @param data
     */
    public static void afterChange(List<ShopCardInfoBean> mList, AddShopCartBean data) {

        if ((mList == null) || (data == null)) {
            return;
        }

        String id = data.getId();
        int count = data.getProductQuantity();

        int mercSize = mList.size();
        for (int j = 0; j < mercSize; j++) {
            List<ShopCardInfoBean.GoodsInfoBean> goodList = mList.get(j).getGoodsList();
            int goodSize = (goodList == null) ? 0 : goodList.size();
            for (int i = 0; i < goodSize; i++) {
                ShopCardInfoBean.GoodsInfoBean goodData = goodList.get(i);
                if (goodData == null) {
                    continue;
                }

                // The first item whose cart id equals the changed id gets the new quantity, and
                // the search stops there.
                if (goodData.getCartId().equals(id)) {
                    goodData.setProductQuantity(count);
                    return;
                }
            }
        }
    }


    /**
     * @description 数据删除 UI刷新
     * @param mList
     * @param deleteData
     */
    public static  void afterDelete(List<ShopCardInfoBean> mList, IdsBean deleteData) {

        if ((mList == null) || (deleteData == null) || (deleteData.getIdList() == null)){
            return;
        }

        // Each cart id is removed from every merchant, then merchants left with no goods are
        // removed from mList itself.
        String[] cartIds = deleteData.getIdList();
        int idsLength = cartIds.length;
        for (int k = 0; k < idsLength; k++) {

            int infoSize = mList.size();
            int i = 0;
            for (i = 0; i < infoSize; i++) {
                List<ShopCardInfoBean.GoodsInfoBean> list = mList.get(i).getGoodsList();
                if ((list != null) && !list.isEmpty()) {
                    removeGood(list, cartIds[k]);
                }

                // This also drops merchants whose goods list was null or empty before the id was
                // handled. Stepping i back and refreshing the size keeps the loop on the element
                // that shifted into place: removing index 1 of [A, B, C] moves C to index 1, and
                // i-- makes the next pass check it.
                if ((list == null) || list.isEmpty()) {
                    mList.remove(i);
                    i--;
                    infoSize = mList.size();
                }
            }
        }
    }


    /**
     * Removes every item with the given cart id, not just the first, stepping the index back after
     * each removal as afterDelete does.
     */
    private static void removeGood(List<ShopCardInfoBean.GoodsInfoBean> mList, String cartId) {
        int size = mList.size();
        for (int i = 0; i < size; i++) {
            if (mList.get(i).getCartId().equals(cartId)) {
                mList.remove(i);
                i--;
                size = mList.size();
            }
        }
    }


    /**
     * @description 所有的检查状态
     * @param mList
     * @param folBean
     */
    public static boolean checkAllCheckStatus(List<ShopCardInfoBean> mList, ShopCardInfoBean folBean) {

        // Returns false when either argument is null; otherwise true only when every merchant in
        // mList is checked, so an empty list gives true.
        if ((mList == null) || (folBean == null)) {
            return false;
        }

        for(ShopCardInfoBean i : mList) {
            if (!i.isChecked()) {
                return false;
            }
        }
        return true;
    }


    /**
     * @description 一个商户里面商品全选
     * @param childBean
     * @param groupBean
     */
    public static boolean checkOneMerchantCheckStatus(ShopCardInfoBean.GoodsInfoBean childBean, ShopCardInfoBean groupBean) {
        if ((childBean == null) || (groupBean == null)) {
            return false;
        }

        // Unchecking an item always unchecks its merchant; checking one checks the merchant only
        // when every item in it is now checked. The result is true for any non-null pair, so it
        // tells only that both arguments were present.
        if (!childBean.isChecked()) {
            groupBean.setChecked(false);
        } else {
            for (ShopCardInfoBean.GoodsInfoBean i : groupBean.getGoodsList()) {
                if (!i.isChecked()){
                    groupBean.setChecked(false);
                    return true;
                }
            }
            groupBean.setChecked(true);
        }
        return true;
    }


    /**
     * @description 构建 修改商品数量的请求
     * @param child
     * @param merchantId
     * @return
     */
    public static AddShopCartBean buildChangeCountCartBean(ShopCardInfoBean.GoodsInfoBean child,
                                                    String merchantId, int mCount) {

        // A null child yields an empty bean rather than null, so callers always get an object
        // back.
        AddShopCartBean     bean = new AddShopCartBean();
        if (child == null) {
            return bean;
        }

        bean.setId(child.getCartId());
        bean.setMerchantId(merchantId);
        bean.setProductId(child.getProductId());
        bean.setProductQuantity(mCount);

        // Each chosen attribute is copied with its id and value id list; null attributes are
        // skipped.
        List<AddShopCartBean.ProduceAttributeBean>  attrList = new ArrayList<>();
        List<ShopCardInfoBean.ProAttriBean> attriList = child.getProductAtrrSet();
        int attriSize = (attriList == null) ? 0 : attriList.size();
        for (int d = 0; d < attriSize; d++) {
            ShopCardInfoBean.ProAttriBean pro = attriList.get(d);
            if (pro == null) {
                continue;
            }
            AddShopCartBean.ProduceAttributeBean proBean = new AddShopCartBean.ProduceAttributeBean();
            proBean.setId(pro.getId());
            proBean.setValueIdList(pro.getValueIdList());
            attrList.add(proBean);
        }
        bean.setProductAttrSet(attrList);
        return bean;
    }


    /**
     * @description 构建 单个的删除
     * @param bean
     * @return
     */
    public static IdsBean buildDeleteCartBean(ShopCardInfoBean.GoodsInfoBean bean) {
        IdsBean     ids = new IdsBean();
        if ((bean == null) || StringUtil.isEmpty(bean.getCartId())) {
            return ids;
        }

        // A single-element id array; a missing cart id leaves the id list unset on the returned
        // bean.
        ids.setIdList(new String[]{bean.getCartId()});
        return ids;
    }

    /**
     * @description 所有选择的商品
     * @param mList
     * @return
     */
    public static List<ShopCardInfoBean.GoodsInfoBean> getSelectedList(List<ShopCardInfoBean> mList){
        List<ShopCardInfoBean.GoodsInfoBean>    list = new ArrayList<>();

        // Flattens checked goods across merchants in merchant order, skipping null goods lists and
        // null items.
        int mercSize = (mList == null) ? 0 : (mList.size());
        for (int j = 0; j < mercSize; j++) {
            ShopCardInfoBean    itemData = mList.get(j);

            List<ShopCardInfoBean.GoodsInfoBean>    goodsList = itemData.getGoodsList();
            int listSize = (goodsList == null) ? 0 : (goodsList.size());
            for (int k = 0; k < listSize; k++) {
                ShopCardInfoBean.GoodsInfoBean  item =  goodsList.get(k);
                if ((item == null) ||!item.isChecked()) {
                    continue;
                }

                list.add(item);
            }
        }
        return list;
    }


    /**
     * @description 构建商品的删除
     * @param mList
     * @return
     */
    public static IdsBean buildDeleteMoreCartBean(List<ShopCardInfoBean> mList) {
        IdsBean     ids = new IdsBean();
        if (mList == null) {
            return ids;
        }

        // Cart ids follow the order of getSelectedList, so an empty selection gives an empty
        // array.
        List<ShopCardInfoBean.GoodsInfoBean>   list =getSelectedList(mList);
        int size = list.size();
        String[]    strArray = new String[size];
        for (int i = 0; i < size; i++) {
            strArray[i] = list.get(i).getCartId();
        }
        ids.setIdList(strArray);
        return ids;
    }


    /**
     * Sets the flag on every non-null merchant and all of its goods.
     */
    public static void setAllChecked(List<ShopCardInfoBean> mList, boolean check) {

        int size = (mList == null) ? 0 : (mList.size());
        for (int i = 0; i < size; i++) {
            ShopCardInfoBean bean = mList.get(i);
            if (bean == null) {
                continue;
            }
            bean.setChecked(check);
            setGoodChecked(bean.getGoodsList(), check);
        }


    }


    public static void setGoodChecked(List<ShopCardInfoBean.GoodsInfoBean> goodsList, boolean check) {

        int size = (goodsList == null) ? 0 : goodsList.size();
        for (int i = 0; i < size; i++) {
            ShopCardInfoBean.GoodsInfoBean bean = goodsList.get(i);
            if (bean == null) {
                continue;
            }
            bean.setChecked(check);
        }
    }


    /**
     * @description 为每个商品生成属性值描述
     * @param list
     */
    public static void rebuildData(List<ShopCardInfoBean> list) {

        if ((list == null) || list.isEmpty()) {
            return;
        }

        // Rewrites valueStr on every goods item in place, skipping null merchants and empty goods
        // lists.
        for (ShopCardInfoBean bean : list) {
            if (bean == null) {
                continue;
            }

            List<ShopCardInfoBean.GoodsInfoBean> goodList = bean.getGoodsList();
            if ((goodList != null) && !goodList.isEmpty()) {
                for(ShopCardInfoBean.GoodsInfoBean goodBean : goodList) {
                    setBuyAttriString(goodBean);
                }

            }
        }

    }


    /**
     * @description 遍历生成 属性值的
     * @param goodBean
     */
    private static void setBuyAttriString(ShopCardInfoBean.GoodsInfoBean goodBean) {

        if (goodBean == null) {
            return;
        }

        List<ShopCardInfoBean.ProAttriBean> attrSet = goodBean.getProductAtrrSet();
        List<ShopCardInfoBean.MerchantGoodAttrBean> merchList = goodBean.getMerchantGoodsAttrList();
        // Items with no chosen attributes or no merchant attribute definitions keep their current
        // valueStr.
        if ((attrSet == null) || attrSet.isEmpty() || (merchList == null)) {
            return;
        }
        int mSize = merchList.size();
        int aSize = attrSet.size();
        String  str = "";
        for (int i = 0; i < aSize; i++) {
            ShopCardInfoBean.ProAttriBean   proAttri = attrSet.get(i);
            if (proAttri == null) {
                continue;
            }

            // For each chosen attribute, the merchant definition with the same id supplies the
            // value names, and each chosen value id is looked up in it; the names found are joined
            // with " +".
            for (int y = 0; y < mSize; y++) {
                ShopCardInfoBean.MerchantGoodAttrBean  item = merchList.get(y);
                if ((item == null) ||!proAttri.getId().equals(item.getId())) {
                    continue;
                }

                List<String> strList = proAttri.getValueIdList();
                for (String itemStr : strList) {

                    String valueName = getBuyAttriStr(itemStr, item.getValueList());
                    if (!StringUtil.isEmpty(valueName)) {
                        // A value id with no matching name adds nothing, not even a separator.
                        str = str + valueName;
                        str = str + " +";
                    }
                }
            }
        }
        // The whole final separator is cut, so values A and B give "A +B".
        if (!StringUtil.isEmpty(str) && str.endsWith(" +")){
            str = str.substring(0, str.length() - 2);
        }
        goodBean.setValueStr(str);
    }


    /**
     * Joins the names of all values whose id matches, so duplicate ids in the list give
     * concatenated names; an empty id gives an empty string.
     */
    private static String getBuyAttriStr(String id, List<ShopCardInfoBean.GoodValueBean> goodList) {

        if (StringUtil.isEmpty(id)) {
            return "";
        }

        String   str = "";
        for (ShopCardInfoBean.GoodValueBean goodBean : goodList) {
            if ((goodBean == null) || !id.equals(goodBean.getValueId())) {
                continue;
            }

            str = str + goodBean.getName();
        }
        return str;
    }

}
