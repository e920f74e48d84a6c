/*
 * Shows a paged list of video electricity recharge records, with pull-to-refresh and loading more
 * on scroll. initView sets up the view model, adapter and listeners, then asks for page 1. The
 * view model answers through loadVideoEleRecordData, which either replaces or appends the
 * adapter's rows. The fields mCurrent, isLoading and mRechargeVideoRecordInfoBean are shared
 * between the refresh listener, the scroll listener and that callback, and together they decide
 * which page is asked for next.
 */
package com.brivadex.qm.recharge.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.recharge.adapter.RechargeVideoEleRecordAdapter
import com.brivadex.qm.recharge.bean.RechargeVideoRecordBean
import com.brivadex.qm.recharge.bean.RechargeVideoRecordInfoBean
import com.brivadex.qm.recharge.bean.entitystr.RechargeVideoRecordInfoStrBean
import com.brivadex.qm.recharge.impl.OnVideoEleRecordItemClickHandler
import com.brivadex.qm.recharge.view.LoadVideoEleRecordView
import com.brivadex.qm.recharge.viewmodel.VideoEleRecordViewModel

/**
 * description :视频电费充值记录
 */
class VideoEleRecordActivity : BaseActivity(), LoadVideoEleRecordView {

    val mAdapter = RechargeVideoEleRecordAdapter(this)
    lateinit var recyclerView: RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    var mViewModel: VideoEleRecordViewModel? = null
    /**
     * Paging info from the last successful response; its current and pages decide whether another
     * page exists. It stays null until the first success, so scrolling requests nothing before
     * then.
     */
    var mRechargeVideoRecordInfoBean: RechargeVideoRecordInfoBean? = null
    /**
     * Page number of the latest request; refresh resets it to 1 and load-more asks for the page
     * after the last one received.
     */
    var mCurrent: Int = 1
    /**
     * Set before each request and cleared in the callback whatever the result; the scroll listener
     * requests nothing while it is set.
     */
    var isLoading: Boolean = false

    companion object{
        fun start(context: Context) {
            Intent(context, VideoEleRecordActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }

    override fun contentViewId(): Int {
        return R.layout.activity_video_ele_record
    }

    override fun initView() {
        setTitleName(getString(R.string.recharge_record))
        mViewModel = ViewModelProvider(
            this,
            VideoEleRecordViewModel.VideoEleRecordViewModelFactory(this)
        ).get(VideoEleRecordViewModel::class.java)
        //findViewById
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout_recharge_video_record)
        recyclerView = findViewById(R.id.recyclerview_recharge_video_ele)
        recyclerView.adapter = mAdapter
        mAdapter.setOnVideoEleRecordItemClickListener(object : OnVideoEleRecordItemClickHandler{
            override fun onItemClick(bean: RechargeVideoRecordBean) {
                // Opens the detail screen for the tapped record.
                VideoEleRecordDetailActivity.start(mContext,bean)
            }

        })
        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                isLoading = true
                // Refresh goes back to page 1 and passes false, so the result replaces the list
                // instead of being appended.
                mCurrent = 1
                mViewModel!!.loadRecord(mCurrent, false)
            }
        })
        //分页加载
        val manager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val findLastVisibleItemPosition =
                    manager.findLastVisibleItemPosition()
                val itemCount = manager.itemCount
                // Fires once the last visible row is within three of the end, e.g. with 20 items,
                // last position 17 meets 17 >= 17.
                if (itemCount > 0 && findLastVisibleItemPosition >= itemCount - 3) {
                    if (!isLoading && mRechargeVideoRecordInfoBean != null) {
                        // Asks for more only while the stored page is below the total, e.g.
                        // current 2 of pages 2 stops loading.
                        if (mRechargeVideoRecordInfoBean!!.current < mRechargeVideoRecordInfoBean!!.pages) {
                            isLoading = true
                            mCurrent = mRechargeVideoRecordInfoBean!!.current + 1
                            mViewModel!!.loadRecord(mCurrent,true)
                        }
                    }
                }
            }
        })
        isLoading = true
        // Initial load of page 1, replacing any rows.
        mViewModel!!.loadRecord(mCurrent,false)
    }

    override fun loadVideoEleRecordData(strBean: RechargeVideoRecordInfoStrBean, isLoadMore: Boolean) {
        // Cleared before the success check, so a failed response still lets later scrolls or
        // refreshes request again.
        isLoading = false
        swipeRefreshLayout.isRefreshing = false
        if(strBean.isSuccess(this)){
            strBean.data.also { mRechargeVideoRecordInfoBean = it }
            // The isLoadMore flag passed with the request chooses between appending the page's
            // records and replacing the list.
            if(isLoadMore) mAdapter.addData(mRechargeVideoRecordInfoBean?.records) else mAdapter.update(mRechargeVideoRecordInfoBean?.records)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The view model holds this screen as its views, so a recreated screen builds its own.
        if (isChangingConfigurations) viewModelStore.clear()
    }

}
