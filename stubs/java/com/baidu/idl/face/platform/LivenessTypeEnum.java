// Stand-in for the Baidu face offline-liveness SDK (com.baidu.idl.face.platform): liveness actions.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye,
    Mouth
}
