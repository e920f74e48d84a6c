package com.brivadex.qm.my;

import static com.brivadex.qm.my.MyTestSupport.api;
import static com.brivadex.qm.my.MyTestSupport.open;
import static com.brivadex.qm.my.MyTestSupport.waitForText;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.brivadex.qm.explore.model.entity.CreateNewActiBean;
import com.brivadex.qm.explore.util.BuildLoadDataInfo;
import com.brivadex.qm.my.ui.MyActionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My activities, all / created by me / joined. */
@RunWith(RobolectricTestRunner.class)
public class MyActionTest {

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
        assertEquals(1, count(""));
        assertEquals(1, count("0"));
        assertEquals(0, count("1"));
    }
}
