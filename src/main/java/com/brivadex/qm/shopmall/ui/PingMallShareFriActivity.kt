/*
 * Shows one shared-purchase goods item and lets the user go straight to ordering it. The two ids
 * come from the launching intent. initView sends them, with the current user id, to the presenter.
 * The presenter answers through queryMallInfoView, which stores the response bean and redraws the
 * goods image and name. The order button builds a one-item cart from that bean and opens order
 * confirmation. inviteMallUserView opens the share window and re-queries. On back, the loaded
 * goods info is returned to the caller as the activity result.
 */
package com.brivadex.qm.shopmall.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.ConfigInfo
import com.brivadex.qm.DemoCache
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.booking.bean.ShopCardInfoBean
import com.brivadex.qm.booking.ui.ConfirmFoodOrderActivity
import com.brivadex.qm.shopmall.bean.MallUserInitiatorBean
import com.brivadex.qm.shopmall.bean.QueryMallActGoodUserBean
import com.brivadex.qm.shopmall.model.entity.QueryMallInfoSubBean
import com.brivadex.qm.shopmall.model.entitystr.MallInviteUserStrBean
import com.brivadex.qm.shopmall.model.entitystr.QueryMallActGoodUserStrBean
import com.brivadex.qm.shopmall.presenter.PingMallShareFriPresenter
import com.brivadex.qm.shopmall.view.InviteMallActUserView
import com.brivadex.qm.shopmall.view.QueryMallInfoView
import com.brivadex.qm.util.MySelfGlideUrl
import com.brivadex.qm.window.activity.ShareActivityWindow

