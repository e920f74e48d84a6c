/*
 * Holds one hotel room's listing data for the hotel screens: room facts, display text, prices,
 * presale times and booking limits. Every field is private and is read or written only through an
 * explicit get/set pair that stores or returns the value as is, with no checks or conversion. The
 * class implements Serializable, so an instance can be written by Java serialization, for example
 * as a Serializable extra in an Intent or Bundle. In that case, any FacilityBean objects held in
 * facility must be serializable as well.
 */
package com.brivadex.qm.hotel.bean

import java.io.Serializable

/**
 * A plain mutable holder. Nothing here checks ranges such as a minimum limit being no greater than
 * its maximum, or a presale start coming before its end, so code that reads these values must cope
 * with whatever was stored.
 */
class RoomListBean : Serializable {

    /**
     * Starts at 0 and keeps that value until setRoomId is called, so 0 here means no id has been
     * stored.
     */
    private var roomId: Int = 0
    private var roomPic: String? = null
    /**
     * roomSize, floor and bedNum are non-null Strings with defaults, so their getters never return
     * null, unlike the String? fields. Their setters take a non-null String, so a Kotlin caller
     * cannot set them to null.
     */
    private var roomSize: String = "0"
    private var floor: String = ""
    private var bedType: String? = null
    /**
     * The default is "1", so a room built without a call to setBedNum reports one bed.
     */
    private var bedNum: String = "1"
    private var window: String? = null
    private var smoking: String? = null
    private var internet: String? = null
    private var roomLayout: String? = null// 房间布局
    private var meals: String? = null// 是否有早餐
    /**
     * The list fields are nullable, and null means the field was never set, which is not the same
     * as an empty list. Each setter keeps the list reference it is given, so the getter returns
     * that same list object.
     */
    private var images: List<String>? = null
    private var facility: List<FacilityBean>? = null
    private var roomTags: List<String>? = null
    private var title: String? = null
    private var originalPrice: Double = 0.toDouble()
    /**
     * This is an Int flag, not a Boolean. Its accessors are isStock(), which returns the raw Int,
     * and setStock(), so callers must compare the number themselves.
     */
    private var isStock: Int = 0//是否有库存
    /**
     * This is a String flag, read through isPresale() and written through setPresale(). The class
     * never checks its format.
     */
    private var isPresale: String? = null //预售
    /**
     * All presale dates and times are stored as raw Strings. This class never parses or compares
     * them, so keeping each begin before its end is up to whoever sets them.
     */
    private var presaleBegin: String? = null //开放预售时间
    private var presaleEnd: String? = null //结束预售时间
    private var presaleDisplayBegin: String? = null //预售开售时间
    private var presaleDisplayEnd: String? = null //预售结束时间
    private var presaleUseBegin: String? = null //预售起始使用日期
    private var presaleUseEnd: String? = null //预售截至使用日期
    private var presaleDescription: String? = null //预售商查看人群
    private var bookAheadMinutes: Int = 0 //提前X分钟预订
    private var maxUsePingAnBeanNumber: Int = 0// 最大可使用平安豆数量
    private var earliestTime: String? = null// 最早入住时间
    private var latestTime: String? = null// 最晚离开时间
    private var maxDeductionAmount: Double = 0.toDouble()// 最大平安豆抵扣金额
    private var maxDiscountAmount: Double = 0.toDouble()// 最大优惠金额
    /**
     * The room-count and night-count limits below all default to 0 and are stored exactly as
     * given. Nothing here checks that a minimum is at most its maximum, or that either value is
     * positive.
     */
    private var maxBuyNum: Int = 0// 最大购买间数
    private var minBuyNum: Int = 0// 最小购买间数
    private var maxBuyNight: Int = 0// 最大连住晚数
    private var minBuyNight: Int = 0// 最小连住晚数
    private var live: Int = 0// 入住人数
    private var baseNum: Int = 0// 披露间数
    private var baseNight: Int = 0// 披露晚数

    fun getRoomId(): Int {
        return roomId
    }

    fun setRoomId(roomId: Int) {
        this.roomId = roomId
    }

    fun getRoomPic(): String? {
        return roomPic
    }

    fun setRoomPic(roomPic: String?) {
        this.roomPic = roomPic
    }

    fun getRoomSize(): String {
        return roomSize
    }

    fun setRoomSize(roomSize: String) {
        this.roomSize = roomSize
    }

    fun getFloor(): String {
        return floor
    }

    fun setFloor(floor: String) {
        this.floor = floor
    }

    fun getBedType(): String? {
        return bedType
    }

    fun setBedType(bedType: String?) {
        this.bedType = bedType
    }

    fun getBedNum(): String {
        return bedNum
    }

    fun setBedNum(bedNum: String) {
        this.bedNum = bedNum
    }

    fun getWindow(): String? {
        return window
    }

    fun setWindow(window: String?) {
        this.window = window
    }

    fun getSmoking(): String? {
        return smoking
    }

    fun setSmoking(smoking: String?) {
        this.smoking = smoking
    }

    fun getInternet(): String? {
        return internet
    }

    fun setInternet(internet: String?) {
        this.internet = internet
    }

    fun getRoomLayout(): String? {
        return roomLayout
    }

    fun setRoomLayout(roomLayout: String?) {
        this.roomLayout = roomLayout
    }

    fun getMeals(): String? {
        return meals
    }

    fun setMeals(meals: String?) {
        this.meals = meals
    }

    fun getImages(): List<String>? {
        return images
    }

