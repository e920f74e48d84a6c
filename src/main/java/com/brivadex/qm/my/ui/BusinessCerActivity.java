/*
 * Collects a company's certification details and up to six document photos, uploads the photos to
 * Qiniu, and submits everything through BusinessCerPresenter. initView wires the form, prefills it
 * from a UserPayInfoBean taken from the intent and later from loadUserPayInfo, and requests an
 * upload token. The radio group switches between a single unified credit code and three separate
 * licences, which also changes which photo slots the grid shows and which photos are required.
 * Submitting validates the form and then drives a chain through mHandler: each message compresses
 * and uploads the next photo that has no key. Once none remain, submitInfo runs again with
 * isUploaded set and sends the data. isChange is set by the text watcher and by photo picks, and
 * makes the back key ask before leaving.
 */
package com.brivadex.qm.my.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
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
import com.brivadex.qm.booking.bean.UserPayInfoBean;
import com.brivadex.qm.booking.model.entitystr.UserPayInfoStrBean;
import com.brivadex.qm.booking.view.LoadUserPayInfoView;
import com.brivadex.qm.mvp.login.WebDetailActivity;
import com.brivadex.qm.my.bean.UploadFileStrBean;
import com.brivadex.qm.my.model.SubBusiCerInfoSubBean;
import com.brivadex.qm.my.model.entity.BusiCerPhotoBean;
import com.brivadex.qm.my.myenum.BusiCerEnum;
import com.brivadex.qm.my.presenter.BusinessCerPresenter;
import com.brivadex.qm.my.ui.adapter.BusiCerPhotoAdapter;
import com.brivadex.qm.my.util.DownLoadImageService;
import com.brivadex.qm.my.view.GetUploadFileView;
import com.brivadex.qm.my.view.SubBusiCerInfoView;
import com.brivadex.qm.util.BitmapUtil;
import com.brivadex.qm.widget.MyGridView;
import com.brivadex.qm.window.dialog.TipDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 企业认证
 */

public class BusinessCerActivity extends BaseActivity implements SubBusiCerInfoView, GetUploadFileView, LoadUserPayInfoView, TextWatcher {

    /**
     * Parent whose LinearLayout children are scanned by addEditTextChangedListener; its measured
     * height also sizes the read-only overlay.
     */
    @BindView(R.id.layout_busi_cer_content)
    LinearLayout layoutContent;
    @BindView(R.id.etv_busi_cer_name)
    EditText etvName;
    @BindView(R.id.etv_busi_cer_address)
    EditText etvAddress;
    @BindView(R.id.etv_busi_cer_xinyong)
    EditText etvXinyong;
    @BindView(R.id.etv_busi_cer_yingye_number)
    EditText etvYingyeZhizhao;
    @BindView(R.id.etv_busi_cer_jigoudaima)
    EditText etvJIgou;
    @BindView(R.id.etv_busi_cer_suiwuzheng)
    EditText etvSuiwu;
    @BindView(R.id.etv_busi_cer_faren_name)
    EditText etvFarenName;
    @BindView(R.id.etv_busi_cer_faren_number)
    EditText etvFarenZheng;
    @BindView(R.id.etv_busi_cer_faren_phone)
    EditText etvPhone;
    @BindView(R.id.etv_busi_cer_duigong_account)
    EditText etvAccount;
    @BindView(R.id.etv_busi_cer_kaihu_bankname)
    EditText etvOpenBankName;
    @BindView(R.id.etv_busi_cer_zhihang_name)
    EditText etvZhiHangName;
    @BindView(R.id.etv_busi_cer_12_number)
    EditText etvZhiHangNumber;
    @BindView(R.id.etv_busi_cer_in_province)
    EditText etvInProvince;
    @BindView(R.id.etv_busi_cer_in_city)
    EditText etvInCity;

    /**
     * Choosing radiob_busi_certifi_first means a unified credit code (authType "2"); the other
     * choice means three separate licences (authType "1").
     */
    @BindView(R.id.radiog_busi_cer_certifi_type)
    RadioGroup radioGroup;
    @BindView(R.id.radiob_busi_certifi_first)
    RadioButton radioFrist;
    @BindView(R.id.radiob_busi_certifi_third)
    RadioButton radioThird;

    @BindView(R.id.layout_busi_cer_xinyong)
    LinearLayout layoutXinYong;
    @BindView(R.id.layout_busi_cer_yingyezhizhao)
    LinearLayout layoutYingYe;
    @BindView(R.id.layout_busi_cer_zuzijigou)
    LinearLayout layoutJiGou;
    @BindView(R.id.layout_busi_cer_suiwu)
    LinearLayout layoutSuiWu;
    @BindView(R.id.layout_busi_cer_submit)
    LinearLayout layoutSubmit;

