/*
 * Carries the outcome of an auth flow, a cert token plus a numeric return code and message, in a
 * Parcelable form so it can travel inside an Intent. The Parcel constructor and writeToParcel must
 * list the fields in the same order, or the values come back shifted.
 */
package cn.obdavio.sdk.wiiauth.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The result of an auth flow, sent as a local broadcast.
 */
public class AuthResultContent implements Parcelable {
    private String certToken;
    private int retCode;
    private String retMessage;

    public String getCertToken() {
        return certToken;
    }

    public void setCertToken(String certToken) {
        this.certToken = certToken;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public AuthResultContent() {
    }

    /**
     * Reads string, int, string in exactly the order writeToParcel writes them; a null token or
     * message written with writeString comes back as null.
     */
    protected AuthResultContent(Parcel in) {
        certToken = in.readString();
        retCode = in.readInt();
        retMessage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(certToken);
        dest.writeInt(retCode);
        dest.writeString(retMessage);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<AuthResultContent> CREATOR = new Creator<AuthResultContent>() {
        @Override
        public AuthResultContent createFromParcel(Parcel in) {
            return new AuthResultContent(in);
        }

        @Override
        public AuthResultContent[] newArray(int size) {
            return new AuthResultContent[size];
        }
    };
}
