/*
 * Shows the video membership recharge products as grouped lists and turns a chosen product into an
 * order that opens the payment screen. initView builds the view model with this activity as its
 * three result callbacks, then asks for the user's count and the product list. loadVideoInfoView
 * regroups the products through rebuildVideoList and hands them to the adapter. An item click
 * opens the confirm window, its submit calls submitRechargeOrder, and submitRechargeOrderResult
 * starts PayOrderActivity. mPersonPinAnCount is written by loadCountDataSuccess and read each time
 * the confirm window opens.
 */
package com.brivadex.qm.recharge.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.booking.bean.PayOrderStrBean
import com.brivadex.qm.booking.ui.PayOrderActivity
import com.brivadex.qm.pingan.bean.CountSubBean
import com.brivadex.qm.pingan.view.LoadCountDataView
import com.brivadex.qm.recharge.adapter.RechargeVideoOneAdapter
import com.brivadex.qm.recharge.bean.RechargeVideoCenterBean
import com.brivadex.qm.recharge.bean.RechargeVideoInfoBean
import com.brivadex.qm.recharge.bean.entity.RechargePhoneSubBean
import com.brivadex.qm.recharge.bean.entitystr.RechargeVideoInfoStrBean
import com.brivadex.qm.recharge.impl.OnRechargeVideoMemberClickHandler
import com.brivadex.qm.recharge.view.LoadRechargeVideoInfoView
import com.brivadex.qm.recharge.view.SubmitEleRechargeOrderView
import com.brivadex.qm.recharge.viewmodel.RechargeVideoMemberViewModel
import com.brivadex.qm.util.GetNavigationBarHeight
import com.brivadex.qm.window.RechargeVideoConfirmWindow
import com.brivadex.qm.window.impl.OnRechargeVideoConHandler

class RechargeVideoMemberActivity : BaseActivity(), LoadRechargeVideoInfoView, LoadCountDataView, SubmitEleRechargeOrderView {

