/*
 * Serializable goods SKU holding its price, stock, status and property list. isOutOfStock reads
 * status and stock together, and goodPropertyInfo builds one display label from the properties,
 * falling back to the SKU name.
 */
package com.brivadex.qm.shopmall.bean

import com.netease.nim.uikit.common.util.string.StringUtil
import java.io.Serializable

class GoodSkuBean : Serializable {
    var logoUrl: String? = null
    var id: String? = null
    var checked = false//是否被选中
    var name: String? = null
    var merchantId: String? = null
    var propertyList: ArrayList<GoodPropertyBean>? = null
    var pingAnMallGoodsSpuId: String? = null
    var status: String? = null//-1=未登录 0=正常 1=无库存 2=无报警 3=下架
    var originalPrice = 0.0
    var showPrice = 0.0
    var maxUsePingAnBeanNumber = 0
    var maxDeductionAmount = 0.0//了金额（当前等值于商品价格、会员价）
    var maxDiscountAmount = 0.0//商家抵扣金额
    var stock = 0
    var buyStartQuantity = 1//起售数量1

    /**
     * True unless status is exactly "0" and stock is positive, so status "0" with stock 0 is also
     * out of stock.
     */
    fun isOutOfStock(): Boolean {
        return "0" != status || stock <= 0
    }

    val goodPropertyInfo: String
        get() {
            // Values are joined in list order with "-"; for properties [valueList ["Red","L"]] and
            // [value "Cotton"] the result is "Red-L-Cotton".
            val propertyCount = if (propertyList == null) 0 else propertyList!!.size
            var property = ""
            for (i in 0 until propertyCount) {
                val bean = propertyList!![i]
                if (bean != null) {
                    // A non-null valueList takes precedence, and the single value of that property
                    // is then ignored.
                    if (bean.valueList != null) {
                        for (value in bean.valueList!!) {
                            if (!StringUtil.isEmpty(property)) {
                                property += "-"
                            }
                            property += value
                        }
                    } else if (!StringUtil.isEmpty(bean.value)) {
                        if (!StringUtil.isEmpty(property)) {
                            property += "-"
                        }
                        property += bean.value
                    }
                }
            }
            // When no property adds text, the SKU name is used; if that is empty too, the result
            // is "".
            if (StringUtil.isEmpty(property) && !StringUtil.isEmpty(name)) {
                property = name!!
            }
            return property
        }

}
