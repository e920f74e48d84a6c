/*
 * Lets the user view and replace their avatar: the current avatar shows in a zoomable view, and a
 * bottom sheet offers taking a photo or picking one. The chosen image is cropped square,
 * compressed with Luban, uploaded with the Qiniu UploadManager and then saved to the profile
 * through the presenter. Steps run in a fixed order: initView requests an upload token, which
 * getUploadFileData stores, and onActivityResult hands the picked path to comparePicture. A
 * successful compression posts message 3 to mHandler, which calls upload, and the upload callback
 * posts message 1 or 2. Message 1 builds a PersonInfoBean from the passed UserInfoBean and the
 * token's bucket, and changeUserInfo reports the outcome.
 */
package com.brivadex.qm.my.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.utils.VersionUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.message.chat.contact.util.UpdateUserInfoUtil;
import com.brivadex.qm.my.bean.UploadFileStrBean;
import com.brivadex.qm.my.bean.UserInfoBean;
import com.brivadex.qm.my.model.entity.PersonInfoBean;
import com.brivadex.qm.my.presenter.UploadPicFilePresenter;
import com.brivadex.qm.my.view.ChangeUserInfoView;
import com.brivadex.qm.my.view.GetUploadFileView;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.brivadex.qm.util.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements GetUploadFileView to receive the upload token and ChangeUserInfoView to receive the
 * profile update result, both from UploadPicFilePresenter.
 */
public class MyHeaderActivity extends BaseActivity implements GetUploadFileView, ChangeUserInfoView {

    /**
     * Shows the current avatar loaded by Glide and, after compression, the newly picked original
     * image.
     */
    @BindView(R.id.img_myheader_icon)
    PhotoView imgIcon;

    /**
     * Root of the bottom sheet; its behavior is fetched in initView and drives the photo menu.
     */
    @BindView(R.id.rlayout_business_endtime)
    RelativeLayout rlayout;

    UploadPicFilePresenter mPresenter;

    /**
     * Set only by getUploadFileData; it supplies both the upload token and the bucket written into
     * the new avatar, so buildPersonInfo returns null until it arrives.
     */
    UploadFileStrBean.UploadFileBean tokenBean;

    /**
     * Built once in initData and reused for every upload.
     */
    private UploadManager uploadManager;
    /**
     * Request code for both ImageSelector launches; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_CODE = 17;


    /**
     * Passed to setResult as the result code after a successful avatar change, so the caller can
     * tell the avatar was replaced.
     */
    private static final int PersonAvatar_Request_Code = 1031;

    private static final int PERMISSION_WRITE_EXTERNAL_REQUEST_CODE = 18;
    /**
     * Profile passed in under the "UserInfoBean" extra; it may stay null, which stops the save
     * step in buildPersonInfo.
     */
    UserInfoBean mUserInfoBean;
    /**
     * Size of the file being uploaded, recorded only for the success log.
     */
    private long uploadFileLength;
    /**
     * Upload token from the presenter; message 3 starts an upload only when this is non-empty.
     */
    private String token;
    private String keyname;
    BottomSheetBehavior sheetBehavior;

    /**
     * 压缩图片的缓存目录
     */
    String theYaSuoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/qm/default_Header";
    /**
     * Absolute path of the compressed file produced by Luban; it is both the upload source and the
     * path handed to the chat avatar update.
     */
    private String uploadFilePath;//上传的图片
    private boolean isAndroidQ = VersionUtils.isAndroidQ();

