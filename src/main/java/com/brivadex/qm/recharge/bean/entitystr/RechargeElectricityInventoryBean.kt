/*
 * Response whose data maps string keys to boolean flags, default null.
 */
package com.brivadex.qm.recharge.bean.entitystr

import com.brivadex.qm.base.ResultBean

import java.util.HashMap

class RechargeElectricityInventoryBean : ResultBean() {
   var data : HashMap<String,Boolean> ?=null
}