    companion object {
        /**
         * Launches the screen with no extras; it loads all of its data itself.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, RechargeVideoMemberActivity::class.java))
        }
    }

    lateinit var layoutTitle: LinearLayout
    lateinit var nestedScrollView: NestedScrollView
    lateinit var recyclerView: RecyclerView
    lateinit var tvRecord: TextView
    /**
     * Stays 0 until the title bar is first laid out, and the scroll listener keeps the title
     * transparent while it is 0.
     */
    var toolHeight = 0
    var appBarHeight = 0
    /**
     * Used for the red, green and blue channels together, which gives white.
     */
    private val Color_RGB_Number_While = 255
    /**
     * Full alpha scale, so the scroll fraction maps onto 0 to 255.
     */
    private val Argb_RGB = 255
    var mViewModel : RechargeVideoMemberViewModel? = null
    var mAdapter: RechargeVideoOneAdapter? = null
    var videoConfirmWindow: RechargeVideoConfirmWindow? = null
    /**
     * Copied into the confirm window on each open, so it stays 0 if the count has not arrived
     * before the first click.
     */
    var mPersonPinAnCount: Int = 0//我的拼按个数

    override fun contentViewId(): Int {
        return R.layout.activity_recharge_video_member
        }
    override fun initView() {
        setTitleName(getString(R.string.video_member))
        // The factory is given the activity three times, as the info, count and submit callbacks,
        // so every result comes back to the overrides in this class.
        mViewModel = ViewModelProvider(this,
            RechargeVideoMemberViewModel.RechargeVideoMemberViewModelFactory(this,this,this))
            .get(RechargeVideoMemberViewModel::class.java)

        recyclerView = findViewById(R.id.recyclerview_video_member)
        layoutTitle = findViewById(R.id.layout_recharge_video_title_top)
        nestedScrollView = findViewById(R.id.nestedscrollview_recharge_video)
        tvRecord = findViewById(R.id.tv_recharge_phone_video_record)
        mAdapter = RechargeVideoOneAdapter(this,object : OnRechargeVideoMemberClickHandler{
            override fun onItemClick(bean: RechargeVideoInfoBean) {
                showConfirmWind(bean)
            }
        })
        recyclerView.adapter = mAdapter
        setListener()
        // The two loads are started one after the other, but nothing here fixes the order in which
        // their results arrive.
        mViewModel!!.loadMyPingAnCount()
        mViewModel!!.loadAllVideoInfo()
    }

    private fun showConfirmWind(bean: RechargeVideoInfoBean) {
        // The window is created once and reused; its fields are set again on every open, so it
        // always carries the latest product and count.
        if (videoConfirmWindow == null) videoConfirmWindow = RechargeVideoConfirmWindow(this)
        videoConfirmWindow?.setOrderBusinessType("20")
        videoConfirmWindow?.setPersonPinAnCount(mPersonPinAnCount)
        videoConfirmWindow?.setData(bean)
        // The listener is replaced on each open, and a null submit bean sends no order.
        videoConfirmWindow?.setOnRechargeVideoConClickListener(object : OnRechargeVideoConHandler {
            override fun onSubmitClick(bean: RechargePhoneSubBean?) {
                bean?.let { mViewModel?.submitRechargeOrder(it) }
            }
        })
        // Skips showing the window while the activity is finishing, so it is not attached to a
        // window that is going away.
        if (!isFinishing) {
            // The bottom offset equals the navigation bar height, which keeps the window above
            // that bar.
            videoConfirmWindow?.showLocation(findViewById(R.id.constraintlayout_recharge_video_member),Gravity.BOTTOM,0,GetNavigationBarHeight.getNavigationBarHeight(this))
        }
    }

    private fun setListener() {
        //滚动时判断状态栏颜色变化
        nestedScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                appBarHeight = toolHeight - scrollY
                if (toolHeight > 0 && appBarHeight > 0 && scrollY > 0) {
                    // For example, with toolHeight 200 and scrollY 50 this gives 50 / 200 * 255 =
                    // 63.75, rounded to alpha 64 of white.
                    val f = scrollY.toFloat() / toolHeight * Argb_RGB
                    layoutTitle.setBackgroundColor(Color.argb(Math.round(f), Color_RGB_Number_While, Color_RGB_Number_While, Color_RGB_Number_While))
                } else {
                    // Covers the top of the page (scrollY 0), a title not yet measured, and
                    // scrolling at or past toolHeight.
                    layoutTitle.setBackgroundColor(resources.getColor(R.color.transparent))
                }
                // Once the scroll reaches toolHeight the title becomes opaque white, replacing the
                // transparent colour set just above.
                if (toolHeight >= 1 && scrollY >= toolHeight && scrollY > 0) {
                    layoutTitle.setBackgroundColor(resources.getColor(R.color.white))
                }
            }
        })

        layoutTitle.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on the first call, so the height is measured once and later layout
                // changes do not update it.
                layoutTitle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The fade runs over twice the title height, so a 100 px title turns fully white
                // after 200 px of scroll.
                toolHeight = layoutTitle.height * 2
            }
        })

        tvRecord.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                VideoEleRecordActivity.start(mContext)
            }
        })
    }

    override fun loadVideoInfoView(strBean: RechargeVideoInfoStrBean) {
        // On failure the adapter keeps whatever list it already shows.
        if (strBean.isSuccess(this)) {
            // The adapter receives null when the server returns no products.
            mAdapter?.update(rebuildVideoList(strBean.data))
        }
    }

    override fun submitRechargeOrderResult(strBean: PayOrderStrBean) {
        if (strBean.isSuccess(this)) {
            // When the order data is null, nothing is opened.
            strBean.data?.let { orderBeans ->
                val navigation = Intent(mContext, PayOrderActivity::class.java)
                navigation.putExtra("PayStyle", "20")
                navigation.putExtra("MerchantId", "1")
                if (!StringUtil.isEmpty(orderBeans.title)) {
                    navigation.putExtra("OrderInfoTitle",orderBeans.title)
                }
                val mBundle = Bundle()
                // The order bean goes into the extras bundle under "OrderPayBean" as a
                // Serializable.
                mBundle.putSerializable("OrderPayBean", orderBeans)
                navigation.putExtras(mBundle)
                startActivity(navigation)
            }
        }
    }

    override fun loadCountDataSuccess(countData: CountSubBean?) {
        // countData is asserted non-null, so this callback expects to be called with a result.
        if (countData!!.isSuccess){
            val data = countData.data
            mPersonPinAnCount = data.point
        }
    }

    /**
     * Groups products by categoryIdTwo in first-seen order, with up to two sublists per group
     * keyed by the categoryThree name; for example A(1,"Month"), B(1,"Year"), C(1,"Month") and
     * D(2,"Month") give group 1 = Month [A, C] and Year [B], and group 2 = Month [D]. Null or
     * empty input returns null.
     */
    private fun rebuildVideoList(data:ArrayList<RechargeVideoInfoBean>?) : ArrayList<RechargeVideoCenterBean>?{
        return if (data == null || data.isEmpty()) null
        else {
            val mMap = LinkedHashMap<String, RechargeVideoCenterBean>()

            data.forEach { video ->
                if (video != null && !StringUtil.isEmpty(video.categoryIdTwo) && !StringUtil.isEmpty(video.categoryIdThree)) {
                    video.categoryThree?.let { categoryThree ->
                        val centerBean : RechargeVideoCenterBean?
                        if (mMap.containsKey(video.categoryIdTwo)){
                            centerBean = mMap[video.categoryIdTwo]
                        }else{
                            centerBean = RechargeVideoCenterBean()
                            mMap[video.categoryIdTwo!!] = centerBean
                        }

                        if (StringUtil.isEmpty(centerBean!!.name1)){
                            centerBean.name1 =  categoryThree.name
                            val list = ArrayList<RechargeVideoInfoBean>()
                            list.add(video)
                            centerBean.videoInfoList1 = list
                        }else{
                            if (centerBean.name1 == categoryThree.name){
                                centerBean.videoInfoList1!!.add(video)
                            }else{
                                if (centerBean.videoInfoList2 == null){
                                    val list = ArrayList<RechargeVideoInfoBean>()
                                    list.add(video)
                                    centerBean.videoInfoList2 = list
                                }else{
                                    centerBean.videoInfoList2!!.add(video)
                                }
                                // Every name that differs from name1 goes into list 2, and name2
                                // holds the most recent of those names.
                                centerBean.name2 = categoryThree.name
                            }
                        }

                    }
                }
            }
            val reBeans = ArrayList<RechargeVideoCenterBean>()
            // The LinkedHashMap keys come back in the order each category first appeared, so the
            // groups keep the server's order.
            mMap.keys.forEach { key ->
                mMap[key]?.let { reBeans.add(it) }
            }
            return reBeans
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model holds this screen as its views, so a recreated screen builds its own.
        if (isChangingConfigurations) viewModelStore.clear()
    }
}