    @BindView(R.id.tv_busi_cer_faren_type)
    TextView tvCerID;
    @BindView(R.id.gridv_busi_cer_photos)
    MyGridView gridView;
    BusiCerPhotoAdapter mAdapter;

    /**
     * Photo slots shown in the grid; it holds bean1 to bean6 and shrinks to four when the
     * credit-code option removes the organisation-code and tax slots.
     */
    List<BusiCerPhotoBean> photoList = new ArrayList<>();

    /**
     * Text of the edited field captured before each change, compared in afterTextChanged.
     */
    String beforeStr;
    TipDialog exitDialog;
    TipDialog tipDialog;
    TipDialog tipWarnDialog;

    BusinessCerPresenter mPresenter;
    private static final int PERMISSION_WRITE_EXTERNAL_REQUEST_CODE = 18;
    /**
     * Ties the image selector started in selectPic to the result handled in onActivityResult.
     */
    private static final int REQUEST_CODE = 0x11;
    /**
     * Slot the user tapped in the grid; onActivityResult writes the chosen image path into it.
     */
    BusiCerPhotoBean mCurBean;
    private UploadManager uploadManager;
    /**
     * Upload token and bucket from the server; upload posts a failure message while this is null.
     */
    UploadFileStrBean.UploadFileBean tokenBean;
    /**
     * Existing certification record, first from the intent and then from loadUserPayInfo, used to
     * prefill the form.
     */
    UserPayInfoBean mUserPayInfoBean;

    /**
     * Overlay shown over the form while a submission is under review; its height is set to the
     * form's height.
     */
    @BindView(R.id.rlayout_busi_cer_unclick)
    RelativeLayout rlayoutUnClick;
    @BindView(R.id.layout_signup_status)
    LinearLayout layoutStatus;
    @BindView(R.id.img_shoper_signup_status)
    ImageView imgStatus;
    @BindView(R.id.tv_shoper_signup_status)
    TextView tvStatus;
    @BindView(R.id.tv_shoper_signup_reason)
    TextView tvReason;

    /**
     * True once every required photo has a key; submitInfo uploads first while this is false, and
     * a new photo pick resets it.
     */
    boolean isUploaded = false;
    /**
     * Set when a field's text or a photo changes; makes the back key show the exit dialog.
     */
    boolean isChange = false;

    /**
     * The six photo slots, with picType codes 1, 2, 3, 4, 8 and 9 set in initData; getPicList
     * sends the same codes. bean2 and bean3 are only required with the three-licence option.
     */
    BusiCerPhotoBean bean1 = new BusiCerPhotoBean();
    BusiCerPhotoBean bean2 = new BusiCerPhotoBean();
    BusiCerPhotoBean bean3 = new BusiCerPhotoBean();
    BusiCerPhotoBean bean4 = new BusiCerPhotoBean();
    BusiCerPhotoBean bean5 = new BusiCerPhotoBean();
    BusiCerPhotoBean bean6 = new BusiCerPhotoBean();


