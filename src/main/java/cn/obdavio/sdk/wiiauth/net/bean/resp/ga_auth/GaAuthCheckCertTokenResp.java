/*
 * Decrypted answer to a cert token check: the token, an int mode and a list of required ID field
 * names. It extends BaseGaAuthData so it fits the /v3/api data handling, and it is Parcelable so
 * it can be handed on to another component. The Parcel constructor and writeToParcel must agree on
 * the order string, int, string list.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resp.ga_auth;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * What the auth server holds for a cert token: its mode and the ID fields (AuthUtils.getIdInfoKeys names) the user must fill in.
 */
public class GaAuthCheckCertTokenResp extends BaseGaAuthData implements Parcelable {
    private String certToken;
    private int mode;
    /**
     * May be null or empty; nothing here checks the names against a fixed set.
     */
    private List<String> needInfo;

    public String getCertToken() {
        return certToken;
    }

    public void setCertToken(String certToken) {
        this.certToken = certToken;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public List<String> getNeedInfo() {
        return needInfo;
    }

    public void setNeedInfo(List<String> needInfo) {
        this.needInfo = needInfo;
    }

    public GaAuthCheckCertTokenResp() {
    }

    protected GaAuthCheckCertTokenResp(Parcel in) {
        certToken = in.readString();
        mode = in.readInt();
        // createStringArrayList gives back a new ArrayList, or null when writeStringList wrote a
        // null list, so null and empty lists stay distinct.
        needInfo = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(certToken);
        dest.writeInt(mode);
        // Writes the list length before its elements, which is what createStringArrayList expects
        // when reading.
        dest.writeStringList(needInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GaAuthCheckCertTokenResp> CREATOR = new Creator<GaAuthCheckCertTokenResp>() {
        @Override
        public GaAuthCheckCertTokenResp createFromParcel(Parcel in) {
            return new GaAuthCheckCertTokenResp(in);
        }

        @Override
        public GaAuthCheckCertTokenResp[] newArray(int size) {
            return new GaAuthCheckCertTokenResp[size];
        }
    };
}
