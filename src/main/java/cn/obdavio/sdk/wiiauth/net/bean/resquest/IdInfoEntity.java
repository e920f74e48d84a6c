/*
 * Holds identity data read from an ID card as ten plain strings and is Parcelable, so
 * DecodeResultContent can carry it across components. It matches IdInfoBean in its first nine
 * fields but ends with readImg instead of dnStr and headStr, so the two are not interchangeable
 * and values must be copied field by field between them. Nothing here validates dates, the ID
 * number or the image string.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resquest;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Identity data read from an ID card, with the card photo (Base64) in readImg.
 */
public class IdInfoEntity implements Parcelable {
    private String idNum;
    private String fullName;
    private String idStartDate;
    private String idEndDate;
    private String sex;
    private String nation;
    private String birthDate;
    private String address;
    private String department;
    /**
     * A possibly large string, so it also makes the Parcel large; null when no image was set.
     */
    private String readImg;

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

    public String getReadImg() {
        return readImg;
    }

    public void setReadImg(String readImg) {
        this.readImg = readImg;
    }

    public IdInfoEntity() {
    }

    /**
     * Reads the ten strings in the order writeToParcel writes them, idNum first and readImg last;
     * a mismatch would move every following value into the wrong field.
     */
    protected IdInfoEntity(Parcel in) {
        idNum = in.readString();
        fullName = in.readString();
        idStartDate = in.readString();
        idEndDate = in.readString();
        sex = in.readString();
        nation = in.readString();
        birthDate = in.readString();
        address = in.readString();
        department = in.readString();
        readImg = in.readString();
    }

    /**
     * Writes each field with writeString, which also encodes null, so unset fields come back as
     * null.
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
        dest.writeString(readImg);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and none is a file descriptor.
        return 0;
    }

    /**
     * Android finds this static field by name; createFromParcel calls the protected constructor
     * and newArray only allocates an empty array.
     */
    public static final Creator<IdInfoEntity> CREATOR = new Creator<IdInfoEntity>() {
        @Override
        public IdInfoEntity createFromParcel(Parcel in) {
            return new IdInfoEntity(in);
        }

        @Override
        public IdInfoEntity[] newArray(int size) {
            return new IdInfoEntity[size];
        }
    };
}
