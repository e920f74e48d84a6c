/*
 * Shows share-gift categories as tabs over a ViewPager, with one ShareGifInfoFragment page per
 * category, under a collapsing header whose toolbar fades in as the header scrolls away. initView
 * first binds the views, the adapter and the tabs. It then registers an observer on the view
 * model's title LiveData, shows a one-time guide and starts loading both the titles and the invite
 * count. The activity is passed to the view-model factory as both callback views. When
 * loadShareGiftTitleData succeeds, it writes the records into mShareGiftList, and the observer
 * then calls buildView, which creates the fragments and afterwards puts custom text views on the
 * matching tabs.
 */
package com.brivadex.qm.shopmall.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.brivadex.qm.ConfigInfo
import com.brivadex.qm.R
import com.brivadex.qm.adapter.FragStatePagerAdapter
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.mvp.login.WebDetailActivity
import com.brivadex.qm.preference.PreferencesNoClear
import com.brivadex.qm.shopmall.bean.ShareGiftTitleBean
import com.brivadex.qm.shopmall.fragment.ShareGifInfoFragment
import com.brivadex.qm.shopmall.model.entitystr.PingInviteUserSumStrBean
import com.brivadex.qm.shopmall.model.entitystr.ShareGiftTitlesStrBean
import com.brivadex.qm.shopmall.view.InviteUserSumView
import com.brivadex.qm.shopmall.view.LoadPing2ShareGiftView
import com.brivadex.qm.shopmall.viewmodel.Ping2ShareGiftViewModel

class Ping2ShareGifActivity : BaseActivity(), ViewPager.OnPageChangeListener, LoadPing2ShareGiftView, View.OnClickListener, InviteUserSumView {

    lateinit var appBarLayout: AppBarLayout
    lateinit var toolBar: Toolbar
    lateinit var imgBack: ImageView
    lateinit var tvSubTitle: TextView
    lateinit var layoutHeadBg: LinearLayout
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    var fragmentAdapter: FragStatePagerAdapter? = null
    lateinit var tvRule: TextView
    lateinit var layoutGuide: LinearLayout
    lateinit var tvGuideRule: TextView
    lateinit var imgGuideKnow: ImageView
    var mViewModel: Ping2ShareGiftViewModel? = null
    lateinit var tvTitle: TextView
    /**
     * buildView only appends to this list, so each title delivery adds its pages after those
     * already held.
     */
    var fragmentList: ArrayList<Fragment> = arrayListOf()

    /**
     * 初始化控件
     */
    override fun initView() {
        // The activity is passed twice, once as the title-loading view and once as the invite-sum
        // view.
        mViewModel = ViewModelProvider(this, Ping2ShareGiftViewModel.Ping2ShareGiftViewModelFactory(this, this))
            .get(Ping2ShareGiftViewModel::class.java)

        appBarLayout = findViewById(R.id.appbarlayout_ping2_share)
        toolBar = findViewById(R.id.toolbar_ping2_share)
        tvTitle = findViewById(R.id.tv_title_name)
        tvSubTitle = findViewById(R.id.tv_title_sub_title)
        imgBack = findViewById(R.id.img_title_back)
        layoutHeadBg = findViewById(R.id.layout_ping2_share_bg)
        tabLayout = findViewById(R.id.tab_layout_pingan_share)
        viewPager = findViewById(R.id.viewpager_pingan_share)
        tvRule = findViewById(R.id.tv_ping2_share_gif_rule)
        layoutGuide = findViewById(R.id.layout_pingan2_share_guide_tip)
        tvGuideRule = findViewById(R.id.tv_pingan2_share_guide_rule)
        imgGuideKnow = findViewById(R.id.img_pingan2_share_guide_know)

        //viewpager
        fragmentAdapter = FragStatePagerAdapter(this.supportFragmentManager)
        viewPager.adapter = fragmentAdapter
        //预加载 前后各两页
        viewPager.offscreenPageLimit = 2
        viewPager.addOnPageChangeListener(this)
        // The tabs are built from the adapter's pages, and addTabView later looks them up by the
        // same index.
        tabLayout.setupWithViewPager(viewPager)

        //observe
        mViewModel?.mShareGiftList!!.observe(this, Observer {
            buildView(it)
        })

        //弹出新手指南
        if (!PreferencesNoClear.isFirstPinganShareRuleTip()) {
            layoutGuide.visibility = View.VISIBLE
            PreferencesNoClear.savePingAnShareRuleTip(true)
        } else {
            layoutGuide.visibility = View.GONE
        }

        //set Listener
        setListener()

        //加载数据
        mViewModel?.loadShareGiftData("")
        mViewModel?.loadInviteUserSum()
    }

