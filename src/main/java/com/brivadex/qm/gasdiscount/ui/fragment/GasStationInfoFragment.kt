/*
 * Shows a refreshable list of gas stations of one station type, filtered by a fuel grade and
 * sorted by distance or price, which are chosen from drop-down panels. setUp binds the views,
 * attaches the adapter and an activity-scoped view model, subscribes to the view model's LiveData
 * and starts the first load. Every pull-to-refresh, fuel pick or sort pick calls loadGasStation,
 * which asks the view model to fetch. The observer then stops the loading indicators and passes
 * successful data to the adapter. tvCurGas and tvCurCondition track the highlighted fuel and sort
 * views, so only one of each stays highlighted.
 */
package com.brivadex.qm.gasdiscount.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.amap.api.maps2d.model.LatLng
import com.brivadex.qm.DemoCache
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseFragment
import com.brivadex.qm.gasdiscount.adapter.GasStationAdapter
import com.brivadex.qm.gasdiscount.bean.entitystr.GasStationInfoStrBean
import com.brivadex.qm.gasdiscount.viewmodel.GasStationViewmodel
import com.brivadex.qm.util.MapLonLatChangeUtil

/**
 * Argument key used to pass a gas station type into the fragment.
 */
private const val ARG_PARAM1 = "GasStationType"

class GasStationInfoFragment : BaseFragment(), View.OnClickListener {
    /**
     * Station type sent with every request; keeps "0" only when the fragment has no arguments.
     */
    private var param1: String = "0"
    companion object {
        const val Gas_Station_Type_YJY = "0"
        const val Gas_Station_Type_YY = "1"
        /**
         * The type is stored under "GasStationType", the key onCreate reads back;
         * Gas_Station_Type_YJY and Gas_Station_Type_YY are the values meant to be passed.
         */
        @JvmStatic
        fun newInstance(param1: String) =
                GasStationInfoFragment().apply {
                    arguments = Bundle().apply {
                        putString("GasStationType", param1)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the key is missing, getString gives null, and toString turns that into the text
            // "null" instead of keeping the default.
            param1 = it.getString("GasStationType").toString()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gas_station_info, container, false)
    }

    /**
     * These lateinit views are assigned in setUp, so touching them before setUp runs throws.
     */
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    //顶部选择栏
    lateinit var rlayoutFuel: RelativeLayout
    lateinit var rlayoutDistance: RelativeLayout
    lateinit var layoutFuel: LinearLayout
    lateinit var layoutDistance: LinearLayout
    lateinit var layoutCondition: LinearLayout
    lateinit var layoutGasOlinList: LinearLayout //汽油列表
    lateinit var layoutGasDieselList1: LinearLayout //柴油列表1
    lateinit var layoutGasDieselList2: LinearLayout //柴油列表2

    lateinit var tvConditionDistance: TextView
    lateinit var tvConditionPrice: TextView

    lateinit var tvSelGas: TextView
    lateinit var tvSelCondition: TextView

    var mAdapter:GasStationAdapter? = null
    var mViewModel:GasStationViewmodel? = null
    /**
     * Starts as "92" to match tv_gas_station_gas_92, which setUp marks as the current fuel view; a
     * fuel tap replaces it with that view's tag.
     */
    var mCurGasStationOilCode = "92"
    /**
     * Replaced by the tag of the tapped sort option and sent as the sort argument of each load.
     */
    var mSortBy = "0"
    var tvCurGas:TextView? = null
    var tvCurCondition:TextView? = null

    override fun setUp(view: View?) {
        if(view == null)
            return
        swipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout_gas_station)
        recyclerView = view.findViewById(R.id.recyclerview_gas_station)
        rlayoutFuel = view.findViewById(R.id.rlayout_gas_station_info_fuel)
        rlayoutDistance = view.findViewById(R.id.rlayout_gas_station_info_distance)
        layoutFuel = view.findViewById(R.id.layout_gas_station_fuel_con)
        layoutDistance = view.findViewById(R.id.layout_gas_station_distance_con)
        layoutCondition = view.findViewById(R.id.layout_gas_station_condition)
        layoutGasOlinList = view.findViewById(R.id.layout_gas_station_gasoline_list)
        layoutGasDieselList1 = view.findViewById(R.id.layout_gas_station_diesel_list1)
        layoutGasDieselList2 = view.findViewById(R.id.layout_gas_station_diesel_list2)

        tvConditionDistance = view.findViewById(R.id.tv_gas_station_condition_distance)
        tvConditionPrice = view.findViewById(R.id.tv_gas_station_condition_price)

        tvSelGas = view.findViewById(R.id.tv_gas_station_select_gas)
        tvSelCondition = view.findViewById(R.id.tv_gas_station_select_condition)

        mAdapter = context?.let { GasStationAdapter(it) }
        recyclerView.adapter = mAdapter
        // Scoped to the activity, so other fragments of that activity asking for this class share
        // the same instance and its LiveData.
        mViewModel = activity?.let { ViewModelProvider(it)[GasStationViewmodel::class.java] }
        swipeRefreshLayout.setOnRefreshListener {
            loadGasStation()
        }
        rlayoutFuel.setOnClickListener(this)
        rlayoutDistance.setOnClickListener(this)
        layoutCondition.setOnClickListener(this)

        tvCurGas = view.findViewById(R.id.tv_gas_station_gas_92)
        // Distance sorting starts as the highlighted sort option.
        tvCurCondition = tvConditionDistance
        // The !! throws if there was no activity to scope the view model to; the observer is tied
        // to this fragment's view lifecycle.
        mViewModel!!.mutableLiveData.observe(viewLifecycleOwner, object :Observer<GasStationInfoStrBean>{
            override fun onChanged(bean: GasStationInfoStrBean) {
                hideLoading()
                swipeRefreshLayout.setRefreshing(false)
                if(bean.isSuccess(activity)){
                    bean.data?.let { mAdapter?.update(it) }
                }
            }
        })
        // The first load runs at once, with the default fuel code and sort.
        loadGasStation()
        setGasClick(layoutGasOlinList)
        setGasClick(layoutGasDieselList1)
        setGasClick(layoutGasDieselList2)
        tvConditionDistance.setOnClickListener(this)
        tvConditionPrice.setOnClickListener(this)
    }

