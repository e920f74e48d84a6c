/*
 * Shows a paged list of share-gift goods for one category id, which arrives through the fragment
 * arguments. setUp connects an activity-scoped view model, whose invite summary is passed to the
 * adapter, and then requests the first page from the presenter. A scroll listener asks for the
 * next page near the end of the list. The presenter's callbacks, loadShareGiftData and
 * loadMoreShareGiftData, store the page data and refresh the adapter, while the isLoading flag,
 * set before each request and cleared in both callbacks, keeps one request in flight.
 */
package com.brivadex.qm.shopmall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseFragment
import com.brivadex.qm.shopmall.adapter.Ping2ShareGifAdapter
import com.brivadex.qm.shopmall.bean.PingInviteUserSumBean
import com.brivadex.qm.shopmall.model.entitystr.MallGoodsInfoStrBean
import com.brivadex.qm.shopmall.presenter.ShareGifInfoPresenter
import com.brivadex.qm.shopmall.view.LoadPing2ShareGiftDView
import com.brivadex.qm.shopmall.viewmodel.Ping2ShareGiftViewModel

/**
 * Bundle key under which newInstance stores the category id that onCreate reads back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [ShareGifInfoFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ShareGifInfoFragment : BaseFragment(), LoadPing2ShareGiftDView {

    lateinit var recyclerView: RecyclerView
    private var categoryId: String? = null
    var mViewModel: Ping2ShareGiftViewModel? = null
    var mAdapter: Ping2ShareGifAdapter? = null
    var mPresenter: ShareGifInfoPresenter = ShareGifInfoPresenter(this)
    /**
     * Number of the last requested page; it starts at 1 and grows by one per load-more request.
     */
    var mCurrent = 1
    /**
     * Holds the first page's data, with current following each later page: its current and pages
     * fields decide whether more pages exist, and records from later pages are appended to its records list.
     */
    var mMallGoodsInfoDataBean: MallGoodsInfoStrBean.MallGoodsInfoDataBean? = null
    var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            categoryId = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_share_gif_info, container, false)
    }

    override fun setUp(view: View?) {
        // Nothing is wired when no view is given.
        view ?: return
        // Scoped to the activity, so the invite summary is shared with anything else in that
        // activity that uses this view model.
        mViewModel =
            ViewModelProvider((activity)!!).get(Ping2ShareGiftViewModel::class.java)
        mViewModel?.mPingInviteUserSumBean!!.observe(this, object : Observer<PingInviteUserSumBean?> {
            override fun onChanged(t: PingInviteUserSumBean?) {
                mAdapter?.updateInvite(t)
            }
        })

        recyclerView = view.findViewById(R.id.recyclerview_pingan_share)
        mAdapter = Ping2ShareGifAdapter(context!!)
        recyclerView.adapter = mAdapter
        // The layout must give this RecyclerView a LinearLayoutManager; the cast throws otherwise.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var lastItem: Int = layoutManager.findLastVisibleItemPosition()
                val count = layoutManager.itemCount
                if (count <= 0) {
                    return
                }
                // Start loading the next page when within 3 items of the end
                var threShold = count - 3
                val data = mMallGoodsInfoDataBean
                // For example, with 20 items the threshold is 17, so once item 17 is the last one
                // visible and no request is pending, the next page is requested if data.current is
                // below data.pages.
                if (lastItem >= threShold && !isLoading && data != null) {
                    if (data.current < data.pages) {
                        // Set before the request so that scroll events during the load don't
                        // request the same page again.
                        isLoading = true
                        mCurrent += 1
                        mPresenter.loadMoreShareGift(mCurrent, categoryId)
                    }
                }
            }
        })
        // With no category id, no first page is requested and isLoading stays false.
        categoryId?.let {
            isLoading = true
            mPresenter.loadShareGift(mCurrent, it)
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param categoryId Category id.
         * @return A new instance of fragment ShareGifInfoFragment.
         */

        @JvmStatic
        fun newInstance(categoryId: String) =
            ShareGifInfoFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, categoryId)
                }
            }
    }

    /**
     * On success this page replaces the stored data and the adapter contents; on failure the old
     * data stays, but isLoading is still cleared so that later requests aren't blocked.
     */
    override fun loadShareGiftData(strBean: MallGoodsInfoStrBean) {
        isLoading = false
        if (strBean.isSuccess(activity)) {
            mMallGoodsInfoDataBean = strBean.data
            mAdapter?.update(mMallGoodsInfoDataBean?.records)
        }
    }

    override fun loadMoreShareGiftData(strBean: MallGoodsInfoStrBean) {
        isLoading = false
        if (strBean.isSuccess(activity)) {
            // An empty or missing page leaves the stored data untouched, though the adapter is
            // still refreshed below.
            if (!strBean.data?.records.isNullOrEmpty()) {
                if (mMallGoodsInfoDataBean == null) {
                    mMallGoodsInfoDataBean = strBean.data
                } else {
                    // Records are merged into the stored list in place, so the adapter receives
                    // the same list object with the new page appended.
                    if (!mMallGoodsInfoDataBean!!.records.isNullOrEmpty() && !strBean.data!!.records.isNullOrEmpty()) {
                        mMallGoodsInfoDataBean!!.records!!.addAll(strBean.data!!.records!!)
                    }
                    mMallGoodsInfoDataBean!!.current = strBean.data!!.current
                }
            }
            mAdapter?.update(mMallGoodsInfoDataBean?.records)
        }
    }
}
