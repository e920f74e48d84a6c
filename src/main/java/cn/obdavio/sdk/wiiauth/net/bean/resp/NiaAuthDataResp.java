/*
 * Adds no fields; only BaseResp's code and message are carried.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resp;

public class NiaAuthDataResp extends BaseResp {

}
