/*
 * Runs the booking screen: a tab strip and pager over a life page (index 0) and a sport page
 * (index 1), plus header actions for picking a city, searching, a menu with a scan entry and a
 * support dialog. When the view is created, the city comes from the cached location or else from
 * the saved preference. It gets the R.string.city_t suffix, is passed to both child pages and
 * starts an asynchronous district search. The search result goes to both pages and is kept for the
 * search screen. A city chosen in the picker activity follows the same path and is saved, and
 * refresh requests from either page are relayed to one outer handler.
 */
package com.brivadex.qm.booking;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.google.android.material.tabs.TabLayout;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.adapter.MPagerAdapter;
import com.brivadex.qm.booking.iml.OnBookingRefreshHandler;
import com.brivadex.qm.booking.ui.SearchInfoActivity;
import com.brivadex.qm.booking.ui.fragment.LifeFragment;
import com.brivadex.qm.booking.ui.fragment.SportFragment;
import com.brivadex.qm.message.chat.session.SessionHelper;
import com.brivadex.qm.preference.PreferenceInfo;
import com.brivadex.qm.util.ClickUtils;
import com.brivadex.qm.util.SetStatusUtil;
import com.brivadex.qm.window.BookingMenuWindow;
import com.brivadex.qm.zxing.CaptureScanActivity;
import com.zaaach.citypicker.CityPickerActivity;

import java.util.ArrayList;
import java.util.List;

public class BookingFragment extends Fragment implements ViewPager.OnPageChangeListener, DistrictSearch.OnDistrictSearchListener, OnBookingRefreshHandler {

    public static final String Busi_Shop_Type_Sport = "0";
    public static final String Busi_Shop_Type_Life  = "1";

    public static final int Banner_Type_Sport = 0;
    public static final int Banner_Type_Life  = 1;


    public static final int Type_Sport = 1;
    public static final int Type_Life  = 2;

    @BindView(R.id.viewpager_booking)
    ViewPager viewPager;

    @BindView(R.id.tab_booking)
    TabLayout      tabLayout;
    @BindView(R.id.tv_booking_search_tab)
    TextView       tvSearchTab;


    @BindView(R.id.tv_booking_loaction)
    TextView tvLocation;

    /**
     * Set in onCreateView and released in onDestroyView, which nulls the bound views until the
     * next onCreateView.
     */
    private Unbinder unbinder;

    LifeFragment  lifeFragment;
    SportFragment sportFragment;

    MPagerAdapter          fragmentAdapter;
    /**
     * Page order is fixed by initData: life at 0, sport at 1; addTabView and onPageSelected depend
     * on that order.
     */
    List<Fragment>         fragmentList = new ArrayList<>();
    BookingMenuWindow      menuWindow;
    /**
     * Set through setOnRefreshListener and may stay null, in which case onRefresh does nothing.
     */
    OnBookingRefreshHandler refreshHandler;

    DistrictSearch      search;
    DistrictSearchQuery query;
    /**
     * Carries the city_t suffix after initData or a pick unless empty, and stays null when no city
     * was cached or saved.
     */
    String              mCity;


    /**
     * Static, so both tab views and every instance of this fragment share it; only single taps
     * update it.
     */
    private static long lastClickTime;
    private static final long CLICK_INTERVAL_TIME = 300;//单击切换fragment时，距离上次点击时间间隔，若小于该值，认为是双击手势

