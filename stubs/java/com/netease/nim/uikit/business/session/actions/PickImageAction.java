// Stand-in for the NetEase NIM UIKit image action base (com.netease.nim.uikit.business.session.actions.PickImageAction).
package com.netease.nim.uikit.business.session.actions;

import android.content.Intent;

import com.netease.nim.uikit.common.media.imagepicker.ImagePickerLauncher;
import com.netease.nim.uikit.common.media.model.GLImage;

import java.io.File;
import java.util.ArrayList;

/** Gets image files (from the picker or the camera) and hands each one to onPicked. */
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
        String shot = ImagePickerLauncher.getLastPhotoPath();
        if (shot != null && new File(shot).isFile()) {
            onPicked(new File(shot));
        }
    }
}
