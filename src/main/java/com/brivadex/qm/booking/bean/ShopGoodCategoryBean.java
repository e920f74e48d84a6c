/*
 * Models a shop's goods grouped by category, along with each good's attributes and their
 * selectable values. A category carries an icon and its goods. Each good carries pricing, stock,
 * sale window and status flags, attribute groups, and cart and selection fields that callers set
 * after loading. isDisplay, getUnDisplayReason and isHadProduceCount read the same status,
 * showFlag, quantity and isOutDate fields to decide whether a good can be shown and how many can
 * be taken. Attribute groups keep a lazily created list of chosen values that callers fill.
 */
package com.brivadex.qm.booking.bean;

import android.content.Context;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShopGoodCategoryBean {
    String id;
    String name;
    int sort;
    ShopGoodCategoryIconBean icon;
    List<ShopGoodBean> goodsList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public ShopGoodCategoryIconBean getIcon() {
        return icon;
    }

    public List<ShopGoodBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing ShopGoodCategoryBean.
     */
    public class ShopGoodCategoryIconBean {
        String bucket;
        String key;
        String url;

        public String getBucket() {
            return bucket;
        }

        public String getKey() {
            return key;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Static nested, so goods can be created and passed around without a category; its setters
     * cover only cart, selection, category and sale-window state.
     */
    public static class ShopGoodBean {
        String id;
        String name; // 商品名称
        String merchantGoodsSnapshotId; //商家商品快照ID
        String productType; //商品类型
        String sn; //商品编号
        String barCode; //商品条码

        String categoryId; // 归属哪个类别

        String categoryName;//商品分类名称

        List<MyShopGoodAttriBean> goodAttriValues;

        /**
         * Running selection total set through setTotalSelect; it starts at 0 and nothing else in
         * this class changes it.
         */
        private int totalSelect;

        private long selectCount;

        List<PicBean> picList; //图片

        BigDecimal price; //商品价格

        double originalPrice; //原价

        double discount;    //折扣

        double pingAnDkPrice;    //平安抵扣

        String detail; //商品详情

        String richTextDetail;//富文本商品详情

        String unit; //单位

        int minBuy; //最少购买数

        String startDate;

        String endDate;

        String startTime;

        String endTime;

        /**
         * Set through setOutDate and read by both isDisplay and getUnDisplayReason; until set it
         * is false, so the good counts as inside its sale window.
         */
        boolean isOutDate;

        String outDateReason;

        int sort; //排序值

        String status; //状态

        String showFlag;//是否临时禁用

        int quantity; //库存, 负数为库存无限

        String packagingFee; // 打包费

        int monthlySales;    //月销售量

        String score;    //商品评分

        List<ShopGoodAttributeBean> merchantGoodsAttrList; //商家商品属性信息

        List<String> merchantGoodsCategoryIdList; //商家商品分类ID列表

        String myShopCartId; //购物车中的商品条目ID

        int myProCount;    //从购物车中获得的商品选中数量

        String carId; //商品在购物车中的 条目Id

        String cateId; //所属类别ID

        String cateTitleName; //类别名称

        /**
         * Shown only when status is not "1", showFlag is not "1", quantity is not exactly 0 and
         * isOutDate is false. A negative quantity passes, so unlimited stock still displays. Null
         * flags also pass, because equals is called on the literal. For example, status "0",
         * showFlag null, quantity -1 and in date gives true.
         */
        public boolean isDisplay() {
            return !"1".equals(status) && !"1".equals(showFlag) && getQuantity() != 0 && !isOutDate;
        }

        /**
         * Checks the hiding causes in a fixed order and returns the first match: zero stock, then
         * status "1", then out of the sale window. A good that is both sold out and taken down
         * gets the stock message. The out-of-date text is the good's name followed by the resource
         * string, trimmed. A showFlag of "1", or a good with none of these causes, yields an empty
         * string.
         */
        public String getUnDisplayReason(Context context) {
            if (getQuantity() == 0) {
                return context.getString(R.string.had_no_quarity_choose_other);
            }
            if ("1".equals(status)) {
                return context.getString(R.string.this_good_had_down);
            }
            if (isOutDate) {
                return (getName() + context.getString(R.string.not_in_sale_time)).trim();
            }
            if ("1".equals(showFlag)) {
                return "";
            }
            return "";
        }

        /**
         * Returns true when count is below stock, and always when stock is negative. With quantity
         * 5, count 4 gives true and count 5 gives false; with quantity 0, any count from 0 up
         * gives false.
         */
        public boolean isHadProduceCount(int count) {
            if (quantity < 0) {
                return true;
            }
            return count < quantity;
        }

        public String getId() {
            return id;
        }

        public String getMerchantGoodsSnapshotId() {
            return merchantGoodsSnapshotId;
        }

        public String getProductType() {
            return productType;
        }

        public String getSn() {
            return sn;
        }

        public String getBarCode() {
            return barCode;
        }

        public String getName() {
            return name;
        }

        public List<PicBean> getPicList() {
            return picList;
        }

        /**
         * Lazily stores zero in place of a null price, so the price is never null and repeated
         * calls return the same object.
         */
        public BigDecimal getPrice() {
            if (price == null) {
                price = new BigDecimal(0);
            }
            return price;
        }

        public String getDetail() {
            return detail;
        }

        public String getRichTextDetail() {
            return richTextDetail;
        }

        public String getUnit() {
            return unit;
        }

        public int getMinBuy() {
            return minBuy;
        }

        public int getSort() {
            return sort;
        }

        public String getStatus() {
            return status;
        }

        public String getShowFlag() {
            return showFlag;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getPackagingFee() {
            return packagingFee;
        }

        public int getMonthlySales() {
            return monthlySales;
        }

        /**
         * A score that StringUtil.isEmpty treats as empty reads as "0"; unlike getPrice, the field
         * itself is left unchanged.
         */
        public String getScore() {
            if (StringUtil.isEmpty(score)) {
                return "0";
            }
            return score;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public List<ShopGoodAttributeBean> getMerchantGoodsAttrList() {
            return merchantGoodsAttrList;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public double getDiscount() {
            return discount;
        }

        public List<String> getMerchantGoodsCategoryIdList() {
            return merchantGoodsCategoryIdList;
        }

        /**
         * Selection count held as a long; it starts at 0 and only setSelectCount changes it.
         */
        public long getSelectCount() {
            return selectCount;
        }

        public void setSelectCount(long selectCount) {
            this.selectCount = selectCount;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getMyShopCartId() {
            return myShopCartId;
        }

        public void setMyShopCartId(String myShopCartId) {
            this.myShopCartId = myShopCartId;
        }

        public int getMyProCount() {
            return myProCount;
        }

        /**
         * Stores the count taken from the cart; it is separate from selectCount and totalSelect,
         * which have their own setters.
         */
        public void setMyProCount(int myProCount) {
            this.myProCount = myProCount;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public List<MyShopGoodAttriBean> getGoodAttriValues() {
            return goodAttriValues;
        }

        public void setGoodAttriValues(List<MyShopGoodAttriBean> goodAttriValues) {
            this.goodAttriValues = goodAttriValues;
        }

        public int getTotalSelect() {
            return totalSelect;
        }

        public void setTotalSelect(int totalSelect) {
            this.totalSelect = totalSelect;
        }


        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public boolean isOutDate() {
            return isOutDate;
        }

        public void setOutDate(boolean outDate) {
            isOutDate = outDate;
        }

        public String getOutDateReason() {
            return outDateReason;
        }

        public void setOutDateReason(String outDateReason) {
            this.outDateReason = outDateReason;
        }

        public double getPingAnDkPrice() {
            return pingAnDkPrice;
        }

        public void setPingAnDkPrice(double pingAnDkPrice) {
            this.pingAnDkPrice = pingAnDkPrice;
        }

        public String getCateTitleName() {
            return cateTitleName;
        }

        public void setCateTitleName(String cateTitleName) {
            this.cateTitleName = cateTitleName;
        }

        public String getCateId() {
            return cateId;
        }

        public void setCateId(String cateId) {
            this.cateId = cateId;
        }
    }


    /**
     * One selectable value of an attribute group; its select flag is the only mutable field,
     * toggled by setSelect.
     */
    public class ShopGoodAttributeValueBean {
        /**
         * {
         * "valueId": "string", //属性值ID
         * "name": "string", //属性值名称
         * "price": "string", //属性值价格
         * "quantity": 0, //属性值数量
         * "requiredFlag": "string" //属性值必选/可选
         * }
         */

        String valueId;

        String name;

        BigDecimal price;

        int quantity;

        String requiredFlag;

        boolean select;

        /**
         * True only when requiredFlag is "0"; null and "1" both count as optional.
         */
        public boolean isMush(){
           if("0".equals(requiredFlag))
           {
               return true;
           }
           return false;
        }

        public String getValueId() {
            return valueId;
        }

        public String getName() {
            return name;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getRequiredFlag() {
            return requiredFlag;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * Attribute group of a good, holding its available values, the selection rules from
     * multipleFlag, requiredFlag and requiredNum, and a list of chosen values.
     */
    public static class ShopGoodAttributeBean {
        /**
         * id: "string", //属性类型ID
         * 'name": 'string", //属性名称
         * multipleFlag: "string", //多选标识
         * sort": 0, //排序字段
         * "requiredFlag": "string", //'必选标识'，0必选，1可选
         * "requiredNum": 0,
         * "valueList": [ //属性值列表
         * {...}
         */

        String id;

        String name;

        String multipleFlag;

        String requiredFlag;

        List<ShopGoodAttributeValueBean> valueList;

        int sort;

        int requiredNum;

        List<ShopGoodAttributeValueBean> selectedValueList;

        /**
         * Multi-select only when multipleFlag is "0"; any other value, including null, means a
         * single choice.
         */
        public boolean isMoreSelect() {
            if ("0".equals(multipleFlag)) {
                return true;
            }
            return false;
        }

        /**
         * Follows the 0-is-required rule from the comment above: "0" gives true, and everything
         * else, null included, gives false.
         */
        public boolean isMush() {
            if ("0".equals(requiredFlag)) {
                return true;
            }
            return false;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ShopGoodAttributeValueBean> getValueList() {
            return valueList;
        }

        public String getMultipleFlag() {
            return multipleFlag;
        }

        public int getSort() {
            return sort;
        }

        public String getRequiredFlag() {
            return requiredFlag;
        }

        public int getRequiredNum() {
            return requiredNum;
        }

        /**
         * On the first call with nothing set, creates and stores an empty ArrayList, so callers
         * can add chosen values to the returned list and see them on later calls.
         */
        public List<ShopGoodAttributeValueBean> getSelectedValueList() {
            if (selectedValueList == null) {
                selectedValueList = new ArrayList<>();
            }
            return selectedValueList;
        }

        /**
         * Replaces the chosen list; passing null makes the next getSelectedValueList call start a
         * fresh empty list.
         */
        public void setSelectedValueList(List<ShopGoodAttributeValueBean> selectedValueList) {
            this.selectedValueList = selectedValueList;
        }
    }


}
