/*
 * Shows one promotion product's detail page, driven by the id passed in the launching Intent.
 * initView asks the presenter for the promotion detail, and loadMallGoodDetailView stores the
 * result, fills the price, deduction and banner views, then starts two more requests: goods info
 * and merchant info. Each callback saves its bean in a field that later clicks read: sharing needs
 * mGoodInfoBean, the contact button needs mBusinessInfoBean, and buying needs mGoodDetailBean. The
 * bottom-sheet quantity lives only as the text of tvBuyCount and is parsed on every tap and again
 * when the cart bean for ConfirmFoodOrderActivity is built. Scrolling the app bar fades the
 * toolbar from transparent to white.
 */
package com.brivadex.qm.shopmall.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jrmf360.normallib.base.utils.ToastUtil
import com.makeramen.roundedimageview.RoundedImageView
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.booking.bean.PicBean
import com.brivadex.qm.booking.bean.ShopCardInfoBean
import com.brivadex.qm.booking.bean.ShopGoodCategoryBean
import com.brivadex.qm.booking.model.entitystr.GoodInfoStrBean
import com.brivadex.qm.booking.ui.ConfirmFoodOrderActivity
import com.brivadex.qm.booking.util.DisplayPingAnInfoUtil
import com.brivadex.qm.booking.view.LoadGoodInfoView
import com.brivadex.qm.my.bean.BusinessInfoBean
import com.brivadex.qm.my.model.entitystr.BusinessInfoStrBean
import com.brivadex.qm.my.ui.PhotoViewActivity
import com.brivadex.qm.my.view.LoadBusinessInfoView
import com.brivadex.qm.shopmall.bean.MallGoodsBean
import com.brivadex.qm.shopmall.bean.MallProGoodDetailStrBean
import com.brivadex.qm.shopmall.bean.MallPromotionGoodBean
import com.brivadex.qm.shopmall.presenter.PingProDetailPresenter
import com.brivadex.qm.shopmall.view.MallBuyGoodDetailView
import com.brivadex.qm.util.HtmlImageGetter
import com.brivadex.qm.util.MyDoubleUtil
import com.brivadex.qm.util.MySelfGlideUrl
import com.brivadex.qm.util.NumberUtil
import com.brivadex.qm.window.activity.ShareActivityWindow
import com.stx.xhb.xbanner.XBanner
import com.zzhoujay.richtext.RichText
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap

