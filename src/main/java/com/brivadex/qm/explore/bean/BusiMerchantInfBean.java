package com.brivadex.qm.explore.bean;

import android.content.Context;

import com.brivadex.qm.R;

import java.io.Serializable;

/**
 * The logged-in user's own merchant: id, owner, type (0: takeaway/life merchant, 1: venue
 * merchant) and status (0: normal, 1: abnormal).
 */
public class BusiMerchantInfBean implements Serializable {

    String id;
    String userId;
    String name;
    String type;
    String status;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    /**
     * A life (takeaway) merchant has type "0"; such a merchant has no venues to manage.
     */
    public boolean isLifeMerchant() {
        return "0".equals(type);
    }

    /**
     * Status "0" reads as normal; anything else as abnormal.
     */
    public String getMerchantStatus(Context context) {
        if ("0".equals(status)) {
            return context.getString(R.string.merchant_status_normal);
        }
        return context.getString(R.string.merchant_status_abnormal);
    }
}
