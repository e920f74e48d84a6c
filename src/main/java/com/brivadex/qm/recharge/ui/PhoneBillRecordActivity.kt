/*
 * Shows the user's recharge records as a paged list with pull-to-refresh and scroll-triggered
 * loading of later pages. The activity binds a RechargeRecordViewModel built with itself as the
 * LoadRechargePhoneRecordView. The view model's results come back through loadRechargeRecord,
 * which replaces the list, and loadMoreRechargeRecord, which appends to it. The shared isLoading
 * flag is set before every request and cleared in both callbacks. It keeps the scroll listener
 * from starting overlapping page loads.
 */
package com.brivadex.qm.recharge.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.databinding.ActivityPhoneBillRecordBinding
import com.brivadex.qm.recharge.adapter.RechargeRecordAdapter
import com.brivadex.qm.recharge.bean.RechargeRecordBean
import com.brivadex.qm.recharge.bean.RechargeRecordInfoBean
import com.brivadex.qm.recharge.bean.entitystr.RechargeRecordInfoStrBean
import com.brivadex.qm.recharge.impl.OnRechargeRecordItemClickHandler
import com.brivadex.qm.recharge.view.LoadRechargePhoneRecordView
import com.brivadex.qm.recharge.viewmodel.RechargeRecordViewModel

class PhoneBillRecordActivity : BaseActivity(), LoadRechargePhoneRecordView {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PhoneBillRecordActivity::class.java))
        }
    }

    var mPhoneBillRecordBinding: ActivityPhoneBillRecordBinding? = null
    var mViewHolder: RechargeRecordViewModel? = null
    var mAdapter: RechargeRecordAdapter? = null
    /**
     * True while a load, refresh or next-page request is in flight. Both result callbacks reset it
     * whether or not the request succeeded, so a failed page can be retried by scrolling again.
     */
    var isLoading = false
    /**
     * Paging info from the last successful response. Its current and pages fields decide whether
     * another page exists, and it stays null until the first success.
     */
    var mRechargeRecordInfoBean: RechargeRecordInfoBean? = null
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView

    override fun contentViewId(): Int {
        return R.layout.activity_phone_bill_record
    }

    override fun init(savedInstanceState: Bundle?) {
        mPhoneBillRecordBinding = DataBindingUtil.setContentView(this, R.layout.activity_phone_bill_record)
    }

    override fun initView() {
        setTitleName(getString(R.string.recharge_record))
        // The factory receives this activity, so the view model can call the loadRechargeRecord
        // and loadMoreRechargeRecord methods below.
        mViewHolder =
                ViewModelProvider(this, RechargeRecordViewModel.RechargeRecordViewModelFactory(this)).get(RechargeRecordViewModel::class.java)
        mPhoneBillRecordBinding?.recordViewModel = mViewHolder
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout_recharge_record)
        recyclerView = findViewById(R.id.recyclerview_recharge_phone_bill)
        mAdapter = RechargeRecordAdapter(mContext)
        recyclerView.adapter = mAdapter
        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                isLoading = true
                // A refresh reloads from the start with loadRecord(false), unlike the first load
                // in initView, which passes true.
                mViewHolder!!.loadRecord(false)
            }
        })
        mAdapter!!.setOnRechargeRecordItemClickListener(object :
                OnRechargeRecordItemClickHandler {
            override fun onItemClick(bean: RechargeRecordBean) {
                RechargeRecordDetailActivity.start(mContext, bean)
            }
        })
        // The cast requires the layout to give this RecyclerView a LinearLayoutManager. Any other
        // manager would throw here.
        val manager = recyclerView.layoutManager as LinearLayoutManager
        // Load the next page when the list is scrolled near its end
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastItemPostion = manager.findLastVisibleItemPosition()
                val count = manager.itemCount
                // Fires when one of the last three items is visible. For example, with 20 items a
                // last visible position of 17 or more qualifies, since 17 >= 20 - 3.
                if (count > 0 && lastItemPostion >= count - 3 && !isLoading) {
                    if (mRechargeRecordInfoBean != null) {
                        // Loads more only while pages remain. For example, current 2 of 5 pages
                        // loads page 3, but current 5 of 5 stops.
                        if (mRechargeRecordInfoBean!!.current < mRechargeRecordInfoBean!!.pages) {
                            isLoading = true
                            mViewHolder!!.loadMoreRecord()
                        }
                    }
                }
            }
        })
        // The first load is marked as in flight, so the scroll listener cannot fire a next-page
        // request before it returns.
        isLoading = true
        mViewHolder!!.loadRecord(true)
    }

    override fun loadRechargeRecord(strBean: RechargeRecordInfoStrBean) {
        swipeRefreshLayout?.isRefreshing = false
        isLoading = false
        // On failure the list and paging info are left as they were. Only the refresh spinner and
        // the loading flag are reset.
        if (strBean.isSuccess(this)) {
            mRechargeRecordInfoBean = strBean.data
            mAdapter?.update(strBean.data?.records)
        }
    }

    override fun loadMoreRechargeRecord(strBean: RechargeRecordInfoStrBean) {
        swipeRefreshLayout?.isRefreshing = false
        isLoading = false
        if (strBean.isSuccess(this)) {
            mRechargeRecordInfoBean = strBean.data
            // New records are appended after the existing ones, and the paging info moves on to
            // the returned page.
            mAdapter?.addData(strBean.data?.records)
        } else {
            // The next load-more asks again for the page that failed.
            mRechargeRecordInfoBean?.let { mViewHolder?.mCurrentPage = it.current }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model holds this screen as its views, so a recreated screen builds its own.
        if (isChangingConfigurations) viewModelStore.clear()
    }
}
