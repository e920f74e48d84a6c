/*
 * Lets the user write and post a feed entry with text, pictures, a visibility choice and an
 * optional place. On start it asks for storage permission, injects the presenter, sets up a
 * three-column picture grid and a Qiniu UploadManager, and requests an upload token that arrives
 * later in getUploadFileData. Pressing publish either posts the text alone, or compresses each
 * selected picture with Luban and uploads each result under a fresh key. Each picture adds one
 * keyList entry, and mHandler calls publishDy once the entries match mList. The publishing flag
 * blocks repeat submits until publishDyResult or the handler clears it.
 */
package com.brivadex.qm.explore.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.utils.ImageUtil;
import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.explore.adapter.PublishPicAdapter;
import com.brivadex.qm.explore.di.component.DaggerPublishDyComponent;
import com.brivadex.qm.explore.di.module.PublishDyModule;
import com.brivadex.qm.explore.di.module.UploadPicFileModule;
import com.brivadex.qm.explore.model.entity.PublishDyBean;
import com.brivadex.qm.explore.model.entitystr.DyInfoReturnStrBean;
import com.brivadex.qm.explore.presenter.PublishDyPresenter;
import com.brivadex.qm.explore.view.PublishDyView;
import com.brivadex.qm.my.bean.UploadFileStrBean;
import com.brivadex.qm.my.iml.OnPublishDyAddHandler;
import com.brivadex.qm.my.ui.PhotoViewActivity;
import com.brivadex.qm.my.ui.SelectLocationTabActivity;
import com.brivadex.qm.my.view.GetUploadFileView;
import com.brivadex.qm.window.dialog.TipDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发布动态
 */
public class PublishDyActivity extends BaseActivity implements PublishDyView, GetUploadFileView {

    /**
     * Request codes that tell apart the storage permission prompt (18), the image picker (17) and
     * the picture preview (140); the address picker uses 142 below.
     */
    private static final int PERMISSION_WRITE_EXTERNAL_REQUEST_CODE = 18;
    private static final int REQUEST_CODE = 17;
    private static final int Request_Code_Display = 140;
    //去选择地点标题
    private static final int Request_Code_Select_Address = 142;
    static String theYaPahtName = "default_Test";
    /**
     * Title of the chosen place, read back from the address picker; it is set to empty when the
     * picker returns the no-display choice, which keeps the address out of the post.
     */
    String title;
    String des;
    /**
     * Coordinates of the chosen place, with 0 as the fallback when the picker gives none;
     * publishDy sends them only when title is non-empty.
     */
    double lat;
    double lon;

    @Inject
    PublishDyPresenter mPresenter;
    /**
     * When non-empty, publishDy attaches this id and switches the user type from 0 to 1.
     */
    String publishMerchantId = "";

    @Override
    public void initView() {
        // The picker is preloaded only once write access is held; otherwise both storage
        // permissions are requested, and onRequestPermissionsResult preloads if the first one is
        // granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            ImageSelector.preload(this);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_WRITE_EXTERNAL_REQUEST_CODE);
        }

        // Injection has to come before the getUploadFileToken call at the end, which uses
        // mPresenter; the same activity serves as both the publish view and the upload-file view.
        DaggerPublishDyComponent.builder().publishDyModule(new PublishDyModule(this))
                .uploadPicFileModule(new UploadPicFileModule(this))
                .build().inject(this);

        mAdapter = new PublishPicAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnPublishDyAddClickListener(new OnPublishDyAddHandler() {
            @Override
            public void onAddPicClick() {
                // Asks the picker only for the room that is left: with a cap of 9 and an adapter
                // count of 5, maxCount is 9 - 5 + 1 = 5.
                int maxCount = Publish_Dy_Picture_count - mAdapter.getItemCount() + 1;
                selectPic(maxCount);
            }

            @Override
            public void onImageClick(int position) {
                // The preview gets the whole path list and the tapped index; its result comes back
                // through onActivityResult and is matched by result code rather than request code.
                Intent intent = new Intent(mContext, PhotoViewActivity.class);
                intent.putStringArrayListExtra("PhotoListData", mList);
                intent.putExtra("PublishDyPhotoView", true);
                intent.putExtra("Current", position);
                startActivityForResult(intent, Request_Code_Display);
            }
        });

