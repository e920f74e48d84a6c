/*
 * Adds no fields, so only retCode and retMessage are carried.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resp;

public class LivenessResp extends BaseResp {

}
