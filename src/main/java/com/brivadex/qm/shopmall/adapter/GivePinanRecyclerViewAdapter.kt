/*
 * Shows promotional mall goods in a RecyclerView list, with one extra load-more footer row at the
 * end. Callers push data through update and switch the footer through changeState, and both redraw
 * the whole list. getItemCount reserves one slot after the goods, and getItemViewType marks that
 * last slot as the footer. onBindViewHolder then either shows or hides the footer, or fills an
 * item row. Each item row works out a bean deduction from the goods price and the promotion's
 * deduction factor, compares it with rate, and replaces the displayed price when the deduction
 * applies.
 */
package com.brivadex.qm.shopmall.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.booking.util.DisplayPingAnInfoUtil
import com.brivadex.qm.shopmall.bean.MallGoodsBean
import com.brivadex.qm.shopmall.bean.MallPromotionGoodBean
import com.brivadex.qm.shopmall.ui.PingProductDetailActivity
import com.brivadex.qm.util.MyDoubleUtil
import com.brivadex.qm.util.MySelfGlideUrl
import com.brivadex.qm.util.NumberUtil

class GivePinanRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onCreateViewHolder from the parent view. Binding and click handlers read it, which
     * works because RecyclerView always creates a holder before it binds one.
     */
    lateinit var context: Context
    var mList: List<MallPromotionGoodBean>? = null
    /**
     * View type codes: getItemViewType returns them, and onCreateViewHolder and onBindViewHolder
     * branch on them.
     */
    var TYPE_ITEM = 0
        private set

    val TYPE_FOOTER = 1

    // set current state
    var footer_state = LOADING_MORE

    companion object {
        val LOADING_MORE = 1
        val NO_MORE = 2
    }

    /**
     * Read once, when the adapter is constructed. A deduction below this threshold is shown as
     * zero and leaves the price unchanged.
     */
    var rate: Double =
        DisplayPingAnInfoUtil.getRateOfOneDou()

    fun update(items: List<MallPromotionGoodBean>?) {
        this.mList = items
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return if (viewType == TYPE_ITEM) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_give_ping_an_mall, parent, false)
            ViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.footer_load_more, parent, false)
            FootViewHolder(view)
        }
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            val holder = h as FootViewHolder
            holder.itemView.visibility = if (footer_state == LOADING_MORE) View.VISIBLE else View.GONE
        } else {
            val holder = h as ViewHolder
            // The promotion's showPrice is written into this view and drawn struck through.
            holder.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            val pingAn: MallPromotionGoodBean? = mList!![position]
            // A null entry returns early and leaves the row's views exactly as they were last
            // bound.
            if(pingAn == null) return

            val goods: MallGoodsBean? = pingAn.merchantGoods
            if (goods != null) {
                holder.tvName.text = goods.name
                holder.tvOriginPrice.text = (context.getString(R.string.money_tag)
                        + NumberUtil.removeDouble0(pingAn.showPrice).toString())


                // The thumbnail is loaded only when the first picture exists and its URL is
                // non-empty; otherwise the image view keeps whatever it showed before.
                if (!goods.picList.isNullOrEmpty() && goods.picList?.get(0) != null) {
                    val icon = goods.picList!![0].urlOfThumb200
                    if (!StringUtil.isEmpty(icon)) {
                        Glide.with(context)
                            .load(MySelfGlideUrl(icon).MySelfGlideUrl())
                            .error(R.mipmap.nav_default_icon)
                            .into(holder.imgIcon)
                    }
                }

                // update the stock
                if (goods.quantity == 0) {
                    // Both branches set the visibility, so a recycled row never keeps the sold-out
                    // overlay from an earlier item.
                    holder.imgSaleOutBg.visibility = View.VISIBLE
                    holder.imgSaleOutTab.visibility = View.VISIBLE
                } else {
                    holder.imgSaleOutBg.visibility = View.GONE
                    holder.imgSaleOutTab.visibility = View.GONE
                }
                holder.tvPrice.text = goods.price.toString()
                holder.tvDuihuanCount.text = context.getString(R.string.had_exchange_count, goods.monthlySales)

                // The price must be non-null at this point. Example: a price of 50 with a
                // pingAnDeduction of 0.2 gives 10.
                val dikouAmount = goods.price!!.multiply(pingAn.pingAnDeduction)
                val dikouPingAnCount = MyDoubleUtil.formatDouble(dikouAmount)

                // Continuing the example, if rate were 20, then 10 fails this check. The row would
                // show a deduction of 0 and keep the price of 50 set above.
                if (dikouPingAnCount != null && dikouPingAnCount.toDouble() >= rate) {
                    val dikouMoney = DisplayPingAnInfoUtil.getDikouAmount(dikouPingAnCount).toDouble()

                    holder.tvDikouMoney.text = context.getString(R.string.the_max_price_of_pingandou_dikou,
                        NumberUtil.removeDouble0(dikouMoney))

                    // Replaces the plain price written a few lines earlier with the price left
                    // after the deduction.
                    holder.tvPrice.text =
                        NumberUtil.removeDouble0(goods.price!!.toDouble()-dikouMoney)

                } else {
                    holder.tvDikouMoney.text =
                        context.getString(R.string.the_max_price_of_pingandou_dikou, 0)
                }

                // Runs in both branches and receives the formatted value, which may be null.
                val tvPayPinganCount = DisplayPingAnInfoUtil.getDikouPinAndouCount(dikouPingAnCount).toString()
                holder.tvPayPinganCount.text = tvPayPinganCount.toString()


                holder.itemView.setOnClickListener {
                    // Tapping opens the detail screen only when both ids are non-empty. The
                    // promotion's own id is passed and must be non-null.
                    if (!StringUtil.isEmpty(pingAn.merchantGoodsId) && !StringUtil.isEmpty(pingAn.merchantId)) {
                        PingProductDetailActivity.start(context, pingAn.id!!)
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Add plus one for the footer
        return if (position + 1 == itemCount) {
            TYPE_FOOTER
        } else {
            TYPE_ITEM
        }
    }

    fun changeState(state: Int) {
        footer_state = state
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null or empty list gives 0, so no footer row appears either.
        return if (mList != null && mList!!.size > 0) {
            mList!!.size + 1
        } else
            0
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var imgIcon: RoundedImageView = view.findViewById(R.id.img_pingan_shopmall_item_icon)
        var tvName: TextView = view.findViewById(R.id.tv_pingan_shopmall_item_name)
        val tvOriginPrice: TextView = view.findViewById(R.id.tv_pingan_shopmall_market_origin_price)
        var tvDuihuanCount: TextView = view.findViewById(R.id.tv_pingan_shopmall_item_duihuan_count)
        var tvDikouMoney: TextView = view.findViewById(R.id.tv_pingan_shopmall_item_dikou_money)
        var tvPrice: TextView = view.findViewById(R.id.tv_pingan_shopmall_goods_price)
        var tvPayPinganCount: TextView = view.findViewById(R.id.tv_pingan_shopmall_pay_count)
        var imgBtn: ImageView = view.findViewById(R.id.img_pingan_shopmall_pay_btn)
        var imgSaleOutBg = view.findViewById<RoundedImageView>(R.id.img_pingan_shopmall_item_out)
        var imgSaleOutTab = view.findViewById<ImageView>(R.id.img_pingan_shopmall_item_outtab)
    }

    inner class FootViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
