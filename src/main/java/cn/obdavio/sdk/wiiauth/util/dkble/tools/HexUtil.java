package cn.obdavio.sdk.wiiauth.util.dkble.tools;

/**
 * The same as dkble.util.HexUtil, under the package name these callers use.
 */
public class HexUtil extends cn.obdavio.sdk.wiiauth.util.dkble.util.HexUtil {
}
