/*
 * Result wrapper exposing a SceneSchedueBean payload through getData, which returns null while the
 * field is unset.
 */
package com.brivadex.qm.booking.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.SceneSchedueBean;

public class SceneSchedueStrBean extends ResultBean {

    public SceneSchedueBean getData() {
        return data;
    }

    SceneSchedueBean data;

}
