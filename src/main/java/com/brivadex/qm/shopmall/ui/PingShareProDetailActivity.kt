/*
 * Shows a mall item that the user can claim once enough invited friends have joined, and leads
 * from that claim into order confirmation. start() passes the activity bean through the intent;
 * initView reads it, binds the views, asks the presenter for goods details and the invite count,
 * and draws what the bean already holds. The two presenter callbacks then fill in the description,
 * the unit and the invite progress, and the second one redraws the screen through refreshGoodInfo.
 * A claim goes from a click to exchangeGif, which checks the count and the stock, then to a dialog
 * and on to startOrder, which builds a one-item cart and closes this screen. While the header
 * collapses, the toolbar fades from transparent to white.
 */
package com.brivadex.qm.shopmall.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.netease.nim.uikit.common.ToastHelper
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.ConfigInfo
import com.brivadex.qm.DemoCache
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.booking.bean.ShopCardInfoBean
import com.brivadex.qm.booking.model.entitystr.GoodInfoStrBean
import com.brivadex.qm.booking.ui.ConfirmFoodOrderActivity
import com.brivadex.qm.booking.view.LoadGoodInfoView
import com.brivadex.qm.my.ui.PhotoViewActivity
import com.brivadex.qm.shopmall.bean.MallActGoodsInfoBean
import com.brivadex.qm.shopmall.bean.MallGoodsBean
import com.brivadex.qm.shopmall.bean.PingInviteUserSumBean
import com.brivadex.qm.shopmall.model.entitystr.PingInviteUserSumStrBean
import com.brivadex.qm.shopmall.presenter.PingShareProDetailPresenter
import com.brivadex.qm.shopmall.view.InviteUserSumView
import com.brivadex.qm.util.HtmlImageGetter
import com.brivadex.qm.util.MyDoubleUtil
import com.brivadex.qm.util.MySelfGlideUrl
import com.brivadex.qm.util.NumberUtil
import com.brivadex.qm.window.activity.ShareActivityWindow
import com.brivadex.qm.window.dialog.BatteryTipDialog
import com.stx.xhb.xbanner.XBanner
import com.zzhoujay.richtext.RichText

import java.util.ArrayList
import java.util.HashMap

import kotlin.math.abs

/**
 * Receives goods-detail results through LoadGoodInfoView and invite-count results through
 * InviteUserSumView, and handles the clicks of its own buttons.
 */
class PingShareProDetailActivity : BaseActivity(), LoadGoodInfoView, View.OnClickListener, InviteUserSumView {

    lateinit var appBarLayout: AppBarLayout
    lateinit var imgMenu: ImageView
    lateinit var toolBar: Toolbar
    lateinit var xBanner: XBanner
    lateinit var tvPrice: TextView

    lateinit var imgIcon: RoundedImageView
    lateinit var layoutShareBg: LinearLayout
    lateinit var layoutGetNow: LinearLayout
    lateinit var tvGoodName: TextView
    lateinit var tvReceivedNow: TextView
    lateinit var rlayoutReceived: RelativeLayout
    lateinit var rlayoutRecBg: RelativeLayout
    lateinit var imgSun: ImageView

    lateinit var webView: WebView

    /**
     * Set again on every header offset change to the app bar height minus the toolbar height. This
     * is the scroll distance over which the toolbar fades from fully transparent to fully white.
     */
    var appBarHeight: Int = 0

    /**
     * 255 is used for each RGB channel so the toolbar tint is white, and Argb_RGB is the largest
     * alpha that the scroll fraction is scaled to.
     */
    private val Color_RGB_Number_While = 255
    private val Argb_RGB = 255

    lateinit var tvName: TextView
    lateinit var tvCon: TextView
    lateinit var tvDes: TextView
    lateinit var tvShareCount: TextView
    lateinit var tvHadSaleCount: TextView
    lateinit var tvSharePersonCount: TextView
    lateinit var tvLeftCount: TextView
    lateinit var tvUnit: TextView

    /**
     * Read only from the launching intent, and it is the only source of mMallGoodsBean. So
     * whenever mMallGoodsBean is non-null, this bean is non-null too.
     */
    var mMallActGoodsInfoBean: MallActGoodsInfoBean? = null
    var mMerchantGoodsId: String? = null

    /**
     * Copied from exchangeQuantity in initView, and it stays 0 when no bean was passed.
     */
    var needShareCount = 0

    var tipDialog: BatteryTipDialog? = null

