/*
 * Stand-in for citypicker 1.x (com.zaaach.citypicker, JitPack only): picks a city by name from the
 * prefecture-level cities it knows and returns the name under KEY_PICKED_CITY.
 */
package com.zaaach.citypicker;

import android.content.Intent;

import com.zaaach.citypicker.model.City;

import java.util.ArrayList;
import java.util.List;

public class CityPickerActivity extends CityListActivity {
    public static final String KEY_PICKED_CITY = "picked_city";

    private static final String[] CITIES = {
            "北京市", "上海市", "天津市", "重庆市", "广州市", "深圳市", "杭州市", "南京市", "苏州市", "武汉市",
            "成都市", "西安市", "郑州市", "长沙市", "济南市", "青岛市", "沈阳市", "大连市", "哈尔滨市", "长春市",
            "石家庄市", "太原市", "合肥市", "福州市", "厦门市", "南昌市", "南宁市", "海口市", "贵阳市", "昆明市",
            "拉萨市", "兰州市", "西宁市", "银川市", "乌鲁木齐市", "呼和浩特市", "宁波市", "无锡市", "佛山市", "东莞市"};

    @Override
    protected List<City> loadCities() {
        List<City> list = new ArrayList<>();
        for (String name : CITIES) {
            list.add(new City(name, null));
        }
        return list;
    }

    @Override
    protected void onCityPicked(City city) {
        Intent data = new Intent();
        data.putExtra(KEY_PICKED_CITY, city.getCityName());
        setResult(RESULT_OK, data);
        finish();
    }
}
