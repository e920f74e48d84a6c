// Stand-in for the NetEase NIM UIKit image picker screen: hands on to the system gallery and answers as the UIKit
// picker does, with the picked picture (copied to a temp file) as a GLImage list under EXTRA_RESULT_ITEMS.
package com.netease.nim.uikit.common.media.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.netease.nim.uikit.common.media.model.GLImage;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImagePickerActivity extends Activity {
    static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, getIntent().getStringExtra(EXTRA_TITLE)), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File copy = resultCode == RESULT_OK && data != null && data.getData() != null ? copy(data) : null;
        if (copy == null) {
            setResult(RESULT_CANCELED);
        } else {
            // The list always holds one image with only its path set, so getSize gives 0; the
            // UIKit picker can return several chosen pictures.
            ArrayList<GLImage> images = new ArrayList<>();
            images.add(new GLImage(copy.getPath()));
            setResult(RESULT_OK, new Intent().putExtra(ImagePickerLauncher.EXTRA_RESULT_ITEMS, images));
        }
        finish();
    }

    private File copy(Intent data) {
        File file = new File(StorageUtil.getWritePath("pick_" + System.currentTimeMillis() + ".jpg", StorageType.TYPE_TEMP));
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
