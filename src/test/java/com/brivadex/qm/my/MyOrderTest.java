package com.brivadex.qm.my;

import static com.brivadex.qm.my.MyTestSupport.open;
import static com.brivadex.qm.my.MyTestSupport.waitForText;

import android.content.Intent;

import com.brivadex.qm.R;
import com.brivadex.qm.my.ui.MyOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: my orders. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

    @Before
    public void setUp() {
        MyTestSupport.user();
    }

    @Test
    public void theAllTabListsMyOrders() {
        MyOrderActivity screen = open(MyOrderActivity.class, new Intent());
        waitForText(screen.getWindow().getDecorView(), "Grip tape");
        waitForText(screen.getWindow().getDecorView(), screen.getString(R.string.business_) + "Riverside Sports Hall");   // o3's shop
    }
}
