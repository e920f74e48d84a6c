/*
 * Full-screen, swipeable viewer for a list of picture paths passed in the launching Intent, with
 * one zoomable PhotoView page per path. In publish mode a delete button opens a bottom sheet for
 * removing photos; otherwise a long press opens a second sheet for saving the current picture.
 * initView reads the extras and calls initData, which rebuilds the pages, the adapter and the page
 * listener from photoList. deletePhoto edits photoList and calls initData again. mCurrent, kept up
 * to date by the page listener, is the shared index that the counter, save and delete all read.
 */
package com.brivadex.qm.my.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.donkingliang.imageselector.utils.ImageUtil;
import com.donkingliang.imageselector.utils.UriUtils;
import com.donkingliang.imageselector.utils.VersionUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.adapter.ViewPAdapter;
import com.brivadex.qm.my.iml.ImageDownLoadCallBack;
import com.brivadex.qm.my.util.DownLoadImageService;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.brivadex.qm.widget.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity  extends BaseActivity {
    @BindView(R.id.img_photo_view_delete)
    ImageView  imgDelete;
    @BindView(R.id.viewpager_photo)
    ViewPagerFixed viewPager;
    @BindView(R.id.tv_photo_view_count)
    TextView tvCount;
    @BindView(R.id.rlayout_photo_view_del)
    RelativeLayout rlayoutDel;
    @BindView(R.id.rlayout_photo_view_long)
    RelativeLayout rlayoutLong;

    ViewPAdapter adapter;
    BottomSheetBehavior behavior;

    BottomSheetBehavior longBehavior;

    /**
     * Index of the shown page, set from the Current extra and by onPageSelected; save, delete and
     * the counter all read it.
     */
    int mCurrent;
    ViewPager.OnPageChangeListener pageListener;
    public static final int Result_Code_Display = 139;
    /**
     * Read once when the activity is created; it decides how local paths that are not cropped
     * images get loaded.
     */
    private boolean isAndroidQ = VersionUtils.isAndroidQ();
    /**
     * Set whenever the PublishDyPhotoView extra is present, whatever its value; it shows the
     * delete button and turns off the long-press save sheet.
     */
    boolean isPublishDy;
    List<View> mList = new ArrayList<View>();
    /**
     * Stays null when no PhotoListData extra is given, and every reader checks for that; in that
     * case no pages are built and the count is zero.
     */
    ArrayList<String> photoList = null;
    @Override
    public int contentViewId() {
        return R.layout.activity_photo_view;
    }
    /**
     * 是否可以点击图片返回.
     */
    boolean isClickDismissPic = true;

    @Override
    public void initView() {
        if (getIntent().hasExtra("PhotoListData")) {
            photoList = getIntent().getStringArrayListExtra("PhotoListData");
        }
        if (getIntent().hasExtra("PublishDyPhotoView")) {
            isPublishDy = true;
        }
        // Without the Current extra, mCurrent keeps its default of 0.
        if (getIntent().hasExtra("Current")) {
            mCurrent = getIntent().getIntExtra("Current", 0);
        }
        if (getIntent().hasExtra("PersonHeaderIcon")) {
            isClickDismissPic = true;
        }
        if (isPublishDy) {
            //发布动态删除按钮显示
            imgDelete.setVisibility(View.VISIBLE);
        } else {
            imgDelete.setVisibility(View.GONE);
        }
        initData();
    }

    private void initData() {
            // Pages are rebuilt from scratch, so after a delete they again match photoList one for
            // one.
            viewPager.removeAllViews();
            mList.clear();
            int size = 0;
            if (photoList != null) {
                size = photoList.size();
            }
            for (int i = 0; i < size; i++) {
                View normalView = LayoutInflater.from(this).inflate(R.layout.item_photo_view, null);
                PhotoView photoview = (PhotoView) normalView.findViewById(R.id.photoview_detail);
                String path = photoList.get(i);
                // An empty path gets a blank page, so mList stays index-aligned with photoList.
                if (!StringUtil.isEmpty(path)) {
                    // Remote paths go through MySelfGlideUrl, load a tenth-size thumbnail first
                    // and show the default icon on error; every other path is treated as a local
                    // file.
                    if (path.startsWith("http")) {
                        Glide.with(this).load(new MySelfGlideUrl(path).MySelfGlideUrl())
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .thumbnail(0.1f)
                                .skipMemoryCache(false)
                                .error(R.mipmap.nav_default_icon).into(photoview);
                    } else {
                        boolean isCut = ImageUtil.isCutImage(mContext, path);
                        // When isAndroidQ is set and the image is not a cropped one, it is loaded
                        // through a content Uri looked up for the path; otherwise it is loaded by
                        // the path itself.
                        if (isAndroidQ && !isCut) {
                            Glide.with(mContext).load(UriUtils.getImageContentUri(mContext, path)).skipMemoryCache(false).into(photoview);
                        } else {
                            Glide.with(mContext).load(path).skipMemoryCache(false).into(photoview);
                        }
                    }
                    photoview.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // Returning false in publish mode leaves the long press unhandled, so
                            // the save sheet never opens there.
                            if (!isPublishDy) {
                                longBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                return true;
                            }
                            return false;
                        }
                    });
                    photoview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isClickDismissPic) {
                                finish();
                            }
                        }
                    });
                }
                mList.add(normalView);
            }
            // The sheet behaviors are only looked up here, so onClick and cancelLongClick depend
            // on initData having run.
            behavior = BottomSheetBehavior.from(rlayoutDel);
            longBehavior = BottomSheetBehavior.from(rlayoutLong);
            adapter = new ViewPAdapter(mList);
            viewPager.setAdapter(adapter);
            // The page is selected before the listener is attached, so refreshCount is called
            // directly to set the counter for the first time.
            viewPager.setCurrentItem(mCurrent);
            refreshCount();
            // The old listener is removed first so that repeated rebuilds do not stack several
            // listeners that all write mCurrent.
            if (pageListener != null) {
                viewPager.removeOnPageChangeListener(pageListener);
            }
            pageListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mCurrent = position;
                    refreshCount();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            viewPager.addOnPageChangeListener(pageListener);

    }
    /**
     * The delete button only opens the delete sheet; the photo is removed when tv_photo_view_del
     * in that sheet is tapped.
     */
    @OnClick({R.id.img_photo_view_delete, R.id.tv_photo_view_del, R.id.tv_photo_view_cancel, R.id.tv_photo_view_save,
            R.id.tv_photo_view_long_cancel, R.id.rlayout_photo_view_long})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_photo_view_delete:
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
                // Save runs only when mCurrent lies within photoList; the long-press sheet
                // collapses either way.
                case R.id.tv_photo_view_save:
                    if (photoList != null) {
                        if (photoList.size()>mCurrent){
                            onDownLoad(photoList.get(mCurrent));
                        }
                    }
                    cancelLongClick();
                break;
            case R.id.tv_photo_view_del:
                deletePhoto();
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.tv_photo_view_cancel:
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.tv_photo_view_long_cancel:
            case R.id.rlayout_photo_view_long:
                cancelLongClick();
                break;
        }
    }
    private void cancelLongClick() {
        longBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Removes the shown photo, hands the shortened list back to the caller and rebuilds the pages.
     * Example: with three photos and mCurrent 1, index 1 is removed, two remain and the counter
     * reads 2/2.
     */
    private void deletePhoto() {
        if (photoList!=null){
            if (photoList.size()>mCurrent){
                photoList.remove(mCurrent);
                // The result is set on each deletion, so the caller gets the latest list under
                // AfterPhotoList whenever the activity closes.
                setResult(Result_Code_Display,new Intent().putStringArrayListExtra("AfterPhotoList",photoList));
            }
        }
        if (getItemCount()==0){
            finish();
        }
        initData();
    }

    /**
     * Shows a one-based position, so mCurrent 0 of 3 gives 1/3; the text is blanked when there are
     * no photos or mCurrent is past the end.
     */
    private void refreshCount() {
        if (getItemCount() > 0 && mCurrent < getItemCount()) {
            tvCount.setText(mCurrent + 1 + "/" + getItemCount());
        } else {
            tvCount.setText("");
        }
    }
    /**
     * Returns 0 when photoList is null.
     */
    private int getItemCount() {
        int size = 0;
        if (photoList != null) {
            size = photoList.size();
            return size;
        }else{
            return size;
        }
    }
    /**
     * 下载大图到本地
     */
    private void onDownLoad(String path) {
        // Empty paths are ignored. Otherwise the download runs on a new thread, and both callbacks
        // hide the loading indicator and show a success or failure toast.
        if (StringUtil.isEmpty(path)) {
            return;
        }
        DownLoadImageService service = new DownLoadImageService(
                getApplicationContext(), path,
                new ImageDownLoadCallBack() {

                    @Override
                    public void onDownLoadSuccess(Bitmap bitmap) {
                        hideLoading();
                        ToastUtil.showToast(mContext, getString(R.string.save_success));
                    }

                    @Override
                    public void onDownLoadFailed() {
                        hideLoading();
                        ToastUtil.showToast(mContext, getString(R.string.save_failed));
                    }

                });

        // 启动图片下载线程
        new Thread(service).start();
        // The indicator is shown after the thread starts; the callbacks are what hide it.
        showLoading();
    }


    /**
     * Shows one picture full screen.
     */
    public static void start(Context context, String url) {
        ArrayList<String> list = new ArrayList<>();
        list.add(url);
        // Wraps the single url in a one-item list and opens it at position 0.
        start(context, list, 0);
    }

    /**
     * Shows the pictures full screen, starting at position current.
     */
    public static void start(Context context, ArrayList<String> urls, int current) {
        // No PublishDyPhotoView extra is set here, so the viewer opens with the delete button
        // hidden and long-press save available.
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putStringArrayListExtra("PhotoListData", urls);
        intent.putExtra("Current", current);
        context.startActivity(intent);
    }
}
