package com.brivadex.qm.my;

import static com.brivadex.qm.my.MyTestSupport.api;
import static com.brivadex.qm.my.MyTestSupport.open;
import static com.brivadex.qm.my.MyTestSupport.state;
import static com.brivadex.qm.my.MyTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.brivadex.qm.R;
import com.brivadex.qm.explore.bean.DyInfoBean;
import com.brivadex.qm.my.model.entity.WriteDyCommentBean;
import com.brivadex.qm.my.ui.DyDetailActivity;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Loop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Job 12: a post's detail and comments, deleting only my own comment, following its author. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Before
    public void setUp() {
        MyTestSupport.user();
    }

    private static int comments() {
        return state("my").getAsJsonArray("comments").size();
    }

    @Test
    public void aCommentIsSentAndListed() throws Exception {
        DyInfoBean post = api().loadDyDetailInfo("p1", AppSession.USER_ID).execute().body().getData();
        DyDetailActivity screen = open(DyDetailActivity.class, new Intent().putExtra("DyInfo", post));
        Loop.idleFor(800);
        ((EditText) screen.findViewById(R.id.etv_dy_detail_content)).setText("Nice view");
        screen.findViewById(R.id.btn_dy_detail_send).performClick();
        Loop.until(() -> comments() == 1, 8000);
        waitForText(screen.findViewById(R.id.recyclerview_dy_detail), "Nice view");
    }

    @Test
    public void onlyMyOwnCommentCanBeDeleted() throws Exception {
        AppSession.loginAsMerchant();
        WriteDyCommentBean theirs = new WriteDyCommentBean();
        theirs.setDynamicId("p1");
        theirs.setParentId("0");
        theirs.setContent("Great");
        String theirId = api().writeDyComment(theirs).execute().body().getData().getId();

        AppSession.loginAsUser();
        assertFalse(api().deleteMyComment(theirId).execute().body().isSuccess());
        assertEquals(1, comments());
        theirs.setContent("Thanks");
        String mine = api().writeDyComment(theirs).execute().body().getData().getId();
        assertTrue(api().deleteMyComment(mine).execute().body().isSuccess());
        assertEquals(1, comments());
    }

    @Test
    public void followingIsKeptAndReported() throws Exception {
        api().attenFollow(Collections.singletonMap("followUserId", AppSession.MERCHANT_ID)).execute();
        assertTrue(api().isuserFollowRet(Collections.singletonMap("followUserId", AppSession.MERCHANT_ID)).execute().body().isData());
    }
}
