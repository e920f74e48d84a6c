/*
 * Abstract base activity that keeps a list of receiving addresses and the one currently selected,
 * for subclasses that supply the layout and load the addresses. The loaded list arrives through
 * loadReceiAddress, which stores it, picks a selection and calls refreshInfo. showLocationWindow
 * does nothing until such a list exists; it then shows a bottom popup where a click changes the
 * selection and an edit opens AddNesAddressActivity. When that screen returns, onActivityResult
 * reloads the list, and editAddress lets the next load select the edited entry again.
 */
package com.brivadex.qm.shopmall.base

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.booking.bean.ReceiveAddressBean
import com.brivadex.qm.booking.model.entitystr.ReceiveAddressStrBean
import com.brivadex.qm.booking.ui.AddNesAddressActivity
import com.brivadex.qm.shopmall.util.SelAddressUtil
import com.brivadex.qm.shopmall.view.LoadReceiAddressView
import com.brivadex.qm.util.GetNavigationBarHeight
import com.brivadex.qm.window.SelRecrAddressWindow
import com.brivadex.qm.window.impl.OnSelReceAddressClickLHandler

abstract class BasePin2Activity: BaseActivity(),LoadReceiAddressView {
  /**
   * Stays null until loadReceiAddress gets a successful response.
   */
  var mAddressList: List<ReceiveAddressBean>? = null
  var selAddress: ReceiveAddressBean? = null
  /**
   * When set, a successful load selects the matching entry from the new list instead of the
   * default one.
   */
  var editAddress: ReceiveAddressBean? = null
  /**
   * Created on the first call and reused, so data, listener and selection are applied again on
   * every call.
   */
  var mSelAddressWindow: SelRecrAddressWindow? = null

  abstract fun getContentViewId(): Int
  abstract fun getLayoutParentView(): View
  abstract fun loadAllAddress()
  abstract fun refreshInfo()
  abstract fun setDefaultAddress()

  override fun contentViewId(): Int {
    return getContentViewId()
  }

  override fun initView() {

  }

  fun showLocationWindow() {
    if(mAddressList==null){
      return
    }
    if(mSelAddressWindow==null){
      mSelAddressWindow = SelRecrAddressWindow(this)
    }
    mSelAddressWindow!!.setData(mAddressList)
    mSelAddressWindow!!.setOnSelReAddressClickListener(object: OnSelReceAddressClickLHandler {
      override fun onAddressClick(bean: ReceiveAddressBean?) {
        selAddress = bean
        // Both hooks run after selAddress is assigned, so subclasses read the new choice.
        setDefaultAddress()
        refreshInfo()
      }

      override fun onAddressEdit(bean: ReceiveAddressBean?) {
        if(bean==null){
          return
        }
        // Kept so that after the edit screen returns and the list reloads, loadReceiAddress
        // selects this address again.
        editAddress = bean
        var intent = Intent(mContext, AddNesAddressActivity::class.java)
        var bundle = Bundle()
        bundle.putSerializable("ChangeAddress", bean)
        intent.putExtras(bundle)
        mContext.startActivityForResult(intent, 129)
      }
    })
    mSelAddressWindow!!.setSelAddressStatus(selAddress)
    mSelAddressWindow!!.showLocation(getLayoutParentView(), Gravity.BOTTOM, 0, GetNavigationBarHeight.getNavigationBarHeight(mContext))
  }

  override fun loadReceiAddress(strBean: ReceiveAddressStrBean) {
    // On a failed response the old list and selection stay, but refreshInfo still runs.
    if(strBean.isSuccess(this)){
      mAddressList=strBean.data
      // A null or empty list leaves selAddress unchanged.
      if(mAddressList!=null&&mAddressList!!.isNotEmpty()){
        if(editAddress!=null){
          selAddress = SelAddressUtil.getSelectAddress(mAddressList, editAddress)
        }else{
          selAddress = SelAddressUtil.getDefaultAddress(mAddressList!!)
        }
      }
    }
    refreshInfo()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // resultCode is not checked, so the list reloads even if the edit was cancelled; only 133 also
    // clears editAddress, while 129 keeps it for reselection.
    if(requestCode == 133){
      loadAllAddress()
      editAddress = null
    }else  if(requestCode == 129){
      loadAllAddress()
    }
  }
}
