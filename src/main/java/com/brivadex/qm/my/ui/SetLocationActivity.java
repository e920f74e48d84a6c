/*
 * Lets the user set their profile area from a device location fix and send it to the server.
 * initView reads the "UserInfoBean" extra, injects the presenter, wires the title's subtitle
 * button and starts a RequestLocation whose listener fills province and city, stores a
 * LocationBean in DemoCache and shows the pair. Pressing the subtitle builds a PersonInfoBean from
 * the passed profile plus the new area and hands it to the presenter. The ChangeUserInfoView
 * callback changeUserInfo then returns province and city with Location_Result_Code and finishes.
 * onDestroy clears the RequestLocation that initView created.
 */
package com.brivadex.qm.my.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.LocationBean;
import com.brivadex.qm.booking.iml.RequestLocationHandler;
import com.brivadex.qm.booking.util.RequestLocation;
import com.brivadex.qm.my.bean.UserInfoBean;
import com.brivadex.qm.my.di.component.DaggerSetLocationComponent;
import com.brivadex.qm.my.di.module.SetLocationModule;
import com.brivadex.qm.my.model.entity.PersonInfoBean;
import com.brivadex.qm.my.presenter.SetLocationPresenter;
import com.brivadex.qm.my.view.ChangeUserInfoView;

import javax.inject.Inject;

public class SetLocationActivity extends BaseActivity implements ChangeUserInfoView {
  /**
   * Result code passed to setResult on success; the returned Intent carries the "Province" and
   * "City" extras.
   */
  public  static final int Location_Result_Code = 100012;
  @BindView(R.id.tv_set_location)
  TextView tvLocation;
  @Inject
  SetLocationPresenter mPresenter;

  UserInfoBean mUserInfoBean;
  /**
   * Set only by a successful location fix and null until then, so the subtitle press does nothing
   * before a fix arrives.
   */
  String province, city;
  RequestLocation requestLocation;

  @Override public int contentViewId() {
    return R.layout.activity_set_location;
  }

  @Override public void initView() {
    setTitleName(getString(R.string.set_area));
    setSubTitleName(getString(R.string.complete));
    if (getIntent().hasExtra("UserInfoBean"))
      mUserInfoBean =
          (UserInfoBean) getIntent().getSerializableExtra("UserInfoBean");
    DaggerSetLocationComponent.builder()
        .setLocationModule(new SetLocationModule(this))
        .build()
        .inject(this);
    findViewById(R.id.tv_title_sub_title).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (province == null && city == null) return;
        // The area is province and city joined with no separator: a province "P" and city "C" give
        // "PC", while the label shows "P  C".
        PersonInfoBean bean = buildPersonInfo(province + city);
        // Null when no profile extra was passed, and then the press sends nothing.
        if (bean != null) {
          mPresenter.changeUserInfo(bean);
        }
      }
    });



    requestLocation = new RequestLocation(this);

    requestLocation.setRequestLocationListener(new RequestLocationHandler() {
      @Override public void onLocationRequest(AMapLocation location) {
        if (location != null) {

          Log.d("qm", "定位结果------" + location.getErrorCode());

          // AMapLocation reports success with error code 0; any other code is only logged and
          // leaves province, city and the label unchanged.
          if (location.getErrorCode() == 0) {
            location.getLatitude();
            location.getLongitude();
            province = location.getProvince();
            city = location.getCity();
            LocationBean locationBean = new LocationBean();
            locationBean.setLatitude(location.getLatitude());
            locationBean.setLongitude(location.getLongitude());
            locationBean.setPrvince(province);
            locationBean.setCity(city);
            // Latitude, longitude, province and city are kept in the app-wide DemoCache as well as
            // in this activity's fields.
            DemoCache.setLocationBean(locationBean);
            tvLocation.setText(province + "  " + city);
            Log.d("qm", " 定位的城市 " +
                location.getLongitude() + "   " + location.getLatitude()+ "  城市=" + location.getCity());
          } else {
            //定位失败
            Log.e("qm", "location Error, ErrCode:"
                + location.getErrorCode() + ", errInfo:"
                + location.getErrorInfo());
          }
        }
      }
    });

  }

  @Override public void changeUserInfo(ResultBean bean) {
    // On failure no result is set and the screen stays open, so the user can press the subtitle
    // again.
    if (bean.isSuccess(this)) {
      Intent intent = new Intent();
      intent.putExtra("Province", province);
      intent.putExtra("City", city);
      setResult(Location_Result_Code, intent);
      finish();
    }
  }

  /**
   * 组装用户基本信息
   */
  private PersonInfoBean buildPersonInfo(String area) {
    // Without a profile there is nothing to copy, so null tells the caller to skip the request.
    if (mUserInfoBean == null) return null;
    PersonInfoBean personInfoBean = new PersonInfoBean();
    // Only the area is new; nickname, sex and signature are copied from the profile so the request
    // keeps them unchanged.
    personInfoBean.setArea(area);
    personInfoBean.setNickname(mUserInfoBean.getNickname());
    personInfoBean.setSex(mUserInfoBean.getSex());
    personInfoBean.setSignature(mUserInfoBean.getSignature());
    // The avatar is copied, bucket and key into a new AvatarBean, only when the profile has one;
    // otherwise the request carries no avatar.
    if (mUserInfoBean.getAvatar() != null) {
      PersonInfoBean.AvatarBean avatar = new PersonInfoBean.AvatarBean();
      avatar.setBucket(mUserInfoBean.getAvatar().getBucket());
      avatar.setKey(mUserInfoBean.getAvatar().getKey());
      personInfoBean.setAvatar(avatar);
    }
    return personInfoBean;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Relies on initView having created requestLocation before the activity is destroyed.
    requestLocation.clear();
  }

}
