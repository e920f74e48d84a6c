/*
 * Shows a cinema list, inherited from CinemaListFragment, narrowed by city area and by an
 * ascending or descending sort order. loadCityArea asks the presenter for a city's areas, and the
 * result comes back through loadCityAreaView. That callback puts a "whole city" entry in front of
 * the list, selects it and starts the first cinema load. Every later filter change (an area picked
 * in the list, a new sort order, a refresh) goes through startLoadCinema. startLoadCinema builds
 * the request from mAreaBean and mPaiXu. setUp must bind the lateinit views before any of these
 * callbacks run.
 */
package com.brivadex.qm.cinema.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brivadex.qm.DemoCache
import com.brivadex.qm.R
import com.brivadex.qm.cinema.adapter.FilmLocalCondiAdapter
import com.brivadex.qm.cinema.bean.CityAreaBean
import com.brivadex.qm.cinema.model.entity.CinemaSubBean
import com.brivadex.qm.cinema.model.entitystr.CityAreaStrBean
import com.brivadex.qm.cinema.presenter.CinemaSelePresenter
import com.brivadex.qm.cinema.ui.FilmInfosActivity
import com.brivadex.qm.cinema.view.LoadCityAreaView

class CinemaSeleFragment : CinemaListFragment(), LoadCityAreaView,View.OnClickListener {
    private var mParam1: String? = null
    private var mParam2: String? = null

    /**
     * The presenter is created with the fragment itself, so area results come back through
     * loadCityAreaView.
     */
    var selPresenter= CinemaSelePresenter(this)
    var areaList : ArrayList<CityAreaBean>?=null
   /**
    * Holds the currently selected area. It stays null until the area list arrives or the user
    * picks one, and startLoadCinema does nothing while it is null.
    */
   var mAreaBean: CityAreaBean?=null

    lateinit var tvArea: TextView
    lateinit var tvDistance: TextView
    lateinit var layoutSel:LinearLayout
    lateinit var rlayoutCondi:RelativeLayout
    lateinit var layoutDistanceCondi:LinearLayout
    lateinit var recyclerType:RecyclerView
    lateinit var recyclerArea:RecyclerView
    var localTypeAdapter:FilmLocalCondiAdapter?=null
    var localAreaAdapter:FilmLocalCondiAdapter?=null


