/*
 * Collects the details for one hotel room booking, shows the live price, and submits the order.
 * The caller passes the hotel, the list of booked nights, the room and the optional check-in and
 * check-out dates through the Intent, which the static start helper fills. initView reads these,
 * asks the view model for the user's pingan bean balance and the order discount, then binds the
 * views. Two callbacks, loadCountDataSuccess and loadHotelOrderDiscount, can arrive in either
 * order, and both end in refreshDiscount. The book button checks the form, the view model submits
 * the order, and a successful reply opens PayOrderActivity and closes this screen.
 */
package com.brivadex.qm.hotel.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.jakewharton.rxbinding4.view.clicks
import com.makeramen.roundedimageview.RoundedImageView
import com.netease.nim.uikit.common.ToastHelper
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.DemoCache
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.booking.bean.PayOrderStrBean
import com.brivadex.qm.booking.ui.PayOrderActivity
import com.brivadex.qm.booking.util.DisplayPingAnInfoUtil
import com.brivadex.qm.hotel.bean.DateInfoBean
import com.brivadex.qm.hotel.bean.HotelDateInfoBean
import com.brivadex.qm.hotel.bean.HotelInfoBean
import com.brivadex.qm.hotel.bean.HotelOrderDiscountBean
import com.brivadex.qm.hotel.bean.RoomListBean
import com.brivadex.qm.hotel.impl.SubmitHotelOrderImpl
import com.brivadex.qm.hotel.model.entity.HotelDiscountSubBean
import com.brivadex.qm.hotel.model.entitystr.HotelOrderDiscountStrBean
import com.brivadex.qm.hotel.viewmodel.HotelSubOrderViewModel
import com.brivadex.qm.pingan.bean.CountSubBean
import com.brivadex.qm.pingan.view.LoadCountDataView
import com.brivadex.qm.util.DateTimeUtil
import com.brivadex.qm.util.MySelfGlideUrl
import com.brivadex.qm.util.NumberUtil

import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Acts as its own click listener for the room count and clear buttons, and receives the view
 * model's results through SubmitHotelOrderImpl and LoadCountDataView.
 */
class HotelSubOrderActivity:BaseActivity(),View.OnClickListener,SubmitHotelOrderImpl,LoadCountDataView {

    lateinit var imgIcon:RoundedImageView
    lateinit var tvName: TextView
    lateinit var tvDes: TextView
    lateinit var tvComDate: TextView
    lateinit var tvComDay:TextView
    lateinit var tvLeaveDate:TextView
    lateinit var tvLeaveDay:TextView
    lateinit var tvRoomCount:TextView
    lateinit var tvRoomSelCount:TextView
    lateinit var tvReduce:TextView
    lateinit var tvAdd:TextView
    lateinit var etvName:EditText
    lateinit var etvPhone:EditText
    lateinit var imgClear:ImageView
    lateinit var chbPingan:CheckBox
    lateinit var tvPrice:TextView
    lateinit var tvBookNow:TextView
    lateinit var tvTotalDay:TextView

    /**
     * Built in initView with a factory that gets this activity as both context and callback
     * target, so results come back through the overridden interface methods.
     */
    var mViewModel: HotelSubOrderViewModel? = null

    var mHotelInfoBean:HotelInfoBean? = null
    /**
     * Holds one entry per booked night: its size is the night count shown, its priceIds are sent
     * for the discount, and its stockNum values cap the room count.
     */
    var mHotelDateInfoList: ArrayList<HotelDateInfoBean>? = null
    var mRoomListBean:RoomListBean? = null
    var mCurStartBean:DateInfoBean? = null
    var mCurEndBean:DateInfoBean? = null
    /**
     * Starts at 1 and is kept between 1 and getMinRoomCount() by the add and reduce clicks.
     */
    var mRoomCount = 1
    /**
     * Stays null until the discount request succeeds, and while it is null refreshDiscount and the
     * checkbox listener leave the price untouched.
     */
    var mHotelOrderDiscountBean:HotelOrderDiscountBean? = null

