/*
 * Checks avatar upload. The profile is loaded through the app's API and handed to
 * MyHeaderActivity, and the picker's answer is injected with receiveResult. Uploads land in a
 * directory set by the qm.uploadDir system property. The test passes once the backend's user
 * record gains an avatar object whose key names a file in UploadManager.storeDir().
 */
package com.brivadex.qm.my;

import static com.brivadex.qm.my.MyTestSupport.api;
import static com.brivadex.qm.my.MyTestSupport.open;
import static com.brivadex.qm.my.MyTestSupport.state;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.brivadex.qm.R;
import com.brivadex.qm.my.bean.UserInfoBean;
import com.brivadex.qm.my.ui.MyHeaderActivity;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Loop;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.JsonElement;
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

/** A picked avatar is uploaded (compressed when large) and the profile then names its key. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)                    // the screen previews the picture through ImageDecoder
public class AvatarTest {

    @Before
    public void setUp() {
        MyTestSupport.user();
        // Set before any screen opens so the upload goes under the app's cache directory.
        System.setProperty("qm.uploadDir", new File(RuntimeEnvironment.getApplication().getCacheDir(), "uploads").getPath());
    }

    /**
     * Returns null until the user's avatar field is a JSON object, so it doubles as the polling
     * condition.
     */
    private static JsonObject avatar() {
        for (JsonElement e : state("start").getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            // The isJsonObject check guards getAsJsonObject, which would fail on a JSON null or a
            // primitive.
            if (AppSession.USER_ID.equals(u.get("id").getAsString()) && u.get("avatar").isJsonObject()) {
                return u.getAsJsonObject("avatar");
            }
        }
        return null;
    }

    @Test
    public void pickedPictureBecomesTheAvatar() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a real 64x64 JPEG, because the screen decodes the picture to preview it.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A synchronous API call yields the profile bean that the screen reads from its
        // "UserInfoBean" extra.
        UserInfoBean info = api().loadUserInfo().execute().body().getData();
        MyHeaderActivity screen = open(MyHeaderActivity.class, new Intent().putExtra("UserInfoBean", info));
        Loop.idleFor(800);                                            // the upload token
        screen.findViewById(R.id.tv_myheader_select_picture).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // Answers the picker with a single selected path in the list ImageSelector returns.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));

        Loop.until(() -> avatar() != null, 10000);
        String key = avatar().get("key").getAsString();
        // The stored key must resolve to a file in the upload store.
        assertTrue(new File(UploadManager.storeDir(), key).isFile());
    }
}
