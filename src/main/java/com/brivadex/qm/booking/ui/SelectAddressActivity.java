/*
 * Lets the user pick an address on a 2D AMap map and returns it to the calling activity as a
 * LocationInfoBean. A single successful location fix fills the bean, sets the search city and
 * starts a POI keyword search near the fix. A typed search runs the same search across the whole
 * city. Dragging the map reverse-geocodes the screen centre and lists its nearby POIs. Both result
 * paths feed the shared SelectAddressAdapter, and tapping an item merges that POI into the bean
 * and finishes with it. The cameraTouch, cameraMoveFinish and curZoom fields coordinate the camera
 * callbacks, so a touch-driven pan leads to a reverse geocode but a pure zoom change or the move
 * made for a search result does not.
 */
package com.brivadex.qm.booking.ui;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.adapter.SelectAddressAdapter;
import com.brivadex.qm.booking.iml.OnSelectAddressHandler;
import com.brivadex.qm.explore.model.entity.LocationInfoBean;
import com.zaaach.citypicker.CityPickerActivity;

import java.util.List;

/**
 * 功能描述： 高德地图选择地址
 */


public class SelectAddressActivity extends BaseActivity implements AMapLocationListener, LocationSource,
        PoiSearch.OnPoiSearchListener, TextView.OnEditorActionListener, AMap.OnCameraChangeListener,
        GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.mapview_select_address)
    MapView mMapView;
    @BindView(R.id.tv_select_address_search)
    TextView tvSearch;
    @BindView(R.id.tv_select_address_city)
    TextView tvCity;
    @BindView(R.id.etv_select_address_search)
    EditText etvSearch;
    @BindView(R.id.recyclerview_window_select_address)
    RecyclerView recyclerView;
    @BindView(R.id.tv_wind_select_address_btn)
    TextView tvBtn;
    @BindView(R.id.layout_select_address_display)
    LinearLayout layoutInfo;
    @BindView(R.id.img_mapview_select_tab)
    ImageView imgTab;
    @BindView(R.id.img_mapview_select_tab_bg)
    ImageView imgTabBg;


    AMap aMap;
    MyLocationStyle myLocationStyle;



    public AMapLocationClient mlocationClient;
    AMapLocationClientOption mLocationOption;
    OnLocationChangedListener mListener;

    /**
     * Result code handed to setResult when an item is picked, so the caller tells this reply apart
     * by this value rather than by RESULT_OK.
     */
    private final static int Result_Code_Address = 0x86;//目的地Result


    SelectAddressAdapter mAdapter;
    /**
     * A single bean built up over the screen's lifetime: the location fix writes every field, then
     * selectLocationInfo overwrites only what the chosen POI supplies, so any field it does not
     * replace keeps the fix's value.
     */
    LocationInfoBean locationInfoBean = new LocationInfoBean();
    /**
     * Zoom level the map starts at, which search-result camera moves reuse; onCameraChangeFinish
     * stores the user's new level here.
     */
    float curZoom = 17;
    PoiSearch.Query query;
    PoiSearch poiSearch;

    GeocodeSearch geocoderSearch;
    /**
     * Last successful reverse-geocode address; selectLocationInfo falls back to it for province,
     * city and area, and it stays null until a drag has been geocoded.
     */
    RegeocodeAddress mRegeocodeAddress;


    /**
     * Page sent with each POI query; this class never reassigns it.
     */
    int currentPage = 0;

    boolean visiable = true;
    /**
     * Cleared by onCameraChange and set again at the end of onCameraChangeFinish, so while it is
     * false the camera has moved since the last finish callback.
     */
    boolean cameraMoveFinish = true;
    /**
     * Set by a map touch and cleared in onRegeocodeSearched or before a search result moves the
     * camera. A touch that ends in a zoom change leaves it set until one of those.
     */
    boolean cameraTouch = false;

    private static final int REQUEST_CODE_PICK_CITY = 10;
    /**
     * City that POI searches are limited to; it is set by a location fix or by the city picker.
     */
    String mCurCity = "";
    String mCurCityCode;

    @Override
    public int contentViewId() {
        return R.layout.activity_select_address;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The MapView must receive onCreate with the saved state before getMap is used; the
        // lifecycle overrides below forward each later event to it in the same way.
        mMapView.onCreate(savedInstanceState);

        //初始化地图
        aMap = mMapView.getMap();
        aMap.setTrafficEnabled(true);//显示实时路况图层 aMap是地图控制器对象。

        aMap.setMapType(1);
    }

    @Override
    public void initView() {

        //初始化定位服务
        mlocationClient = new AMapLocationClient(getApplication());
        //设置定位监听
        mlocationClient.setLocationListener(this);

        diplayLocation();

        mAdapter = new SelectAddressAdapter();
        //3.绑定recyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnSelectAddressListener(new OnSelectAddressHandler() {
            @Override
            public void onItemClick(PoiItem poiItem) {
                // Merges the tapped POI into the bean, returns the bean under the "LocationInfo"
                // extra and closes the screen.
                selectLocationInfo(poiItem);
                Intent intent = new Intent();
                //把返回数据存入Intent
                Bundle bundle = new Bundle();
                bundle.putSerializable("LocationInfo", locationInfoBean);
                intent.putExtras(bundle);
                //设置返回数据
                SelectAddressActivity.this.setResult(Result_Code_Address, intent);
                //关闭Activity
                SelectAddressActivity.this.finish();
            }

            @Override
            public void onNoDisplayClick() {

            }
        });

        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);

        etvSearch.setOnEditorActionListener(this);
    }

    /**
     * 选择地点
     *
     * @param poiItem
     */
    private void selectLocationInfo(PoiItem poiItem) {
        // Province, city and area prefer the POI's own value and fall back to the last
        // reverse-geocode address; if both are missing the bean keeps its earlier value, e.g. a
        // POI with an empty province and no geocode yet keeps the province from the location fix.
        if (poiItem == null) return;
        if (!StringUtil.isEmpty(poiItem.getProvinceName())) {
            locationInfoBean.setProvince(poiItem.getProvinceName());
        } else {
            if (mRegeocodeAddress != null) {
                locationInfoBean.setProvince(mRegeocodeAddress.getProvince());
            }
        }
        if (!StringUtil.isEmpty(poiItem.getCityName())) {
            locationInfoBean.setCity(poiItem.getCityName());
        } else {
            if (mRegeocodeAddress != null) {
                locationInfoBean.setCity(mRegeocodeAddress.getCity());
            }
        }
        if (!StringUtil.isEmpty(poiItem.getBusinessArea())) {
            locationInfoBean.setArea(poiItem.getBusinessArea());
        } else {
            if (mRegeocodeAddress != null) {
                locationInfoBean.setArea(mRegeocodeAddress.getDistrict());
            }
        }
        // Address and description change only when the POI has text; otherwise the fix's street
        // and full address remain.
        if (!StringUtil.isEmpty(poiItem.getSnippet()))
            locationInfoBean.setAddress(poiItem.getSnippet());
        if (!StringUtil.isEmpty(poiItem.getTitle()))
            locationInfoBean.setDes(poiItem.getTitle());

        // Coordinates are copied only when they are positive, so a zero or negative latitude or
        // longitude leaves the previous value in place.
        if (poiItem.getLatLonPoint().getLatitude() > 0)
            locationInfoBean.setLat(poiItem.getLatLonPoint().getLatitude());
        if (poiItem.getLatLonPoint().getLongitude() > 0)
            locationInfoBean.setLon(poiItem.getLatLonPoint().getLongitude());
    }

    @OnClick({R.id.tv_select_address_city, R.id.tv_select_address_search, R.id.tv_wind_select_address_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wind_select_address_btn://选择地址


                break;
            case R.id.tv_select_address_search://点击搜索

                // Swaps the search label for the editable field and opens the keyboard on it.
                tvSearch.setVisibility(View.GONE);
                etvSearch.setVisibility(View.VISIBLE);

                showInput(etvSearch);
                break;
            case R.id.tv_select_address_city://城市选择

                // The picked city comes back through onActivityResult under
                // REQUEST_CODE_PICK_CITY.
                Intent intent = new Intent(this, CityPickerActivity.class);

                startActivityForResult(intent, REQUEST_CODE_PICK_CITY);

                break;
        }

    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the keyboard's search action is consumed: it returns true even when the empty-text
        // toast is shown, and every other action returns false so default handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String subject = etvSearch.getText().toString();
            if (StringUtil.isEmpty(subject))
                ToastUtil.showToast(this, getString(R.string.please_input_content));
            else {//搜索
                // Zero coordinates skip the radius bound in search, so a typed query covers the
                // whole current city.
                search(subject, 0, 0);
                hideInput();
            }
            handled = true;
        }
        return handled;
    }

    /**
     * 显示定位
     */
    private void diplayLocation() {
        // 地图缩放到当前缩放级别
        CameraUpdate cameraUpdate = CameraUpdateFactory
                .zoomTo(curZoom);

        // Applies the starting zoom from curZoom; with this activity set as location source, the
        // map drives activate and deactivate, and fixes reach the marker through
        // onLocationChanged.
        aMap.moveCamera(cameraUpdate);

        //设置定位监听
        aMap.setLocationSource(this);
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationEnabled(true);
        //定位蓝点样式
        myLocationStyle = new MyLocationStyle();

        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.getUiSettings().setCompassEnabled(true);

        aMap.getUiSettings().setZoomControlsEnabled(true);
        aMap.getUiSettings().setScrollGesturesEnabled(true);


        //显示定位坐标点
        aMap.setMyLocationEnabled(true);

        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {

            }
        });

        //监听地图拖动事件
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            // Any touch marks the next settled camera change as user-driven, and
            // onCameraChangeFinish reads that flag to decide whether to reverse-geocode.
            @Override
            public void onTouch(MotionEvent motionEvent) {
                //发起拖动
                cameraTouch = true;
            }
        });
        //地图变化监听
        aMap.setOnCameraChangeListener(this);

        //开始定位
        mlocationClient.startLocation();

    }


    /**
     * 搜索地点
     *
     * @param title
     */
    public void search(String title, double lat, double lon) {
        // Each call builds a new query and PoiSearch, and earlier async requests still report to
        // onPoiSearched because each one has this activity as its listener.
        query = new PoiSearch.Query(title, null, mCurCity);
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        poiSearch = new PoiSearch(this, query);

        // A 10000-metre radius around the point applies only when both coordinates are positive;
        // e.g. the (0, 0) sent by a typed search leaves the search unbounded within the city.
        if (lat > 0 && lon > 0)
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), 10000));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * 定位成功后回调
     *
     * @param amapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Fixes are ignored unless the map has activated this source, because mListener is set
            // in activate and cleared in deactivate.
            if (mListener != null) {

                int errorCode = amapLocation.getErrorCode();
                Log.d("qm", "定位结果------" + errorCode);
                if (errorCode == 0) {
                    // Stops after the first successful fix, so the bean and the search are filled
                    // once; a failed fix leaves the client running.
                    mlocationClient.stopLocation();
                    int locationType = amapLocation.getLocationType();
                    double latitude = amapLocation.getLatitude();//获取纬度
                    double longitude = amapLocation.getLongitude();//获取经度
                    float accuracy = amapLocation.getAccuracy();//获取精度信息
                    String province = amapLocation.getProvince();//省
                    String city = amapLocation.getCity();//城市信息
                    String area = amapLocation.getDistrict();//城区信息
                    String street = amapLocation.getStreet();//街道信息
                    String address = amapLocation.getAddress();//地址信息
                    // Seeds every bean field from the fix: the street becomes the address and the
                    // full address becomes the description. Later POI picks overwrite only what
                    // they supply.
                    locationInfoBean.setProvince(province);
                    locationInfoBean.setCity(city);
                    locationInfoBean.setArea(area);
                    locationInfoBean.setAddress(street);
                    locationInfoBean.setDes(address);//详细地址
                    locationInfoBean.setLat(latitude);
                    locationInfoBean.setLon(longitude);
                    // The fix's city becomes the search scope until the city picker replaces it.
                    mCurCity = amapLocation.getCity();
                    mCurCityCode = amapLocation.getCityCode();

                    if (!StringUtil.isEmpty(mCurCity))
                        tvCity.setText(mCurCity);
                    mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                    //定位成功
                    search(amapLocation.getPoiName(), amapLocation.getLatitude(), amapLocation.getLongitude());
                    Log.d("qm", " 定位的城市 " + amapLocation.getLongitude() + "   " + amapLocation.getLatitude() + "  城市=" + amapLocation.getCity()
                            + "  street=" + amapLocation.getStreet() + "   Address=" + amapLocation.getAddress() + "   poiName=" + amapLocation.getPoiName());
                } else {
                    //定位失败
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    Log.e("qm", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());

                }
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The map hands over its listener here, and onLocationChanged forwards successful fixes to
        // it.
        mListener = listener;
        // The option block runs only when no client exists, such as after deactivate has destroyed
        // the one made in initView. It then builds a single-shot, high-accuracy client that also
        // returns address data.
        if (mlocationClient == null) {
            //初始化定位客户端
            mlocationClient = new AMapLocationClient(getApplication());
            mlocationClient.setLocationListener(this);

            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            //设置是否只定位一次,默认为false
            mLocationOption.setOnceLocation(true);

            //获取一次定位结果：
            //该方法默认为false。
            mLocationOption.setOnceLocationLatest(true);

            //设置是否返回地址信息（默认返回地址信息）
            mLocationOption.setNeedAddress(true);

            //设置是否允许模拟位置,默认为false，不允许模拟位置
            mLocationOption.setMockEnable(true);

            //设置定位间隔,单位毫秒,默认为2000ms，最低1000ms。
            mLocationOption.setInterval(2000);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Nulling the client lets a later activate build a freshly configured one, and makes
        // onDestroy skip it.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }

        mlocationClient = null;
    }

    /**
     * 设置ImageTab的底部Margin
     *
     * @param bottom
     */
    private void setImageTabBgMarginTop(int bottom) {
        // Sets only the bottom margin of imgTab and zeroes the other three; the cast expects
        // imgTab to sit inside a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgTab.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, bottom);
        imgTab.setLayoutParams(layoutParams);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Marks a move in progress and drops imgTab's bottom margin to 0 while the camera is
        // moving.
        cameraMoveFinish = false;
        setImageTabBgMarginTop(0);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Restores the margin from R.dimen.select_location_margin_top once the camera settles.
        setImageTabBgMarginTop(getResources().getDimensionPixelOffset(R.dimen.select_location_margin_top));

        // A zoom change only records the new level, so pinching never starts a geocode; e.g. going
        // from 17 to 18 stores 18 and leaves cameraTouch set.
        if (cameraPosition.zoom != curZoom) {
            curZoom = cameraPosition.zoom;
        } else {
            // With the zoom unchanged, a move that began with a touch reverse-geocodes the new
            // screen centre; e.g. a drag at zoom 17 passes both checks.
            if (!cameraMoveFinish)//移动到某一位置为true
            {
                //发起拖动
                if (cameraTouch) {
                    LatLng target = cameraPosition.target;//屏幕中心的Latlng
                    // The query asks for results within a 10000-metre radius of the centre, in
                    // AMap coordinates; the answer arrives in onRegeocodeSearched.
                    LatLonPoint latLonPoint = convertToLatLonPoint(target);
                    //带有经纬度的Geo，
                    RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 10000, GeocodeSearch.AMAP);//latLonType
                    geocoderSearch.getFromLocationAsyn(query);
                }
            }


        }
        // Reset even when no geocode was sent, so a later finish with no onCameraChange before it
        // skips the lookup.
        cameraMoveFinish = true;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Cleared before the result checks, so even after a failed lookup only a new touch can
        // trigger another one.
        cameraTouch = false;
        if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                || regeocodeResult.getRegeocodeAddress() == null) return;
        // Kept for the fallbacks in selectLocationInfo; the nearby POIs replace the list contents.
        mRegeocodeAddress = regeocodeResult.getRegeocodeAddress();
        List<PoiItem> poiItemList;
        poiItemList = regeocodeResult.getRegeocodeAddress().getPois();
        mAdapter.update(poiItemList);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rcode) {
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {//搜索成功

            List<PoiItem> poiItems = poiResult.getPois();
            mAdapter.update(poiItems);


            // Centres the map on the first hit at the current zoom. cameraTouch is cleared first,
            // so this move cannot trigger a reverse geocode that would replace the search results.
            if (!poiItems.isEmpty()) {
                PoiItem item = poiItems.get(0);


                CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                        new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()), curZoom, 0, 30));
                cameraTouch = false;
                aMap.moveCamera(update);
            }
            // Scrolls the list back to its top for the new results.
            if (mAdapter.getItemCount() > 0)
                recyclerView.scrollToPosition(0);
        } else {
            // Any code other than success is shown to the user as a toast with the raw code.
            ToastUtil.showToast(this, "请求错误：" + rcode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    private LatLonPoint convertToLatLonPoint(LatLng latLng) {

        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data changes the city; the new name scopes later
        // searches, and the results already shown are not searched again.
        if (requestCode == REQUEST_CODE_PICK_CITY && resultCode == RESULT_OK) {
            if (data != null) {
                mCurCity = data.getStringExtra("picked_city");
                tvCity.setText(mCurCity);
            }

        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // Still non-null only if deactivate has not already destroyed the client.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }


}
