// Stand-in for the Baidu face SDK (com.baidu.idl.facesdk): image type constants.
package com.baidu.idl.facesdk;

public class FaceSDK {
    public enum ImgType {
        ARGB
    }
}