    lateinit var rlayoutAsc:RelativeLayout
    lateinit var rlayoutDesc:RelativeLayout
    lateinit var imgAsc:ImageView
    lateinit var imgDesc:ImageView
    lateinit var tvAsc:TextView
    lateinit var tvDesc:TextView
    /**
     * Sort order sent with every cinema request. It starts ascending, so the first tap on the
     * ascending row is ignored.
     */
    var mPaiXu : String= FilmInfosActivity.Type_Asc


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            mParam1 = it.getString(ARG_PARAM1)
            mParam2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cinema_sel, container, false)
    }

    override fun setUp(view:View?) {
        super.setUp(view)
        tvArea=view!!.findViewById(R.id.tv_film_infos_area)
        tvDistance=view!!.findViewById(R.id.tv_film_infos_condition)
        layoutSel=view!!.findViewById(R.id.layout_film_info_condition)
        rlayoutCondi=view!!.findViewById(R.id.rlayout_film_info_condition)
        layoutDistanceCondi=view!!.findViewById(R.id.layout_cinema_sel_distance_condi)
        recyclerType=view!!.findViewById(R.id.recyclerview_film_info_local)
        recyclerArea=view!!.findViewById(R.id.recyclerview_film_info_address)

        rlayoutAsc=view!!.findViewById(R.id.rlayout_cinema_sel_asc)
        rlayoutDesc=view!!.findViewById(R.id.rlayout_cinema_sel_desc)
        imgAsc=view!!.findViewById(R.id.img_cinema_sel_asc)
        imgDesc=view!!.findViewById(R.id.img_cinema_sel_desc)
        tvAsc=view!!.findViewById(R.id.tv_cinema_sel_asc)
        tvDesc=view!!.findViewById(R.id.tv_cinema_sel_desc)

        tvArea.setOnClickListener(this)
        tvDistance.setOnClickListener(this)
        rlayoutCondi.setOnClickListener(this)
        rlayoutAsc.setOnClickListener(this)
        rlayoutDesc.setOnClickListener(this)

        localTypeAdapter= FilmLocalCondiAdapter(context!!)
        localAreaAdapter= FilmLocalCondiAdapter(context!!)
        recyclerType.adapter=localTypeAdapter
        recyclerArea.adapter=localAreaAdapter


        // Picking an area in the list stores it as the selection and reloads cinemas with the
        // loading indicator shown.
        localTypeAdapter?.setOnLocalConditionSelectListener(object : FilmLocalCondiAdapter.LocalConditionSelected {
            override fun selArea(areaBean: CityAreaBean) {
                mAreaBean=areaBean
                startLoadCinema(true)
            }
        })
    }

    /**
     * Builds the request from the selected area, the location cached in DemoCache and the current
     * sort order. It then closes the filter panel and hands the request to reloadCinemaInfo;
     * isShow is passed through unchanged.
     */
    fun startLoadCinema(isShow:Boolean){
        val areaBean=mAreaBean?:return
        val bean= CinemaSubBean()
        bean.cityId=areaBean?.cityId
        // For the prepended "whole city" entry only cityId is copied, so addressId keeps the value
        // a new CityAreaBean has.
        bean.countyId=areaBean?.addressId
        // Needs a cached location, because the !! throws if DemoCache holds none.
        bean.latitude=DemoCache.getLocationBean()!!.latitude.toString()
        bean.longitude=DemoCache.getLocationBean().longitude.toString()
        bean.paiXu=mPaiXu
        tvArea.text=areaBean?.addressName
        rlayoutCondi.visibility=View.GONE
        reloadCinemaInfo(bean,isShow)
    }

    /**
     * A refresh sends the current filter again with isShow false.
     */
    override fun onRefresh() {
        super.onRefresh()
        startLoadCinema(false)
    }

    fun loadCityArea(cityId: String) {
        selPresenter.loadCityArea(cityId)
    }

    /**
     * The area and distance labels open the shared panel and show only their own sub-panel. A tap
     * on the panel itself closes it, and the two sort rows switch the order.
     */
    override fun onClick(v: View?) {
       if(v==tvArea){
           // With no braces, this if guards only the next line, so the hiding and showing below
           // always run. For example, if the panel is open on the distance options, tapping the
           // area label swaps in the area list and the panel stays open.
           if(rlayoutCondi.visibility==View.GONE)
           rlayoutCondi.visibility=View.VISIBLE
           layoutDistanceCondi.visibility=View.GONE
           if(layoutSel.visibility==View.GONE){
               layoutSel.visibility=View.VISIBLE
           }
       }else if(v==tvDistance){
           if(rlayoutCondi.visibility==View.GONE)
           rlayoutCondi.visibility=View.VISIBLE
           layoutSel.visibility=View.GONE
           if(layoutDistanceCondi.visibility==View.GONE){
               layoutDistanceCondi.visibility=View.VISIBLE
           }
       }else if(v==rlayoutCondi){
           rlayoutCondi.visibility=View.GONE
       }
        else if(v==rlayoutAsc){
           // Tapping the order that is already active returns early, so no duplicate request is
           // made.
           if(mPaiXu== FilmInfosActivity.Type_Asc)return
           imgAsc.visibility=View.VISIBLE
           imgDesc.visibility=View.GONE
            tvAsc.setTextColor(resources.getColor(R.color.yellow))
            tvDesc.setTextColor(resources.getColor(R.color.black_151))
            // The distance tab's label copies the chosen option's text.
            tvDistance.text=tvAsc.text.toString()
            mPaiXu= FilmInfosActivity.Type_Asc
           startLoadCinema(true)
       }else if(v==rlayoutDesc){
           if(mPaiXu== FilmInfosActivity.Type_Desc)return
            imgAsc.visibility=View.GONE
            imgDesc.visibility=View.VISIBLE
            tvAsc.setTextColor(resources.getColor(R.color.black_151))
            tvDesc.setTextColor(resources.getColor(R.color.yellow))
            tvDistance.text=tvDesc.text.toString()
            mPaiXu= FilmInfosActivity.Type_Desc
           startLoadCinema(true)
       }
    }

    /**
     * Results are applied only on success. If the server returns 3 districts, the list becomes 4
     * entries, with a checked "whole city" entry at index 0 that carries the first district's
     * cityId. That entry becomes the selection and triggers a load. An empty list gets no extra
     * entry and starts no load.
     */
    override fun loadCityAreaView(strBean: CityAreaStrBean) {
       if(strBean.isSuccess){
           areaList=strBean.data

           // "Whole city" entry is prepended and selected by default
           val areaAll= CityAreaBean()
           areaAll.addressName=getString(R.string.whole_city)
           areaList?.let {
               if(it.size>0) {

                   areaAll.cityId = it[0]?.cityId
                   areaAll.checked=true
                   it.add(0, areaAll)
                   mAreaBean=it[0]
                   startLoadCinema(true)
               }
           }


           // The adapter is updated whether or not the list was empty.
           localTypeAdapter?.update(areaList)
       }
    }



    companion object {

        var Type_Asc = "asc"
        var Type_Desc = "desc"

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"


        /**
         * Stores both strings in the arguments bundle, which onCreate reads back into mParam1 and
         * mParam2.
         */
        fun newInstance(param1: String?, param2: String?): CinemaSeleFragment {
            val fragment = CinemaSeleFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