        // initData builds uploadManager before any upload can start; the token request answers
        // later, so token stays null until getUploadFileData receives a successful answer.
        initData();
        mPresenter.getUploadFileToken();
    }

    //----------导入图片及初始化组件----begin
    private UploadManager uploadManager;
    private String token;
    PublishPicAdapter mAdapter;

    private void initData() {
        // 1.创建Configuration类对象
        Configuration config = new Configuration.Builder()
                .connectTimeout(10) //连接超时秒
                .useHttps(true) // https上传
                .responseTimeout(60) // 服务器响应超时秒
                .zone(FixedZone.zone2) // 地区选择，不设置则自动检测
                .build();

        // 2.创建UploadManager对象
        uploadManager = new UploadManager(config, 3);
    }

    /**
     * Kept after the token answer because publishDy reads its bucket for each uploaded picture
     * key.
     */
    UploadFileStrBean.UploadFileBean tokenBean;

    @Override
    public void getUploadFileData(UploadFileStrBean bean) {
        // A failed or empty answer leaves token and tokenBean as they were.
        if (bean != null && bean.isSuccess(this)) {
            if (bean.getData() != null) {
                tokenBean = bean.getData();
                token = tokenBean.getUploadToken();
            }
        }
    }
    //----------导入图片及初始化组件----end

    @Override
    public int contentViewId() {
        return R.layout.activity_publish_dy;
    }

    @BindView(R.id.recycler_publish_dy_pic)
    RecyclerView recyclerView;
    //输入框
    @BindView(R.id.etv_publish_dy_content)
    EditText etvContent;
    //当前位置
    @BindView(R.id.tv_publish_dy_location)
    TextView tvLoaction;

    @Override
    public void publishDyResult(DyInfoReturnStrBean bean) {
        // Cleared first so that after a failed post the user can press publish again; the activity
        // stays open only in that case.
        publishing = false;
        if (bean.isSuccess(this)) {
            // A success whose data is marked non-compliant shows the needs-review notice and sends
            // no refresh broadcast; any other success shows the success notice and broadcasts the
            // refresh action before finishing.
            if (bean.getData() != null && !bean.getData().isCompliance()) {
                ToastUtil.showLongToast(mContext, getString(R.string.your_publish_content_need_examine));
            } else {
                ToastUtil.showToast(mContext, getString(R.string.publish_success));
                sendBroadcast(new Intent("com.brivadex.qm.Refresh_DY_Publish"));
            }
            finish();
        }
    }

    public void selectPic(int maxCount) {
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(false)  //设置是否单选
                .setCrop(false)  // 设置是否使用图片剪切功能。
                .setCropRatio(1)  // 图片剪切的宽高比例
                .canPreview(true) //图片选择界面是否可以预览图片
                .setMaxSelectCount(maxCount) // 图片的最大选择数量，小于等于0时，不限数量。
                .start(this, REQUEST_CODE); // 打开相册
    }

    @OnClick({R.id.tv_publish_dy, R.id.rlayout_publish_dy_locaiton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_publish_dy:
                // Ignores the press while compression, upload or the post request from an earlier
                // press is still running.
                if (publishing) {
                    return;
                }
                //点击发布
                if (mList != null && !mList.isEmpty()) {
                    showLoading();
                    // keyList is emptied so entries from an earlier attempt don't count toward
                    // this round's total in mHandler.
                    keyList.clear();
                    publishing = true;
                    // With pictures the text may be empty; the post is sent from mHandler once
                    // every picture has reported.
                    comparePicture(mList);
                } else {
                    // Without pictures the text is required; if it is blank nothing is sent and
                    // publishing stays false.
                    if (StringUtil.isEmpty(etvContent.getText().toString())) {
                        ToastUtil.showToast(mContext, getString(R.string.please_write_you_content));
                        return;
                    }
                    publishing = true;
                    showLoading();
                    publishDy();
                }
                break;
            case R.id.rlayout_publish_dy_locaiton:
                //点击当前位置
                Intent intent = new Intent(this, SelectLocationTabActivity.class);
                startActivityForResult(intent, Request_Code_Select_Address);
                break;
        }
    }

    List<String> keyList = new ArrayList<>();

    //可见范围
    @BindView(R.id.radiog_pblish_dy_power)
    RadioGroup radioGroup;
    boolean publishing = false;

    private synchronized void publishDy() {
        PublishDyBean publishDyBean = new PublishDyBean();
        // Starts as a personal post; the merchant check below may change it to 1.
        publishDyBean.setUserType("0");
        // If neither radio button is checked, no visible type is set.
        if (radioGroup.getCheckedRadioButtonId() == R.id.radio_publish_dy_every) {
            //所有人
            publishDyBean.setVisibleType("0");
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.radio_publish_dy_only_myselect) {
            //仅自己
            publishDyBean.setVisibleType("1");
        }

        publishDyBean.setContent(etvContent.getText().toString());
        //如果有选择地址则放入
        if (!StringUtil.isEmpty(title)) {
            publishDyBean.setAddress(title);
            // Coordinates are sent in Java's decimal string form, so 31.2 becomes "31.2".
            publishDyBean.setLon(String.valueOf(lon));
            publishDyBean.setLat(String.valueOf(lat));
        }

        List<PublishDyBean.PicInfoBean> picList = new ArrayList<>();
        // Empty entries mark a failed compression or upload and are skipped: keys ["a", "", "b"]
        // give two picture records, each carrying the token's bucket.
        int length = keyList == null ? 0 : keyList.size();
        for (int i = 0; i < length; i++) {
            if (!StringUtil.isEmpty(keyList.get(i))) {
                PublishDyBean.PicInfoBean bean = new PublishDyBean.PicInfoBean();
                bean.setKey(keyList.get(i));
                bean.setBucket(tokenBean.getBucket());
                picList.add(bean);
            }
        }
        // Text-only posts, and rounds where every upload failed, carry no picture list at all.
        if (!picList.isEmpty()) {
            publishDyBean.setPicList(picList);
        }
        if (!StringUtil.isEmpty(publishMerchantId)) {
            publishDyBean.setMerchantId(publishMerchantId);
            publishDyBean.setUserType("1");
        }
        mPresenter.publishDy(publishDyBean);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String content = etvContent.getText().toString();
            // Back with unsent pictures or text opens a confirm dialog and consumes the key;
            // otherwise the default back handling runs.
            if ((mList != null && !mList.isEmpty()) || !StringUtil.isEmpty(content)) {
                displayWarnDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //----------有未保存的内容时退出的提示框----------
    TipDialog warnTipDialog;

    public void displayWarnDialog() {
        // One dialog is created lazily and reused; its text and confirm handler are set again on
        // each show, and confirming hides it and closes the activity.
        if (warnTipDialog == null) {
            warnTipDialog = new TipDialog(this);
        }
        warnTipDialog.show();
        warnTipDialog.setTipContent(getString(R.string.exit_will_not_save_your_content));
        warnTipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                dialog.hide();
                finish();
            }
        });
    }
    //----------------------------------------------------------------------

    ArrayList<String> mList;

    /**
     * Routes results by request code for the address picker and the image picker, and by result
     * code for the preview; a null data intent is ignored in every branch. mList holds the picture
     * paths shown in the grid: new picks are appended to it, the first pick's list becomes mList
     * itself, and the preview's list left after deletions replaces it outright.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Request_Code_Select_Address && data != null) {
            title = data.getStringExtra("AddressTitle");
            des = data.getStringExtra("AddressDes");
            lat = data.getDoubleExtra("Lat", 0);
            lon = data.getDoubleExtra("Lon", 0);
            // The picker's no-display choice clears title, so publishDy leaves out the address,
            // and resets the label to its plain color.
            if (getString(R.string.no_display).equals(title)) {
                title = "";
                tvLoaction.setText(getString(R.string.no_display));
                tvLoaction.setTextColor(getResources().getColor(R.color.black_1a19));
            } else {
                tvLoaction.setText(title);
                tvLoaction.setTextColor(getResources().getColor(R.color.yellow_select_high));
            }
        } else if (requestCode == REQUEST_CODE && data != null) {
            //先获取图片路径
            ArrayList<String> backList = data.getStringArrayListExtra("select_result");
            if (mList != null && !mList.isEmpty()) {
                mList.addAll(backList);
            } else {
                mList = backList;
            }
            mAdapter.update(mList);
        } else if (resultCode == PhotoViewActivity.Result_Code_Display && data != null) {
            //预览图片删除过后，返回的图片数据
            mList = data.getStringArrayListExtra("AfterPhotoList");
            mAdapter.update(mList);
        }
    }

    //压缩图片后逐张上传
    private synchronized void comparePicture(List<String> picturesPath) {
        if (picturesPath == null || picturesPath.isEmpty()) {
            return;
        }

        ImageUtil.getImageCacheDir(this);
        // Luban compresses in the background after launch and calls onSuccess once per output
        // file, and each of those calls starts its own upload; the filter keeps empty paths and
        // GIF files from being compressed.
        Luban.with(PublishDyActivity.this).load(picturesPath)
                .ignoreBy(1024) //1024KB以下不压缩
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        final String path = file.getAbsolutePath();
                        upload(path);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A compression failure still adds an empty entry, so keyList can still
                        // reach mList's size and the round can finish.
                        keyList.add("");
                        mHandler.sendEmptyMessage(2);
                    }
                }).launch();
    }

    /**
     * 上传图片到七牛
     *
     * @param path
     */
    private synchronized void upload(String path) {
        long lTime = System.currentTimeMillis();

        // The third argument turns on CRC checking; the progress callback does nothing.
        UploadOptions opts = new UploadOptions(null, null, true, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
            }
        }, null);
        //生成一个UUID用来做七牛存放在空间中的key
        String key = UUID.randomUUID().toString().replace("-", "").toLowerCase() + "_" + lTime;

        // The key is the UUID's 32 hex characters in lower case, then an underscore and the start
        // time in milliseconds, e.g. <32 hex>_<ms>.
        File okfile = new File(path);
        // Each completion call adds exactly one keyList entry, either the returned key on success
        // or an empty string on a failed status or an unreadable response, and posts a message to
        // mHandler.
        uploadManager.put(okfile, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                String U_Hash;
                if (info.isOK()) {
                    try {
                        writeLog("--------------------------------jsonData: " + res.toString());

                        // The stored key is the one read from the response JSON, not the local key
                        // variable.
                        String U_key = res.getString("key");
                        U_Hash = res.getString("hash");
                        writeLog("File Key: " + U_key);
                        writeLog("File Hash: " + U_Hash);
                        writeLog("X-Reqid: " + info.reqId);
                        writeLog("X-Via: " + info.xvia);
                        writeLog("--------------------------------\n上传成功");

                        keyList.add(U_key);
                        mHandler.sendEmptyMessage(1);
                    } catch (JSONException e) {
                        if (res != null) {
                            writeLog(res.toString());
                        }
                        writeLog("--------------------------------\n上传失败");
                        mHandler.sendEmptyMessage(2);
                        keyList.add("");
                    }
                } else {
                    writeLog(info.toString());
                    if (res != null) {
                        writeLog(res.toString());
                    }
                    mHandler.sendEmptyMessage(2);
                    keyList.add("");
                    writeLog("--------------------------------\n上传失败");
                }
            }
        }, opts);
    }

    /**
     * Bound to the looper of the thread that constructs the activity, so handleMessage runs there
     * rather than on the upload callback threads.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Publishes once every selected picture has an entry, key or empty; the message number
            // itself is not read, and the round's other pending messages are dropped.
            if (keyList.size() >= mList.size() && !keyList.isEmpty()) {
                removeCallbacksAndMessages(null);
                publishDy();
            } else if (keyList.size() >= mList.size()) {
                // Reached only when both keyList and mList are empty; it ends the round without
                // posting.
                publishing = false;
                hideLoading();
            }
        }
    };

    private void writeLog(String info) {

    }

    /**
     * Cap that onAddPicClick uses to work out how many more pictures the picker may return.
     */
    private int Publish_Dy_Picture_count = 9;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_WRITE_EXTERNAL_REQUEST_CODE:
                // Only the first result decides whether the picker is preloaded; that is the write
                // permission, given the order of the request.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ImageSelector.preload(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
