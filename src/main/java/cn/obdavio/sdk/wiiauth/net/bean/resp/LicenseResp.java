/*
 * Adds no fields; its content is just BaseResp's code and message.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resp;

public class LicenseResp extends BaseResp {

}