//分享好友
class PingMallShareFriActivity : BaseActivity(), View.OnClickListener,
    InviteMallActUserView, QueryMallInfoView {
    /**
     * Set from the intent extras in initView and sent in every query bean; stays null if the extra
     * is absent.
     */
    var mallActivityInfoId: String? = null //平安购发起ID
    var mallActivityInfoGoodsId: String? = null //平安购商品ID
    lateinit var tvShareCount: TextView //分享份额
    lateinit var tvShareTipCon: TextView //商品名称
    lateinit var layoutMenber: LinearLayout //帮助的人信息
    lateinit var btnShare: Button //分享按钮
    lateinit var rlayoutShare: RelativeLayout
    lateinit var layoutShareTip: LinearLayout //提醒分享
    lateinit var btnGetNow: Button //立即领取
    lateinit var imgIcon: RoundedImageView //图片
    lateinit var imgShareTipIcon: RoundedImageView //图片
    var mMallActGoodUserBean: QueryMallActGoodUserBean? = null
    /**
     * Built when the activity is created, with this activity as both view interfaces, so its
     * results come back through queryMallInfoView and inviteMallUserView.
     */
    var mPresenter = PingMallShareFriPresenter(this, this)
    var needShareCount = "0" //需要份额

    companion object {

        /**
         * Launches nothing if either id is null or empty. Starts for a result with request code
         * 845, so the caller receives the goods info that onKeyDown sets on back.
         */
        fun start(context: Activity, mallActivityInfoId: String?, mallActivityInfoGoodsId: String?) {
            if (StringUtil.isEmpty(mallActivityInfoId) || StringUtil.isEmpty(
                    mallActivityInfoGoodsId
                )
            ) {
                return
            }
            val intent = Intent(context, PingMallShareFriActivity::class.java)
            intent.putExtra("MallActivityInfoId", mallActivityInfoId)
            intent.putExtra("MallActivityInfoGoodsId", mallActivityInfoGoodsId)
            context.startActivityForResult(intent, 845)
        }
    }


    override fun contentViewId(): Int {
        return R.layout.activity_ping_my_harvest
    }


    /**
     * Extras are read and views bound before the first query, because the query's callback writes
     * to those views.
     */
    override fun initView() {
        if (intent.hasExtra("MallActivityInfoId")) {
            this.mallActivityInfoId = intent.getStringExtra("MallActivityInfoId")
        }
        if (intent.hasExtra("MallActivityInfoGoodsId")) {
            this.mallActivityInfoGoodsId = intent.getStringExtra("MallActivityInfoGoodsId")
        }

        tvShareCount = findViewById(R.id.tv_pingan_shopmall_mypingan_count)
        layoutMenber = findViewById(R.id.layout_pro_order_detail_hexiao)
        btnShare = findViewById(R.id.btn_preview)
        rlayoutShare = findViewById(R.id.rlayout_privacy_set_fensi)
        layoutShareTip = findViewById(R.id.layout_pingan_shopmall_send_area)
        btnGetNow = findViewById(R.id.btn_pingan_share_good_get)
        tvShareTipCon = findViewById(R.id.tv_pingan_search_tab)
        imgIcon = findViewById(R.id.img_pingan_shopmall_pay_btn)
        imgShareTipIcon = findViewById(R.id.img_polic_pingan_menu)

        btnShare.setOnClickListener(this)
        rlayoutShare.setOnClickListener(this)
        layoutShareTip.setOnClickListener(this)
        btnGetNow.setOnClickListener(this)

        mPresenter.queryMallInfo(buildQueryInfoBean())
    }

    //刷新基本信息
    fun refreshDataInfo() {
        // A redraw before any successful query does nothing.
        if (mMallActGoodUserBean == null) {
            return
        }
        val mallActGoodsInfoBean = mMallActGoodUserBean?.mallActivityInfoGoods
        if (mallActGoodsInfoBean != null) {
            val goods = mallActGoodsInfoBean.merchantGoods
            if (goods != null) {
                //商品图片
                if (goods.picList != null && goods.picList?.size!! > 0) {
                    val headUrl = goods.picList!![0].url
                    Glide.with(mContext).load(MySelfGlideUrl(headUrl).MySelfGlideUrl())
                        .error(R.mipmap.default_video_img)
                        .into(imgIcon)
                    Glide.with(mContext).load(MySelfGlideUrl(headUrl).MySelfGlideUrl())
                        .error(R.mipmap.default_video_img)
                        .into(imgShareTipIcon)
                }

                tvShareTipCon.text = goods.name
            }


        }

    }

    /**
     * Matches the clicked view by reference against the four views registered in initView.
     */
    override fun onClick(v: View?) {
        if (v == btnShare) {
            shareStart()
        } else if (v == rlayoutShare) {
            // Tapping the overlay only hides it.
            rlayoutShare.visibility = View.GONE
        } else if (v == layoutShareTip) {

        } else if (v == btnGetNow) {
            // Hides the overlay, then tries to order; startOrder finishes this activity only if it
            // can build its data.
            rlayoutShare.visibility = View.GONE
            startOrder()
        }
    }

    //开始分享
    fun shareStart() {
        if (mMallActGoodUserBean == null || mMallActGoodUserBean!!.mallActivityInfoGoods == null) {
            return
        }
    }

    //抢先购买
    fun startOrder() {
        // Both helpers return null until a query has stored a bean, so a tap before the data
        // arrives does nothing.
        val initiatorList = getInitiatorIdnList() ?: return
        val data = buildCartDataBean() ?: return
        //开始下单业务
        val intent = Intent(mContext, ConfirmFoodOrderActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("CartInfoBean", data)
        bundle.putStringArrayList("InitiatorIdList", initiatorList)
        intent.putExtras(bundle)
        intent.putExtra("OrderBusinessType", "12")
        startActivity(intent)
        finish()
    }

    //获取帮助我的人
    fun getHelpPersonList(initiatorBean: MallUserInitiatorBean?): ArrayList<MallUserInitiatorBean>? {
        return initiatorBean?.participantList
    }


    //动态加载头像
    fun initShareFriend(size: Int, personList: List<MallUserInitiatorBean>?) {
        // Clears earlier slots so repeated calls do not stack avatars.
        layoutMenber.removeAllViews()
        for (index in 0 until size) {
            val itemView =
                LayoutInflater.from(mContext)
                    .inflate(R.layout.item_pingan_shopmall_share_icon, null)
            //已分享小伙伴头像
            var ownPersonHead = itemView.findViewById<RoundedImageView>(R.id.img_item_pingan_shopmall_sharenow)
            if (personList != null && personList.size > index) {
                val user = personList[index]
                val avatar = user.userAvatar
                if (avatar != null && !StringUtil.isEmpty(avatar.url)) {
                    val headUrl = avatar.url
                    //用户头像
                    Glide.with(mContext).load(MySelfGlideUrl(headUrl).MySelfGlideUrl())
                        .error(R.mipmap.default_video_img)
                        .into(ownPersonHead)
                }
            }
            layoutMenber.addView(itemView)

        }

    }

    //分享给好友
    fun shareInfoToFriend() {
        val intent = Intent(mContext, ShareActivityWindow::class.java)
        val shareInfo = getShareInfo()
        val bundle = Bundle()
        bundle.putSerializable("ShareMap", shareInfo)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * The share link is the configured base string with the current user id appended by plain
     * concatenation.
     */
    private fun getShareInfo(): HashMap<String, String> {
        val map = HashMap<String, String>()
        val content = getString(R.string.invite_member)
        map["ShareContent"] = content

        map["ShareImageUrl"] = "http://s4.static.example/qmyyicon87.png"
        //分享链接
        map["ShareLinkUrl"] = ConfigInfo.Invite_Firend_QrCode_Url + DemoCache.getUserId()

        return map
    }


    //接口返回参数
    override fun inviteMallUserView(strBean: MallInviteUserStrBean) {
        // A failed response skips both the share window and the refresh.
        if (!strBean.isSuccess(this)) {
            return
        }
        // Opens the share window first, then re-queries so the screen reflects the invite.
        shareInfoToFriend()
        //刷新信息数据
        this.mPresenter.queryMallInfo(buildQueryInfoBean())
    }

    override fun queryMallInfoView(strBean: QueryMallActGoodUserStrBean) {
        if (!strBean.isSuccess(this)) {
            return
        }
        // A successful response with null data clears the stored bean and skips the redraw. The
        // views keep their old content, but ordering and the back result then find nothing.
        mMallActGoodUserBean = strBean.data
        if (mMallActGoodUserBean == null) {
            return
        }
        refreshDataInfo()
    }

    //查询参数
    fun buildQueryInfoBean(): QueryMallInfoSubBean {
        // Built fresh on each call from the current id fields and user id.
        val bean = QueryMallInfoSubBean()
        bean.userId = DemoCache.getUserId()
        bean.mallActivityInfoGoodsId = this.mallActivityInfoGoodsId
        bean.mallActivityInfoId = this.mallActivityInfoId
        return bean
    }

    //获得奖品参数
    fun buildCartDataBean(): ShopCardInfoBean? {
        // Returns null when no bean is loaded or it has no activity goods or merchant goods, which
        // makes startOrder stop.
        if (mMallActGoodUserBean == null || mMallActGoodUserBean?.mallActivityInfoGoods == null) {
            return null
        }
        val mallGoodsInfo = mMallActGoodUserBean!!.mallActivityInfoGoods
        val mallGoodsBean = mallGoodsInfo?.merchantGoods ?: return null
        val cartInfoBean = ShopCardInfoBean()
        cartInfoBean.merchantId = mallGoodsInfo.merchantId
        val bean = ShopCardInfoBean.GoodsInfoBean()
        bean.aimPrice = mallGoodsBean.price
        // The cart always holds one unit of the merchant goods, priced at its price.
        bean.productQuantity = 1
        bean.productName = mallGoodsBean.name
        bean.status = mallGoodsBean.status
        bean.picList = mallGoodsBean.picList
        val goodsList = ArrayList<ShopCardInfoBean.GoodsInfoBean>()
        goodsList.add(bean)
        cartInfoBean.goodsList = goodsList
        return cartInfoBean
    }

    //获得订单参数
    fun getInitiatorIdnList(): ArrayList<String>? {
        // Null before a bean is loaded; afterwards the list is returned as created here.
        val cartInfoBean = ArrayList<String>()

        if (mMallActGoodUserBean == null) {
            return null
        }
        return cartInfoBean

    }

    /**
     * On back, if goods info is loaded, sets RESULT_OK with it before the default handling runs.
     * Otherwise no result is set, and the caller gets the default cancelled result.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.i("qm", "-----onKeyDown--------")
            if (mMallActGoodUserBean != null) {
                if (mMallActGoodUserBean?.mallActivityInfoGoods != null) {
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putSerializable("MallActGoodsInfoBean", mMallActGoodUserBean?.mallActivityInfoGoods)
                    intent.putExtras(bundle)
                    setResult(Activity.RESULT_OK, intent)
                }
            }

        }
        // Still passes the key on, so back keeps its default behaviour after the result is set.
        return super.onKeyDown(keyCode, event)
    }


}
