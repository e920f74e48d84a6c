/*
 * Drives the booking tab of the main activity under Robolectric against the test backend, which
 * setUp resets before logging the user in. bookingTab saves a fixed location, builds the main
 * activity, moves its pager to the booking page and waits until the Life list has an adapter. Each
 * test then waits for backend rows to show up as text before it checks anything. The tests check
 * which places each page lists and the distance shown for them, and that the search bar, a Life
 * menu entry and the city label each start the expected screen. They also check that a pull
 * refresh and a typed search bring the rows back.
 */
package com.brivadex.qm.booking;

import static com.brivadex.qm.booking.BookingTestSupport.next;
import static com.brivadex.qm.booking.BookingTestSupport.open;
import static com.brivadex.qm.booking.BookingTestSupport.texts;
import static com.brivadex.qm.booking.BookingTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.Main2Activity;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.BookMenuBean;
import com.brivadex.qm.booking.bean.LocationBean;
import com.brivadex.qm.booking.ui.MicroMallActivity;
import com.brivadex.qm.booking.ui.SearchInfoActivity;
import com.brivadex.qm.testing.Loop;
import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.zaaach.citypicker.CityPickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The booking tab's Life and Sport pages with their distances, the city, shop search and the micro-mall reached from a Life menu. */
@RunWith(RobolectricTestRunner.class)
public class BookingHomeTest {

    /**
     * Runs before each test, so every test starts from reset backend data with the same user
     * logged in and the seed order count recorded.
     */
    @Before
    public void setUp() {
        BookingTestSupport.user();
    }