    var MyPinganCount = 0//拥有的平安豆数量
    /**
     * Set by refreshDiscount to the smaller of the balance and the order's maxUsePingAnBeanNumber,
     * and submitted only when chbPingan is checked.
     */
    var mPayPingCount = 0//本次抵扣使用的平安豆数量
    /**
     * Money value of mPayPingCount, found through DisplayPingAnInfoUtil.dikouAmount and taken off
     * orderPrice while the checkbox is checked.
     */
    var dikouAmount = 0.0//抵扣金额

    override fun contentViewId(): Int = R.layout.activity_hotel_sub_order

    override fun initView() {
        setTitleName(getString(R.string.order_filling))

        // Each extra is read only if present, so an absent ComDate or LeaveDate leaves its field
        // null and refreshView skips that row.
        if (intent.hasExtra("HotelInfoBean")){
            mHotelInfoBean = intent.getSerializableExtra("HotelInfoBean") as HotelInfoBean?
        }

        if (intent.hasExtra("HotelDateInfoBeanList")){
            mHotelDateInfoList = intent.getSerializableExtra("HotelDateInfoBeanList") as ArrayList<HotelDateInfoBean>?
        }

        if (intent.hasExtra("RoomListBean")){
            mRoomListBean = intent.getSerializableExtra("RoomListBean") as RoomListBean
        }

        if (intent.hasExtra("ComDate")){
            mCurStartBean = intent.getSerializableExtra("ComDate") as DateInfoBean?
        }

        if (intent.hasExtra("LeaveDate")){
            mCurEndBean = intent.getSerializableExtra("LeaveDate") as DateInfoBean?
        }

        mViewModel = ViewModelProvider(this,HotelSubOrderViewModel.HotelSubOrderViewModelFactory(this,this)).get(HotelSubOrderViewModel::class.java)

        mViewModel!!.loadMyPinganCount()

        loadDiscountSubBean()

        // findView must run before refreshView, because refreshView writes to the lateinit views
        // that findView assigns.
        findView()

        refreshView()
    }

    private fun refreshView(){
        if (null != mHotelInfoBean && null != mRoomListBean) {
            val name = mHotelInfoBean!!.name

            tvName.text = "$name ${mRoomListBean!!.getTitle()}"
        }

        if (null != mRoomListBean){
            Glide.with(this)
                .load(MySelfGlideUrl(mRoomListBean!!.getRoomPic()).MySelfGlideUrl()).error(R.mipmap.nav_default_icon)
                .into(imgIcon)

            val floor = replaceNull(mRoomListBean!!.getFloor())
            val floord = getString(R.string.floor)
            val roomSize = replaceNull(mRoomListBean!!.getRoomSize())
            val bedeNum = replaceNull(mRoomListBean!!.getBedNum())
            val bedd = getString(R.string.one_bed)
            val bedType = replaceNull(mRoomListBean!!.getBedType())
            val kezhu = getString(R.string.kezhu)

            // Joins floor, size, bed count, bed type and guest limit into one line, and
            // replaceNull turns empty or null parts into "" rather than the text "null".
            val des = "$floor${floord}${roomSize}m².${bedeNum}${bedd}${bedType}m.${kezhu}${mRoomListBean!!.getLive()}${getString(R.string.people)}"
            tvDes.text = des
        }

        if (null != mCurStartBean){
            tvComDate.text = DateTimeUtil.getDateWithMD(mCurStartBean!!.month,mCurStartBean!!.day)
            // The month is reduced by one before getDate, while getDateWithMD takes it unchanged,
            // so DateInfoBean months are treated as 1-based.
            tvComDay.text = DateTimeUtil.getThisWeeks(DateTimeUtil.getDate(mCurStartBean!!.year,mCurStartBean!!.month-1,mCurStartBean!!.day))
        }

        if (null != mCurEndBean){
            tvLeaveDate.text = " - ${DateTimeUtil.getDateWithMD(mCurEndBean!!.month,mCurEndBean!!.day)}"
            tvLeaveDay.text = DateTimeUtil.getThisWeeks(DateTimeUtil.getDate(mCurEndBean!!.year,mCurEndBean!!.month-1,mCurEndBean!!.day))
        }

        if (null != mHotelDateInfoList){
            tvTotalDay.text = getString(R.string.total_night_day,"${mHotelDateInfoList!!.size}")
        }

        etvPhone.setText(DemoCache.getUserPhone())

        // Shows zero beans and zero discount until refreshDiscount has both the balance and the
        // discount data.
        chbPingan.text = getString(R.string.used_pinandou_can_youhui,"0","0")
    }

