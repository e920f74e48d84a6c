package com.brivadex.qm.my;

import static com.brivadex.qm.my.MyTestSupport.api;
import static com.brivadex.qm.my.MyTestSupport.open;
import static com.brivadex.qm.my.MyTestSupport.waitForText;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.brivadex.qm.R;
import com.brivadex.qm.my.bean.OrderInfoBean;
import com.brivadex.qm.my.ui.MyOrderActivity;
import com.brivadex.qm.my.util.BuildMyOrderBeanUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 13: my orders, their five query types, and confirming receipt. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

    @Before
    public void setUp() {
        MyTestSupport.user();
    }

    /** Titles of the orders the app's own query of this type lists. */
    private static List<String> titles(String queryType) throws Exception {
        List<String> out = new ArrayList<>();
        for (OrderInfoBean o : api().loadMyOrder(BuildMyOrderBeanUtil.getPageCondition(1, queryType)).execute()
                .body().getData().getRecords()) {
            out.add(o.getTitle());
        }
        return out;
    }

    @Test
    public void theAllTabListsMyOrders() {
        MyOrderActivity screen = open(MyOrderActivity.class, new Intent());
        waitForText(screen.getWindow().getDecorView(), "Grip tape");
        waitForText(screen.getWindow().getDecorView(), screen.getString(R.string.business_) + "Riverside Sports Hall");   // o3's shop
    }

    @Test
    public void eachQueryTypeListsItsOrdersAndReceiptMovesOneToBeEvaluated() throws Exception {
        assertEquals(3, titles(null).size());
        assertEquals(0, titles("0").size());
        List<String> toUse = titles("1");
        assertEquals(2, toUse.size());
        assertEquals(List.of("Grip tape"), titles("3"));
        assertEquals(0, titles("2").size());

        api().confirmBusiMyOrderReceive("o5").execute();
        assertEquals(List.of("Day pass"), titles("2"));
        assertEquals(List.of("Badminton court 1"), titles("1"));
    }
}
