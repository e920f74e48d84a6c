/*
 * Shows a three-tab cinema screen (hot films, cinema list, coming soon) and works out which city
 * those tabs should load for. During setup it reads the cached location name and asks the
 * presenter for the city list. The loadCity2Info callback matches that name against the list, and
 * a match becomes cityBean, which notifyAllCityInfo passes to the fragments. Tapping the location
 * label opens a city picker, and its result returns through onActivityResult. Tab labels are
 * custom views whose colour and weight the selection listener switches.
 */
package com.brivadex.qm.cinema2.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.DemoCache
import com.brivadex.qm.R
import com.brivadex.qm.adapter.FragStatePagerAdapter
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.cinema2.fragment.Cinema2FilmFragment
import com.brivadex.qm.cinema2.fragment.Cinema2SeleFragment
import com.brivadex.qm.cinema2.model.entitystr.City2InfoStrBean
import com.brivadex.qm.cinema2.presenter.CinameMainPresenter
import com.brivadex.qm.cinema2.view.LoadCity2InfoView
import com.brivadex.qm.util.Logs
import com.brivadex.qm.window.dialog.TipDialog
import com.zaaach.citypicker.CityPickerActivity
import com.zaaach.citypicker.CityPickerInLoadActivity
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.City2Bean

class CinameMainActivity: BaseActivity(),View.OnClickListener, LoadCity2InfoView {