    private fun replaceNull(str:String?):String{
        if (StringUtil.isEmpty(str)){
            return ""
        }else{
            return str!!
        }
    }

    /**
     * Does nothing unless the hotel, the room and a non-empty night list are all present, so a
     * screen opened without them never asks for a discount.
     */
    fun loadDiscountSubBean(){
        if (null == mHotelInfoBean || null == mRoomListBean || null == mHotelDateInfoList ||
            mHotelDateInfoList!!.isEmpty()){
            return
        }

        val bean = HotelDiscountSubBean()
        bean.hotelInfoId = mHotelInfoBean!!.id
        bean.roomNum = mRoomCount
        bean.roomId = mRoomListBean!!.getRoomId().toString()
        val list = ArrayList<String>()
        val listSize = if (null != mHotelDateInfoList){
            mHotelDateInfoList!!.size
        }else{
            0
        }
        for (index in 0 until listSize){
            // Every night's priceId is unwrapped with !!, so each HotelDateInfoBean is expected to
            // carry one.
            list.add(mHotelDateInfoList!![index].priceId!!)
        }
        bean.dateIdList = list

        // Called again on every room count change, so the price shown always matches the current
        // mRoomCount once the reply arrives.
        mViewModel?.loadHotelOrderDiscount(bean)
    }

    override fun onClick(v: View) {
        // With nights holding stock 5, 3 and 8 the cap is 3: at mRoomCount 2 a tap raises it to 3
        // and re-queries the discount, and a further tap only shows the upper limit toast.
        if (tvAdd == v){
            if (mRoomCount < getMinRoomCount()){
                mRoomCount ++
                tvRoomCount.text = "${mRoomCount}${getString(R.string.h_jian)}"
                tvRoomSelCount.text = "$mRoomCount"

                loadDiscountSubBean()
            }else{
                ToastHelper.showToast(mContext, getString(R.string.the_upper_limit))
            }
        }else if (tvReduce == v){
            if (mRoomCount > 1){
                mRoomCount --
                tvRoomCount.text = "${mRoomCount}${getString(R.string.h_jian)}"
                tvRoomSelCount.text = "$mRoomCount"

                loadDiscountSubBean()
            }else{
                ToastHelper.showToast(mContext, getString(R.string.minimum_1_room))
            }
        }else if (imgClear == v){
            etvPhone.setText("")
        }
    }