    fun setImages(images: List<String>?) {
        this.images = images
    }

    fun getFacility(): List<FacilityBean>? {
        return facility
    }

    fun setFacility(facility: List<FacilityBean>?) {
        this.facility = facility
    }

    fun getRoomTags(): List<String>? {
        return roomTags
    }

    fun setRoomTags(roomTags: List<String>?) {
        this.roomTags = roomTags
    }

    fun getTitle(): String? {
        return title
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun getOriginalPrice(): Double {
        return originalPrice
    }

    fun setOriginalPrice(originalPrice: Double) {
        this.originalPrice = originalPrice
    }

    /**
     * The name reads like a Boolean test, but the method returns the Int last passed to setStock,
     * or 0 if setStock was never called.
     */
    fun isStock(): Int {
        return isStock
    }

    fun setStock(isStock: Int) {
        this.isStock = isStock
    }

    fun isPresale(): String? {
        return isPresale
    }

    /**
     * The setter name drops the "is" prefix: setPresale writes the isPresale field.
     */
    fun setPresale(presale: String?) {
        isPresale = presale
    }

    fun getPresaleBegin(): String? {
        return presaleBegin
    }

    fun setPresaleBegin(presaleBegin: String?) {
        this.presaleBegin = presaleBegin
    }

    fun getPresaleEnd(): String? {
        return presaleEnd
    }

    fun setPresaleEnd(presaleEnd: String?) {
        this.presaleEnd = presaleEnd
    }

    fun getPresaleUseBegin(): String? {
        return presaleUseBegin
    }

    fun setPresaleUseBegin(presaleUseBegin: String?) {
        this.presaleUseBegin = presaleUseBegin
    }

    fun getPresaleUseEnd(): String? {
        return presaleUseEnd
    }

    fun setPresaleUseEnd(presaleUseEnd: String?) {
        this.presaleUseEnd = presaleUseEnd
    }

    fun getPresaleDescription(): String? {
        return presaleDescription
    }

    fun setPresaleDescription(presaleDescription: String?) {
        this.presaleDescription = presaleDescription
    }

    fun getBookAheadMinutes(): Int {
        return bookAheadMinutes
    }

    fun setBookAheadMinutes(bookAheadMinutes: Int) {
        this.bookAheadMinutes = bookAheadMinutes
    }

    /**
     * These display-time accessors sit apart from the other presale accessors. Like them, each
     * maps one-to-one onto its own field.
     */
    fun getPresaleDisplayBegin(): String? {
        return presaleDisplayBegin
    }

    fun setPresaleDisplayBegin(presaleDisplayBegin: String?) {
        this.presaleDisplayBegin = presaleDisplayBegin
    }

    fun getPresaleDisplayEnd(): String? {
        return presaleDisplayEnd
    }

    fun setPresaleDisplayEnd(presaleDisplayEnd: String?) {
        this.presaleDisplayEnd = presaleDisplayEnd
    }

    /**
     * This is an Int count. It is separate from maxDeductionAmount, which is a Double amount, and
     * neither value is derived from the other here.
     */
    fun getMaxUsePingAnBeanNumber(): Int {
        return maxUsePingAnBeanNumber
    }

    fun setMaxUsePingAnBeanNumber(maxUsePingAnBeanNumber: Int) {
        this.maxUsePingAnBeanNumber = maxUsePingAnBeanNumber
    }

    fun getEarliestTime(): String? {
        return earliestTime
    }

    fun setEarliestTime(earliestTime: String?) {
        this.earliestTime = earliestTime
    }

    fun getLatestTime(): String? {
        return latestTime
    }

    fun setLatestTime(latestTime: String?) {
        this.latestTime = latestTime
    }

    fun getMaxDeductionAmount(): Double {
        return maxDeductionAmount
    }

    fun setMaxDeductionAmount(maxDeductionAmount: Double) {
        this.maxDeductionAmount = maxDeductionAmount
    }

    fun getMaxDiscountAmount(): Double {
        return maxDiscountAmount
    }

    fun setMaxDiscountAmount(maxDiscountAmount: Double) {
        this.maxDiscountAmount = maxDiscountAmount
    }

    fun getMaxBuyNum(): Int {
        return maxBuyNum
    }

    fun setMaxBuyNum(maxBuyNum: Int) {
        this.maxBuyNum = maxBuyNum
    }

    fun getMinBuyNum(): Int {
        return minBuyNum
    }

    fun setMinBuyNum(minBuyNum: Int) {
        this.minBuyNum = minBuyNum
    }

    fun getMaxBuyNight(): Int {
        return maxBuyNight
    }

    fun setMaxBuyNight(maxBuyNight: Int) {
        this.maxBuyNight = maxBuyNight
    }

    fun getMinBuyNight(): Int {
        return minBuyNight
    }

    fun setMinBuyNight(minBuyNight: Int) {
        this.minBuyNight = minBuyNight
    }

    fun getLive(): Int {
        return live
    }

    fun setLive(live: Int) {
        this.live = live
    }

    /**
     * baseNum and baseNight are plain stored counts. No accessor here computes them from each
     * other or from the buy limits.
     */
    fun getBaseNum(): Int {
        return baseNum
    }

    fun setBaseNum(baseNum: Int) {
        this.baseNum = baseNum
    }

    fun getBaseNight(): Int {
        return baseNight
    }

    fun setBaseNight(baseNight: Int) {
        this.baseNight = baseNight
    }

}
