package cn.obdavio.sdk.wiiauth.util.dkble.tools;

/**
 * The same as dkble.util.ApduPacker, under the package name these callers use.
 */
public class ApduPacker extends cn.obdavio.sdk.wiiauth.util.dkble.util.ApduPacker {
}
