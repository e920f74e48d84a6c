package com.brivadex.qm.my;

import static com.brivadex.qm.my.MyTestSupport.api;
import static com.brivadex.qm.my.MyTestSupport.open;
import static com.brivadex.qm.my.MyTestSupport.state;
import static com.brivadex.qm.my.MyTestSupport.waitForText;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.brivadex.qm.R;
import com.brivadex.qm.my.bean.PolicePingAnRankingInfoBean;
import com.brivadex.qm.my.bean.UserInfoBean;
import com.brivadex.qm.my.model.entity.PersonInfoBean;
import com.brivadex.qm.my.model.entity.PingAnRankSubBean;
import com.brivadex.qm.my.model.entity.ShoperSignUpBean;
import com.brivadex.qm.my.ui.CancellationEndActivity;
import com.brivadex.qm.my.ui.InviteCodeActivity;
import com.brivadex.qm.my.ui.MyRevenueActivity;
import com.brivadex.qm.my.ui.SetNameInfoActivity;
import com.brivadex.qm.my.ui.ShoperSignUpActivity;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Loop;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Jobs 10 (revenue), 11 (profile name), 15 (leaderboard), 16 (invitation code), 17 (merchant sign-up), 18 (cancellation). */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndMoreTest {

    @Before
    public void setUp() {
        MyTestSupport.user();
    }

    private static JsonObject me() {
        for (JsonElement e : state("start").getAsJsonArray("users")) {
            if (AppSession.USER_ID.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no user");
    }

    @Test
    public void theNewNicknameIsSaved() throws Exception {
        PersonInfoBean.AvatarBean avatar = new PersonInfoBean.AvatarBean();   // a profile always has a picture
        avatar.setBucket("qm-public");
        avatar.setKey("seed-face");
        PersonInfoBean seed = new PersonInfoBean();
        seed.setNickname("测试用户");
        seed.setAvatar(avatar);
        api().changeUserInfo(seed).execute();
        UserInfoBean info = api().loadUserInfo().execute().body().getData();
        SetNameInfoActivity screen = open(SetNameInfoActivity.class,
                new Intent().putExtra("SetType", 1).putExtra("UserInfoBean", info));
        ((EditText) screen.findViewById(R.id.etv_set_info_nickname)).setText("Harbour runner");
        screen.findViewById(R.id.tv_title_sub_title).performClick();
        Loop.until(() -> "Harbour runner".equals(me().get("nickname").getAsString()), 8000);
    }

    @Test
    public void anInvitationCodeBindsTheInviterOnce() {
        InviteCodeActivity screen = open(InviteCodeActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.etv_invite_code)).setText("13800000002");
        screen.findViewById(R.id.tv_invite_code_submit).performClick();
        Loop.until(() -> me().has("parentId") && !me().get("parentId").isJsonNull(), 8000);
        assertEquals(AppSession.MERCHANT_ID, me().get("parentId").getAsString());
    }

    @Test
    public void aSignUpApplicationIsShownUnderReview() throws Exception {
        ShoperSignUpBean apply = new ShoperSignUpBean();
        apply.setName("Harbour Gym");
        apply.setPhone("13800000001");
        apply.setType("1");
        apply.setCategoryIdList(Arrays.asList("c1"));
        api().signUpShoper(apply).execute();
        assertEquals("0", state("my").getAsJsonArray("signUps").get(0).getAsJsonObject().get("processFlag").getAsString());
        ShoperSignUpActivity screen = open(ShoperSignUpActivity.class, new Intent());
        Loop.until(() -> "Harbour Gym".equals(((EditText) screen.findViewById(R.id.etv_shoper_signup_name)).getText().toString()), 8000);
    }

    @Test
    public void revenueShowsTotalsAndRecords() {
        MyRevenueActivity screen = open(MyRevenueActivity.class, new Intent());
        waitForText(screen.getWindow().getDecorView(), "Swimming pass");
    }

    @Test
    public void theLeaderboardRanksByBeans() throws Exception {
        PingAnRankSubBean query = new PingAnRankSubBean();
        PingAnRankSubBean.ConditionBean condition = new PingAnRankSubBean.ConditionBean();
        condition.setDeptId("d1");
        condition.setPoliceType("0");
        query.setCondition(condition);
        PolicePingAnRankingInfoBean board = api().loadPoliceRankingInfo(query).execute().body().getData();
        assertEquals(AppSession.MERCHANT_ID, board.getLeaderboardPage().getRecords().get(0).getUserId());
        assertEquals("2", board.getUserInfo().getRanking());
    }

    @Test
    public void aCancellationRequestKeepsItsReason() {
        CancellationEndActivity screen = open(CancellationEndActivity.class, new Intent().putExtra("Reason", "Moving away"));
        screen.findViewById(R.id.tv_cancellation_end_cancellation).performClick();
        Loop.until(() -> state("my").getAsJsonArray("cancellations").size() == 1, 8000);
        assertEquals("Moving away", state("my").getAsJsonArray("cancellations").get(0).getAsJsonObject().get("reason").getAsString());
    }
}
