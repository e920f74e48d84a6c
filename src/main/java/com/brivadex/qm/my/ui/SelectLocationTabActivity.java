/*
 * Shows nearby places to pick as a location and returns the choice to the caller. initView shows
 * loading, starts a device location request, and sets up a list whose clicks end the screen. A
 * successful fix feeds its place name, coordinates and city into an asynchronous AMap POI search.
 * onPoiSearched then hides loading and fills the list. Both selection paths set result code 114
 * with title, description and coordinate extras under the same keys, which the caller must read.
 */
package com.brivadex.qm.my.ui;

import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.iml.OnSelectAddressHandler;
import com.brivadex.qm.booking.iml.RequestLocationHandler;
import com.brivadex.qm.booking.util.RequestLocation;
import com.brivadex.qm.my.ui.adapter.SelectAddressTabAdapter;

import java.util.ArrayList;

public class SelectLocationTabActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    @BindView(R.id.recycler_select_location_address)
    RecyclerView recyclerView;

    RequestLocation requestLocation;
    PoiSearch poiSearch;

    PoiSearch.Query query;

    SelectAddressTabAdapter mAdapter;


    @Override
    public void initView() {
        setTitleName(getString(R.string.select_location));
        showLoading();

        requestLocation = new RequestLocation(this);
        // Loading is hidden only on a failed fix here or once the search replies; a null location
        // leaves it showing.
        requestLocation.setRequestLocationListener(new RequestLocationHandler() {
            @Override
            public void onLocationRequest(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        double latitude = aMapLocation.getLatitude();
                        double longitude = aMapLocation.getLongitude();

                        String province = aMapLocation.getProvince();
                        String city = aMapLocation.getCity();

                        String poiName = aMapLocation.getPoiName();

                        // The place name at the fix becomes the search keyword, so the results are
                        // places matching that name rather than everything around.
                        search(poiName, aMapLocation.getLatitude(), aMapLocation.getLongitude(), city);
                    } else {
                        hideLoading();
                        //ErrCode是错误码，errInfo是错误信息
                        Log.e("qm", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        });

        mAdapter = new SelectAddressTabAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnSelectAddressListener(new OnSelectAddressHandler() {
            @Override
            public void onItemClick(PoiItem item) {
                String name=item.getTitle();
                String address=item.getSnippet();

                Intent intent=new Intent();
                intent.putExtra("AddressTitle",name);
                intent.putExtra("AddressDes",address);
                intent.putExtra("Lon",item.getLatLonPoint().getLongitude());
                intent.putExtra("Lat",item.getLatLonPoint().getLatitude());
                // Longitude and latitude come from the chosen item's point and are put as doubles.
                setResult(114,intent);
                finish();
            }

            @Override
            public void onNoDisplayClick() {
                Intent intent = new Intent();
                // The "no display" choice returns that label with an empty description and zero
                // coordinates.
                intent.putExtra("AddressTitle", getString(R.string.no_display));
                intent.putExtra("AddressDes", "");
                intent.putExtra("Lon", 0);
                intent.putExtra("Lat", 0);
                setResult(114, intent);
                finish();
            }
        });
    }

    /**
     * Each call replaces query and poiSearch, and only the first page is requested.
     */
    public void search(String keyWord, double lagitude, double longitude, String city) {
        query = new PoiSearch.Query(keyWord, "", city);
        /**
         * 每页条目数
         */
        query.setPageSize(30);
        query.setPageNum(0);

        poiSearch = new PoiSearch(this, query);
        // The 1000-metre radius bound is applied only when both coordinates are above zero;
        // otherwise, for example at latitude 0, the search is limited only by the city passed to
        // the query.
        if (lagitude > 0 && longitude > 0) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lagitude, longitude), 1000));
        }
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int rcode) {
        hideLoading();
        Log.i("qm", "搜索结果---code=" + rcode);

        // This handler treats 1000 as success; any other code is shown in a toast and leaves the
        // list unchanged.
        if (rcode == 1000) {
            ArrayList<PoiItem> list = poiResult.getPois();
            mAdapter.update(list);
        } else {
            ToastUtil.showToast(this, "请求错误：" + rcode);
        }
    }


    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location request; requestLocation is created in initView, so this relies on
        // initView having run.
        requestLocation.clear();
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_select_location_tab;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
