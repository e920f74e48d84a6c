/*
 * Runs the apply-for-refund screen. It loads a parent order's child orders, lets the user check
 * items, pick a reason and attach pictures, then sends a first or repeat refund through the
 * presenter. Each check change or reason pick re-sums the checked items into the subtotal and
 * refund amount. Submission goes through validation and a confirm dialog, then submits at once or
 * first compresses and uploads every picture to Qiniu, collecting one keyList entry per picture
 * until mHandler submits. The publishing flag blocks a second submission until a presenter
 * callback reports failure.
 */
package com.brivadex.qm.booking.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.utils.ImageUtil;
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
import com.brivadex.qm.ConfigInfo;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.adapter.RefundSelReasonAdapter;
import com.brivadex.qm.booking.adapter.ShopPurOrderAdapter;
import com.brivadex.qm.booking.iml.OnReasonSelectHandler;
import com.brivadex.qm.booking.model.entity.ApplyRefundSubBean;
import com.brivadex.qm.booking.presenter.RefundOrderPresenter;
import com.brivadex.qm.booking.util.RefundOrderBeanUtil;
import com.brivadex.qm.booking.view.ApplyRefundOrderView;
import com.brivadex.qm.booking.view.LoadUserOrderDetailView;
import com.brivadex.qm.business.bean.BusiOrderDetailInfoBean;
import com.brivadex.qm.business.model.entitystr.BusiOrderDetailInfoStrBean;
import com.brivadex.qm.explore.adapter.PublishPicAdapter;
import com.brivadex.qm.my.bean.UploadFileStrBean;
import com.brivadex.qm.my.iml.OnPublishDyAddHandler;
import com.brivadex.qm.my.ui.PhotoViewActivity;
import com.brivadex.qm.my.view.GetUploadFileView;
import com.brivadex.qm.util.NumberUtil;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;
import com.brivadex.qm.window.dialog.TipDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 申请退款页
 */
public class RefundOrderActivity extends BaseActivity implements LoadUserOrderDetailView, GetUploadFileView, ApplyRefundOrderView {
    @BindView(R.id.recyclerview_refund_order_detail)
    RecyclerView recyclerView;
    /**
     * A click pushes this box's state onto every child order; sumTotalPrice then sets it back to
     * checked only when every entry is a non-null checked bean.
     */
    @BindView(R.id.chb_refund_order_select)
    CheckBox chbSelect;
    /**
     * Free-text remarks, required only when the picked reason equals the R.string.other text.
     */
    @BindView(R.id.etv_refund_detail_reason)
    EditText etvRefundReason;
    @BindView(R.id.tv_refund_order_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_refund_order_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_order_detail_info_name)
    TextView tvOrderShopName;//商户名称
    /**
     * Root of the reason bottom sheet driven by selectBehavior; a click on it collapses the sheet.
     */
    @BindView(R.id.rlayout_refund_order_sel_reason)
    RelativeLayout rlayoutSelReaon;//选择退款理由
    @BindView(R.id.recyclerview_refund_sel_reason)
    RecyclerView recyclerViewSelReason;//选择理由的列表
    /**
     * tvTotalAmount and tvRefundAmount always show the same sum, because sumTotalPrice writes one
     * value to both.
     */
    @BindView(R.id.tv_refund_order_sub_amount)
    TextView tvTotalAmount;//小计
    @BindView(R.id.tv_refund_order_detail_amount)
    TextView tvRefundAmount;//退款金额
    @BindView(R.id.recycler_refund_pic)
    RecyclerView recyclerViewPic;
    @BindView(R.id.scrollview_refund_order)
    ScrollView scrollView;

    ShopPurOrderAdapter mAdapter;
    /**
     * Null until a successful detail load; while null, summing and select-all do nothing and
     * isSelectGood finds nothing, so submission stops at the first toast.
     */
    List<BusiOrderDetailInfoBean> orderDetailList;
    RefundOrderPresenter mPresenter;
    /**
     * A non-empty mRefundAgainId routes submission to refundOrderAgain instead of refundOrder.
     */
    String mOrderParentId, mRefundAgainId;
    RefundSelReasonAdapter reasonAdapter;

    PublishPicAdapter picAdapter;//图片
    /**
     * Local picture paths, null until the first pick; selector results are appended, and the photo
     * viewer's result replaces the whole list.
     */
    ArrayList<String> mList;


    /**
     * Collapsed and expanded through setState only; nothing else reads its state.
     */
    BottomSheetBehavior selectBehavior;

