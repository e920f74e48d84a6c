/*
 * Describes one group-buy offer from a merchant: goods identity, pictures, price, minimum
 * purchase, stock, validity window, sales, and a detail object with content sections. The class is
 * Serializable and read-only except for the out-of-date flag and reason, which callers set after
 * loading. Unlike ShopGoodBean, it keeps sort, quantity and monthlySales as strings.
 */
package com.brivadex.qm.booking.bean;

import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ShopGroupBuyBean implements Serializable {

    String id;

    String createdTime;

    String merchantGoodsSnapshotId;
    String merchantId;

    String productType;

    String sn;

    String name;

    List<PicBean> picList;

    BigDecimal price; // 售价

    String unit;

    int minBuy; // 起购数


    String sort;

    String status;

    String showFlag;

    String quantity;

    String groupBuyEffectiveDateTime; // 拼团有效时限

    String groupBuyInvalidDateTime; // 拼团失效时间


    String monthlySales;

    /**
     * Content sections for the offer's detail page; nothing here creates the object, so it may be
     * null.
     */
    ShopGroupBuyDetailBean detailDto;

    boolean isOutDate;

    String outDateReason;

    public String getId() {
        return id;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getMerchantGoodsSnapshotId() {
        return merchantGoodsSnapshotId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getProductType() {
        return productType;
    }

    public String getSn() {
        return sn;
    }

    public String getName() {
        return name;
    }

    public List<PicBean> getPicList() {
        return picList;
    }

    /**
     * Lazily stores zero when the price is missing, so callers can do BigDecimal arithmetic
     * without a null check, and later calls reuse that zero.
     */
    public BigDecimal getPrice() {
        if(price == null){
            price = new BigDecimal(0);
        }
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public int getMinBuy() {
        return minBuy;
    }

    public String getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public String getShowFlag() {
        return showFlag;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getGroupBuyEffectiveDateTime() {
        return groupBuyEffectiveDateTime;
    }

    public String getGroupBuyInvalidDateTime() {
        return groupBuyInvalidDateTime;
    }

    /**
     * Turns a sales string that StringUtil.isEmpty treats as empty into "0" and keeps it, so later
     * reads skip the check.
     */
    public String getMonthlySales() {
        if (StringUtil.isEmpty(monthlySales)) {
            monthlySales = "0";
        }
        return monthlySales;
    }

    public ShopGroupBuyDetailBean getDetailDto() {
        return detailDto;
    }

    public boolean isOutDate() {
        return isOutDate;
    }

    /**
     * Set by callers; until then isOutDate is false.
     */
    public void setOutDate(boolean outDate) {
        isOutDate = outDate;
    }

    public String getOutDateReason() {
        return outDateReason;
    }

    public void setOutDateReason(String outDateReason) {
        this.outDateReason = outDateReason;
    }
}
