/*
 * Wraps an AMap location client that the constructor creates, configures and starts for a single
 * high-accuracy fix. A successful result stops the client, stores city, province and coordinates
 * in DemoCache, and then notifies the optional RequestLocationHandler; errors are only logged.
 * start runs another request with the stored options, and clear stops, destroys and nulls the
 * client, after which start returns without doing anything.
 */
package com.brivadex.qm.booking.util;

import android.app.Activity;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.booking.bean.LocationBean;
import com.brivadex.qm.booking.iml.RequestLocationHandler;

/**
 * 描述：地址请求工具类
 */

public class RequestLocation {
    /**
     * Lives from construction until clear sets it to null.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption;

    /**
     * Set through setRequestLocationListener; since the constructor already starts locating, a
     * result that arrives before a handler is set goes only to DemoCache.
     */
    RequestLocationHandler handler;


    public RequestLocation(final Activity activity) {
        // The client is built on the application context rather than the activity itself.
        mlocationClient = new AMapLocationClient(activity.getApplication());
        mlocationClient.setLocationListener(new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    Log.d("qm", "定位结果------" + amapLocation.getErrorCode());
                    if (amapLocation.getErrorCode() == 0) {
                        // Stopping on the first successful fix makes each request one-shot.
                        mlocationClient.stopLocation();//停止定位
                        // DemoCache is updated before the handler runs, so the handler can already
                        // read the new LocationBean.
                        setDemoceLocation(amapLocation);

                        if (handler != null) {
                            handler.onLocationRequest(amapLocation);
                        }
                    } else {
                        Log.e("qm","location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
            }
        });
        initData();
    }


    private void setDemoceLocation(AMapLocation amapLocation) {
        if (amapLocation == null) {
            return;
        }

        LocationBean    bean = new LocationBean();
        bean.setCity(amapLocation.getCity());
        bean.setLatitude(amapLocation.getLatitude());
        bean.setLongitude(amapLocation.getLongitude());
        bean.setPrvince(amapLocation.getProvince());
        DemoCache.setLocationBean(bean);
    }


    public void setRequestLocationListener(RequestLocationHandler handler){
        this.handler = handler;
    }


    private void initData() {

        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(true);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);

        // The options are kept in a field so start can apply them again later.
        mlocationClient.setLocationOption(mLocationOption);
        // 开始定位
        mlocationClient.startLocation();
    }


    public void start() {
        if (mlocationClient == null) {
            return;
        }
        // The stored options are applied again before each restart.
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }


    public void clear() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }

        // Nulling the field makes later start calls return early.
        mlocationClient = null;
    }
}
