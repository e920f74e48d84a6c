/*
 * Models one cinema seat on a seat map: its position, couple-seat flag, sale status and pricing
 * area. It can pass between Android components as a Parcelable. The selection state itself comes
 * from SelectRectBean. setStatus turns the server status into that state, and the isOccupied,
 * isSelected and isUnOccupied flags read it back.
 */
package com.brivadex.qm.cinema2.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.brivadex.qm.cinema.bean.SelectRectBean
import com.brivadex.qm.util.Logs

@SuppressLint("ParcelCreator")
class Seat2Bean() : SelectRectBean(), Parcelable {

    var area: String? = null //区域
    var columnNo: Int = 0 //列
    var rowNo: Int = 0 //行
    var lovestatus: Int = 0 //1、2为情侣座
    var seatId: String? = null //座位id
    var seatNo: String? = null //座位号
    var status: String? = null //LK表示已被占用

    var qlRSeatBean: Seat2Bean? = null //情侣座的右边座位
    var seatAreas: SeatAreaBean? = null


    /**
     * Reads fields in exactly the order writeToParcel writes them, so a reorder or a new field
     * must change both or values land in the wrong properties. Only the fields declared here
     * travel through the parcel; the inherited seatState is not part of it.
     */
    constructor(parcel: Parcel) : this() {
        area = parcel.readString()
        columnNo = parcel.readInt()
        rowNo = parcel.readInt()
        lovestatus = parcel.readInt()
        seatId = parcel.readString()
        seatNo = parcel.readString()
        status = parcel.readString()
        // Each nested parcelable uses its own class loader, and a null written for a missing
        // right-hand couple seat comes back as null.
        qlRSeatBean = parcel.readParcelable(Seat2Bean::class.java.classLoader)
        seatAreas = parcel.readParcelable(SeatAreaBean::class.java.classLoader)
    }


    /**
     * True only for lovestatus 1 or 2; 0 or any other value means an ordinary seat.
     */
    val isLoversSeat
        get() = 1 == lovestatus || 2 == lovestatus

    /**
     * Only ever moves the seat to SELL_SEAT when status is "LK". Any other status, null included,
     * leaves the current seatState as it was instead of resetting it.
     */
    fun setStatus() {
        if ("LK" == status) {
            this.seatState = SELL_SEAT
        }
        Logs.e("======setStatus==设置座位状态===status=" + status + "=seatState=" + seatState)
    }


    val isOccupied: Boolean
        get() = SELL_SEAT == seatState

    val isSelected: Boolean
        get() = SELECT_SEAT == seatState

    val isUnOccupied: Boolean
        get() = NORMAL_SEAT == seatState


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(area)
        parcel.writeInt(columnNo)
        parcel.writeInt(rowNo)
        parcel.writeInt(lovestatus)
        parcel.writeString(seatId)
        parcel.writeString(seatNo)
        parcel.writeString(status)
        parcel.writeParcelable(qlRSeatBean, flags)
        parcel.writeParcelable(seatAreas, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Seat2Bean> {
        override fun createFromParcel(parcel: Parcel): Seat2Bean {
            return Seat2Bean(parcel)
        }

        override fun newArray(size: Int): Array<Seat2Bean?> {
            return arrayOfNulls(size)
        }
    }
}