    /**
     * Checks run in order, and the first failure returns; a null hotel, room or night list returns
     * silently, while an empty night list, name or phone shows a toast.
     */
    private fun submitOrder(){
        if (null == mHotelInfoBean || null == mRoomListBean) {
            return
        }

        if (null == mHotelDateInfoList){
            return
        }

        if (mHotelDateInfoList!!.isEmpty()) {
            ToastHelper.showToast(mContext, getString(R.string.please_select_a_valid_checkin_date))
            return
        }
        val name = etvName.text.toString()
        if (StringUtil.isEmpty(name)) {
            ToastHelper.showToast(mContext, getString(R.string.please_input_your_realname))
            return
        }
        val phone = etvPhone.text.toString()
        if (StringUtil.isEmpty(phone)) {
            ToastHelper.showToast(mContext, getString(R.string.please_input_your_phone))
            return
        }
        // Beans are redeemed only when the box is checked, using the count refreshDiscount last
        // worked out.
        val payCount = if (chbPingan.isChecked){
            mPayPingCount
        }else{
            0
        }
        if (mViewModel == null){
            return
        }

        mViewModel!!.submitHotelOrder(phone,payCount,mHotelInfoBean!!.id!!,name,mRoomListBean!!.getRoomId().toString(),mHotelDateInfoList!!,mRoomCount)

    }

    override fun loadCountDataSuccess(countData: CountSubBean?) {
        // A successful reply stores the balance; if the discount has not come back yet,
        // refreshDiscount returns early, and the stored balance is applied when
        // loadHotelOrderDiscount later calls it.
        if (countData!!.isSuccess){
            val data = countData.data

            MyPinganCount = data.point

            refreshDiscount()
        }
    }

    override fun loadHotelOrderDiscount(strBean: HotelOrderDiscountStrBean) {
        if (strBean.isSuccess(this)){
            mHotelOrderDiscountBean = strBean.data

            refreshDiscount()
        }
    }

    /**
     * Worked case: balance 200 and maxUsePingAnBeanNumber 500 give mPayPingCount 200, and the
     * price shown is orderPrice minus dikouAmount(200) when checked, or plain orderPrice when not.
     */
    private fun refreshDiscount(){
        if (null == mHotelOrderDiscountBean){
            return
        }

        mPayPingCount = if (MyPinganCount > mHotelOrderDiscountBean!!.maxUsePingAnBeanNumber){
            mHotelOrderDiscountBean!!.maxUsePingAnBeanNumber
        }else{
            MyPinganCount
        }
        dikouAmount = DisplayPingAnInfoUtil.dikouAmount(mPayPingCount)
        chbPingan.text = getString(R.string.used_pinandou_can_youhui,mPayPingCount.toString(),
            NumberUtil.removeDouble0(dikouAmount)
        )

        if (chbPingan.isChecked){
            // removeDouble0 formats the double for display, and this branch matches the checkbox
            // listener in findView so both paths show the same price.
            tvPrice.text = getString(R.string.money_tag) + NumberUtil.removeDouble0(mHotelOrderDiscountBean!!.orderPrice - dikouAmount)
        }else{
            tvPrice.text = getString(R.string.money_tag) + NumberUtil.removeDouble0(mHotelOrderDiscountBean!!.orderPrice)
        }

    }

    //所选日期中最小的房间库存
    private fun getMinRoomCount():Int{
        // Stays 1 when the night list is empty or null, so the add button then cannot go above one
        // room.
        var minRoomCount = 1
        val listSize = if (null != mHotelDateInfoList){
            mHotelDateInfoList!!.size
        }else{
            0
        }

        for (index in 0 until listSize){
            val dateInfo = mHotelDateInfoList?.get(index)

            if (null != dateInfo){
                // The first night seeds the minimum, so a first stockNum below the starting 1,
                // such as 0, is kept.
                if (index == 0){
                    minRoomCount = dateInfo.stockNum
                }else{
                    if (minRoomCount > dateInfo.stockNum){
                        minRoomCount = dateInfo.stockNum
                    }
                }
            }
        }

        return minRoomCount
    }