    /**
     * Built once when the field is created, with this activity passed for both constructor
     * arguments.
     */
    var mPresenter: PingShareProDetailPresenter = PingShareProDetailPresenter(this, this)
    var mMallGoodsBean: MallGoodsBean? = null
    /**
     * Stays null until a successful inviteUserSumView. While it is null, exchangeGif does nothing
     * and refreshGoodInfo skips all invite-progress views.
     */
    var inviteUserSumBean: PingInviteUserSumBean? = null

    companion object {
        /**
         * The extra key has to match the one initView checks, or the screen opens with no goods
         * data.
         */
        fun start(context: Context, mallActGoodsInfoBean: MallActGoodsInfoBean) {
            val intent = Intent(context, PingShareProDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("MallActGoodsInfoBean", mallActGoodsInfoBean)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun contentViewId(): Int {
        return R.layout.activity_ping_share_pro_detail
    }

    override fun initView() {

        if (intent.hasExtra("MallActGoodsInfoBean")){
            mMallActGoodsInfoBean = intent.getSerializableExtra("MallActGoodsInfoBean") as MallActGoodsInfoBean?
        }

        // Without the bean, the goods id stays null, so no detail load is sent and refreshGoodInfo
        // returns at once, which leaves the screen mostly empty.
        if (mMallActGoodsInfoBean != null){
            mMerchantGoodsId = mMallActGoodsInfoBean!!.merchantGoodsId
            mMallGoodsBean = mMallActGoodsInfoBean!!.merchantGoods
            needShareCount = mMallActGoodsInfoBean!!.exchangeQuantity
        }

        appBarLayout = findViewById(R.id.appbar_shop_detail_info)
        toolBar = findViewById(R.id.toolbar_shop_detail_info)
        imgMenu = findViewById(R.id.img_title_menu)
        imgMenu.setImageResource(R.mipmap.anv_sahre_detai_while)

        xBanner = findViewById(R.id.banner_pro_Detail_intro)
        tvPrice = findViewById(R.id.tv_pingan_pro_detail_price)
        tvName = findViewById(R.id.tv_pingan_pro_detail_name)
        tvCon = findViewById(R.id.tv_pingan_pro_detail_con)
        tvDes = findViewById(R.id.tv_pingan_pro_detail_des)
        tvShareCount = findViewById(R.id.tv_pingan_share_pro_detail_count)
        tvHadSaleCount = findViewById(R.id.tv_pingan_share_pro_detail_sale)
        tvSharePersonCount = findViewById(R.id.tv_ping_had_share_person_count)
        layoutShareBg = findViewById(R.id.layout_pingan_share_bg)
        layoutGetNow = findViewById(R.id.layout_pingan_share_get_bg)

        imgIcon = findViewById(R.id.img_pingan_share_prodetail_received_icon)
        tvGoodName = findViewById(R.id.tv_pingan_share_prodetail_received_name)
        tvReceivedNow = findViewById(R.id.tv_pingan_share_prodetail_received)
        rlayoutReceived = findViewById(R.id.rlayout_share_pro_detail_tip)
        rlayoutRecBg = findViewById(R.id.rlayout_share_pro_detail_tip_bg)
        imgSun = findViewById(R.id.img_share_pro_detail_sun_bg)
        tvLeftCount = findViewById(R.id.tv_pingan_share_pro_detail_left)
        tvUnit = findViewById(R.id.tv_pingan_share_pro_detail_unit)

        webView = findViewById(R.id.webview_ping_sharepro_detail)

        // Has to run after appBarLayout and toolBar are found, because the offset listener reads
        // both of them.
        setListener()

        // Sets up the RichText cache for this activity, and onDestroy releases it with
        // RichText.recycle.
        RichText.initCacheDir(this)

        layoutShareBg.setOnClickListener(this)
        layoutGetNow.setOnClickListener(this)
        rlayoutReceived.setOnClickListener(this)
        tvReceivedNow.setOnClickListener(this)
        rlayoutRecBg.setOnClickListener(this)

        if (mMerchantGoodsId != null){
            mPresenter.loadGoodInfo(mMerchantGoodsId!!)
        }

        // Sent whether or not a bean was passed, because the invite count does not depend on the
        // goods id.
        mPresenter.loadInviteUserSum()

        // Draws the name, price and banner from the intent bean right away. The invite-progress
        // part stays empty until inviteUserSumView calls this method again with the count.
        refreshGoodInfo()
    }

    override fun onClick(v: View?) {

        // Views are compared by identity, and only the five views registered in initView reach
        // this method.
        if (v == layoutShareBg){
            shareInfoToFriend()
        }else if (v == layoutGetNow){
            exchangeGif()
        }else if (v == tvReceivedNow){
            // Tries the exchange and then hides the claim-tip overlay, whatever the exchange check
            // decides.
            exchangeGif()
            rlayoutReceived.visibility = View.GONE
        }else if (v == rlayoutRecBg){

        }else if (v == rlayoutReceived){
            rlayoutReceived.visibility = View.GONE
        }
    }

    /**
     * Silently does nothing until both the goods bean and the invite count are loaded. Example: 3
     * people invited against a need of 5 gives a toast asking for 2 more. With 5 or more, stock is
     * checked next, and only then does the confirmation dialog appear.
     */
    fun exchangeGif(){

        if (mMallGoodsBean != null && inviteUserSumBean != null){

            val sumCount = inviteUserSumBean!!.canExchangeCount
            // Read from the activity bean again; it holds the same value that initView copied into
            // needShareCount.
            val needCount = mMallActGoodsInfoBean!!.exchangeQuantity

            if (sumCount < needCount || sumCount <= 0){
                ToastHelper.showToast(mContext, "您分享的人数不足以兑换该商品，请再邀请${needCount-sumCount}人")
            }else{

                // A quantity of exactly 0 counts as out of stock and blocks the claim with a
                // toast.
                if (mMallGoodsBean!!.quantity == 0){
                    ToastHelper.showToast(mContext, "该商品暂时没货了，您可以兑换其他商品")
                }else{
                    showBatteryTip(mContext, needCount)
                }
            }
        }
    }

    /**
     * The argument is force-unwrapped. Only a successful result that carries data updates the
     * screen, and an empty detail or unit leaves the text already in the layout.
     */
    override fun loadGoodInfoView(infoStrBean: GoodInfoStrBean?) {

        if (infoStrBean!!.isSuccess){

            val goodInfoBean = infoStrBean.data

            if (goodInfoBean != null){

                displayWebCon(goodInfoBean.richTextDetail)

                if (!StringUtil.isEmpty(goodInfoBean.detail)){
                    tvDes.text = goodInfoBean.detail
                }

                if (!StringUtil.isEmpty(goodInfoBean.unit)){
                    tvUnit.text = goodInfoBean.unit
                }
            }
        }
    }

    /**
     * Renders the HTML into the tvCon TextView, not into webView, and HtmlImageGetter loads the
     * embedded images against tvCon. An empty string hides the view.
     */
    fun displayWebCon(con: String?){

        if (!StringUtil.isEmpty(con)){

            tvCon.visibility = View.VISIBLE

            val spanned = Html.fromHtml(con, HtmlImageGetter(mContext, tvCon), null)

            tvCon.text = spanned

        }else{
            tvCon.visibility = View.GONE
        }
    }

    /**
     * isSuccess gets the activity as an argument. On failure the earlier count is kept and nothing
     * is redrawn.
     */
    override fun inviteUserSumView(strBean: PingInviteUserSumStrBean) {

        if (strBean.isSuccess(this)){
            inviteUserSumBean = strBean.data
            refreshGoodInfo()
        }
    }

    /**
     * Called once from initView and again after each invite count arrives, so every view it sets
     * must be safe to set repeatedly.
     */
    fun refreshGoodInfo(){

        if (mMallGoodsBean == null){
            return
        }

        tvName.text = mMallGoodsBean!!.name
        tvGoodName.text = mMallGoodsBean!!.name

        //处理价格
        val price = MyDoubleUtil.formatDouble(mMallGoodsBean!!.price)
        // The price goes through MyDoubleUtil.formatDouble, is parsed back to a Double, and then
        // passes through NumberUtil.removeDouble0 before it is shown.
        tvPrice.text = NumberUtil.removeDouble0(price.toDouble()).toString()
        tvShareCount.text = getString(R.string.share_to_friend_will_free_receiver_gif, needShareCount)

        if (inviteUserSumBean != null){

            // Remaining invites needed. With a need of 5 and a count of 3 this is 2, which is
            // shown. With a count of 7 it is -2, and the text is cleared.
            val personCount = needShareCount - inviteUserSumBean!!.canExchangeCount

            if (personCount > 0){
                tvSharePersonCount.text = getString(R.string.had_share_person_count, (needShareCount - inviteUserSumBean!!.canExchangeCount))
            }else{
                tvSharePersonCount.text = ""
            }

            // Caps the progress at the target: a count of 7 against a need of 5 shows "5/5", while
            // a count of 3 shows "3/5".
            if (inviteUserSumBean!!.canExchangeCount > needShareCount){

                tvLeftCount.text = "${needShareCount}/$needShareCount"

            }else{
                tvLeftCount.text = "${inviteUserSumBean!!.canExchangeCount}/$needShareCount"
            }

            // Reaching the need exactly is enough to swap the share button for the claim button.
            if (inviteUserSumBean!!.canExchangeCount >= needShareCount){
                layoutShareBg.visibility = View.GONE
                layoutGetNow.visibility = View.VISIBLE
            }else{
                layoutShareBg.visibility = View.VISIBLE
                layoutGetNow.visibility = View.GONE
            }
        }


        tvHadSaleCount.text = getString(R.string.had_received_count, mMallGoodsBean!!.monthlySales)

        val picList = mMallGoodsBean!!.picList

        // The banner, its click handler and the claim-tip icon are set only when at least one
        // picture exists. The icon always uses the first picture.
        if (!picList.isNullOrEmpty()){

            /**轮播图**/
            xBanner.setBannerData(R.layout.item_xbanner_height_375, picList)

            xBanner.loadImage(object : XBanner.XBannerAdapter{
                override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
                    // Reads the list again from the goods bean each time a page loads, and checks
                    // the position against its size before loading that page's URL.
                    val picList = mMallGoodsBean!!.picList
                    if (!picList.isNullOrEmpty()){
                        if (position < picList.size){
                            val url = picList[position].url
                            if (!StringUtil.isEmpty(url)) {
                                Glide.with(mContext)
                                        .load(MySelfGlideUrl(url).MySelfGlideUrl())
                                        .skipMemoryCache(true)
                                        .thumbnail(0.1f)
                                        .error(R.mipmap.nav_default_icon)
                                        .into(view as ImageView)
                            }
                        }
                    }
                }
            })

            // A tap passes every non-null picture URL and the tapped position to PhotoViewActivity
            // under the keys "PhotoListData" and "Current".
            xBanner.setOnItemClickListener(object : XBanner.OnItemClickListener{
                override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
                    val picList = mMallGoodsBean!!.picList
                    if (picList != null){

                        val list: ArrayList<String> = arrayListOf()

                        for (item in picList){

                            if (item == null){
                                continue
                            }
                            list.add(item.url)
                        }
                        val intent = Intent(mContext, PhotoViewActivity::class.java)
                        intent.putStringArrayListExtra("PhotoListData", list)
                        intent.putExtra("Current", position)
                        mContext.startActivity(intent)
                    }
                }
            })

            //领取提示中的商品图片
            if (picList[0] != null){
                val url = picList[0].url

                if (!StringUtil.isEmpty(url)){

                    Glide.with(mContext)
                            .load(MySelfGlideUrl(url).MySelfGlideUrl())
                            .skipMemoryCache(true)
                            .thumbnail(0.1f)
                            .error(R.mipmap.nav_default_icon)
                            .into(imgIcon)
                }
            }
        }
    }

    fun setListener(){

        // Example: an app bar of 600 with a toolbar of 100 gives appBarHeight 500. An offset of
        // 250 then gives alpha 250/500*255 = 127.5, truncated to 127, so the toolbar is half
        // white.
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {

                val offset = abs(verticalOffset)
                val minOffset = toolBar.height
                val offsetAlpha: Int

                appBarHeight = appBarLayout!!.height - minOffset
                offsetAlpha = offset
                if (offsetAlpha > 0 && appBarHeight > 0) {

                    val Argb_RGB_Number_decimal =  offsetAlpha.toFloat() / appBarHeight.toFloat() * Argb_RGB.toFloat()

                    toolBar.setBackgroundColor(Color.argb(Argb_RGB_Number_decimal.toInt(), Color_RGB_Number_While, Color_RGB_Number_While, Color_RGB_Number_While))

                }else if(offsetAlpha == 0 && appBarHeight > 0){
                    // When the header is fully expanded, the toolbar goes back to the transparent
                    // colour resource.
                    toolBar.setBackgroundColor(resources.getColor(R.color.transparent))
                }


                // Once the offset reaches appBarHeight, solid white replaces the argb tint, so a
                // fully collapsed header always ends opaque.
                if (Math.round(offsetAlpha.toFloat()) >= Math.round(appBarHeight.toFloat()) && Math.round(offsetAlpha.toFloat()) > 0) {
                    toolBar.setBackgroundColor(resources.getColor(R.color.white))
                }
            }
        })

    }

    /**
     * Returns silently when either bean is missing. Otherwise it opens order confirmation with
     * business type "12" and finishes this screen, so Back does not return here.
     */
    fun startOrder(){

        val cart = buildCartDataBean() ?: return

        val intent = Intent(mContext, ConfirmFoodOrderActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("CartInfoBean", cart)
        intent.putExtras(bundle)
        intent.putExtra("OrderBusinessType", "12")
        startActivity(intent)
        finish()
    }

    /**分享图文信息至好友**/
    private fun shareInfoToFriend() {

        // Sharing is ignored until the goods bean is available.
        if (mMallGoodsBean == null){
            return
        }

        val intent = Intent(mContext, ShareActivityWindow::class.java)
        val shareMap = getShareInfo()
        val bundle = Bundle()
        bundle.putSerializable("ShareMap", shareMap)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /** 获取分享的信息，实体类需要的title, content, picUrl, linkUrl**/
    private fun getShareInfo(): HashMap<String, String> {

        // Uses the first goods picture when there is one and its URL is non-empty, and otherwise
        // falls back to the fixed icon URL.
        var sharePicUrl = ""

        if (mMallGoodsBean != null &&
                !mMallGoodsBean!!.picList.isNullOrEmpty() &&
                mMallGoodsBean!!.picList!![0] != null) {
            sharePicUrl = mMallGoodsBean!!.picList!![0].url
        }

        if (StringUtil.isEmpty(sharePicUrl)) {
            sharePicUrl = "http://static.example/app_icon.png"
        }

        val map = HashMap<String, String>()

        // The title is added only when a goods bean exists, so without one the map has no "Title"
        // key.
        if (mMallGoodsBean != null) {
            val shareTitle = getString(R.string.share_mall_goods_title_name) + mMallGoodsBean!!.name
            map["Title"] = shareTitle
        }

        val shareSubTitle = getString(R.string.share_mall_goods_subtitle)
        map["ShareContent"] = shareSubTitle

        map["ShareImageUrl"] = sharePicUrl
        // The link is the configured invite URL followed by the current user id and
        // "&type=beanStore".
        var linkUrl = ConfigInfo.Invite_Firend_QrCode_Url
        linkUrl += DemoCache.getUserId() + "&type=beanStore"
        map["ShareLinkUrl"] = linkUrl

        return map

    }

    /**
     * Builds a cart with exactly one item of quantity 1. Its productId is the activity bean's id,
     * not merchantGoodsId, and its price, name, status and pictures come from the goods bean.
     */
    fun buildCartDataBean():ShopCardInfoBean?{

        if (mMallActGoodsInfoBean == null || mMallGoodsBean == null){
            return null
        }

        val orderDataBean = ShopCardInfoBean()
        orderDataBean.merchantId = mMallActGoodsInfoBean!!.merchantId

        val goodInfoBean = ShopCardInfoBean.GoodsInfoBean()
        goodInfoBean.aimPrice = mMallGoodsBean!!.price
        goodInfoBean.productId = mMallActGoodsInfoBean!!.id
        goodInfoBean.productQuantity = 1
        goodInfoBean.productName = mMallGoodsBean!!.name
        goodInfoBean.status = mMallGoodsBean!!.status
        goodInfoBean.picList = mMallGoodsBean!!.picList

        val goodList = arrayListOf<ShopCardInfoBean.GoodsInfoBean>()
        goodList.add(goodInfoBean)

        orderDataBean.goodsList = goodList

        return orderDataBean
    }

    //旋转动画
    fun startRunReceivedBg(){

        // Pivots at 0.5 of the view's own width and height, so imgSun spins around its centre.
        val rotateAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f)

        rotateAnimation.interpolator = LinearInterpolator()
        // One full turn takes 10 seconds at constant speed and repeats without end.
        rotateAnimation.duration = 10000
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.fillAfter = true
        rotateAnimation.startOffset = 10

        rotateAnimation.start()

        imgSun.animation = rotateAnimation
    }

    /**
     * The dialog cannot be dismissed by Back or by touching outside it. Its message is filled with
     * count, and pressing confirm calls startOrder. The dialog is kept in tipDialog.
     */
    private fun showBatteryTip(context: Context, count: Int) {

        tipDialog = BatteryTipDialog(context, false,
                context.getString(R.string.share_pingan_shopmall_act_tip_to_ask, count),
                context.getString(R.string.ok))

        tipDialog!!.setOnTipDialogClick(object: BatteryTipDialog.OnTipDialogHandler{
            override fun OnSureClick(dialog: BatteryTipDialog?) {
                startOrder()
            }
        })

        tipDialog!!.setCancelable(false)
        tipDialog!!.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the RichText resources that were set up by initCacheDir in initView.
        RichText.recycle()
    }
}
