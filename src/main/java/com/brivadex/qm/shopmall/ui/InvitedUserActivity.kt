/*
 * Shows a paged list of users loaded through InvitedUserPresenter. An optional exchange flag
 * passed in the Intent chooses the title and whether the tip and divider are shown. initView reads
 * the flag, wires the list and refresh footer, and requests page one; pull-to-refresh resets to
 * page one, and push-to-load-more advances the page while it is below the server's page count.
 * Each request is built by buildSubBean from mCurrent and mExchangeFlage. Responses arrive in
 * loadInviteUserInfo, which replaces or extends records and hands them to the adapter, while
 * failures step the page number back.
 */
package com.brivadex.qm.shopmall.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.shopmall.adapter.InvitedUserAdapter
import com.brivadex.qm.shopmall.bean.ExchangeInviteInfoBean
import com.brivadex.qm.shopmall.bean.ExchangeInviteUserBean
import com.brivadex.qm.shopmall.model.entity.ExchangeInviteSubBean
import com.brivadex.qm.shopmall.model.entitystr.ExchangeInviteInfoStrBean
import com.brivadex.qm.shopmall.presenter.InvitedUserPresenter
import com.brivadex.qm.shopmall.view.LoadInviteUserInfoView
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView

/**
 * 邀请用户 / 兑换用户列表，按 ExchangeFlage 区分
 */
class InvitedUserActivity : BaseActivity(), LoadInviteUserInfoView, SuperSwipeRefreshLayout.OnPullRefreshListener, SuperSwipeRefreshLayout.OnPushLoadMoreListener {


    /**
     * Set only from the "ExchangeFlage" extra; while null, the screen is in invited-user mode and
     * requests carry no condition.
     */
    var mExchangeFlage: String?= null

    /**
     * One-based page number sent with every request; incremented by onLoadMore, reset by
     * onRefresh, and decremented after a failed load.
     */
    var mCurrent: Int = 1

    lateinit var recyclerView: RecyclerView

    var adapter: InvitedUserAdapter = InvitedUserAdapter(this)

    lateinit var refreshLayout: SuperSwipeRefreshLayout
    lateinit var tvLoadMoreTip : TextView
    lateinit var tvTip : TextView
    lateinit var viewLine : View

    var mPresenter = InvitedUserPresenter(this)
    var mExchangeInviteInfoBean: ExchangeInviteInfoBean ?= null

    /**
     * Rows accumulated across pages; later pages are appended to this same list in place.
     */
    var records : ArrayList<ExchangeInviteUserBean>?= null

    companion object {
        val ExchangeFlag_Type_Y = "0"
        val ExchangeFlag_Type_N = "1"

        /**
         * The extra is only put when non-empty, so an empty flag ends up the same as no flag.
         */
        fun start(context: Context, exchangeFlage: String?){
            val intent = Intent(context, InvitedUserActivity::class.java)
            if(!StringUtil.isEmpty(exchangeFlage)) {
                intent.putExtra("ExchangeFlage", exchangeFlage)
            }
            context.startActivity(intent)
        }
    }


    override fun contentViewId(): Int {
        return R.layout.activity_invited_user
    }


    override fun initView() {
        if (intent.hasExtra("ExchangeFlage")) {
            mExchangeFlage = intent.getStringExtra("ExchangeFlage")
        }
        recyclerView = findViewById(R.id.recyclerView_ping_invited_user)

        refreshLayout = findViewById(R.id.refreshlayout_ping_invite_info)

        tvTip = findViewById(R.id.tv_invited_user_tip)
        viewLine = findViewById(R.id.view_invite_user_line1)

        // "0" selects the used_sum title and "1" selects exchanged_sum; any other value, null
        // included, falls through to invited mode with the tip and line visible.
        if(ExchangeFlag_Type_Y.equals(mExchangeFlage)){
            setTitleName(getString(R.string.used_sum))
            tvTip.visibility = View.GONE
            viewLine.visibility = View.GONE
        } else if(ExchangeFlag_Type_N.equals(mExchangeFlage)){
            setTitleName(getString(R.string.exchanged_sum))
            tvTip.visibility = View.GONE
            viewLine.visibility = View.GONE
        } else {
            setTitleName(getString(R.string.invited_sum))
            tvTip.visibility = View.VISIBLE
            viewLine.visibility = View.VISIBLE
        }

        val mSpacePx = resources.getDimensionPixelOffset(R.dimen.recyclerview_decoration_per_1)
        recyclerView.addItemDecoration(SpaceItemDecorationRecyclerView(mSpacePx))

        // The footer's text view is kept so onLoadMore can show the no-more message in it.
        val footerView = LayoutInflater.from(this).inflate(R.layout.footer_load_more, null)
        tvLoadMoreTip = footerView.findViewById(R.id.tv_footer_load_more)
        refreshLayout.setFooterView(footerView)
        refreshLayout.setOnPullRefreshListener(this)
        refreshLayout.setOnPushLoadMoreListener(this)

        recyclerView.setAdapter(adapter)

        // The first request goes out with mCurrent still at 1.
        mPresenter.loadInviteUserInfo(buildSubBean())
    }

