/*
 * Static, reassignable settings; OfflineFaceLivenessActivity passes licenseID and licenseFileName
 * to FaceSDKManager.initialize when it starts.
 */
package com.brivadex.qm.app;

public class Config {

    public static String apiKey = "YOUR_API_KEY";
    public static String secretKey = "YOUR_SECRET_KEY";

    // 授权信息
    public static String licenseID = "YOUR_LICENSE_ID";                     // 授权id
    public static String licenseFileName = "idl-license.face-android";    // 授权文件名称

}
