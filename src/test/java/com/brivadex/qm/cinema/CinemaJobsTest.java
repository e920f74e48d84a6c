/*
 * Tests buying movie tickets on two levels: screens built with Robolectric, and calls sent
 * straight to the backend over HTTP. api sends a request with the logged-in user's token and
 * returns the JSON reply; tests use it both to build the beans a screen is started with and to
 * read results back, while Backend.state gives the stored cinema and booking data for the final
 * checks. setUp resets the backend, logs in a user and puts a fixed location in 珠海市 into
 * DemoCache, so lists that depend on the city show that city's cinemas. Each screen is started the
 * way the app starts it, through Companion.start on a bare Activity, and the intent that call
 * fired is then used to build the screen.
 */
package com.brivadex.qm.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.LocationBean;
import com.brivadex.qm.cinema.adapter.FilmLocalCondiAdapter;
import com.brivadex.qm.cinema.bean.CityAreaBean;
import com.brivadex.qm.cinema.ui.BuyFilmOrderActivity;
import com.brivadex.qm.cinema.ui.ChooseSeatActivity;
import com.brivadex.qm.cinema.ui.CinameDetailInfoActivity;
import com.brivadex.qm.cinema2.bean.Cinema2InfoBean;
import com.brivadex.qm.cinema2.bean.Film2InfoBean;
import com.brivadex.qm.cinema2.bean.Film2ScheInfoBean;
import com.brivadex.qm.cinema2.bean.Seat2Bean;
import com.brivadex.qm.booking.ui.PayOrderActivity;
import com.brivadex.qm.cinema2.ui.BiddingBuyOrderActivity;
import com.brivadex.qm.cinema2.ui.BuyFilm2OrderActivity;
import com.brivadex.qm.cinema2.ui.Choose2SeatActivity;
import com.brivadex.qm.cinema2.ui.CinameMainActivity;
import com.brivadex.qm.cinema2.ui.Ciname2DetailInfoActivity;
import com.brivadex.qm.cinema2.ui.Film2InfosActivity;
import com.brivadex.qm.cinema2.ui.Film2OrderDetailActivity;
import com.brivadex.qm.my.bean.OrderInfoBean;
import com.brivadex.qm.cinema2.widget.MyFilm2SeatView;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Backend;
import com.brivadex.qm.testing.Loop;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Movie tickets: the cinema2 screens from the main screen to the order, the earlier cinema screens, and the seat and
 * price rules of the backend they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CinemaJobsTest {

    @Before
    public void setUp() {
        // Reset and login come first, so every test starts with the same shows, seats, point
        // balance and empty order records.
        Backend.start();
        Backend.reset();
        AppSession.loginAsUser();
        LocationBean location = new LocationBean();
        location.setCity("珠海市");
        location.setLatitude(22.27);
        location.setLongitude(113.57);
        // DemoCache.locationBean is a static field, set here before every test so all screens see
        // the same city.
        DemoCache.locationBean = location;
    }

    /**
     * Collects the text of every TextView under view, depth first and parent before children; a
     * view that is not a ViewGroup adds at most its own text.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static boolean shows(Activity activity, String text) {
        // True only if some TextView on the window shows exactly text, because contains on the
        // list compares whole strings; 珠海 therefore matches only a view whose entire text is 珠海.
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** A call of the logged-in user to the backend stand-in. */
    private static JsonObject api(String method, String path, String json) throws Exception {
        // Backend.start returns the base URL that path is appended to, and the Authorization
        // header carries the token of the user logged in by setUp.
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.start() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", DemoCache.getToken());
        // A null json sends no body, as in the GET calls; otherwise the body is sent as UTF-8
        // JSON.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream o = c.getOutputStream()) {
                o.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Replies with status 400 or above are read from the error stream, so error replies still
        // parse into JSON instead of getInputStream throwing.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /** A tap on the seat of row/column (both from 1) of a map of 8 columns. */
    private static void tapSeat(View map, int row, int column) {
        // Width of one of the 8 columns, without the padding; a 1080 wide view with no padding
        // gives 135 per column.
        float cell = (map.getWidth() - map.getPaddingLeft() - map.getPaddingRight()) / 8f;
        // The seats are taken to begin below a band 2 × 12 dp high, converted to pixels with the
        // display density and added to the top padding.
        float top = map.getPaddingTop() + 2 * 12 * map.getResources().getDisplayMetrics().density;
        float x = map.getPaddingLeft() + (column - 0.5f) * cell;
        // Aims at the centre of the cell: column 1 gives x half a cell in from the left, and row 4
        // gives y three and a half cells below top.
        float y = top + (row - 0.5f) * cell;
        long now = android.os.SystemClock.uptimeMillis();
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point, 50 apart in event time, reach the map as one tap.
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void cinemaMainShowsTheCitysFilmsAndCinemas() {
        // A bare activity only to call start from; its shadow records the intent that start fired.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        CinameMainActivity.Companion.start(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        CinameMainActivity main = Robolectric.buildActivity(CinameMainActivity.class, intent).setup().get();
        // Polls until the city name, a film title and a second title all show, then until both of
        // the city's cinemas are listed.
        Loop.until(() -> shows(main, "珠海") && shows(main, "海岸线") && shows(main, "星河守望"), 8000);
        Loop.until(() -> shows(main, "珠海太平洋影城") && shows(main, "斗门星光影院"), 8000);
        // A cinema from outside the set city must not be listed.
        assertTrue(!shows(main, "福田中心影城"));
    }

    @Test
    public void seatsChosenOnTheMapBecomeAnOrderPricedFromTheSeats() throws Exception {
        // Reads the show schedule of cinema c01 straight from the backend.
        JsonObject schedule = api("GET", "biz/app/movie/schedule?cinemaId=c01", null);
        List<Film2ScheInfoBean> shows = new Gson().fromJson(schedule.getAsJsonObject("data").get("list"),
                new TypeToken<List<Film2ScheInfoBean>>() { }.getType());
        ArrayList<Film2ScheInfoBean> tomorrow = new ArrayList<>();
        for (Film2ScheInfoBean show : shows) {
            // Keeps the shows of film f01 that fall on the date of the schedule's last entry; this
            // list goes to the seat screen, with position 0 as the chosen show.
            if (show.getShowDate().equals(shows.get(shows.size() - 1).getShowDate()) && "f01".equals(show.getFilmId())) {
                tomorrow.add(show);
            }
        }
        // City code 440400 is the city the other calls in this class use too; the first cinema and
        // the first hot film are passed to the seat screen.
        Cinema2InfoBean cinema = new Gson().fromJson(api("GET", "biz/app/movie/cinema?cityId=440400", null)
                .getAsJsonObject("data").getAsJsonArray("list").get(0), Cinema2InfoBean.class);
        Film2InfoBean film = new Gson().fromJson(api("GET", "biz/app/movie/film/hot?cityId=440400", null)
                .getAsJsonObject("data").getAsJsonArray("list").get(0), Film2InfoBean.class);

        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        Choose2SeatActivity.Companion.start(app, tomorrow, 0, cinema, film, tomorrow.get(0).getShowDate());
        Intent toSeats = shadowOf(app).getNextStartedActivity();
        Choose2SeatActivity seats = Robolectric.buildActivity(Choose2SeatActivity.class, toSeats).setup().get();
        MyFilm2SeatView map = seats.findViewById(R.id.slefilmseat_choose);
        // The seat list stays null until the seat data has loaded.
        Loop.until(() -> seats.getSeatsList() != null, 8000);

        // one seat of area A (39.9) and one of area B (49.9), tapped on the map
        Loop.until(() -> map.getHeight() > map.getWidth() / 2, 5000);
        // tapSeat needs the map's real size, so the test waits above until the map's height passes
        // half its width. Seat 1-1 lies in area A and 4-2 in area B.
        tapSeat(map, 1, 1);
        tapSeat(map, 4, 2);
        // Each tap adds one seat.
        assertEquals(2, seats.getSeatsList().size());
        seats.findViewById(R.id.tv_choose_seat_confirm).performClick();
        Intent toOrder = shadowOf(seats).getNextStartedActivity();
        assertEquals(BuyFilm2OrderActivity.class.getName(), toOrder.getComponent().getClassName());

        BuyFilm2OrderActivity order = Robolectric.buildActivity(BuyFilm2OrderActivity.class, toOrder).setup().get();
        ((EditText) order.findViewById(R.id.tv_film_order_confirm_phone)).setText("13800000001");
        order.findViewById(R.id.tv_film_buy_order).performClick();
        // The order has gone through once the stored cinema state holds a payment field; spaces
        // are removed first, so the match does not depend on how the JSON is formatted.
        Loop.until(() -> Backend.state("cinema").replace(" ", "").contains("\"payment\":"), 8000);
        JsonObject state = new Gson().fromJson(Backend.state("cinema"), JsonObject.class);
        JsonObject record = state.getAsJsonArray("records").get(0).getAsJsonObject();
        // Seat ids are row-column pairs joined by commas in tap order, and the total is 39.9 +
        // 49.9 = 89.8 from the two areas' prices.
        assertEquals("1-1,4-2", record.get("seatId").getAsString());
        assertEquals("89.8", record.get("marketTotalPrice").getAsString());
        // The show's locks, keyed by showId, hold the chosen seat 4-2.
        assertTrue(state.getAsJsonObject("locks").getAsJsonObject(tomorrow.get(0).getShowId()).has("4-2"));
    }

    @Test
    public void aTapOnTheRightHalfOfALoversSeatChoosesThePair() {
        Seat2Bean left = new Seat2Bean();
        Seat2Bean right = new Seat2Bean();
        // lovestatus 1 marks the left seat, which links to its right half; lovestatus 2 marks the
        // right seat.
        left.setLovestatus(1);
        right.setLovestatus(2);
        right.setColumnNo(1);
        left.setQlRSeatBean(right);
        MyFilm2SeatView map = new MyFilm2SeatView(RuntimeEnvironment.getApplication());
        // A one-row map holding only the left seat; the right seat can be reached only through the
        // left seat's link.
        map.setSeatList(List.of(List.of(left)), 0, 0);
        map.onSeatClick(right);
        // Clicking the right half must select the left seat as well, so that the pair is taken
        // together.
        assertTrue(left.isSelected());
    }

    @Test
    public void everyAreaOfTheCityGetsARowThatPicksIt() {
        // The adapter is driven without any screen around it.
        FilmLocalCondiAdapter adapter = new FilmLocalCondiAdapter(RuntimeEnvironment.getApplication());
        ArrayList<CityAreaBean> areas = new ArrayList<>();
        for (String name : new String[] {"全城", "香洲区", "斗门区", "金湾区"}) {
            CityAreaBean area = new CityAreaBean();
            area.setAddressName(name);
            areas.add(area);
        }
        List<String> picked = new ArrayList<>();
        adapter.setOnLocalConditionSelectListener(area -> picked.add(area.getAddressName()));
        adapter.update(areas);
        // The plain RecyclerView serves only as the parent for createViewHolder.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(RuntimeEnvironment.getApplication()));
        assertEquals(4, adapter.getItemCount());
        FilmLocalCondiAdapter.LocationViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 3);
        row.itemView.performClick();
        // Binding position 3 and clicking that row must report the fourth area, 金湾区, and nothing
        // else, to the listener.
        assertEquals(List.of("金湾区"), picked);
    }

    @Test
    public void earlyCinemaGoesFromCinemaToSeatsToOrder() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        CinameDetailInfoActivity.Companion.start(app);
        CinameDetailInfoActivity detail = Robolectric.buildActivity(CinameDetailInfoActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView times = detail.findViewById(R.id.recyclerview_ciname_detail_info);
        // Row 1 of the showtimes is scrolled into view and the looper idled so that its view
        // holder exists before its buy button is looked up.
        times.scrollToPosition(1);
        Loop.idleFor(200);
        View buy = times.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_ciname_film_buy);
        buy.performClick();
        Intent toSeats = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChooseSeatActivity.class.getName(), toSeats.getComponent().getClassName());
        ChooseSeatActivity seats = Robolectric.buildActivity(ChooseSeatActivity.class, toSeats).setup().get();
        seats.findViewById(R.id.tv_choose_seat_confirm).performClick();
        Intent toOrder = shadowOf(seats).getNextStartedActivity();
        assertEquals(BuyFilmOrderActivity.class.getName(), toOrder.getComponent().getClassName());
        // The final setup only has to build the order screen from the intent without throwing.
        Robolectric.buildActivity(BuyFilmOrderActivity.class, toOrder).setup();
    }

    /** The order screen for one seat of the last show of cinema c01, started as the seat screen starts it. */
    private static BuyFilm2OrderActivity orderScreen(int seatIndex, int areaIndex) throws Exception {
        // Takes the last show of the schedule; seatIndex picks a seat from that show's seat data,
        // and areaIndex picks the area whose price that seat is given, as the seat screen does.
        List<Film2ScheInfoBean> shows = new Gson().fromJson(api("GET", "biz/app/movie/schedule?cinemaId=c01", null)
                .getAsJsonObject("data").get("list"), new TypeToken<List<Film2ScheInfoBean>>() { }.getType());
        Film2ScheInfoBean show = shows.get(shows.size() - 1);
        Seat2Bean seat = new Gson().fromJson(api("GET", "biz/app/movie/seat?showId=" + show.getShowId(), null)
                .getAsJsonObject("data").getAsJsonObject("seatData").getAsJsonArray("seats").get(seatIndex), Seat2Bean.class);
        seat.setSeatAreas(show.getSeatAreas().get(areaIndex));
        Cinema2InfoBean cinema = new Gson().fromJson(api("GET", "biz/app/movie/cinema?cityId=440400", null)
                .getAsJsonObject("data").getAsJsonArray("list").get(0), Cinema2InfoBean.class);
        Film2InfoBean film = new Film2InfoBean();
        // Only the film id is set on the film passed to the order screen.
        film.setFilmId(show.getFilmId());
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        BuyFilm2OrderActivity.Companion.start(app, show, new ArrayList<>(List.of(seat)), cinema, film);
        return Robolectric.buildActivity(BuyFilm2OrderActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theOrderScreenDeductsTheUsersPointsUpToTheSeatsLimit() throws Exception {
        BuyFilm2OrderActivity order = orderScreen(36, 1);   // 5-5, area B: up to 80 points, the user holds 50
        // The user's point balance arrives from the backend, so the check box is ticked only once
        // the balance is above zero.
        Loop.until(() -> order.getMPersonPinganNumber() > 0, 8000);
        ((android.widget.CheckBox) order.findViewById(R.id.chb_film_order_confirm_dikou)).setChecked(true);
        // With 50 points held and a limit of 80, all 50 points are used and shown as ¥5 off.
        assertTrue(shows(order, "使用50平安豆抵扣¥5"));
        ((EditText) order.findViewById(R.id.tv_film_order_confirm_phone)).setText("13800000001");
        order.findViewById(R.id.tv_film_buy_order).performClick();
        Loop.until(() -> Backend.state("cinema").replace(" ", "").contains("\"usePingAnNumber\":"), 8000);
        JsonObject paid = new Gson().fromJson(Backend.state("cinema"), JsonObject.class).getAsJsonArray("orders").get(0).getAsJsonObject();
        // The stored order must record the 50 points used, not the seat's limit of 80.
        assertEquals(50, paid.get("usePingAnNumber").getAsInt());
    }

    @Test
    public void filmScreenListsTheCinemasOfTheChosenDateAndATimeOpensTheSeats() throws Exception {
        Film2InfoBean film = new Gson().fromJson(api("GET", "biz/app/movie/film/hot?cityId=440400", null)
                .getAsJsonObject("data").getAsJsonArray("list").get(0), Film2InfoBean.class);
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        Film2InfosActivity.Companion.start(app, film, "440400");
        Film2InfosActivity screen = Robolectric.buildActivity(Film2InfosActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ViewGroup days = screen.findViewById(R.id.layout_film_infos_seven_day);
        // Waits for the date buttons and for the cinema list to show 珠海太平洋影城.
        Loop.until(() -> days.getChildCount() > 0 && shows(screen, "珠海太平洋影城"), 8000);
        days.getChildAt(days.getChildCount() - 1).performClick();    // the last date: both shows still ahead
        RecyclerView cinemas = screen.findViewById(R.id.recyclerview_cinema_list);
        Loop.until(() -> shows(screen, "14:00") && shows(screen, "19:30"), 8000);
        // The first cinema row holds its own list of times, and child 1 is the second time, 19:30.
        RecyclerView times = cinemas.getChildAt(0).findViewById(R.id.recyclerview_ciname_intro_film);
        times.getChildAt(1).performClick();
        Intent toSeats = shadowOf(screen).getNextStartedActivity();
        assertEquals(Choose2SeatActivity.class.getName(), toSeats.getComponent().getClassName());
        // The seat screen gets the whole show list plus a position. The show at TicketPosition
        // must be the 19:30 one, cut from a yyyy-MM-dd HH:mm:ss showTime by characters 11 to 16,
        // which leaves HH:mm.
        assertEquals("19:30", ((Film2ScheInfoBean) ((List<?>) toSeats.getSerializableExtra("FilmScheduleBeanList"))
                .get(toSeats.getIntExtra("TicketPosition", -1))).getShowTime().substring(11, 16));
    }

    @Test
    public void cinemaDetailShowsItsFilmsAndTheShowtimesOfTheChosenDate() throws Exception {
        Cinema2InfoBean cinema = new Gson().fromJson(api("GET", "biz/app/movie/cinema?cityId=440400", null)
                .getAsJsonObject("data").getAsJsonArray("list").get(0), Cinema2InfoBean.class);
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        Ciname2DetailInfoActivity.Companion.start(app, cinema, "440400");
        Ciname2DetailInfoActivity detail = Robolectric.buildActivity(Ciname2DetailInfoActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ViewGroup days = detail.findViewById(R.id.layout_ciname_detail_infos_seven_day);
        // Waits for the cinema name and for the date buttons.
        Loop.until(() -> shows(detail, "珠海太平洋影城") && days.getChildCount() > 0, 8000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));   // the gallery's pick
        // After that idle, the film chosen in the gallery is 海岸线.
        assertTrue(shows(detail, "海岸线"));
        days.getChildAt(days.getChildCount() - 1).performClick();
        RecyclerView times = detail.findViewById(R.id.recyclerview_ciname_detail_info);
        Loop.until(() -> shows(detail, "14:00") && shows(detail, "19:30"), 8000);
        // Child 0 of the times is the 14:00 show, and the intent it starts must carry the film
        // chosen in the gallery.
        times.getChildAt(0).performClick();
        Intent toSeats = shadowOf(detail).getNextStartedActivity();
        assertEquals(Choose2SeatActivity.class.getName(), toSeats.getComponent().getClassName());
        assertEquals("海岸线", ((Film2InfoBean) toSeats.getSerializableExtra("FilmInfoBean")).getName());
    }

    @Test
    public void biddingChosenOnTheOrderScreenIsPaidAtTheBiddingPrice() throws Exception {
        BuyFilm2OrderActivity order = orderScreen(18, 0);   // 3-3, area A
        // Ticking bidding before buying sends the order to BiddingBuyOrderActivity instead of
        // straight to payment.
        order.findViewById(R.id.chb_buy_film2_jingjia).performClick();
        ((EditText) order.findViewById(R.id.tv_film_order_confirm_phone)).setText("13800000001");
        order.findViewById(R.id.tv_film_buy_order).performClick();
        Loop.until(() -> shadowOf(order).peekNextStartedActivity() != null, 8000);
        Intent toBidding = shadowOf(order).getNextStartedActivity();
        assertEquals(BiddingBuyOrderActivity.class.getName(), toBidding.getComponent().getClassName());

        BiddingBuyOrderActivity bidding = Robolectric.buildActivity(BiddingBuyOrderActivity.class, toBidding).setup().get();
        Loop.until(() -> bidding.getMBiddingPrice() > 0, 8000);
        // 39.9 × 0.85 = 33.915, so the 0.011 tolerance accepts the price rounded either way to two
        // places.
        assertEquals(33.91, bidding.getMBiddingPrice(), 0.011);     // 85% of the seat's 39.9
        bidding.findViewById(R.id.tv_film_bidding_buy_order).performClick();
        Loop.until(() -> shadowOf(bidding).peekNextStartedActivity() != null, 8000);
        assertEquals(PayOrderActivity.class.getName(), shadowOf(bidding).getNextStartedActivity().getComponent().getClassName());
        JsonObject paid = new Gson().fromJson(Backend.state("cinema"), JsonObject.class).getAsJsonArray("orders").get(0).getAsJsonObject();
        // The stored payment equals the bidding price, not the seat's full price.
        assertEquals(bidding.getMBiddingPrice(), paid.get("payment").getAsDouble(), 0.001);
    }

    @Test
    public void paidOrderDetailShowsTheTicketCodeAsQrCode() throws Exception {
        // The paid order is set up through the API alone: a seat record for seat 2-2 of the sixth
        // show in the list, an order over that record, a balance payment request, and then the pay
        // call with the id and code that the booking state stored for that payment.
        String show = api("GET", "biz/app/movie/schedule?cinemaId=c01", null).getAsJsonObject("data")
                .getAsJsonArray("list").get(5).getAsJsonObject().get("showId").getAsString();
        String record = api("POST", "biz/app/movie/order/record", "{\"showId\":\"" + show + "\",\"seatId\":\"2-2\"}")
                .getAsJsonObject("data").get("id").getAsString();
        String order = api("POST", "biz/app/movie/order", "{\"buyInfoSet\":[{\"goodsSet\":[{\"productId\":\"" + record + "\"}]}]}")
                .getAsJsonObject("data").get("orderId").getAsString();
        api("POST", "pay/order/agentCollectApply", "{\"bizOrderNo\":\"" + order + "\",\"payMethod\":\"BALANCE\"}");
        JsonObject payment = new Gson().fromJson(Backend.state("booking"), JsonObject.class).getAsJsonArray("payments")
                .get(0).getAsJsonObject();
        api("POST", "pay/order/pay", "{\"orderNo\":\"" + payment.get("id").getAsString() + "\",\"verificationCode\":\""
                + payment.get("code").getAsString() + "\"}");
        // The order info as the app reads it is what the detail screen is started with.
        OrderInfoBean info = new Gson().fromJson(api("GET", "biz/app/userorder/info/" + order, null).get("data"), OrderInfoBean.class);

        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        Film2OrderDetailActivity.Companion.start(app, info, info.getOrderNo());
        Film2OrderDetailActivity detail = Robolectric.buildActivity(Film2OrderDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ViewGroup codes = detail.findViewById(R.id.layout_film_order_detail_qrcode);
        // One ticket gives one QR code block.
        Loop.until(() -> codes.getChildCount() == 1, 8000);
        String code = api("GET", "biz/app/movie/order/" + order, null).getAsJsonObject("data").get("ticketCode").getAsString();
        // The shown code is characters 2 to 10 of the ticket code split into two groups of four;
        // for a code xxABCDEFGH the text is ABCD EFGH, and the first two characters are not shown.
        assertEquals(code.substring(2, 6) + " " + code.substring(6, 10),
                ((TextView) codes.findViewById(R.id.tv_film_order_detail_codes)).getText().toString());
        // A drawable on the image view means a QR picture was set, and the section holding it must
        // be visible.
        assertNotNull(((android.widget.ImageView) codes.findViewById(R.id.img_film_order_detail_qrcode)).getDrawable());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rlayout_film_order_detail_qrcode).getVisibility());
        assertTrue(shows(detail, "珠海太平洋影城"));
    }
}
