package com.brivadex.qm.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivadex.qm.R;
import com.brivadex.qm.message.chat.contact.util.UpdateUserInfoUtil;
import com.brivadex.qm.testing.Loop;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Job 5: the avatar and nickname chosen in the app go to the IM profile. */
@RunWith(RobolectricTestRunner.class)
public class ImProfileSyncTest {

    @Before
    public void setUp() {
        ImTesting.freshLogin("1001");
    }

    @Test
    public void nicknameAndAvatarReachTheImProfile() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        UpdateUserInfoUtil.updateYunxinData(context, "新昵称", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("新昵称", NIMClient.getService(UserService.class).getUserInfo("1001").getName());
        assertTrue(ShadowToast.showedToast(context.getString(R.string.set_nickname_success)));

        File picked = new File(context.getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{1, 2, 3});
        }
        UpdateUserInfoUtil.updateNimkAvtar(context, picked.getPath(), false);
        Loop.until(() -> NIMClient.getService(UserService.class).getUserInfo("1001").getAvatar() != null, 5000);
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo("1001");
        assertTrue(new File(android.net.Uri.parse(info.getAvatar()).getPath()).isFile());
    }

    @Test
    public void avatarWithoutAFileChangesNothing() {
        UpdateUserInfoUtil.updateNimkAvtar(RuntimeEnvironment.getApplication(), "/no/such/file.jpg", true);
        Loop.idleFor(500);
        assertEquals(null, NIMClient.getService(UserService.class).getUserInfo("1001").getAvatar());
        assertTrue(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.user_info_update_failed)));
    }
}
