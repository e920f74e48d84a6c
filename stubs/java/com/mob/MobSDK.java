// Stand-in for the MobSDK core (com.mob, not served): keeps the user's answer to the privacy policy, which the
// vendor SDKs (ShareSDK) must have before they start.
package com.mob;

public class MobSDK {
    private static volatile Boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
