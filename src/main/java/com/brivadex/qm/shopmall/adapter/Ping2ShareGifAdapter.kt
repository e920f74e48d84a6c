/*
 * Lists gift goods from MallActGoodsInfoBean records, each row showing name, thumbnail, price,
 * monthly sales, exchange quantity and a progress count. update sets the goods and updateInvite
 * sets the invite summary. Either call redraws every row, so the two may arrive in any order. With
 * a summary present, the progress shows canExchangeCount capped at exchangeQuantity. The receive
 * button changes text and background once the count reaches the quantity. Tapping a row opens
 * PingShareProDetailActivity for that record.
 */
package com.brivadex.qm.shopmall.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.brivadex.qm.R
import com.brivadex.qm.shopmall.bean.MallActGoodsInfoBean
import com.brivadex.qm.shopmall.bean.PingInviteUserSumBean
import com.brivadex.qm.shopmall.ui.PingShareProDetailActivity
import com.brivadex.qm.util.MySelfGlideUrl
import com.brivadex.qm.util.NumberUtil

/**
 * 分礼品收藏有礼
 */
class Ping2ShareGifAdapter(var context: Context) : RecyclerView.Adapter<Ping2ShareGifAdapter.ShareGifViewHolder>() {
    var records: ArrayList<MallActGoodsInfoBean>? = null

    /**
     * While null, rows keep the default 0/N progress and the receive button's text and background
     * are not set by bind.
     */
    var mPingInviteUserSumBean: PingInviteUserSumBean? = null

    fun update( records: ArrayList<MallActGoodsInfoBean>?) {

        this.records = records
        notifyDataSetChanged()
    }

    fun updateInvite( inviteUserSumBean: PingInviteUserSumBean?) {

        this.mPingInviteUserSumBean = inviteUserSumBean
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareGifViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.item_pingan_shopmall_share_pro, parent, false)

        return ShareGifViewHolder(view)
    }

    override fun onBindViewHolder(holder: ShareGifViewHolder, position: Int) {
        // getItemCount is zero while records is null, so bind is only reached with a non-null
        // list.
        val bean = records!![position]
        if (bean != null) {
                val merchantGoods = bean.merchantGoods
                Glide.with(context).clear(holder.imgIcon)
                if (merchantGoods != null) {
                    holder.tvReceiveCount.text =
                        context.getString(R.string.received_git_cound, merchantGoods.monthlySales.toString())
                    // price must be non-null; it is converted to Double and then formatted through
                    // NumberUtil.removeDouble0.
                    holder.tvPrice.text = NumberUtil.removeDouble0(merchantGoods.price!!.toDouble())

                    // Only the first picture's urlOfThumb200 is loaded, wrapped in MySelfGlideUrl;
                    // a failed load shows nav_default_icon.
                    if (!merchantGoods.picList.isNullOrEmpty()) {
                        Glide.with(context)
                            .load(MySelfGlideUrl(bean!!.merchantGoods?.picList!!.get(0).urlOfThumb200).MySelfGlideUrl())
                            .error(R.mipmap.nav_default_icon).into(holder.imgIcon)
                    }
                }
                holder.tvName.text = bean.merchantGoodsName
                holder.tvShareTip.text =
                    context.getString(R.string.share_to_friend_receiver_gif, bean.exchangeQuantity.toString())
                // Default progress such as 0/3, replaced below once an invite summary has been
                // set.
                holder.tvCount.text = "0/" + bean.exchangeQuantity.toString()

                holder.itemView.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        // The bean captured at bind time is handed to the detail screen.
                        PingShareProDetailActivity.start(context, bean!!)
                    }

                })

                if (mPingInviteUserSumBean != null) {
                    // Caps the shown count: canExchangeCount 5 with exchangeQuantity 3 gives 3/3,
                    // while a count of 2 gives 2/3.
                    if (mPingInviteUserSumBean!!.canExchangeCount > bean.exchangeQuantity) {
                        holder.tvCount.text = bean.exchangeQuantity.toString() + "/" + bean.exchangeQuantity
                    } else {
                        holder.tvCount.text = mPingInviteUserSumBean!!.canExchangeCount.toString() + "/" + bean.exchangeQuantity
                    }
                    // Reaching the quantity switches the button: 3 of 3 shows share_success on the
                    // yellow gradient, and 2 of 3 keeps free_collection on the red one. A negative
                    // quantity always takes the red branch.
                    if (mPingInviteUserSumBean!!.canExchangeCount >= bean!!.exchangeQuantity && bean.exchangeQuantity >= 0) {
                        holder.tvReceive.text =
                            context.getString(R.string.share_success)
                        holder.tvReceive.setBackgroundResource(R.drawable.bg_gradient_yellow_ffbb42_ff9506_13)
                    } else {
                        holder.tvReceive.text =
                            context.getString(R.string.free_collection)
                        holder.tvReceive.setBackgroundResource(R.drawable.bg_gradient_red_ff1d5a_f71963_13)
                    }
                }
        }
    }

    override fun getItemCount(): Int {

        return if (records != null) {
            records!!.size
        } else 0
    }

    class ShareGifViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var imgIcon: RoundedImageView = itemView.findViewById(R.id.img_pingan_shopmall_share_icon)
        var tvName: TextView = itemView.findViewById(R.id.tv_pingan_shopmall_share_name)
        var tvShareTip: TextView = itemView.findViewById(R.id.tv_pingan_shopmall_share_tab)
        var tvReceiveCount: TextView = itemView.findViewById(R.id.tv_pingan_shopmall_share_had)
        var tvCount: TextView = itemView.findViewById(R.id.tv_pingan_shopmall_share_count)
        var tvPrice: TextView = itemView.findViewById(R.id.tv_pingan_shopmall_share_price)
        var tvReceive: TextView = itemView.findViewById(R.id.tv_pingan_shopmall_share_receive)

    }

}