    @Override
    public void initView() {
        // Without this extra the avatar can still be picked and uploaded, but the profile update
        // is skipped.
        if (getIntent().hasExtra("UserInfoBean")) {
            mUserInfoBean = (UserInfoBean) getIntent().getSerializableExtra("UserInfoBean");
        }

        // The sheet must be bound before any click handler calls setState on it.
        sheetBehavior = BottomSheetBehavior.from(rlayout);

        //检测存储权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The picker is preloaded only once write access is held; otherwise
            // onRequestPermissionsResult preloads it after the user allows access.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_WRITE_EXTERNAL_REQUEST_CODE);
        } else {
            ImageSelector.preload(MyHeaderActivity.this);
        }
        mPresenter = new UploadPicFilePresenter(this, this);
        // The token request is asynchronous, and getUploadFileData stores the result; an image
        // compressed before the token arrives is shown but not uploaded.
        mPresenter.getUploadFileToken();

        // A remote avatar is loaded only when a URL is present; otherwise the view keeps the
        // layout's own image.
        if (mUserInfoBean != null && mUserInfoBean.getAvatar() != null && !StringUtil.isEmpty(mUserInfoBean.getAvatar().getUrl())) {
            // thumbnail(0.1f) shows a tenth-size version first, and the default icon covers both
            // loading and failure.
            Glide.with(MyHeaderActivity.this).load(new MySelfGlideUrl(mUserInfoBean.getAvatar().getUrl()).MySelfGlideUrl())
                    .placeholder(R.mipmap.nav_default_icon).thumbnail(0.1f)
                    .error(R.mipmap.nav_default_icon)
                    .into(imgIcon);
        }

