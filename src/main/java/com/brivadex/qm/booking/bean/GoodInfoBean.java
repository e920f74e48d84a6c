package com.brivadex.qm.booking.bean;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * Goods record. The server fills most fields. selectCount and goodAttriValues are client-side
 * selection state set through their setters.
 */
public class GoodInfoBean {


    /**
     * id : string商品id
     * merchantGoodsSnapshotId : string 商家商品快照表id
     * productType : string 产品类型 0:普通商品 1:场馆预约  2.套餐商品
     * sn : string 编号
     * barCode : string 条形码
     * name : string 名称
     * picList : [
     * {
     * bucket : string,
     * key : string,
     * url : string,
     * urlOfThumb200 : string,
     * urlOfThumb50 : string,
     * urlOfThumb80 : string
     * }
     * ] 图片列表
     * price : float 售价
     * detail : string 商品描述
     * unit : string 单位 作废
     * minBuy : integer 最小起订量 作废
     * sort : integer 排序
     * status : string 状态 作废
     * showFlag : string 是否标识为招牌 0:是  1：否 作废
     * quantity : integer 作废
     * packagingFee: integer 打包费  外卖商品有
     * monthlySales:月销量
     * categoryId : string 类目的id  作废
     * categoryName: string 类目名称
     * merchantGoodsCategoryIdList : {} 自定义类目的id 对应分组id
     * merchantGoodsAttrList: [] 属性/值列表
     * valueList : [
     * {
     * valueId : string,
     * name : string,
     * price : float,
     * quantity : integer,
     * requiredFlag : string
     * }
     * ]
     */

    String id;
    String merchantGoodsSnapshotId;
    String productType;
    String sn;
    String barCode;
    String name;
    List<ShopGoodPicBean> picList;
    BigDecimal price;
    String detail;
    String unit;
    int minBuy;
    int sort;
    String status;
    String showFlag;
    int quantity;
    /**
     * monthlySales, score and packagingFee are held as strings, not numbers, so they must be
     * parsed before any arithmetic.
     */
    String monthlySales;
    String categoryId;
    String score;
    String categoryName;
    String packagingFee;
    List<String> merchantGoodsCategoryIdList;
    List<ShopGoodAttributeBean> merchantGoodsAttrList;

    /**
     * 选中的商品属性值和数量
     */
    private long selectCount;
    /**
     * One entry per chosen attribute combination, each carrying its own count and price.
     */
    List<MyShopGoodAttriBean> goodAttriValues;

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

    public List<ShopGoodPicBean> getPicList() {
        return picList;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getDetail() {
        return detail;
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

    public String getMonthlySales() {
        return monthlySales;
    }

    /**
     * Returns "4.8" whenever StringUtil.isEmpty reports the score as empty. The field itself is
     * left unchanged, so a later real score still shows.
     */
    public String getScore() {
        if (StringUtil.isEmpty(score))
            return "4.8";
        return score;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<String> getMerchantGoodsCategoryIdList() {
        return merchantGoodsCategoryIdList;
    }

    public List<ShopGoodAttributeBean> getMerchantGoodsAttrList() {
        return merchantGoodsAttrList;
    }

    public long getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(long selectCount) {
        this.selectCount = selectCount;
    }

    public List<MyShopGoodAttriBean> getGoodAttriValues() {
        return goodAttriValues;
    }

    public void setGoodAttriValues(List<MyShopGoodAttriBean> goodAttriValues) {
        this.goodAttriValues = goodAttriValues;
    }

    /**
     * Declares only bucket, key and url. The thumbnail sizes listed above are not kept on this
     * object.
     */
    public class ShopGoodPicBean extends SimpleBannerInfo {
        /**
         * bucket : string,
         * key : string,
         * url : string,
         * urlOfThumb200 : string,
         * urlOfThumb50 : string,
         * urlOfThumb80 : string
         */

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

        /**
         * Always returns null, so the image address is reachable only through getUrl.
         */
        @Override
        public Object getXBannerUrl() {
            return null;
        }
    }


    /**
     * An attribute group. requiredFlag "0" means the choice is required, and multipleFlag "0"
     * means several values may be picked.
     */
    public class ShopGoodAttributeBean {
        /**
         * id : string
         * name : string
         * list : []
         */
        String id;
        String name;
        int sort;
        String requiredFlag;//必须标识 0:必选 1:可选
        String multipleFlag;//多选标识 0:是 1:否'
        /**
         * Delivered with the group, but this class does not check it against how many values are
         * selected.
         */
        int requiredNum;
        List<ShopGoodAttributeValueBean> valueList;

        /**
         * True only when multipleFlag is exactly "0". Null or any other value means single choice.
         */
        public boolean isMoreSelect() {
            if ("0".equals(multipleFlag)) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * True only when requiredFlag is exactly "0". Null or any other value means optional.
         */
        public boolean isMush() {
            if ("0".equals(requiredFlag)) {
                return true;
            } else {
                return false;
            }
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
    }


    /**
     * One value within an attribute group. Every field except select comes from the server.
     */
    public class ShopGoodAttributeValueBean {
        /**
         * valueId : string,
         * name : string,
         * price : float,
         * quantity : integer,
         * requiredFlag : string
         */

        String valueId;
        String name;
        BigDecimal price;
        int quantity;
        String requiredFlag;
        /**
         * Client-side selection state, false until setSelect is called.
         */
        boolean select;

        /**
         * This is the value's own requiredFlag, separate from the group's. Only "0" gives true.
         */
        public boolean isMush() {
            if ("0".equals(requiredFlag)) {
                return true;
            } else {
                return false;
            }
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
}
