/*
 * Describes the pricing of one seat area: original price, settlement price, and the deduction and
 * discount caps. It can travel as a Parcelable or a Serializable. A Seat2Bean carries it in
 * seatAreas and writes it into its own parcel.
 */
package com.brivadex.qm.cinema2.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class SeatAreaBean : Serializable, Parcelable {
    var existenceCorrespondingSeat: Boolean = false//是否存在对应座位

    var areaType: String = ""//区域类型

    var area: String? = null //区域
    var price: Double = 0.0//原价
    var settlePrice: Double = 0.00//结算价
    var maxDeductionAmount: Double = 0.00//抵扣
    var maxUsePingAnBeanNumber: Int = 0
    var maxDiscountAmount: Double = 0.00

    constructor()


    /**
     * Field order must match writeToParcel. existenceCorrespondingSeat is not written, so an
     * unparceled copy always has it false.
     */
    constructor(parcel: Parcel) : this() {
        area = parcel.readString()
        price = parcel.readDouble()
        settlePrice = parcel.readDouble()
        maxDeductionAmount = parcel.readDouble()
        maxUsePingAnBeanNumber = parcel.readInt()
        maxDiscountAmount = parcel.readDouble()
        // Appending "" makes a null read come back as the text "null", so areaType is never null
        // after unparceling.
        areaType = parcel.readString() + ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(area)
        parcel.writeDouble(price)
        parcel.writeDouble(settlePrice)
        parcel.writeDouble(maxDeductionAmount)
        parcel.writeInt(maxUsePingAnBeanNumber)
        parcel.writeDouble(maxDiscountAmount)
        parcel.writeString(areaType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeatAreaBean> {
        override fun createFromParcel(parcel: Parcel): SeatAreaBean {
            return SeatAreaBean(parcel)
        }

        override fun newArray(size: Int): Array<SeatAreaBean?> {
            return arrayOfNulls(size)
        }
    }

}
