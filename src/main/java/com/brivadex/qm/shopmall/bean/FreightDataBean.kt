/*
 * Result bean that carries a freight amount as a double, defaulting to 0.0.
 */
package com.brivadex.qm.shopmall.bean

import com.brivadex.qm.base.ResultBean

class FreightDataBean : ResultBean() {
    var data = 0.0
}
