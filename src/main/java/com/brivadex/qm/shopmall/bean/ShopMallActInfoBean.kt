/*
 * Response wrapper that extends ResultBean with a lateinit list of activity records.
 */
package com.brivadex.qm.shopmall.bean

import com.brivadex.qm.base.ResultBean

class ShopMallActInfoBean : ResultBean(){
    lateinit var data:List<ShopMallActDataBean>
}
