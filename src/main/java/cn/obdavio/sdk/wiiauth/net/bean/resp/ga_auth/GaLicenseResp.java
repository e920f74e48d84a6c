/*
 * Adds no fields; it only marks the license answer as BaseGaAuthData.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resp.ga_auth;

public class GaLicenseResp extends BaseGaAuthData {

}
