/*
 * Holds eleven identity fields as plain strings, with no parsing or validation of dates, sex or
 * numbers. It is Parcelable, so it can be passed between components, and it is embedded as idInfo
 * in IDAuthApplResp and in the authData parts of IDAuthDataBean and IDAuthBageDataBean. Compared
 * with IdInfoEntity it shares the first nine fields but carries dnStr and headStr where
 * IdInfoEntity carries readImg.
 */
package cn.obdavio.sdk.wiiauth.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Identity data of a person as the auth requests carry it.
 */
public class IdInfoBean implements Parcelable {
    /**
     * Kept as a string, so any leading zeros or letters in the number are preserved.
     */
    private String idNum;
    private String fullName;
    /**
     * Start and end dates are opaque strings; no format is enforced here.
     */
    private String idStartDate;
    private String idEndDate;
    private String sex;
    private String nation;
    private String birthDate;
    private String address;
    private String department;
    private String dnStr;
    private String headStr;

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDnStr() {
        return dnStr;
    }

    public void setDnStr(String dnStr) {
        this.dnStr = dnStr;
    }

    public String getHeadStr() {
        return headStr;
    }

    public void setHeadStr(String headStr) {
        this.headStr = headStr;
    }

    public IdInfoBean() {
    }

    /**
     * Reads the eleven strings in the same order writeToParcel writes them, idNum first and
     * headStr last; adding a field means adding it at the same position on both sides.
     */
    protected IdInfoBean(Parcel in) {
        idNum = in.readString();
        fullName = in.readString();
        idStartDate = in.readString();
        idEndDate = in.readString();
        sex = in.readString();
        nation = in.readString();
        birthDate = in.readString();
        address = in.readString();
        department = in.readString();
        dnStr = in.readString();
        headStr = in.readString();
    }

    /**
     * Every field goes out with writeString, which also encodes null, so unset fields survive the
     * round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idNum);
        dest.writeString(fullName);
        dest.writeString(idStartDate);
        dest.writeString(idEndDate);
        dest.writeString(sex);
        dest.writeString(nation);
        dest.writeString(birthDate);
        dest.writeString(address);
        dest.writeString(department);
        dest.writeString(dnStr);
        dest.writeString(headStr);
    }

    @Override
    public int describeContents() {
        // Returns 0 since only strings are written and none is a file descriptor.
        return 0;
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the protected constructor above.
     */
    public static final Creator<IdInfoBean> CREATOR = new Creator<IdInfoBean>() {
        @Override
        public IdInfoBean createFromParcel(Parcel in) {
            return new IdInfoBean(in);
        }

        @Override
        public IdInfoBean[] newArray(int size) {
            return new IdInfoBean[size];
        }
    };
}
