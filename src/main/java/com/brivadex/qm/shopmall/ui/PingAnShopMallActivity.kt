/*
 * Runs a shop screen with four parts: a horizontally paged strip of goods, a tab pager holding one
 * goods fragment per promotion type, the user's point count, and a record panel that slides in and
 * out. initView binds the views and listeners, then asks the presenter for goods page 1, the point
 * count and the promotion list. The presenter answers through the view callbacks below, and the
 * promotion list answer leads to a second request for that promotion's types, which builds the
 * fragments and tabs. Goods paging runs on mCurrent, isLoadingMore and the last response; the
 * strip's scroll listener, the horizontal refresh callbacks and loadMallActGoodsData all share
 * them. Tab colours follow isSetTabColorBlue, which changeTabColor sets and the tab listener
 * reads, while isShowFloatImage records whether the panel is slid in.
 */
package com.brivadex.qm.shopmall.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.brivadex.qm.ConfigInfo
import com.brivadex.qm.R
import com.brivadex.qm.adapter.FragStatePagerAdapter
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.booking.util.Utils
import com.brivadex.qm.mvp.login.WebDetailActivity
import com.brivadex.qm.pingan.bean.CountBean
import com.brivadex.qm.pingan.bean.CountSubBean
import com.brivadex.qm.pingan.view.LoadCountDataView
import com.brivadex.qm.preference.PreferencesNoClear
import com.brivadex.qm.shopmall.adapter.PingMallGiveAdapter
import com.brivadex.qm.shopmall.bean.MallActGoodsInfoBean
import com.brivadex.qm.shopmall.bean.MallPromotionTypeBean
import com.brivadex.qm.shopmall.bean.PingInviteUserSumBean
import com.brivadex.qm.shopmall.fragment.GivePingAnMallFragment
import com.brivadex.qm.shopmall.model.entity.GoodsPageBean
import com.brivadex.qm.shopmall.model.entity.MallGoodsSubBean
import com.brivadex.qm.shopmall.model.entitystr.MallGoodsInfoStrBean
import com.brivadex.qm.shopmall.model.entitystr.MallPromotionStrBean
import com.brivadex.qm.shopmall.model.entitystr.MallPromotionTypeStrBean
import com.brivadex.qm.shopmall.model.entitystr.PingInviteUserSumStrBean
import com.brivadex.qm.shopmall.presenter.LoadMallActTypePresenter
import com.brivadex.qm.shopmall.view.InviteUserSumView
import com.brivadex.qm.shopmall.view.LoadMallActGoodsView
import com.brivadex.qm.shopmall.view.LoadMallPromotionInfoView
import com.brivadex.qm.widget.HLoadingRefreshHeader

import xiao.free.horizontalrefreshlayout.HorizontalRefreshLayout
import xiao.free.horizontalrefreshlayout.RefreshCallBack

/**
 * @des 平安购物
 */

