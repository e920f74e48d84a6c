/*
 * Shows the user's hotel orders as a paged list that restarts from page 1 on resume, on
 * pull-to-refresh, after a successful cancel and on a "com.brivadex.HotelOrderChange" broadcast.
 * Requests go through HotelOrderListViewModel, whose factory receives this activity, and the
 * results come back through the loadHotelOrders, loadMoreHotelOrders and cancelOrderResult
 * overrides here. A first-page result replaces the LiveData value, while a later page is appended
 * to its records. Either way the value is set again, so the observer pushes the whole list to the
 * adapter. The scroll listener and the result callbacks share mCurrent and isLoading. The
 * broadcast receiver is registered in initView and unregistered in onDestroy.
 */
package com.brivadex.qm.hotel.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jrmf360.normallib.base.utils.ToastUtil
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.booking.ui.PayOrderActivity
import com.brivadex.qm.hotel.adapter.HotelOrdersAdapter
import com.brivadex.qm.hotel.bean.HotelOrderBean
import com.brivadex.qm.hotel.impl.CancelHotelOrderImpl
import com.brivadex.qm.hotel.impl.LoadHotelOrdersImpl
import com.brivadex.qm.hotel.impl.OnHotelOrderClickHandler
import com.brivadex.qm.hotel.model.entitystr.HotelOrderInfoStrBean
import com.brivadex.qm.hotel.viewmodel.HotelOrderListViewModel
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView
import com.brivadex.qm.window.dialog.CancelOrderDialog

