/*
 * Connects UploadShopIconActivity's annotated fields and click handler to views in its layout, and
 * undoes that in unbind. The constructor looks up each view by id, assigns the two fields and
 * routes clicks from three views to target.onClick through debouncing listeners. It keeps those
 * three views so that unbind can remove their listeners. unbind may run only once.
 */
package com.brivadex.qm.business.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class UploadShopIconActivity_ViewBinding implements Unbinder {

    private UploadShopIconActivity target;

    private View layoutUploadShopIconView;
    private View fromPhotoView;
    private View cancelView;

    public UploadShopIconActivity_ViewBinding(UploadShopIconActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public UploadShopIconActivity_ViewBinding(final UploadShopIconActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method for the error raised when the id is
        // absent or of the wrong type.
        view = Utils.findRequiredView(source, R.id.layout_upload_shop_icon, "field 'layoutUpload' and method 'onClick'");
        target.layoutUpload = Utils.castView(view, R.id.layout_upload_shop_icon, "field 'layoutUpload'", LinearLayout.class);
        layoutUploadShopIconView = view;
        // The debouncing listener drops rapid repeated clicks before forwarding to the shared
        // onClick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // imgPic has no click handler, so its view is not stored for unbind.
        target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_upload_pic_show, "field 'imgPic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_upload_shop_icon_from_photo, "method 'onClick'");
        fromPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_upload_shop_icon_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UploadShopIconActivity target = this.target;
        // A second call throws; target is nulled first so the binding counts as released before
        // the fields are reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutUpload = null;
        target.imgPic = null;

        layoutUploadShopIconView.setOnClickListener(null);
        layoutUploadShopIconView = null;
        fromPhotoView.setOnClickListener(null);
        fromPhotoView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
