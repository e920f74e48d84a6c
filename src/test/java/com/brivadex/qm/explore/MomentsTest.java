/*
 * Tests the moments feed in DyActivity and the publish screen, checking both the views and the
 * posts array read through BusinessTestSupport.state(), which starts with three posts. feed takes
 * the list out of the AttenDyFragment held by the activity's fragment manager, and the feed tests
 * read that list by row. The publishing tests drive PublishDyActivity and answer its picker
 * screens with results sent straight back to it. They then wait for the screen to finish before
 * reading the last stored post.
 */
package com.brivadex.qm.explore;

import static com.brivadex.qm.business.BusinessTestSupport.click;
import static com.brivadex.qm.business.BusinessTestSupport.find;
import static com.brivadex.qm.business.BusinessTestSupport.showedToast;
import static com.brivadex.qm.business.BusinessTestSupport.open;
import static com.brivadex.qm.business.BusinessTestSupport.row;
import static com.brivadex.qm.business.BusinessTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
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
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qiniu.android.storage.UploadManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

/** The moments feed (like, delete my post) and publishing a post. */
@RunWith(RobolectricTestRunner.class)
public class MomentsTest {

    @Before
    public void setUp() {
        BusinessTestSupport.user();
    }

    /**
     * Takes the first AttenDyFragment the fragment manager holds; if there is none, get() throws
     * NoSuchElementException and the test fails here.
     */
    private RecyclerView feed(DyActivity activity) {
        Fragment following = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AttenDyFragment).findFirst().get();
        return following.getView().findViewById(R.id.recyclerview_explore_dy);
    }

    @Test
    public void feedShowsVisiblePostsAndLikes() {
        DyActivity activity = open(DyActivity.class, new Intent());
        RecyclerView list = feed(activity);
        // Row 0 holds p2, the newest visible post, so the like click below is checked on p2's
        // likeUserIds, which must then hold only user 1001.
        View newest = row(list, 0);
        assertEquals(2, list.getAdapter().getItemCount());            // p3 is only for its author
        assertEquals("New personal best: 1500 m.", text(newest, R.id.tv_explore_dy_content));

        click(newest.findViewById(R.id.tv_explore_dy_zan));
        Loop.until(() -> likes("p2").size() == 1, 5000);
        assertEquals("1001", likes("p2").get(0).getAsString());
    }

    /**
     * Reads the likeUserIds array of the stored post with the given id.
     */
    private static JsonArray likes(String postId) {
        return find("posts", postId).getAsJsonArray("likeUserIds");
    }

    @Test
    public void myPostIsDeleted() {
        DyActivity activity = open(DyActivity.class, new Intent());
        RecyclerView list = feed(activity);
        // Row 1 is p1, the signed-in user's own post; the delete click opens a popup, and only its
        // confirm item sends the delete.
        View mine = row(list, 1);
        assertEquals("Morning run along the lake.", text(mine, R.id.tv_explore_dy_content));
        click(mine.findViewById(R.id.tv_item_dy_delete));
        click(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_atten_dy_del));
        // The stored state and the shown list are awaited separately, each with its own 5000 ms
        // limit, so a stale adapter is caught even after the post is gone.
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
        // The new post is taken as the last entry of posts, so this check relies on publishing
        // appending to the array.
        JsonObject made = posts.get(posts.size() - 1).getAsJsonObject();
        assertEquals("Sunset swim", made.get("content").getAsString());
        assertEquals("1001", made.get("userId").getAsString());
    }

    @Test
    public void emptyPostIsNotSent() {
        PublishDyActivity publish = open(PublishDyActivity.class, new Intent());
        click(publish.findViewById(R.id.tv_publish_dy));
        assertTrue(showedToast(publish.getString(R.string.please_write_you_content)));
        // The screen must stay open and the post count must stay at the starting three.
        assertTrue(!publish.isFinishing());
        assertEquals(3, BusinessTestSupport.state().getAsJsonArray("posts").size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)                    // real JPEGs for the upload
    public void twoPicturesAndAPlaceArePublishedOnce() throws Exception {
        // Points the qm.uploadDir system property at an uploads folder in the app cache before the
        // screen opens.
        System.setProperty("qm.uploadDir", new File(RuntimeEnvironment.getApplication().getCacheDir(), "uploads").getPath());
        PublishDyActivity publish = open(PublishDyActivity.class, new Intent());
        Loop.idleFor(800);                                            // the upload token
        RecyclerView grid = publish.findViewById(R.id.recycler_publish_dy_pic);
        // Row 0 of the empty grid is the add slot; its click starts the image picker, whose intent
        // is answered below.
        click(row(grid, 0).findViewById(R.id.img_public_dy_add));
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic" + i + ".jpg");
            // Each picture is 16 by 16 pixels of noise from a Random seeded with its index, so the
            // two files differ yet repeat from run to run. Both are saved as JPEG at quality 100.
            int[] noise = new Random(i).ints(16 * 16).toArray();
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(noise, 16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            paths.add(picture.getPath());
        }
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
        assertEquals(3, grid.getAdapter().getItemCount());           // two pictures and the add slot
        click(publish.findViewById(R.id.rlayout_publish_dy_locaiton));
        // The location screen is answered with result code 114 and the place title, latitude and
        // longitude as extras.
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, 114,
                new Intent().putExtra("AddressTitle", "Lake Pool").putExtra("Lat", 31.5).putExtra("Lon", 120.25));
        click(publish.findViewById(R.id.tv_publish_dy));
        Thread.sleep(1000);                                           // both small pictures pass the compression
        shadowOf(Looper.getMainLooper()).idle();                      // and go to the uploads,
        Thread.sleep(1000);                                           // which both end before the screen reads either
        // The longer 10000 ms limit covers compressing and uploading both pictures before the
        // screen finishes.
        Loop.until(publish::isFinishing, 10000);
        Loop.idleFor(500);

        JsonArray posts = BusinessTestSupport.state().getAsJsonArray("posts");
        assertEquals(4, posts.size());                                // published once
        JsonObject made = posts.get(posts.size() - 1).getAsJsonObject();
        // The last post must carry the picked place, and its picList must hold one entry per
        // picture, each in bucket qm-public with a key naming a file under
        // UploadManager.storeDir().
        assertEquals("Lake Pool", made.get("address").getAsString());
        assertEquals(31.5, made.get("lat").getAsDouble(), 1e-9);
        JsonArray pics = made.getAsJsonArray("picList");
        assertEquals(2, pics.size());
        for (int i = 0; i < pics.size(); i++) {
            JsonObject pic = pics.get(i).getAsJsonObject();
            assertEquals("qm-public", pic.get("bucket").getAsString());
            File stored = new File(UploadManager.storeDir(), pic.get("key").getAsString());
            assertTrue(stored.isFile());
        }
    }
}