        initData();
    }

    private void initData() {
        Configuration config = new Configuration.Builder()
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时
                .zone(FixedZone.zone2)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();
        // 重用uploadManager。一般地，只需要创建一个uploadManager对象
        uploadManager = new UploadManager(config, 3);
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_my_header;
    }

    @OnClick({R.id.img_title_menu, R.id.tv_myheader_save_picture, R.id.tv_myheader_take_photo, R.id.tv_myheader_select_picture,
            R.id.tv_myheader_cancel})
    public void onClick(View view) {
        // The menu button opens the sheet; every other handled button collapses it, and the two
        // picture buttons also launch the selector.
        switch (view.getId()) {
            case R.id.img_title_menu:
                /**
                 * 1.折叠 BottomSheetBehavior.STATE_COLLAPSED
                 * 2.隐藏 BottomSheetBehavior.STATE_HIDDEN
                 * 3.展开 BottomSheetBehavior.STATE_EXPANDED
                 */
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.tv_myheader_cancel:
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.tv_myheader_save_picture:
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.tv_myheader_take_photo:
                //拍照
                //图片选择器
                ImageSelector.builder().onlyTakePhoto(true).setCrop(true).setCropRatio(1).setSingle(true).canPreview(true).start(MyHeaderActivity.this, REQUEST_CODE);
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.tv_myheader_select_picture:
                //图片选择器
                //setCrop(true)裁剪图片 setCropRatio:裁剪图片的比例，需要在setCrop为true时，才启作用。
                ImageSelector.builder().useCamera(true).setCrop(true).setCropRatio(1).setSingle(true).canPreview(true).start(MyHeaderActivity.this, REQUEST_CODE);
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
        }
    }


    @Override
    public void getUploadFileData(UploadFileStrBean uploadFileStrBean) {
        // A failed or empty response leaves token unset, so later uploads are skipped.
        if (uploadFileStrBean != null && uploadFileStrBean.isSuccess(MyHeaderActivity.this))
            if (uploadFileStrBean.getData() != null) {
                tokenBean = uploadFileStrBean.getData();
                token = tokenBean.getUploadToken();
            }
    }

    @Override
    public void changeUserInfo(ResultBean mResultBean) {
        // Closes the loading indicator shown by upload, whether or not the change succeeded.
        hideLoading();
        if (mResultBean.isSuccess(MyHeaderActivity.this)) {
            ToastUtil.showToast(mContext, getString(R.string.change_avatar_success));
            // Pushes the local compressed file to the chat profile, then broadcasts the refresh
            // action for any registered receivers.
            UpdateUserInfoUtil.updateNimkAvtar(mContext, uploadFilePath, true);
            sendBroadcast(new Intent("com.brivadex.qm.refresh_avatar"));
            //设置返回结果
            setResult(PersonAvatar_Request_Code);
        }
    }

    /**
     * Copies area, nickname, sex and signature unchanged from the current profile, so only the
     * avatar differs, and points the avatar at the uploaded key in the token's bucket; returns
     * null if either the profile or the token is missing.
     */
    private PersonInfoBean buildPersonInfo(String keyname) {
        if (mUserInfoBean == null || tokenBean == null) return null;
        PersonInfoBean personInfoBean = new PersonInfoBean();
        personInfoBean.setArea(mUserInfoBean.getArea());
        personInfoBean.setNickname(mUserInfoBean.getNickname());
        personInfoBean.setSex(mUserInfoBean.getSex());
        personInfoBean.setSignature(mUserInfoBean.getSignature());

        PersonInfoBean.AvatarBean avatarBean = new PersonInfoBean.AvatarBean();
        avatarBean.setBucket(tokenBean.getBucket());
        avatarBean.setKey(keyname);
        personInfoBean.setAvatar(avatarBean);

        return personInfoBean;
    }

    /**
     * 上传图片
     */
    private void upload(String token) {
        // Builds the storage key and starts the asynchronous upload of uploadFilePath; the result
        // comes back through mHandler as message 1 with the stored key, or as message 2 on
        // failure.
        long current_time = System.currentTimeMillis();
        // Upload progress is only logged.
        UploadOptions userVars = new UploadOptions(null, null, true, new UpProgressHandler() {

            @Override
            public void progress(String key, double percent) {

                Log.i("qiniutest", "percent:" + percent);
            }
        }, null);

        // The key is the UUID as 32 lowercase hex characters without dashes, then an underscore
        // and the current time in milliseconds, so repeated uploads of the same picture get
        // distinct keys.
        keyname = UUID.randomUUID().toString().replace("-", "").toLowerCase() + "_" + current_time;
        Log.i("qm", "keyname===" + keyname);
        File file = new File(uploadFilePath);

        uploadFileLength = file.length();
        // Loading stays visible until message 1, message 2 or changeUserInfo hides it.
        showLoading();

        uploadManager.put(file, keyname, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置。
                        if (info.isOK()) {

                            try {
                                Log.e("qm", res.toString() + info.toString());
                                writeLog("--------------------------------" + "jsonData: " + res.toString());
                                String fileName = res.getString("key");
                                String fileHash = res.getString("hash");
                                writeLog("File Size: " + Tools.formatSize(uploadFileLength));
                                writeLog("File Key: " + fileName);
                                writeLog("File Hash: " + fileHash);
                                writeLog("X-Reqid: " + info.reqId);
                                writeLog("X-Via: " + info.xvia);
                                writeLog("--------------------------------" + "\n" + "上传成功");
                                Message message = new Message();
                                // The key reported back in res, not keyname, is what becomes the
                                // avatar key.
                                message.obj = fileName;
                                message.what = 1;
                                mHandler.sendMessage(message);
                            } catch (JSONException e) {
                                if (res != null) {
                                    writeLog(res.toString());
                                }
                                writeLog("--------------------------------" + "\n" + "上传失败");
                                mHandler.sendEmptyMessage(2);
                            }
                        } else {
                            // A failure logs the response info and any body, then hides the
                            // loading indicator through message 2.
                            writeLog(info.toString());
                            if (res != null) {
                                writeLog(res.toString());
                            }
                            mHandler.sendEmptyMessage(2);
                            writeLog("--------------------------------" + "\n" + "上传失败");

                        }
                    }
                }, userVars
        );
    }

    /**
     * Routes every upload log line to logcat at info level under the tag "qm".
     */
    private void writeLog(String log) {
        Log.i("qm", log);
    }


    /**
     * Created without a Looper, so it runs on the thread that constructs the activity; it orders
     * the pipeline steps: 1 saves the uploaded key to the profile, 2 ends loading after a failure,
     * and 3 starts the upload.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String keyname = msg.obj.toString();

                //上传头像  PersonInfoBean
                PersonInfoBean personInfoBean = buildPersonInfo(keyname);
                // A null bean means there is no user info or no token, so loading is closed and
                // the user is told.
                if (personInfoBean != null) {
                    mPresenter.changeUserInfo(personInfoBean);
                } else {
                    hideLoading();
                    ToastUtil.showToast(mContext, "Token或用户信息为空~");
                }

            } else if (msg.what == 2) {
                hideLoading();
            } else if (msg.what == 3) {
                // Without a token the picked image is shown but never uploaded.
                if (!StringUtil.isEmpty(token))
                    upload(token);
            }
        }
    };

    /**
     * Builds a sibling path with a suffix before the extension: "/a/b/pic.jpg" with "small" splits
     * into ["", "a", "b", "pic.jpg"], takes "pic", and returns "/a/b/" + "pic_small" + ".jpg".
     * Returns an empty string for an empty path; otherwise oldPath must contain a "/" and a ".",
     * because both lastIndexOf results are used directly as substring bounds.
     */
    public static String getPicNameFromPath(String oldPath, String targetNewStr) {
        if (StringUtil.isEmpty(oldPath)) return "";
        String newPath = "";
        String[] strArr = oldPath.replaceAll("\\\\", "/").split("/");
        String oldName = "";
        // With a single segment, the name stays empty.
        if (strArr.length > 1)
            oldName = strArr[strArr.length - 1];
        if (oldName.contains(".")) {
            oldName = oldName.substring(0, oldName.lastIndexOf("."));
        }
        newPath = oldPath.substring(0, oldPath.lastIndexOf("/")) + "/";
        newPath = newPath + oldName + "_" + targetNewStr + oldPath.substring(oldPath.lastIndexOf("."));
        return newPath;
    }

    /**
     * 上传前压缩图片
     *
     * @param imgPath 原图路径
     */
    private void comparePicture(String imgPath) {
        // Compresses asynchronously into theYaSuoPath and reports through the listener; onSuccess
        // is the only place an upload is started.
        Luban.with(this)
                .load(imgPath)//原图路径
                .ignoreBy(1024)//1M以下，不进行压缩
                .setTargetDir(theYaSuoPath)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        //去除不需要压缩的图片（gif）
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                        Log.i("qm", "开始压缩---" + imgPath);
                        //开始压缩

                    }

                    @Override
                    public void onSuccess(File file) {//压缩后的图片路径
                        // From here on, the compressed copy is the upload source.
                        uploadFilePath = file.getAbsolutePath();
                        Log.i("qm", "-------压缩后缓存的图片路径：" + uploadFilePath);
                        Log.i("qm", "imgPath==" + uploadFilePath);

                        if (uploadFilePath != null) {
                            // The view shows the original picked file, not the compressed copy.
                            imgIcon.setImageURI(Uri.fromFile(new File(imgPath)));
                            //图片上传到七牛云
                            mHandler.sendEmptyMessage(3);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i("qm", "压缩--error:" + e.getMessage());
                        ToastUtil.showToast(mContext, "图片压缩失败~");
                    }
                })
                .launch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return no data and are ignored.
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            boolean isCameraImage = data.getBooleanExtra(ImageSelector.IS_CAMERA_IMAGE, false);
            if (images != null && !images.isEmpty()) {
                // Only the first path is used, matching the single-image picker settings.
                String imgPath = images.get(0);
                Log.d("qm", "imgPath=" + imgPath);
                comparePicture(imgPath);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // A denial is ignored; the picker then starts without preloading.
        if (requestCode == PERMISSION_WRITE_EXTERNAL_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //授予了权限

            //预先加载图片，当第一次进入图片选择界面的时候就会加快图片展示的速度
            ImageSelector.preload(MyHeaderActivity.this);
        }
    }
}