    private static final int REQUEST_CODE_PICK_CITY      = 0;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 26;
    /**
     * First district of the latest non-empty search result; passed to the search screen when set.
     */
    DistrictItem mDistrictItem;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booking, container, false);
        // Binding must come before initData, which uses viewPager, tabLayout and tvLocation.
        unbinder = ButterKnife.bind(this, view);
        initData();
        SetStatusUtil.setStatusHeight(view, getContext());
        return view;
    }

    private void initData() {
        lifeFragment = new LifeFragment();
        sportFragment = new SportFragment();

        // The list outlives the view, so it is cleared before the pages are added again when
        // onCreateView runs a second time.
        fragmentList.clear();
        fragmentList.add(lifeFragment);
        fragmentList.add(sportFragment);

        search = new DistrictSearch(getContext());
        query = new DistrictSearchQuery();

        fragmentAdapter = new MPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // With two pages, a limit of 2 keeps both attached while switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(this);

        // Both pages report refreshes through this fragment's onRefresh.
        lifeFragment.setOnRefreshListener(this);
        sportFragment.setOnRefreshListener(this);

        // setupWithViewPager builds the tabs from the adapter, so custom tab views can only be set
        // afterwards, as addTabView does.
        tabLayout.setupWithViewPager(viewPager);
        // Both callbacks cast the tab's custom view to TextView, relying on addTabView having set
        // one on each tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView()).setTextColor(getResources().getColor(R.color.black_1a19));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView()).setTextColor(getResources().getColor(R.color.gray_8f));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The cached location takes priority; the preference is read only when it has no city, and
        // if neither has one no search starts.
        if (DemoCache.getLocationBean() != null && !StringUtil.isEmpty(DemoCache.getLocationBean().getCity())) {
            mCity = DemoCache.getLocationBean().getCity();
            tvLocation.setText(mCity);
            searchArea(DemoCache.getLocationBean().getCity());
        } else {
            String localCity = PreferenceInfo.getSharePreInfo("SharePre_City_Name");
            if (!StringUtil.isEmpty(localCity)) {
                mCity = localCity;
                tvLocation.setText(mCity);
                searchArea(mCity);
            }
        }
        // Adds the suffix at most once, so a saved name that already has it stays unchanged;
        // tvLocation already shows the text without it.
        if (!StringUtil.isEmpty(mCity) && !mCity.contains(getContext().getString(R.string.city_t))) {
            mCity += getContext().getString(R.string.city_t);
        }
        // Each page receives the suffixed city, or null when none was found.
        if (sportFragment != null){
            sportFragment.setSelectCity(mCity);
        }
        if (lifeFragment != null){
            lifeFragment.setSelectCity(mCity);
        }

        // Must run after setupWithViewPager so that tabs 0 and 1 exist.
        addTabView();
    }

    /**
     * Starts an asynchronous district lookup whose answer arrives in onDistrictSearched; it
     * creates the search objects when they are missing, so it also works before initData.
     */
    public void searchArea(String city) {
        if (query == null || search == null) {
            search = new DistrictSearch(getContext());
            query = new DistrictSearchQuery();
        }
        // Same suffix rule as initData, so passing the already suffixed mCity leaves it unchanged.
        if (!StringUtil.isEmpty(city) && !city.contains(getString(R.string.city_t))) {
            city += getString(R.string.city_t);
        }

        // One query object is reused, so each call overwrites the previous keywords.
        query.setKeywords(city);
        query.setShowBoundary(false);
        search.setQuery(query);

        search.setOnDistrictSearchListener(this);

        search.searchDistrictAnsy();
    }

    /**
     * Relays to both pages; a page is skipped while still null, as before onCreateView.
     */
    public void setDemocashLocation() {
        if (sportFragment != null) {
            sportFragment.setDemocashLocation();
        }
        if (lifeFragment != null) {
            lifeFragment.setDemocashLocation();
        }
    }

    public void reloadBookingInfo() {
        if (sportFragment != null) {
            sportFragment.refreshData();
        }
        if (lifeFragment != null) {
            lifeFragment.refreshData();
        }
    }


    public void setOnRefreshListener(OnBookingRefreshHandler handler) {
        this.refreshHandler = handler;
    }

    /**
     * Builds a TextView title for each tab and handles its taps. A tap within CLICK_INTERVAL_TIME
     * of the last single tap counts as a double tap and calls that page's onTitleDoubleClick; any
     * other tap switches the pager to the page.
     */
    private void addTabView() {
        TextView sportView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_tab_tv, null);
        TextView lifeView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_tab_tv, null);
        lifeView.setText(getString(R.string.life));
        sportView.setText(getString(R.string.sport));

        lifeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // uptimeMillis is monotonic, so clock changes don't affect the interval. Example:
                // a single tap at 1000 ms stores 1000, and a tap at 1200 ms gives 200 < 300, a
                // double tap. A tap at 1400 ms also counts, because a double tap returns before
                // updating lastClickTime.
                long clickTime = SystemClock.uptimeMillis();
                if (clickTime - lastClickTime < CLICK_INTERVAL_TIME) {
                    lifeFragment.onTitleDoubleClick();
                    return;
                } else {
                    // The child count checks that the pager already holds page views; the sport
                    // tab needs two.
                    if (viewPager != null && viewPager.getChildCount() > 0) {
                        viewPager.setCurrentItem(0);
                    }
                }
                lastClickTime = clickTime;
            }
        });

        sportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long clickTime = SystemClock.uptimeMillis();
                if (clickTime - lastClickTime < CLICK_INTERVAL_TIME) {
                    sportFragment.onTitleDoubleClick();
                    return;
                } else {
                    if (viewPager != null && viewPager.getChildCount() > 1) {
                        viewPager.setCurrentItem(1);
                    }
                }
                lastClickTime = clickTime;

            }
        });

        // Life is page 0 and starts selected, so only its title gets the selected color here;
        // later changes come from the tab listener.
        lifeView.setTextColor(getResources().getColor(R.color.black_1a19));

        // Custom views go on tabs 0 and 1 in page order.
        tabLayout.getTabAt(0).setCustomView(lifeView);
        tabLayout.getTabAt(1).setCustomView(sportView);
    }

    /**
     * Every result, even a null or empty one, reaches both pages first; mDistrictItem changes only
     * on a non-empty result, so a failed search keeps the previous item.
     */
    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        sportFragment.onDistrictSearched(districtResult);
        lifeFragment.onDistrictSearched(districtResult);
        if (districtResult != null && districtResult.getDistrict() != null && !districtResult.getDistrict().isEmpty()) {
            mDistrictItem = districtResult.getDistrict().get(0);
        }
    }

    /**
     * Passes page refreshes outward when a handler is set.
     */
    @Override
    public void onRefresh() {
        if (refreshHandler != null) {
            refreshHandler.onRefresh();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 (life) gets the food hint; any other index gets the sport hint.
        if (position == 0) {
            tvSearchTab.setText(getString(R.string.arround_fine_food));
        } else {
            tvSearchTab.setText(getString(R.string.search_sport_project_or));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @OnClick({R.id.tv_booking_loaction})
    public void changLocationClick() {
        // The picker opens only when ClickUtils.isClickAllowed() returns true; other clicks are
        // dropped.
        if (!ClickUtils.isClickAllowed()){
            return;
        }
        // The chosen city comes back in onActivityResult under REQUEST_CODE_PICK_CITY.
        Intent intent = new Intent(getActivity(), CityPickerActivity.class);
        startActivityForResult(intent, REQUEST_CODE_PICK_CITY);
    }

    /**
     * Only the search row is throttled by ClickUtils; the menu and support buttons are not.
     */
    @OnClick({R.id.img_booking_menu, R.id.rlayout_booking_search, R.id.img_booking_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_booking_menu:
                showMenuWin();
                break;
            case R.id.rlayout_booking_search:
                if (!ClickUtils.isClickAllowed()){
                    return;
                }
                Intent intent = new Intent(getContext(), SearchInfoActivity.class);
                // The district is attached only after a successful search, while the city is
                // always attached, possibly null.
                if (mDistrictItem != null){
                    intent.putExtra("DistrictItem", mDistrictItem);
                }
                intent.putExtra("city", mCity);
                startActivity(intent);
                break;
            case R.id.img_booking_kefu:
                // Entries pair by index with the dialog items: the first opens a chat, and the
                // second matches the dial check in showKefuInfo.
                String[] accids = new String[]{"KEFU_ACCOUNT_ID","0000-0000000"};
                String[] strings = new String[]{getString(R.string.contact_platom_kefu), getString(R.string.call_platom_phone_number)};
                showKefuInfo(strings, accids);
                break;
        }
    }

    /**
     * Item which selects accids[which]. The entry equal to the phone string opens the dialer
     * prefilled through ACTION_DIAL, which needs no call permission; any other entry opens a
     * one-to-one chat with that account.
     */
    private void showKefuInfo(final String[] strings, String[] accids) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.contact_kefu));
        builder.setItems(strings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ignores items with no matching account entry.
                if (which >= accids.length) {
                    return;
                }
                if ("0000-0000000".equals(accids[which])) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0000-0000000"));
                    startActivity(intent);
                } else {
                    String accId = accids[which];
                    SessionHelper.startP2PSession(getContext(), accId);
                }
            }
        });
        builder.show();
    }

    //弹出menu
    private void showMenuWin() {
        // The window is created once and reused, but its listener is set again on every show.
        if (menuWindow == null) {
            menuWindow = new BookingMenuWindow(getActivity(), true, true);
        }

        menuWindow.setOnMenuClickListener(new BookingMenuWindow.OnMenuScanClickHandler() {
            @Override
            public void onScanClick() {
                checkPermission();
            }

            @Override
            public void startGroupChatClick() {

            }

            @Override
            public void addFriendsClick() {
                //添加好友
            }

        });


        // Drops the menu below the status and title bars, at the right edge.
        int yMax = getResources().getDimensionPixelOffset(R.dimen.status_height_and_title_height);
        // The anchor is looked up in the host activity, so that activity's layout must contain
        // layout_main_booking.
        menuWindow.showLocation(getActivity().findViewById(R.id.layout_main_booking), Gravity.RIGHT,
                0, yMax);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the fragment and its pages survive, and onCreateView binds again
        // on return.
        unbinder.unbind();
    }

    /**
     * Runtime camera checks exist only from API 23; older versions open the scanner directly. When
     * the permission is missing, the user is asked and the flow continues in
     * onRequestPermissionsResult.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionChecker.checkSelfPermission(getContext(),
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {

                // The fragment's own requestPermissions sends the answer back to this fragment's
                // onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        MY_PERMISSIONS_REQUEST_CAMERA);
            } else {
                startActivity(new Intent(getContext(), CaptureScanActivity.class));
            }
        } else {
            startActivity(new Intent(getContext(), CaptureScanActivity.class));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(getContext(), CaptureScanActivity.class));

                } else {
                    // A refusal only shows a toast and does not ask again.
                    ToastUtil.showToast(getContext(), getString(R.string.camera_permission_required));
                }
                return;
            }
            default: {
                // Other request codes go to the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Handles only the city picker; other codes, cancels and null data change nothing.
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    mCity = intent.getStringExtra("picked_city");
                    // The label shows the name as returned, and only mCity gets the suffix
                    // afterwards.
                    tvLocation.setText(mCity);
                    if (!StringUtil.isEmpty(mCity) && !mCity.contains(getContext().getString(R.string.city_t))) {
                        mCity += getContext().getString(R.string.city_t);
                    }
                    if (sportFragment != null){
                        sportFragment.setSelectCity(mCity);
                    }
                    if (lifeFragment != null){
                        lifeFragment.setSelectCity(mCity);
                    }
                    searchArea(mCity);
                    // Saved with the suffix, which initData reads back and leaves unchanged.
                    PreferenceInfo.saveSharePreference("SharePre_City_Name", mCity);
                }
            }
        }
    }
}
