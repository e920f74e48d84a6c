/*
 * Lists gas stations in a ViewPager that holds a single GasStationInfoFragment and reloads that
 * list when a location fix arrives. initView() creates the RequestLocation helper and attaches the
 * pager adapter. It then registers the location callback, adds the fragment and checks the
 * location permission. When the permission is granted through the dialog, requestLocation.start()
 * runs, and each fix calls loadGasStation() on the fragment. The subtitle view opens
 * RefuelingCenterActivity.
 */
package com.brivadex.qm.gasdiscount.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.amap.api.location.AMapLocation
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.brivadex.qm.R
import com.brivadex.qm.adapter.FragStatePagerAdapter
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.booking.iml.RequestLocationHandler
import com.brivadex.qm.booking.util.RequestLocation
import com.brivadex.qm.gasdiscount.ui.fragment.GasStationInfoFragment
import com.brivadex.qm.window.dialog.TipDialog

/**
 * 加油站列表
 */
class GasStationActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    private var askPermissionDialog: TipDialog? = null

    var requestLocation: RequestLocation? = null

    /**
     * Built at field initialization from supportFragmentManager and filled later by
     * addFragmentList().
     */
    var fragmentAdapter: FragStatePagerAdapter =
        FragStatePagerAdapter(supportFragmentManager)

    /**
     * Kept so that the location callback can reach the fragment, and stays null until
     * addFragmentList() runs.
     */
    var yjyFragment: GasStationInfoFragment? = null

    var fragmentList: ArrayList<Fragment> = arrayListOf()

    lateinit var tvMenu: TextView

    lateinit var viewPager: ViewPager

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, GasStationActivity::class.java))
        }
    }


    override fun contentViewId(): Int {
        return R.layout.activity_gas_station
    }


    override fun initView() {
        setTitleName(getString(R.string.gas_discount))
        tvMenu = findViewById(R.id.tv_title_sub_title)
        viewPager = findViewById(R.id.viewpager_gas_station_info)
        requestLocation = RequestLocation(this@GasStationActivity)
        viewPager.setAdapter(fragmentAdapter)
        viewPager.setOffscreenPageLimit(1)
        viewPager.addOnPageChangeListener(this)
        tvMenu.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View?) {
                RefuelingCenterActivity.start(this@GasStationActivity)
            }
        })
        // The callback ignores the location value and only triggers a reload, which is skipped
        // while yjyFragment is null.
        requestLocation?.setRequestLocationListener(object : RequestLocationHandler {
            override fun onLocationRequest(location: AMapLocation?) {
                yjyFragment?.loadGasStation()
            }
        })
        // The fragment is added before the permission check, so it already exists by the time any
        // location request can start.
        addFragmentList()
        checkLocationPermission()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    fun addFragmentList() {
        yjyFragment = GasStationInfoFragment.newInstance("0")
        fragmentList.add(yjyFragment!!)
        fragmentAdapter.update(fragmentList)
    }

    private fun checkLocationPermission() {
        // When the permission is already granted, this method does nothing, and
        // requestLocation.start() is called only from the dialog's grant callback.
        if (!XXPermissions.isGrantedPermission(mContext, Permission.ACCESS_FINE_LOCATION)) {
            // A permanently denied permission shows no dialog and makes no request.
            if (!XXPermissions.isPermissionPermanentDenied(mContext, Permission.ACCESS_FINE_LOCATION)) {
                showAskPermissionDialog()
            }
        }
    }

    private fun showAskPermissionDialog() {
        // The dialog is created once and reused, but its click handler is reassigned on every
        // call.
        if (askPermissionDialog == null) {
            askPermissionDialog = TipDialog(this, false, "当前功能需要您允许定位权限来查询到离您最近的加油站，请允许开启定位权限")
        }
        askPermissionDialog!!.setOnTipDialogClick(object : TipDialog.OnTipDialogHandler {
            override fun OnSureClick(dialog: TipDialog?) {
                XXPermissions.with(mContext)
                    .permission(Permission.ACCESS_FINE_LOCATION)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                            // Location starts only on grant, and a denial is ignored.
                            requestLocation?.start()
                        }

                        override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                        }
                    })
            }
        })
        // Skips showing the dialog while the activity is finishing, since its window may already
        // be going away.
        if (!this.isFinishing) {
            askPermissionDialog!!.show()
        }
    }
}
