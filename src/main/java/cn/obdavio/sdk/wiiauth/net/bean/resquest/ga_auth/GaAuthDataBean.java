/*
 * Holds the auth payload of a request (a mode number, ID details, an auth code and a portrait
 * string) and can travel between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor form a pair, and CREATOR rebuilds the object through that constructor.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resquest.ga_auth;

import android.os.Parcel;
import android.os.Parcelable;
import cn.obdavio.sdk.wiiauth.net.bean.IdInfoBean;

public class GaAuthDataBean implements Parcelable {
    private int authMode;
    private IdInfoBean idInfo;
    private String authCode;
    private String portrait;

    public int getAuthMode() {
        return authMode;
    }

    public void setAuthMode(int authMode) {
        this.authMode = authMode;
    }

    public IdInfoBean getIdInfo() {
        return idInfo;
    }

    public void setIdInfo(IdInfoBean idInfo) {
        this.idInfo = idInfo;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public GaAuthDataBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, parcelable, string, string. Adding or
     * moving a field in one without the other shifts every later read.
     */
    protected GaAuthDataBean(Parcel in) {
        authMode = in.readInt();
        // IdInfoBean's own class loader is passed so that the nested parcelable's class can be
        // found when the parcel is unpacked.
        idInfo = in.readParcelable(IdInfoBean.class.getClassLoader());
        authCode = in.readString();
        portrait = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(authMode);
        dest.writeParcelable(idInfo, flags);
        dest.writeString(authCode);
        dest.writeString(portrait);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so it must
     * keep that name.
     */
    public static final Creator<GaAuthDataBean> CREATOR = new Creator<GaAuthDataBean>() {
        @Override
        public GaAuthDataBean createFromParcel(Parcel in) {
            return new GaAuthDataBean(in);
        }

        @Override
        public GaAuthDataBean[] newArray(int size) {
            return new GaAuthDataBean[size];
        }
    };
}
