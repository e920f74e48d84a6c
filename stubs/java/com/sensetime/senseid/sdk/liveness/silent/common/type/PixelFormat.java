// Stand-in for the SenseID silent liveness SDK (com.sensetime.senseid): pixel formats of the frames fed in.
package com.sensetime.senseid.sdk.liveness.silent.common.type;

public enum PixelFormat {
    NV21, BGR888
}
