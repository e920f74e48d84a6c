/*
 * Shows the goods in a shopping cart as a RecyclerView list and forwards the user's cart actions
 * to an OnShopCartDoHandler. update() swaps in a new list of PinShopCartGoodBean and redraws every
 * row. onBindViewHolder hands each bean to the row's data binding and ticks the checkbox from
 * chooseFlag. It then picks the row's state from the SPU and SKU status and the stock. Add, reduce
 * and checkbox clicks send the row's record and its displayed count to mHandler. The
 * ShopCartAdapter view holder shows a tip overlay whose mask is sized to the row after layout.
 */
package com.brivadex.qm.shopmall.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.brivadex.qm.R
import com.brivadex.qm.databinding.ItemPing2ShopcartGoodBinding
import com.brivadex.qm.shopmall.bean.GoodSkuBean
import com.brivadex.qm.shopmall.bean.PinShopCartGoodBean
import com.brivadex.qm.shopmall.impl.OnShopCartDoHandler
import com.brivadex.qm.util.MySelfGlideUrl

/**
 * 商场的购物车列表
 */
class Ping2ShopCartAdapter constructor(var context: Context) :
    RecyclerView.Adapter<Ping2ShopCartAdapter.ShopCartAdapter>() {

    /**
     * Receives the add, reduce and check events; while it is null, clicks are simply ignored
     * because every call goes through a safe call.
     */
    var mHandler: OnShopCartDoHandler? = null

    /**
     * 购物车列表数据
     */
    var records: List<PinShopCartGoodBean>? = null

    /**
     * Replaces the whole list and redraws all rows; passing null leaves the list empty, since
     * getItemCount then returns 0.
     */
    fun update(records: List<PinShopCartGoodBean>?) {
        this.records = records
        notifyDataSetChanged()
    }

    fun setOnShopCartDoListener(handler: OnShopCartDoHandler?) {
        mHandler = handler

    }


    /**
     * 获取选中的商品列表
     */
    fun getSelGoodListInCart(): ArrayList<PinShopCartGoodBean> {
        // Keeps only beans whose isChecked is exactly true, so null and false are both skipped;
        // for example, flags true, null, false give a list of one, and a null or empty records
        // gives an empty list.
        val list: ArrayList<PinShopCartGoodBean> = arrayListOf()
        var i = 0
        val count: Int = records?.size ?: 0
        while (i < count) {
            val bean = records!![i]
            if (bean.isChecked == true) {
                list.add(bean)
            }
            i++
        }

        return list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopCartAdapter {
        // Inflating through DataBindingUtil attaches the binding to the root view, which is how
        // onBindViewHolder later gets it back with getBinding even though the holder only keeps
        // the root.
        val binding = DataBindingUtil.inflate<ItemPing2ShopcartGoodBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_ping2_shopcart_good,
            parent,
            false
        )
        return ShopCartAdapter(binding.root)
    }

    override fun onBindViewHolder(holder: ShopCartAdapter, position: Int) {
        //购物车中对应的商品信息
        val bean = records!![position]
        if (bean != null) {
            // Returns the binding created in onCreateViewHolder; the safe calls below skip the
            // binding work if none is found.
            val binding = DataBindingUtil.getBinding<ItemPing2ShopcartGoodBinding>(holder.itemView)
            binding?.pinShopCartGoodBean = bean
            //chooseFlag：选择状态0：选中，1:不选中
            holder.chb.isChecked = "0" == bean.chooseFlag
            //商品信息
            val goodSpu = bean.pingAnMallGoodsSpu
            //商品规格
            val goodSku: GoodSkuBean? = bean.pingAnMallGoodsSku
            //商品的spu和sku不能是空
            if (goodSpu != null && goodSku != null) {
                binding?.spuBean = goodSpu
                binding?.skuBean = goodSku
                Glide.with(context)
                    .load(MySelfGlideUrl(goodSku.logoUrl).MySelfGlideUrl())
                    .error(R.mipmap.nav_default_icon)
                    .into(holder.imgIcon)
                // Rows are recycled, so the stock warning is hidden first; otherwise a row that
                // showed it before would keep it after binding a new bean.
                holder.tvNoStock.visibility = View.GONE
                holder.imgAdd.setOnClickListener(null)
                holder.imgReduce.setOnClickListener(null)
                // Both statuses "0" mean the good is on sale; a "1" on either means it was taken
                // off sale; any other pair, for example SPU "0" with SKU "2", falls to the invalid
                // tip.
                if ("0" == goodSpu.status && "0" == goodSku.status) {
                    //商品正常
                    if (goodSku.stock > 0) {
                        // Add and reduce listeners are attached only for goods in stock. Each
                        // click reads the current count from tvCount, so that text must always
                        // hold a plain integer.
                        holder.imgAdd.setOnClickListener {
                            val record:PinShopCartGoodBean = records!![position]
                            val oldNum: Int = holder.tvCount.text.toString().toInt()
                            mHandler?.addGood(record, oldNum)
                        }
                        holder.imgReduce.setOnClickListener {
                            val record = records!![position]
                            val oldNum: Int = holder.tvCount.text.toString().toInt()
                            mHandler?.reduceGood(record, oldNum)
                        }
                        //有库存
                        if (bean.productQuantity > goodSku.stock) {
                            //商品数量大于库存，显示库存
                            holder.tvNoStock.visibility = View.VISIBLE
                            holder.tvNoStock.text = context.getString(R.string.out_of_stock_reside_)+goodSku.stock.toString()
                        }
                        //商品状态正常
                        holder.tvNoneTip.visibility = View.GONE
                        // The tip and mask stay hidden only in this branch; every other branch
                        // shows them through errorTip.
                        holder.rlayoutMask.visibility = View.GONE
                    } else {
                        //无存库
                        val strTip = context.getString(R.string.wuhuo)
                        holder.errorTip(strTip)
                    }

                } else if ("1" == goodSpu.status || "1" == goodSku.status) {
                    //下架
                    val strTip = context.getString(R.string.dismount)
                    holder.errorTip(strTip)
                } else {
                    //无效
                    val strTip = context.getString(R.string.wuxiao)
                    holder.errorTip(strTip)
                }
                // Reset on every bind before the city check, so a recycled row doesn't keep the
                // not-deliverable hint; any flag other than "0", null included, switches it on.
                holder.tvNoSupportSend.visibility = View.GONE
                holder.tvPinAndouButiePrice.visibility = View.VISIBLE
                //当前城市不可送商品
                if ("0" != goodSpu.queryCityCanBuyFlag) {
                    holder.noSupportSend()

                }
                holder.chb.setOnClickListener {
                    //选中状态改变
                    val record = records!![position]
                    val oldNum: Int = holder.tvCount.text.toString().toInt()
                    // By the time this listener runs the checkbox has already toggled, so the new
                    // checked state is passed along with the displayed count.
                    mHandler?.changeStatusGood(record, oldNum, holder.chb.isChecked)
                }
            } else {
                binding?.spuBean = null
                binding?.skuBean = null
                Glide.with(context).clear(holder.imgIcon)
            }
        }
    }

    override fun getItemCount(): Int {
        return records?.size ?: 0
    }

    /**
     * Looks up each row's views once, when the holder is created, so binding doesn't search the
     * view tree again.
     */
    class ShopCartAdapter(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var rlayoutItem: RelativeLayout = itemView.findViewById(R.id.rlayout_ping2_shopcart_good)
        var imgIcon: RoundedImageView = itemView.findViewById(R.id.img_ping2_item_cart_icon)
        var rlayoutMask: RelativeLayout = itemView.findViewById(R.id.rlayout_ping2_shopcart_mask)
        var tvNoneTip: TextView = itemView.findViewById(R.id.tv_item_shopcart_none_tip)
        var imgReduce: ImageView = itemView.findViewById(R.id.img_pin2_shopcart_reduce)
        var imgAdd: ImageView = itemView.findViewById(R.id.img_pin2_shopcart_add)
        var tvCount: TextView = itemView.findViewById(R.id.tv_pin2_shopcart_count)
        var chb: CheckBox = itemView.findViewById(R.id.chb_ping2_item_cart_sel)
        var tvNoSupportSend: TextView = itemView.findViewById(R.id.tv_ping2_shopcart_out_of_stock)
        var tvPinAndouButiePrice: TextView =
            itemView.findViewById(R.id.tv_ping2_shopcart_subsidy_price)
        var tvNoStock: TextView = itemView.findViewById(R.id.tv_ping2_shopcart_stock)
        /**
         * Covers the row with the mask and shows strTip, which marks the good as unavailable.
         */
        fun errorTip(strTip: String) {
            tvNoneTip.visibility = View.VISIBLE
            tvNoneTip.text = strTip
            rlayoutMask.visibility = View.VISIBLE
            //改变mMaskLayout的高度，跟rlayoutItem一样的高度
            resetLayoutHeight()
        }

        /**
         * 当前城市无货
         */
        fun noSupportSend() {
            // Shows the not-deliverable hint in place of the subsidy price, so only one of the two
            // is visible.
            tvNoSupportSend.visibility = View.VISIBLE
            tvPinAndouButiePrice.visibility = View.GONE
        }

        /**
         * 改变mMaskLayout的高度，跟rlayoutItem一样的高度
         */
        private fun resetLayoutHeight() {
            // The row's height is 0 until it has been measured, so the mask is resized on the next
            // layout pass instead of right away.
            val viewTreeObserver: ViewTreeObserver = rlayoutItem.viewTreeObserver
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    rlayoutMask.layoutParams.height = rlayoutItem.height
                    rlayoutMask.requestLayout()
                    //删除listener
                    val observer: ViewTreeObserver = itemView.viewTreeObserver
                    // Removes itself after one run, so each errorTip call resizes the mask only
                    // once and listeners don't pile up across rebinds.
                    observer.removeOnGlobalLayoutListener(this)
                }

            })
        }

    }

}
