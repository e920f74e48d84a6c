// Stand-in for the CloudWalk liveness SDK (cn.cloudwalk): the outcome of a liveness check.
package cn.cloudwalk.libproject.callback;

import java.util.List;

public interface FrontDetectCallback {
    void onLivenessSuccess(List<byte[]> picList, List<String> pictureUrlList, byte[] bestFace);

    void onLivenessFail(int status);

    void onLivenessCancel();
}
