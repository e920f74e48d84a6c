/*
 * Adds no fields beyond BaseResp's retCode and retMessage.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resp;

public class NiaAuthApplResp extends BaseResp {

}
