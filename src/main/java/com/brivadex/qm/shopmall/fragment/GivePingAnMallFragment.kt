/*
 * Shows one promotion category's goods as a paged list in a RecyclerView. Pages of 25 are fetched
 * through the presenter, and each result comes back in loadMallPromotionGoodsView, which merges it
 * into promotionGoodList and hands the list to the adapter. A scroll listener requests the next
 * page when scrolling stops on the last row. mCurrent, isLoading and mPromotionGoodListBean are
 * shared between that listener and the callback. setUp casts its view to RecyclerView and attaches
 * the listener, so it needs a RecyclerView with a linear or grid layout manager.
 */
package com.brivadex.qm.shopmall.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseFragment
import com.brivadex.qm.shopmall.adapter.GivePinanRecyclerViewAdapter
import com.brivadex.qm.shopmall.bean.MallPromotionGoodBean
import com.brivadex.qm.shopmall.bean.MallPromotionGoodListBean
import com.brivadex.qm.shopmall.model.entity.GoodsPageBean
import com.brivadex.qm.shopmall.model.entity.MallPromotionGoodSubBean
import com.brivadex.qm.shopmall.model.entitystr.MallPromotionGoodListStrBean
import com.brivadex.qm.shopmall.presenter.GivePingAnMallPresenter
import com.brivadex.qm.shopmall.view.LoadMallPromotionGoodView

/**
 * A fragment representing a list of Items.
 */
class GivePingAnMallFragment @JvmOverloads constructor(mallPromotionCategoryId: String = "") : BaseFragment(), LoadMallPromotionGoodView {

