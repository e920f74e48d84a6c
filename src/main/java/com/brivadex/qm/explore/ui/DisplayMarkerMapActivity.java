/*
 * Shows one target point on a map with its short name and street, and lets the user open
 * navigation to it in an installed external map app. The static start method packs the point into
 * the intent, and initView reads it back, draws the marker and fills the labels. The activity is
 * also the map's LocationSource: a location client reports fixes to onLocationChanged, which hands
 * the first good one to the map's listener and then re-centres on the target. A bottom sheet holds
 * one option per external map app, and each option is shown only when that app's package is
 * installed. The map view has to receive the activity's lifecycle calls, which is why onResume,
 * onPause, onSaveInstanceState and onDestroy forward to it.
 */
package com.brivadex.qm.explore.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.explore.util.NavigationUtil;
import com.brivadex.qm.util.AppInstalledUtils;

public class DisplayMarkerMapActivity extends BaseActivity implements AMapLocationListener, LocationSource {

    @BindView(R.id.mapview_display_map)
    MapView mMapView;
    MyLocationStyle myLocationStyle;
    AMap aMap;
    /**
     * Zoom level shared by diplayLocation and addMark, so the first camera move and every
     * re-centre both land at level 19.
     */
    int curZoom = 19;

    /**
     * These stay 0.0 and the strings stay empty when the matching extra is absent, because
     * initView reads each one only behind a hasExtra check.
     */
    double lat;
    double lon;
    String shortAddressName = "";
    String street = "";

    @BindView(R.id.img_display_mnarker_navi)
    ImageView imgNavi;

    @BindView(R.id.rlayout_display_marker_map_navi)
    RelativeLayout rlayoutNavi;
    BottomSheetBehavior behavior;

    @BindView(R.id.tv_display_marker_address)
    TextView tvAddress;
    @BindView(R.id.tv_display_marker_street)
    TextView tvStreet;

    @BindView(R.id.tv_display_marker_map_gaode)
    TextView tvGaodeMap;
    @BindView(R.id.tv_display_marker_map_baidu)
    TextView tvBaiduMap;

