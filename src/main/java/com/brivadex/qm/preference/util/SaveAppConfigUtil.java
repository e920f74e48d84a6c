/*
 * Copies a MyAppConfigBean field by field into PreferenceConfig, so version data, download and
 * policy URLs, invite settings, the distance limit and a category id can be read back later
 * without the bean. The writes are independent calls with no required order between them.
 */
package com.brivadex.qm.preference.util;

import com.brivadex.qm.mvp.bean.MyAppConfigBean;
import com.brivadex.qm.preference.PreferenceConfig;

public class SaveAppConfigUtil {
    public void saveAppConfig(MyAppConfigBean bean) {
        // A null bean writes nothing, so every previously saved value is left as it was.
        if (bean == null) {
            return;
        }

        PreferenceConfig.savePinganExchange(bean.getPinanExchange());

        PreferenceConfig.saveVersion(bean.getVersion());
        PreferenceConfig.saveVersionType(bean.getVersionType());
        PreferenceConfig.saveWgtVersion(bean.getWgtVersion());
        PreferenceConfig.saveWgtUrl(bean.getWgtUrl());

        //app下载地址
        PreferenceConfig.saveAppDownUrl(bean.getAppDownUrl());

        PreferenceConfig.saveH5Url(bean.getH5Url());
        PreferenceConfig.saveUserAgreementPolicyUrl(bean.getUserAgreementPolicyUrl());
        PreferenceConfig.savePrivacyPolicyUrl(bean.getPrivacyPolicyUrl());
        PreferenceConfig.saveTenantsUrl(bean.getTenantsUrl());
        PreferenceConfig.saveInvitationPoliteUrl(bean.getInvitationPoliteUrl());

        PreferenceConfig.saveShareActivityUrl(bean.getShareActivityUrl());
        PreferenceConfig.savePinganInvite1(bean.getPinganInvite1());
        PreferenceConfig.savePinganInvite2(bean.getPinganInvite2());
        PreferenceConfig.savePinganInvite3(bean.getPinganInvite3());

        PreferenceConfig.saveMaxDistance(bean.getMaxDistance());
        PreferenceConfig.saveWeiMerchantCategoryId(bean.getWeiMerchantCategoryId());
    }
}
