/*
 * Request body with no fields of its own; it only extends BaseBean.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resquest;

public class CheckBusTokenRequestBean extends BaseBean {

}
