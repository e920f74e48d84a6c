/*
 * Drives a RecyclerView order-confirmation list with a fixed layout: an address row, a title row,
 * one row per cart item, then a bottom summary row. The rows are worked out from position alone,
 * with the goods index found by subtracting the two leading rows. update replaces the records,
 * address and view model together and redraws everything. Clicks on the address and remark rows go
 * to the registered OnPin2SubmitOrderClickHandler, and the bottom row reads its deduction tip from
 * the view model on each bind.
 */
package com.brivadex.qm.shopmall.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brivadex.qm.R
import com.brivadex.qm.booking.bean.ReceiveAddressBean
import com.brivadex.qm.databinding.ItemPin2SubmitOrderBinding
import com.brivadex.qm.databinding.ItemPin2SubmitOrderBottomBinding
import com.brivadex.qm.databinding.ItemPin2SubmitOrderGoodsBinding
import com.brivadex.qm.shopmall.bean.PinShopCartGoodBean
import com.brivadex.qm.shopmall.impl.OnPin2SubmitOrderClickHandler
import com.brivadex.qm.shopmall.viewmodel.Ping2SubmitOrderViewModel
import com.brivadex.qm.util.MySelfGlideUrl

class Pin2SubmitOrderAdapter(val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null counts as empty; only the goods rows come from it.
     */
    var records:List<PinShopCartGoodBean>? = null

    var addressBean:ReceiveAddressBean? = null

    /**
     * Bound into the bottom row and asked for the deduction tip text.
     */
    var viewmodel:Ping2SubmitOrderViewModel? = null

    /**
     * Stays null until a listener is registered, and clicks are ignored until then.
     */
    var mHandler:OnPin2SubmitOrderClickHandler? = null


    companion object{
        const val Type_Default_Address = 0
        const val Type_Default_Title = 1
        const val Type_Default_Goods = 2
        const val Type_Default_Bottom = 3

        /**
         * Rows that always exist: address, title and bottom.
         */
        const val Default_Count = 3
        /**
         * Rows before the first goods row, subtracted from the position to find the record index.
         */
        const val Top_DefaultCount = 2
    }



    /**
     * All three values are replaced together, so passing null for one clears it;
     * notifyDataSetChanged then rebinds every row.
     */
    fun update(records: List<PinShopCartGoodBean>?,addressBean: ReceiveAddressBean?,viewmodel: Ping2SubmitOrderViewModel?){

        this.records = records
        this.addressBean = addressBean
        this.viewmodel = viewmodel
        notifyDataSetChanged()
    }

    fun setOnPin2SubmitOrderClickListener(handler:OnPin2SubmitOrderClickHandler){

        mHandler = handler
    }



    /**
     * Each view type gets its own holder, and binding-backed layouts are inflated through
     * DataBindingUtil so onBindViewHolder can fetch the binding from itemView later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        if(viewType == Type_Default_Address){
            val binding:ItemPin2SubmitOrderBinding = DataBindingUtil.inflate(inflater,R.layout.item_pin2_submit_order,parent,false)
            return AddressViewHolder(binding.root)
        }else if(viewType == Type_Default_Title){
            // The title row reuses AddressViewHolder, and because it is inflated without
            // DataBindingUtil it has no binding; onBindViewHolder leaves it untouched.
            val view = inflater.inflate(R.layout.item_pin2_submit_order_title,parent,false)
            return AddressViewHolder(view)
        }else if(viewType == Type_Default_Goods){
            val binding:ItemPin2SubmitOrderGoodsBinding = DataBindingUtil.inflate(inflater,R.layout.item_pin2_submit_order_goods,parent,false)
            return GoodViewHolder(binding.root)
        }else{
            val binding:ItemPin2SubmitOrderBottomBinding = DataBindingUtil.inflate(inflater,R.layout.item_pin2_submit_order_bottom,parent,false)
            return BottomViewHolder(binding.root)
        }
    }

    /**
     * The type is worked out again from the position, and the title row falls through with nothing
     * bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if(getItemViewType(position) == Type_Default_Address){

            val binding = DataBindingUtil.getBinding<ItemPin2SubmitOrderBinding>(holder.itemView)
            binding?.addressBean = addressBean

            // A new listener is set on every bind, replacing the one left by any earlier bind of
            // the recycled view.
            holder.itemView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {

                    mHandler?.onAddressClick()
                }

            })
        }else if(getItemViewType(position) == Type_Default_Goods){

            val binding = DataBindingUtil.getBinding<ItemPin2SubmitOrderGoodsBinding>(holder.itemView)

            val goodsHolder = holder as GoodViewHolder

            // For example, with 4 records, positions 2 to 5 map to indexes 0 to 3. When records is
            // null there are only 3 rows and no goods position, so the !! is never reached.
            val shopBean = records!![position-Top_DefaultCount]

            shopBean?.apply{

                val spbean = this.pingAnMallGoodsSpu
                val goodSkuBean = this.pingAnMallGoodsSku
                // The row is bound only when both the SPU and the SKU are present; otherwise its
                // views are cleared.
                if(spbean!=null && goodSkuBean!=null){

                    binding?.pinShopCartGoodBean = this
                    binding?.spuBean = spbean
                    binding?.skuBean = goodSkuBean

                    // Loads the SKU logo through MySelfGlideUrl and shows nav_default_icon if the
                    // load fails.
                    Glide.with(context).load(MySelfGlideUrl(goodSkuBean.logoUrl).MySelfGlideUrl()).error(R.mipmap.nav_default_icon).into(goodsHolder.imgIcon)
                }else{

                    binding?.pinShopCartGoodBean = this
                    binding?.spuBean = null
                    binding?.skuBean = null
                    Glide.with(context).clear(goodsHolder.imgIcon)
                }
            }

        }else if(getItemViewType(position) == Type_Default_Bottom){

            val bottomHolder = holder as BottomViewHolder

            val binding = DataBindingUtil.getBinding<ItemPin2SubmitOrderBottomBinding>(holder.itemView)

            binding?.submitOrderViewModel = viewmodel

            // A null tip hides the deduction line, and any other value shows it.
            val dikouInfos = viewmodel?.totalPriceDikouInfoTip(context)

            dikouInfos?.let{

                bottomHolder.tvDikouInfo.visibility = View.VISIBLE
                bottomHolder.tvDikouInfo.text = it
            }?:let{

                bottomHolder.tvDikouInfo.visibility = View.GONE
            }

            // The remark text shown at click time goes to the handler, so it can prefill an
            // editor.
            bottomHolder.tvRemark.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    mHandler?.onRemarkClick(bottomHolder.tvRemark.text.toString())
                }

            })

        }
    }

    override fun getItemCount(): Int {
        // Adds the three fixed rows, so an empty or null list still shows address, title and
        // bottom.
        return (records?.size?:0)+ Default_Count
    }

    /**
     * Positions 0 and 1 are checked before the last position, and itemCount is never below 3, so
     * the bottom row never overlaps them; with 4 records, position 6 is the bottom row.
     */
    override fun getItemViewType(position: Int): Int {

        if(position == 0){
            return Type_Default_Address
        }else if(position == 1){
            return Type_Default_Title
        }else if(position == itemCount-1){
            return Type_Default_Bottom
        }

        return Type_Default_Goods
    }

    class AddressViewHolder(itemView: View):RecyclerView.ViewHolder(itemView)

    class TitleViewHolder(itemView: View):RecyclerView.ViewHolder(itemView)

    /**
     * The icon view is looked up once per holder rather than on every bind.
     */
    class GoodViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){

        var imgIcon:ImageView = itemView.findViewById(R.id.tv_pin2_submit_order_food_icon)

    }

    /**
     * Views are looked up once per holder; tvDikouInfo visibility is reset on each bind.
     */
    class BottomViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){

        var chbPing:CheckBox = itemView.findViewById(R.id.chb_pin2_submit_order_checked)
        var tvRemark:TextView = itemView.findViewById(R.id.tv_pin2_submit_order_remark)
        var tvDikouInfo:TextView = itemView.findViewById(R.id.tv_pin2_submit_order_dikou_infos)

    }

}