    /**
     * Read from the arguments in onCreate: 1 or less gives a vertical list, anything larger a grid
     * with that many columns.
     */
    private var columnCount = 1
    /**
     * Updated on every scroll and compared with the adapter's itemCount once scrolling stops.
     */
    var lastVisibleItem: Int = 0
    val mPresenter: GivePingAnMallPresenter = GivePingAnMallPresenter(this)
    var mPromotionGoodListBean: MallPromotionGoodListBean? = null
    var promotionGoodList: ArrayList<MallPromotionGoodBean>? = null
    var adapter: GivePinanRecyclerViewAdapter = GivePinanRecyclerViewAdapter()
    var mMallPromotionCategoryId: String? = mallPromotionCategoryId
    var recyclerView: RecyclerView? = null
    /**
     * One-based page number sent with the next request. It is raised before a load-more request
     * and lowered again if that request fails.
     */
    var mCurrent: Int = 1
    /**
     * True from sending a load-more request until its callback arrives, so repeated idle scroll
     * events send no duplicate requests.
     */
    var isLoading: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            columnCount = it.getInt(ARG_COLUMN_COUNT)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("MallPromotionCategoryId", mMallPromotionCategoryId)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.item_give_ping_an_mall_list, container, false)
        // A saved category id replaces the one given to the constructor, so a recreated fragment
        // keeps its category.
        if(savedInstanceState?.containsKey("MallPromotionCategoryId") ?: false) {
            mMallPromotionCategoryId = savedInstanceState?.getString("MallPromotionCategoryId")
            Log.i("qm", "获取保存的id---onSaveInstanceState-----" + mMallPromotionCategoryId)
        }
        // Set the adapter
        if (view is RecyclerView) {
            with(view) {
                layoutManager = when {
                    columnCount <= 1 -> LinearLayoutManager(context)
                    else -> GridLayoutManager(context, columnCount)
                }
                adapter = this@GivePingAnMallFragment.adapter
            }
        }
        // Throws if the inflated layout root is not a RecyclerView.
        recyclerView = view as RecyclerView
        return view
    }

    override fun setUp(view: View?) {
        mPresenter.loadMallPromotionGoods(buildLoadPromotionBean())
        setListener(view as RecyclerView)
    }

    fun buildLoadPromotionBean(): MallPromotionGoodSubBean {
        val subBean = MallPromotionGoodSubBean()
        val pageBean = GoodsPageBean()
        // Matches the 25-item threshold in loadMallPromotionGoodsView that marks the list as
        // complete.
        pageBean.size = 25
        pageBean.current = mCurrent

        val mallProGoodConditionBean = MallPromotionGoodSubBean.MallProGoodConditionBean()
        mallProGoodConditionBean.mallPromotionCategoryId = mMallPromotionCategoryId

        subBean.page = pageBean
        subBean.condition = mallProGoodConditionBean

        return subBean
    }


    /**
     * Only a fragment with no list loaded yet fetches with the new id. Otherwise the
     * already-loaded list is shown again, and the new id is used on the next request.
     */
    fun selectPageFragment(mallPromotionCategoryId: String) {
        this.mMallPromotionCategoryId = mallPromotionCategoryId
        if (promotionGoodList == null) {
            mPresenter.loadMallPromotionGoods(buildLoadPromotionBean())
        } else {
            adapter.update(promotionGoodList)
        }
    }

    override fun loadMallPromotionGoodsView(strBean: MallPromotionGoodListStrBean) {
        // Saved before the reset so that a failed load-more can undo the page increment made by
        // the scroll listener.
        val wasLoadingMore = isLoading
        isLoading = false
        if (strBean.isSuccess(activity)) {
            mPromotionGoodListBean = strBean.data
            if(mPromotionGoodListBean == null) return

            // The first result fills the list. Later results are appended, unless the response
            // reports page 1, which replaces the list.
            if (promotionGoodList == null || promotionGoodList!!.isEmpty()) {
                promotionGoodList = mPromotionGoodListBean?.records?.let { ArrayList(it) }
            } else {
                if (mPromotionGoodListBean!!.current != 1) {
                    if(promotionGoodList != null && mPromotionGoodListBean?.records != null) {
                        promotionGoodList!!.addAll(mPromotionGoodListBean?.records!!)
                    }
                } else {
                    promotionGoodList = mPromotionGoodListBean?.records?.let { ArrayList(it) }
                }
            }
            
            if (promotionGoodList != null) {
                // Compares the accumulated list size: a first page of 12 items sets NO_MORE, but
                // 35 items after two pages does not. The scroll listener's page check then
                // decides.
                if (promotionGoodList!!.size < 25) {
                    adapter.changeState(GivePinanRecyclerViewAdapter.NO_MORE)
                }
            }
            adapter.update(promotionGoodList)
        } else if (wasLoadingMore) {
            // Restores the page number so the same page is requested on the next scroll to the
            // end.
            mCurrent--
        }
    }

    fun setListener(recyclerView: RecyclerView) {
        // This cast also works for a grid, since GridLayoutManager extends LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if(mPromotionGoodListBean == null) return
                // Example: with itemCount 26, scrolling stops with lastVisibleItem 25, so 25 + 1
                // equals 26 and a load is considered.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.itemCount) {
                    if (!isLoading) {
                        // pages comes from the last response: with pages 3 and mCurrent 3, NO_MORE
                        // is shown instead of requesting.
                        if (mCurrent < mPromotionGoodListBean!!.pages) {
                            //加载更多
                            mCurrent++
                            adapter.changeState(GivePinanRecyclerViewAdapter.LOADING_MORE)
                            mPresenter.loadMallPromotionGoods(buildLoadPromotionBean())
                            isLoading = true
                        } else {
                            adapter.changeState(GivePinanRecyclerViewAdapter.NO_MORE)
                        }
                    }
                }
            }
        })
    }

    fun scrollTop() {
        recyclerView?.smoothScrollToPosition(0)
    }

    companion object {

        const val ARG_COLUMN_COUNT = "column-count"

        /**
         * Creates the fragment with an empty category id, which selectPageFragment can set later.
         */
        @JvmStatic
        fun newInstance(columnCount: Int) =
                GivePingAnMallFragment("").apply {
                    arguments = Bundle().apply {
                        putInt(ARG_COLUMN_COUNT, columnCount)
                    }
                }
    }
}
