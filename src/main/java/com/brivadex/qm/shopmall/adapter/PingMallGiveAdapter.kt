/*
 * Shows goods that a user can get for free by inviting friends, one row per goods entry in a
 * RecyclerView. The goods list and the invite tally come in separately through update and
 * updateInvite, and either one rebinds every row. Each bind loads the first goods thumbnail, fills
 * name, price, share tip and received count, and only when a tally is present also sets the
 * progress text and swaps the button image. Tapping a row opens PingShareProDetailActivity with
 * that row's goods entry.
 */
package com.brivadex.qm.shopmall.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.brivadex.qm.R
import com.brivadex.qm.shopmall.bean.MallActGoodsInfoBean
import com.brivadex.qm.shopmall.bean.PingInviteUserSumBean
import com.brivadex.qm.shopmall.ui.PingShareProDetailActivity
import com.brivadex.qm.util.NumberUtil

/**
 * 邀好友，免费拿
 */
class PingMallGiveAdapter(var context: Activity) : RecyclerView.Adapter<PingMallGiveAdapter.GiveViewHolder>() {
    /**
     * Null until update is called; getItemCount then reports zero rows.
     */
    var mList: ArrayList<MallActGoodsInfoBean>?= null

    /**
     * While null, the progress text and button image keep whatever the inflated or recycled view
     * already shows.
     */
    var mPingInviteUserSumBean: PingInviteUserSumBean?= null

    /**
     * Keeps the given list reference as is and redraws all rows.
     */
    fun update(actActGoodsList: ArrayList<MallActGoodsInfoBean>?) {
        this.mList = actActGoodsList
        notifyDataSetChanged()
    }

    /**
     * A full redraw is needed because every row's progress and button depend on this one tally.
     */
    fun updateInvite(inviteUserSumBean: PingInviteUserSumBean?) {
        mPingInviteUserSumBean = inviteUserSumBean
        notifyDataSetChanged()
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiveViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View =
                inflater.inflate(R.layout.item_pingan_shopmall_give, parent, false)
        return GiveViewHolder(view)
    }


    

    override fun onBindViewHolder(holder: GiveViewHolder, position: Int) {
        // The non-null assertion relies on getItemCount returning 0 while the list is null.
        val info = mList!![position]
        if (info != null) {
            if (info.merchantGoods != null) {
                if (info.merchantGoods?.picList != null && !info.merchantGoods?.picList.isNullOrEmpty()) {
                    // Only the first picture's 200 thumbnail is used, and the default image
                    // replaces it if loading fails.
                    Glide.with(context).load(info.merchantGoods?.picList?.get(0)?.urlOfThumb200).error(R.mipmap.default_video_img)
                            .into(holder.imgIcon)
                } else {
                    // Clearing cancels a load still pending from the row's previous binding, so it
                    // cannot later overwrite this placeholder.
                    Glide.with(context).clear(holder.imgIcon)
                    holder.imgIcon.setImageResource(R.mipmap.default_video_img)
                }
                holder.tvName.text = info.merchantGoods?.name
                holder.tvShareTip.text = context.getString(R.string.share_to_friend_receiver_gif, info.exchangeQuantity)
                holder.tvReceivedCount.text = context.getString(R.string.had) + info.merchantGoods?.monthlySales.toString() + context.getString(R.string.pingan_goods_received_person_count)
                holder.tvPrice.text = context.getString(R.string.money_tag) + NumberUtil.removeDouble0(info.merchantGoods?.price!!.toDouble())
            }

            if (this.mPingInviteUserSumBean != null) {
                // The numerator is capped at exchangeQuantity, e.g. tally 5 with quantity 3 gives
                // "3/3", tally 2 gives "2/3".
                if (mPingInviteUserSumBean!!.canExchangeCount > info.exchangeQuantity) {
                    holder.tvSum.text = "${info.exchangeQuantity}/${info.exchangeQuantity}"
                } else {
                    holder.tvSum.text = "${mPingInviteUserSumBean!!.canExchangeCount}/${info.exchangeQuantity}"
                }
                // Shows the get button once the tally reaches the quantity. A quantity of 0 always
                // keeps the share button, even with a tally of 0.
                if (mPingInviteUserSumBean!!.canExchangeCount >= info.exchangeQuantity && info.exchangeQuantity > 0) {
                    holder.imgShareNow.setImageResource(R.mipmap.nav_shopmall_get_btn)
                } else {
                    holder.imgShareNow.setImageResource(R.mipmap.nav_shopmall_share_btn)
                }
            }

        }

        // Reassigned on every bind, so a recycled row opens the entry it currently shows.
        holder.layoutM.setOnClickListener { if (info != null) PingShareProDetailActivity.start(context, info) }
    }

    override fun getItemCount(): Int {
        return if (mList != null) mList!!.size else 0
    }

    /**
     * Views are looked up once when the holder is created and reused across rebinds.
     */
    class GiveViewHolder(layout: View) : RecyclerView.ViewHolder(layout) {
        var layoutM = layout
        var layoutInfo = layout.findViewById<LinearLayout>(R.id.layout_pingan_mall_good_info)
        var imgIcon = layout.findViewById<RoundedImageView>(R.id.img_item_pingan_shopmall_icon)
        var tvName = layout.findViewById<TextView>(R.id.tv_item_pingan_shopmall_name)
        var tvPrice = layout.findViewById<TextView>(R.id.tv_pingan_shopmall_give_price)
        var tvShareTip = layout.findViewById<TextView>(R.id.tv_item_pingan_shopmall_sharetip)
        var tvReceivedCount = layout.findViewById<TextView>(R.id.tv_pingan_mall_received_count)
        var imgShareNow = layout.findViewById<ImageView>(R.id.img_item_pingan_shopmall_sharenow)

        var tvSum = layout.findViewById<TextView>(R.id.tv_pingan_shopmall_give_sum)
    }

}
