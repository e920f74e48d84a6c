/*
 * Carries the result of an ID card decode: a numeric return code, a message and, when decoding
 * succeeded, the decoded IdInfoEntity. It is Parcelable, and the nested entity is flattened inside
 * the same Parcel, so IdInfoEntity must stay Parcelable for this class to work.
 */
package cn.obdavio.sdk.wiiauth.entities;

import android.os.Parcel;
import android.os.Parcelable;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.IdInfoEntity;

/**
 * The result of an ID card decode, sent as a local broadcast.
 */
public class DecodeResultContent implements Parcelable {
    private int retCode;
    private String retMessage;
    private IdInfoEntity idInfoEntity;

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

    public IdInfoEntity getIdInfoEntity() {
        return idInfoEntity;
    }

    public void setIdInfoEntity(IdInfoEntity idInfoEntity) {
        this.idInfoEntity = idInfoEntity;
    }

    public DecodeResultContent() {
    }

    /**
     * Mirrors writeToParcel's order of int, string, parcelable; the class loader of IdInfoEntity
     * is needed so readParcelable can resolve the nested type's CREATOR.
     */
    protected DecodeResultContent(Parcel in) {
        retCode = in.readInt();
        retMessage = in.readString();
        // A null entity written by writeParcelable is read back as null, so getIdInfoEntity may
        // return null after a round trip.
        idInfoEntity = in.readParcelable(IdInfoEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(retCode);
        dest.writeString(retMessage);
        // The flags are passed through unchanged to the nested entity's own writeToParcel.
        dest.writeParcelable(idInfoEntity, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DecodeResultContent> CREATOR = new Creator<DecodeResultContent>() {
        @Override
        public DecodeResultContent createFromParcel(Parcel in) {
            return new DecodeResultContent(in);
        }

        @Override
        public DecodeResultContent[] newArray(int size) {
            return new DecodeResultContent[size];
        }
    };
}
