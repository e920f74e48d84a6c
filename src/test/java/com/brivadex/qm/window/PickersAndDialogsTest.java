/*
 * Opens the app's pickers, choice windows and dialogs, taps their buttons and rows, and checks
 * what they hand back and that they close. Simple widgets are shown on a bare host activity
 * created for each test. The others are reached from real screens backed by the local Python
 * server, prepared by user() and opened with open(), which idles the main looper until the first
 * answers arrive. Windows held in private fields are read by reflection, by field name. Clicks are
 * debounced through main-looper posts, so the tests call idle() between taps.
 */
package com.brivadex.qm.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.BaseWindow;
import com.brivadex.qm.booking.model.entity.AddressPostBean;
import com.brivadex.qm.booking.ui.AddNesAddressActivity;
import com.brivadex.qm.booking.ui.ShopDetailInfoActivity;
import com.brivadex.qm.explore.model.entity.LocationInfoBean;
import com.brivadex.qm.my.ui.BindBankCardActivity;
import com.brivadex.qm.my.ui.PolicePingAnRankingActivity;
import com.brivadex.qm.my.ui.RechargeGetCashActivity;
import com.brivadex.qm.my.ui.ShoperSignUpActivity;
import com.brivadex.qm.shopmall.MallTestSupport;
import com.brivadex.qm.shopmall.ui.Ping2ShopCartActivity;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Backend;
import com.brivadex.qm.testing.Loop;
import com.brivadex.qm.util.DateTiemUtil;
import com.brivadex.qm.window.dialog.GoTipDialog;
import com.brivadex.qm.window.dialog.TipDialog;
import com.brivadex.qm.window.dialog.TwoTipDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/** The pickers, choice windows and dialogs open from their callers with their data and hand the choice back. */
@RunWith(RobolectricTestRunner.class)
public class PickersAndDialogsTest {

    /**
     * A fresh AppCompatActivity for each test, used as the context and anchor for windows that
     * need no screen.
     */
    private AppCompatActivity host;

