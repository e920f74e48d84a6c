/*
 * Checks that profile edits made in the app reach the IM SDK's user record for account "1001". A
 * nickname is saved through SetNameInfoActivity, and an avatar file is handed to
 * UpdateUserInfoUtil. Both updates land asynchronously, so the test polls UserService until the
 * field changes. A second test gives a path to a file that does not exist and expects no avatar
 * and a failure toast.
 */
package com.brivadex.qm.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.message.chat.contact.util.UpdateUserInfoUtil;
import com.brivadex.qm.my.bean.UserInfoBean;
import com.brivadex.qm.my.ui.SetNameInfoActivity;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Backend;
import com.brivadex.qm.testing.Loop;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The nickname saved on the name screen and the chosen avatar go to the IM profile. */
@RunWith(RobolectricTestRunner.class)
public class ImProfileSyncTest {

    @Before
    public void setUp() {
        // Each test starts with a reset backend and an IM cloud reset by freshLogin, so account
        // "1001" begins with a null avatar.
        Backend.start();
        Backend.reset();
        AppSession.loginAsUser();
        ImTesting.freshLogin("1001");
    }

    @Test
    public void nicknameAndAvatarReachTheImProfile() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // execute() makes a synchronous call through the app's API with the session token, so `me`
        // is the backend's current user record and can be handed to the screen with SetType 1.
        UserInfoBean me = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadUserInfo().execute().body().getData();
        SetNameInfoActivity edit = Robolectric.buildActivity(SetNameInfoActivity.class,
                new Intent().putExtra("SetType", 1).putExtra("UserInfoBean", me)).setup().get();
        ((EditText) edit.findViewById(R.id.etv_set_info_nickname)).setText("新昵称");
        edit.findViewById(R.id.tv_title_sub_title).performClick();
        // The save reaches the IM profile asynchronously, so the test polls getName for up to 8000
        // before checking the success toast.
        Loop.until(() -> "新昵称".equals(NIMClient.getService(UserService.class).getUserInfo("1001").getName()), 8000);
        assertTrue(ShadowToast.showedToast(context.getString(R.string.set_nickname_success)));

        // The three bytes are arbitrary; only an existing file is needed.
        File picked = new File(context.getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{1, 2, 3});
        }
        UpdateUserInfoUtil.updateNimkAvtar(context, picked.getPath(), false);
        Loop.until(() -> NIMClient.getService(UserService.class).getUserInfo("1001").getAvatar() != null, 5000);
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo("1001");
        // The avatar is stored as a URI, and its path must point to a file that really exists.
        assertTrue(new File(android.net.Uri.parse(info.getAvatar()).getPath()).isFile());
    }

    @Test
    public void avatarWithoutAFileChangesNothing() {
        UpdateUserInfoUtil.updateNimkAvtar(RuntimeEnvironment.getApplication(), "/no/such/file.jpg", true);
        // After idling, the avatar is still null and the failure toast has been shown, so a
        // missing file changes nothing in the IM profile.
        Loop.idleFor(500);
        assertEquals(null, NIMClient.getService(UserService.class).getUserInfo("1001").getAvatar());
        assertTrue(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.user_info_update_failed)));
    }
}
