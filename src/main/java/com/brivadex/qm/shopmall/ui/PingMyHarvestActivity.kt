/*
 * Shows a user's invite results: three counters at the top and a paged list of exchange records
 * below, with pull-to-refresh and push-to-load-more. initView binds the views, registers the
 * listeners and sends three presenter requests; the results come back through the view callbacks.
 * mCurrent is the page cursor they share: onRefresh sets it to 1, onLoadMore raises it before
 * asking, and every failure path lowers it again. Loaded pages build up in records, which a page-1
 * answer replaces and any later page extends. Tapping one of three layouts opens
 * InvitedUserActivity with a filter flag.
 */
package com.brivadex.qm.shopmall.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.shopmall.adapter.PingMyHarvestAdapter
import com.brivadex.qm.shopmall.bean.MallExchangeInfoBean
import com.brivadex.qm.shopmall.bean.PingInviteUserSumBean
import com.brivadex.qm.shopmall.bean.UserInviteActInfoBean
import com.brivadex.qm.shopmall.model.entity.ExchangeInviteSubBean
import com.brivadex.qm.shopmall.model.entity.GoodsPageBean
import com.brivadex.qm.shopmall.model.entity.QueryUserInActSubBean
import com.brivadex.qm.shopmall.model.entitystr.ExchangeInviteInfoStrBean
import com.brivadex.qm.shopmall.model.entitystr.PingInviteUserSumStrBean
import com.brivadex.qm.shopmall.model.entitystr.UserInviteActInfoStrBean
import com.brivadex.qm.shopmall.presenter.PingMyHarvestPresenter
import com.brivadex.qm.shopmall.view.InviteUserSumView
import com.brivadex.qm.shopmall.view.LoadInviteUserInfoView
import com.brivadex.qm.shopmall.view.QueryUserInActView

