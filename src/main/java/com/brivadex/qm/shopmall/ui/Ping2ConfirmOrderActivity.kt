/*
 * Shows the order-confirmation screen: start launches it, the layout comes from contentViewId, and
 * initView sets the title, finds the RecyclerView and attaches a Ping2ConfirmGAdapter.
 */
package com.brivadex.qm.shopmall.ui

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.RecyclerView

import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.shopmall.adapter.Ping2ConfirmGAdapter

/**
 * Description 确认订单
 */
class Ping2ConfirmOrderActivity : BaseActivity() {

    lateinit var recyclerView: RecyclerView

    var mAdapter = Ping2ConfirmGAdapter(this)

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, Ping2ConfirmOrderActivity::class.java))
        }
    }

    override fun initView() {

        setTitleName(getString(R.string.confirm_order))
        // findView must run before recyclerView is used, because reading the lateinit field before
        // it is assigned throws.
        findView()

        recyclerView.adapter = mAdapter


    }

    private fun findView() {
        recyclerView = findViewById(R.id.recyclerview_ping2_confirm_order)
    }

    override fun contentViewId(): Int {
        return R.layout.activity_ping2_confirm_order
    }

}
