/*
 * Serializable holder for app settings: several URLs, version numbers, a maximum distance, invite
 * strings and a server timestamp, each read through a getter. The fields are package-private and
 * have no setters, so they are filled by direct field writes or by reflection. No serialVersionUID
 * is declared, so Java derives one from the class shape, and adding or removing a field stops
 * older serialized instances from being read back.
 */
package com.brivadex.qm.mvp.bean;

import java.io.Serializable;

public class MyAppConfigBean implements Serializable {

    String h5Url;
    String userAgreementPolicyUrl;
    String privacyPolicyUrl;
    String tenantsUrl;
    String appDownUrl;
    String invitationPoliteUrl;
    String shareActivityUrl;
    String wgtUrl;
    String weiMerchantCategoryId;
    /**
     * An int field that is never assigned reads as 0, and a caller cannot tell that apart from a
     * real zero value.
     */
    int version;
    int wgtVersion;
    int versionType;
    int pinanExchange;
    int maxDistance;
    String generatePosterUrl;

    String pinganInvite1;

    String pinganInvite2;

    String pinganInvite3;

    /**
     * Server time of the answer, "yyyy-MM-dd HH:mm:ss".
     */
    String currentTime;

    public int getPinanExchange() {
        return pinanExchange;
    }

    public int getVersion() {
        return version;
    }

    public int getVersionType() {
        return versionType;
    }

    public int getWgtVersion() {
        return wgtVersion;
    }

    public String getAppDownUrl() {
        return appDownUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getUserAgreementPolicyUrl() {
        return userAgreementPolicyUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public String getTenantsUrl() {
        return tenantsUrl;
    }

    public String getInvitationPoliteUrl() {
        return invitationPoliteUrl;
    }

    public String getShareActivityUrl() {
        return shareActivityUrl;
    }

    public String getWgtUrl() {
        return wgtUrl;
    }

    public String getGeneratePosterUrl() {
        return generatePosterUrl;
    }

    public String getPinganInvite1() {
        return pinganInvite1;
    }

    public String getPinganInvite2() {
        return pinganInvite2;
    }

    public int getMaxDistance() {
        return maxDistance;
    }

    public String getWeiMerchantCategoryId() {
        return weiMerchantCategoryId;
    }

    public String getPinganInvite3() {
        return pinganInvite3;
    }

    public String getCurrentTime() {
        return currentTime;
    }
}
