/*
 * Holds one coupon-code order and turns its string status codes into answers for display.
 * isEffective combines three status fields into a single usable-or-not check.
 * getOrderConsumpStatus maps the same fields to localized text through a Context. The checked
 * field is client-side selection state and is not part of the documented payload.
 */
package com.brivadex.qm.my.bean;

import android.content.Context;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.PicBean;

import java.util.List;

/***
 *
 * 我的优惠码信息
 *
 *
 */

public class CouponCodeBean {
    /**
     * "orderChannel": "string",
     * "orderBusinessType": "string",
     * "title": "string",
     * "merchantId": "string",
     * "orderNo": "string",
     * "orderStatus": "string",
     * "effective": "string",
     * "productId": "string",
     * "productType": "string",
     * "productName": "string",
     * "productUnitPrice": 0,
     * "productQuantity": 0,
     * "payment": 0,
     * "name": "string",
     * "phone": "string",
     * "orderConsumptionStatus": "string",
     * "orderLatestConsumptionDateTime": "2019-07-27T05:22:44.745Z",
     * "orderConsumptionDateTime": "2019-07-27T05:22:44.745Z",
     * "orderConsumptionCode": "string",
     * "productFirstPicList": [
     * {
     * "bucket": "string",
     * "key": "string",
     * "url": "string"
     * }
     */

    boolean checked;

    String orderChannel;
    String orderBusinessType;
    String title;
    String merchantId;
    String orderNo;
    String orderStatus;
    String effective;
    String productId;
    /**
     * Unit price and payment are doubles, while productQuantity is an int count.
     */
    double productUnitPrice;
    int productQuantity;
    double payment;
    String name;
    String phone;
    String orderConsumptionStatus;//0待使用、1已使用、2已过期、9已退款
    String orderLatestConsumptionDateTime;
    String orderConsumptionDateTime;
    String orderConsumptionCode;
    /**
     * Picture list from the payload; it stays null if the response omits it.
     */
    List<PicBean> productFirstPicList;

    String productType;//0：商家商品、
    String productName;//商家商品名称,与产品冗余类型有关

    /**
     * Requires effective "0" and orderConsumptionStatus "0", and orderStatus must be neither "3"
     * nor "9". Example: effective "0", consumption "0", orderStatus "3" gives false. Null fields
     * never match "0", so they also give false.
     */
    public boolean isEffective() {
        if ("0".equals(effective) && "0".equals(orderConsumptionStatus)&&!"3".equals(orderStatus)&&!"9".equals(orderStatus)) {
            return true;
        }
        return false;
    }

    /**
     * Refund is checked first, so orderStatus "9" wins over any consumption status. After that,
     * "0" and "1" get their own strings. Every other value, including null and "2", falls through
     * to the had_out_time text.
     */
    public String getOrderConsumpStatus(Context context) {
        if ("9".equals(orderStatus)) {
            return context.getString(R.string.had_refund);
        } else {
            if ("0".equals(orderConsumptionStatus)) {
                return context.getString(R.string.wait_pays);
            } else if ("1".equals(orderConsumptionStatus)) {
                return context.getString(R.string.had_pays);
            } else {
                return context.getString(R.string.had_out_time);
            }
        }

    }


    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public String getOrderBusinessType() {
        return orderBusinessType;
    }

    public String getTitle() {
        return title;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getEffective() {
        return effective;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductName() {
        return productName;
    }

    public double getProductUnitPrice() {
        return productUnitPrice;
    }

    public int getProductQuantity() {
        return productQuantity;
    }

    public double getPayment() {
        return payment;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getOrderConsumptionStatus() {//0待使用、1已使用、2已过期、9已退款
        return orderConsumptionStatus;
    }

    public String getOrderLatestConsumptionDateTime() {
        return orderLatestConsumptionDateTime;
    }

    public String getOrderConsumptionDateTime() {
        return orderConsumptionDateTime;
    }

    public String getOrderConsumptionCode() {
        return orderConsumptionCode;
    }

    public List<PicBean> getProductFirstPicList() {
        return productFirstPicList;
    }
}
