// Stand-in for the JieCao video player (fm.jiecao:jcvideoplayer), not served: the two static calls the app makes,
// handed on to JiaoZi (cn.jzvd 7.7.0, the served successor that plays the app's videos).
package fm.jiecao.jcvideoplayer_lib;

import cn.jzvd.Jzvd;

public class JCVideoPlayer {

    public static void releaseAllVideos() {
        Jzvd.releaseAllVideos();
    }

    public static boolean backPress() {
        return Jzvd.backPress();
    }
}