    fun buildSubBean(): ExchangeInviteSubBean {
        val postBean = ExchangeInviteSubBean()
        val pageBean = ExchangeInviteSubBean.PageBean()
        pageBean.current = mCurrent
        // The page size is fixed at 25 here, and onLoadMore compares mCurrent against the pages
        // count the server returns.
        pageBean.size = 25

        // A condition is attached only when a flag is present, and it then always carries
        // realNameStatus "1" alongside the flag.
        if(!StringUtil.isEmpty(mExchangeFlage)) {
            val bean = ExchangeInviteSubBean.ConditionBean()
            bean.exchangeFlag = mExchangeFlage
            if(!StringUtil.isEmpty(mExchangeFlage)) {
                bean.realNameStatus = "1"
            }
            postBean.condition = bean
        }
        postBean.page = pageBean
        return postBean
    }

    override fun onPullDistance(distance: Int) {
    }

    override fun onPullEnable(enable: Boolean) {
    }

    override fun onPushDistance(distance: Int) {
    }

    override fun onPushEnable(enable: Boolean) {
    }

    override fun loadInviteUserInfo(strBean: ExchangeInviteInfoStrBean) {
        if(refreshLayout != null) {
            refreshLayout.stopLoading()
        }

        if(strBean.isSuccess(this)){
            mExchangeInviteInfoBean = strBean.data
            if(mExchangeInviteInfoBean != null) {

                // 第一页或当前无数据时替换列表，否则追加
                var temp = mExchangeInviteInfoBean!!.records
                // If records is 25 rows and the response has current 2 with 25 more, the list
                // grows to 50; a response with current 1, as after a refresh, replaces it; an
                // empty later page leaves it unchanged.
                if (records == null || records!!.isEmpty()) {
                    records = temp
                } else {
                    if (mExchangeInviteInfoBean!!.current != 1) {
                        if(temp != null && temp.isNotEmpty()) {
                            records!!.addAll(temp)
                        }
                    } else {
                        records = temp
                    }
                }

                // The adapter gets the same list object, which can be null if the first response
                // had no records.
                adapter.update(records)
            }
        } else if (mCurrent > 1) {
            // 加载失败时回退页码，下次上拉重新请求该页
            mCurrent--
        }
    }

    // 请求失败（如断网）时同样结束加载并回退页码，下次上拉重新请求该页
    override fun onError() {
        super.onError()
        refreshLayout.stopLoading()
        if (mCurrent > 1) mCurrent--
    }

    override fun onRefresh() {
        // The page is reset before building the request so page 1 is fetched, and its response
        // then replaces the accumulated list.
        mCurrent = 1
        if(buildSubBean() != null) {
            mPresenter.loadInviteUserInfo(buildSubBean())
        }
    }

    override fun onLoadMore() {
        val postBean : ExchangeInviteSubBean
        // With pages 3 and mCurrent 2, page 3 is requested; with mCurrent 3, no request is made
        // and the footer shows the no-more text.
        if(mExchangeInviteInfoBean != null && mCurrent < mExchangeInviteInfoBean!!.pages) {
            mCurrent++
            postBean = buildSubBean()
        } else {
            tvLoadMoreTip.setText(getString(R.string.no_more))//暂无更多数据
            // 关闭加载更多
            refreshLayout.stopLoading()
            return
        }
        if(postBean != null) {
            mPresenter.loadInviteUserInfo(postBean)
        }
    }
}