    /**
     * Every child of the layout is cast to TextView, so any other child type throws here; each
     * view's tag must hold its oil code.
     */
    fun setGasClick(layout:LinearLayout){
        for(i in 0 until layout.childCount){
            val tv = layout.getChildAt(i) as TextView
            // Tapping the fuel view that is already selected returns early, so it does not reload.
            tv.setOnClickListener(View.OnClickListener { v: View? ->
                if (tvCurGas === tv){
                    return@OnClickListener
                }
                tvCurGas?.apply {
                    setBackgroundResource(R.drawable.bg_radius_gray_f2_1)
                    setTextColor(this@GasStationInfoFragment.resources.getColor(R.color.gray_969699))
                }
                tv.setBackgroundResource(R.drawable.bg_gradient_yellow_ffaa33_ffbe26_2)
                tv.setTextColor(resources.getColor(R.color.white))
                // For example, a view tagged "95" sets the code to "95" and the header label to
                // "95#".
                mCurGasStationOilCode = tv.tag.toString()
                tvCurGas = tv
                tvSelGas.setText(mCurGasStationOilCode+"#")
                loadGasStation()
                // Closes the overlay after a pick; the fuel panel itself stays as it is.
                layoutCondition.setVisibility(View.GONE)
            })
        }
    }

    fun loadGasStation(){
        // Loads only when the cached longitude is positive. Otherwise it just stops the refresh
        // spinner, so a pull-to-refresh without a location does not spin forever.
        if(DemoCache.getLocationBean().longitude > 0){
            // Converts the cached Gaode latitude and longitude to Baidu coordinates and passes
            // them as strings. A null result would send the text "null".
            val lng = MapLonLatChangeUtil.gaodeToBaiduMap(LatLng(DemoCache.getLocationBean().latitude, DemoCache.getLocationBean().longitude))
            showLoading()
            mViewModel?.loadGasStation(param1,lng?.longitude.toString(),lng?.latitude.toString(),mCurGasStationOilCode,mSortBy)
        }else{
            swipeRefreshLayout.setRefreshing(false)
        }
    }

    /**
     * The fuel and distance headers each toggle their own panel and hide the other one, showing or
     * hiding the layoutCondition overlay with it. Tapping the overlay closes everything.
     */
    override fun onClick(v: View?) {
        if(v === rlayoutFuel){
            layoutDistance.setVisibility(View.GONE)
            if(layoutFuel.getVisibility() == View.VISIBLE){
                layoutFuel.setVisibility(View.GONE)
                layoutCondition.setVisibility(View.GONE)
            }else{
                layoutFuel.setVisibility(View.VISIBLE)
                layoutCondition.setVisibility(View.VISIBLE)
            }
        }
        else if(v === rlayoutDistance){
            layoutFuel.setVisibility(View.GONE)
            if(layoutDistance.getVisibility() == View.VISIBLE){
                layoutDistance.setVisibility(View.GONE)
                layoutCondition.setVisibility(View.GONE)
            }else{
                layoutDistance.setVisibility(View.VISIBLE)
                layoutCondition.setVisibility(View.VISIBLE)
            }
        }else if(v ===  layoutCondition){
            layoutCondition.setVisibility(View.GONE)
            layoutFuel.setVisibility(View.GONE)
            layoutDistance.setVisibility(View.GONE)
        }else if(v === tvConditionDistance){
            // Picking a sort option clears the old highlight, highlights the new option and takes
            // mSortBy from its tag. It then sets the header label, reloads and closes the overlay.
            tvCurCondition?.apply {
                setBackgroundResource(R.drawable.bg_radius_gray_f2_1)
                setTextColor(this@GasStationInfoFragment.resources.getColor(R.color.gray_969699))
            }
            tvConditionDistance.setBackgroundResource(R.drawable.bg_gradient_yellow_ffaa33_ffbe26_2)
            tvConditionDistance.setTextColor(resources.getColor(R.color.white))
            tvCurCondition = tvConditionDistance
            mSortBy = tvConditionDistance.tag.toString()
            tvSelCondition.setText(this@GasStationInfoFragment.getString(R.string.nearest_distance))
            loadGasStation()
            layoutCondition.setVisibility(View.GONE)
        }else if(v === tvConditionPrice){
            tvCurCondition?.apply {
                setBackgroundResource(R.drawable.bg_radius_gray_f2_1)
                setTextColor(this@GasStationInfoFragment.resources.getColor(R.color.gray_969699))
            }
            tvConditionPrice.setBackgroundResource(R.drawable.bg_gradient_yellow_ffaa33_ffbe26_2)
            tvConditionPrice.setTextColor(resources.getColor(R.color.white))
            tvCurCondition = tvConditionPrice
            mSortBy = tvConditionPrice.tag.toString()
            tvSelCondition.setText(this@GasStationInfoFragment.getString(R.string.lowest_price))
            loadGasStation()
            layoutCondition.setVisibility(View.GONE)
        }
    }
}
