/*
 * Lets the user pick a place on a map and pass its coordinates and an address string to a callback
 * given by the caller. start stores that callback in a static field before the screen opens; init
 * prepares the map, then initView creates the location client, and the first successful fix
 * centres the map and runs a nearby keyword search for points of interest. Results fill the
 * adapter's list inside a bottom sheet whose slide moves the map. Tapping an item selects it and
 * recentres the map, a map dragged by touch triggers a reverse geocode that replaces the list, and
 * the keyboard search action runs a keyword search. Send reports the selected item through the
 * callback and closes the screen.
 */
package com.brivadex.qm.message.chat.location.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.adapter.LocationSendAdapter;
import com.brivadex.qm.booking.iml.OnSelectAddressHandler;
import com.brivadex.qm.util.Logs;

import java.util.List;

/**
 * 发送位置消息界面
 */
public class LocationSendActivity extends BaseActivity implements
        AMapLocationListener,
        LocationSource,
        PoiSearch.OnPoiSearchListener,
        TextView.OnEditorActionListener,
        AMap.OnCameraChangeListener,
        GeocodeSearch.OnGeocodeSearchListener,
        OnSelectAddressHandler {

    @BindView(R.id.mapview_location_send)
    MapView mMapView;
    @BindView(R.id.recyclerview_location_send)
    RecyclerView recyclerView;
    @BindView(R.id.etv_location_send_search)
    EditText etvSearch;
    @BindView(R.id.img_mapview_location_tab)
    ImageView imgTab;
    @BindView(R.id.img_mapview_location_tab_bg)
    ImageView imgTabBg;
    @BindView(R.id.rlayout_location_send_search_tab)
    RelativeLayout rlayoutSearchTab;
    @BindView(R.id.layout_location_search_con)
    LinearLayout layoutSearchCon;
    @BindView(R.id.tv_location_send_cancel_search)
    TextView tvCacnelSearch;
    @BindView(R.id.layout_location_send_info)
    LinearLayout layoutInfo;

    /**
     * The callback goes into a static field before the activity starts, so every instance shares
     * it and a second call replaces the first. Send does nothing while it is null, and onDestroy
     * clears it.
     */
    public static void start(Context context, LocationProvider.Callback callback) {

        LocationSendActivity.callback = callback;

        Intent intent = new Intent(context, LocationSendActivity.class);
        context.startActivity(intent);
    }

    private static LocationProvider.Callback callback;

    /**
     * Map-side sink for location fixes, set by activate and cleared by deactivate;
     * onLocationChanged ignores fixes while it is null.
     */
    OnLocationChangedListener mListener;
    public AMapLocationClient mlocationClient;
    AMapLocationClientOption mLocationOption;
    AMap aMap;//地图控制器对象
    MyLocationStyle myLocationStyle;
    /**
     * Keeps the first search result set, or the latest reverse-geocode result, so that cancelling
     * a search can restore it.
     */
    List<PoiItem> mPoiList;
    PoiSearch poiSearch;
    PoiSearch.Query query;// Poi查询条件类


    GeocodeSearch geocoderSearch;

    /**
     * Zoom used for every camera move made in code; onCameraChangeFinish keeps it in step with the
     * zoom the user picks.
     */
    float curZoom = 17;
    /**
     * Nothing here changes it, so every search asks for page 0.
     */
    int currentPage = 0;
    LocationSendAdapter mAdapter;
    BottomSheetBehavior mBehavior;
    /**
     * Set only by onItemClick; Send needs it, with a non-null point, before it reports anything.
     */
    PoiItem mCurPoiItem;//选择项

    @Override
    public void init(Bundle savedInstanceState) {
        // The map view receives the saved state here so that it can restore what
        // onSaveInstanceState stored in it; aMap must exist before initView calls diplayLocation.
        super.init(savedInstanceState);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.setTrafficEnabled(true);// 显示实时交通状况
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);// 设置地图模式为普通地图
    }


    @Override
    public void initView() {

        // The client is created before diplayLocation so that its startLocation call has a client,
        // and so activate's null branch does not build a second one.
        mlocationClient = new AMapLocationClient(this.getApplication());
        //当前实时位置
        mlocationClient.setLocationListener(this);
        diplayLocation();
        mAdapter = new LocationSendAdapter(this);
        mAdapter.setOnSelectAddressListener(this);
        recyclerView.setAdapter(mAdapter);

        // setBottomSheetBehaviorHeight reads the peek height at once, so the behaviour must be
        // attached first.
        mBehavior = BottomSheetBehavior.from(layoutInfo);
        setBottomSheetBehaviorHeight();
        //逆地址编码
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);

        etvSearch.setOnEditorActionListener(this);
    }


    private void setBottomSheetBehaviorHeight() {
        final int peekHeight = mBehavior.getPeekHeight();
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Once the sheet settles taller than location_send_bottom_max, its height is
                // capped at that value and it is forced to the expanded state.
                if (newState != BottomSheetBehavior.STATE_DRAGGING) {
                    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                    int max = getResources().getDimensionPixelOffset(R.dimen.location_send_bottom_max);
                    if (bottomSheet.getHeight() > max) {
                        layoutParams.height = max;
                        bottomSheet.setLayoutParams(layoutParams);
                        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // abc is how far the sheet has moved from its collapsed position, in pixels: above
                // collapsed it scales by the sheet height, below collapsed by the peek height.
                float abc = 0;
                if (slideOffset > 0) {
                    abc = slideOffset * bottomSheet.getHeight();
                } else {
                    abc = slideOffset * mBehavior.getPeekHeight();
                }
                // Example with a 1000 px sheet and a 300 px peek: offset 0.2 gives abc 200, which
                // is at most 300, so the map and tab move up 100 px. Offset 0.5 gives 500, so the
                // last translation is kept. Offset -0.5 gives -150, so everything returns to 0.
                if (abc < 0) {
                    mMapView.setTranslationY(0);
                    imgTab.setTranslationY(0);
                    imgTabBg.setTranslationY(0);
                } else if (abc <= peekHeight) {
                    mMapView.setTranslationY(-abc / 2);
                    imgTab.setTranslationY(-abc / 2);
                    imgTabBg.setTranslationY(-abc / 2);
                }
            }
        });
    }


    @OnClick({R.id.rlayout_location_send_search_tab, R.id.etv_location_send_search, R.id.tv_location_send_cancel_search, R.id.tv_location_send_send, R.id.tv_location_send_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            // Leaving search restores mPoiList, the first result set or the latest reverse-geocode
            // list, and moves the map back to its first item.
            case R.id.tv_location_send_cancel_search://取消位置搜索框搜索
                rlayoutSearchTab.setVisibility(View.VISIBLE);
                layoutSearchCon.setVisibility(View.GONE);
                mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                etvSearch.setText("");
                hideInput();
                displayLocationPoint();
                break;

            case R.id.etv_location_send_search://搜索框
                if (mBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }

                break;

            case R.id.rlayout_location_send_search_tab://点击进入搜索
                rlayoutSearchTab.setVisibility(View.GONE);
                layoutSearchCon.setVisibility(View.VISIBLE);
                if (mBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                showInput(etvSearch);
                break;

            case R.id.tv_location_send_send://发送
                // Nothing is sent unless a callback exists and an item with coordinates has been
                // tapped; otherwise the click has no effect.
                if (callback != null && mCurPoiItem != null && mCurPoiItem.getLatLonPoint() != null) {
                    double longitude = mCurPoiItem.getLatLonPoint().getLongitude();
                    double latitude = mCurPoiItem.getLatLonPoint().getLatitude();
                    // The address is the item's province, city, business area, direction, snippet
                    // and title joined with no separators.
                    String address = mCurPoiItem.getProvinceName() +
                            mCurPoiItem.getCityName() +
                            mCurPoiItem.getBusinessArea() +
                            mCurPoiItem.getDirection() +
                            mCurPoiItem.getSnippet() +
                            mCurPoiItem.getTitle();
                    Logs.i("发送出去的地址：" + address);
                    callback.onSuccess(longitude, latitude, address);
                    finish();
                }

                break;

            case R.id.tv_location_send_cancel://取消

                finish();
                break;
        }
    }

    /**
     * Returns null when the view or its text is missing; otherwise the trimmed text that the
     * adapter receives with every list update.
     */
    private String getSearchContent() {
        if (etvSearch == null || etvSearch.getText() == null) {
            return null;
        } else {
            return etvSearch.getText().toString().trim();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        //搜索动作
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = etvSearch.getText().toString();

            if (StringUtil.isEmpty(keyword)) {
                ToastUtil.showToast(this, getString(R.string.please_input_content));
            } else {
                search(keyword, 0, 0);
                hideInput();
            }
            handled = true;
        }
        return handled;
    }


    /**
     * Registers this activity as the map's location source and camera listener, then starts the
     * client. The second set of settings turns the compass and the location button back off, so
     * both end up hidden.
     */
    private void diplayLocation() {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(curZoom));
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        myLocationStyle = new MyLocationStyle();
        //设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.getUiSettings().setCompassEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(true); //设置地图缩放控件显示否的方法
        aMap.getUiSettings().setScrollGesturesEnabled(true);//滑动
        //设置默认定位按钮是否显示
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);

        aMap.setMyLocationEnabled(true);
        //监控定位
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {

            }
        });
        // Only a touch sets cameraTouch, so camera moves made in code do not start a reverse
        // geocode. onRegeocodeSearched and onItemClick clear it.
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                cameraTouch = true;
            }
        });
        aMap.setOnCameraChangeListener(this);
        //开始定位
        mlocationClient.startLocation();
    }


    /**
     * 定位后在地图显示定位点
     */
    private void displayLocationPoint() {
        // Before the first search result or reverse geocode arrives there is nothing to restore,
        // so the call does nothing.
        if (mPoiList == null) {
            return;
        }
        //刷新列表
        mAdapter.update(mPoiList, getSearchContent());
        //将地图移动到第一个位置
        if (!mPoiList.isEmpty()) {
            removeMapViewPoint(mPoiList.get(0));
        }
    }

    /**
     * Moves the camera to the item at curZoom with tilt 0 and bearing 30. This move also ends in
     * onCameraChangeFinish, which starts no lookup while cameraTouch is false.
     */
    private void removeMapViewPoint(PoiItem mapViewPoint) {
        if (mapViewPoint == null) {
            return;
        }
        //更新地图
        CameraUpdate newCameraPosition = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(new LatLng(mapViewPoint.getLatLonPoint().getLatitude(),
                        mapViewPoint.getLatLonPoint().getLongitude()), curZoom, 0, 30));
        aMap.moveCamera(newCameraPosition);
    }

    @Override
    public void onItemClick(PoiItem poiItem) {
        this.mCurPoiItem = poiItem;
        cameraTouch = false;
        removeMapViewPoint(mCurPoiItem);
    }


    /**
     * Builds a new query and search object on each call, so only the latest search keeps its
     * listener settings. With both coordinates positive, results are limited to a 10000 m radius
     * around that point; a zero or negative value leaves them unbounded.
     */
    public void search(String keyword, double latitude, double longtitude) {
        query = new PoiSearch.Query(keyword, null);// 第一个参数表示查询关键字，第二个参数表示POI查询类型
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);//设置查询页码
        poiSearch = new PoiSearch(this, query);
        if (latitude > 0 && longtitude > 0) {
            LatLonPoint lp = new LatLonPoint(latitude, longtitude);
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 10000));//设置周边搜索的中心点以及区域
        }
        poiSearch.setOnPoiSearchListener(this);// 设置数据返回的监听器
        poiSearch.searchPOIAsyn();// 开始搜索
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are used only after activate has supplied mListener. Error code 0 is treated as
        // success and anything else is only logged.
        if (amapLocation != null) {
            if (mListener != null) {
                Log.d("qm", "定位结果------" + amapLocation.getErrorCode());

                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    mlocationClient.stopLocation();
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    amapLocation.getLatitude();//获取纬度
                    amapLocation.getLongitude();//获取经度
                    amapLocation.getAccuracy();//获取精度信息
                    amapLocation.getProvince();//获取省
                    amapLocation.getCity();//城市信息
                    amapLocation.getDistrict();//区县
                    amapLocation.getStreet();//街道
                    mListener.onLocationChanged(amapLocation);
                    //当前定位的经纬度 获取地理位置信息
                    search(amapLocation.getPoiName(), amapLocation.getLatitude(), amapLocation.getLongitude());

                    Log.d("qm", " 定位的城市 " + amapLocation.getLongitude() + "   " + amapLocation.getLatitude() + "  城市=" + amapLocation.getCity() + "  street=" + amapLocation.getStreet() + "   Address=" + amapLocation.getAddress() + "   poiName=" + amapLocation.getPoiName());

                } else {
                    //定位失败
                    String errText = "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo();
                    Log.e("qm", errText);
                }
            }
        }
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // A client exists already when initView created it, so this branch builds a single-shot,
        // high-accuracy client only when none is set, for example after deactivate cleared it.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mlocationClient.setLocationListener(this);

            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(true);
            mLocationOption.setOnceLocationLatest(true);
            mLocationOption.setNeedAddress(true);
            mLocationOption.setMockEnable(true);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000);
            // 设置定位参数
            mlocationClient.setLocationOption(mLocationOption);

            mlocationClient.startLocation();

        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();

        }
        // Leaving the field null lets onDestroy skip a client that has already been released.
        mlocationClient = null;
    }

    /**
     * 设置tab的底部外边距
     */
    private void setImageTabBgMarginTop(int marginTop) {
        // Despite the method name, this sets imgTab's bottom margin, not a top margin.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgTab.getLayoutParams();
        //setMargins是设置距离左、上、右、下的距离
        params.setMargins(0, 0, 0, marginTop);//动态设置组件的外边距
        //设置后将布局的位置信息赋值给视图
        imgTab.setLayoutParams(params);
    }

    /**
     * 地图位置是否移动完成
     */
    boolean cameraMoveFinish = true;
    boolean cameraTouch = false;

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        cameraMoveFinish = false;
        setImageTabBgMarginTop(0);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        setImageTabBgMarginTop(getResources().getDimensionPixelOffset(R.dimen.select_location_margin_top));
        // A zoom change only records the new zoom and skips the lookup. Example: pinching from 17
        // to 18 sets curZoom to 18; a later touch drag at 18 then starts a reverse geocode of the
        // new centre within 10000 m.
        if (!(cameraPosition.zoom == curZoom)) {
            curZoom = cameraPosition.zoom;
        } else if (!cameraMoveFinish && cameraTouch) {
            LatLng latLng = cameraPosition.target;
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 10000, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
        }
        cameraMoveFinish = true;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    RegeocodeAddress mRegeocodeAddress;

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Clears the touch flag so later code-driven moves start no lookup. On success replaces
        // mPoiList with nearby POIs without moving the map.
        cameraTouch = false;
        // Only code 1000 with an address counts; on any other result the list is left as it was.
        if (rCode != 1000 || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        this.mRegeocodeAddress = regeocodeResult.getRegeocodeAddress();
        mPoiList = regeocodeResult.getRegeocodeAddress().getPois();
        //刷新列表
        mAdapter.update(mPoiList, getSearchContent());
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        Logs.i("搜索结果---code=" + rCode);
        // Code 1000 is treated as success; any other code shows a toast with the code and leaves
        // the list unchanged.
        if (rCode == 1000) {
            List<PoiItem> poiItems = poiResult.getPois();
            // mPoiList takes only the first result set, so later keyword searches change the
            // visible list but not the set that cancelling a search restores.
            if (mPoiList == null) {
                mPoiList = poiItems;
            }
            mAdapter.update(poiItems, getSearchContent());
            //将地图移动到第一个位置
            if (!poiItems.isEmpty()) {
                removeMapViewPoint(poiItems.get(0));
            }
            if (mAdapter.getItemCount() > 0) {
                //滚动到列表顶部
                recyclerView.scrollToPosition(0);
            }
        } else {
            ToastUtil.showToast(this, "请求错误：" + rCode);
        }
    }

    private LatLonPoint convertToLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    @Override
    public int contentViewId() {
        return R.layout.activity_location_send;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // activity
        // onResume
        // 时必须调用 mMapView.onResume ()
        mMapView.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // activity
        // onPause
        // 时必须调用 mMapView.onPause ()
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // activity
        // 销毁时必须调用 mMapView.onSaveInstanceState (outState)
        mMapView.onSaveInstanceState(outState);
        // save the map view bundle
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // activity
        // 销毁时必须调用 mMapView.onDestroy ()
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (null != mlocationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();

        }
        callback = null;

    }

    @Override
    public void onNoDisplayClick() {

    }


}