    lateinit var tabLayout: TabLayout
    lateinit var viewpager: ViewPager
    /**
     * The presenter is given this activity as its LoadCity2InfoView, so city-list results arrive
     * in the loadCity2Info override below.
     */
    var mPresenter: CinameMainPresenter = CinameMainPresenter(this)
    var fragmentAdapter: FragStatePagerAdapter = FragStatePagerAdapter(supportFragmentManager)
    var fragmentList: ArrayList<Fragment> = ArrayList()
    var mCinemaListFragment:Cinema2SeleFragment = Cinema2SeleFragment()
    var hotFilmFragment: Cinema2FilmFragment? = null
    var preSaleFilmFragment: Cinema2FilmFragment? = null
    override fun initView() {

        tvLocation = findViewById<TextView>(R.id.tv_cinema_loaction)
        tabLayout = findViewById<TabLayout>(R.id.tab_ciname_tablayout) as TabLayout
        viewpager = findViewById<ViewPager>(R.id.viewpager_ciname) as ViewPager
        viewpager.setAdapter(fragmentAdapter)
        // With three pages, a limit of 2 keeps every page retained once it has been created,
        // whichever tab is showing.
        viewpager.offscreenPageLimit = 2
        tabLayout.setupWithViewPager(viewpager)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // Only tabs that received a custom view in addTabView are restyled here; any
                    // other tab is ignored.
                    if (tab.getCustomView() != null) {
                        val customView = tab.getCustomView()
                        val tv = customView!!.findViewById<View>(R.id.tv_item_tab11) as TextView
                        tv.setTextColor(this@CinameMainActivity.resources.getColor(R.color.black_07090d))
                        tv.setTypeface(Typeface.DEFAULT_BOLD)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    if (tab.getCustomView() != null) {
                        val customView = tab.getCustomView()
                        val tv = customView!!.findViewById<View>(R.id.tv_item_tab11) as TextView
                        tv.setTextColor(this@CinameMainActivity.resources.getColor(R.color.gray_7c))
                        tv.setTypeface(Typeface.DEFAULT)
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
        // mCity seeds the first city match, because getLocationCityInfo falls back to it when it
        // is given an empty name.
        val locationBean = DemoCache.getLocationBean()
        mCity = locationBean.city
        tvLocation.setOnClickListener(this)
        findViewById<View>(R.id.rlayout_booking_search).setOnClickListener(this)
        // The reply arrives in loadCity2Info, which may send this request once more if no city
        // matches.
        mPresenter.loadCity2Info()

        // Fragments are added before the tab views, because addTabView looks tabs up by index and
        // skips any index that getTabAt cannot find.
        addFragmentList()
        addTabView()
    }

    fun addFragmentList() {
        // Page order is hot (1), cinema list, then pre-sale (2); the labels in addTabView follow
        // the same order.
        hotFilmFragment = Cinema2FilmFragment.newInstance(1)
        preSaleFilmFragment = Cinema2FilmFragment.newInstance(2)
        fragmentList.add(hotFilmFragment!!)
        fragmentList.add(mCinemaListFragment)
        fragmentList.add(preSaleFilmFragment!!)
        fragmentAdapter.update(fragmentList)
    }

    fun addTabView() {
        // Index 0 starts out bold and dark, matching the selected style that the listener applies.
        // The other tabs start gray and regular.
        for (index in 0..2) {
            val newInstance = LayoutInflater.from(this@CinameMainActivity)
                    .inflate(R.layout.item_tab_tv, null)
            val tv = newInstance.findViewById<View>(R.id.tv_item_tab11) as TextView
            tv.textSize = 15f
            tv.setTextColor(resources.getColor(R.color.gray_7c))
            if (index == 0) {
                tv.text = getString(R.string.hot_movies)
                tv.setTextColor(resources.getColor(R.color.black_07090d))
                tv.setTypeface(Typeface.DEFAULT_BOLD)
            } else if (index == 1) {
                tv.text = getString(R.string.cinema)
                tv.setTypeface(Typeface.DEFAULT)
            } else {
                tv.text = getString(R.string.commint_soon)
                tv.setTypeface(Typeface.DEFAULT)
            }
            val orderBeforeTab = tabLayout.getTabAt(index)
            if (orderBeforeTab != null) {
                orderBeforeTab.setCustomView(newInstance)
            }

        }
    }

    override fun contentViewId(): Int {
        return R.layout.activity_ciname_main
    }

    /**
     * Allows at most one automatic re-request of the city list when no city matches.
     */
    var mLoadMoreCityInfoAgain=true
    var askPermissionDialog: TipDialog?=null
    var cityBean: City? = null
    var cityList:List<City>?=null
    var hotCityList:List<City>?=null
    var mCity: String? = null//地址
    lateinit var tvLocation:TextView

    override fun onClick(v: View?) {
        // Only a tap on tvLocation does anything. If a city list has been loaded, the list-based
        // picker opens under REQUEST_CODE_PICK_CITY; otherwise the plain picker opens, and it
        // returns only a name.
        if (v == null || v.id != R.id.rlayout_booking_search) {
            if (v == tvLocation){
                if (!cityList.isNullOrEmpty()){
                    CityPickerInLoadActivity.start(this,REQUEST_CODE_PICK_CITY,cityList,hotCityList)
                }else{
                    startActivityForResult(Intent(mContext,CityPickerActivity::class.java), REQUEST_CODE_PICK_CITYNAME)
                }
            }
        }
    }

    /**
     * Nothing happens until a city is chosen. The cinema list gets the id and starts both of its
     * loads at once, while the two film fragments only receive the id.
     */
    private fun notifyAllCityInfo(){
        cityBean?.let{
            mCinemaListFragment.setCityId(it.cityId)
            mCinemaListFragment.startLoadCiname()
            mCinemaListFragment.startLoadFilmInfo()
            hotFilmFragment?.setCityId(it.cityId)
            preSaleFilmFragment?.setCityId(it.cityId)

        }
    }

    /**
     * A failed response keeps the earlier lists, and the name lookup below still runs against
     * them.
     */
    override fun loadCity2Info(strBean: City2InfoStrBean) {
        if (strBean.isSuccess(this)){
            cityList = buildCityList(strBean.data?.list)
            hotCityList = buildHotCityList(strBean.data?.list)
        }
        getLocationCityInfo("")
        cityBean?.run {
            notifyAllCityInfo()
        }?:let{
            if (mLoadMoreCityInfoAgain) {
                mLoadMoreCityInfoAgain = false
                mPresenter.loadCity2Info()
            }
        }

    }

    /**
     * Null or empty input returns null rather than an empty list, and callers check the result
     * with isNullOrEmpty.
     */
    private fun buildCityList(list: ArrayList<City2Bean>?):List<City>?{
        if (list.isNullOrEmpty()){
            return null
        }
        val arrayList = ArrayList<City>()
        for (i in list.indices){
            val city2Bean = list[i]
            val rebuildCityBean = rebuildCityBean(city2Bean)
            arrayList.add(rebuildCityBean)
        }
        return arrayList
    }

    /**
     * Results follow the server order, not the order of the hot-city array. The break adds each
     * server entry at most once. Empty input returns null, but input with no hot names returns an
     * empty list.
     */
    private fun buildHotCityList(list: ArrayList<City2Bean>?):List<City>?{
        if (list.isNullOrEmpty()){
            return null
        }
        val hotArrayList = ArrayList<City>()
        val hotArray = resources.getStringArray(R.array.ciname2_hot_city)
        for (i in list.indices){
            val city2Bean = list[i]
            for (name in hotArray){
                if (name == city2Bean.regionName){
                    hotArrayList.add(rebuildCityBean(city2Bean))
                    break
                }
            }

        }
        return hotArrayList
    }

    private fun rebuildCityBean(bean: City2Bean):City{
        val city = City()
        // The letter and pinyin both come from pinYin, and cityName and name both come from
        // regionName.
        city.letter = bean.pinYin
        city.cityName = bean.regionName
        city.cityId = bean.cityId
        city.name = bean.regionName
        city.pinyin = bean.pinYin
        return city
    }

    /**
     * The first entry whose cityName starts with the cleaned name wins, and it also sets the
     * label. If nothing matches, cityBean keeps its previous value.
     */
    private fun getLocationCityInfo(city:String){
        var cityName = if (StringUtil.isEmpty(city)) mCity else city
        Logs.i("===city=$cityName==")
        if (StringUtil.isEmpty(cityName)) return
        // replace removes every 市 in the name, not only a trailing one. For example, "X市" becomes
        // "X", which then matches an entry named "X" or "X…" by prefix.
        cityName = if (cityName!!.endsWith("市")) cityName.replace("市","") else cityName
        val size = cityList?.size ?: 0
        for (index in 0 until size){
            val cityInfo = cityList?.get(index)
            cityInfo?.let{
                if (!StringUtil.isEmpty(it.cityName) && it.cityName.startsWith(cityName!!)){
                    cityBean = it
                    tvLocation.text = cityBean?.cityName
                    return
                }
            }

        }
    }

    /**
     * The dialog is created once and then reused, but its click handler is set again on every
     * call.
     */
    private fun showAskPermissionDialog(){
        if (askPermissionDialog == null){
            askPermissionDialog = TipDialog(this,true,"请选择需要查看电影院的城市","马上选择城市")
        }
        askPermissionDialog!!.setOnTipDialogClick(object : TipDialog.OnTipDialogHandler{
            override fun OnSureClick(dialog: TipDialog?) {
                if (!cityList.isNullOrEmpty()){
                    CityPickerInLoadActivity.start(this@CinameMainActivity,REQUEST_CODE_PICK_CITY,cityList,hotCityList)
                }else{
                    startActivityForResult(Intent(mContext,CityPickerActivity::class.java), REQUEST_CODE_PICK_CITYNAME)
                }
            }
        })
        // Showing a dialog while the activity is finishing can fail, so this case is skipped.
        if (!isFinishing){
            askPermissionDialog!!.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logs.i("======选择城市返回==")
        // The list-based picker returns a serialized City under "picked_cityInfo". Once that City
        // is cast into cityBean, the label and fragments are updated.
        if (requestCode == REQUEST_CODE_PICK_CITY && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("picked_cityInfo")){
                val serializableExtra = data.getSerializableExtra("picked_cityInfo")
                serializableExtra?.let{
                    cityBean = it as City?
                }

                cityBean?.run {
                    tvLocation.text = cityBean!!.cityName
                    notifyAllCityInfo()
                }
            }
        } else if (requestCode == REQUEST_CODE_PICK_CITYNAME && resultCode == Activity.RESULT_OK) {
            data?.let{
                mCity = data.getStringExtra("picked_city")
                tvLocation.text = mCity
                cityBean = null
                mPresenter.loadCity2Info()
            }

        }
    }

    companion object {
        /**
         * These two codes tell the list-based picker apart from the name-only picker in
         * onActivityResult.
         */
        private const val REQUEST_CODE_PICK_CITY = 0
        private const val REQUEST_CODE_PICK_CITYNAME = 1

        fun start(context: Context){
            context.startActivity(Intent(context,CinameMainActivity::class.java))
        }
    }
}
