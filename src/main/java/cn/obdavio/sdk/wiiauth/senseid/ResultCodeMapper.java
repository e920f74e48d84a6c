/*
 * Turns a liveness SDK result code into one of six activity result numbers. Related license and
 * model errors are grouped, so the caller only distinguishes license, expiry, model, timeout, hack
 * and any other failure.
 */
package cn.obdavio.sdk.wiiauth.senseid;

import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;

/**
 * The activity result SilentLivenessActivity ends with for a failed check. RESULT_OK (-1), RESULT_CANCELED (0) and
 * 2, 3 (permission, camera) are taken, so failures start at 4.
 */
public class ResultCodeMapper {
    public static final int LICENSE_INVALID = 4;
    public static final int LICENSE_EXPIRED = 5;
    public static final int MODEL_INVALID = 6;
    public static final int TIMEOUT = 7;
    public static final int HACK = 8;
    public static final int FAILED = 9;

    public static int toActivityResult(ResultCode resultCode) {
        // Null maps to FAILED, as does any code not listed in the switch, so the method always
        // returns a value from 4 to 9.
        if (resultCode == null) {
            return FAILED;
        }
        switch (resultCode) {
            case STID_E_LICENSE_INVALID:
            case STID_E_LICENSE_FILE_NOT_FOUND:
            case STID_E_LICENSE_BUNDLE_ID_INVALID:
                return LICENSE_INVALID;
            case STID_E_LICENSE_EXPIRE:
                return LICENSE_EXPIRED;
            case STID_E_MODEL_INVALID:
            case STID_E_MODEL_FILE_NOT_FOUND:
                return MODEL_INVALID;
            case STID_E_TIMEOUT:
                return TIMEOUT;
            case STID_E_HACK:
                return HACK;
            default:
                return FAILED;
        }
    }
}