    /**
     * Returns the main activity on the booking page. It only waits for the Life list's adapter,
     * not for its rows, so each caller waits for the text it needs.
     */
    private static Main2Activity bookingTab() {
        // The location goes into DemoCache before the activity is built, so the distances and the
        // city the tab shows come from these coordinates.
        LocationBean here = new LocationBean();                      // by the West Lake
        here.setCity("杭州市");
        here.setLatitude(30.2590);
        here.setLongitude(120.1300);
        DemoCache.setLocationBean(here);
        // setup() takes the activity through create, start and resume, and index 1 of the main
        // pager is the booking page.
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewpager_main)).setCurrentItem(1);

        // laying the window out lets the tab pagers create their pages
        BookingTestSupport.until(() -> !texts(main.getWindow().getDecorView()).isEmpty()
                && main.findViewById(R.id.recyclerview_booking_life) != null
                && ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.recyclerview_booking_life)).getAdapter() != null, 8000);
        return main;
    }

    /**
     * Each page must hold only its own kind of place, so each list is checked both for its own
     * entry and for the absence of the other page's entry.
     */
    @Test
    public void bookingTabListsLifeShopsAndSportVenues() {
        Main2Activity main = bookingTab();
        View life = main.findViewById(R.id.recyclerview_booking_life);
        waitForText(life, "Corner Noodle House");
        assertFalse(texts(life).contains("Riverside Sports Hall"));
        // inRow lays the list out and returns the distance view of the row that shows the shop's
        // name, so the checked value belongs to that shop and not to a neighbouring row.
        assertEquals("2.87km", ((TextView) BookingTestSupport.inRow(life, "Corner Noodle House",
                R.id.tv_item_booking_shop_distance)).getText().toString());     // how far the shop is from here

        View sport = main.findViewById(R.id.recyclerview_booking_sport);
        waitForText(sport, "Riverside Sports Hall");
        assertFalse(texts(sport).contains("Corner Noodle House"));
        // The Sport distance is only looked for as text anywhere in that list, not tied to the
        // hall's row.
        waitForText(sport, "2.14km");

        // The search bar only starts an activity. next() takes that intent off the shadow's queue
        // without opening the screen.
        main.findViewById(R.id.rlayout_booking_search).performClick();
        Intent search = next(main);
        assertEquals(SearchInfoActivity.class.getName(), search.getComponent().getClassName());
    }

    /** A pull down on the Life list reaches the refresh layout that wraps it: the page reloads and shows the shops again. */
    @Test
    public void pullOnLifeListRefreshesIt() {
        Main2Activity main = bookingTab();
        View life = main.findViewById(R.id.recyclerview_booking_life);
        waitForText(life, "Corner Noodle House");
        SuperSwipeRefreshLayout refresh = main.findViewById(R.id.refresh_life_frag);
        // The refresh layout must be the list's direct parent, or a pull on the list would not
        // reach it.
        assertSame(refresh, life.getParent());
        refresh.setRefreshing(true);                                     // as a pull past the header does,
        ((SuperSwipeRefreshLayout.OnPullRefreshListener) ReflectionHelpers.getField(refresh, "pullRefreshListener")).onRefresh();
        BookingTestSupport.until(() -> !refresh.isRefreshing(), 8000);   // the page reloads; its answer ends the refresh
        // After the reload the same shop must be shown again, so a refresh that empties the list
        // fails here.
        waitForText(life, "Corner Noodle House");
    }

    /** The city picker (citypicker stand-in) as the tab opens it, filtered by the typed name; its answer goes back to the tab. */
    private static void pickCity(Main2Activity main, String city) {
        Loop.idleFor(1000);                                              // the tab lets one tap through a second
        // Tapping the city label must start the picker. nextOf keeps the last picker intent it
        // finds, and that intent is reused below as the request the result answers.
        main.findViewById(R.id.tv_booking_loaction).performClick();
        Intent asked = BookingTestSupport.nextOf(main, CityPickerActivity.class);
        CityPickerActivity picker = BookingTestSupport.follow(CityPickerActivity.class, asked);
        // The picker's page is walked by child position: child 0 is the filter field and child 1
        // the list, whose first row is clicked after filtering.
        ViewGroup page = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) page.getChildAt(0)).setText(city);
        ((ListView) page.getChildAt(1)).performItemClick(null, 0, 0);
        // Robolectric does not deliver results between activities on its own, so the picker's
        // result code and intent are handed back to the main activity against the original
        // request.
        shadowOf(main).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void pickedCityFiltersTheShops() {
        // Choosing the other city must empty the Life list of the shop. Choosing the first city
        // again must bring the shop back and put that city on the location label.
        Main2Activity main = bookingTab();
        View life = main.findViewById(R.id.recyclerview_booking_life);
        waitForText(life, "Corner Noodle House");
        pickCity(main, "北京市");
        // until is used here rather than waitForText because the wait is for the shop to
        // disappear.
        BookingTestSupport.until(() -> !texts(life).contains("Corner Noodle House"), 8000);
        pickCity(main, "杭州市");
        waitForText(life, "Corner Noodle House");
        assertEquals("杭州市", ((android.widget.TextView) main.findViewById(R.id.tv_booking_loaction)).getText().toString());
    }

    @Test
    public void lifeMenuOpensTheMicroMall() {
        Main2Activity main = bookingTab();
        View life = main.findViewById(R.id.recyclerview_booking_life);
        waitForText(life, "Corner Noodle House");
        // The grid is looked up inside the Life list, so it is the Life page's menu whatever its
        // id says.
        GridView menu = life.findViewById(R.id.gridview_item_banner_sport);        // the Life menus
        // Waiting for exactly three entries makes sure the menu data has arrived before it is
        // searched.
        BookingTestSupport.until(() -> menu.getAdapter() != null && menu.getAdapter().getCount() == 3, 8000);
        int at = 0;
        // The entry is found by its name rather than its position, so the order of the menus does
        // not matter to the test.
        while (!"Micro-mall".equals(((BookMenuBean.MenuChildBean) menu.getAdapter().getItem(at)).getName())) {
            at++;
        }
        Loop.idleFor(1000);                                              // the menu lets one tap through a second
        // The position found above is passed both as the position and as the row id.
        menu.performItemClick(menu.getChildAt(at), at, at);
        MicroMallActivity mall = BookingTestSupport.follow(MicroMallActivity.class,
                BookingTestSupport.nextOf(main, MicroMallActivity.class));
        // The mall opened from the menu must list the shop in its result list.
        waitForText(mall.findViewById(R.id.recyclerview_search_result), "Corner Noodle House");
    }

    @Test
    public void searchByTypedName() {
        // The search screen is opened on its own with an empty intent, not through the tab.
        SearchInfoActivity search = open(SearchInfoActivity.class, new Intent());
        EditText input = search.findViewById(R.id.etv_booking_search_tab);
        input.setText("noodle");
        // Firing the search action on the field submits the typed text, as the keyboard's search
        // key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = search.findViewById(R.id.recyclerview_search_result);
        waitForText(results, "Corner Noodle House");
        // "noodle" must match the noodle shop, and the sports hall must not appear among the
        // results.
        assertFalse(texts(results).contains("Riverside Sports Hall"));
    }
}
