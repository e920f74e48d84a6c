/*
 * Adds no fields, so it carries only BaseResp's retCode and retMessage.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resp;

public class IDInfoCheckResp extends BaseResp {

}
