/*
 * Lists gas stations from GasStationInfoBean entries using data-binding rows. Each row binds the
 * whole bean to the layout, then fills the distance and price text by hand. Tapping the row opens
 * BuyGasOrderActivity for that station. Tapping the navigation area converts the station's
 * coordinates with MapLonLatChangeUtil and opens DisplayMarkerMapActivity at the result. update
 * replaces the list and redraws every row.
 */
package com.brivadex.qm.gasdiscount.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.maps2d.model.LatLng
import com.brivadex.qm.R
import com.brivadex.qm.databinding.ItemGasStationsBinding
import com.brivadex.qm.explore.ui.DisplayMarkerMapActivity
import com.brivadex.qm.gasdiscount.bean.GasStationInfoBean
import com.brivadex.qm.gasdiscount.ui.BuyGasOrderActivity
import com.brivadex.qm.util.MapLonLatChangeUtil
import com.brivadex.qm.util.NumberUtil

class GasStationAdapter(var context: Context) :
    RecyclerView.Adapter<GasStationAdapter.GasViewHolder>() {
    var mList: List<GasStationInfoBean>? = null
    fun update(list: List<GasStationInfoBean>?) {
        mList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GasViewHolder {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                R.layout.item_gas_stations,
                parent,
                false
            )
        // The cast holds only because item_gas_stations generates ItemGasStationsBinding;
        // onBindViewHolder later recovers the same binding from the row view.
        val viewBinding = binding as ItemGasStationsBinding
        return GasViewHolder(viewBinding.root)
    }

    override fun onBindViewHolder(holder: GasViewHolder, position: Int) {
        val binding =
                DataBindingUtil.getBinding<ItemGasStationsBinding>(holder.itemView)
        // A null list yields no bean, so the row is left unfilled; getItemCount returns 0 in that
        // case anyway.
        val bean = mList?.get(position)
        if (bean != null) {
            binding?.setGasStationBean(bean)
            // Distance is shown with a km suffix after NumberUtil.removeDouble0 formats it.
            holder.tvDistance.text =
                NumberUtil.removeDouble0(bean.distance).toString() + "km"
            if (bean.gasStationOilList != null && !bean.gasStationOilList!!.isEmpty()) {
                // Only the first oil entry supplies the displayed discount price and the
                // international price label; a missing or empty oil list clears both.
                val oilBean = bean.gasStationOilList!![0]
                holder.tvPrice.text = NumberUtil.removeDouble0(oilBean.discountPrice)
                holder.tvPriceTab.text = context.getString(R.string.international_price_tab) +
                        NumberUtil.removeDouble0(oilBean.countryPrice)

            } else {
                holder.tvPrice.text = ""
                holder.tvPriceTab.text = ""
            }

        }

        // Listeners are attached again on every bind, and when tapped they read mList again at the
        // bound position rather than reusing bean.
        holder.itemView.setOnClickListener(View.OnClickListener {
            val selBean =
                if (mList != null) mList!![position] else null
            if (selBean != null) {
                BuyGasOrderActivity.start(context, selBean)
            }
        })

        holder.layoutNavi.setOnClickListener(View.OnClickListener {
            val selBean = if (mList != null) mList!![position] else null
            if (selBean != null) {
                val lat = selBean.lat
                val lon = selBean.lon
                // The stored lat and lon go through changeToGaoDeMap before display, so the map
                // activity gets the converted pair, not the raw one.
                val gaodeCenterLonLat: LatLng = MapLonLatChangeUtil.changeToGaoDeMap(
                    LatLng(
                        lat,
                        lon
                    )
                )
                if (gaodeCenterLonLat != null) {
                    DisplayMarkerMapActivity.start(
                        context,
                        gaodeCenterLonLat.latitude,
                        gaodeCenterLonLat.longitude,
                        selBean.name,
                        selBean.address
                    )
                }
            }
        })
    }

    override fun getItemCount(): Int {
        return if (mList != null) mList!!.size else 0
    }

    class GasViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvDistance: TextView
        var tvPrice: TextView
        var layoutNavi: LinearLayout
        var tvPriceTab: TextView

        init {
            tvDistance = itemView.findViewById(R.id.tv_gas_station_distance)
            tvPrice = itemView.findViewById(R.id.tv_gas_station_price)
            layoutNavi = itemView.findViewById(R.id.layout_gas_station_navi)
            tvPriceTab = itemView.findViewById(R.id.tv_gas_station_price_tab2)
        }
    }
}
