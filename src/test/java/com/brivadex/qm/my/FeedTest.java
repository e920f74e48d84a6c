/*
 * Covers the social screens against the test backend's "my" and "business" states, and for the
 * remark name against the in-process IM cloud. Screens are opened with MyTestSupport.open, reached
 * from a started intent with follow and next, and checked with waitForText on a view tree or by
 * reading the backend state. Some data is prepared directly through api() calls, such as
 * following, publishing picture posts, or loading the post bean a screen needs as an extra. A
 * place search answer is supplied by calling the picker's listener method with a built result.
 */
package com.brivadex.qm.my;

import static com.brivadex.qm.my.MyTestSupport.api;
import static com.brivadex.qm.my.MyTestSupport.follow;
import static com.brivadex.qm.my.MyTestSupport.next;
import static com.brivadex.qm.my.MyTestSupport.open;
import static com.brivadex.qm.my.MyTestSupport.state;
import static com.brivadex.qm.my.MyTestSupport.texts;
import static com.brivadex.qm.my.MyTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.brivadex.qm.R;
import com.brivadex.qm.explore.bean.DyInfoBean;
import com.brivadex.qm.explore.model.entity.PublishDyBean;
import com.brivadex.qm.explore.ui.PublishDyActivity;
import com.brivadex.qm.my.model.entity.WriteDyCommentBean;
import com.brivadex.qm.my.ui.DyDetailActivity;
import com.brivadex.qm.my.ui.MyPhotoListActivity;
import com.brivadex.qm.my.ui.PersonHActivity;
import com.brivadex.qm.my.ui.PhotoViewActivity;
import com.brivadex.qm.my.ui.RemarkNickNameActivity;
import com.brivadex.qm.my.ui.SelectLocationTabActivity;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Loop;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.netease.nimlib.impl.ImCloud;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** A post's detail and comments, following, my photo wall and viewer, a friend's remark name, a post's place, my own home page. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Before
    public void setUp() {
        MyTestSupport.user();
    }

    /**
     * The reset backend starts with no comments, so this count equals the comments sent during the
     * test.
     */
    private static int comments() {
        return state("my").getAsJsonArray("comments").size();
    }

    @Test
    public void aCommentIsSentAndListed() throws Exception {
        // Loads post p1 as the bean that DyDetailActivity reads from its "DyInfo" extra.
        DyInfoBean post = api().loadDyDetailInfo("p1", AppSession.USER_ID).execute().body().getData();
        DyDetailActivity screen = open(DyDetailActivity.class, new Intent().putExtra("DyInfo", post));
        // Fixed wait for the detail screen's first loads before typing.
        Loop.idleFor(800);
        ((EditText) screen.findViewById(R.id.etv_dy_detail_content)).setText("Nice view");
        screen.findViewById(R.id.btn_dy_detail_send).performClick();
        // The comment is stored first, then shown in the list.
        Loop.until(() -> comments() == 1, 8000);
        waitForText(screen.findViewById(R.id.recyclerview_dy_detail), "Nice view");
    }

    @Test
    public void followingFromAUsersHomePageIsKept() {
        PersonHActivity home = open(PersonHActivity.class, new Intent().putExtra("UserId", AppSession.MERCHANT_ID));
        RecyclerView rows = home.findViewById(R.id.recyclerview_person);
        // Before the tap, the header button shows the follow label.
        waitForText(rows, home.getString(R.string.attention));
        rows.findViewById(R.id.tv_person_header_atten).performClick();
        waitForText(rows, home.getString(R.string.had_atten));
        // The first follow record points at the merchant.
        assertEquals(AppSession.MERCHANT_ID, state("my").getAsJsonArray("follows").get(0).getAsJsonObject().get("followUserId").getAsString());
    }

    @Test
    public void aPostShowsWhetherIFollowItsAuthor() throws Exception {
        AppSession.loginAsMerchant();
        // The merchant follows the user through the API before the post is opened.
        api().attenFollow(Collections.singletonMap("followUserId", AppSession.USER_ID)).execute();
        DyInfoBean post = api().loadDyDetailInfo("p1", AppSession.MERCHANT_ID).execute().body().getData();   // the user's post
        DyDetailActivity screen = open(DyDetailActivity.class, new Intent().putExtra("DyInfo", post));
        // The follow label on the detail screen reflects the merchant's existing follow.
        waitForText(screen.findViewById(R.id.recyclerview_dy_detail), screen.getString(R.string.had_atten));
    }

    /**
     * Publishes a post whose only content is one picture with the given key, and returns the
     * post's creation time.
     */
    private static String publishPicture(String key) throws Exception {
        PublishDyBean.PicInfoBean pic = new PublishDyBean.PicInfoBean();
        pic.setKey(key);
        pic.setBucket("qm");
        PublishDyBean post = new PublishDyBean();
        post.setPicList(Collections.singletonList(pic));
        return api().publishUserDy(post).execute().body().getData().getCreatedTime();
    }

    @Test
    public void myPhotoWallShowsMyPicturePostsAndOpensTheViewer() throws Exception {
        publishPicture("lake.jpg");
        String day = publishPicture("hill.jpg");

        MyPhotoListActivity wall = open(MyPhotoListActivity.class, new Intent());
        RecyclerView list = wall.findViewById(R.id.recyclerview_my_photo);
        // Characters 5 to 9 of the creation time, which for a year-month-day time are the month
        // and day shown on the wall.
        waitForText(list, day.substring(5, 10));
        waitForText(list, "测试用户");
        assertEquals(3, list.getAdapter().getItemCount());      // the header and the two posts with a picture
        // Child 0 is the header, so child 2 is the second post; tapping its picture opens the
        // viewer.
        list.getChildAt(2).findViewById(R.id.img_item_dy_big_photo).performClick();
        PhotoViewActivity viewer = follow(PhotoViewActivity.class, next(wall));
        // The viewer receives only that post's single picture, so the counter reads one of one.
        assertEquals(1, viewer.getIntent().getStringArrayListExtra("PhotoListData").size());
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.tv_photo_view_count)).getText().toString());
    }

    @Test
    public void theViewerSavesThePictureToTheGallery() throws Exception {
        // Writes a real 40x30 JPEG for the viewer to decode and save.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> photos = new ArrayList<>(Collections.singletonList(picture.getAbsolutePath()));
        PhotoViewActivity viewer = open(PhotoViewActivity.class, new Intent().putStringArrayListExtra("PhotoListData", photos));
        // The long click has to be handled, and it brings up the save option tapped next.
        assertTrue(viewer.findViewById(R.id.photoview_detail).performLongClick());
        viewer.findViewById(R.id.tv_photo_view_save).performClick();
        String saved = viewer.getString(R.string.save_success);
        Loop.until(() -> ShadowToast.showedToast(saved), 8000);
        // The picture is saved under external storage in a folder named after the package, and
        // only one file is expected there.
        File gallery = new File(Environment.getExternalStorageDirectory(), "com.brivadex.qm");
        assertEquals(1, gallery.listFiles().length);
    }

    @Test
    public void aFriendGetsARemarkNameFromTheirHomePage() {
        // Clears the IM cloud and logs in as the user, so the merchant is added as the only
        // friend.
        ImCloud.reset();
        NIMClient.init(RuntimeEnvironment.getApplication(), new LoginInfo(AppSession.USER_ID, "yx-1001"), null);
        // A direct add makes the merchant a friend without a verification step.
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(AppSession.MERCHANT_ID, VerifyType.DIRECT_ADD, ""));
        PersonHActivity home = open(PersonHActivity.class, new Intent().putExtra("UserId", AppSession.MERCHANT_ID));
        // On a friend's home page this button leads to the remark name screen.
        home.findViewById(R.id.tv_coordinator_other).performClick();
        RemarkNickNameActivity remark = follow(RemarkNickNameActivity.class, next(home));
        ((EditText) remark.findViewById(R.id.etv_set_info_remark_nickname)).setText("Boss Wang");
        // The title bar's sub-title saves the remark, and the screen finishes once it is stored.
        remark.findViewById(R.id.tv_title_sub_title).performClick();
        Loop.until(remark::isFinishing, 5000);
        // The remark is stored as the friend's alias in FriendService.
        assertEquals("Boss Wang", NIMClient.getService(FriendService.class).getFriendByAccount(AppSession.MERCHANT_ID).getAlias());
    }

    @Test
    public void aPickedPlaceGoesBackToTheNewPost() {
        PublishDyActivity publish = open(PublishDyActivity.class, new Intent());
        publish.findViewById(R.id.rlayout_publish_dy_locaiton).performClick();
        // The intent is kept so that the picker's result can be paired with it later.
        Intent asked = next(publish);
        SelectLocationTabActivity pick = follow(SelectLocationTabActivity.class, asked);
        ArrayList<PoiItem> near = new ArrayList<>();
        near.add(new PoiItem("B1", new LatLonPoint(30.259, 120.148), "West Lake", "Longjing Road 1"));
        pick.onPoiSearched(PoiResult.createPagedResult(null, null, null, null, 30, 1, near), 1000);   // the search's answer
        RecyclerView list = pick.findViewById(R.id.recycler_select_location_address);
        waitForText(list, "Longjing Road 1");
        // Tapping a row finishes the picker with that place as its result.
        list.getChildAt(1).performClick();
        assertTrue(pick.isFinishing());
        // Hands the picked place back to the publish screen before the post is written.
        shadowOf(publish).receiveResult(asked, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        ((EditText) publish.findViewById(R.id.etv_publish_dy_content)).setText("Tea by the lake");
        publish.findViewById(R.id.tv_publish_dy).performClick();
        Loop.until(publish::isFinishing, 5000);
        JsonArray posts = state("business").getAsJsonArray("posts");
        // The newest post is last; it carries the picked place's name and longitude.
        JsonObject made = posts.get(posts.size() - 1).getAsJsonObject();
        assertEquals("West Lake", made.get("address").getAsString());
        assertEquals(120.148, made.get("lon").getAsDouble(), 1e-6);
    }

    @Test
    public void myOwnHomePageListsMyPosts() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Hosts MyFragment in a bare activity; commitNow makes its views exist at once so they can
        // be clicked.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment()).commitNow();
        Loop.idleFor(1100);                                         // past the app's fast-click guard
        host.findViewById(R.id.rlayout_my_dy).performClick();
        // The "my posts" entry opens the home page, and follow builds it from that intent.
        PersonHActivity home = follow(PersonHActivity.class, next(host));
        RecyclerView list = home.findViewById(R.id.recyclerview_person);
        waitForText(list, "Morning run along the lake.");
        // Only the user's own posts are listed.
        assertFalse(texts(list).contains("New personal best"));      // another user's post
    }

    @Test
    public void aCommentAfterAReplyIsNoLongerAReply() throws Exception {
        DyInfoBean post = api().loadDyDetailInfo("p1", AppSession.USER_ID).execute().body().getData();
        DyDetailActivity screen = open(DyDetailActivity.class, new Intent().putExtra("DyInfo", post));
        Loop.idleFor(800);
        RecyclerView list = screen.findViewById(R.id.recyclerview_dy_detail);
        EditText input = screen.findViewById(R.id.etv_dy_detail_content);
        input.setText("Lovely");
        screen.findViewById(R.id.btn_dy_detail_send).performClick();
        waitForText(list, "Lovely");
        list.findViewById(R.id.rlayout_mian_dy_detail).performClick();         // replying to that comment
        // This comment is sent as a reply to the first one.
        input.setText("Thanks");
        screen.findViewById(R.id.btn_dy_detail_send).performClick();
        waitForText(list, "Thanks");
        input.setText("Another thought");
        screen.findViewById(R.id.btn_dy_detail_send).performClick();
        // Waits until all three comments are stored, in the order they were sent.
        Loop.until(() -> comments() == 3, 8000);
        JsonArray sent = state("my").getAsJsonArray("comments");
        // The reply's parentId is the first comment's id, and the comment sent after it carries
        // "0", so the reply target is cleared once a reply is sent.
        assertEquals(sent.get(0).getAsJsonObject().get("id").getAsString(), sent.get(1).getAsJsonObject().get("parentId").getAsString());
        assertEquals("0", sent.get(2).getAsJsonObject().get("parentId").getAsString());
    }
}