class PingAnShopMallActivity : BaseActivity(), ViewPager.OnPageChangeListener,
    LoadMallActGoodsView, LoadCountDataView, LoadMallPromotionInfoView, InviteUserSumView,
    RefreshCallBack, View.OnClickListener {
    /**
     * The guide's confirm image hides the guide. The top image calls scrollTop on every page
     * fragment, so all pages go back to their top, not only the visible one.
     */
    override fun onClick(v: View?) {
        if (v == imgKnow) {
            layoutGuide.visibility = View.GONE
        } else if (v == imgTop) {
            var size = fragmentList.size
            for (i in 0 until size) {
                if (fragmentList[i] != null) {
                    (fragmentList[i] as GivePingAnMallFragment).scrollTop()
                }
            }
        }
    }

    override fun contentViewId(): Int {
        return R.layout.activity_ping_an_shop_mall
    }

    lateinit var appBarLayout: AppBarLayout
    lateinit var toolbar: Toolbar
    lateinit var viewpager: ViewPager
    lateinit var tabLayout: TabLayout
    lateinit var fragmentAdapter: FragStatePagerAdapter
    lateinit var layoutMyPingAnRecord: LinearLayout
    lateinit var refreshLayoutH: HorizontalRefreshLayout
    lateinit var recyclerViewGive: RecyclerView
    lateinit var tvMyPinganCount: TextView
    lateinit var layoutSendArea: LinearLayout
    lateinit var tvRule: TextView
    lateinit var layoutGuide: LinearLayout
    lateinit var imgKnow: ImageView
    lateinit var tvTipRule: TextView
    lateinit var imgTop: ImageView
    var fragmentList = ArrayList<Fragment>()
    var mPromotionTypeList: List<MallPromotionTypeBean>? = null

    /**
     * This activity is passed as each of the four view callbacks, so presenter answers arrive in
     * the matching override methods below.
     */
    var mPresenter = LoadMallActTypePresenter(this, this, this, this)
    var isShowFloatImage: Boolean = false
    /**
     * Horizontal distance in pixels that slides the record panel out; it is recomputed on every
     * layout pass of that panel.
     */
    var moveDistance = 0
    var actActGoodsList: ArrayList<MallActGoodsInfoBean>? = null
    var mMallGoodsInfoDataBean: MallGoodsInfoStrBean.MallGoodsInfoDataBean? = null
    /**
     * Largest alpha value; the app bar offset is scaled against it to get the toolbar's background
     * alpha.
     */
    private val Argb_RGB: Int = 0xff
    /**
     * True while the tabs use the blue palette and false while they use the white one; only
     * changeTabColor changes it.
     */
    var isSetTabColorBlue: Boolean = true
    var mPingInviteUserSumBean: PingInviteUserSumBean? = null
    var giveAdapter = PingMallGiveAdapter(this)
    /**
     * The 1-based goods page that buildActGoodsBean requests next.
     */
    var mCurrent = 1
    /**
     * Set while a load-more request is in flight, so further scroll events don't request the same
     * page again; every goods response clears it.
     */
    private var isLoadingMore = false

    override fun initView() {
        appBarLayout = findViewById(R.id.appbar_police_pingan_ranking)
        toolbar = findViewById(R.id.toolbar_shop_detail_info)
        viewpager = findViewById(R.id.viewpager_pingan_shop_mall)
        tabLayout = findViewById(R.id.tab_pingan_shop_mall_info)
        layoutMyPingAnRecord = findViewById(R.id.layout_pingan_my_exchange_record)
        tvMyPinganCount = findViewById(R.id.tv_pingan_shopmall_mypingan_count)
        refreshLayoutH = findViewById(R.id.refresh_layout_horizontal)
        recyclerViewGive = findViewById(R.id.recyclerview_pingan_mall_give)
        tvRule = findViewById(R.id.tv_pingan_shopmall_rule)
        layoutSendArea = findViewById(R.id.layout_pingan_shopmall_send_area)
        layoutGuide = findViewById(R.id.layout_mall_guide_tip)
        imgKnow = findViewById(R.id.img_mall_guide_known)
        tvTipRule = findViewById(R.id.tv_mall_guide_tip_rule)
        imgTop = findViewById(R.id.img_pinand_shopmall_top)
        setSupportActionBar(toolbar)
        fragmentAdapter = FragStatePagerAdapter(supportFragmentManager)
        setAppBarChangedListener()
        recyclerViewGive.adapter = giveAdapter
        recyclerViewGive.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var linearManager = recyclerViewGive.layoutManager as LinearLayoutManager
                var lastPosition = linearManager.findLastVisibleItemPosition()
                val totalItemCount = linearManager.itemCount
                // With 25 items loaded, the next page starts once position 22 (25 - 3) is the last
                // visible item. totalItemCount > 0 keeps an empty strip from triggering a load.
                if (!isLoadingMore && totalItemCount > 0 && lastPosition >= totalItemCount - 3) {    //数量是3多去请求数据
                    onRightRefreshing()
                }
            }
        })
        viewpager.adapter = fragmentAdapter
        viewpager.offscreenPageLimit = 2
        viewpager.addOnPageChangeListener(this)

        tabLayout.setupWithViewPager(viewpager)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            // An unselected tab gets the non-selected colour of the current palette, the same
            // colour changeTabColor gives non-selected tabs.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null && tab.customView != null) {
                    val tabView = tab.customView
                    val tvTab = tabView!!.findViewById<TextView>(R.id.tv_item_tab11)
                    if (isSetTabColorBlue) {
                        tvTab.setTextColor(resources.getColor(R.color.blue_6aaeec))
                    } else {
                        tvTab.setTextColor(resources.getColor(R.color.gray_e6))
                    }
                }
            }

            // Tabs without a custom view keep their colour; custom views exist only after
            // addTabView has run.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null && tab.customView != null) {
                    val tabView = tab.customView
                    val tvTab = tabView!!.findViewById<TextView>(R.id.tv_item_tab11)
                    if (isSetTabColorBlue) {
                        tvTab.setTextColor(resources.getColor(R.color.blue_2e8e))
                    } else {
                        tvTab.setTextColor(resources.getColor(R.color.white))
                    }
                }
            }
        })
        layoutMyPingAnRecord.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Example: screen width 1080, panel right edge 1080, panel width 300 gives 0 + 300
                // / 6 * 5 = 250, so one sixth of the panel (50 px) stays on screen when it is slid
                // out.
                moveDistance = Utils.getScreenWidth(mContext) - layoutMyPingAnRecord.right + layoutMyPingAnRecord.width / 6 * 5
            }
        })
        toolbar.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The title background is kept at the toolbar's height on every layout pass. A new
                // height asks for a layout; an unchanged one asks for none, so the passes end.
                var viewBg = this@PingAnShopMallActivity.findViewById<View>(R.id.view_title_bg)
                if (viewBg.layoutParams.height != toolbar.height) {
                    viewBg.layoutParams.height = toolbar.height
                    viewBg.requestLayout()
                }
            }
        })

        // This activity gets the horizontal layout's refresh callbacks: onLeftRefreshing reloads
        // from page 1 and onRightRefreshing loads the next page.
        refreshLayoutH.setRefreshCallback(this)
        refreshLayoutH.setRefreshHeader(HLoadingRefreshHeader(mContext), 0)
        refreshLayoutH.setRefreshHeader(HLoadingRefreshHeader(mContext), 1)
        imgKnow.setOnClickListener(this)
        imgTop.setOnClickListener(this)

        setListener()
        // The guide is shown while the stored flag is unset, and the flag is then saved as true
        // for the next check.
        if (!PreferencesNoClear.isFirstPinganRuleTip()) {
            layoutGuide.visibility = View.VISIBLE
            PreferencesNoClear.savePingAnRuleTip(true)
        }
        // These three loads don't depend on each other. Fragments and tabs only appear after the
        // promotion list answer and the type request that follows it.
        mPresenter.loadMallActGoodsData(buildActGoodsBean())
        mPresenter.loadPinganCount()
        mPresenter.loadMallPromotionList()
    }

    override fun onResume() {
        super.onResume()
        // The invite sum is reloaded on every resume, so the strip's invite data updates after
        // returning from another screen.
        mPresenter.loadInviteUserSum()
    }

    fun setListener() {
        findViewById<LinearLayout>(R.id.layout_pingan_shopmall_pingandou_count).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (!isShowFloatImage) {
                    showFloatImage(moveDistance)
                }
            }
        })
        // The first tap slides the record panel in, and a tap while it is shown opens the harvest
        // screen.
        findViewById<TextView>(R.id.tv_pingan_shopmall_exchange_record).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (!isShowFloatImage) {
                    showFloatImage(moveDistance)
                } else {
                    PingMyHarvestActivity.start(mContext)
                }
            }
        })
        tvRule.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                displayRule()
            }
        })
        tvTipRule.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                displayRule()
            }
        })
    }

    /**
     * Opens the rule page in WebDetailActivity with the rule URL and title, and hides the
     * first-time guide if it is showing.
     */
    fun displayRule() {
        val intent = Intent(mContext, WebDetailActivity::class.java)
        intent.putExtra("WebDetailUrl", ConfigInfo.Rule_PingAn_ShopMall_Rule)
        intent.putExtra("WebTitle", getString(R.string.qmyy_pingan_shopmall_explaim))

        startActivity(intent)
        if (layoutGuide != null) {
            layoutGuide.visibility = View.GONE
        }
    }

    /**
     * The invite sum is kept and passed to the strip adapter only when the answer succeeds.
     */
    override fun inviteUserSumView(strBean: PingInviteUserSumStrBean) {
        if (strBean.isSuccess(this)) {
            mPingInviteUserSumBean = strBean.data
            giveAdapter.updateInvite(mPingInviteUserSumBean)
        }
    }

    override fun loadMallActGoodsData(strBean: MallGoodsInfoStrBean) {
        // Cleared before the success check, so a failed page does not block later load-more
        // requests.
        isLoadingMore = false
        if (refreshLayoutH.visibility == View.VISIBLE) {
            // The refresh indicator closes after 200 ms, and only while the strip is visible.
            refreshLayoutH.postDelayed(Runnable {
                refreshLayoutH.onRefreshComplete()
            }, 200)
        }
        if (strBean.isSuccess(this)) {
            mMallGoodsInfoDataBean = strBean.data
            // With no list yet, the records become the list. After that, a page-1 answer replaces
            // the list, and a later page with records is appended. Example: page 1 gives 25 items
            // and page 2 adds 25 more, making 50.
            if (actActGoodsList == null || actActGoodsList!!.isEmpty()) {
                actActGoodsList = mMallGoodsInfoDataBean?.records
            } else {
                if (mMallGoodsInfoDataBean != null && mMallGoodsInfoDataBean!!.current == 1) {
                    actActGoodsList = mMallGoodsInfoDataBean?.records
                } else if (actActGoodsList != null && !mMallGoodsInfoDataBean?.records.isNullOrEmpty()) {
                    actActGoodsList!!.addAll(mMallGoodsInfoDataBean!!.records!!)
                }
            }

            // An empty result hides the whole send area, and changeTabColor(true) switches the
            // tabs to the white palette.
            if (actActGoodsList.isNullOrEmpty()) {
                layoutSendArea.visibility = View.GONE
                refreshLayoutH.visibility = View.GONE
                changeTabColor(true)
            } else {
                layoutSendArea.visibility = View.VISIBLE
                refreshLayoutH.visibility = View.VISIBLE
            }
            giveAdapter.update(actActGoodsList)
        } else {
            // The next load-more asks again for the page after the last one received.
            mMallGoodsInfoDataBean?.let { mCurrent = it.current }
        }
    }

    override fun loadCountDataSuccess(countData: CountSubBean) {
        if (countData.isSuccess(this) && countData.data != null) {
            val countBean = countData.data as CountBean
            tvMyPinganCount.text = countBean.point.toInt().toString()
        }
    }

    override fun loadMallPromotionInfoView(strBean: MallPromotionStrBean) {
        if (strBean.isSuccessNoTip(this)) {
            // Only the first promotion's id is used to request the promotion types; an empty list
            // or a null id sends no request.
            if (!strBean.data.isNullOrEmpty() && strBean.data?.get(0) != null) {
                var pID: String? = strBean.data?.get(0)?.id
                if (pID != null) {
                    mPresenter.loadMallPromotionType(pID)
                }
            }
        }
    }

    override fun loadMallPromotionTypeView(strBean: MallPromotionTypeStrBean) {
        if (strBean.isSuccess(this)) {
            mPromotionTypeList = strBean.data
            // Fragments must be built first. Then the adapter creates the tabs that addTabView
            // looks up by index.
            refreshFragmentList()
            addTabView()
        }
    }

    override fun onLeftRefreshing() {
        // A pull from the left restarts paging at page 1, and the response then replaces the list.
        mCurrent = 1
        mPresenter.loadMallActGoodsData(buildActGoodsBean())
    }

    override fun onRightRefreshing() {
        // No request is sent before the first response arrives or on the last page. Example: pages
        // = 3 and mCurrent = 3, so only the refresh indicator is closed.
        if (mMallGoodsInfoDataBean != null && mCurrent < mMallGoodsInfoDataBean!!.pages) {
            mCurrent++
            isLoadingMore = true
            mPresenter.loadMallActGoodsData(buildActGoodsBean())
        } else {    //没有更多数据
            if (refreshLayoutH.visibility == View.VISIBLE) {
                refreshLayoutH.postDelayed(Runnable {
                    refreshLayoutH.onRefreshComplete()
                }, 200)
            }
        }

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Tells the fragment at this position the id of the promotion type at the same position in
        // mPromotionTypeList.
        if (position < fragmentList.size && fragmentList[position] != null && mPromotionTypeList != null) {
            val fragment = fragmentList[position] as GivePingAnMallFragment
            val bean = mPromotionTypeList!![position]
            if (bean != null) {
                fragment.selectPageFragment(bean.id)
            }
        }
    }

    fun addTabView() {
        // Gives each tab a custom title view. Tab i must already exist in tabLayout, so this runs
        // after refreshFragmentList.
        var length = mPromotionTypeList?.size ?: 0
        for (i in 0 until length) {
            val titleView: View = LayoutInflater.from(this).inflate(R.layout.item_tab_tv, null)
            var tvTabTitle = titleView.findViewById<TextView>(R.id.tv_item_tab11)
            if (mPromotionTypeList!![i] != null) {
                tvTabTitle.text = mPromotionTypeList!![i]?.name
                tvTabTitle.textSize = 15f
                tvTabTitle.setTextColor(resources.getColor(R.color.blue_6aaeec))
                // The first tab starts in the selected colour of the blue palette.
                if (i == 0) {
                    tvTabTitle.setTextColor(resources.getColor(R.color.blue_2e8e))
                }
                val tab = tabLayout.getTabAt(i)
                if (tab != null) {
                    tab.customView = titleView
                }
            }
        }
        // When the send area is hidden, the new tabs switch straight to the white palette.
        if (layoutSendArea.visibility == View.GONE) {
            changeTabColor(true)
        }
    }

    fun refreshFragmentList() {
        // Adds one fragment for each non-null promotion type, then hands the whole list to the
        // pager adapter.
        val length = mPromotionTypeList?.size ?: 0
        for (i in 0 until length) {
            if (mPromotionTypeList!![i] != null) {
                fragmentList.add(GivePingAnMallFragment(mPromotionTypeList!![i]!!.id))
            }
        }
        fragmentAdapter.update(fragmentList)
    }

    fun setAppBarChangedListener() {
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                val absOffset = Math.abs(i) //abs求绝对值
                val toolbarHeight = toolbar.height
                val scollLength = appBarLayout.height - toolbarHeight
                if (absOffset > 0 && scollLength > 0) {
                    // Alpha grows with how far the app bar has collapsed. Example: app bar 600,
                    // toolbar 150, so the scroll length is 450; offset -225 gives 225 / 450 * 255
                    // = 127.
                    val argbR = (absOffset.toFloat() / scollLength.toFloat() * Argb_RGB).toInt()
                    toolbar.setBackgroundColor(Color.argb(argbR, 68, 178, 243))
                    // When fully collapsed, the gradient drawable replaces the solid colour and
                    // the tabs turn white. Otherwise, a white palette goes back to blue.
                    if (argbR == Argb_RGB) {
                        toolbar.setBackgroundResource(R.drawable.bg_gradient_pingan_shopmall_toolbar_bg)
                        changeTabColor(true)
                    } else {
                        if (!isSetTabColorBlue) {
                            changeTabColor(false)
                        }
                    }
                    // Any collapse slides the record panel out, and a full expansion (offset 0)
                    // slides it back in.
                    if (isShowFloatImage) {
                        hideFloatImage(moveDistance)
                    }
                } else if (absOffset == 0 && scollLength > 0) {
                    // When fully expanded, the toolbar is transparent and the tabs use the blue
                    // palette.
                    toolbar.setBackgroundColor(resources.getColor(R.color.transparent))
                    if (!isSetTabColorBlue) {
                        changeTabColor(false)
                    }
                    if (!isShowFloatImage) {
                        showFloatImage(moveDistance)
                    }
                }

            }
        })
    }

    /**
     * true gives the white palette (white selected, gray_e6 others, white indicator, top image
     * shown); false gives the blue palette (blue_2e8e selected, blue_6aaeec others, blue_2e8e
     * indicator, top image hidden).
     */
    fun changeTabColor(displayWhile: Boolean) {
        val tabCount = tabLayout.tabCount
        val selectIndex = tabLayout.selectedTabPosition
        for (i in 0 until tabCount) {
            if (displayWhile) { //set white
                if (selectIndex == i) {
                    val tab = tabLayout.getTabAt(i)
                    if (tab != null) {
                        val tabView = tab.customView
                        if (tabView != null) {
                            val tvTab = tabView.findViewById<TextView>(R.id.tv_item_tab11)
                            if (tvTab != null) {
                                tvTab.setTextColor(resources.getColor(R.color.white))
                            }
                        }
                    }

                } else {
                    val tab = tabLayout.getTabAt(i)
                    if (tab != null) {
                        val tabView = tab.customView
                        if (tabView != null) {
                            val tvTab = tabView.findViewById<TextView>(R.id.tv_item_tab11)
                            if (tvTab != null) {
                                tvTab.setTextColor(resources.getColor(R.color.gray_e6))
                            }
                        }
                    }
                }
                // The indicator colour is set inside the loop, so with no tabs it stays as it is,
                // while the flag and the top image still change.
                tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.white))
            } else {
                if (selectIndex == i) {
                    val tab = tabLayout.getTabAt(i)
                    if (tab != null) {
                        val tabView = tab.customView
                        if (tabView != null) {
                            val tvTab = tabView.findViewById<TextView>(R.id.tv_item_tab11)
                            if (tvTab != null) {
                                tvTab.setTextColor(resources.getColor(R.color.blue_2e8e))
                            }
                        }
                    }
                } else {
                    val tab = tabLayout.getTabAt(i)
                    if (tab != null) {
                        val tabView = tab.customView
                        if (tabView != null) {
                            val tvTab = tabView.findViewById<TextView>(R.id.tv_item_tab11)
                            if (tvTab != null) {
                                tvTab.setTextColor(resources.getColor(R.color.blue_6aaeec))
                            }
                        }
                    }
                }
                tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.blue_2e8e))
            }
        }
        if (displayWhile) {
            imgTop.visibility = View.VISIBLE
        } else {
            imgTop.visibility = View.GONE
        }
        // The tab listener reads this flag to colour tabs that are selected later.
        isSetTabColorBlue = !displayWhile
    }

    fun buildActGoodsBean(): MallGoodsSubBean {
        // Asks for page mCurrent with 25 items per page, so mCurrent must be updated before this
        // is called.
        var goodsPageBean = GoodsPageBean()
        goodsPageBean.current = mCurrent
        goodsPageBean.size = 25
        var mallGoodsSubBean = MallGoodsSubBean()
        mallGoodsSubBean.page = goodsPageBean
        return mallGoodsSubBean
    }

    /**
     * 隐藏右侧我的平安抢兑记录
     */
    fun hideFloatImage(distance: Int) {
        // fillAfter keeps the panel at the end offset after the 300 ms slide to the right.
        isShowFloatImage = false
        var translateAnimation = TranslateAnimation(0f, distance.toFloat(), 0f, 0f)
        translateAnimation.duration = 300
        var animationSet = AnimationSet(true)
        animationSet.fillAfter = true
        animationSet.addAnimation(translateAnimation)
        layoutMyPingAnRecord.startAnimation(animationSet)
    }

    /**
     * 展示右侧我的平安抢兑记录
     */
    fun showFloatImage(distance: Int) {
        // Slides the panel back from distance to its laid-out position over 300 ms.
        isShowFloatImage = true
        val translateAnimation = TranslateAnimation(distance.toFloat(), 0f, 0f, 0f)
        translateAnimation.duration = 300
        val animationSet = AnimationSet(true)
        animationSet.fillAfter = true
        animationSet.addAnimation(translateAnimation)
        layoutMyPingAnRecord.startAnimation(animationSet)
    }

    companion object {
        /**
         * Starts this screen from any Context with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PingAnShopMallActivity::class.java))
        }
    }

}
