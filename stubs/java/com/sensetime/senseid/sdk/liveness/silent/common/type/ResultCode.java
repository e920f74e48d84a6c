// Stand-in for the SenseID silent liveness SDK (com.sensetime.senseid): the engine's result codes.
package com.sensetime.senseid.sdk.liveness.silent.common.type;

public enum ResultCode {
    OK,
    STID_E_LICENSE_INVALID,
    STID_E_LICENSE_FILE_NOT_FOUND,
    STID_E_LICENSE_BUNDLE_ID_INVALID,
    STID_E_LICENSE_EXPIRE,
    STID_E_MODEL_INVALID,
    STID_E_MODEL_FILE_NOT_FOUND,
    STID_E_TIMEOUT,
    STID_E_HACK,
    STID_E_CALL_API_IN_WRONG_STATE,
    STID_E_FAILED
}
