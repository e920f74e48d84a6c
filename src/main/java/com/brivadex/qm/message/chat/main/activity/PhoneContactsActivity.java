/*
 * Shows the phone's address book as a list grouped by pinyin initial and marks which contacts are
 * registered users. Contacts are read on a worker thread, then mHandler hides the loading view on
 * the main thread and sends every contact's phone MD5 to the presenter. uploadContactsResult
 * copies id, nickname and avatar from the server's matches onto the local beans and refreshes the
 * adapter. Until an upload has succeeded once, a tip dialog comes first: confirming shows the
 * partial layout and cancelling closes the screen. A goods list fetched in parallel picks the
 * invite text, and the search box filters the list by name or pinyin initials.
 */
package com.brivadex.qm.message.chat.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.ConfigInfo;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.message.chat.adapter.PhoneContactsAdapter;
import com.brivadex.qm.message.chat.main.bean.PhoneContactsBean;
import com.brivadex.qm.message.chat.main.model.entity.ContactsInfoStrBean;
import com.brivadex.qm.message.chat.main.presenter.PhoneContactsPresenter;
import com.brivadex.qm.message.chat.main.view.UploadContactsView;
import com.brivadex.qm.preference.PreferencesNoClear;
import com.brivadex.qm.shopmall.bean.MallActGoodsInfoBean;
import com.brivadex.qm.shopmall.model.entity.GoodsPageBean;
import com.brivadex.qm.shopmall.model.entity.MallGoodsSubBean;
import com.brivadex.qm.shopmall.model.entitystr.MallGoodsInfoStrBean;
import com.brivadex.qm.shopmall.view.LoadMallActGoodsView;
import com.brivadex.qm.util.ReadPhoneContactUtil;
import com.brivadex.qm.widget.SideLetterBar;
import com.brivadex.qm.window.activity.ShareActivityWindow;
import com.brivadex.qm.window.dialog.OnlyTipDialog;
import com.zaaach.citypicker.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * @description 手机通讯录
 */
public class PhoneContactsActivity extends BaseActivity implements UploadContactsView, LoadMallActGoodsView {

    /**
     * These view fields are assigned by PhoneContactsActivity_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.rlayout_phone_contact_search)
    RelativeLayout rlayoutTitle;
    @BindView(R.id.etv_phone_contact_search)
    EditText etvSearch;
    @BindView(R.id.recyclerview_contacts_phone)
    RecyclerView recyclerView;
    @BindView(R.id.side_phone_contact_letter_bar)
    SideLetterBar sideLetterBar;
    @BindView(R.id.tv_phone_contact_letter_overlay)
    TextView tvOverlay;
    /**
     * Sticky section header drawn over the list; its text follows the pinyin of the top visible
     * contact, and its top margin goes negative while the next section scrolls in under it.
     */
    @BindView(R.id.tv_phone_contact_title)
    TextView tvTitle;
    @BindView(R.id.layout_main_phone_contact)
    LinearLayout layoutMain;
    /**
     * layoutContacts holds the list and layoutPart replaces it after the first-upload dialog is
     * confirmed; a successful upload swaps them back.
     */
    @BindView(R.id.layout_phone_contact)
    LinearLayout layoutContacts;
    @BindView(R.id.layout_part_phone_contact)
    LinearLayout layoutPart;
    @BindView(R.id.tv_phone_contact_number)
    TextView tvPhoneNum;