class HotelOrderListActivity : BaseActivity(), LoadHotelOrdersImpl, CancelHotelOrderImpl {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, HotelOrderListActivity::class.java)
            // With CLEAR_TOP, an existing instance in the task has the activities above it
            // removed, so opening the list again returns to it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    var mViewModel :HotelOrderListViewModel? = null
    lateinit var swipeRefreshLayout :SwipeRefreshLayout
    lateinit var recyclerView :RecyclerView
    var mAdapter = HotelOrdersAdapter(this)
    /**
     * Set to 1 by startLoad and raised by one in startLoadMore before each next-page request.
     */
    var mCurrent :Int = 1  //当前页码
    /**
     * Set before every request and cleared by either load callback, so the scroll listener cannot
     * start a second page load while one is pending.
     */
    var isLoading :Boolean = false //是否正在获取数据
    /**
     * Each reload starts a new list generation; a next-page result asked for in an earlier one is
     * dropped.
     */
    private var listGen :Int = 0
    private var loadMoreGen :Int = 0

    var cancelOrderDialog :CancelOrderDialog? = null

    override fun initView() {
        setTitleName(getString(R.string.hotel_minsu_order))

        // The activity is passed twice, once for each callback interface it implements.
        mViewModel = ViewModelProvider(this, HotelOrderListViewModel.HotelOrderListViewModelFactory(this, this))
            .get(HotelOrderListViewModel::class.java)

        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout_hotel_order)
        recyclerView = findViewById(R.id.recyclerview_hotel_orders)

        recyclerView.adapter = mAdapter

        //添加间距
        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.recyclerview_decoration_8)
        recyclerView.addItemDecoration(SpaceItemDecorationRecyclerView(spacingInPixels))

        // Every time the value is set, including after a page is appended, the adapter receives
        // the full records list.
        mViewModel!!.mHotelOrderInfoBean.observe(this, Observer { t ->
            mAdapter.update(t.records)
        })

        mAdapter.setOnOrderClickListener(object :OnHotelOrderClickHandler{

            override fun onPayClick(bean: HotelOrderBean) {
                val intent = Intent(mContext, PayOrderActivity::class.java)
                intent.putExtra("PayStyle", "16")
                intent.putExtra("MerchantId", "1")
                intent.putExtra("UserOrderId", bean.parentUserOrderId)
                startActivity(intent)
            }

            override fun onCancelClick(bean: HotelOrderBean) {
                // A paid order opens the refund screen. An unpaid order gets the cancel dialog.
                if (bean.isPay()) {
                    HotelApplyRefundActivity.start(mContext, bean)
                } else {
                    showCancelOrderDialog(bean)
                }
            }

            override fun onItemClick(bean: HotelOrderBean) {
                HotelOrderDetailActivity.start(mContext, bean)
            }

        })

        swipeRefreshLayout.setOnRefreshListener(object :SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                startLoad()
            }
        })

        // No layout manager is set in this code, so the layout must provide a LinearLayoutManager
        // or this cast throws.
        val manager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val lastVisibleItem = manager.findLastVisibleItemPosition()
                val totalItemCount = manager.itemCount

                if (totalItemCount > 0) {
                    // Prefetches when the last visible item is one of the final three. For
                    // example, with 20 items, position 17 triggers a load because 17 >= 20 - 3.
                    if (lastVisibleItem >= totalItemCount - 3) {
                        if (!isLoading) {
                            if (mViewModel?.mHotelOrderInfoBean != null) {
                                // Only loads while the last requested page is below the server's
                                // page count. For example, page 2 of 3 pages requests page mCurrent
                                // + 1.
                                if (mCurrent < mViewModel?.mHotelOrderInfoBean!!.value!!.pages) {
                                    isLoading = true
                                    startLoadMore()
                                }
                            }
                        }
                    }
                }
            }
        })

        registerReceiver()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here shows changes made on the pay, refund or detail screens when the user
        // returns.
        startLoad()
    }

    private fun startLoad() {
        listGen++
        mCurrent = 1
        isLoading = true
        mViewModel?.loadHotelOrders(1)
    }

    private fun startLoadMore() {
        mCurrent++
        isLoading = true
        loadMoreGen = listGen
        mViewModel?.loadMoreHotelOrders(mCurrent)
    }

    override fun contentViewId(): Int {
        return R.layout.activity_hotel_order_list
    }

    fun showCancelOrderDialog(bean : HotelOrderBean) {
        // One dialog is reused. Its listener is replaced on every call so the closure acts on the
        // order just tapped.
        if (cancelOrderDialog == null) {
            cancelOrderDialog = CancelOrderDialog(this)
        }

        cancelOrderDialog!!.setOnEditDialogListener(object : CancelOrderDialog.OnInputMarketDialogHandler {
            override fun onSureClick(dialog: CancelOrderDialog, reson: String?) {
                // The dialog closes before the check, so an empty reason only shows a toast and
                // sends nothing.
                dialog.dismiss()

                if (StringUtil.isEmpty(reson)) {
                    ToastUtil.showToast(mContext, getString(R.string.please_input_cancel_reason))
                    return
                } else {
                    val id = bean.id
                    // An order without an id is silently not cancelled.
                    if (id != null) {
                        mViewModel?.cancelOrder(id, reson!!)
                    }
                }
            }

        })

        // Showing a dialog on a finishing activity would attach a window to a closing screen.
        if (!isFinishing) {
            cancelOrderDialog!!.show()
        }
    }

    override fun loadHotelOrders(strBean: HotelOrderInfoStrBean) {
        // Both flags are cleared even on failure, so refresh and paging can start again.
        swipeRefreshLayout.isRefreshing = false
        isLoading = false
        if (strBean.isSuccess(this)) {
            mViewModel!!.mHotelOrderInfoBean.value = strBean.data
        }
    }

    override fun loadMoreHotelOrders(strBean: HotelOrderInfoStrBean) {
        if (loadMoreGen != listGen) {
            return
        }
        swipeRefreshLayout.isRefreshing = false
        isLoading = false

        if (strBean.isSuccess(this)) {
            if (mViewModel?.mHotelOrderInfoBean != null && mViewModel?.mHotelOrderInfoBean!!.value != null) {
                if (mViewModel?.mHotelOrderInfoBean!!.value!!.records != null && strBean.data != null && strBean.data!!.records != null) {
                    // Records are appended in place. Reassigning the same object on the next line
                    // makes LiveData notify its observer, because mutating the list alone does
                    // not.
                    mViewModel?.mHotelOrderInfoBean!!.value?.records?.addAll(strBean.data!!.records!!)
                    mViewModel?.mHotelOrderInfoBean!!.value = mViewModel?.mHotelOrderInfoBean!!.value
                }
            }
        } else {
            mCurrent--
        }
    }

    override fun cancelOrderResult(resultBean: ResultBean) {
        if (resultBean.isSuccess(this)) {
            // A successful cancel reloads from page 1 so the order's new state appears.
            startLoad()
        }
    }

    private fun registerReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.brivadex.HotelOrderChange")
        registerReceiver(mReceiver, intentFilter)
    }

    var mReceiver = OrderBroadcastReceiver()

    inner class OrderBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // Any matching broadcast reloads from page 1, whatever the intent carries.
            startLoad()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model holds this screen as its views, so a recreated screen builds its own.
        if (isChangingConfigurations) viewModelStore.clear()
        // Pairs with the registration made in initView.
        unregisterReceiver(mReceiver)
    }
}