    private fun findView(){
        imgIcon = findViewById(R.id.img_hotel_sub_order_icon)
        tvName = findViewById(R.id.tv_hotel_sub_order_name)
        tvDes = findViewById(R.id.tv_hotel_sub_order_des)
        tvComDate = findViewById(R.id.tv_hotel_sub_order_comdate)
        tvComDay = findViewById(R.id.tv_hotel_sub_order_com_day)
        tvLeaveDate = findViewById(R.id.tv_hotel_sub_order_leavedate)
        tvLeaveDay = findViewById(R.id.tv_hotel_sub_order_leave_day)
        tvRoomCount = findViewById(R.id.tv_hotel_sub_order_room_count)
        tvRoomSelCount = findViewById(R.id.tv_hotel_sub_order_sel_count)
        tvReduce = findViewById(R.id.tv_hotel_sub_order_sel_reduce)
        tvAdd = findViewById(R.id.tv_hotel_sub_order_sel_add)
        etvName = findViewById(R.id.etv_hotel_sub_order_name)
        etvPhone = findViewById(R.id.etv_hotel_sub_order_phone)
        imgClear = findViewById(R.id.img_hotle_sub_order_phone_clear)
        chbPingan = findViewById(R.id.chb_hotel_sub_order_pingan)
        tvPrice = findViewById(R.id.tv_hotel_sub_order_price)
        tvBookNow = findViewById(R.id.tv_hotel_sub_order_booknow)
        tvTotalDay = findViewById(R.id.tv_hotel_sub_order_total_count)

        tvReduce.setOnClickListener(this)
        tvAdd.setOnClickListener(this)
        imgClear.setOnClickListener(this)
        // throttleFirst lets through the first tap in each one-second window, so fast repeated
        // taps send one submit rather than several orders.
        tvBookNow.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                submitOrder()
            }
        // Only swaps the displayed price using the stored dikouAmount; it sends no request and
        // does not change mPayPingCount.
        chbPingan.setOnCheckedChangeListener { buttonView, isChecked ->
            if (mHotelOrderDiscountBean != null){
                if (isChecked){
                    tvPrice.text = getString(R.string.money_tag) + NumberUtil.removeDouble0(mHotelOrderDiscountBean!!.orderPrice - dikouAmount)
                }else{
                    tvPrice.text = getString(R.string.money_tag) + NumberUtil.removeDouble0(mHotelOrderDiscountBean!!.orderPrice)
                }

            }
        }
    }

    override fun submitHotelOrder(strBean: PayOrderStrBean) {
        if (strBean.isSuccess(this)){
            val data = strBean.data
            if (null != data){
                // The payment screen receives the returned order bean serialized under
                // OrderPayBean, and gets a title extra only when the reply has a non-empty one.
                val intent = Intent(mContext, PayOrderActivity::class.java)
                intent.putExtra("PayStyle", "16")
                intent.putExtra("MerchantId", "1")

                if (!StringUtil.isEmpty(data.title)){
                    intent.putExtra("OrderInfoTitle",data.title)
                }

                val bundle = Bundle()
                bundle.putSerializable("OrderPayBean",data)
                intent.putExtras(bundle)

                startActivity(intent)

                // Finishing after starting payment takes this form off the back stack, so Back
                // from payment does not return to an already-submitted order.
                finish()
            }
        }
    }

    companion object {

        /**
         * The dates are optional and stored only when non-null, which matches the hasExtra checks
         * in initView; the other three are always stored.
         */
        fun start(
            context: Context,
            hotelInfoBean: HotelInfoBean,
            hotelDateInfoBean: ArrayList<HotelDateInfoBean>,
            roomBean: RoomListBean,
            startBean: DateInfoBean?,
            endBean: DateInfoBean?
        ) {
            val intent = Intent(context, HotelSubOrderActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("HotelInfoBean", hotelInfoBean)
            bundle.putSerializable("HotelDateInfoBeanList", hotelDateInfoBean)
            bundle.putSerializable("RoomListBean", roomBean)
            if (null != startBean) {
                bundle.putSerializable("ComDate", startBean)
            }
            if (null != endBean) {
                bundle.putSerializable("LeaveDate", endBean)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model holds this screen as its views, so a recreated screen builds its own.
        if (isChangingConfigurations) viewModelStore.clear()
    }
}
