/*
 * Shows the recharge center menu, from which the user opens the video membership, electricity or
 * phone bill recharge screens. The base class calls init to inflate the layout through data
 * binding into rechargeCenterBinding. initView then builds the view model, decides between a
 * passed-in discount and a remote page config, and binds the three entry views before handing over
 * to the base initView. onClick relies on findView having already assigned the lateinit views.
 */
package com.brivadex.qm.recharge.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.brivadex.qm.R
import com.brivadex.qm.recharge.viewmodel.RechargeCenterViewModel

/**
 * 充值中心
 */
class RechargeCenterActivity : BaseRechargePhoneActivity(), View.OnClickListener {
    override fun init(savedInstanceState: Bundle?) {
        rechargeCenterBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_recharge_center)
    }

    companion object {

        /**
         * The discount is only written into the intent when it is positive, so start(ctx, 0.9F)
         * carries an extra while start(ctx, 0F) or a negative value carries none.
         */
        fun start(context: Context, discount: Float) {
            val intent = Intent(context, RechargeCenterActivity::class.java)
            if (discount > 0) {
                intent.putExtra("Discount", discount)
            }
            context.startActivity(intent)
        }
    }

    override fun initView() {
        titleName = getString(R.string.recharge_center)
        // The factory receives this activity five times, once as context and four more times in
        // other roles that the view model expects.
        mViewModler = ViewModelProvider(
            this,
            RechargeCenterViewModel.BaseRechargePhoneViewModelFactory(
                this,
                this, this, this, this
            )
        )[RechargeCenterViewModel::class.java]
        // The branch depends only on whether the extra is present, so a launch without a positive
        // discount always goes on to loadAppPageConfig.
        if (intent.hasExtra("Discount")) {
            mDiscount = intent.getFloatExtra("Discount", 0F)
        } else {
            mViewModler!!.loadAppPageConfig()
        }
        // findView runs before super.initView, so the entry views and their listeners are set up
        // before the base setup runs.
        findView()
        super.initView()
    }


    override fun getContentViewIn(): Int {
        return R.layout.activity_recharge_center
    }

    //视频会员
    lateinit var rlayoutVideo: RelativeLayout

    //电费充值
    lateinit var rlayoutEle: RelativeLayout

    //话费充值
    lateinit var layoutPhone: LinearLayout

    private fun findView() {
        rlayoutVideo = findViewById(R.id.rlayout_recharge_center_video_member);
        rlayoutEle = findViewById(R.id.rlayout_recharge_center_eleciricity);
        layoutPhone = findViewById(R.id.layout_recharge_center_phonebill);
        rlayoutVideo.setOnClickListener(this)
        rlayoutEle.setOnClickListener(this)
        layoutPhone.setOnClickListener(this)
    }

    /**
     * The clicked view is compared by reference against the three entry views, and a click on any
     * other view does nothing.
     */
    override fun onClick(v: View?) {
        if (v == rlayoutVideo) {
            RechargeVideoMemberActivity.start(mContext)
        } else if (v == rlayoutEle) {
            EleRechargeActivity.start(mContext)
        } else if (v == layoutPhone) {
            // The phone bill screen always receives a fixed discount of -1F from here.
            RechargePhoneBillActivity.start(context = mContext, discount = -1F)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model holds this screen as its views, so a recreated screen builds its own.
        if (isChangingConfigurations) viewModelStore.clear()
    }

}
