/*
 * Edits one profile field, nickname, signature or sex, chosen by the "SetType" extra and prefilled
 * from "Content". initView reads the extras, injects the presenter, shows the matching layout and
 * wires the subtitle button to setComplete. setComplete checks the input and builds a
 * PersonInfoBean that copies the passed profile and overrides one field, then hands it to the
 * presenter. The changeUserInfo callback shows a toast, for a nickname also updates IM data and
 * local preferences, then returns the type as result code and finishes. A TextWatcher keeps the
 * signature counter current.
 */
package com.brivadex.qm.my.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.message.chat.contact.util.UpdateUserInfoUtil;
import com.brivadex.qm.my.bean.UserInfoBean;
import com.brivadex.qm.my.di.component.DaggerSetNameInfoComponent;
import com.brivadex.qm.my.di.module.SetNameInfoModule;
import com.brivadex.qm.my.model.entity.PersonInfoBean;
import com.brivadex.qm.my.presenter.SetNameInfoPresenter;
import com.brivadex.qm.my.view.ChangeUserInfoView;
import com.brivadex.qm.preference.PreferencesToken;

import javax.inject.Inject;

public class SetNameInfoActivity extends BaseActivity implements TextWatcher, ChangeUserInfoView {
  /**
   * These type values double as result codes, because changeUserInfo passes CurrentType to
   * setResult.
   */
  protected final static int Type_Name = 1;//设置昵称
  protected final static int Type_Signature = 2;//设置签名
  protected final static int Type_Sex = 3;//设置性别
  /**
   * Used only as the counter's denominator: 12 typed characters show "12/30".
   */
  private static final int Signature_Edittext_Length = 30;//签名长度为30个字符
  @BindView(R.id.layout_set_info_signature)
  LinearLayout layoutSignature;
  @BindView(R.id.etv_set_info_signature)
  EditText etvSignature;
  @BindView(R.id.tv_set_info_signature_count)
  TextView tvCount;
  @BindView(R.id.radiog_set_info_sex)
  RadioGroup radioGroup;
  @BindView(R.id.radio_set_info_sex_man)
  RadioButton radioButtonMan;
  @BindView(R.id.radio_set_info_sex_wom)
  RadioButton radioButtonWomen;
  @BindView(R.id.layout_set_info_nickname)
  LinearLayout layoutNickName;
  @BindView(R.id.etv_set_info_nickname)
  EditText etvNickName;
  @Inject
  SetNameInfoPresenter mPresenter;
  /**
   * Stays Type_Name without a SetType extra; a value outside 1 to 3 shows no layout and makes
   * setComplete send nothing.
   */
  int CurrentType = Type_Name;//当前设置的类型。类型为昵称、签名、性别一种
  /**
   * Holds "1" for the man button and "2" otherwise; set by setSexSelected and the radio listener.
   */
  String curSexCode;// 当前选的性别
  /**
   * The empty default makes setSexSelected select women when no Content was passed.
   */
  String oldContent = "";//原来的信息
  UserInfoBean mUserInfoBean;