class PingMyHarvestActivity:BaseActivity()
    , QueryUserInActView
    , SuperSwipeRefreshLayout.OnPullRefreshListener
    , SuperSwipeRefreshLayout.OnPushLoadMoreListener
    , InviteUserSumView
    , View.OnClickListener,LoadInviteUserInfoView {

    companion object{

        fun start(context: Context){
            context.startActivity(Intent(context, PingMyHarvestActivity::class.java))
        }
    }


    // The activity itself is passed as each of the three constructor arguments.
    var mPresenter = PingMyHarvestPresenter(this, this,this)


    lateinit var refreshLayout: SuperSwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var tvInviteCount: TextView
    lateinit var tvUsedCount: TextView
    lateinit var tvExchangeCount: TextView
    lateinit var tvRecordTitle:TextView

    lateinit var layoutMyInvite:LinearLayout
    lateinit var layoutMyInvited:LinearLayout
    lateinit var layoutMyInviteHas:LinearLayout

    lateinit var tvLoadMoreTip: TextView

    var mPingInviteUserSumBean:PingInviteUserSumBean?=null

    var mAdapter = PingMyHarvestAdapter(this)

    // Holds every page loaded so far, merged in order. It starts empty but can become null if an
    // answer carries no records.
    var records: ArrayList<MallExchangeInfoBean>? = ArrayList()
    // 1-based number of the page last asked for; it is used by both request builders.
    var mCurrent = 1
    var mUserInviteInfoBean: UserInviteActInfoBean? = null

    override fun initView() {

        setTitleName(getString(R.string.my_harvest))
        refreshLayout= findViewById(R.id.refresh_ping_myharvest)
        recyclerView = findViewById(R.id.recyclerview_ping_my_harvest)
        tvInviteCount= findViewById(R.id.tv_mall_my_harvest_invite_count)
        tvUsedCount= findViewById(R.id.tv_mall_my_harvest_used_count)
        tvExchangeCount= findViewById(R.id.tv_mall_my_harvest_exchane_count)
        tvRecordTitle= findViewById(R.id.tv_pingan_myharvest_record_title)

        layoutMyInvite= findViewById(R.id.layout_pingan_myharvest)
        layoutMyInvited= findViewById(R.id.layout_pingan_myharvest_payed)
        layoutMyInviteHas= findViewById(R.id.layout_pingan_myharvest_has)
        //footer
        val footView =
            LayoutInflater.from(this).inflate(R.layout.footer_load_more, null)
        // Kept so onLoadMore can show the "no more" text in the footer.
        tvLoadMoreTip = footView!!.findViewById(R.id.tv_footer_load_more)
        refreshLayout.setFooterView(footView)
        refreshLayout.setOnPullRefreshListener(this)
        refreshLayout.setOnPushLoadMoreListener(this)

        recyclerView.adapter=mAdapter

        layoutMyInvite.setOnClickListener(this)
        layoutMyInvited.setOnClickListener(this)
        layoutMyInviteHas.setOnClickListener(this)


        // This first list query goes out with mCurrent still at 1.
        val subBean = buildQueryUserExchangeSubBean()
        subBean?.let {
            mPresenter.queryUserInAct(it)
        }

        mPresenter.loadInviteUserSum()

        // Only the total is read from this answer, for the invite counter. onRefresh does not send
        // this request again.
        mPresenter.loadInviteUserInfo(buildSubBean()!!)
    }

    override fun inviteUserSumView(strBean: PingInviteUserSumStrBean) {
        if (strBean.isSuccess(this)){
            mPingInviteUserSumBean=strBean.data
            mPingInviteUserSumBean?.let {
                tvUsedCount.text = it.exchange.toString()
                tvExchangeCount.text =it.canExchangeCount.toString()
            }
        }
    }

    override fun loadInviteUserInfo(strBean: ExchangeInviteInfoStrBean) {
        if(strBean.isSuccess(this)){
            strBean.data?.let {
                tvInviteCount.text=it.total.toString()
            }
        }
    }

    override fun queryUserActInfo(strBean: UserInviteActInfoStrBean) {
        // The spinner stops before the result is checked, so it ends whether or not the call
        // succeeded.
        if (refreshLayout != null) refreshLayout.stopLoading()
        if (strBean.isSuccess(this)) {
            mUserInviteInfoBean = strBean.data
            if (null == mUserInviteInfoBean) {
                // A success with no data undoes the step made by onLoadMore, so the next push asks
                // for the same page again. Page 1 never drops below 1.
                if (mCurrent > 1) mCurrent--
                return
            }
            val tempRecords: ArrayList<MallExchangeInfoBean>? = mUserInviteInfoBean?.records


            // Merge rule: if records is empty, the answer replaces it whatever its page. Otherwise
            // page 1 replaces it and a later page is appended. For example, 25 loaded records plus
            // a page-2 answer of 25 gives 50, while a page-1 answer leaves only its own 25.
            if (records == null || records!!.isEmpty()) {
                records = tempRecords
            } else {
                if (mUserInviteInfoBean!!.current != 1) {
                    if (tempRecords != null && !tempRecords.isEmpty()) records!!.addAll(tempRecords)
                } else {
                    records = tempRecords
                }
            }
            // The record title shows only when at least one record is loaded.
            if(records!=null&&records!!.isNotEmpty())
            tvRecordTitle.visibility=View.VISIBLE
            else
                tvRecordTitle.visibility=View.GONE
            mAdapter.update(records)
        } else if (mCurrent > 1) {
            mCurrent--
        }
    }

    // A failed call (no answer at all) also ends the spinner and steps the page back, so the next
    // pull asks for the same page.
    override fun onError() {
        super.onError()
        refreshLayout.stopLoading()
        if (mCurrent > 1) mCurrent--
    }

    // A null flag opens the full invited list; the Y and N flags open the two filtered views.
    override fun onClick(v: View?) {
        if(v==layoutMyInvite){
            InvitedUserActivity.start(mContext, null)
        }else if(v==layoutMyInvited){
            InvitedUserActivity.start(mContext, InvitedUserActivity.ExchangeFlag_Type_Y)
        }else if(v==layoutMyInviteHas){
            InvitedUserActivity.start(mContext, InvitedUserActivity.ExchangeFlag_Type_N)
        }
    }

    override fun contentViewId(): Int {
        return R.layout.activity_ping_my_harvest
    }

    override fun onPullEnable(enable: Boolean) {
    }

    override fun onPullDistance(distance: Int) {
    }

    // Resets to page 1 and reloads the list and the two exchange counters.
    override fun onRefresh() {
        mCurrent=1
        val subBean = buildQueryUserExchangeSubBean()
        subBean?.let {
            mPresenter.queryUserInAct(it)
        }
        mPresenter.loadInviteUserSum()
    }

    override fun onLoadMore() {
        // Stops when no page info has arrived yet or the last page is already loaded. For example,
        // with pages = 3 and mCurrent = 3, it shows "no more" and ends the spinner.
        if (mUserInviteInfoBean == null || mCurrent >= mUserInviteInfoBean!!.pages) {
            tvLoadMoreTip.text = getString(R.string.no_more)
            refreshLayout.stopLoading()
            return
        }
        // The cursor is raised before the request is built so the query asks for the next page;
        // the failure callbacks lower it again.
        mCurrent++
        val subBean = buildQueryUserExchangeSubBean()
        subBean?.let {
            mPresenter.queryUserInAct(subBean)
        }
    }

    override fun onPushEnable(enable: Boolean) {
    }

    override fun onPushDistance(distance: Int) {
    }

    // Builds a list query for page mCurrent at 25 items per page. Despite the nullable return
    // type, it always returns a bean.
    fun buildQueryUserExchangeSubBean(): QueryUserInActSubBean? {
        val pageBean = GoodsPageBean()
        pageBean.current = mCurrent
        pageBean.size = 25
        val subBean = QueryUserInActSubBean()
        subBean.page = pageBean
        return subBean
    }

    // Builds the same page setup (mCurrent, 25 per page) for the invite-info request.
    fun buildSubBean(): ExchangeInviteSubBean? {
        val subBean =
            ExchangeInviteSubBean()
        val pageBean = ExchangeInviteSubBean.PageBean()
        pageBean.current = mCurrent
        pageBean.size = 25
        subBean.page = pageBean
        return subBean
    }

}
