/*
 * Full-screen pager for a product's media. start packs a picture URL list, a starting index and an
 * optional video URL into the intent, and initView reads them back. It builds a video page first
 * when a video exists, then one zoomable PhotoView page per picture. Page changes keep the title
 * counter and mCurrentPicPosition, the index into the picture list, in step. Long-pressing a
 * picture raises a bottom sheet whose save action checks storage permission, asks for it through a
 * dialog if needed, and downloads the current picture on a background thread.
 */
package com.brivadex.qm.shopmall.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.my.iml.ImageDownLoadCallBack;
import com.brivadex.qm.my.util.DownLoadImageService;
import com.brivadex.qm.preference.PreferencesNoClear;
import com.brivadex.qm.shopmall.adapter.Pin2GoodViewpagerAdapter;
import com.brivadex.qm.util.Logs;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.brivadex.qm.widget.MyVideoView;
import com.brivadex.qm.window.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

public class DisplayPicActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.viewpager_display_pic)
    ViewPager viewPager;
    @BindView(R.id.rlayout_photo_view_long)
    RelativeLayout rlayoutLong;
    BottomSheetBehavior longBehavior;

    /**
     * Picture URLs from the intent; this stays null when the extra is absent, so every reader
     * checks for null.
     */
    List<String> mUrlList;
    String videoUrl;
    /**
     * Pager page to open first; unlike the caller's index, it counts the video page when one
     * exists.
     */
    int mPosition = 0;
    /**
     * Index into mUrlList of the picture on screen, used by the save action.
     */
    int mCurrentPicPosition = 0;
    MyVideoView myVideoView;

    /**
     * Pager pages in display order: the video view, if any, then the pictures.
     */
    List<View> views = new ArrayList<>();
    private TipDialog askPermissionDialog;

    int mPlayingPos = 0;

    public static void start(Context context, ArrayList<String> pictures, String vedioUrl, int index) {
        Intent intent = new Intent(context, DisplayPicActivity.class);
        intent.putStringArrayListExtra("PicList", pictures);
        intent.putExtra("Position", index);
        // The video extra is added only when a URL is present, so initView's hasExtra check
        // doubles as the has-video test.
        if (!StringUtil.isEmpty(vedioUrl)) {
            intent.putExtra("VideoUrl", vedioUrl);
        }
        context.startActivity(intent);
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_display_pic;
    }

    @Override
    public void initView() {

        if (getIntent().hasExtra("PicList")) {
            mUrlList = getIntent().getStringArrayListExtra("PicList");
        }
        if (getIntent().hasExtra("VideoUrl")) {
            videoUrl = getIntent().getStringExtra("VideoUrl");
        }

        if (getIntent().hasExtra("Position")) {
            mPosition = getIntent().getIntExtra("Position", 0);
            // -1 maps to the first page, which is the video when one exists; any other value is a
            // picture index.
            if (mPosition == -1) {
                mPosition = 0;
            } else {
                // the video page comes first, so picture pages shift by one
                if (!StringUtil.isEmpty(videoUrl)) {
                    // Example: picture index 2 with a video becomes page 3.
                    mPosition = mPosition + 1;
                }
            }
        }
        // Must be set before any picture can be long-pressed, because the long-click and cancel
        // handlers drive this behavior.
        longBehavior = BottomSheetBehavior.from(rlayoutLong);


        // Order matters: the video must go into views before the pictures so that it sits at page
        // 0, matching the offsets used above and in onPageSelected.
        initVideo();

        initPic();
        // A limit equal to the page count keeps every page alive, so the video view and the loaded
        // pictures are not torn down when scrolled out of range.
        viewPager.setOffscreenPageLimit(views.size());
        viewPager.setAdapter(new Pin2GoodViewpagerAdapter(views));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The title counts from one over all pages, video included; for example, the third
                // of five pages shows 3/5.
                setTitleName(position + 1 + "/" + getItemCount());

                // With a video, leaving page 0 pauses playback and the picture index is one less
                // than the page, so page 4 maps to picture 3.
                if (!StringUtil.isEmpty(videoUrl) && myVideoView != null) {
                    if (position != 0) {
                        myVideoView.pause();
                    }
                    mCurrentPicPosition = position - 1;
                } else {
                    mCurrentPicPosition = position;
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Guards against an index past the last page; in that case the pager stays on page 0.
        if (mPosition < views.size()) {
            viewPager.setCurrentItem(mPosition);
        }
    }

    private void initVideo() {
        if (!StringUtil.isEmpty(videoUrl)) {
            myVideoView = new MyVideoView(this);
            Logs.e("===initVideo=======setVideoUrl====");
            myVideoView.setVideoUrl(videoUrl);

            if (mUrlList != null && mUrlList.size() > 0) {
                // The last picture in the list becomes the video's cover image.
                int position = mUrlList.size() - 1;
                myVideoView.setVideoCover(mUrlList.get(position));
            }
            views.add(myVideoView);
        }
    }

    @Override
    protected void onPause() {
        // This only pauses playback while the screen is in the background; the player is released
        // in onDestroy.
        if (myVideoView != null) {
            myVideoView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (myVideoView != null) {
            myVideoView.releaseVideo();
        }
        super.onDestroy();
    }

    private void initPic() {
        int count = mUrlList == null ? 0 : mUrlList.size();
        for (int i = 0; i < count; i++) {
            View layout = LayoutInflater.from(this).inflate(R.layout.item_photo_view, null);
            PhotoView photoView = (PhotoView) layout.findViewById(R.id.photoview_detail);
            // The 0.1 thumbnail shows a low-resolution pass first, and a failed load falls back to
            // nav_default_icon.
            Glide.with(mContext)
                    .load(new MySelfGlideUrl(mUrlList.get(i)).MySelfGlideUrl())
                    .thumbnail(0.1f)
                    .error(R.mipmap.nav_default_icon)
                    .into(photoView);
            setPhotoViewClickListener(photoView);
            views.add(layout);
        }

    }

    private void setPhotoViewClickListener(PhotoView photoView) {
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Opens the save/cancel sheet; returning true consumes the long press, so the
                // single-tap close does not also fire.
                longBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return true;
            }
        });
        photoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A single tap on a picture closes the viewer.
                finish();
            }
        });
    }

    @OnClick({R.id.rlayout_photo_view_long, R.id.tv_photo_view_save, R.id.tv_photo_view_long_cancel})
    public void onClick(View view) {

        // A tap on the sheet's background or on its cancel button collapses the sheet.
        switch (view.getId()) {
            case R.id.rlayout_photo_view_long:
            case R.id.tv_photo_view_long_cancel:
                cancelLongClick();
                break;
            case R.id.tv_photo_view_save:
                // Permission routing works like this. If permission is granted, the picture is
                // saved at once. If it is not granted but not permanently denied, the dialog is
                // always shown. If it is permanently denied, the dialog is shown only when it was
                // never shown before; otherwise a toast points the user to system settings.
                if (!XXPermissions.isGrantedPermission(mContext, Permission.Group.STORAGE)) {
                    if (XXPermissions.isPermissionPermanentDenied(mContext, Permission.Group.STORAGE)) {
                        if (!PreferencesNoClear.iSHadAskStoragePermisson()) {
                            showAskPermissionDialog();
                        } else {
                            ToastHelper.showToast(mContext, "保存图片需要赋予访问存储权限，请到“设置” > “应用” > “权限”中配置权限");
                        }
                    } else {
                        showAskPermissionDialog();
                    }
                } else {
                    onSaveClick();
                }

                // The sheet collapses whether the save started, a dialog opened or only a toast
                // was shown.
                cancelLongClick();
                break;

        }
    }

    private int getItemCount() {
        return views == null ? 0 : views.size();
    }



    private void cancelLongClick() {
        longBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

    }

    private void onSaveClick() {
        if (mUrlList != null) {
            int count = mUrlList.size();
            // Skips the download when the index is past the end of the list.
            if (count > mCurrentPicPosition) {
                onDownLoad(mUrlList.get(mCurrentPicPosition));
            }
        }
    }

    private void onDownLoad(String url) {
        if (!StringUtil.isEmpty(url)) {
            DownLoadImageService service = new DownLoadImageService(getApplicationContext(),
                    url,
                    new ImageDownLoadCallBack() {
                        @Override
                        public void onDownLoadSuccess(Bitmap bitmap) {
                            // Every outcome hides the loading indicator shown before the thread
                            // starts; only success and failure show a toast.
                            hideLoading();
                            ToastUtil.showToast(mContext, getString(R.string.save_success));
                        }

                        @Override
                        public void onDownLoadFailed() {
                            hideLoading();
                            ToastUtil.showToast(mContext, getString(R.string.save_failed));
                        }

                        public void onDownLoadError() {
                            hideLoading();
                        }
                    });
            showLoading();
            // The download runs on its own thread rather than the UI thread.
            new Thread(service).start();

        }
    }


    private void showAskPermissionDialog() {

        // The dialog is created once and reused, but its click handler is set again on each call.
        if (askPermissionDialog == null) {
            askPermissionDialog = new TipDialog(this, false,
                    "保存图片功能需要获取文件读写权限，请允许访问您设备上的照片和文件");
        }

        askPermissionDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                // Records that the user was asked; onClick uses this flag to choose the settings
                // toast over another dialog.
                PreferencesNoClear.saveAskStoragePermission();
                XXPermissions.with(mContext)
                        .permission(Permission.Group.STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                // After a grant, the save is retried with the current picture
                                // index.
                                onSaveClick();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                ToastHelper.showToast(mContext, "您拒绝了文件存储权限，保存图片需要赋予访问存储权限，请到“设置” > “应用” > “权限”中配置权限");
                            }
                        });
            }
        });
        // Skipped while the activity is finishing, so that no dialog is shown over a closing
        // window.
        if (!isFinishing())
            askPermissionDialog.show();
    }

}