    fun setListener() {
        //toolbar leftback show hide title
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // This is the scroll distance before the toolbar fully covers the header; while it
                // is zero or negative, as before layout, the colours are left unchanged.
                val mMaxOffset = layoutHeadBg.height - toolBar.height
                // verticalOffset is zero or negative while the bar collapses, so only its size is
                // used.
                val offset: Int = if (verticalOffset < 0) -verticalOffset else verticalOffset
                if (offset > 0 && mMaxOffset > 0) {
                    //渐变开始
                    val alpha = offset.toFloat() / mMaxOffset * Argb_RGB
                    //设置颜色
                    toolBar?.setBackgroundColor(Color.argb(Math.round(alpha), 255, 234, 226))
                    tvTitle?.setTextColor(Color.argb(Math.round(alpha), 170, 63, 19))
                    if(alpha < 130) {
                        tvTitle.visibility = View.GONE
                    }else {
                        tvTitle.visibility = View.VISIBLE
                    }
                    //白色的图标
                    imgBack?.setImageResource(R.mipmap.nav_back_while_big)


                } else if (offset == 0 && mMaxOffset > 0) {
                    //重置
                    if (tvTitle?.visibility == View.VISIBLE) {
                        tvTitle?.visibility = View.GONE
                    }
                    toolBar?.setBackgroundColor(resources.getColor(R.color.transparent))
                    imgBack?.setImageResource(R.mipmap.nav_back_while_big)

                }

                // When fully collapsed, this runs after the gradient branch and overrides it with
                // solid colours and the violet back icon.
                if (Math.round(offset.toFloat()) >= Math.round(mMaxOffset.toFloat()) && Math.round(offset.toFloat()) > 0) {
                    //设置颜色
                    if (tvTitle?.visibility == View.GONE) {
                        tvTitle?.visibility = View.VISIBLE
                    }
                    tvTitle?.setTextColor(resources.getColor(R.color.violet_aa3f13))
                    toolBar?.setBackgroundColor(resources.getColor(R.color.pink_ffeae2))
                    imgBack?.setImageResource(R.mipmap.nav_back_violet)
                }
            }

        })

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            // Only tabs that already have a custom text view are recoloured; any others keep their
            // default look.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView != null) {
                    val textView = tab.customView as TextView
                    textView.setTextColor(resources.getColor(R.color.orange_e1805))
                }

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView != null) {
                    val textView = tab.customView as TextView
                    textView.setTextColor(resources.getColor(R.color.orange_e04f14))
                }
            }

        })

        //导航栏
        tvRule.setOnClickListener(this)
        tvSubTitle.setOnClickListener(this)
        //新手指导
        tvGuideRule.setOnClickListener(this)
        imgGuideKnow.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v) {
            // Both rule entries open the rule web page and also close the guide.
            tvRule, tvGuideRule -> {
                //子规则说明
                displayRule()
                layoutGuide.visibility = View.GONE
            }

            tvSubTitle -> {
                //我的收获
                PingMyHarvestActivity.start(mContext)
            }

            imgGuideKnow -> {
                layoutGuide.visibility = View.GONE
            }

            else -> {
            }
        }
    }

    //build TabView
    fun buildView(titles: List<ShareGiftTitleBean>) {
        for (i in 0 until titles.size) {
            // Throws if any title has no id, so a single bad record stops the whole tab build.
            val id = titles[i].id!!
            fragmentList.add(ShareGifInfoFragment.newInstance(id))
        }

        //fragment
        fragmentAdapter?.update(fragmentList)

        //Custom TabView
        addTabView(titles)
    }

    private fun addTabView(titles: List<ShareGiftTitleBean>?) {
        // A null list throws here instead of being skipped.
        for (i in 0 until titles?.size!!) {

            val tabView = LayoutInflater.from(this).inflate(R.layout.item_tab_tv, null) as TextView

            tabView.setTextColor(resources.getColor(R.color.orange_e1805))
            tabView.textSize = 14f
            tabView.text = titles!![i].name
            tabLayout.getTabAt(i)?.customView = tabView  //重点
            // The first tab starts out selected and the listener only reacts to later changes, so
            // it is given the selected colour here.
            if (i == 0) {
                tabView.setTextColor(resources.getColor(R.color.orange_e04f14))
            }

        }
    }


    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {

    }

    override fun contentViewId(): Int {
        return R.layout.activity_ping2_share_gif
    }

    companion object {
        private const val Argb_RGB = 255
        /**
         * The activity is started from any Context without extras, because all its data comes from
         * the view model.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, Ping2ShareGifActivity::class.java))
        }
    }

    /**
     * 显示说明
     */
    fun displayRule() {
        // Intent.putExtra returns the intent itself, so the run block yields the configured
        // Intent.
        val intent = Intent(mContext, WebDetailActivity::class.java).run {
            putExtra("WebDetailUrl", ConfigInfo.Rule_PingAn_ShopMall_Rule)
            putExtra("WebTitle", getString(R.string.qmyy_pingan_shopmall_explaim))
        }
        startActivity(intent)
    }

    /**
     * 标题数据
     */
    override fun loadShareGiftTitleData(strBean: ShareGiftTitlesStrBean) {
        // When the result fails, the LiveData keeps its previous value and no tabs are built.
        if (strBean.isSuccess(this)) {
            mViewModel?.mShareGiftList!!.value = strBean.data?.records
        }
    }

    /**
     * 邀请人数
     */
    override fun inviteUserSumView(strBean: PingInviteUserSumStrBean) {
        if (strBean.isSuccess(this)) {
            // A successful invite count is published through the view model's LiveData.
            mViewModel?.mPingInviteUserSumBean!!.value = strBean.data
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model holds this screen as its views, so a recreated screen builds its own.
        if (isChangingConfigurations) viewModelStore.clear()
    }
}
