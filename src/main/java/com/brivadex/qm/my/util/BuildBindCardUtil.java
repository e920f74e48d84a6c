/*
 * Builds a real-name request bean from an ID number and a name, taking the user id from
 * DemoCache.getUserId().
 */
package com.brivadex.qm.my.util;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.my.model.entitystr.RealNameStrBean;

public class BuildBindCardUtil {

    /**
     *  构建 实名信息
     */
    public static RealNameStrBean getRealNameBean(String identityNo,String userName) {
        RealNameStrBean realNameStrBean = new RealNameStrBean();
                realNameStrBean.setUserId(DemoCache.getUserId());
                realNameStrBean.setIdentityNo(identityNo);
                realNameStrBean.setName(userName);
        return realNameStrBean;
    }
}
