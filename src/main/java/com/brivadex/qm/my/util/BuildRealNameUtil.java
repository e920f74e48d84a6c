/*
 * Builds a real-name verification bean from a name and an ID number, with the user id from
 * DemoCache.getUserId().
 */
package com.brivadex.qm.my.util;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.my.model.entitystr.RealNameStrBean;

public class BuildRealNameUtil {

    /**
     * 构建 实名认证 信息 bean
     */
    public static RealNameStrBean buildRealNameBean(String userName, String idNum) {
        RealNameStrBean realNameStrBean = new RealNameStrBean();

                realNameStrBean.setIdentityNo(idNum);
                realNameStrBean.setName(userName);
                realNameStrBean.setUserId(DemoCache.getUserId());

        return realNameStrBean;
    }
}
