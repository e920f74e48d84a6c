/*
 * Shows one product's detail screen: it reads a product id and a flag from the launching intent,
 * then asks Pin2ProDetailViewModel for addresses, the product detail, its SKU list and the cart
 * count. Results come back through the view-interface overrides and are pushed into LiveData or
 * straight into views. The detail result is stored in mGoodsInfoBean, whose observer repaints the
 * screen, and that same callback starts the SKU load whose list fills mGoodSkuDatas. The join and
 * buy buttons open a shared SKU picker window that either adds to the cart and refreshes the cart
 * badge, or builds a one-item order for the submit screen. A collapsing app bar fades the toolbar
 * in, and a Jzvd-based player on the first pager page is paused or released as pages change and
 * the activity leaves the foreground.
 */
package com.brivadex.qm.shopmall.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import cn.jzvd.Jzvd

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.jrmf360.normallib.base.utils.ToastUtil
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.booking.util.StartCustomerServiceManager
import com.brivadex.qm.databinding.ActivityPing2ProduceDetailBinding
import com.brivadex.qm.shopmall.adapter.Pin2GoodViewpagerAdapter
import com.brivadex.qm.shopmall.base.BasePin2Activity
import com.brivadex.qm.shopmall.bean.GoodSkuBean
import com.brivadex.qm.shopmall.bean.GoodsInfoBean
import com.brivadex.qm.shopmall.bean.PinShopCartGoodBean
import com.brivadex.qm.shopmall.model.entitystr.AddShopCartResultStrBean
import com.brivadex.qm.shopmall.model.entitystr.GoodSkuStrBean
import com.brivadex.qm.shopmall.model.entitystr.GoodsDetailStrBean
import com.brivadex.qm.shopmall.model.entitystr.PinShopCartGoodInfoStrBean
import com.brivadex.qm.shopmall.util.DisplayTipUtil
import com.brivadex.qm.shopmall.view.AddInPin2ShopCartView
import com.brivadex.qm.shopmall.view.LoadGoodSkuView
import com.brivadex.qm.shopmall.view.LoadPin2GoodDetailView
import com.brivadex.qm.shopmall.view.LoadPin2ShopCartListView
import com.brivadex.qm.shopmall.viewmodel.Pin2ProDetailViewModel
import com.brivadex.qm.util.GetNavigationBarHeight
import com.brivadex.qm.util.HtmlImageGetter
import com.brivadex.qm.util.MySelfGlideUrl
import com.brivadex.qm.util.TxtUtil
import com.brivadex.qm.widget.AppendViewAfterTextView
import com.brivadex.qm.widget.ProDetailVideoPlayer
import com.brivadex.qm.window.Ping2SelectProWindow
import com.brivadex.qm.window.impl.OnPin2ProAttriClickHandler

/**
 * Implements the four view interfaces so this activity can be handed to the ViewModel factory as
 * every callback target; each network result arrives through one of the overrides further down.
 */
