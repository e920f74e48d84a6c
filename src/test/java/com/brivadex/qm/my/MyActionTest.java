/*
 * Exercises the my-activities screen against the test backend. Each test starts from a fresh
 * backend with the plain user logged in and one activity created through the app's API. The tests
 * then check the list contents, the per-tab record counts, the share links of all three lists, and
 * tab fragments that are removed before their first page arrives. The activity from setUp is what
 * the lists and counts look for, so every test depends on it.
 */
package com.brivadex.qm.my;

import static com.brivadex.qm.my.MyTestSupport.api;
import static com.brivadex.qm.my.MyTestSupport.next;
import static com.brivadex.qm.my.MyTestSupport.open;
import static com.brivadex.qm.my.MyTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.explore.model.entity.CreateNewActiBean;
import com.brivadex.qm.explore.model.entity.JoinActivityBean;
import com.brivadex.qm.explore.util.BuildLoadDataInfo;
import com.brivadex.qm.my.ui.MyActionActivity;
import com.brivadex.qm.my.ui.fragment.ActionJoinedFragment;
import com.brivadex.qm.my.ui.fragment.AllActionFragment;
import com.brivadex.qm.my.ui.fragment.MyCreatedFragment;
import com.brivadex.qm.preference.util.SaveAppConfigUtil;
import com.brivadex.qm.testing.Loop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/** My activities, all / created by me / joined. */
@RunWith(RobolectricTestRunner.class)
public class MyActionTest {

    /**
     * Runs before each test. user() resets the backend and logs in first, so the activity is
     * created for the plain user. execute() blocks until the backend answers, so the activity is
     * stored before any test starts.
     */
    @Before
    public void setUp() throws Exception {
        MyTestSupport.user();
        CreateNewActiBean a = new CreateNewActiBean();
        a.setDay("2030-05-01");
        a.setStartTime("09:00");
        a.setEndTime("11:00");
        a.setCategoryId("c1");
        a.setCategoryName("Lakeside run");
        a.setAddress("West Lake");
        a.setDetail("Easy pace");
        a.setTotalNumber(6);
        a.setTollFlag("1");
        api().createNewActivity(a).execute();
    }

    /**
     * Counts the records on the first page (page 1, up to 20 rows) of the user's activities for a
     * type filter. The test below expects an empty filter to count all, "0" to count created and
     * "1" to count joined.
     */
    private static int count(String type) throws Exception {
        return api().loadMyActivities(BuildLoadDataInfo.loadMyAllActivityBean(1, 20, type)).execute().body().getData().getRecords().size();
    }

    @Test
    public void myCreatedActivityIsListed() {
        MyActionActivity screen = open(MyActionActivity.class, new Intent());
        waitForText(screen.getWindow().getDecorView(), "Lakeside run");
    }

    @Test
    public void theTabsSplitCreatedFromJoined() throws Exception {
        // The user has only the setUp activity and has joined nothing yet. So all and created both
        // count 1, and joined counts 0.
        assertEquals(1, count(""));
        assertEquals(1, count("0"));
        assertEquals(0, count("1"));
    }

    @Test
    public void aSharedActivityLinkCarriesNoToken() throws Exception {
        JoinActivityBean.GoodsSetBean free = new JoinActivityBean.GoodsSetBean();       // join the free activity a1
        free.setProductId("a1");
        JoinActivityBean.BuyInfoSetBean buy = new JoinActivityBean.BuyInfoSetBean();
        buy.setGoodsSet(Arrays.asList(free));
        JoinActivityBean join = new JoinActivityBean();
        join.setBuyInfoSet(Arrays.asList(buy));
        // Joining a1 gives the joined list a row of its own, which is expected to show Badminton.
        api().joinActivity(join).execute();
        // The app config is saved before the screen opens, so share links are built with the same
        // settings the started app would have.
        new SaveAppConfigUtil().saveAppConfig(api().loadAppConfig().execute().body().getData());   // as the start does
        // The token without its "Bearer " prefix is the text that must not appear in any share
        // URL.
        String token = DemoCache.getToken().replace("Bearer ", "");
        MyActionActivity screen = open(MyActionActivity.class, new Intent());
        int[] lists = {R.id.recyclerview_my_all_action, R.id.recyclerview_my_create_action, R.id.recyclerview_my_join};
        for (int list : lists) {                                // all, created by me, joined
            RecyclerView rows = screen.findViewById(list);
            // The joined list waits for the joined a1 row; the other two lists wait for the setUp
            // activity.
            waitForText(rows, list == R.id.recyclerview_my_join ? "Badminton" : "Lakeside run");
            rows.findViewById(R.id.tv_myaction_share).performClick();
            // Reading the next started intent consumes it, so each loop pass sees only the start
            // caused by its own share click.
            String url = next(screen).getStringExtra("ActivityUrl");
            assertTrue(url, url.contains("activityId="));
            assertFalse(url, url.contains(token));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // past the guard against a quick second start
        }
    }

    /**
     * Each tab fragment is added, which starts its first-page request, and is then removed at
     * once. The answers therefore arrive at detached fragments. The test passes if none of them
     * throws while the looper runs.
     */
    @Test
    public void aFirstPageAnsweredAfterItsTabIsGoneDoesNotCrash() {
        FragmentManager fragments = open(MyActionActivity.class, new Intent()).getSupportFragmentManager();
        for (Fragment tab : new Fragment[]{new AllActionFragment(), new MyCreatedFragment(), new ActionJoinedFragment()}) {
            fragments.beginTransaction().add(android.R.id.content, tab).commitNow();   // asks for its first page
            fragments.beginTransaction().remove(tab).commitNow();                      // detached before the answer
        }
        // Two seconds of looper time let every pending first-page answer be delivered.
        Loop.idleFor(2000);
    }
}
