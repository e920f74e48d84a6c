package cn.obdavio.sdk.wiiauth.net.bean.resp.ga_auth;

/**
 * Base of the decrypted data of a /v3/api answer.
 */
public class BaseGaAuthData {

}