class Ping2ProduceDetailActivity : BasePin2Activity(), View.OnClickListener, LoadPin2GoodDetailView
        , LoadGoodSkuView, LoadPin2ShopCartListView, AddInPin2ShopCartView {

    // Sent to the detail request; after a successful detail load it is overwritten with the
    // returned product's id, and that id is the one used for the SKU request.
    var mSpuId: String? = null
    // Defaults to true when the extra is absent and is passed unchanged to loadGoodDetailData
    // together with mSpuId.
    var isSpuId: Boolean = true
    // Created in initView; the many non-null assertions on it elsewhere rely on initView having
    // run first.
    var mViewModel: Pin2ProDetailViewModel? = null
    // Assigned in init; only its goodSkuBean variable is written here, from the first loaded SKU
    // and from a pick in the SKU window.
    var mBinding: ActivityPing2ProduceDetailBinding? = null
    lateinit var appBarLayout: AppBarLayout
    lateinit var toolBar: Toolbar

    lateinit var tvJoin: TextView//加入进货单
    lateinit var tvBuy: TextView//立即购买
    lateinit var rlayoutCart: RelativeLayout

    lateinit var tvGoodName: AppendViewAfterTextView

    lateinit var viewpager: ViewPager//图片信息
    lateinit var tvPages: TextView

    lateinit var tvReselect: TextView //重新选择地区
    lateinit var layoutAddress: LinearLayout //判断是否在服务区
    lateinit var tvSendAdress: TextView//地址显示
    lateinit var layoutSendAddress: LinearLayout//地址显示布局


    lateinit var layoutDescripts: LinearLayout//商品描述也控制
    lateinit var layoutDescript: LinearLayout//商品描述列表
    lateinit var tvIntroInfo: TextView//商品介绍图片信息

    lateinit var tvCartCount: TextView//进货单数量
    lateinit var tvKefu: TextView//联系客服
    // Recomputed on every app bar offset change as app bar height minus toolbar height. It is the
    // scroll distance over which the toolbar goes from transparent to opaque, for example 600 -
    // 150 = 450 px.
    var appBarHeight: Int = 0//和toolbar的高度差，用于计算透明度

    // Created on the first showProWindow call and reused afterwards, so onActivityResult can move
    // the selection in the same instance.
    var mPing2SelectProWindow: Ping2SelectProWindow? = null

    // Stays 1 in this screen; every cart request asks for the first page, and only the returned
    // total is used.
    var mCurrentCartPage = 1

    // 只支持立即购买和加入进货单
    companion object {

        /**
         * Any type other than Type_BuyNow is handled by showProWindow as the join-cart path.
         */
        const val Type_Join_ShopCart = 1

        const val Type_BuyNow = 2

        const val Edit_Address_Code = 128

        /**
         * The extra keys written here must match the ones initView reads. No new-task flag is
         * added, so callers pass an Activity context.
         */
        fun start(context: Context, spuId: String, isSpuId: Boolean) {
            val startIntent = Intent(context, Ping2ProduceDetailActivity::class.java)
            startIntent.putExtra("SpuId", spuId)
            startIntent.putExtra("isSpuId", isSpuId)
            context.startActivity(startIntent)
        }
    }

    // The content view comes from data binding, and it has to exist before initView looks up view
    // ids in findView.
    override fun init(savedInstanceState: Bundle?) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ping2_produce_detail)
    }

    // Order matters: extras are read before anything uses mSpuId, the ViewModel is built before
    // observers attach, and findView runs before setListener because the listener uses the
    // lateinit appBarLayout and toolBar.
    override fun initView() {
        if (intent.hasExtra("SpuId")) {
            mSpuId = intent.getStringExtra("SpuId")
        }
        if (intent.hasExtra("isSpuId")) {
            isSpuId = intent.getBooleanExtra("isSpuId", true)
        }

        // The factory receives this activity in all five parameters, covering the context and the
        // view interfaces it implements.
        this.mViewModel = ViewModelProvider(this, Pin2ProDetailViewModel
                .Pin2ProDetailViewModelFactory(this, this, this, this, this)).get(Pin2ProDetailViewModel::class.java)
        findView()
        setListener()

        // Fires for every new detail value, including reloads after an address change, and
        // repaints the header, pictures, properties and intro.
        this.mViewModel!!.mGoodsInfoBean.observe(this, Observer {
            refreshView(it)
        })

        // Only the first SKU is bound as the default display; a null or empty list leaves the
        // current binding as it is.
        this.mViewModel!!.mGoodSkuDatas.observe(this, Observer {
            if (!it.isNullOrEmpty()) {
                mBinding?.goodSkuBean = it[0]
            }
        })

        //选择地址，重新加载商品信息
        loadAllAddress()

        // The answer arrives in loadShopCartList, which only reads the total to drive the cart
        // badge.
        this.mViewModel!!.loadShopCartList(mCurrentCartPage, null, 1)

    }

    // Delegates to the ViewModel; this override is a hook declared by the base class.
    override fun loadAllAddress() {
        mViewModel?.loadAllAddress()
    }

    // Base-class hook that reloads the detail using whichever address is currently selected.
    override fun refreshInfo() {
        startLoadGoodInfo()
    }

    // Does nothing when no address is selected or the selected one has no id.
    override fun setDefaultAddress() {
        selAddress?.id?.let {
            mViewModel?.setDefaultAddress(it)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_ping2_produce_detail
    }

    override fun getLayoutParentView(): View {
        return findViewById(R.id.coordinatorlayout_ping2_produce_attr)
    }

    // Ignores a null bean. The name is set again on each refresh, and the special trailing view is
    // the tap-to-copy label wired in findView.
    private fun refreshView(goodInfoBean: GoodsInfoBean?) {
        goodInfoBean?.let {
            //title

            tvGoodName.setSpecialViewText(getString(R.string.click_and_copy))
            tvGoodName.text = it.name

            //地址
            if ("0" == it.queryCityCanBuyFlag) {
                layoutAddress.visibility = View.GONE
                tvBuy.isClickable = true
            } else {
                layoutAddress.visibility = View.VISIBLE
                tvBuy.isClickable = false
            }

            //图片信息,轮播图，视频
            refreshPics()

            //设置商品描述
            refreshDescript()

            //商品详情介绍
            refreshGoodIntroPic()

        }
    }

    //进入，切换地址都会加载数据
    private fun startLoadGoodInfo() {
        // Stays empty when no address is selected, and the empty value is still sent with the
        // request.
        var cityProvince: String = ""
        selAddress?.let {
            // City comes first, then province, for example city "X" and province "Y" give "X,Y".
            // The displayed line instead joins province, city, area and street with no separators.
            cityProvince = "${it.city},${it.province}"
            tvSendAdress.text = "${it.province}${it.city}${it.area}${selAddress?.address}"
        }


        // Throws if the activity was started without a SpuId extra.
        mViewModel?.loadGoodDetailData(mSpuId!!, isSpuId, cityProvince)
    }

    // Fills the property list only while the container is empty; once it holds a row it returns,
    // so repeated detail refreshes do not append the rows again.
    private fun refreshDescript() {
        if (mViewModel!!.mGoodsInfoBean.value != null) {

            //已经添加子信息，就不再重复添加了
            if (layoutDescript.childCount > 0) {
                return
            }
            val mPropertyBeans = mViewModel!!.mGoodsInfoBean.value!!.propertyList
            // A null property list counts as zero, so no rows are inflated.
            val count = if (mPropertyBeans == null) 0 else mPropertyBeans.size
            for (index in 0 until count) {
                val mDescView = LayoutInflater.from(this).inflate(R.layout.part_pin2_prodetail_desceipt, null)
                val mDescript = mDescView.findViewById<TextView>(R.id.item_pin2_prodetail_desript_name)
                val mDescriptValue = mDescView.findViewById<TextView>(R.id.item_pin2_prodetail_desript_value)

                // Null entries and entries with null or empty value lists are skipped, so there
                // can be fewer rows than properties.
                if (mPropertyBeans!![index] != null && !mPropertyBeans[index]!!.valueList.isNullOrEmpty()) {
                    val mGoodPropertyBean = mPropertyBeans[index]
                    val desValue = mGoodPropertyBean!!.valueList
                    var mDescValue = ""
                    // Each value is followed by a space, for example ["Red", "Blue"] becomes "Red
                    // Blue ".
                    desValue?.asSequence()?.iterator()?.forEach {
                        mDescValue += "$it "
                    }

                    mDescript.text = mGoodPropertyBean.name
                    mDescriptValue.text = mDescValue
                    layoutDescript.addView(mDescView)
                }
            }

            // The outer section is hidden when no row was added.
            if (layoutDescript.childCount > 0) {
                layoutDescripts.visibility = View.VISIBLE
            } else {
                layoutDescripts.visibility = View.GONE
            }

        }
    }


    // Builds the pager pages: an optional video page first, then one image per carousel URL. When
    // a video exists, image i sits at pager position i + 1, but taps pass the image index i, or -1
    // for the video, to DisplayPicActivity.
    private fun refreshPics() {
        if (mViewModel!!.mGoodsInfoBean.value != null) {
            val goodsInfoBean: GoodsInfoBean = mViewModel!!.mGoodsInfoBean.value!!
            val mnlist = goodsInfoBean.carouselImgUrlList
            val mViewList = ArrayList<View>()

            var mVideoView: ProDetailVideoPlayer? = null
            // The video page is added only when the detail has a non-empty video URL.
            if (!StringUtil.isEmpty(goodsInfoBean.videoUrl)) {
                val mVolumnView = LayoutInflater.from(this).inflate(R.layout.part_pin2_prodetail_video, null)
                val mJzvdStd = mVolumnView.findViewById<ProDetailVideoPlayer>(R.id.jz_video_ping2_prodetail)
                mVideoView = mJzvdStd
                val mVolumn = mVolumnView.findViewById<ImageView>(R.id.img_video_ping2_volumn)
                val imgStartPlay = mVolumnView.findViewById<ImageView>(R.id.img_video_ping2_startplay)

                mVolumn.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The tag holds the current volume state as a Boolean. It is set to true
                        // further down before the page is shown, so the cast does not fail on the
                        // first tap.
                        val mCurrentOpen = mVolumn.tag as Boolean
                        if (!mCurrentOpen) {
                            mVolumn.setImageResource(R.mipmap.nav_volumn_open)
                            mJzvdStd.setVolumnOpen()
                        } else {
                            mVolumn.setImageResource(R.mipmap.nav_volumn_close)
                            mJzvdStd.setVolumnClose()
                        }
                        // Flipping the tag after the change keeps the icon, the player volume and
                        // the tag in step: open → tap → closed → tap → open.
                        mVolumn.tag = !mCurrentOpen
                    }
                })

                //进入新的详情页
                imgStartPlay.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        DisplayPicActivity.start(mContext, mnlist, goodsInfoBean.videoUrl, -1)
                    }
                })

                // A 1 : 1 ratio keeps the video page square.
                mJzvdStd.widthRatio = 1
                mJzvdStd.heightRatio = 1

                mJzvdStd.setUp(goodsInfoBean.videoUrl
                        , goodsInfoBean.name
                        , 0)


                if (!mnlist.isNullOrEmpty()) {
                    //视频用最后一张图片作为背景图
                    val currentBgUrl = mnlist[mnlist.size - 1]
                    Glide.with(this.applicationContext)
                            .load(MySelfGlideUrl(currentBgUrl).MySelfGlideUrl())
                            .into(mJzvdStd.posterImageView)
                }

                mVolumn.setImageResource(R.mipmap.nav_volumn_open)
                // Starts in the open state so the first tap closes the volume.
                mVolumn.tag = true

                mViewList.add(mVolumnView)
            }


            val count = if (mnlist == null) 0 else mnlist.size
            for (index in 0 until count) {
                val mImgView = LayoutInflater.from(this).inflate(R.layout.part_pin2_prodetail_pic, null) as ImageView
                // Each image first shows a 10% size thumbnail and falls back to the default icon
                // if loading fails.
                Glide.with(mContext).load(MySelfGlideUrl(mnlist!![index]).MySelfGlideUrl())
                        .thumbnail(0.1F)
                        .error(R.mipmap.nav_default_icon)
                        .into(mImgView)

                mImgView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // index is captured per loop pass, so each page opens the viewer at its
                        // own image.
                        DisplayPicActivity.start(mContext, mnlist, goodsInfoBean.videoUrl, index)
                    }
                })

                mViewList.add(mImgView)
            }
            if (mViewList.size > 0) {
                // The counter starts at the first page, for example a video plus three images
                // gives "1/4", and an empty list gives "0/0".
                tvPages.text = "1/" + mViewList.size
            } else {
                tvPages.text = "0/" + mViewList.size
            }

            // A new adapter replaces the previous pages on every detail refresh.
            viewpager.setAdapter(Pin2GoodViewpagerAdapter(mViewList))
            viewpager.clearOnPageChangeListeners()
            viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // position is zero-based and shown one-based, for example position 2 of 4
                    // pages shows "3/4".
                    tvPages.text = (position + 1).toString() + "/" + mViewList.size

                    // With a video, page 0 is the player. Moving to any other page while it plays
                    // toggles the player state and pauses the current media through stopPlay.
                    if (!StringUtil.isEmpty(goodsInfoBean.videoUrl)) {
                        if (position != 0) {
                            if (mVideoView != null && mVideoView.isPlaying) {
                                mVideoView?.togglePlayStatus()
                                stopPlay()
                            }
                        }
                    }
                }
            })
        }
    }

    // Wraps every detail image URL in an img tag inside one paragraph. The wrapper markup is
    // always present, so the string passed on is never empty even with no URLs.
    private fun refreshGoodIntroPic() {
        if (mViewModel!!.mGoodsInfoBean.value != null) {
            val goodsInfoBean: GoodsInfoBean = mViewModel!!.mGoodsInfoBean.value!!

            val mDetailUrlList = goodsInfoBean.detailImgUrlList
            val mHtmlBuilder = StringBuilder()

            mHtmlBuilder.append("<html>\n" +
                    " <head></head> \n" +
                    " <body> \n" +
                    "  <p>")

            val count = if (mDetailUrlList == null) 0 else mDetailUrlList.size
            for (index in 0 until count) {
                mHtmlBuilder.append("<img src=\"" + mDetailUrlList!![index] + "\" style=\"max-width:100%;\"/>")
            }

            mHtmlBuilder.append("<br>" +
                    "</p >  \n" +
                    " </body>\n" +
                    "</html>")

            // The name keeps its spelling; the method renders the markup into the intro text view.
            dispalyInotrPic(mHtmlBuilder.toString())
        }
    }

    //展示商品详情图片介绍
    private fun dispalyInotrPic(con: String) {
        if (!StringUtil.isEmpty(con)) {
            tvIntroInfo.visibility = View.VISIBLE
            // Html.fromHtml calls the image getter once for each img tag, and the getter is given
            // the text view that will hold the result.
            val mMyImageGetter = HtmlImageGetter(mContext, tvIntroInfo)
            val spanned: Spanned?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(con, Html.FROM_HTML_MODE_COMPACT,
                        mMyImageGetter, null)
            } else {
                spanned = Html.fromHtml(con, mMyImageGetter, null)
            }

            tvIntroInfo.text = spanned
        } else {
            tvIntroInfo.visibility = View.GONE
        }
    }

    //展开选择属性窗口
    //type=1,加入进货单，
    //type=2,立即购买
    private fun showProWindow(type: Int) {
        if (mPing2SelectProWindow == null) {
            mPing2SelectProWindow = Ping2SelectProWindow(this)
        }
        mPing2SelectProWindow!!.apply {
            setInfo(mViewModel!!.mGoodSkuDatas.value)
            setOnPin2ProAttriClickListener(object : OnPin2ProAttriClickHandler {
                override fun onItemClick(bean: GoodSkuBean?, position: Int) {
                    // Buy-now hands the picked SKU to buyNow, which handles a null bean and a
                    // missing address itself.
                    if (type == Type_BuyNow) {
                        buyNow(bean)
                    } else {
                        // The binding shows the picked SKU even when the add request below is not
                        // sent.
                        mBinding?.goodSkuBean = bean
                        //加入进货单
                        if (bean!=null && !StringUtil.isEmpty(bean.pingAnMallGoodsSpuId)
                                && !StringUtil.isEmpty(bean.id)
                                && !StringUtil.isEmpty(mViewModel!!.mGoodsInfoBean.value?.merchantId)) {
                            // Re-reads the merchant id checked just above. The picked position is
                            // passed through to addInShopCart.
                            val mMerchantId: String? = if (mViewModel!!.mGoodsInfoBean.value != null) {
                                val bean = mViewModel!!.mGoodsInfoBean.value
                                bean?.merchantId
                            } else {
                                null
                            }
                            mViewModel?.addInShopCart(mMerchantId!!
                                    ,bean.pingAnMallGoodsSpuId!!
                                    ,bean.id!!
                                    ,position)

                        }
                    }
                }
            })
        }
        // Anchored at the bottom of the coordinator layout, lifted by the navigation bar height so
        // the window sits above it.
        mPing2SelectProWindow!!.showLocation(findViewById(R.id.coordinatorlayout_ping2_produce_attr)
                , Gravity.BOTTOM, 0
                , GetNavigationBarHeight.getNavigationBarHeight(mContext))
    }

    // Only request code 11 with data is handled; a missing CurrentSelected extra gives -1 and is
    // ignored, and any index of 0 or more moves the picker window's selection.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Ping2SelectProWindow.Request_Display_Pic_code && data != null) {
            val mSelectedPosition = data.getIntExtra("CurrentSelected", -1)
            if (mSelectedPosition >= 0) {
                mPing2SelectProWindow?.refreshPosition(mSelectedPosition)
            }
        }
    }


    //初始化
    private fun findView() {
        // Every lateinit view must be assigned here before any callback touches it; this method
        // also registers this activity as the click listener for six of them.
        appBarLayout = findViewById(R.id.appbar_shop_detail_info)
        toolBar = findViewById(R.id.toolbar_shop_detail_info)

        tvJoin = findViewById(R.id.tv_ping2_pro_detail_join)
        tvBuy = findViewById(R.id.tv_ping2_pro_detail_buy)
        rlayoutCart = findViewById(R.id.rlayout_ping2_shop_mall_cart)

        tvGoodName = findViewById(R.id.tv_pingan_pro_detail_name)

        viewpager = findViewById(R.id.viewpager_pin2_prodetail_pics)
        tvPages = findViewById(R.id.tv_pin2_pro_detail_pages)

        tvReselect = findViewById(R.id.tv_pin2_pro_detail_reselect_address)
        layoutAddress = findViewById(R.id.layout_ping2_select_address_again)
        tvSendAdress = findViewById(R.id.tv_pin2_pro_detail_loaction)
        layoutSendAddress = findViewById(R.id.layout_pin2_pro_detail_sel_address)

        layoutDescripts = findViewById(R.id.layout_pin2_pro_detail_descript)
        layoutDescript = findViewById(R.id.layout_pin2_pro_detail_descript_infos)

        tvIntroInfo = findViewById(R.id.tv_pin2_prodetail_intro_info)

        tvCartCount = findViewById(R.id.tv_ping2_prodetail_cart_count)

        tvKefu = findViewById(R.id.tv_ping2_pro_detail_kefu)


        tvJoin.setOnClickListener(this)
        tvBuy.setOnClickListener(this)
        rlayoutCart.setOnClickListener(this)

        tvReselect.setOnClickListener(this)
        layoutSendAddress.setOnClickListener(this)

        tvKefu.setOnClickListener(this)




        // Copies the product name only once the detail has loaded; before that the tap does
        // nothing.
        tvGoodName.setOnSpecialClickListener(object : AppendViewAfterTextView.OnSpecialClickListener {
            override fun onClick() {
                if (mViewModel!!.mGoodsInfoBean.value != null) {
                    TxtUtil.copyString(mContext, mViewModel!!.mGoodsInfoBean.value!!.name)
                    ToastUtil.showToast(mContext, getString(R.string.had_copy))
                }
            }
        })

    }

    // Views are matched by identity. The reselect text and the address row both open the
    // base-class location window.
    override fun onClick(v: View?) {
        if (v == tvJoin) {
            showProWindow(Type_Join_ShopCart)
            // 加入进货单
        } else if (v == tvBuy) {
            showProWindow(Type_BuyNow)
        } else if (v == rlayoutCart) {
            Ping2ShopCartActivity.start(mContext)
        } else if (v == tvReselect) {
            showLocationWindow()
        } else if (v == layoutSendAddress) {
            showLocationWindow()
        } else if (v == tvKefu) {
            // Both arrays hold one entry, so tapping item 0 matches the dial branch in
            // showKefuInfo.
            val mConverPhone: Array<out CharSequence> = arrayOf(getString(R.string.call_platom_phone_number))
            val mRealPhone: Array<String> = arrayOf("0000-0000000")
            showKefuInfo(mConverPhone, mRealPhone)
        }
    }

    // kefuStr and ids are parallel arrays: item i shows kefuStr[i] and acts on ids[i]. A tap
    // beyond the end of ids is ignored.
    private fun showKefuInfo(kefuStr: Array<out CharSequence>, ids: Array<String>) {
        val mBuilder = AlertDialog.Builder(mContext)
        mBuilder.setTitle("联系客服")
        mBuilder.setItems(kefuStr) { di, i ->
            if (i >= ids.size) return@setItems
            if ("0000-0000000" == ids[i]) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                val mCallRealPhone = Intent("android.intent.action.DIAL", Uri.parse("tel:" + "0000-0000000"))
                startActivity(mCallRealPhone)
            } else {
                //调取在线客服
                StartCustomerServiceManager.getIntance().startLoadCustomerService(mContext)
            }
        }
        mBuilder.show()
    }

    //立即购买
    private fun buyNow(skuBean: GoodSkuBean?) {
        // Shows a toast and stops when no receiver address is selected.
        if (selAddress == null) {
            ToastUtil.showToast(mContext, getString(R.string.please_add_your_receiver_address))
            return
        }
        // A null SKU or detail ends here quietly. Otherwise a single cart item is built from the
        // SKU and the current product detail.
        if (skuBean != null && mViewModel!!.mGoodsInfoBean.value != null) {
            val mPin2ShopCartGoodBean = PinShopCartGoodBean()
            mPin2ShopCartGoodBean.pingAnMallGoodsSku = skuBean
            mPin2ShopCartGoodBean.pingAnMallGoodsSpu = mViewModel!!.mGoodsInfoBean.value
            mPin2ShopCartGoodBean.merchantId = mPin2ShopCartGoodBean.pingAnMallGoodsSpu!!.merchantId
            mPin2ShopCartGoodBean.merchantName = mPin2ShopCartGoodBean.pingAnMallGoodsSpu!!.name
            mPin2ShopCartGoodBean.pingAnMallGoodsSpuId = mPin2ShopCartGoodBean.pingAnMallGoodsSpu!!.id
            mPin2ShopCartGoodBean.pingAnMallGoodsSkuId = skuBean.id

            //无起购量-默认为1
            if (skuBean.buyStartQuantity > 0) {
                mPin2ShopCartGoodBean.productQuantity = skuBean.buyStartQuantity
            } else {
                mPin2ShopCartGoodBean.productQuantity = 1
            }


            val list: ArrayList<PinShopCartGoodBean> = ArrayList()
            list.add(mPin2ShopCartGoodBean)
            // The address is read again; the order screen opens only while it is still non-null.
            selAddress?.let {
                Ping2SubmitOrderActivity.start(this, list, it)
            }
        }
    }


    // Failed responses are handled by isSuccess and change nothing here. On success the SKU load
    // is chained only when the returned detail has an id, and that id replaces mSpuId.
    override fun loadGoodsDetail(strBean: GoodsDetailStrBean) {
        if (strBean.isSuccess(this)) {
            //更新数据并且加载SKU列表
            mViewModel!!.mGoodsInfoBean.value = strBean.data
            if (strBean.data != null && strBean.data!!.id != null) {
                mSpuId = strBean.data!!.id
                isSpuId = true
                if (!StringUtil.isEmpty(mSpuId)) {
                    mViewModel?.loadGoodSkuData(mSpuId!!)
                }
            }
        }
    }

    override fun loadGoodSkuData(strBean: GoodSkuStrBean) {
        if (strBean.isSuccess(this)) {
            // Setting the list triggers the observer in initView, which binds the first SKU.
            mViewModel!!.mGoodSkuDatas.value = strBean.data
        }
    }

    // The badge shows the total when it is above zero and hides for zero or null data; a failed
    // response leaves it unchanged.
    override fun loadShopCartList(strBean: PinShopCartGoodInfoStrBean) {
        if (strBean.isSuccess(this)) {
            if (strBean.data != null && strBean.data!!.total > 0) {
                tvCartCount.text = strBean.data!!.total.toString()
                tvCartCount.visibility = View.VISIBLE
            } else {
                tvCartCount.visibility = View.GONE
            }

        }
    }

    // After a successful add, a tip dialog is shown and page 1 of the cart is requested again so
    // the badge shows the new total. A failure does nothing here.
    override fun addShopCartView(strBean: AddShopCartResultStrBean) {
        if (strBean.isSuccess) {
            val msg = getString(R.string.add_success)
            DisplayTipUtil.DisplayTipDialog(this, msg)

            mViewModel!!.loadShopCartList(mCurrentCartPage, null,1)
        }
    }


    // Toolbar alpha scales with the collapse distance: alpha = offset / appBarHeight × 255, for
    // example 225 of 450 px gives 127. It is fully transparent at rest and solid white once the
    // offset reaches appBarHeight.
    fun setListener() {
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(layout: AppBarLayout?, verticalOffset: Int) {
                val mAbPin2 = Math.abs(verticalOffset)
                // The distance is recomputed on every callback, so layout height changes are taken
                // into account.
                appBarHeight = layout!!.height - toolBar.height
                if (mAbPin2 > 0 && appBarHeight > 0) {
                    val mCurrentAlpha = (mAbPin2.toFloat() / appBarHeight * Argb_RGB).toInt()
                    toolBar.setBackgroundColor(Color.argb(Math.round(mCurrentAlpha.toFloat()),
                            Color_RGB_Number_While, Color_RGB_Number_While, Color_RGB_Number_While))
                } else if (mAbPin2 == 0 && appBarHeight > 0) {
                    toolBar.setBackgroundColor(resources.getColor(R.color.transparent))
                }

                // Rounding whole-number values leaves them unchanged. This branch forces solid
                // white at full collapse, as long as some scroll has happened.
                if (Math.round(mAbPin2.toFloat()) >= Math.round(appBarHeight.toFloat())) {
                    if (Math.round(mAbPin2.toFloat()) > 0) {
                        toolBar.setBackgroundColor(resources.getColor(R.color.white))
                    }
                }
            }

        })
    }

    // These are instance initializers, so they are set during construction, before the offset
    // listener can read them.
    private val Color_RGB_Number_While = 255
    private val Argb_RGB = 255


    // Jzvd keeps these orientations in static fields shared by all players. onResume sets this
    // screen's pair and onPause sets the same pair again.
    override fun onResume() {
        super.onResume()
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onBackPressed() {
        // Jzvd consumes the back press when one of its players handles it, and the activity is not
        // closed in that case.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Every player is released when the activity leaves the foreground, so playback does not
        // resume by itself on return.
        Jzvd.releaseAllVideos()
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    // Pauses the player currently tracked by the static CURRENT_JZVD. A NullPointerException
    // thrown by pause is printed and ignored.
    private fun stopPlay() {
        if (ProDetailVideoPlayer.CURRENT_JZVD != null &&
                ProDetailVideoPlayer.CURRENT_JZVD.mediaInterface != null) {
            try {
                ProDetailVideoPlayer.CURRENT_JZVD.mediaInterface.pause()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }

    private fun replayerVideo() {
        try {
            if (ProDetailVideoPlayer.CURRENT_JZVD != null &&
                    ProDetailVideoPlayer.CURRENT_JZVD.mediaInterface != null) {
                ProDetailVideoPlayer.CURRENT_JZVD.mediaInterface.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model holds this screen as its views, so a recreated screen builds its own.
        if (isChangingConfigurations) viewModelStore.clear()
        // Releases all players again, in case any were created after onPause.
        ProDetailVideoPlayer.releaseAllVideos()
    }

}
