/*
 * Builds the request beans for each identity-auth endpoint and posts them as JSON through
 * OkHttpUtils, with replies delivered to an ApiCallback. The "enc/apiauth/" endpoints go through
 * postJson, which sends the bean's JSON as is; those URLs match the prefix EncryptingInterceptor
 * encrypts. The "v3/api/" endpoints go through postGaEncrypted, which wraps the JSON in an
 * envelope: a random AES key encrypted with RSA, AES-encrypted data and an RSA signature. The same
 * AES key is handed to GaResponseCallback, which checks the reply's signature and decrypts it.
 * Both callback classes call onStart before the request, then onComplete followed by either
 * onResult or onFailure.
 */
package cn.obdavio.sdk.wiiauth.net;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.obdavio.http.okhttp.OkHttpUtils;
import cn.obdavio.http.okhttp.callback.StringCallback;
import cn.obdavio.sdk.wiiauth.WiiAuth;
import cn.obdavio.sdk.wiiauth.entities.AuthRequestContent;
import cn.obdavio.sdk.wiiauth.net.bean.AuthorizInfoBean;
import cn.obdavio.sdk.wiiauth.net.bean.IdInfoBean;
import cn.obdavio.sdk.wiiauth.net.bean.resp.BaseResp;
import cn.obdavio.sdk.wiiauth.net.bean.resp.IDAuthApplResp;
import cn.obdavio.sdk.wiiauth.net.bean.resp.IDAuthBadgeResp;
import cn.obdavio.sdk.wiiauth.net.bean.resp.IDAuthDataResp;
import cn.obdavio.sdk.wiiauth.net.bean.resp.IDInfoCheckResp;
import cn.obdavio.sdk.wiiauth.net.bean.resp.LicenseResp;
import cn.obdavio.sdk.wiiauth.net.bean.resp.LivenessResp;
import cn.obdavio.sdk.wiiauth.net.bean.resp.NiaAuthApplResp;
import cn.obdavio.sdk.wiiauth.net.bean.resp.NiaAuthDataResp;
import cn.obdavio.sdk.wiiauth.net.bean.resp.ga_auth.BaseGaAuthData;
import cn.obdavio.sdk.wiiauth.net.bean.resp.ga_auth.BaseGaAuthResp;
import cn.obdavio.sdk.wiiauth.net.bean.resp.ga_auth.GaAuthCheckCertTokenResp;
import cn.obdavio.sdk.wiiauth.net.bean.resp.ga_auth.GaAuthRequestAuthResp;
import cn.obdavio.sdk.wiiauth.net.bean.resp.ga_auth.GaLicenseResp;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.BaseBean;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.CheckBusTokenRequestBean;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.IDAuthApplBean;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.IDAuthBageDataBean;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.IDAuthDataBean;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.LicenseBean;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.LivenessBean;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.NiaIdAuthDataBean;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.UploadingIDInfoRequestBean;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.ga_auth.AuthorizInfo;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.ga_auth.BaseGaAuthBean;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.ga_auth.GaAuthCheckCertTokenBean;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.ga_auth.GaAuthDataBean;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.ga_auth.GaAuthRequestAuthBean;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.ga_auth.SdkVerifInfo;
import cn.obdavio.sdk.wiiauth.net.callback.ApiCallback;
import cn.obdavio.sdk.wiiauth.util.AesCipher;
import cn.obdavio.sdk.wiiauth.util.AuthUtils;
import cn.obdavio.sdk.wiiauth.util.BitmapUtils;
import cn.obdavio.sdk.wiiauth.util.CryptoManager;
import cn.obdavio.sdk.wiiauth.util.ImageEncoder;
import cn.obdavio.sdk.wiiauth.util.Logger;
import cn.obdavio.sdk.wiiauth.util.SdkVersionInfo;
import cn.obdavio.sdk.wiiauth.util.WaUtils;
import cn.obdavio.sdk.wiiauth.util.dkble.IdCardInfo;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class WiiAuthApiClient {


    /**
     * 身份认证申请请求接口
     */
    public static void postIdAuthAppl(Object tag, AuthRequestContent authRequestContent, final ApiCallback<IDAuthApplResp> callback) {
        // The request is assembled from three groups: auth data (mode and SDK versions),
        // authorization (cert token and its signature) and app verification info.
        IDAuthApplBean reqBean = new IDAuthApplBean();//请求实体类

        IDAuthApplBean.AuthDataBean authData = new IDAuthApplBean.AuthDataBean();
        AuthorizInfoBean authorizInfo = new AuthorizInfoBean();
        IDAuthApplBean.SdkVerifInfoBean sdkVerifInfo = new IDAuthApplBean.SdkVerifInfoBean();

        //设置认证请求验证信息组
        authData.setAuthMode(authRequestContent.getMode());
        authData.setLvdtCtrlVersion(SdkVersionInfo.getLivenessSdkVersion());
        authData.setReaderCtrlVersion(SdkVersionInfo.getReaderVersion());

        //设置授权信息
        authorizInfo.setCertToken(authRequestContent.getCertToken());//授权码
        authorizInfo.setCertTokenSignature(authRequestContent.getCertTokenSignature());//签名内容

        //设置验证APP信息组
        sdkVerifInfo.setAppId(AuthUtils.getAppPackageName(WiiAuth.getContext()));  //应用 ID
        sdkVerifInfo.setAppSignature(AuthUtils.getAppSignatureMd5(WiiAuth.getContext())); //应用签名
        // The device id is set only here; the NIA application request below leaves it out.
        sdkVerifInfo.setDeviceId(AuthUtils.getAndroidId(WiiAuth.getContext()));
        sdkVerifInfo.setPlatform("android");
        // The additional verification field carries the auth host prefix itself.
        sdkVerifInfo.setAdditionalVerif(WaUtils.getWaHOST());

        // API version and client type are fixed values; every application request sends the same
        // pair.
        reqBean.setApiVersion("3.2.0");
        reqBean.setClientType("sdk");
        reqBean.setAuthData(authData);
        reqBean.setAuthorizInfo(authorizInfo);
        reqBean.setSdkVerifInfo(sdkVerifInfo);

        // The bean is logged here and again inside postJson.
        Logger.log("idAuthAppl2:" + new Gson().toJson(reqBean));
        postJson(tag, WaUtils.getWaHOST() + "enc/apiauth/idauthappl", reqBean, IDAuthApplResp.class, callback);
    }

    /**
     * NIA 身份认证申请
     */
    public static void postNiaAuthAppl(Object tag, AuthRequestContent authRequestContent, final ApiCallback<NiaAuthApplResp> callback) {
        // Same bean as postIdAuthAppl without the device id, posted to the NIA endpoint and parsed
        // as NiaAuthApplResp.
        IDAuthApplBean reqBean = new IDAuthApplBean();//请求实体类

        IDAuthApplBean.AuthDataBean authData = new IDAuthApplBean.AuthDataBean();
        AuthorizInfoBean authorizInfo = new AuthorizInfoBean();
        IDAuthApplBean.SdkVerifInfoBean sdkVerifInfo = new IDAuthApplBean.SdkVerifInfoBean();

        //设置认证请求验证信息组
        authData.setAuthMode(authRequestContent.getMode());
        authData.setLvdtCtrlVersion(SdkVersionInfo.getLivenessSdkVersion());
        authData.setReaderCtrlVersion(SdkVersionInfo.getReaderVersion());

        //设置授权信息
        authorizInfo.setCertToken(authRequestContent.getCertToken());//授权码
        authorizInfo.setCertTokenSignature(authRequestContent.getCertTokenSignature());//签名内容

        //设置验证APP信息组
        sdkVerifInfo.setAppId(AuthUtils.getAppPackageName(WiiAuth.getContext()));  //应用 ID
        sdkVerifInfo.setAppSignature(AuthUtils.getAppSignatureMd5(WiiAuth.getContext())); //应用签名
        sdkVerifInfo.setPlatform("android");
        sdkVerifInfo.setAdditionalVerif(WaUtils.getWaHOST());

        reqBean.setApiVersion("3.2.0");
        reqBean.setClientType("sdk");
        reqBean.setAuthData(authData);
        reqBean.setAuthorizInfo(authorizInfo);
        reqBean.setSdkVerifInfo(sdkVerifInfo);

        postJson(tag, WaUtils.getWaHOST() + "enc/apiauth/niaidauthappl", reqBean, NiaAuthApplResp.class, callback);
    }


    /**
     * 获取许可接口
     */
    public static void postLicense(Object tag, String lvdtType, final ApiCallback<LicenseResp> callback) {
        // The app id comes straight from the context's package name rather than from AuthUtils.
        LicenseBean reqBean = new LicenseBean();
        reqBean.setPlatform("android");
        reqBean.setAppId(WiiAuth.getContext().getPackageName());
        reqBean.setLvdtType(lvdtType);
        postJson(tag, WaUtils.getWaHOST() + "enc/apiauth/getlicense", reqBean, LicenseResp.class, callback);
    }


    /**
     * 身份认证数据提交请求接口
     */
    public static void postIdAuthData(Object tag, IDAuthDataBean reqBean, final ApiCallback<IDAuthDataResp> callback) {

        // Mutates the caller's bean: its app verification info and collection info are
        // overwritten, and the caller supplies the rest.
        IDAuthDataBean.SdkVerifInfoBean sdkVerifInfo = new IDAuthDataBean.SdkVerifInfoBean();
        sdkVerifInfo.setAppId(AuthUtils.getAppPackageName(WiiAuth.getContext()));  //应用 ID
        sdkVerifInfo.setAppSignature(AuthUtils.getAppSignatureMd5(WiiAuth.getContext())); //应用签名
        sdkVerifInfo.setPlatform("android");
        sdkVerifInfo.setAdditionalVerif(WaUtils.getWaHOST());

        //收集当前设备信息
        reqBean.setCollectionInfo(AuthUtils.buildIdAuthCollectionInfo());

        reqBean.setSdkVerifInfo(sdkVerifInfo);
        postJson(tag, WaUtils.getWaHOST() + "enc/apiauth/idauthdata", reqBean, IDAuthDataResp.class, callback);
    }

    /**
     * 读卡接口
     */
    public static void postReadCard(Object tag, UploadingIDInfoRequestBean reqBean, final ApiCallback<IDInfoCheckResp> callback) {
        // Sends the caller's bean unchanged; the reply shares IDInfoCheckResp with the bus-token
        // query.
        postJson(tag, WaUtils.getWaHOST() + "enc/apiauth/readcard", reqBean, IDInfoCheckResp.class, callback);
    }


    /**
     * NIA 身份认证数据提交
     */
    public static void postNiaIdAuthData(Object tag, final NiaIdAuthDataBean reqBean, final ApiCallback<NiaAuthDataResp> callback) {

        // Overwrites any app verification info already on the caller's bean.
        NiaIdAuthDataBean.SdkVerifInfoEntity sdkVerifInfo = new NiaIdAuthDataBean.SdkVerifInfoEntity();
        sdkVerifInfo.setAppId(AuthUtils.getAppPackageName(WiiAuth.getContext()));  //应用 ID
        sdkVerifInfo.setAppSignature(AuthUtils.getAppSignatureMd5(WiiAuth.getContext())); //应用签名
        sdkVerifInfo.setPlatform("android");
        sdkVerifInfo.setAdditionalVerif(WaUtils.getWaHOST());
        reqBean.setSdkVerifInfo(sdkVerifInfo);

        postJson(tag, WaUtils.getWaHOST() + "enc/apiauth/niaidauthdata", reqBean, NiaAuthDataResp.class, callback);
    }


    /**
     * 业务令牌查询接口
     */
    public static void postCheckBusToken(Object tag, CheckBusTokenRequestBean reqBean, final ApiCallback<IDInfoCheckResp> callback) {
        // Sends the caller's bean unchanged to the business-token query endpoint.
        postJson(tag, WaUtils.getWaHOST() + "enc/apiauth/checkbustoken", reqBean, IDInfoCheckResp.class, callback);
    }

    /**
     * 身份徽章请求接口
     */
    public static void postIdAuthBadge(Object tag, IDAuthApplResp idAuthApplResp, IdCardInfo idCardInfo, Bitmap capBitmap, final ApiCallback<IDAuthBadgeResp> callback) {

        IDAuthBageDataBean reqBean = new IDAuthBageDataBean();
        IDAuthBageDataBean.AuthData authData = new IDAuthBageDataBean.AuthData();

        // Card fields come from the reader's IdCardInfo; a null address, department or fullName
        // throws NullPointerException at trim().
        IdInfoBean idInfo = new IdInfoBean();
        // Only address, department and name are trimmed before removeSpaces; the other fields go
        // through removeSpaces alone.
        idInfo.setAddress(AuthUtils.removeSpaces(idCardInfo.address.trim()));//地址
        idInfo.setBirthDate(AuthUtils.removeSpaces(idCardInfo.birthDate));//出生日期
        idInfo.setDepartment(AuthUtils.removeSpaces(idCardInfo.department.trim()));//签发机关
        idInfo.setFullName(AuthUtils.removeSpaces(idCardInfo.fullName.trim()));//姓名
        idInfo.setIdStartDate(AuthUtils.removeSpaces(idCardInfo.idStartDate));//证件开始日期
        idInfo.setIdEndDate(AuthUtils.removeSpaces(idCardInfo.idEndDate));//证件结束日期
        idInfo.setIdNum(AuthUtils.removeSpaces(idCardInfo.idNum));//证件号码
        idInfo.setNation(AuthUtils.removeSpaces(idCardInfo.nation));//民族
        idInfo.setSex(AuthUtils.removeSpaces(idCardInfo.sex));//性别

        authData.setIdInfo(idInfo);

        // The captured face goes in as the portrait and the card chip photo as the read image,
        // both encoded by ImageEncoder from bitmap bytes.
        authData.setPortrait(ImageEncoder.encode(BitmapUtils.toBytes(capBitmap)));
        authData.setReadImg(ImageEncoder.encode(BitmapUtils.toBytes(idCardInfo.photo)));

        // Unlike postIdAuthData, the badge request sends only app id and platform, with no
        // signature or host field.
        IDAuthDataBean.SdkVerifInfoBean sdkVerifInfo = new IDAuthDataBean.SdkVerifInfoBean();
        sdkVerifInfo.setAppId(AuthUtils.getAppPackageName(WiiAuth.getContext()));
        sdkVerifInfo.setPlatform("android");

        reqBean.setAuthData(authData);
        reqBean.setSdkVerifInfo(sdkVerifInfo);
        // Authorization comes from the earlier application reply, so postIdAuthAppl must have
        // succeeded first and idAuthApplResp must not be null.
        reqBean.setAuthorizInfo(idAuthApplResp.getAuthorizInfo());

        //收集当前设备信息
        reqBean.setCollectionInfo(AuthUtils.buildIdAuthCollectionInfo());
        postJson(tag, WaUtils.getWaHOST() + "enc/apiauth/idauthbadge", reqBean, IDAuthBadgeResp.class, callback);
    }

    /**
     * 从第一次请求认证响应类重获取idinfo
     */
    public static void postIdAuthBadgeFromInfo(Object tag, IDAuthApplResp idAuthApplResp, Bitmap capBitmap, final ApiCallback<IDAuthBadgeResp> callback) {

        // Variant of postIdAuthBadge that takes the identity fields from the application reply
        // instead of a card reader, so no read image is set.
        IDAuthBageDataBean reqBean = new IDAuthBageDataBean();
        IDAuthBageDataBean.AuthData authData = new IDAuthBageDataBean.AuthData();

        authData.setIdInfo(idAuthApplResp.getIdInfo());

        authData.setPortrait(ImageEncoder.encode(BitmapUtils.toBytes(capBitmap)));


        IDAuthDataBean.SdkVerifInfoBean sdkVerifInfo = new IDAuthDataBean.SdkVerifInfoBean();
        sdkVerifInfo.setAppId(AuthUtils.getAppPackageName(WiiAuth.getContext()));
        sdkVerifInfo.setPlatform("android");

        reqBean.setAuthData(authData);
        reqBean.setSdkVerifInfo(sdkVerifInfo);
        reqBean.setAuthorizInfo(idAuthApplResp.getAuthorizInfo());

        //收集当前设备信息
        reqBean.setCollectionInfo(AuthUtils.buildIdAuthCollectionInfo());
        postJson(tag, WaUtils.getWaHOST() + "enc/apiauth/idauthbadge", reqBean, IDAuthBadgeResp.class, callback);
    }


    /**
     * 活体算法请求接口
     */
    public static void postLiveness(Object tag, LivenessBean reqBean, final ApiCallback<LivenessResp> callback) {
        // Sends the caller's liveness bean unchanged.
        postJson(tag, WaUtils.getWaHOST() + "enc/apiauth/idactivelive", reqBean, LivenessResp.class, callback);
    }


    /**
     * 获取许可接口
     */
    public static void postGaLicense(Object tag, String lvdtType, final ApiCallback<GaLicenseResp> callback) {
        // Same bean as postLicense, but sent through the encrypted envelope to the v3 license
        // endpoint.
        LicenseBean reqBean = new LicenseBean();
        reqBean.setPlatform("android");
        reqBean.setAppId(WiiAuth.getContext().getPackageName());
        reqBean.setLvdtType(lvdtType);

        postGaEncrypted(tag, WaUtils.getWaHOST() + "v3/api/getlicense", reqBean, GaLicenseResp.class, callback);
    }


    /**
     * 授权码令牌查询接口
     */
    public static void postGaCheckCertToken(Object tag, String certToken, final ApiCallback<GaAuthCheckCertTokenResp> callback) {
        // Sends only app id, app signature and the cert token to look up the authorization behind
        // that token.
        GaAuthCheckCertTokenBean reqBean = new GaAuthCheckCertTokenBean();


        SdkVerifInfo sdkVerifInfo = new SdkVerifInfo();
        sdkVerifInfo.setAppId(AuthUtils.getAppPackageName(WiiAuth.getContext()));  //应用 ID
        sdkVerifInfo.setAppSignature(AuthUtils.getAppSignatureMd5(WiiAuth.getContext())); //应用签名

        AuthorizInfo authorizInfo = new AuthorizInfo(certToken);


        reqBean.setSdkVerifInfo(sdkVerifInfo);
        reqBean.setAuthorizInfo(authorizInfo);

        postGaEncrypted(tag, WaUtils.getWaHOST() + "v3/api/getauthinfo", reqBean, GaAuthCheckCertTokenResp.class, callback);
    }

    /**
     * 认证请求接口
     */
    public static void postGaRequestAuth(Object tag, GaAuthDataBean authDataBean, String certToken, final ApiCallback<GaAuthRequestAuthResp> callback) {
        // Like the cert-token check, but also sends the auth data and collection info built by
        // buildCollectionInfo rather than buildIdAuthCollectionInfo.
        SdkVerifInfo sdkVerifInfo = new SdkVerifInfo();
        sdkVerifInfo.setAppId(AuthUtils.getAppPackageName(WiiAuth.getContext()));  //应用 ID
        sdkVerifInfo.setAppSignature(AuthUtils.getAppSignatureMd5(WiiAuth.getContext())); //应用签名

        GaAuthRequestAuthBean reqBean = new GaAuthRequestAuthBean();
        reqBean.setAuthData(authDataBean);
        reqBean.setAuthorizInfo(new AuthorizInfo(certToken));
        reqBean.setSdkVerifInfo(sdkVerifInfo);

        //收集当前设备信息
        reqBean.setCollectionInfo(AuthUtils.buildCollectionInfo());

        postGaEncrypted(tag, WaUtils.getWaHOST() + "v3/api/sdkauth", reqBean, GaAuthRequestAuthResp.class, callback);
    }


    /**
     * Serializes the bean once for the log and once for the body; both produce the same JSON.
     */
    public static <T extends BaseResp> void postJson(Object tag, String url, BaseBean baseBean, Class<T> responseType, final ApiCallback<T> callback) {

        Logger.json(new Gson().toJson(baseBean));

        postJsonString(tag, url, new Gson().toJson(baseBean), responseType, callback);
    }

    /**
     * Each call uses 20000 ms for connect, read and write timeouts; the tag lets OkHttpUtils group
     * requests under it.
     */
    public static <T extends BaseResp> void postJsonString(Object tag, String url, String jsonStr, Class<T> responseType, final ApiCallback<T> callback) {

        OkHttpUtils
                .postString()
                .url(url)
                .tag(tag)
                .content(jsonStr)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .connTimeOut(20000)
                .readTimeOut(20000)
                .writeTimeOut(20000)
                .execute(new BaseResponseCallback<>(callback, responseType));
    }

    /**
     * Turns OkHttpUtils string callbacks into ApiCallback calls, parsing the body into the
     * requested response type.
     */
    private static class BaseResponseCallback<T extends BaseResp> extends StringCallback {

        private ApiCallback<T> callback;
        private Class<T> responseType;


        BaseResponseCallback(ApiCallback<T> callback, Class<T> responseType) {
            this.callback = callback;
            this.responseType = responseType;
        }


        @Override
        public void onError(Call call, Exception e, int id) {
            // onComplete runs before onFailure, the same order as on the success path.
            callback.onComplete(id);
            callback.onFailure(call, e);
        }

        @Override
        public void onResponse(String response, int id) {
            handleResponse(response, id);
        }

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            callback.onStart(request, id);
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
        }

        /**
         * A body that Gson cannot parse, such as an HTML error page, yields a null model and code
         * -1; an empty body makes Gson return null, which also gives -1. The raw string is always
         * passed on.
         */
        public void handleResponse(String response, int id) {

            T respModel = null;

            try {
                final Gson gson = new Gson();
                respModel = gson.fromJson(response, responseType);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                respModel = null;
            }

            int code;
            if (respModel != null) {
                code = respModel.getRetCode();
            } else {
                code = -1;
            }

            callback.onComplete(id);
            callback.onResult(respModel, response, code);
        }
    }


    public static <T extends BaseGaAuthData> void postGaEncrypted(Object tag, String url, BaseBean baseBean, Class<T> responseType, final ApiCallback<T> callback) {
        // The builder collects the signing string; it starts empty, so the check below does
        // nothing on this path.
        StringBuilder builder = new StringBuilder();

        if (builder.length() > 0) {
            builder.delete(0, builder.length());
        }
        String json = (new Gson()).toJson(baseBean);

        Logger.json(new Gson().toJson(baseBean));
        // A fresh key is made for every request and travels with the callback, since only this key
        // can decrypt the reply's data.
        String aesKey = AuthUtils.randomString(16);
        BaseGaAuthBean RequestBean = new BaseGaAuthBean();//请求参数


        try {// 加密并签名
            RequestBean.setClientId("YOUR_CLIENT_ID");
            // The 32-character request id and the millisecond timestamp make each signed envelope
            // different even for identical payloads.
            RequestBean.setRequestId(AuthUtils.randomString(32));
            RequestBean.setTimestamp(System.currentTimeMillis());
            // The AES key is RSA-encrypted by CryptoManager and Base64-encoded without line breaks
            // so it fits in a JSON string.
            RequestBean.setAesKey(android.util.Base64.encodeToString(CryptoManager.getInstance().gaRsaEncryptRandom(aesKey.getBytes()), android.util.Base64.NO_WRAP));
            // The data field holds the inner bean's JSON, encrypted with the AES key.
            RequestBean.setData(AesCipher.encrypt(aesKey, json));


            // 对关键字段进行签名,生成签名
            builder.append("aesKey");
            builder.append("=");
            builder.append(RequestBean.getAesKey());
            builder.append("&");
            builder.append("clientId");
            builder.append("=");
            builder.append(RequestBean.getClientId());
            builder.append("&");
            builder.append("data");
            builder.append("=");
            builder.append(RequestBean.getData());
            builder.append("&");
            builder.append("requestId");
            builder.append("=");
            builder.append(RequestBean.getRequestId());
            builder.append("&");
            builder.append("timestamp");
            builder.append("=");
            builder.append(RequestBean.getTimestamp());
            builder.append("&");
            // Removes the trailing "&" left by the last field. For example,
            // "…&timestamp=1700000000000&" becomes "…&timestamp=1700000000000".
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }


            // The signature covers the string's default-charset bytes and is Base64-encoded
            // without line breaks.
            RequestBean.setSign(android.util.Base64.encodeToString(CryptoManager.getInstance().gaRsaSignData(builder.toString().getBytes()), android.util.Base64.NO_WRAP));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the envelope is sent; the plain JSON never leaves the client.
        postGaEncryptedString(tag, url, new Gson().toJson(RequestBean), aesKey, responseType, callback);
    }


    /**
     * Same transport settings as postJsonString, with the key carried by the callback.
     */
    public static <T extends BaseGaAuthData> void postGaEncryptedString(Object tag, String url, String jsonStr, String aesKey, Class<T> responseType, final ApiCallback<T> callback) {

        OkHttpUtils
                .postString()
                .url(url)
                .tag(tag)
                .content(jsonStr)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .connTimeOut(20000L)
                .readTimeOut(20000L)
                .writeTimeOut(20000L)
                .execute(new GaResponseCallback<>(aesKey, responseType, callback));
    }


    /**
     * Handles encrypted-envelope replies; T is unbounded here, though postGaEncrypted only ever
     * passes BaseGaAuthData subtypes.
     */
    private static class GaResponseCallback<T> extends StringCallback {
        private ApiCallback<T> callback;
        private String aesKey;
        private Class<T> responseType;


        GaResponseCallback(String aesKey, Class<T> responseType, ApiCallback<T> callback) {
            this.callback = callback;
            this.aesKey = aesKey;
            this.responseType = responseType;
        }


        @Override
        public void onError(Call call, Exception e, int id) {
            callback.onComplete(id);
            callback.onFailure(call, e);
        }

        @Override
        public void onResponse(String response, int id) {
            handleResponse(response, id);
        }

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            callback.onStart(request, id);
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
        }

        /**
         * Only an envelope with code 0 is checked and decrypted. A bad signature or a failed
         * decryption rewrites the code to 10003, and a nonzero code passes through with null data.
         * For example, code 0 with a forged sign reports 10003 and null data.
         */
        public void handleResponse(String response, int id) {
            BaseGaAuthResp baseGaAuthResp = null;
            String GaDecodeData = null;
            Logger.debug("GaAuth", " GAresponse:" + response);


            StringBuilder builder = new StringBuilder();
            try {
                final Gson gson = new Gson();
                baseGaAuthResp = gson.fromJson(response, BaseGaAuthResp.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                baseGaAuthResp = null;
            }


            // Replies with a nonzero code are neither checked nor decrypted; their data stays
            // null.
            if (baseGaAuthResp != null && baseGaAuthResp.getCode() == 0) {
                //验签
                builder.append("code");
                builder.append("=");
                builder.append(baseGaAuthResp.getCode());
                builder.append("&");
                builder.append("data");
                builder.append("=");
                builder.append(baseGaAuthResp.getData());
                builder.append("&");
                builder.append("msg");
                builder.append("=");
                builder.append(baseGaAuthResp.getMsg());
                builder.append("&");
                builder.append("requestId");
                builder.append("=");
                builder.append(baseGaAuthResp.getRequestId());
                builder.append("&");
                builder.append("timestamp");
                builder.append("=");
                builder.append(baseGaAuthResp.getTimestamp());
                builder.append("&");
                // Same layout as the request signature, with keys in alphabetical order and the
                // trailing "&" removed. Example: "code=0&data=…&msg=…&requestId=…&timestamp=…".
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }

                // gaRsaVerifyData signals a valid signature by returning 1; any other value counts
                // as failure.
                boolean res = CryptoManager.getInstance().gaRsaVerifyData(builder.toString().getBytes(), android.util.Base64.decode(baseGaAuthResp.getSign(), android.util.Base64.NO_WRAP)) == 1;
                if (res) {

                    try {
                        // Decrypts with the same key generated for the request this callback
                        // belongs to.
                        GaDecodeData = AesCipher.decrypt(aesKey, baseGaAuthResp.getData());

                        Logger.debug("GaAuth", " GaDecodeData:" + GaDecodeData);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.debug("GaAuth", "解析data失败");
                        // 数据解析失败
                        baseGaAuthResp.setCode(10003);
                    }
                } else {
                    Logger.debug("GaAuth", " 验签不通过，返回值无效");
                    baseGaAuthResp.setCode(10003);
                }
            }

            T baseGaAuthData = null;

            // Data is parsed into the response type only when decryption produced text; otherwise
            // the result stays null.
            if (!TextUtils.isEmpty(GaDecodeData)) {
                baseGaAuthData = new Gson().fromJson(GaDecodeData, responseType);
            }

            callback.onComplete(id);
            // An envelope that could not be parsed at all is reported as 10003, the same code as a
            // signature failure.
            callback.onResult(baseGaAuthData, response, baseGaAuthResp != null ? baseGaAuthResp.getCode() : 10003);

            if (builder.length() > 0) {
                builder.delete(0, builder.length());
            }

        }
    }
}