  @OnClick({R.id.img_set_info_nickname_clear})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.img_set_info_nickname_clear:
        etvNickName.setText("");
        break;
    }
  }

  @Override public int contentViewId() {
    return R.layout.activity_set_name_info;
  }

  @Override public void initView() {
    if (getIntent().hasExtra("SetType"))
      CurrentType =
          getIntent().getIntExtra("SetType", Type_Name);
    if (getIntent().hasExtra("Content"))
      oldContent = getIntent().getStringExtra("Content");
    if (getIntent().hasExtra("UserInfoBean"))
      mUserInfoBean =
          (UserInfoBean) getIntent().getSerializableExtra("UserInfoBean");
    // Injection has to finish before the subtitle listener below can reach mPresenter.
    DaggerSetNameInfoComponent.builder()
        .setNameInfoModule(new SetNameInfoModule(this))
        .build()
        .inject(this);
    setSubTitleName(getString(R.string.complete));//标题上部分
    switch (CurrentType) {
      case Type_Name://显示昵称
        setTitleName(getString(R.string.set_nickname));
        layoutNickName.setVisibility(View.VISIBLE);
        etvNickName.setText(oldContent);
        break;
      case Type_Signature://显示签名
        setTitleName(getString(R.string.set_signle));
        layoutSignature.setVisibility(View.VISIBLE);
        etvSignature.setText(oldContent);
        break;
      case Type_Sex://显示性别
        setTitleName(getString(R.string.set_sex));
        radioGroup.setVisibility(View.VISIBLE);
        setSexSelected();
        break;
    }
    findViewById(R.id.tv_title_sub_title).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        setComplete();
      }
    });
    // Registered after setSexSelected, so the initial check does not fire it; setSexSelected sets
    // curSexCode itself.
    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than the man button, including none, maps to "2".
        if (group.getCheckedRadioButtonId() == R.id.radio_set_info_sex_man) {
          curSexCode = "1";
        } else {
          curSexCode = "2";
        }
      }
    });
    // Only the signature field feeds the counter, so its count tracks signature length whatever
    // the type.
    etvSignature.addTextChangedListener(this);
  }

  @Override public void changeUserInfo(ResultBean bean) {
    //更新成功。
    if (bean.isSuccess(this)) {
      ToastUtil.showToast(mContext, getString(R.string.change_info_success));
      // The nickname field is read for every type; the CurrentType check keeps it from being saved
      // after a signature or sex edit.
      String nickName = etvNickName.getText().toString();
      if (CurrentType == Type_Name && !StringUtil.isEmpty(nickName)) {

        //云信需要更新数据
        UpdateUserInfoUtil.updateYunxinData(mContext, nickName, true);
        PreferencesToken.saveNickName(nickName);//保存到本地
      }
      // The result code is the edited type, e.g. 2 after a signature edit, so the caller knows
      // which field changed.
      setResult(CurrentType);
      finish();
    }
  }

  /**
   * 响应设置完成按钮
   */
  private void setComplete() {
    // Stays null for an unknown type or a missing profile, and then no request is sent.
    PersonInfoBean bean = null;
    switch (CurrentType) {
      case Type_Name:
        String currentName = etvNickName.getText().toString();
        // An empty nickname, like an empty signature below, stops with a toast and sends nothing.
        if (StringUtil.isEmpty(currentName)) {
          ToastHelper.showToast(this, getString(R.string.please_input_your_nickname));
          return;
        }
        bean = buildPersonInfo(currentName, null, null);
        break;
      case Type_Signature:
        String currentSignature = etvSignature.getText().toString();
        if (StringUtil.isEmpty(currentSignature)) {
          ToastHelper.showToast(this, getString(R.string.please_input_your_signature));
          return;
        }
        bean = buildPersonInfo(null, null, currentSignature);
        break;
      case Type_Sex:
        // For Type_Sex, initView ran setSexSelected, so curSexCode is already "1" or "2" here.
        bean = buildPersonInfo(null, curSexCode, null);
        break;
    }
    if (bean != null) {
      mPresenter.changeUserInfo(bean);
    }
  }

  /**
   * 组装用户基本信息
   */
  private PersonInfoBean buildPersonInfo(String nickName, String sex, String signature) {
    if (mUserInfoBean == null) return null;
    PersonInfoBean personInfoBean = new PersonInfoBean();
    // The area is always copied; each argument replaces the stored value only when non-empty, so
    // ("x", null, null) keeps the stored sex and signature.
    personInfoBean.setArea(mUserInfoBean.getArea());
    if (StringUtil.isEmpty(nickName))
      personInfoBean.setNickname(mUserInfoBean.getNickname());
    else
      personInfoBean.setNickname(nickName);
    if (StringUtil.isEmpty(sex))
      personInfoBean.setSex(mUserInfoBean.getSex());
    else
      personInfoBean.setSex(sex);
    if (StringUtil.isEmpty(signature))
      personInfoBean.setSignature(mUserInfoBean.getSignature());
    else
      personInfoBean.setSignature(signature);
    // The avatar bucket and key are copied only when the profile has an avatar.
    if (mUserInfoBean.getAvatar() != null) {
      PersonInfoBean.AvatarBean avatar = new PersonInfoBean.AvatarBean();
      avatar.setBucket(mUserInfoBean.getAvatar().getBucket());
      avatar.setKey(mUserInfoBean.getAvatar().getKey());
      personInfoBean.setAvatar(avatar);
    }
    return personInfoBean;
  }

  /**
   * 设置性别显示，从个人资料中传递的性别；设为原来选中状态
   */
  private void setSexSelected() {
    // Without a previous value the women button is selected and the code is "2".
    if (StringUtil.isEmpty(oldContent)) {
      radioButtonMan.setChecked(false);
      radioButtonWomen.setChecked(true);
      curSexCode = "2";
      return;
    }
    // Compares with the man button's visible label, so Content has to carry that display text, not
    // a code.
    if (radioButtonMan.getText().toString().equals(oldContent)) {
      radioButtonWomen.setChecked(false);
      radioButtonMan.setChecked(true);
      curSexCode = "1";
    } else {
      radioButtonMan.setChecked(false);
      radioButtonWomen.setChecked(true);
      curSexCode = "2";
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  /**
   * Shows the signature's current length over 30, e.g. "7/30".
   */
  @Override public void afterTextChanged(Editable editable) {
    int len = editable.length();
    tvCount.setText(len + "/" + Signature_Edittext_Length);
  }
}
