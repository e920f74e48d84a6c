package com.brivadex.qm.gasdiscount.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.booking.ui.PayOrderActivity
import com.brivadex.qm.gasdiscount.adapter.RefuelingCenterAdapter
import com.brivadex.qm.gasdiscount.bean.GasOrderStatusBean
import com.brivadex.qm.gasdiscount.bean.GasOrderStatusPageBean
import com.brivadex.qm.gasdiscount.impl.OnGasOrderItemClickHandler
import com.brivadex.qm.gasdiscount.viewmodel.LoadOrderPagesViewModel
import com.brivadex.qm.my.model.entity.PageConditionBean

/**
 * 加油中心入口信息
 */
class RefuelingCenterActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    lateinit var recyclerView: RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    var mAdapter: RefuelingCenterAdapter? = null
    var mViewModel: LoadOrderPagesViewModel? = null
    var mGasOrderStatusPageBean: GasOrderStatusPageBean? = null
    /**
     * Page number that the next request asks for; it starts at 1 and is shared by the first-page
     * and load-more requests.
     */
    var mCurrent: Int = 1

    /**
     * 是否在加载中
     */
    var isLoading: Boolean = false

    companion object {
        /**
         * Opens this screen with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, RefuelingCenterActivity::class.java))
        }
    }

    override fun contentViewId(): Int = R.layout.activity_refueling_center

    override fun initView() {
        setTitleName(getString(R.string.refueling_center))
        // The view model comes from a factory that takes this activity, so rotations reuse the
        // same instance and its live data.
        mViewModel =
            ViewModelProvider(this, LoadOrderPagesViewModel.LoadOrderPagesViewModelFactory(this))
                .get(LoadOrderPagesViewModel::class.java)

        recyclerView = findViewById(R.id.recyclerview_refuleling_ceter)
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout_refueling_center)

        mAdapter = RefuelingCenterAdapter(this)
        recyclerView.adapter = mAdapter
        // Every page result lands here: the observer stops the refresh spinner, clears isLoading,
        // keeps the bean for the scroll check and passes its records to the adapter.
        mViewModel?.mGasOrderStatusPageBean!!.observe(this, Observer {
            swipeRefreshLayout.isRefreshing = false
            isLoading = false
            mGasOrderStatusPageBean = it
            mAdapter?.update(mGasOrderStatusPageBean?.records)
        })

        mAdapter!!.setOnGasOrderClickListener(object : OnGasOrderItemClickHandler {
            override fun onOrderCancleClick(mGasOrderStatusBean: GasOrderStatusBean) {
                GasCancelOrderActivity.start(mContext, mGasOrderStatusBean)
            }

            // Payment opens PayOrderActivity with fixed PayStyle and MerchantId extras, plus this
            // order's parentUserOrderId.
            override fun onOrderPayClick(mGasOrderStatusBean: GasOrderStatusBean) {
                var intent = Intent(mContext, PayOrderActivity::class.java)
                intent.putExtra("PayStyle", "15")
                intent.putExtra("MerchantId", "1")
                intent.putExtra("UserOrderId", mGasOrderStatusBean.parentUserOrderId)
                startActivity(intent)
            }

        })


        // The cast requires the RecyclerView to already have a LinearLayoutManager from the
        // layout; otherwise it throws here.
        val manager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastVisibleItem = manager.findLastVisibleItemPosition()
                val totalItemCount = manager.itemCount

                // Loads ahead when the last visible row is within three of the end; with 25 items,
                // showing position 22 passes because 22 >= 25 - 3.
                if (totalItemCount > 0
                    && lastVisibleItem >= totalItemCount - 3
                    && !isLoading
                    && mGasOrderStatusPageBean != null
                ) {
                    // More pages load only while the last requested page is below the server's page
                    // count; for example, page 2 of 3 pages asks for page 3.
                    if (mCurrent < mGasOrderStatusPageBean!!.pages) {
                        isLoading = true
                        loadOrderMoreData()
                    }

                }
            }
        })
        swipeRefreshLayout.setOnRefreshListener(this)
        // The first load is delayed by 500 ms after view setup.
        Handler().postDelayed({
            loadOrderData()
        }, 500)
    }

    /**
     * Requests page mCurrent with 25 rows per page.
     */
    fun loadOrderData() {
        var mPageConditionBean = PageConditionBean()
        var mPageBean = PageConditionBean.PageBean()
        mPageBean.setSize(25)
        mPageBean.setCurrent(mCurrent)
        mPageConditionBean.setPage(mPageBean)
        isLoading = true
        mViewModel?.loadOrderPages(mPageConditionBean)
    }

    fun loadOrderMoreData() {
        var mPageConditionBean = PageConditionBean()
        var mPageBean = PageConditionBean.PageBean()
        mPageBean.setSize(25)
        // Pre-increment advances the shared counter before the request, so after page 1 the
        // counter is 2 and page 2 is asked for.
        mPageBean.setCurrent(++mCurrent)
        mPageConditionBean.setPage(mPageBean)
        isLoading = true
        mViewModel?.loadOrderMorePages(mPageConditionBean)
    }

    /**
     * The spinner is hidden at once and the list restarts from page 1.
     */
    override fun onRefresh() {
        swipeRefreshLayout.isRefreshing = false
        mCurrent = 1
        isLoading = true
        loadOrderData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returning screen that reports RESULT_OK triggers a reload from page 1, whatever its
        // request code.
        if (resultCode == Activity.RESULT_OK) {
            onRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model holds this screen as its views, so a recreated screen builds its own.
        if (isChangingConfigurations) viewModelStore.clear()
    }

}