    /**
     * Opens the map on one point with its short name and street (the extras initView reads).
     */
    public static void start(Context context, double lat, double lon, String shortAddressName, String street) {
        // The extra keys must match the ones initView reads; a mismatched key silently leaves the
        // default value in place.
        Intent intent = new Intent(context, DisplayMarkerMapActivity.class);
        intent.putExtra("Lat", lat);
        intent.putExtra("Lon", lon);
        intent.putExtra("ShortAddressName", shortAddressName);
        intent.putExtra("Street", street);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The map view must get onCreate with the saved state before getMap is used, and
        // diplayLocation and addMark both rely on the aMap set here, so init has to run before
        // initView.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.setTrafficEnabled(true);// 显示实时路况图层，aMap是地图控制器对象。
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);// 标准地图模式
    }

    @Override
    public void initView() {
        // The client is created before diplayLocation, because that method ends by calling
        // startLocation on it.
        mlocationClient = new AMapLocationClient(this.getApplication());
        mlocationClient.setLocationListener(this);

        diplayLocation();

        if (getIntent().hasExtra("Lat")) {
            lat = getIntent().getDoubleExtra("Lat", lat);
        }
        if (getIntent().hasExtra("Lon")) {
            lon = getIntent().getDoubleExtra("Lon", lon);
            Log.i("qm", "---Lon=" + lon);
        }
        if (getIntent().hasExtra("ShortAddressName")) {
            shortAddressName = getIntent().getStringExtra("ShortAddressName");
        }
        if (getIntent().hasExtra("Street")) {
            street = getIntent().getStringExtra("Street");
        }

        // The behavior is fetched once here and reused by every onClick branch, so it must be set
        // before any click arrives.
        behavior = BottomSheetBehavior.from(rlayoutNavi);

        chectMapNavi();

        addMark(lat, lon);

        tvAddress.setText(shortAddressName);
        tvStreet.setText(street);
    }

    /**
     * Shows or hides each external map option according to whether its package is installed;
     * onClick later reads these visibilities to decide whether the sheet is worth opening.
     */
    private void chectMapNavi() {
        if (AppInstalledUtils.isAppInstalled(this, "com.autonavi.minimap")) {
            tvGaodeMap.setVisibility(View.VISIBLE);
        } else {
            tvGaodeMap.setVisibility(View.GONE);
        }

        if (AppInstalledUtils.isAppInstalled(this, "com.baidu.BaiduMap")) {
            tvBaiduMap.setVisibility(View.VISIBLE);
        } else {
            tvBaiduMap.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @OnClick({R.id.img_display_mnarker_navi, R.id.tv_display_marker_map_gaode, R.id.tv_display_marker_map_baidu, R.id.rlayout_display_marker_map_navi, R.id.tv_display_marker_map_cancel})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.img_display_mnarker_navi:
                // For example, if neither package is installed, both options are GONE, so the
                // sheet stays shut and a toast is shown.
                if (tvGaodeMap.getVisibility() == View.VISIBLE || tvBaiduMap.getVisibility() == View.VISIBLE) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    ToastUtil.showToast(mContext, getString(R.string.you_are_not_install_gaode));
                }

                break;
            // Tapping the sheet's own layout or the cancel option both collapse it.
            case R.id.rlayout_display_marker_map_navi:
            case R.id.tv_display_marker_map_cancel:
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                break;
            case R.id.tv_display_marker_map_gaode:
                // Installation is checked again at click time, so nothing is launched if the
                // package is no longer reported installed; the sheet collapses either way.
                if (AppInstalledUtils.isAppInstalled(this, "com.autonavi.minimap")) {
                    // The start is passed as 0.0, 0.0 with a null name; the destination is the
                    // target point and its short name.
                    NavigationUtil.openGaoDeNavi(this, 0.0, 0.0, null,
                            lat, lon, shortAddressName);
                }
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                break;
            case R.id.tv_display_marker_map_baidu:
                if (AppInstalledUtils.isAppInstalled(this, "com.baidu.BaiduMap")) {
                    NavigationUtil.openBaiDuNavi(this, 0.0, 0.0, null,
                            lat, lon, shortAddressName);
                }
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                break;
        }
    }

    private void diplayLocation() {
        // Sets the zoom before the location layer is enabled, so the first fix is drawn at
        // curZoom.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(curZoom));
        //设置定位监听
        aMap.setLocationSource(this);
        // 是否可触发定位并显示定位层
        aMap.setMyLocationEnabled(true);
        myLocationStyle = new MyLocationStyle();
        aMap.setMyLocationStyle(myLocationStyle);
        // 设置默认定位按钮是否显示
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.getUiSettings().setCompassEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(true);
        //是否支持滑动
        aMap.getUiSettings().setScrollGesturesEnabled(true);
        aMap.setMyLocationEnabled(true);

        // This listener only logs the coordinates; marker placement and re-centring happen in
        // onLocationChanged.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                Log.d("qm", "  aMap--------这边也有？---"
                        + location.getLongitude() + "  " + location.getLatitude()
                        + "   " + location.getAltitude());
            }
        });
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A fix is handled only after the map has called activate, which is when mListener is set;
        // fixes that arrive earlier or after deactivate are dropped.
        if (amapLocation != null) {

            if (mListener != null) {
                Log.d("qm", "定位结果------" + amapLocation.getErrorCode());
                // AMap reports success as error code 0; on any other code only the error is logged
                // and the client keeps running.
                if (amapLocation.getErrorCode() == 0) {
                    // Location is stopped on the first successful fix, so later fixes do not keep
                    // moving the map.
                    mlocationClient.stopLocation();
                    //定位成功回调信息，设置相关消息
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    amapLocation.getLatitude();//获取纬度
                    amapLocation.getLongitude();//获取经度
                    amapLocation.getAccuracy();//获取精度信息

                    amapLocation.getProvince();
                    amapLocation.getCity();
                    amapLocation.getDistrict();
                    amapLocation.getStreet();

                    // Passing the fix to the map's listener is what draws the user's position dot.
                    mListener.onLocationChanged(amapLocation);
                    // Brings the target back into view once, after the first fix has moved the map.
                    addMark(lat, lon);

                    Log.d("qm", " 定位的城市 " + amapLocation.getLongitude() + "   " + amapLocation.getLatitude()
                            + "  城市=" + amapLocation.getCity() + "  street=" + amapLocation.getStreet()
                            + "   Address=" + amapLocation.getAddress() + "   poiName=" + amapLocation.getPoiName()
                    );
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    Log.e("qm", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    }

    //添加标记
    private void addMark(double lati, double longi) {
        // Every call moves the camera to the point and adds a new marker, decoding the icon bitmap
        // again each time; earlier markers are not removed.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lati, longi), curZoom));
        MarkerOptions markers = new MarkerOptions();
        markers.position(new LatLng(lati, longi));
        markers.visible(true);//设置Marker可见
        markers.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.nav_location_point)));
        aMap.addMarker(markers);
    }

    /**
     * Set by activate and cleared by deactivate; onLocationChanged forwards fixes only while it is
     * non-null.
     */
    OnLocationChangedListener mListener;
    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
    //声明mLocationOption对象
    AMapLocationClientOption mLocationOption;

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Options are built and a client is started only when none exists; if a client is already
        // present it is reused with its own settings.
        mListener = listener;
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = new AMapLocationClient(this.getApplication());
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否只定位一次
            mLocationOption.setOnceLocation(true);
            //获取最近3s内精度最高的一次定位结果
            mLocationOption.setOnceLocationLatest(true);
            //设置是否返回地址信息
            mLocationOption.setNeedAddress(true);
            //设置是否允许模拟位置
            mLocationOption.setMockEnable(true);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000L);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        }
    }


    @Override
    public void deactivate() {
        // Clearing the listener first stops fixes from being forwarded, and nulling the client
        // lets a later activate build a new one with the options above.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed only if it is still bound, and the location client is released
        // here if deactivate has not already done so.
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        //销毁定位客户端，同时销毁本地定位服务。
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

    @Override
    public int contentViewId() {
        // Layout that must contain every view id bound by the binding class.
        return R.layout.activity_display_marker_map;
    }

}
