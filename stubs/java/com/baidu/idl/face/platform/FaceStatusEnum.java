// Stand-in for the Baidu face offline-liveness SDK (com.baidu.idl.face.platform): outcome of a liveness run.
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Error_DetectTimeout,
    Error_LivenessTimeout,
    Error_Timeout,
    /** The SDK's licence was refused: no detection ran. */
    Error_LicenseRefused
}
