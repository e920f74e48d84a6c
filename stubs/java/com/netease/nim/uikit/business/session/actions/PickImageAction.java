// Stand-in for the NetEase NIM UIKit image action base (com.netease.nim.uikit.business.session.actions.PickImageAction).
package com.netease.nim.uikit.business.session.actions;

import android.content.Intent;
import android.net.Uri;

import com.netease.nim.uikit.common.media.imagepicker.ImagePickerLauncher;
import com.netease.nim.uikit.common.media.model.GLImage;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/** Gets image files (from the picker, the gallery or the camera) and hands each one to onPicked. */
public abstract class PickImageAction extends BaseAction {
    private static final int PICK_IMAGE_REQUEST = 4;
    private final boolean multiSelect;

    protected PickImageAction(int iconResId, int titleId, boolean multiSelect) {
        super(iconResId, titleId);
        this.multiSelect = multiSelect;
    }

    protected abstract void onPicked(File file);

    @Override
    public void onClick() {
        ImagePickerLauncher.pickImage(getActivity(), makeRequestCode(PICK_IMAGE_REQUEST), getTitleId());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_IMAGE_REQUEST) {
            return;
        }
        ArrayList<GLImage> images = data == null ? null
                : (ArrayList<GLImage>) data.getSerializableExtra(ImagePickerLauncher.EXTRA_RESULT_ITEMS);
        if (images != null) {
            for (GLImage image : images) {
                onPicked(new File(image.getPath()));
                if (!multiSelect) {
                    break;
                }
            }
            return;
        }
        if (data != null && data.getData() != null) {
            File copy = copyToTemp(data.getData());
            if (copy != null) {
                onPicked(copy);
            }
            return;
        }
        String shot = ImagePickerLauncher.getLastPhotoPath();
        if (shot != null && new File(shot).isFile()) {
            onPicked(new File(shot));
        }
    }

    private File copyToTemp(Uri uri) {
        File file = new File(StorageUtil.getWritePath("pick_" + System.currentTimeMillis() + ".jpg",
                StorageType.TYPE_TEMP));
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
