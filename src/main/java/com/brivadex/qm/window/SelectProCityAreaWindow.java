/*
 * Walks the user through a province, city and district choice in a tabbed pager popup. Each
 * setDistrictData call stores one level's list, chosen by the level of its first entry, and
 * rebuilds every page from the lists held, one page per non-null list. Picking a province or city
 * goes to the handler's onSelected, and this window never loads the next level itself. Picking a
 * district, or a city in Hong Kong or Macao, ends the flow with onDistrictsClick and dismisses.
 * The chosen province and city are shared between clickItem and addTab, which uses them for tab
 * titles.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;
import com.brivadex.qm.booking.bean.LocationDistrictBean;
import com.brivadex.qm.window.adapter.SelProCityAreaAdapter;
import com.brivadex.qm.window.adapter.ViewViewpagerAdapter;
import com.brivadex.qm.window.impl.OnDistrictClickHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择省市区
 */
public class SelectProCityAreaWindow extends BaseWindow {
    /**
     * Page types passed to setView, so each adapter's click reaches clickItem with its level.
     */
    private static final int Type_Province = 1;
    private static final int Type_City = 2;
    private static final int Type_Area = 3;

    LocationDistrictBean mProvince;
    LocationDistrictBean mCity;
    List<LocationDistrictBean> mProList; //省
    List<LocationDistrictBean> mCityList; //市
    List<LocationDistrictBean> mAreaList; //地区

    OnDistrictClickHandler mHandler;

    @BindView(R.id.tablayout_sel_procityarea)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_sel_procityarea)
    ViewPager viewPager;

    ViewViewpagerAdapter viewpagerAdapter;
    /**
     * Pages in tab order; cleared and refilled on every rebuild.
     */
    List<View> views = new ArrayList<View>();

    public SelectProCityAreaWindow(Activity mContext) {
        super(mContext, R.layout.wind_sel_province_cityarea);
        ButterKnife.bind(this, parent);

        initView();
    }

    public void setOnDistrictCliclListener(OnDistrictClickHandler handler) {
        this.mHandler = handler;
    }

    private void initView() {
        viewpagerAdapter = new ViewViewpagerAdapter();
    }

    /**
     * Pages follow the non-null lists. For example, with only provinces and cities loaded there
     * are two pages, and the pager opens on the city page, the last one.
     */
    private void buildViewPager() {
        views.clear();
        setView(mProList, Type_Province); //初始化省数据，市区无数据
        setView(mCityList, Type_City);
        setView(mAreaList, Type_Area);

        viewpagerAdapter.update(views);
        viewPager.setAdapter(viewpagerAdapter);
        viewPager.setCurrentItem(views.size() - 1);

        // setupWithViewPager creates one tab per page, and addTab then fills those tabs with
        // custom title views.
        tabLayout.setupWithViewPager(viewPager); //刚开始的时候，省和城市是没有数据的，所以需要手动加Tab
        addTab();

    }

    private void setView(List<LocationDistrictBean> list, int type) {
        if (list != null) {
            // Each non-null list gets its own inflated page and adapter; a null list adds no page,
            // so later pages move to lower indices.
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.wind_item_sel_procityarea_g, null);
            views.add(linearLayout);
            RecyclerView recyclerView = (RecyclerView) linearLayout.findViewById(R.id.recyclerview_pro_city_area);
            SelProCityAreaAdapter adapter = new SelProCityAreaAdapter(list);
            recyclerView.setAdapter(adapter);

            adapter.setOnAreaItemClickListener(new SelProCityAreaAdapter.OnAreaItemClickHandler() {
                @Override
                public void onClick(LocationDistrictBean bean) {
                    clickItem(bean, type);
                }
            });
        }
    }

    private void addTab() {
        int size = views.size();
        // Titles go by position, so index 0 always gets the province title, 1 the city title and 2
        // the district title.
        for (int i = 0; i < size; i++) {
            TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_wind_sel_procityarea_name, null);
            if (i == 0) {
                if (null != mProvince) {
                    textView.setText(mProvince.getName());
                } else {
                    textView.setText("省份");
                }
            } else if (i == 1) {
                if (null != mCity) {
                    textView.setText(mCity.getName());
                } else {
                    textView.setText("选择城市");
                }
            } else if (i == 2) {
                textView.setText("选择区");
            }

            tabLayout.getTabAt(i).setCustomView(textView);
        }
    }

    private void clickItem(LocationDistrictBean bean, int type) {
        if (bean == null) {
            return;
        }
        switch (type) {
            case Type_Area:
                // The appended other entry has only a name, so the city is reported in the
                // district slot instead.
                if (null != bean && mContext.getString(R.string.other).equals(bean.getName())) {
                    if (null != mHandler) {
                        mHandler.onDistrictsClick(mProvince, mCity, mCity);
                    }
                } else {
                    if (null != mHandler) {
                        mHandler.onDistrictsClick(mProvince, mCity, bean);
                    }
                }
                dismiss();
                break;
            case Type_City:
                mCity = bean;
                // Hong Kong and Macao have no district level, so choosing a city there ends the
                // flow with the city in both the city and district slots.
                if (mContext.getString(R.string.location_of_macao).equals(mProvince.getName()) ||
                        mContext.getString(R.string.location_of_hongkong).equals(mProvince.getName()) //香港和澳门没有区
                ) {
                    if (null != mHandler) {
                        mHandler.onDistrictsClick(mProvince, mCity, mCity);
                    }
                    dismiss();
                } else {
                    if (null != mHandler) {
                        mHandler.onSelected(bean);
                    }
                }

                break;
            case Type_Province:
                // A new province clears the city and district choice. The next rebuild drops the
                // district page because mAreaList is null, while the old city list stays until a
                // new one arrives.
                mProvince = bean;
                mCity = null;
                mAreaList = null;
                if (null != mHandler) {
                    mHandler.onSelected(bean);
                }
                break;
        }
    }

    public void setDistrictData(List<LocationDistrictBean> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        LocationDistrictBean bean = data.get(0);
        // The first entry's level decides which list the whole data replaces, so a mixed-level
        // list is stored under that one level.
        if ("0".equals(bean.getLevel())) { //省
            mProList = data;
        } else if ("1".equals(bean.getLevel())) { //市
            mCityList = data;
        } else if ("2".equals(bean.getLevel())) { //区
            mAreaList = data;

            // Appends the other entry to the caller's own list, since mAreaList holds that same
            // reference.
            addOtherArea(mAreaList);
        }

        buildViewPager();

        // A province load shows the first page instead of the last.
        if ("0".equals(bean.getLevel())) {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void setData(Object data) {

    }

    @OnClick({R.id.img_sel_procityarea, R.id.layout_wind_sel_procityarea})
    public void onClick(View view) {
        if (view.getId() == R.id.img_sel_procityarea) {
            dismiss();
        } else if (view.getId() == R.id.layout_wind_sel_procityarea) {
            dismiss();
        }
    }


    private void addOtherArea(List<LocationDistrictBean> data) {
        if (null != data) {
            LocationDistrictBean bean = new LocationDistrictBean();
            bean.setName(mContext.getString(R.string.other));
            data.add(bean);
        }
    }

}