    /**
     * Request codes: 17 for the image selector, 18 for the storage permission, 140 for the photo
     * viewer.
     */
    private static final int REQUEST_CODE = 17;
    private static final int PERMISSION_WRITE_EXTERNAL_REQUEST_CODE = 18;
    private UploadManager uploadManager;
    private static final int Request_Code_Display = 140;
    private int Refund_Picture_count = ConfigInfo.Refund_Picture_Count_Limit;

    /**
     * Stays null until getUploadFileData receives a successful response with data; submitRefund
     * will not upload pictures without it.
     */
    UploadFileStrBean.UploadFileBean tokenBean;
    /**
     * Holds one entry per finished picture in completion order, not mList order, with an empty
     * string for each failed compression or upload; it is cleared before each picture submission.
     */
    List<String> keyList = new ArrayList<>();

    /**
     * Set only by the reason list; submission is refused while it is empty.
     */
    String refundReaon;


    @Override
    public int contentViewId() {
        return R.layout.activity_refund_order;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.apply_refund));

        // Both extras are optional; a missing RefundAgainId leaves the field null, which selects a
        // first-time refund.
        if (getIntent().hasExtra("OrderParentId"))
            mOrderParentId = getIntent().getStringExtra("OrderParentId");
        if (getIntent().hasExtra("RefundAgainId"))
            mRefundAgainId = getIntent().getStringExtra("RefundAgainId");

        // Preloads the image selector right away when write access is granted, otherwise after
        // onRequestPermissionsResult reports a grant.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            ImageSelector.preload(this);
        } else {
            ActivityCompat.requestPermissions(
                    this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSION_WRITE_EXTERNAL_REQUEST_CODE);
        }

        // The activity serves as the presenter's detail, upload-token and refund-result view all
        // at once.
        mPresenter = new RefundOrderPresenter(this, this, this);

        selectBehavior = BottomSheetBehavior.from(rlayoutSelReaon);

        mAdapter = new ShopPurOrderAdapter(this, true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        // A null bean from the adapter is ignored; any other check change recomputes the totals
        // and select-all state.
        mAdapter.setOnCheckClickListener(new ShopPurOrderAdapter.OnShopPurOrderCheckedClickHandler() {
            @Override
            public void onCheckClicked(BusiOrderDetailInfoBean bean) {
                if (bean != null) {
                    sumTotalPrice();
                }
            }
        });

        recyclerViewSelReason.setLayoutManager(new LinearLayoutManager(this));
        reasonAdapter = new RefundSelReasonAdapter();
        recyclerViewSelReason.setAdapter(reasonAdapter);
        int offset = getResources().getDimensionPixelSize(R.dimen.recyclerview_decoration_per_1);
        recyclerViewSelReason.addItemDecoration(new SpaceItemDecorationRecyclerView(offset));
        reasonAdapter.setOnReasonSelListener(new OnReasonSelectHandler() {
            @Override
            public void onReasonStr(String reasonStr) {
                // Picking a reason closes the sheet, shows the reason in the darker color and
                // recomputes the totals.
                selectBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                refundReaon = reasonStr;
                tvRefundReason.setText(refundReaon);
                tvRefundReason.setTextColor(getResources().getColor(R.color.black_07090d));
                sumTotalPrice();
            }
        });

        picAdapter = new PublishPicAdapter(this, true);
        GridLayoutManager picLayoutManager = new GridLayoutManager(this, 4);
        recyclerViewPic.setLayoutManager(picLayoutManager);
        recyclerViewPic.setAdapter(picAdapter);
        picAdapter.setOnPublishDyAddClickListener(new OnPublishDyAddHandler() {
            @Override
            public void onAddPicClick() {
                // Allows the limit minus the adapter's item count plus one; with a limit of 9 and
                // 4 adapter items, 6 more can be chosen.
                int canChooseCount = Refund_Picture_count - picAdapter.getItemCount() + 1;
                selectPic(canChooseCount);
            }

            @Override
            public void onImageClick(int position) {
                // The viewer gets the current path list and position; its edited list returns
                // through onActivityResult with Result_Code_Display.
                Intent intent = new Intent(mContext, PhotoViewActivity.class);
                intent.putStringArrayListExtra("PhotoListData", mList);
                intent.putExtra("PublishDyPhotoView", true);
                intent.putExtra("Current", position);
                startActivityForResult(intent, Request_Code_Display);
            }
        });

        chbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null beans are skipped, and the adapter is refreshed before the re-sum so the
                // rows match the new checked states.
                if (orderDetailList != null && !orderDetailList.isEmpty()) {
                    for (BusiOrderDetailInfoBean bean : orderDetailList) {
                        if (bean == null)
                            continue;
                        bean.setChecked(chbSelect.isChecked());
                    }
                    mAdapter.update(orderDetailList);
                    sumTotalPrice();
                }
            }
        });

        // Reason choices come from the R.array.apply_refund_reason resource.
        String[] reasonArray = getResources().getStringArray(R.array.apply_refund_reason);
        List<String> reasonList = Arrays.asList(reasonArray);
        reasonAdapter.update(reasonList);

        // initData must run before any upload because upload uses uploadManager; the token is
        // requested up front, and submitRefund asks again if it has not arrived.
        initData();
        mPresenter.loadUserOrderDetail(mOrderParentId);
        mPresenter.getUploadFileToken();
    }

    private void initData() {
        //新建一个builder对象，作用是构造配置类，采用链式调用的方式对每个成员变量进行单独设置
        Configuration configuration = new Configuration.Builder()
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(60)
                .zone(FixedZone.zone2).build();

        uploadManager = new UploadManager(configuration, 3);//创建上传对象
    }

    @OnClick({R.id.tv_refund_order_submit, R.id.rlayout_refund_order_reason,
            R.id.rlayout_refund_order_sel_reason, R.id.tv_refund_sel_reason_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlayout_refund_order_reason:
                selectBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.rlayout_refund_order_sel_reason://选择退款理由的按钮容器，点击收起退款理由的弹出框
            case R.id.tv_refund_sel_reason_cancel:
                selectBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.tv_refund_order_submit:
                // Checks run in order (item selected, reason picked, remarks present for "other"),
                // and the first failure shows a toast and stops before the dialog.
                boolean selectGood = isSelectGood();
                if (!selectGood) {
                    ToastUtil.showLongToast(mContext, "请勾选要申请退款的商品");
                    return;
                }
                String refundRemarks = etvRefundReason.getText().toString();
                if (StringUtil.isEmpty(refundReaon)) {
                    ToastUtil.showToast(mContext, "请选择退款原因");
                    return;
                }
                // Remarks are mandatory only for the "other" reason; for any other reason an empty
                // remark is allowed.
                if (getString(R.string.other).equals(refundReaon) && StringUtil.isEmpty(refundRemarks)) {
                    ToastUtil.showToast(mContext, "请填写其他退款原因");
                    return;
                }
                // Nothing is sent here; the dialog's confirm button calls submitRefund.
                showTipDialog();
                break;
        }
    }

    private void submitRefund() {
        // Repeated confirm taps are ignored while a submission is in flight.
        if (publishing)
            return;
        if (mList != null && !mList.isEmpty()) {
            // Without a token the pictures cannot be uploaded, so the token is requested again and
            // the user must confirm once more.
            if (tokenBean == null) {
                ToastUtil.showToast(mContext, "图片上传准备中，请稍后重试");
                mPresenter.getUploadFileToken();
                return;
            }
            showLoading();
            // keyList is cleared before publishing is set and compression starts, so mHandler only
            // counts results from this pass.
            keyList.clear();
            publishing = true;
            comparePicture(mList);
        } else {
            // With no pictures, keyList stays as it is and goes straight into the refund request.
            publishing = true;
            submitResund();
        }
    }

    /**
     * True when at least one non-null child order is checked; a null or empty list gives false.
     */
    private boolean isSelectGood() {
        boolean select = false;
        if (orderDetailList != null && !orderDetailList.isEmpty()) {
            for (BusiOrderDetailInfoBean bean : orderDetailList) {
                if (bean == null)
                    continue;
                if (bean.isChecked())
                    select = true;
            }
        }
        return select;
    }

    /**
     * 计算各选择的商品总额，并全选选中计算退款总额
     */
    private void sumTotalPrice() {
        if (orderDetailList != null && !orderDetailList.isEmpty()) {
            double tempTotal = 0;
            boolean selAll = true;
            for (BusiOrderDetailInfoBean bean : orderDetailList) {
                if (bean != null && bean.isChecked()) {
                    tempTotal += bean.getPayAmount();
                } else {
                    selAll = false;
                }
            }
            // Keeps the select-all box in step with the per-item checks made through the adapter.
            chbSelect.setChecked(selAll);
            tvRefundAmount.setText(NumberUtil.removeDouble0(tempTotal));
            tvTotalAmount.setText(NumberUtil.removeDouble0(tempTotal));
        }
    }

    /**
     * Set true once submission starts and set false only by a failed refund result, so a
     * successful result leaves it set while the screen finishes.
     */
    boolean publishing = false;

    /**
     * Repeats the reason checks from onClick because mHandler also calls this after the uploads
     * finish.
     */
    private void submitResund() {
        String refundRemarks = etvRefundReason.getText().toString();
        if (StringUtil.isEmpty(refundReaon)) {
            ToastUtil.showToast(mContext, "请选择退款原因");
            return;
        }
        if (getString(R.string.other).equals(refundReaon) && StringUtil.isEmpty(refundRemarks)) {
            ToastUtil.showToast(mContext, "请填写其他退款原因");
            return;
        }

        // The request gets the upload keys, empty strings included, and the token bean along with
        // the checked order data.
        ApplyRefundSubBean applyRefundSubData = RefundOrderBeanUtil.buildApplyRefundBean(
                mRefundAgainId, mOrderParentId, refundReaon, refundRemarks, orderDetailList, keyList, tokenBean);
        if (!StringUtil.isEmpty(mRefundAgainId))//再次申请退款
            mPresenter.refundOrderAgain(applyRefundSubData);
        else//刚开始申请退款
            mPresenter.refundOrder(applyRefundSubData);
    }

    /**
     * Multi-select with camera and preview, no cropping; results come back to onActivityResult
     * under REQUEST_CODE.
     */
    public void selectPic(int canChooseCount) {
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(false)  //设置是否单选
                .setCrop(false)  // 设置是否使用图片剪切功能。
                .setCropRatio(1.0f)
                .canPreview(true) //是否可以预览图片
                .setMaxSelectCount(canChooseCount) // 图片的最大选择数量
                .start(this, REQUEST_CODE); // 打开相册
    }

    @Override
    public void getUploadFileData(UploadFileStrBean bean) {
        // A failed response or one without data leaves tokenBean unchanged.
        if (bean != null && bean.isSuccess(this)) {
            if (bean.getData() != null) {
                tokenBean = bean.getData();
            }

        }
    }

    @Override
    public void loadUserOrderDetail(BusiOrderDetailInfoStrBean bean) {
        // Child orders replace the whole list, and the adapter is updated even when that list is
        // null.
        if (bean.isSuccess(this)) {
            if (bean.getData() != null) {
                orderDetailList = bean.getData().getChildOrderList();
                mAdapter.update(orderDetailList);

                if (orderDetailList != null && !orderDetailList.isEmpty()) {
                    // The merchant name is taken from the first child order only.
                    BusiOrderDetailInfoBean orderDetailInfoBean = orderDetailList.get(0);
                    if (orderDetailInfoBean != null) {
                        tvOrderShopName.setText(orderDetailInfoBean.getMerchantName());
                    }
                }
            }

        }
    }

    @Override
    public void applyRefundOrder(ResultBean bean) {
        // On success, the UserOrderChange broadcast is sent before the screen closes; on failure,
        // clearing publishing lets the user submit again.
        if (bean.isSuccess(this)) {
            ToastUtil.showToast(mContext, "申请退款成功，请等待商家确认");
            Intent intent = new Intent("com.brivadex.UserOrderChange");
            sendBroadcast(intent);
            finish();
        } else {
            // ApplyRefundModel has already hidden the loading view before this result.
            publishing = false;
        }
    }

    @Override
    public void applyRefundAgainResult(ResultBean bean) {
        if (bean.isSuccess(this)) {
            ToastUtil.showToast(mContext, "再次申请退款成功，请等待商家确认");
            Intent intent = new Intent("com.brivadex.UserOrderChange");
            sendBroadcast(intent);
            // Unlike a first refund, a repeat refund also returns RESULT_OK to the launching
            // screen.
            setResult(RESULT_OK);
            finish();
        } else {
            publishing = false;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Selector results are appended when the list already has pictures; otherwise the returned
        // list becomes the list.
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            if (mList != null && !mList.isEmpty()) {
                mList.addAll(photos);
            } else {
                mList = photos;
            }
            picAdapter.update(mList);

        } else if (resultCode == PhotoViewActivity.Result_Code_Display && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("AfterPhotoList");
            mList = photos;
            picAdapter.update(mList);
        }
    }

    TipDialog tipDialog;

    public void showTipDialog() {
        // The dialog is built once, but its confirm listener is set again on each call before
        // showing.
        if (tipDialog == null) {
            tipDialog = new TipDialog(mContext, false, getString(R.string.realy_to_apply_refund));
        }

        tipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog tipDialog) {
                submitRefund();
            }
        });

        // Skips showing while the activity is finishing.
        if (!isFinishing())
            tipDialog.show();
    }

    //压缩图片，压缩后逐张上传
    private synchronized void comparePicture(List<String> imgPathLists) {
        // Runs under the activity lock; every path gives one onSuccess or onError call, and each
        // of these adds one keyList entry through upload or directly.
        if (imgPathLists == null || imgPathLists.isEmpty()) {
            return;
        }
        String cacheDir = ImageUtil.getImageCacheDir(this);
        Luban luban = Luban.with(this).load(imgPathLists);
        // GIF and empty paths are kept out of compression, and 1024 is Luban's size threshold
        // below which a file is not compressed.
        luban.ignoreBy(1024).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                Log.i("qm", "开始压缩---");
            }

            @Override
            public void onSuccess(File file) {
                // Each compressed file is uploaded as soon as it is ready, so uploads can overlap
                // and finish in any order.
                String img = file.getAbsolutePath();
                Log.i("qm", "-------压缩后缓存的图片路径：" + img);
                upload(img);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A failed compression still adds an empty key and posts a message, so the entry
                // count can reach the picture count and submission still runs.
                keyList.add("");
                mHandler.sendEmptyMessage(2);
                Log.i("qm", "压缩--error:" + e.getMessage());
            }
        }).launch();
    }

    private synchronized void upload(String img) {
        // The key is a lowercase dashless UUID, an underscore and the current time in
        // milliseconds, giving the form "<32 hex>_<millis>".
        long partSerialID = System.currentTimeMillis();
        // Qiniu UploadOptions with no extra params, no MIME type, CRC checking on and a progress
        // handler that only logs.
        UploadOptions uploadOptions = new UploadOptions(null, null, true,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        Log.i("add", "percent:" + percent);
                    }
                }, null);
        String key = UUID.randomUUID().toString().replace("-", "").toLowerCase()
                + "_" + partSerialID;
        File fileToUpload = new File(img);
        // Uses the token fetched at start-up; submitRefund checks it is non-null before calling
        // comparePicture.
        uploadManager.put(fileToUpload, key, tokenBean.getUploadToken(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject jsonData) {
                if (info.isOK()) {
                    try {
                        Log.e("qm", jsonData.toString() + info.toString());
                        writeLog("--------------------------------jsonData: " + jsonData.toString());
                        // The key Qiniu returns is the one stored; a missing "key" or "hash" field
                        // throws into the catch and counts as a failure.
                        String fileKey = jsonData.getString("key");
                        String fileHash = jsonData.getString("hash");
                        writeLog("File Key: " + fileKey);
                        writeLog("File Hash: " + fileHash);
                        writeLog("X-Reqid: " + info.reqId);//七牛返回的唯一值，可以不管
                        writeLog("X-Via: " + info.xvia);//七牛返回的唯一值，可以不管
                        writeLog("--------------------------------\n上传成功");
                        // The key is added, then message 1 is posted for mHandler to recount.
                        keyList.add(fileKey);
                        mHandler.sendEmptyMessage(1);
                    } catch (JSONException je) {
                        // A parse failure adds an empty key, so the picture still counts toward
                        // the total.
                        if (jsonData != null)
                            writeLog(jsonData.toString());
                        writeLog("--------------------------------\n上传失败");
                        mHandler.sendEmptyMessage(2);
                        keyList.add("");
                    }
                } else {
                    // A non-OK response is handled like a parse failure: an empty key and message
                    // 2.
                    writeLog(info.toString());
                    if (jsonData != null)
                        writeLog(jsonData.toString());
                    mHandler.sendEmptyMessage(2);
                    keyList.add("");
                    writeLog("--------------------------------\n上传失败");
                }
            }
        }, uploadOptions);
    }

    private void writeLog(String value) {
        Log.i("qm", value);
    }

    /**
     * Created in a field initializer, so it runs on the looper of the thread that builds the
     * activity, and the submit checks run there, apart from the upload callbacks.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every upload result posts a message, and message 1 and message 2 are handled the
            // same way. Submission happens once keyList holds at least one entry per picture in
            // mList. Empty-string entries from failures count toward that total. A message that
            // arrives earlier leaves publishing and the loading view as they are.
            if (keyList.size() >= mList.size() && !keyList.isEmpty()) {
                submitResund();
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_WRITE_EXTERNAL_REQUEST_CODE:
                // Only the first result, the write permission, is checked before preloading the
                // selector; a denial leaves the preload undone.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ImageSelector.preload(this);
                }
                break;
        }
    }

}
