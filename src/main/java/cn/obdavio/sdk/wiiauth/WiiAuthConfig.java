/*
 * Holds global SDK settings in static fields with defaults, read through static getters. The
 * nested Config, reachable only through getConfig, is a fluent setter chain that writes straight
 * into those static fields, so a change affects every reader at once.
 */
package cn.obdavio.sdk.wiiauth;

public class WiiAuthConfig {
    private static boolean sIsDebugMode;
    /**
     * Defaults in force until Config changes them: lite mode on, front camera, no sound, timeout
     * 8, count 2, live type "cloudWalk".
     */
    private static boolean sLiteMode = true;
    private static boolean sCameraFront = true;
    private static boolean sPlaySound = false;
    private static int sLvdtTimeout = 8;
    private static int sLvdtCount = 2;
    private static String liveType = "cloudWalk";
    private static final Config CONFIG = new Config();

    public static Config getConfig() {
        return CONFIG;
    }

    public static boolean isLiteMode() {
        return sLiteMode;
    }

    public static boolean isCameraFront() {
        return sCameraFront;
    }

    public static boolean isPlaySound() {
        return sPlaySound;
    }

    public static int getLvdtTimeout() {
        return sLvdtTimeout;
    }

    public static String getLiveType() {
        return liveType;
    }

    public static int getLvdtCount() {
        return sLvdtCount;
    }

    public static boolean isDebugMode() {
        return sIsDebugMode;
    }

    public static class Config {
        private Config() {
        }

        public Config setLiteMode(boolean liteMode) {
            WiiAuthConfig.sLiteMode = liteMode;
            return this;
        }

        public Config setCameraFront(boolean cameraFront) {
            WiiAuthConfig.sCameraFront = cameraFront;
            return this;
        }

        public Config setLvdtTimeout(int lvdtTimeout) {
            //最小为3
            lvdtTimeout = Math.max(lvdtTimeout, 3);
            WiiAuthConfig.sLvdtTimeout = lvdtTimeout;
            return this;
        }


        public Config setLiveType(String liveType) {
            WiiAuthConfig.liveType = liveType;
            return this;
        }

        public Config setPlaySound(boolean playSound) {
            WiiAuthConfig.sPlaySound = playSound;
            return this;
        }

        public Config setLvdtCount(int lvdtCount) {
            // Only 2, 3 or 4 are accepted; any other value, such as 5 or 1, is ignored and the
            // previous count is kept.
            if (lvdtCount > 1 && lvdtCount < 5) {
                WiiAuthConfig.sLvdtCount = lvdtCount;
            }
            return this;
        }

        public Config setIsDebugMode(boolean isDebugMode) {
            WiiAuthConfig.sIsDebugMode = isDebugMode;
            return this;
        }
    }

}
