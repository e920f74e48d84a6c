package cn.obdavio.sdk.wiiauth.net.bean.resquest;

/**
 * Base of every request body.
 */
public class BaseBean {

}