    /** Lets ButterKnife's click debouncing re-enable clicks (it posts to the main looper). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        // Idling first runs any click re-enable still queued from an earlier test, so the first
        // tap here is not swallowed.
        idle();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
    }

    /** The window's inflated layout (BaseWindow.parent). */
    private static View content(BaseWindow window) {
        try {
            // Looked up on BaseWindow itself, because getDeclaredField does not see fields
            // inherited by the subclass.
            Field field = BaseWindow.class.getDeclaredField("parent");
            field.setAccessible(true);
            return (View) field.get(window);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A field the screen keeps its window in. */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            // Only fields declared on the owner's own runtime class are found, not those of
            // superclasses. A wrong name fails the test with an AssertionError.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The backend stand-in with user 1001 (bank card card1) logged in. */
    private static void user() {
        // The seed data is reset before the login, so each test logs in against fresh data.
        AppSession.enableClicks();
        Backend.start();
        Backend.reset();
        AppSession.loginAsUser();
    }

    /** A screen opened as the app starts it, once its first answers have arrived. */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass fills in the component, so the caller's Intent, extras included, launches
        // exactly this screen.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        // Network answers arrive on other threads and are handed to the main looper, so 1.5 s of
        // idling lets them reach the screen.
        Loop.idleFor(1500);
        return screen;
    }

    private static View laidOut(View view) {
        // Exact width and a height of at most 1920 px make RecyclerViews inside create their row
        // views; without a layout they would have no child rows to tap.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    /** The view showing text under root. */
    private static View withText(View root, String text) {
        // Depth-first search in child order that returns the first TextView with exactly this
        // text, or null if none matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // The loop condition checks instanceof too, so leaf views skip the loop and return null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View root() {
        // The decor view serves as the anchor view for showLocation.
        return host.getWindow().getDecorView();
    }

    @Test
    public void selectStrWindowHandsBackTheChosenDay() {
        // As SceneManaActivity does: the seven day labels, the picked index maps back to the request day.
        SelectStrWindow window = new SelectStrWindow(host);
        // Atomic holders let the listener lambda store values the test reads after the tap.
        AtomicReference<String> picked = new AtomicReference<>();
        AtomicReference<Integer> index = new AtomicReference<>();
        window.setOnSelectStrListener((selected, position) -> {
            picked.set(selected);
            index.set(position);
        });
        window.setData(DateTiemUtil.getSevendate());
        window.showLocation(root(), Gravity.BOTTOM, 0, 0);
        // Sets index 2 directly instead of dragging; the sure button then reports that label and
        // its index.
        window.pickerScrollView.setSelected(2);

        content(window).findViewById(R.id.tv_wind_select_str_sure).performClick();

        // Runs the posted click handling before the checks.
        idle();

        assertEquals(DateTiemUtil.getSevendate().get(2), picked.get());
        assertEquals(Integer.valueOf(2), index.get());
        assertFalse(window.isShowing());
    }

    @Test
    public void selectPickerStrWindowCancelHandsNothingBack() {
        SelectPickerStrWindow window = new SelectPickerStrWindow(host);
        AtomicReference<String> picked = new AtomicReference<>();
        window.setOnItemSelectListener((selData, selPos) -> picked.set(selData));
        window.setData(Arrays.asList("羽毛球", "篮球", "游泳"));
        window.showLocation(root(), Gravity.BOTTOM, 0, 0);

        content(window).findViewById(R.id.tv_picker_select_cancel).performClick();

        idle();
        assertNull(picked.get());
        assertFalse(window.isShowing());

        // The window is shown again without new data. Nothing was scrolled, so sure hands back the
        // first item.
        window.showLocation(root(), Gravity.BOTTOM, 0, 0);
        content(window).findViewById(R.id.tv_picker_select_sure).performClick();
        idle();
        assertEquals("羽毛球", picked.get());
    }

    @Test
    public void dayPickerLimitsTheCurrentYearToTheCurrentMonth() {
        DayPickerWindow window = new DayPickerWindow(host);
        int[] chosen = new int[2];
        window.setOnDayPickerSelectListener((year, month) -> {
            chosen[0] = year;
            chosen[1] = month;
        });
        window.showLocation(root(), Gravity.BOTTOM, 0, 0);
        NumberPicker years = content(window).findViewById(R.id.numberp_select_year);
        NumberPicker months = content(window).findViewById(R.id.numberp_select_day);
        int thisYear = DateTiemUtil.getCurrentYear();
        // The year picker starts at this year and goes back three years. In this year the last
        // month is the zero-based current month plus 1, so for month index 4 the maximum is 5.
        assertEquals(thisYear, years.getValue());
        assertEquals(DateTiemUtil.getCurrentMonth() + 1, months.getMaxValue());
        assertEquals(thisYear - 3, years.getMinValue());

        // With both pickers untouched, sure hands back this year and the current month.
        content(window).findViewById(R.id.tv_win_select_day_sure).performClick();

        idle();
        assertEquals(thisYear, chosen[0]);
        assertEquals(DateTiemUtil.getCurrentMonth() + 1, chosen[1]);
    }

    @Test
    public void tipDialogSureAndCancelReachTheirHandlers() {
        // The arguments are the content text, the sure label and the cancel label, as the asserts
        // below confirm.
        TipDialog dialog = new TipDialog(host, "确定删除该地址？", "删除", "再想想");
        AtomicReference<TipDialog> sure = new AtomicReference<>();
        boolean[] cancelled = new boolean[1];
        // The sure handler receives the dialog itself, which the last assert checks.
        dialog.setOnTipDialogClick(sure::set);
        dialog.setOnTipDialogCancelClick(() -> cancelled[0] = true);
        dialog.show();
        assertEquals("确定删除该地址？", ((android.widget.TextView) dialog.findViewById(R.id.tv_dialog_tip_content)).getText().toString());
        assertEquals("删除", ((android.widget.TextView) dialog.findViewById(R.id.btn_tip_sure)).getText().toString());

        // Cancel runs only the cancel handler and dismisses the dialog.
        dialog.findViewById(R.id.btn_tip_cancel).performClick();

        idle();
        assertTrue(cancelled[0]);
        assertNull(sure.get());
        assertFalse(dialog.isShowing());

        dialog.show();
        dialog.findViewById(R.id.btn_tip_sure).performClick();
        idle();
        assertEquals(dialog, sure.get());
    }

    @Test
    public void goTipDialogShowsTheContentItIsGiven() {
        GoTipDialog dialog = new GoTipDialog(host, true, "请先绑定银行卡");
        dialog.show();
        assertEquals("请先绑定银行卡", ((TextView) dialog.findViewById(R.id.tv_dialog_tip_content)).getText().toString());
    }

    @Test
    public void bankCardWindowHandsTheCardBackOrGoesToAddOne() {
        user();
        RechargeGetCashActivity screen = open(RechargeGetCashActivity.class,
                new Intent().putExtra("BalanceType", RechargeGetCashActivity.Type_GetCash));
        screen.findViewById(R.id.tv_recharge_bank).performClick();
        // Tapping the bank field opened the window this screen stores in bankCardWindow.
        SelectBankCardWindow window = field(screen, "bankCardWindow");
        assertTrue(window.isShowing());
        // Lays out the window's content so its list creates the row views.
        RecyclerView list = (RecyclerView) laidOut(content(window)).findViewById(R.id.recyclerview_select_bank);
        assertEquals(2, list.getChildCount());                       // the add-card row and card1

        list.getChildAt(1).performClick();                             // a tap anywhere on the row
        assertFalse(window.isShowing());
        // After the card is chosen, the field shows that card's label and the last four digits.
        assertEquals("ICBC（1234）", ((TextView) screen.findViewById(R.id.tv_recharge_bank)).getText().toString());

        // Idles so the debounced field accepts the next tap.
        idle();
        screen.findViewById(R.id.tv_recharge_bank).performClick();
        laidOut(content(window));
        // Row 0, the add-card row, closes the window and starts BindBankCardActivity, which
        // Robolectric records as the next started activity.
        list.getChildAt(0).performClick();
        assertFalse(window.isShowing());
        assertEquals(BindBankCardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rankPickerReplacesTheTabWithTheChosenUnit() {
        user();
        PolicePingAnRankingActivity screen = open(PolicePingAnRankingActivity.class, new Intent());
        TabLayout tabs = screen.findViewById(R.id.tablayout_police_pingan_ranking);
        // The tab's custom view takes the click, and its title text later shows the chosen unit.
        View district = tabs.getTabAt(1).getCustomView();
        district.performClick();                                     // to the district tab
        idle();
        district.performClick();                                     // the same tab again: its picker
        PolicePingAnRankWindow window = field(screen, "rankWindow");
        assertTrue(window.isShowing());
        // Selects the second unit directly; sure then writes its name into the tab.
        window.pickerScrollView.setSelected(1);

        content(window).findViewById(R.id.tv_picker_select_sure).performClick();

        Loop.idleFor(500);
        assertEquals("South district", ((TextView) district.findViewById(R.id.tv_item_police_ranking_title)).getText().toString());
    }

    @Test
    public void signUpTakesTypeAndCategoryFromThePickersAndEndsWithTheTip() {
        user();
        ShoperSignUpActivity screen = open(ShoperSignUpActivity.class, new Intent());
        screen.findViewById(R.id.tv_shoper_signup_type).performClick();
        PickerShoperWindow types = field(screen, "pickerWindow");
        content(types).findViewById(R.id.tv_picker_select_sure).performClick();      // the first type: venues
        Loop.idleFor(800);                                           // that type's categories
        // Available only after the type's categories have loaded, which the idling above allows
        // for.
        screen.findViewById(R.id.tv_shoper_signup_type_child).performClick();
        SignUpMenuSelectWindow categories = field(screen, "menuSelectWindow");
        RecyclerView rows = (RecyclerView) laidOut(content(categories)).findViewById(R.id.recyclerview_signup_shoper);
        // Reads the first row's name before tapping it, so the check does not depend on which
        // category comes first.
        String first = ((TextView) rows.getChildAt(0).findViewById(R.id.tv_wind_signup_select_name)).getText().toString();
        rows.getChildAt(0).performClick();
        idle();
        // Sure copies the chosen category names into the screen's field.
        content(categories).findViewById(R.id.tv_wind_shoper_signup_sure).performClick();
        assertEquals(first, ((TextView) screen.findViewById(R.id.tv_shoper_signup_type_child)).getText().toString());

        // A location result as the location screen would return it; receiveResult feeds it back
        // for the intent the location tap started.
        LocationInfoBean place = new LocationInfoBean();
        place.setCity("Zhuhai");
        idle();
        screen.findViewById(R.id.tv_shoper_signup_location).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("LocationInfo", place));
        ((EditText) screen.findViewById(R.id.etv_shoper_signup_name)).setText("Harbour Gym");
        ((EditText) screen.findViewById(R.id.etv_shoper_signup_phone)).setText(AppSession.USER);
        ((CheckBox) screen.findViewById(R.id.chb_shoper_signup_agree)).setChecked(true);
        idle();
        // Submits the form; success shows a TwoTipDialog, which the wait below polls for for up to
        // 8 s.
        screen.findViewById(R.id.btn_shoper_signup).performClick();

        Loop.until(() -> ShadowDialog.getLatestDialog() instanceof TwoTipDialog, 8000);
        // Reads the first sign-up entry from the server's "my" state to check what the screen
        // sent.
        JsonObject apply = new JsonParser().parse(Backend.state("my")).getAsJsonObject().getAsJsonArray("signUps")
                .get(0).getAsJsonObject();
        assertEquals("0", apply.get("type").getAsString());                 // venues
        // One category id, matching the single row that was tapped.
        assertEquals(1, apply.getAsJsonArray("categoryIdList").size());
        // Cancel on the tip dialog closes the sign-up screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_cancel).performClick();
        assertTrue(screen.isFinishing());

        ShoperSignUpActivity again = open(ShoperSignUpActivity.class, new Intent());      // the fresh application is under review
        // A reopened screen shows the under-review status and locks the name field.
        Loop.until(() -> again.getString(R.string.shenhe_now).equals(((TextView) again.findViewById(R.id.tv_shoper_signup_status)).getText().toString()), 8000);
        assertFalse(again.findViewById(R.id.etv_shoper_signup_name).isFocusable());
    }

    @Test
    public void addressWindowHandsTheChosenAddressToTheCart() throws Exception {
        AppSession.enableClicks();
        MallTestSupport.start();
        AddressPostBean other = new AddressPostBean();
        other.setName("Li");
        other.setPhone(AppSession.USER);
        other.setAddress("Lover Road 8");
        other.setDefaultFlag("1");
        // Adds a second address through the API, synchronously with execute(), before the cart
        // opens, so the cart's window lists two addresses.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).addNewAddress(other).execute();
        Ping2ShopCartActivity cart = open(Ping2ShopCartActivity.class, new Intent());
        TextView shown = cart.findViewById(R.id.tv_ping2_shopcart_address_address);
        // Before any choice the cart shows the seeded default address.
        assertTrue(shown.getText().toString().endsWith("Wensan Road 7, flat 302"));          // the default address
        cart.findViewById(R.id.rlayout_pin2_shopcart_address).performClick();
        SelRecrAddressWindow window = cart.getMSelAddressWindow();
        RecyclerView rows = (RecyclerView) laidOut(content(window)).findViewById(R.id.recyclerview_win_sel_address);
        assertEquals(2, rows.getChildCount());
        // The test does not rely on row order: it takes whichever of the two rows shows the new
        // address.
        View lover = rows.getChildAt(0);
        if (!"Lover Road 8".equals(((TextView) lover.findViewById(R.id.tv_win_sel_receive_address)).getText().toString())) {
            lover = rows.getChildAt(1);
        }

        lover.performClick();
        Loop.idleFor(1500);                            // the cart reloads for that address: its answer lands in this test

        assertFalse(window.isShowing());
        assertTrue(shown.getText().toString().endsWith("Lover Road 8"));
    }

    /** Taps the row of the district window's current page that shows name, then waits for the next level. */
    private static void pickDistrict(SelectProCityAreaWindow window, String name) {
        // Searches the rows of the page the view pager currently shows. After a tap, 500 ms of
        // idling lets the next level load. A name that matches no row fails the test.
        RecyclerView rows = laidOut(window.views.get(window.viewPager.getCurrentItem())).findViewById(R.id.recyclerview_pro_city_area);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = rows.getChildAt(i).findViewById(R.id.tv_win_sel_procityarea_name);
            if (name.equals(row.getText().toString())) {
                row.performClick();
                Loop.idleFor(500);
                return;
            }
        }
        throw new AssertionError("no " + name + " on the page");
    }

    @Test
    public void districtWindowWalksProvinceCityAndAreaIntoTheAddress() {
        user();
        AddNesAddressActivity screen = open(AddNesAddressActivity.class, new Intent());
        screen.findViewById(R.id.tv_add_address_info).performClick();
        Loop.idleFor(500);
        SelectProCityAreaWindow window = field(screen, "selectProCityAreaWindow");
        assertTrue(window.isShowing());

        pickDistrict(window, "Zhejiang");
        // Picking a province writes its name into the first tab.
        assertEquals("Zhejiang", ((TextView) window.tabLayout.getTabAt(0).getCustomView()).getText().toString());
        pickDistrict(window, "Hangzhou");
        pickDistrict(window, "Xihu");

        // Picking the area closes the window and writes the three names, joined with no separator,
        // into the field.
        assertFalse(window.isShowing());
        assertEquals("ZhejiangHangzhouXihu", ((TextView) screen.findViewById(R.id.tv_add_address_info)).getText().toString());
    }

    @Test
    public void attributeWindowPricesTheChosenValueAndPutsItInTheCart() {
        user();
        // The MerchantId extra selects which shop's goods the screen loads.
        ShopDetailInfoActivity shop = open(ShopDetailInfoActivity.class, new Intent().putExtra("MerchantId", "m2"));
        Loop.idleFor(1000);
        // Finds the goods by name, then walks up through the parents to the row that holds its
        // select-size button.
        View row = withText(laidOut(shop.findViewById(R.id.viewpager_shop_detail_info)), "Beef noodles");
        while (row.findViewById(R.id.tv_shop_detail_info_select_size) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_shop_detail_info_select_size).performClick();      // the goods with attributes
        ShopInfoAttributeWindow window = field(shop, "attributeWindow");
        View content = laidOut(content(window));
        // The base price shows 18.00 before any attribute value is picked.
        assertEquals("18.00", ((TextView) content.findViewById(R.id.tv_shop_info_attribute_price)).getText().toString());

        ((View) withText(content, "Large").getParent()).performClick();            // size Large costs 3 more
        idle();
        // With Large picked the price is 18 + 3 = 21.00.
        assertEquals("21.00", ((TextView) content.findViewById(R.id.tv_shop_info_attribute_price)).getText().toString());
        content.findViewById(R.id.tv_wind_shop_info_shopping).performClick();

        // Polls the server state for up to 8 s until a cart line with attributes has been saved.
        Loop.until(() -> Backend.state("booking").contains("\"productAttrSet\""), 8000);
        JsonObject line = new JsonParser().parse(Backend.state("booking")).getAsJsonObject().getAsJsonArray("carts")
                .get(0).getAsJsonObject();
        assertEquals("g1", line.get("productId").getAsString());
        // The saved line carries the id of the chosen value inside its attribute set.
        assertTrue(line.getAsJsonArray("productAttrSet").toString().contains("\"valueIdList\":[\"v3\"]"));
    }

    @Test
    public void districtWindowTakesAnotherProvinceAfterTheAreaPageShows() {
        user();
        AddNesAddressActivity screen = open(AddNesAddressActivity.class, new Intent());
        screen.findViewById(R.id.tv_add_address_info).performClick();
        Loop.idleFor(500);
        SelectProCityAreaWindow window = field(screen, "selectProCityAreaWindow");
        pickDistrict(window, "Zhejiang");
        pickDistrict(window, "Hangzhou");                     // the area page is on
        // Returning to the province tab after the area page appeared lets the test choose a
        // different province.
        window.tabLayout.getTabAt(0).select();
        idle();

        pickDistrict(window, "Beijing");                      // back to two pages
        // The new province drops the old area page, so only the province and city pages remain.
        assertEquals(2, window.viewPager.getAdapter().getCount());
        pickDistrict(window, "Beijing City");
        pickDistrict(window, "Chaoyang");

        // The field takes the new province, city and area, with nothing left of the earlier
        // choice.
        assertEquals("BeijingBeijing CityChaoyang", ((TextView) screen.findViewById(R.id.tv_add_address_info)).getText().toString());
    }
}
