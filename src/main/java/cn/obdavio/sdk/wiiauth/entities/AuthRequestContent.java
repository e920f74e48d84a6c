/*
 * Carries one auth request between components as a Parcelable. Plain getters and setters cover the
 * cert token and its signature, the mode, the person's name, ID number and validity dates, an
 * operation type, a business token and a decode flag. writeToParcel and the Parcel constructor
 * must list the fields in the same order, because a Parcel stores values without names.
 */
package cn.obdavio.sdk.wiiauth.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the host app asks the SDK for: the cert token from its backend, the auth mode and the person.
 */
public class AuthRequestContent implements Parcelable {
    private String certToken;
    private String certTokenSignature;
    /**
     * Stays 0 until setMode is called; the value crosses the parcel as a plain int.
     */
    private int mode;
    private String fullName;
    private String idNum;
    private String idStartDate;
    private String idEndDate;
    private String operationType;
    private String businessToken;
    /**
     * Crosses the parcel as one byte, since it is written with writeByte.
     */
    private boolean decodeModeEnable;

    public String getCertToken() {
        return certToken;
    }

    public void setCertToken(String certToken) {
        this.certToken = certToken;
    }

    public String getCertTokenSignature() {
        return certTokenSignature;
    }

    public void setCertTokenSignature(String certTokenSignature) {
        this.certTokenSignature = certTokenSignature;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getIdStartDate() {
        return idStartDate;
    }

    public void setIdStartDate(String idStartDate) {
        this.idStartDate = idStartDate;
    }

    public String getIdEndDate() {
        return idEndDate;
    }

    public void setIdEndDate(String idEndDate) {
        this.idEndDate = idEndDate;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getBusinessToken() {
        return businessToken;
    }

    public void setBusinessToken(String businessToken) {
        this.businessToken = businessToken;
    }

    public boolean isDecodeModeEnable() {
        return decodeModeEnable;
    }

    public void setDecodeModeEnable(boolean decodeModeEnable) {
        this.decodeModeEnable = decodeModeEnable;
    }

    /**
     * Empty constructor for callers that fill the fields through setters.
     */
    public AuthRequestContent() {
    }

    /**
     * Reads in the exact order writeToParcel writes. Adding a field on one side only would shift
     * every later value; for example, the name would be read as the ID number.
     */
    protected AuthRequestContent(Parcel in) {
        certToken = in.readString();
        certTokenSignature = in.readString();
        mode = in.readInt();
        fullName = in.readString();
        idNum = in.readString();
        idStartDate = in.readString();
        idEndDate = in.readString();
        operationType = in.readString();
        businessToken = in.readString();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        decodeModeEnable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed here: Parcel writes a null marker, and readString returns null.
        dest.writeString(certToken);
        dest.writeString(certTokenSignature);
        dest.writeInt(mode);
        dest.writeString(fullName);
        dest.writeString(idNum);
        dest.writeString(idStartDate);
        dest.writeString(idEndDate);
        dest.writeString(operationType);
        dest.writeString(businessToken);
        dest.writeByte((byte) (decodeModeEnable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means no contents need special handling, such as file descriptors.
        return 0;
    }

    /**
     * Android finds this field by its name CREATOR to rebuild the object from a Parcel.
     */
    public static final Creator<AuthRequestContent> CREATOR = new Creator<AuthRequestContent>() {
        @Override
        public AuthRequestContent createFromParcel(Parcel in) {
            return new AuthRequestContent(in);
        }

        @Override
        public AuthRequestContent[] newArray(int size) {
            // Arrays are created empty, and their slots are filled by the caller.
            return new AuthRequestContent[size];
        }
    };
}
