/*
 * Stand-in for citypicker 1.x (com.zaaach.citypicker, JitPack only): picks one of the cities the
 * caller loaded and returns it under "picked_cityInfo".
 */
package com.zaaach.citypicker;

import android.app.Activity;
import android.content.Intent;

import com.zaaach.citypicker.model.City;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CityPickerInLoadActivity extends CityListActivity {
    public static final String KEY_PICKED_CITY_INFO = "picked_cityInfo";
    private static final String KEY_CITY_LIST = "city_list";
    private static final String KEY_HOT_CITY_LIST = "hot_city_list";

    public static void start(Activity activity, int requestCode, List<City> cityList, List<City> hotCityList) {
        Intent intent = new Intent(activity, CityPickerInLoadActivity.class);
        intent.putExtra(KEY_CITY_LIST, cityList == null ? new ArrayList<City>() : new ArrayList<>(cityList));
        intent.putExtra(KEY_HOT_CITY_LIST, hotCityList == null ? new ArrayList<City>() : new ArrayList<>(hotCityList));
        activity.startActivityForResult(intent, requestCode);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected List<City> loadCities() {
        Serializable list = getIntent().getSerializableExtra(KEY_CITY_LIST);
        return list == null ? new ArrayList<City>() : (List<City>) list;
    }

    @Override
    protected void onCityPicked(City city) {
        Intent data = new Intent();
        data.putExtra(KEY_PICKED_CITY_INFO, city);
        setResult(RESULT_OK, data);
        finish();
    }
}
