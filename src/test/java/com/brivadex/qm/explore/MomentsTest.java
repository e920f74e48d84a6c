package com.brivadex.qm.explore;

import static com.brivadex.qm.business.BusinessTestSupport.click;
import static com.brivadex.qm.business.BusinessTestSupport.find;
import static com.brivadex.qm.business.BusinessTestSupport.showedToast;
import static com.brivadex.qm.business.BusinessTestSupport.open;
import static com.brivadex.qm.business.BusinessTestSupport.row;
import static com.brivadex.qm.business.BusinessTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.R;
import com.brivadex.qm.business.BusinessTestSupport;
import com.brivadex.qm.explore.fragment.AttenDyFragment;
import com.brivadex.qm.explore.ui.DyActivity;
import com.brivadex.qm.explore.ui.PublishDyActivity;
import com.brivadex.qm.testing.Loop;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 11-12: the moments feed (like, delete my post) and publishing a post. */
@RunWith(RobolectricTestRunner.class)
public class MomentsTest {

    @Before
    public void setUp() {
        BusinessTestSupport.user();
    }

    private RecyclerView feed(DyActivity activity) {
        Fragment following = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AttenDyFragment).findFirst().get();
        return following.getView().findViewById(R.id.recyclerview_explore_dy);
    }

    @Test
    public void feedShowsVisiblePostsAndLikes() {
        DyActivity activity = open(DyActivity.class, new Intent());
        RecyclerView list = feed(activity);
        View newest = row(list, 0);
        assertEquals(2, list.getAdapter().getItemCount());            // p3 is only for its author
        assertEquals("New personal best: 1500 m.", text(newest, R.id.tv_explore_dy_content));

        click(newest.findViewById(R.id.tv_explore_dy_zan));
        Loop.until(() -> likes("p2").size() == 1, 5000);
        assertEquals("1001", likes("p2").get(0).getAsString());
    }

    private static JsonArray likes(String postId) {
        return find("posts", postId).getAsJsonArray("likeUserIds");
    }

    @Test
    public void myPostIsDeleted() {
        DyActivity activity = open(DyActivity.class, new Intent());
        RecyclerView list = feed(activity);
        View mine = row(list, 1);
        assertEquals("Morning run along the lake.", text(mine, R.id.tv_explore_dy_content));
        click(mine.findViewById(R.id.tv_item_dy_delete));
        click(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_atten_dy_del));
        Loop.until(() -> find("posts", "p1") == null, 5000);
        Loop.until(() -> list.getAdapter().getItemCount() == 1, 5000);
    }

    @Test
    public void textPostWithPlaceIsPublished() {
        PublishDyActivity publish = open(PublishDyActivity.class, new Intent());
        ((EditText) publish.findViewById(R.id.etv_publish_dy_content)).setText("Sunset swim");
        click(publish.findViewById(R.id.tv_publish_dy));
        Loop.until(publish::isFinishing, 5000);
        assertTrue(showedToast(publish.getString(R.string.publish_success)));
        JsonArray posts = BusinessTestSupport.state().getAsJsonArray("posts");
        JsonObject made = posts.get(posts.size() - 1).getAsJsonObject();
        assertEquals("Sunset swim", made.get("content").getAsString());
        assertEquals("1001", made.get("userId").getAsString());
    }

    @Test
    public void emptyPostIsNotSent() {
        PublishDyActivity publish = open(PublishDyActivity.class, new Intent());
        click(publish.findViewById(R.id.tv_publish_dy));
        assertTrue(showedToast(publish.getString(R.string.please_write_you_content)));
        assertTrue(!publish.isFinishing());
        assertEquals(3, BusinessTestSupport.state().getAsJsonArray("posts").size());
    }
}