    /**
     * Order matters here: setListener attaches the radio listener before setStatusResresh checks a
     * radio button, so prefilling also adjusts the photo grid. It then requests the upload token
     * and fresh pay info, whose replies arrive in getUploadFileData and loadUserPayInfo.
     */
    @Override
    public void initView() {
        setTitleName(getString(R.string.enterprise_papers));
        setSubTitleName(getString(R.string.help));
        if (getIntent().hasExtra("UserPayInfoBean")) {
            mUserPayInfoBean = (UserPayInfoBean) getIntent().getSerializableExtra("UserPayInfoBean");
        }
        mPresenter = new BusinessCerPresenter(this, this, this);
        //检查相册权限
        int permission = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        // With storage access the selector's albums are preloaded; otherwise both read and write
        // permissions are requested and no preload happens here.
        if (permission == PackageManager.PERMISSION_GRANTED) {
            //预加载相册图片
            ImageSelector.preload(this);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"},
                    PERMISSION_WRITE_EXTERNAL_REQUEST_CODE);
        }
        mAdapter = new BusiCerPhotoAdapter();
        gridView.setAdapter(mAdapter);
        setListener();
        initData();
        setStatusResresh();
        initInfo();
        // The subtitle acts as a help link, opening the configured help URL in WebDetailActivity.
        findViewById(R.id.tv_title_sub_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mContext, WebDetailActivity.class);
                mIntent.putExtra("WebDetailUrl", ConfigInfo.Business_Cer_HelpUrl);
                mIntent.putExtra("WebTitle", getString(R.string.help));
                startActivity(mIntent);
            }
        });

        mPresenter.getUploadFileToken();
        mPresenter.loadUserPayInfo();
        // A record with no status or status "0" gets a warning that the data cannot be changed
        // after submission.
        if (mUserPayInfoBean != null) {
            String status = mUserPayInfoBean.getStatus();
            if (StringUtil.isEmpty(status) || "0".equals(status)) {
                showWarnDialog();
            }
        }
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_business_cer;
    }

    /**
     * Configures the Qiniu uploader with 10 s connect and 60 s response timeouts, HTTPS and a
     * fixed zone; initView runs this before any upload can start.
     */
    private void initInfo() {
        Configuration config = new Configuration.Builder()
                .connectTimeout(10)   //连接超时 单位是s
                .useHttps(true)     //是否使用https上传
                .responseTimeout(60)   //服务器响应超时 单位是秒
                .zone(FixedZone.zone2)  //设置七牛云对应的机房
                .build();
        uploadManager = new UploadManager(config, 3);
    }

    /**
     * Replaces the intent's record with the server's copy and refills the form; an unsuccessful
     * reply or null data leaves the current form untouched.
     */
    @Override
    public void loadUserPayInfo(UserPayInfoStrBean strBean) {
        if (strBean.isSuccess()) {
            mUserPayInfoBean = strBean.getData();
            if (mUserPayInfoBean != null)
                setStatusResresh();
        }
    }

    private void setListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Credit-code option: shows the credit-code row, hides the three licence rows and
                // drops the organisation-code and tax photo slots.
                if (i == R.id.radiob_busi_certifi_first) {
                    layoutXinYong.setVisibility(View.VISIBLE);
                    findViewById(R.id.line_busi_cer_xinyong).setVisibility(View.VISIBLE);
                    setCheckedVisiable(View.GONE);
                    // After a removal, j is stepped back and size recounted so the element that
                    // slid into index j is checked too; with six slots, removing index 1 moves the
                    // tax slot to 1, which is then examined and removed.
                    int size = photoList == null ? 0 : photoList.size();
                    for (int j = 0; j < size; j++) {
                        BusiCerPhotoBean photoBean = photoList.get(j);
                        if (photoBean.getType().equals(BusiCerEnum.ZuziJigou) || photoBean.getType().equals(BusiCerEnum.Suiwu)) {
                            photoList.remove(photoBean);
                            j = j - 1;
                            size = photoList == null ? 0 : photoList.size();
                        }
                    }
                } else {
                    // Three-licence option: reinserts bean2 and bean3 right after the
                    // business-licence slot, at positions 1 and 2, as in initData's order.
                    layoutXinYong.setVisibility(View.GONE);
                    findViewById(R.id.line_busi_cer_xinyong).setVisibility(View.GONE);
                    setCheckedVisiable(View.VISIBLE);
                    photoList.add(1, bean2);
                    photoList.add(2, bean3);
                }
                // The grid is redrawn from the changed list in either branch.
                mAdapter.update(photoList);
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Remembers the tapped slot before opening the selector, so the result can be
                // attached to it.
                mCurBean = mAdapter.getItem(i);
                selectPic();
            }
        });

        addEditTextChangedListener();
    }

    /**
     * Only EditTexts that are direct children of a LinearLayout directly inside layoutContent get
     * the watcher; fields nested deeper, or placed straight in layoutContent, do not update
     * isChange.
     */
    private void addEditTextChangedListener() {
        int count = layoutContent.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = layoutContent.getChildAt(i);
            if (view instanceof LinearLayout) {
                LinearLayout layout = (LinearLayout) view;
                int size = layout.getChildCount();
                for (int j = 0; j < size; j++) {
                    View child = layout.getChildAt(j);
                    if (child instanceof EditText) {
                        EditText editText = (EditText) child;
                        editText.addTextChangedListener(this);
                    }
                }
            }
        }
    }

    /**
     * Opens a single-pick selector with camera and preview and without cropping; the result
     * returns to onActivityResult under REQUEST_CODE.
     */
    public void selectPic() {
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(true)  //设置是否单选
                .setCrop(false)  // 设置是否使用图片剪切功能。
                .setCropRatio(1.f)  // 图片剪切的宽高比
                .canPreview(true) //是否可以预览图片
                .start(this, REQUEST_CODE); // 打开相册
    }

    /**
     * Names each slot, gives it its BusiCerEnum type and server picType, and fills the grid with
     * all six in order; the radio listener later removes or reinserts bean2 and bean3.
     */
    private void initData() {
        bean1.setName(getString(R.string.business_license));
        bean1.setType(BusiCerEnum.YingYeZhiZhao);
        bean1.setPicType("1");

        bean2.setName(getString(R.string.zuzijigou));
        bean2.setType(BusiCerEnum.ZuziJigou);
        bean2.setPicType("2");

        bean3.setName(getString(R.string.suiwudengji));
        bean3.setType(BusiCerEnum.Suiwu);
        bean3.setPicType("3");

        bean4.setName(getString(R.string.bankkaihu));
        bean4.setType(BusiCerEnum.BankKaiHuZhengM);
        bean4.setPicType("4");

        bean5.setName(getString(R.string.veri_idzm));
        bean5.setType(BusiCerEnum.VeriIdZM);
        bean5.setPicType("8");

        bean6.setName(getString(R.string.veri_idfm));
        bean6.setType(BusiCerEnum.VeriIdFM);
        bean6.setPicType("9");

        photoList.add(bean1);
        photoList.add(bean2);
        photoList.add(bean3);
        photoList.add(bean4);
        photoList.add(bean5);
        photoList.add(bean6);
        mAdapter.update(photoList);
    }

    /**
     * Keeps the token only on a successful reply with data; otherwise tokenBean stays as it was.
     */
    @Override
    public void getUploadFileData(UploadFileStrBean strBean) {
        if (strBean != null && strBean.isSuccess(this)) {
            if (strBean.getData() != null)
                tokenBean = strBean.getData();
        }
    }

    /**
     * On success, broadcasts that the pay user info changed, opens SubBusiCerInfoActivity and
     * closes this screen; on failure the form stays open.
     */
    @Override
    public void subBusiCerInfo(ResultBean resultBean) {
        if (resultBean.isSuccess(this)) {
            Intent mIntent = new Intent("com.brivadex.PayUserInfoChange");
            sendBroadcast(mIntent);
            startActivity(new Intent(mContext, SubBusiCerInfoActivity.class));
            finish();
        }
    }

    @OnClick({R.id.tv_busi_cer_faren_type, R.id.tv_submit_busi_cer})
    public void onClick(View view) {
        switch (view.getId()) {
            // The ID type cannot be changed; tapping it only explains that the ID card is the sole
            // supported type.
            case R.id.tv_busi_cer_faren_type:
                ToastUtil.showToast(mContext, getString(R.string.cur_style_only_support_shenfenz));
                break;
            case R.id.tv_submit_busi_cer:
                showTipDialog();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        beforeStr = charSequence.toString();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Compares the trimmed new text with the untrimmed old text, so adding a trailing space to
        // "ab" yields "ab" again and is not counted, while clearing a field is. Programmatic
        // setText also fires this, which is why setStatusResresh resets isChange.
        if (beforeStr != null && !beforeStr.equals(editable.toString().trim())) {
            isChange = true;
        }
    }

    /**
     * The dialog is created once, but its confirm handler is reattached on every call; confirming
     * starts submitInfo.
     */
    public void showTipDialog() {
        if (tipDialog == null) {
            tipDialog = new TipDialog(BusinessCerActivity.this, getString(R.string.the_data_cannot_change_after_submit), getString(R.string.sure),
                    getString(R.string.check_again));
        }
        tipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                //先上传图片到七牛，然后获取key，然后调用接口保存数据
                submitInfo();
            }
        });
        if (!isFinishing())
            tipDialog.show();
    }

    /**
     * Runs twice for a successful submit. The first pass validates and, while isUploaded is false,
     * starts the photo upload chain and returns; the handler calls it again after the last upload,
     * and that pass builds the photo list and sends the data.
     */
    private void submitInfo() {
        String companyName = etvName.getText().toString();
        String companyAddress = etvAddress.getText().toString();
        String uniCredit = etvXinyong.getText().toString();
        String businessLicense = etvYingyeZhizhao.getText().toString();
        String organizationCode = etvJIgou.getText().toString();
        String taxRegister = etvSuiwu.getText().toString();
        String legalName = etvFarenName.getText().toString();
        String legalIds = etvFarenZheng.getText().toString();
        String legalPhone = etvPhone.getText().toString();
        String accountNo = etvAccount.getText().toString();
        String parentBankName = etvOpenBankName.getText().toString();
        String bankName = etvZhiHangName.getText().toString();
        String unionBank = etvZhiHangNumber.getText().toString();
        String province = etvInProvince.getText().toString();
        String city = etvInCity.getText().toString();

        // Checks stop at the first empty field with a toast; which fields are required depends on
        // the chosen option.
        if (StringUtil.isEmpty(companyName)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_busi_name));
            return;
        }
        if (StringUtil.isEmpty(companyAddress)) {
            ToastUtil.showToast(mContext, getString(R.string.please_write_enterprise_address));
            return;
        }
        if (radioGroup.getCheckedRadioButtonId() == R.id.radiob_busi_certifi_first) {
            if (StringUtil.isEmpty(uniCredit)) {
                ToastUtil.showToast(mContext, getString(R.string.please_input_shehuixinyong));
                return;
            }
        } else {
            if (StringUtil.isEmpty(businessLicense)) {
                ToastUtil.showToast(mContext, getString(R.string.please_input_business_license));
                return;
            }

            if (StringUtil.isEmpty(organizationCode)) {
                ToastUtil.showToast(mContext, getString(R.string.please_input_zuzhijigou_daima));
                return;
            }

            if (StringUtil.isEmpty(taxRegister)) {
                ToastUtil.showToast(mContext, getString(R.string.please_input_suiwudengjizheng));
                return;
            }
        }
        if (StringUtil.isEmpty(legalName)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_faren_name));
            return;
        }
        if (StringUtil.isEmpty(legalIds)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_detail_farenzhengjianhao));
            return;
        }
        if (StringUtil.isEmpty(legalPhone)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_farenshoujih));
            return;
        }
        if (StringUtil.isEmpty(accountNo)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_detail_enter_account));
            return;
        }
        if (StringUtil.isEmpty(parentBankName)) {
            ToastUtil.showToast(mContext, getString(R.string.please_write_bank_name));
            return;
        }
        if (StringUtil.isEmpty(bankName)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_zhihang_name));
            return;
        }
        if (StringUtil.isEmpty(unionBank)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_zhihang_numbert_12));
            return;
        }
        if (StringUtil.isEmpty(province)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_detail_open_bank_in_province));
            return;
        }
        if (StringUtil.isEmpty(city)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_detail_open_bank_in_city));
            return;
        }

        // A photo counts as provided if it has either a local path from the selector or a key from
        // an earlier upload or the server record.
        if (bean1 != null && StringUtil.isEmpty(bean1.getPath()) && StringUtil.isEmpty(bean1.getKey())) {
            ToastUtil.showToast(mContext, "请上传营业执照照片");
            return;
        }
        if (radioGroup.getCheckedRadioButtonId() == R.id.radiob_busi_certifi_third) {
            if (bean2 != null && StringUtil.isEmpty(bean2.getPath()) && StringUtil.isEmpty(bean2.getKey())) {
                ToastUtil.showToast(mContext, "请上传组织机构代码证照片");
                return;
            }

            if (bean3 != null && StringUtil.isEmpty(bean3.getPath()) && StringUtil.isEmpty(bean3.getKey())) {
                ToastUtil.showToast(mContext, "请上传税务登记证照片");
                return;
            }
        }

        if (bean4 != null && StringUtil.isEmpty(bean4.getPath()) && StringUtil.isEmpty(bean4.getKey())) {
            ToastUtil.showToast(mContext, "请上银行开户证明照片");
            return;
        }
        if (bean5 != null && StringUtil.isEmpty(bean5.getPath()) && StringUtil.isEmpty(bean5.getKey())) {
            ToastUtil.showToast(mContext, "请上传身份证证明照片");
            return;
        }
        if (bean6 != null && StringUtil.isEmpty(bean6.getPath()) && StringUtil.isEmpty(bean6.getKey())) {
            ToastUtil.showToast(mContext, "请上传身份证反面照片");
            return;
        }

        SubBusiCerInfoSubBean beanData = new SubBusiCerInfoSubBean();
        beanData.setCompanyName(companyName);
        beanData.setCompanyAddress(companyAddress);
        beanData.setLegalName(legalName);
        beanData.setLegalIds(legalIds);
        beanData.setLegalPhone(legalPhone);
        beanData.setAccountNo(accountNo);
        beanData.setParentBankName(parentBankName);
        beanData.setBankName(bankName);
        beanData.setUnionBank(unionBank);
        beanData.setProvince(province);
        beanData.setCity(city);
        // Identity type is always "1", matching the fixed ID-card type.
        beanData.setIdentityType("1");

        // Only the fields of the chosen option are sent: the three licence numbers with authType
        // "1", or the credit code with authType "2".
        if (radioGroup.getCheckedRadioButtonId() == R.id.radiob_busi_certifi_third) {
            beanData.setBusinessLicense(businessLicense);
            beanData.setOrganizationCode(organizationCode);
            beanData.setTaxRegister(taxRegister);
            beanData.setAuthType("1");
        } else {
            //企业信用代码
            beanData.setUniCredit(uniCredit);
            beanData.setAuthType("2");
        }
        // The beanData built above is dropped here and rebuilt on the second pass. Message 0 only
        // starts the chain, since the handler treats every value other than 2 alike.
        if (!isUploaded) {
            showLoading();
            mHandler.sendEmptyMessage(0);
            return;
        }

        // Reached only after all required photos have keys.
        beanData.setUserPicList(getPicList());
        mPresenter.subBusiInfo(beanData);
    }

    /**
     * 获取图片的key
     */
    private List<SubBusiCerInfoSubBean.UserPicInfoBean> getPicList() {
        // Builds one entry per required photo in send order; codes 2 and 3 are added only with the
        // three-licence option, so the list has six or four entries.
        List<SubBusiCerInfoSubBean.UserPicInfoBean> picLists = new ArrayList<>();
        picLists.add(getPicData("1", bean1));
        if (radioGroup.getCheckedRadioButtonId() == R.id.radiob_busi_certifi_third) {
            picLists.add(getPicData("2", bean2));
            picLists.add(getPicData("3", bean3));
        }
        picLists.add(getPicData("4", bean4));
        picLists.add(getPicData("8", bean5));
        picLists.add(getPicData("9", bean6));
        return picLists;
    }

    private SubBusiCerInfoSubBean.UserPicInfoBean getPicData(String type, BusiCerPhotoBean bean) {
        SubBusiCerInfoSubBean.UserPicInfoBean infoBean = new SubBusiCerInfoSubBean.UserPicInfoBean();
        infoBean.setPicType(type);
        infoBean.setPicture(getPicInfo(bean));
        return infoBean;
    }

    /**
     * Carries only bucket and key; by the time this runs, the upload chain has given a key to
     * every required slot that had a path.
     */
    private SubBusiCerInfoSubBean.PicInfoBean getPicInfo(BusiCerPhotoBean bean) {
        SubBusiCerInfoSubBean.PicInfoBean infoBean = new SubBusiCerInfoSubBean.PicInfoBean();
        if (bean != null) {
            infoBean.setBucket(bean.getBucket());
            infoBean.setKey(bean.getKey());
        }
        return infoBean;
    }


    /**
     * 压缩图片
     */
    private synchronized void comparePicture(BusiCerPhotoBean bean) {
        if (bean == null || StringUtil.isEmpty(bean.getPath())) return;
        String photoPath = bean.getPath();

        // Non-JPEG files are re-encoded to JPEG beside the original, and the bean's path follows:
        // "/sd/IMG_1.png" becomes "/sd/IMG_1.jpeg", saved from the decoded bitmap. A ".jpg" path
        // is rewritten too, because only the "jpeg" ending is exempt.
        if (photoPath.contains(".") && (!photoPath.endsWith("jpeg"))) {
            photoPath = photoPath.substring(0, photoPath.lastIndexOf('.') + 1);
            photoPath += "jpeg";
            Bitmap bitmap = BitmapUtil.decodePath(bean.getPath());
            photoPath = DownLoadImageService.saveImage(bitmap, photoPath);
            bean.setPath(photoPath);
        }
        Log.i("qm", "需要压缩的图片:" + photoPath);

        // Luban leaves files below 1024 KB as they are and the filter excludes GIFs; on success
        // the compressed file replaces the bean's path and is uploaded.
        Luban.with(this).load(photoPath).ignoreBy(1024).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return (!TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
            }
        }).setCompressListener(new OnCompressListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                String savePath = file.getAbsolutePath();
                Log.i("qm", "-------压缩后缓存的图片路径1：" + savePath);
                bean.setPath(savePath);
                upload(bean);
            }

            // A compression failure hides the loader and stops the chain; no handler message is
            // posted, so the user must submit again.
            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                hideLoading();
                ToastUtil.showToast(mContext, "图片上传失败，请重新上传");
                Log.i("qm", "压缩--error:" + throwable.getMessage());
            }
        }).launch();

    }

    /**
     * 上传图片到七牛
     */
    private synchronized void upload(BusiCerPhotoBean bean) {
        // Without a token or bean the failure message is posted, so the chain does not move on.
        if (tokenBean == null || bean == null) {
            mHandler.sendEmptyMessage(2);
            return;
        }
        // Joined with a UUID below to form the upload key.
        String sign = System.currentTimeMillis() + "";
        UpCompletionHandler completionHandler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject jsonData) {
                if (info.isOK()) {
                    try {
                        Log.e("qm", jsonData.toString() + info.toString());
                        writeLog("--------------------------------" + "jsonData: " + jsonData.toString());
                        // The uploaded key and hash are read from the response; a missing field
                        // raises JSONException and is reported as a failure through message 2.
                        String fileKey = jsonData.getString("key");
                        String fileHash = jsonData.getString("hash");
                        writeLog("File Key: " + fileKey);
                        writeLog("File Hash: " + fileHash);
                        writeLog("X-Reqid: " + info.reqId);
                        writeLog("X-Via: " + info.xvia);
                        writeLog("--------------------------------" + "\n上传成功");

                        //上传成功
                        bean.setKey(fileKey);
                        // The bucket comes from the token reply, not the upload response; message
                        // 1 then makes the handler pick the next photo.
                        bean.setBucket(tokenBean.getBucket());
                        mHandler.sendEmptyMessage(1);
                    } catch (JSONException e) {
                        if (jsonData != null)
                            writeLog(jsonData.toString());
                        writeLog("--------------------------------" + "\n上传失败");
                        mHandler.sendEmptyMessage(2);
                    }
                } else {
                    writeLog(info.toString());
                    if (jsonData != null)
                        writeLog(jsonData.toString());
                    //上传失败
                    mHandler.sendEmptyMessage(2);
                    writeLog("--------------------------------" + "\n上传失败");
                }
            }
        };
        // Upload progress is only logged.
        UploadOptions uploadOptions = new UploadOptions(null, null, true,
                new UpProgressHandler() {
                    public void progress(String key, double percent) {
                        Log.i("add", "percent:" + percent);
                    }
                }, null);
        // The key is the UUID without dashes in lower case, then "_" and the millisecond stamp: 32
        // hex characters, an underscore and a 13-digit number.
        String keyStr = UUID.randomUUID().toString().replace("-", "").toLowerCase() + "_" + sign;
        File mFile = new File(bean.getPath());
        uploadManager.put(mFile, keyStr, tokenBean.getUploadToken(), completionHandler, uploadOptions);
    }

    /**
     * Drives the upload chain on the thread that created the activity. Message 2 means failure;
     * any other value uploads the first slot, in grid order, that has a path but no key. Each
     * successful upload posts 1, so slots are processed one at a time.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                hideLoading();
                ToastUtil.showToast(mContext, "上传图片失败，请重新上传");
                return;
            }
            // Slots already holding a key, from the server record or an earlier upload, are
            // skipped, so a retry after a failure resumes at the slot that failed.
            if (StringUtil.isEmpty(bean1.getKey()) && !StringUtil.isEmpty(bean1.getPath())) {
                comparePicture(bean1);
                return;
            }
            // Organisation-code and tax photos are uploaded only with the three-licence option,
            // matching getPicList.
            if (radioGroup.getCheckedRadioButtonId() == R.id.radiob_busi_certifi_third) {
                if (StringUtil.isEmpty(bean2.getKey()) && !StringUtil.isEmpty(bean2.getPath())) {
                    comparePicture(bean2);
                    return;
                }
                if (StringUtil.isEmpty(bean3.getKey()) && !StringUtil.isEmpty(bean3.getPath())) {
                    comparePicture(bean3);
                    return;
                }
            }
            if (StringUtil.isEmpty(bean4.getKey()) && !StringUtil.isEmpty(bean4.getPath())) {
                comparePicture(bean4);
            } else if (StringUtil.isEmpty(bean5.getKey()) && !StringUtil.isEmpty(bean5.getPath())) {
                comparePicture(bean5);
            } else if (StringUtil.isEmpty(bean6.getKey()) && !StringUtil.isEmpty(bean6.getPath())) {
                comparePicture(bean6);
            } else {
                // No slot is waiting, so photos are marked uploaded and submitInfo runs again to
                // send the data. With the credit-code option and new picks for slots 1 and 4, the
                // chain runs bean1, then bean4, then this branch.
                isUploaded = true;
                hideLoading();
                submitInfo();
            }
        }
    };

    private void writeLog(String msg) {
        Log.i("qm", msg);
    }

    /**
     * Toggles the three licence-number rows and their divider lines together.
     */
    private void setCheckedVisiable(int visiable) {
        layoutYingYe.setVisibility(visiable);
        layoutJiGou.setVisibility(visiable);
        layoutSuiWu.setVisibility(visiable);

        findViewById(R.id.line_busi_cer_yingyezhizhao).setVisibility(visiable);
        findViewById(R.id.line_busi_cer_zuzijigou).setVisibility(visiable);
        findViewById(R.id.line_busi_cer_suiwu).setVisibility(visiable);
    }

    /**
     * 根据状态为输入框赋值
     */
    private void setStatusResresh() {
        // Without a record the form stays in its initial editable state.
        if (mUserPayInfoBean == null) return;
        String status = mUserPayInfoBean.getStatus();
        String failReason = mUserPayInfoBean.getFailReason();
        // Resets to editable first, then applies the status. "1" or "4" shows the review state,
        // with the overlay blocking input and submit hidden; "3" or "5" shows rejection with an
        // optional reason and keeps the form editable.
        tvReason.setVisibility(View.GONE);
        layoutStatus.setVisibility(View.GONE);
        rlayoutUnClick.setVisibility(View.GONE);
        layoutSubmit.setVisibility(View.VISIBLE);

        findViewById(R.id.line_busi_cer_status).setVisibility(View.GONE);
        if ("1".equals(status) || "4".equals(status)) {
            layoutStatus.setVisibility(View.VISIBLE);
            rlayoutUnClick.setVisibility(View.VISIBLE);
            layoutSubmit.setVisibility(View.GONE);
            findViewById(R.id.line_busi_cer_status).setVisibility(View.VISIBLE);
            imgStatus.setImageResource(R.mipmap.nav_sign_right);
            tvStatus.setText(getString(R.string.shenhe_now));
            tvStatus.setTextColor(getResources().getColor(R.color.greed_17b));
        } else if ("3".equals(status) || "5".equals(status)) {
            layoutStatus.setVisibility(View.VISIBLE);
            findViewById(R.id.line_busi_cer_status).setVisibility(View.VISIBLE);
            imgStatus.setImageResource(R.mipmap.nav_sign_un);
            tvStatus.setText(getString(R.string.shenhe_butongguo));
            tvStatus.setTextColor(getResources().getColor(R.color.red_df43));
            if (!StringUtil.isEmpty(failReason)) {
                tvReason.setVisibility(View.VISIBLE);
                tvReason.setText("（" + getString(R.string.reason_) + failReason + "）");
            }
        }

        etvName.setText(mUserPayInfoBean.getCompanyName());
        etvAddress.setText(mUserPayInfoBean.getCompanyAddress());
        // Checking a radio button fires the radio listener, which updates the visible rows and the
        // photo slots.
        if ("1".equals(mUserPayInfoBean.getAuthType())) {
            radioThird.setChecked(true);
            etvYingyeZhizhao.setText(mUserPayInfoBean.getBusinessLicense());
            etvJIgou.setText(mUserPayInfoBean.getOrganizationCode());
            etvSuiwu.setText(mUserPayInfoBean.getTaxRegister());
        } else {
            radioFrist.setChecked(true);
            etvXinyong.setText(mUserPayInfoBean.getUniCredit());
        }
        etvFarenName.setText(mUserPayInfoBean.getLegalName());
        etvFarenZheng.setText(mUserPayInfoBean.getLegalIds());
        etvPhone.setText(mUserPayInfoBean.getLegalPhone());
        etvAccount.setText(mUserPayInfoBean.getAccountNo());
        etvOpenBankName.setText(mUserPayInfoBean.getParentBankName());
        etvZhiHangName.setText(mUserPayInfoBean.getBankName());
        etvZhiHangNumber.setText(mUserPayInfoBean.getUnionBank());
        etvInProvince.setText(mUserPayInfoBean.getProvince());
        etvInCity.setText(mUserPayInfoBean.getCity());

        // Matches each server picture to a slot by picType and copies its thumbnail URL, key and
        // bucket, so stored photos are not uploaded again; the inner loop stops at the first
        // match.
        List<UserPayInfoBean.UserPictureBean> userPicList = mUserPayInfoBean.getUserPicList();
        int size = userPicList == null ? 0 : userPicList.size();
        // picSize is read once; these loops do not change the list.
        int picSize = photoList.size();
        for (int i = 0; i < size; i++) {
            UserPayInfoBean.UserPictureBean pictureBean = userPicList.get(i);
            if (pictureBean == null) continue;
            for (int j = 0; j < picSize; j++) {
                BusiCerPhotoBean photoBean = photoList.get(j);
                if (pictureBean.getPicType().equals(photoBean.getPicType())) {
                    if (pictureBean.getPicture() != null) {
                        photoBean.setUrl(pictureBean.getPicture().getUrlOfThumb200());
                        UserPayInfoBean.PictureBean bean = pictureBean.getPicture();
                        if (bean != null) {
                            photoBean.setKey(bean.getKey());
                            photoBean.setBucket(bean.getBucket());
                        }
                    }
                    break;
                }
            }
        }

        mAdapter.notifyDataSetChanged();
        // The overlay is sized only after layout, when the content height is known; the listener
        // removes itself on its first call.
        if (rlayoutUnClick.getVisibility() == View.VISIBLE) {
            layoutContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    layoutContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int height = layoutContent.getHeight();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlayoutUnClick.getLayoutParams();
                    layoutParams.height = height;
                    rlayoutUnClick.setLayoutParams(layoutParams);
                    layoutContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        // The setText calls above fire the text watcher, so isChange is cleared to avoid an exit
        // prompt for data that came from the server.
        isChange = false;
    }

    /**
     * 警告提示
     */
    public void showWarnDialog() {
        // Created once and reused; shown only while the activity is not finishing.
        if (tipWarnDialog == null) {
            tipWarnDialog = new TipDialog(this, true, getString(R.string.the_data_cannot_change_after_submit),
                    getString(R.string.i_know));
        }
        if (!isFinishing())
            tipWarnDialog.show();
    }

    /**
     * 退出提示
     */
    public void showExitDialog() {
        // Confirming closes the screen and discards the unsaved input.
        if (exitDialog == null) {
            exitDialog = new TipDialog(this, false, getString(R.string.the_content_will_not_save_after_exit));
        }
        exitDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                finish();
            }
        });
        if (!isFinishing())
            exitDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses only the first selected path; an empty result, or no tapped slot, changes nothing.
        if (requestCode == REQUEST_CODE && data != null) {
            // 获取选择器返回的数据
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
            if (stringArrayListExtra == null || stringArrayListExtra.isEmpty())
                return;
            String path = stringArrayListExtra.get(0);
            if (mCurBean != null && !StringUtil.isEmpty(path)) {
                // A new picture resets isUploaded so the next submit runs the upload chain again;
                // the handler uploads this slot only if its key is empty.
                isUploaded = false;
                isChange = true;
                mCurBean.setPath(path);
                mCurBean.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with pending changes asks for confirmation and consumes the key; otherwise default
        // handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && isChange) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