class PingProductDetailActivity : BaseActivity(),
    View.OnClickListener, LoadGoodInfoView, LoadBusinessInfoView,
    MallBuyGoodDetailView {

    companion object {
        /**
         * Puts the id under the "MallPromotionGoodsId" key that initView reads back; without it
         * the page makes no requests.
         */
        fun start(context: Context, mallPromotionGoodsId: String) {
            val intent = Intent(context, PingProductDetailActivity::class.java)
            intent.putExtra("MallPromotionGoodsId", mallPromotionGoodsId)
            context.startActivity(intent)
        }
    }


    /**
     * Stays null when the extra is absent, and then nothing is loaded and the share link carries
     * "null" as its id.
     */
    var mMallPromotionGoodsId: String? = null
    lateinit var appBarLayout: AppBarLayout
    lateinit var toolBar: Toolbar
    lateinit var xBanner: XBanner
    lateinit var tvPrice: TextView
    lateinit var tvOriginPrice: TextView
    lateinit var tvPingAnCount: TextView

    lateinit var tvName: TextView
    lateinit var tvDuihuanCount: TextView
    lateinit var tvDikouMoney: TextView

    lateinit var tvBuy: TextView
    var tvKefu: TextView? = null
    lateinit var tvDes: TextView
    lateinit var tvUnit: TextView
    lateinit var tvCon: TextView
    lateinit var imgMenu: ImageView

    lateinit var webView: WebView //商品详情HTML5

    /**
     * Recomputed on every app bar offset change as the app bar height minus the toolbar height,
     * the scroll range used for the fade.
     */
    var appBarHeight: Int = 0
    /**
     * Promotion wrapper from the first response; it supplies merchantGoods, pingAnDeduction,
     * merchantId and showPrice, and refreshGoodDetail reads showPrice through !!.
     */
    var mGoodDetailInfoBean: MallPromotionGoodBean? = null

    /**
     * Goods taken from the wrapper; while it is null the banner is not filled and buying returns
     * without starting an order.
     */
    var mGoodDetailBean: MallGoodsBean? = null
    /**
     * Set only by a successful merchant response; the contact button checks it before reading
     * contactNumber.
     */
    var mBusinessInfoBean: BusinessInfoBean? = null
    /**
     * Set by the goods info request that refreshGoodDetail starts; the share menu does nothing
     * until it exists.
     */
    var mGoodInfoBean: ShopGoodCategoryBean.ShopGoodBean? = null


    /**
     * Built as a property initializer, so it exists before initView runs and calls
     * loadGoodDetailInfo.
     */
    var mPresenter = PingProDetailPresenter(this, this, this)

    lateinit var rlayoutBuy: RelativeLayout
    lateinit var imgBuyIcon: RoundedImageView
    lateinit var tvBuyPrice: TextView
    lateinit var tvBuyCount: TextView
    lateinit var imgBuyAdd: ImageView
    lateinit var imgBuyReduce: ImageView
    lateinit var tvBuyNow: TextView
    /**
     * Taken from rlayoutBuy in initView; null before that, so the click branches reach it through
     * safe calls.
     */
    var buyBehavior: BottomSheetBehavior<*>? = null

    private val Color_RGB_Number_While: Int = 255//白色通道值 255
    private val Argb_RGB: Int = 255//透明度最大值
    /**
     * Starts at zero but is replaced by the server value, which may be null; refreshGoodDetail and
     * startBuyOrder dereference it with !!.
     */
    var pingAnDeduction: BigDecimal? = BigDecimal(0)

    override fun contentViewId(): Int {
        return R.layout.activity_ping_product_detail
    }

    /**
     * Views are bound and listeners attached before the detail request is sent, so the callbacks
     * and the scroll listener find every lateinit view set.
     */
    override fun initView() {

        if (intent.hasExtra("MallPromotionGoodsId")) {
            mMallPromotionGoodsId = intent.getStringExtra("MallPromotionGoodsId")
        }

        appBarLayout = findViewById(R.id.appbar_shop_detail_info)
        toolBar = findViewById(R.id.toolbar_shop_detail_info)
        imgMenu = findViewById(R.id.img_title_menu)
        imgMenu.setImageResource(R.mipmap.anv_sahre_detai_while)
        xBanner = findViewById(R.id.banner_pro_Detail_intro)
        tvPrice = findViewById(R.id.tv_pingan_pro_detail_price)
        tvOriginPrice = findViewById(R.id.tv_pingan_pro_detail_origin_price)
        tvPingAnCount = findViewById(R.id.tvpingan_pro_detail_count)
        tvName = findViewById(R.id.tv_pingan_pro_detail_name)
        tvDuihuanCount = findViewById(R.id.tv_pingan_pro_detail_count)
        tvDikouMoney = findViewById(R.id.tv_pingan_pro_detail_dikou_price)
        tvBuy = findViewById(R.id.tv_pingan_product_detail_buy)
        tvKefu = findViewById(R.id.tv_pingan_product_detail_kefu)
        tvCon = findViewById(R.id.tv_pingan_pro_detail_con)
        tvDes = findViewById(R.id.tv_pingan_pro_detail_des)
        tvUnit = findViewById(R.id.tv_pingan_pro_detail_unit)
        webView = findViewById(R.id.webview_ping_pro_detail)

        rlayoutBuy = findViewById(R.id.rlayout_ping_prodetail_buy)
        imgBuyIcon = findViewById(R.id.img_ping_product_icon)
        tvBuyPrice = findViewById(R.id.tv_ping_product_detail_price)
        tvBuyCount = findViewById(R.id.tv_ping_product_detail_count)
        imgBuyAdd = findViewById(R.id.img_ping_product_detail_add)
        imgBuyReduce = findViewById(R.id.img_ping_product_detail_reduce)
        tvBuyNow = findViewById(R.id.tv_ping_product_detail_buy_now)

        imgMenu.setOnClickListener(this)
        tvKefu?.setOnClickListener(this)
        tvBuy.setOnClickListener(this)
        imgBuyAdd.setOnClickListener(this)
        imgBuyReduce.setOnClickListener(this)
        tvBuyNow.setOnClickListener(this)
        rlayoutBuy.setOnClickListener(this)

        setListener()


        // The RichText cache set up here is released in onDestroy.
        RichText.initCacheDir(this);
        buyBehavior = BottomSheetBehavior.from(rlayoutBuy)
        if (null != mMallPromotionGoodsId) {
            mPresenter.loadGoodDetailInfo(mMallPromotionGoodsId!!)
        }

    }

    /**
     * Returns null until goods info has loaded. The title reads tvPrice at the moment of the tap,
     * so after refreshGoodDetail it shows the price with the deduction already taken off. The
     * image is the first picture's url, or a fixed icon when the list is empty or that entry has
     * no url.
     */
    private val shareInfo: HashMap<String, String>?
        get() {
            val goodInfoBean = mGoodInfoBean ?: return null

            val shareCompanyInfoBean = HashMap<String, String>()
            val strPrice = tvPrice.text?.toString() ?: ""

            val strTit = "【平安豆折扣价 ¥" + strPrice + "元】" + goodInfoBean.name
            shareCompanyInfoBean.put("Title", strTit)
            val strShareTit = getString(R.string.share_mall_goods_share_subtitle)

            shareCompanyInfoBean.put("ShareContent", strShareTit)

            val strUrl = "https://share.example/#/pages/dou-mall/dou-goods?type=15&relatedId=$mMallPromotionGoodsId"
            shareCompanyInfoBean.put("ShareLinkUrl", strUrl)

            val picList = goodInfoBean.picList
            var strImagUrl = ""
            if (picList.isNullOrEmpty()) {
                strImagUrl = "http://cdn.example/icon87.png"
            } else {
                val item = picList[0]
                strImagUrl = if (null != item && !StringUtil.isEmpty(item.url)) {
                    item.url
                } else {
                    "http://cdn.example/icon87.png"
                }
            }
            shareCompanyInfoBean.put("ShareImageUrl", strImagUrl)

            return shareCompanyInfoBean
        }

    /**
     * Views are matched by identity, so each listener set in initView maps to exactly one branch.
     */
    override fun onClick(view: View) {
        if (view === imgMenu) {
            val shopShareActivityWindow = Intent(mContext, ShareActivityWindow::class.java)
            val info = shareInfo
            if (null != info) {
                val mBundle = Bundle()
                mBundle.putSerializable("ShareMap", info)
                shopShareActivityWindow.putExtras(mBundle)
                startActivity(shopShareActivityWindow)
            }

        } else if (view === tvKefu) {
            // Missing merchant info and an empty contact number both end in the same toast, with
            // no dialog.
            if (null == mBusinessInfoBean || StringUtil.isEmpty(mBusinessInfoBean!!.contactNumber)) {
                ToastUtil.showToast(mContext, getString(R.string.had_not_business_phone_number));
                return
            }
            var strPhones = mBusinessInfoBean?.contactNumber
            // The contact field may hold several numbers separated by commas; "111,222" gives two
            // dialog rows.
            val phones = strPhones!!.split(",".toRegex()).toTypedArray()
            showListDialog(phones)

        } else if (view === tvBuy) {
            // The let only guards against a null behavior; the sheet is expanded to show the
            // quantity picker.
            buyBehavior?.let {
                buyBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        } else if (view === imgBuyAdd) {
            // The count is parsed from the displayed text, so that text must stay a plain integer
            // or toInt throws.
            var count = tvBuyCount.text.toString().toInt()
            count++
            tvBuyCount.text = count.toString()
        } else if (view === imgBuyReduce) {
            var count = tvBuyCount.text.toString().toInt()
            // Never goes below 1: a count of 3 becomes 2, and a count of 1 stays 1.
            count = if (count > 1) count - 1 else 1
            tvBuyCount.text = count.toString()
        } else if (view === tvBuyNow) {
            // The sheet is collapsed first, then the order starts with the quantity currently on
            // screen.
            buyBehavior?.let {
                buyBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            startBuyOrder()
        }

        else if (view === rlayoutBuy) {
            // Tapping the sheet itself closes it without ordering.
            buyBehavior?.let {
                buyBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

    }


    /**
     * Failed responses are ignored. On success with null data, refreshGoodDetail still runs but
     * returns at once because mGoodDetailBean is still unset. The merchant request is sent only
     * when merchantId is present.
     */
    override fun loadMallGoodDetailView(strBean: MallProGoodDetailStrBean) {
        if (strBean.isSuccess) {
            mGoodDetailInfoBean = strBean.data
            if (null != mGoodDetailInfoBean) {
                mGoodDetailBean = mGoodDetailInfoBean!!.merchantGoods
                pingAnDeduction = mGoodDetailInfoBean?.pingAnDeduction
                mGoodDetailInfoBean?.merchantId?.let {
                    mPresenter.loadBusiInfo(it)
                }
            }
            refreshGoodDetail()
        }
    }

    override fun loadGoodInfoView(infoStrBean: GoodInfoStrBean?) {
        // The bean is dereferenced with !!, so a null response throws here rather than being
        // skipped.
        if (infoStrBean!!.isSuccess(this)) {
            mGoodInfoBean = infoStrBean.data
            refreshGoodInfo()
        }
    }


    override fun loadBusiInfo(strBean: BusinessInfoStrBean?) {
        // A failed response leaves any earlier merchant info in place.
        if (strBean!!.isSuccess(this))
            mBusinessInfoBean = strBean.data
    }


    /**
     * Called only after the promotion detail arrives; it also starts the goods info request whose
     * callback fills the description, unit and rich text.
     */
    fun refreshGoodDetail() {
        val goodDetailBean = mGoodDetailBean ?: return
        goodDetailBean.id?.let {
            mPresenter.loadGoodInfo(it)
        }

        tvName.text = goodDetailBean.name
        tvPrice.text = MyDoubleUtil.formatDouble(goodDetailBean.price).toString()
        tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        val strMoneyMIdle = getString(R.string.money_tag)
        tvOriginPrice.text =
            strMoneyMIdle + NumberUtil.removeDouble0(mGoodDetailInfoBean!!.showPrice).toString()

        val strIHadBuy = getString(R.string.had_exchange_count, goodDetailBean.monthlySales)
        tvDuihuanCount.text = strIHadBuy
        //平安豆可抵扣的最大金额
        val MaxdikouPingAnDousPrice = goodDetailBean.price!!.multiply(pingAnDeduction!!)
        //平安豆的抵扣金额，平安豆减免
        val dikouPingAnDouAmount = MyDoubleUtil.formatDouble(MaxdikouPingAnDousPrice)

        // The deduction is applied only when it reaches getRateOfOneDou(); otherwise the label
        // shows 0 and tvPrice keeps the full price.
        if (dikouPingAnDouAmount != null && dikouPingAnDouAmount.toDouble() >= DisplayPingAnInfoUtil.getRateOfOneDou()) {
            //抵扣金额
            val douDikouMoney =
                DisplayPingAnInfoUtil.getDikouAmount(dikouPingAnDouAmount).toDouble()
            val strDikouMoneyPrice =
                getString(R.string.the_max_price_of_pingandou_dikou, NumberUtil.removeDouble0(douDikouMoney))
            tvDikouMoney.text = strDikouMoneyPrice
            // The shown price becomes price minus getDikouAmount's result: if that result is 30 on
            // a price of 100, tvPrice shows 70.
            tvPrice.text =
                NumberUtil.removeDouble0(goodDetailBean.price!!.toDouble() - douDikouMoney).toString()
        } else {
            val strDikouMoneyPrice = getString(R.string.the_max_price_of_pingandou_dikou, 0)
            tvDikouMoney.text = strDikouMoneyPrice
        }
        // The count is computed from the same amount in both branches, including when it is below
        // the threshold.
        val strPingAnDou = "${DisplayPingAnInfoUtil.getDikouPinAndouCount(dikouPingAnDouAmount)}"
        tvPingAnCount.text = strPingAnDou
        // The bottom sheet copies the deducted price, so this line must stay after both branches
        // above.
        tvBuyPrice.text=tvPrice.text.toString()

        val picList = goodDetailBean.picList
        if (!picList.isNullOrEmpty()) {
            xBanner.setBannerData(R.layout.item_xbanner_height_375, picList)
            // At bind time the callback reads mGoodDetailBean again rather than the list captured
            // here, and checks the position against that list's size. skipMemoryCache keeps banner
            // images out of Glide's memory cache, and thumbnail(0.1f) shows a tenth-size preview
            // while the full image loads.
            xBanner.loadImage { banner, model, view, position ->
                val goodDetailBean = mGoodDetailBean
                val picList0 = goodDetailBean!!.picList
                if (!picList0.isNullOrEmpty()) {
                    if (position < picList0.size) {
                        val item = picList0[position]
                        val strUrl = item.url
                        if (!StringUtil.isEmpty(strUrl)) {
                            val mySelfGlideUrl = MySelfGlideUrl(strUrl)
                            val myGlideUrl = mySelfGlideUrl.MySelfGlideUrl()
                            Glide.with(mContext).load(myGlideUrl).skipMemoryCache(true)
                                .thumbnail(0.1f).error(R.mipmap.nav_default_icon).into(view as ImageView)
                        }
                    }
                }
            }
            // Opens PhotoViewActivity with every non-null picture url and the tapped position.
            xBanner.setOnItemClickListener { banner, model, view, position ->
                val goodDetailBean = mGoodDetailBean
                val picList0 = goodDetailBean!!.picList
                val urlList = ArrayList<String?>()
                for (bean in picList0!!) {
                    if (null == bean) {
                        continue
                    }
                    urlList.add(bean!!.url)
                }
                val strPhotoIntent = Intent(mContext, PhotoViewActivity::class.java)
                strPhotoIntent.putStringArrayListExtra("PhotoListData", urlList)
                strPhotoIntent.putExtra("Current", position)
                mContext.startActivity(strPhotoIntent)
            }
            // The first picture also becomes the bottom-sheet icon, with a default icon if loading
            // fails.
            val item = picList[0]
            val strUrl = item.url
            val mySelfGlideUrl = MySelfGlideUrl(strUrl)
            val myGlideUrl = mySelfGlideUrl.MySelfGlideUrl()

            Glide.with(mContext).load(myGlideUrl).error(R.mipmap.nav_default_icon).into(imgBuyIcon)
        }
    }

    fun refreshGoodInfo() {
        val goodInfoBean = mGoodInfoBean ?: return
        // Empty fields leave whatever text the layout already shows rather than clearing it.
        if (!StringUtil.isEmpty(goodInfoBean.detail)) {
            tvDes.text = goodInfoBean.detail
        }
        if (!StringUtil.isEmpty(goodInfoBean.unit)) {
            tvUnit.text = goodInfoBean.unit
        }

        // Non-empty rich text is parsed as HTML, with HtmlImageGetter supplying the images; empty
        // rich text hides the view.
        val labelHtml = goodInfoBean.richTextDetail
        if (!StringUtil.isEmpty(labelHtml)) {
            tvCon.visibility = View.VISIBLE
            val imgGetter = HtmlImageGetter(mContext, tvCon)
            // FROM_HTML_MODE_COMPACT is used from API 24 on, and older devices use the
            // two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//API 24及以上：
                tvCon.text = Html.fromHtml(
                    labelHtml,
                    Html.FROM_HTML_MODE_COMPACT, imgGetter
                    , null
                );
            } else {//API 24以下
                @Suppress("DEPRECATION")
                tvCon.text = Html.fromHtml(
                    labelHtml,
                    imgGetter, null
                ); // or for older |api <24
            }

        } else {
            tvCon.visibility = View.GONE
        }


    }

    fun startBuyOrder() {
        // Returns quietly when the goods have not loaded, so a buy tap before the first response
        // does nothing.
        val cartInfoBean = buildCartDataBean() ?: return
        val intent = Intent(mContext, ConfirmFoodOrderActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("CartInfoBean", cartInfoBean)
        intent.putExtras(bundle)
        intent.putExtra("OrderBusinessType", "3")
        intent.putExtra("MallPromotionGoodsId", mMallPromotionGoodsId)
        // The deduction is sent as the rate, not as an amount, separately from the cart bean.
        intent.putExtra("PingAnDeduction", pingAnDeduction!!.toDouble())
        startActivity(intent)
    }


    /**
     * Builds a one-item cart: the quantity comes from tvBuyCount, aimPrice is the undeducted
     * price, and merchantId comes from the promotion wrapper.
     */
    fun buildCartDataBean(): ShopCardInfoBean? {
        val goodDetailBean = mGoodDetailBean ?: return null
        val count = tvBuyCount.text.toString().toInt()
        val cartInfoBean = ShopCardInfoBean()
        cartInfoBean.merchantId = mGoodDetailInfoBean?.merchantId
        val goodsInfoBean = ShopCardInfoBean.GoodsInfoBean()
        goodsInfoBean.aimPrice = goodDetailBean.price
        goodsInfoBean.productQuantity = count
        goodsInfoBean.productId = goodDetailBean.id
        goodsInfoBean.productName = goodDetailBean.name
        goodsInfoBean.status = goodDetailBean.status

        // Each non-null picture is copied into a new PicBean with its full and thumbnail urls;
        // null entries are dropped.
        val oldPicList = goodDetailBean.picList ?: emptyList()
        val tempList: MutableList<PicBean> = java.util.ArrayList()
        for (i in oldPicList.indices) {
            var picBean: PicBean? = null
            if (null != oldPicList[i]) {
                picBean = PicBean()
                picBean.url = oldPicList[i].url
                picBean.urlOfThumb200 = oldPicList[i].urlOfThumb200
                picBean.urlOfThumb80 = oldPicList[i].urlOfThumb80
                tempList.add(picBean)
            }
        }
        goodsInfoBean.picList = tempList
        val list: MutableList<ShopCardInfoBean.GoodsInfoBean> = ArrayList()
        list.add(goodsInfoBean)
        cartInfoBean.goodsList = list
        return cartInfoBean
    }



    private fun showListDialog(strPhone: Array<String>) {
        // An empty array shows no dialog.
        if (strPhone == null || strPhone.size <= 0) {
            return
        }
        val alertDialog =
            AlertDialog.Builder(mContext)
        alertDialog.setTitle(getString(R.string.merchant_phone))
        alertDialog.setItems(strPhone, object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {
                // Guards the index before reading the tapped number, which is handed to the dialer
                // as a "tel:" Uri.
                if (i >= strPhone.size) return
                val mobile = strPhone[i]
                val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:$mobile")
                )
                startActivity(intent)
            }
        })
        alertDialog.show()
    }


    /**
     * Toolbar alpha is the offset divided by the scroll range, times 255. With a range of 400 and
     * an offset of 100 that gives 0.25, so 63 after toInt. An offset of 0 makes it transparent.
     */
    fun setListener() {
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(
                appBarLayout: AppBarLayout,
                verticalOffset: Int
            ) {
                val Offset = Math.abs(verticalOffset)
                appBarHeight = appBarLayout.height - toolBar.height
                if (Offset > 0 && appBarHeight > 0) {
                    val tmpPercent = Offset / appBarHeight.toFloat()
                    val counts = (tmpPercent * Argb_RGB).toInt()
                    toolBar.setBackgroundColor(
                        Color.argb(
                            Math.round(counts.toFloat()),
                            Color_RGB_Number_While,
                            Color_RGB_Number_While,
                            Color_RGB_Number_While
                        )
                    )
                } else if (Offset == 0 && appBarHeight > 0) {
                    toolBar.setBackgroundColor(resources.getColor(R.color.transparent))
                }
                //滚动到底时，导航栏背景设为白色
                val maxOffset = Offset.toFloat()
                // Once the offset reaches the full range, plain white replaces the computed
                // colour, which also covers offsets past the range where the ratio would go above
                // 1.
                if (Math.round(maxOffset) >=
                    Math.round(appBarHeight.toFloat()) && Math.round(maxOffset) > 0
                ) {
                    toolBar.setBackgroundColor(resources.getColor(R.color.white))
                }
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases what RichText.initCacheDir set up in initView.
        RichText.recycle()
    }
}
