/*
 * Builds the main screen, moves its pager to page 3, the explore tab, and checks that the merchant
 * console tile follows the role set before the screen is built. It also checks which screen each
 * tile starts.
 */
package com.brivadex.qm.explore;

import static com.brivadex.qm.business.BusinessTestSupport.click;
import static com.brivadex.qm.business.BusinessTestSupport.next;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brivadex.qm.Main2Activity;
import com.brivadex.qm.R;
import com.brivadex.qm.business.BusinessTestSupport;
import com.brivadex.qm.business.ui.BusinessManagerActivity;
import com.brivadex.qm.explore.ui.ActivitiesMomentsActivity;
import com.brivadex.qm.testing.Loop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The explore tab of the main screen; the merchant console tile follows the role. */
@RunWith(RobolectricTestRunner.class)
public class ExploreTabTest {

    /**
     * A new Main2Activity is built on each call, so the role must be chosen before calling; the
     * short idle lets the tab settle after the page change.
     */
    private Main2Activity exploreTab() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewpager_main)).setCurrentItem(3);
        Loop.idleFor(200);
        return main;
    }

    @Test
    public void merchantSeesTheConsoleTile() {
        BusinessTestSupport.merchant();
        Main2Activity main = exploreTab();
        View tile = main.findViewById(R.id.layout_explore_business);
        Loop.until(() -> tile.getVisibility() == View.VISIBLE, 5000);

        click(tile);
        assertEquals(BusinessManagerActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void plainUserDoesNot() {
        BusinessTestSupport.user();
        Main2Activity main = exploreTab();
        // There is no change to wait for when the tile stays hidden, so a fixed second of idling
        // gives any late role update time to show it before GONE is asserted.
        Loop.idleFor(1000);
        assertEquals(View.GONE, main.findViewById(R.id.layout_explore_business).getVisibility());

        click(main.findViewById(R.id.layout_explore_action));
        assertEquals(ActivitiesMomentsActivity.class.getName(), next(main).getComponent().getClassName());
    }
}