    /**
     * Created in loadContactInfo together with mAdapter, and read by the letter-bar and scroll
     * listeners set up in setListener.
     */
    LinearLayoutManager layoutManager;
    PhoneContactsAdapter mAdapter;
    /**
     * contactsList is the full list read from the phone and the source filterData works from;
     * upload results are written into its beans in place. contacts holds the server's matched
     * records from the last upload.
     */
    List<PhoneContactsBean> contactsList, contacts;
    ReadPhoneContactUtil mReadContactsUtil;
    PhoneContactsPresenter mPresenter;
    /**
     * Stays null until the goods request succeeds; getShareInfo picks its invite text by whether
     * this list is empty.
     */
    List<MallActGoodsInfoBean> mallActGoodsList;
    OnlyTipDialog tipDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, PhoneContactsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_phone_contacts;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.contacts_friends));
        mReadContactsUtil = new ReadPhoneContactUtil(mContext);
        mPresenter = new PhoneContactsPresenter(this, this);
        tvPhoneNum.setText(getString(R.string.your_phone_num_) + DemoCache.getUserPhone());
        setListener();
        // isFirstUploadContacts stays false until saveFirstUploadContacts(true) runs after a
        // successful upload, so the dialog keeps appearing on every visit until one upload works.
        if (!PreferencesNoClear.isFirstUploadContacts()) {
            //第一次上传通讯录，显示提示框
            showDialog();
        } else {
            loadContactInfo();
        }

        //请求圈子好友活动商品列表
        mPresenter.loadMallActGoodsData(buildActGoodsBean());
    }

    /**
     * 加载手机通讯录信息
     */
    private void loadContactInfo() {
        // Matched by hideLoading in mHandler once the worker thread has finished reading.
        showLoading();
        // The read runs off the main thread. Its result goes into contactsList, and the empty
        // message hands control back to mHandler so that views and the presenter are touched only
        // on the main thread.
        new Thread(() -> {
            contactsList = mReadContactsUtil.loadPhoneContacts();
            mHandler.sendEmptyMessage(0);
        }).start();
        // A new adapter and layout manager are built on every call, so pressing upload again
        // replaces both; refreshList later fills whichever adapter is current.
        mAdapter = new PhoneContactsAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        sideLetterBar.setOverlay(tvOverlay);

        // Add and info clicks open AddFriendInfoActivity with the server user id. Only contacts
        // the server matched carry an id, and the info click also requires that id to be
        // non-empty.
        mAdapter.setOnPhoneContactListener(new PhoneContactsAdapter.OnPhoneContactsHandler() {
            @Override
            public void onAddClick(PhoneContactsBean bean) {
                if (bean != null) {
                    AddFriendInfoActivity.start(mContext, bean.getId());
                }
            }

            @Override
            public void onInviteClick(PhoneContactsBean bean) {
                // The invite ignores the clicked contact; it opens ShareActivityWindow with the
                // map from getShareInfo, passed as a Serializable extra under "ShareMap".
                Intent intent = new Intent(mContext, ShareActivityWindow.class);
                HashMap map = getShareInfo();
                Bundle bundle = new Bundle();
                bundle.putSerializable("ShareMap", map);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onContactInfoClick(PhoneContactsBean bean) {
                if (bean != null && !StringUtil.isEmpty(bean.getId())) {
                    AddFriendInfoActivity.start(mContext, bean.getId());
                }
            }
        });
    }

    /**
     * Built during construction with no Looper argument, so it runs on the main thread. The
     * message content is ignored: any message triggers an upload of whatever contactsList holds.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            //开始上传通讯录
            mPresenter.uploadContacts(buildUploadInfoData());
        }
    };

    /**
     * After the update, the header text is taken from the row at lastFirstVisibleItem, the top
     * position the scroll listener last recorded (0 if the list has never scrolled).
     */
    private void refreshList(List<PhoneContactsBean> newBean) {
        mAdapter.update(newBean);
        PhoneContactsBean deskNewBean = mAdapter.getItemByPosition(lastFirstVisibleItem);
        if (deskNewBean != null) {
            tvTitle.setText(deskNewBean.getPinyin());
        }
    }

    @Override
    public void loadMallActGoodsData(MallGoodsInfoStrBean dataInfo) {
        if (dataInfo.isSuccess() && dataInfo.getData() != null) {
            mallActGoodsList = dataInfo.getData().getRecords();
        }
    }

    /**
     * Top visible position at the previous onScrolled call; comparing against it lets the listener
     * reset the header only when the top row changes.
     */
    private int lastFirstVisibleItem = 0;

    private void setListener() {
        // Scrolls so the first contact with the chosen letter sits at the top, and shows that
        // letter in the header straight away.
        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                if (!StringUtil.isEmpty(letter)) {
                    int position = mAdapter.getFirstPositionByChar(letter);
                    layoutManager.scrollToPositionWithOffset(position, 0);
                    tvTitle.setText(letter);
                }
            }
        });
        //RecyclerView滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // Despite its name, this is the first fully visible row, which is the row just
                // below a top row that is partly scrolled off.
                int lastVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                PhoneContactsBean firstItem = mAdapter.getItemByPosition(firstVisibleItem);
                PhoneContactsBean lastItem = mAdapter.getItemByPosition(lastVisibleItem);

                // When a new row reaches the top, the header's margin is reset and its text takes
                // that row's pinyin.
                if (firstVisibleItem != lastFirstVisibleItem) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
                    params.topMargin = 0;
                    tvTitle.setLayoutParams(params);
                    if (firstItem != null && !StringUtil.isEmpty(firstItem.getPinyin())) {
                        tvTitle.setText(firstItem.getPinyin());
                    }
                }

                // Different pinyin on the two rows means the next section's header is arriving, so
                // the sticky title is pushed up by the overlap. Example: title height 60 and top
                // child bottom 20 give topMargin 20 − 60 = −40, leaving only the title's lower 20
                // px in view.
                if (firstItem != null && lastItem != null && !StringUtil.isEmpty(firstItem.getPinyin()) && !StringUtil.isEmpty(lastItem.getPinyin())
                        && !firstItem.getPinyin().equals(lastItem.getPinyin())) {
                    View view = recyclerView.getChildAt(0);
                    if (view != null) {
                        int h = tvTitle.getHeight();
                        int bottom = view.getBottom();
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
                        if (bottom < h) {
                            float gap = bottom - h;
                            params.topMargin = (int) gap;
                            tvTitle.setLayoutParams(params);
                        } else {
                            // Once the top child's bottom clears the title's height, the margin
                            // returns to 0; the check avoids a layout request when it is already
                            // 0.
                            if (params.topMargin != 0) {
                                params.topMargin = 0;
                                tvTitle.setLayoutParams(params);
                            }
                        }
                    }
                }
                lastFirstVisibleItem = firstVisibleItem;
            }
        });
        etvSearch.addTextChangedListener(new TextWatcher() {
            // Every edit refilters the list from contactsList.
            public void afterTextChanged(Editable s) {
                filterData(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * The upload button reads the contacts again and uploads them again, the same path used after
     * the flag is saved.
     */
    @OnClick({R.id.tv_phone_contact_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_contact_upload:
                loadContactInfo();
                break;
        }
    }

    /**
     * 构建活动邀请分享信息
     */
    private HashMap getShareInfo() {
        HashMap map = new HashMap();
        // The default title, text and link are used while the goods list is missing or empty:
        // before the request answers, when it fails, or when it returns no records. Otherwise the
        // goods text is used and "&type=beanStore" is appended to the same invite link.
        if (mallActGoodsList == null || mallActGoodsList.isEmpty()) {
            map.put("Title", getString(R.string.qmyy_police));
            map.put("ShareContent", getString(R.string.zhuhai_city_gongbei_police_qmyy_tip));
            map.put("ShareLinkUrl", ConfigInfo.Invite_Firend_QrCode_Url);
        } else {
            String goodsName = getString(R.string.share_invite_you_to_free_gif);
            map.put("Title", goodsName);
            map.put("ShareContent", getString(R.string.share_mall_goods_subtitle));
            //分享商城APP二维码
            map.put("ShareLinkUrl", ConfigInfo.Invite_Firend_QrCode_Url + "&type=beanStore");
        }
        map.put("ShareImageUrl", "http://s4.share-images.example/appicon87.png");
        return map;
    }

    /**
     * 构建圈子活动商品查询条件
     */
    private MallGoodsSubBean buildActGoodsBean() {
        // Asks for page 1 with 25 records; only this first page is ever requested.
        GoodsPageBean page = new GoodsPageBean();
        page.setCurrent(1);
        page.setSize(25);
        MallGoodsSubBean subBean = new MallGoodsSubBean();
        subBean.setPage(page);
        return subBean;
    }

    /**
     * 准备上传的md5通讯录信息
     */
    private String[] buildUploadInfoData() {
        // With nothing read, null is returned and handed straight to the presenter.
        if (contactsList == null || contactsList.isEmpty()) {
            return null;
        }
        // Null beans are skipped and mIndex advances only when a hash is written, so the hashes
        // are packed at the front and any slots left over at the end stay null.
        int mIndex = 0;
        String[] jsonData = new String[contactsList.size()];
        for (PhoneContactsBean bean : contactsList) {
            if (bean == null) {
                continue;
            }
            jsonData[mIndex] = bean.getPhoneMd5();
            mIndex++;
        }
        Log.i("qm", "上传通讯录json：" + jsonData);
        return jsonData;
    }

    @Override
    public void uploadContactsResult(ContactsInfoStrBean data) {
        if (data.isSuccess(this)) {
            // A successful upload shows the list layout on a gray background and hides the partial
            // layout, undoing what confirming the dialog set.
            if (layoutContacts.getVisibility() == View.GONE) {
                layoutContacts.setVisibility(View.VISIBLE);
                layoutMain.setBackgroundColor(getResources().getColor(R.color.gray_f7));
            }
            if (layoutPart.getVisibility() == View.VISIBLE) {
                layoutPart.setVisibility(View.GONE);
            }
            contacts = data.getData();
            int tempSize = contacts == null ? 0 : contacts.size();
            int contacnSize = contactsList == null ? 0 : contactsList.size();
            // For each server record, the first local contact with the same non-empty phone MD5
            // takes its id, nickname and avatar. The break stops at that first match, so a later
            // duplicate of the same number stays unmatched. With 2 records and 300 contacts, this
            // makes at most 600 comparisons.
            for (int i = 0; i < tempSize; i++) {
                PhoneContactsBean tempInfo = contacts.get(i);
                if (tempInfo == null) {
                    continue;
                }
                for (int j = 0; j < contacnSize; j++) {
                    PhoneContactsBean contacsInfo = contactsList.get(j);
                    if (contacsInfo == null) {
                        continue;
                    }
                    if (!StringUtil.isEmpty(tempInfo.getPhoneMd5()) && tempInfo.getPhoneMd5().equals(contacsInfo.getPhoneMd5())) {
                        contacsInfo.setId(tempInfo.getId());
                        contacsInfo.setNickname(tempInfo.getNickname());
                        contacsInfo.setAvatar(tempInfo.getAvatar());
                        break;
                    }
                }
            }
            // The full list is shown even if a search filter was active, and the flag is saved so
            // the next visit skips the dialog.
            refreshList(contactsList);
            //标记已上传过通讯录
            PreferencesNoClear.saveFirstUploadContacts(true);
        }
    }

    /**
     * 通讯录过滤
     */
    private void filterData(String textStr) {
        // Before the read finishes, filtering does nothing.
        if (contactsList == null) {
            return;
        }
        List<PhoneContactsBean> filterDataList = new ArrayList<>();
        // Empty text reuses contactsList itself, so the sort below reorders the master list in
        // place. Any other text builds a new list of contacts whose name contains the text (case
        // ignored) or whose PinyinUtils.getFirstLetter result starts with it.
        if (TextUtils.isEmpty(textStr)) {
            filterDataList = contactsList;
        } else {
            filterDataList.clear();
            for (PhoneContactsBean sortModel : contactsList) {
                String name = sortModel.getName();
                if (name.toUpperCase().indexOf(textStr.toString().toUpperCase()) != -1 ||
                        PinyinUtils.getFirstLetter(name).toUpperCase().startsWith(textStr.toString().toUpperCase())) {
                    filterDataList.add(sortModel);
                }
            }
        }
        Collections.sort(filterDataList, new ReadPhoneContactUtil.PinyinComparator());
        mAdapter.update(filterDataList);
        // The rows changed without any scrolling, so the header has to be refreshed from the new
        // top row.
        displayVisibleTitle();
    }

    /**
     * 显示当前title
     */
    private void displayVisibleTitle() {
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        PhoneContactsBean firstItem = mAdapter.getItemByPosition(firstVisibleItem);
        if (firstItem != null) {
            String titleStr = firstItem.getPinyin();
            if (!StringUtil.isEmpty(titleStr)) {
                tvTitle.setText(titleStr);
            }
        }
    }

    private void showDialog() {
        // The dialog is built once and reused, but both click handlers are set again on every
        // call.
        if (tipDialog == null) {
            tipDialog = new OnlyTipDialog(mContext, "", getString(R.string.upload_contacts_phone_info_tip1), null, null);
        }
        tipDialog.setOnTipDialogClick(new OnlyTipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(OnlyTipDialog dlg) {
                // Confirming only changes the layout; nothing is read or uploaded until the upload
                // button is pressed.
                layoutContacts.setVisibility(View.GONE);
                layoutPart.setVisibility(View.VISIBLE);
                layoutMain.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });

        tipDialog.setOnTipDialogCancelClick(new OnlyTipDialog.OnTipDialogCancelHandler() {
            // Declining closes the screen, so the contact list is never shown without a successful
            // upload.
            @Override
            public void OnCancelClick() {
                //取消
                finish();
            }
        });
        tipDialog.setCancelable(false);
        // The dialog is shown only while the activity is not finishing, because showing it on a
        // closing window can throw.
        if (!isFinishing()) {
            tipDialog.show();
        }
    }

}
