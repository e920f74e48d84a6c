/*
 * Looks up another registered user by phone number and lists the result. Typing switches between a
 * prompt row that echoes the text and the result list. The prompt row or the keyboard's search
 * action calls startSearch, which normalizes the number, refuses the user's own number with a
 * dialog, and otherwise asks LoadFriendListPresenter to look it up. loadFriendInfoView puts the
 * single returned user into the adapter, and tapping it opens AddFriendInfoActivity.
 */
package com.brivadex.qm.message.chat.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.message.chat.adapter.SearchPersonListAdapter;
import com.brivadex.qm.message.chat.main.presenter.LoadFriendListPresenter;
import com.brivadex.qm.message.chat.main.view.LoadFriendListByIdView;
import com.brivadex.qm.my.bean.UserInfoBean;
import com.brivadex.qm.my.model.entitystr.UserInfoStrBean;
import com.brivadex.qm.window.dialog.NotifyOnlyDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 搜索好友
 */
public class SearchFriendListActivity extends BaseActivity implements TextView.OnEditorActionListener, LoadFriendListByIdView {

    @BindView(R.id.etv_search_friend_list_con)
    EditText etvContent;
    @BindView(R.id.layout_search_friend)
    LinearLayout layoutSearch;
    @BindView(R.id.recyclerview_search_friend_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_search_friend_content)
    TextView tvSearchContent;
    LoadFriendListPresenter mPresenter;
    SearchPersonListAdapter mAdapter;
    NotifyOnlyDialog tipDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchFriendListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_search_friend_list;
    }

    @Override
    public void initView() {
        // The presenter reports back through loadFriendInfoView, which this activity implements.
        mPresenter = new LoadFriendListPresenter(this);
        mAdapter = new SearchPersonListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnSearchPersonClickListener(new SearchPersonListAdapter.OnSearchPersonHandler() {
            @Override
            public void onItemClick(UserInfoBean item) {
                if (item != null) {
                    AddFriendInfoActivity.start(SearchFriendListActivity.this, item.getId());
                }
            }
        });
        showInput(etvContent);
        // The IME search key is handled in onEditorAction.
        etvContent.setOnEditorActionListener(this);
        etvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputTxt = s.toString();
                // Empty text brings the list back with its earlier results. Any other text hides
                // the list behind the prompt until a search is run.
                if (StringUtil.isEmpty(inputTxt)) {
                    layoutSearch.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    layoutSearch.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                // The prompt is updated even for empty text, so it always echoes the current
                // input.
                tvSearchContent.setText(getString(R.string.search_) + inputTxt);
            }
        });
    }

    @OnClick({R.id.tv_search_friend_list_cancel, R.id.tv_search_friend_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_friend_list_cancel:
                finish();
                break;
            case R.id.tv_search_friend_content:
                startSearch();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean doSendSearch = false;
        // Only the search action is consumed; returning false for other actions leaves their
        // default handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            startSearch();
            doSendSearch = true;
        }
        return doSendSearch;
    }

    @Override
    public void loadFriendInfoView(UserInfoStrBean dataInfo) {
        // The one returned user replaces whatever the adapter showed before.
        if (dataInfo.isSuccess(this)) {
            List<UserInfoBean> listData = new ArrayList<>();
            listData.add(dataInfo.getData());
            mAdapter.update(listData);
        }
    }

    /**
     * 开始搜索
     */
    private void startSearch() {
        String phoneNum = etvContent.getText().toString();
        // An empty field gives a toast and no request.
        if (StringUtil.isEmpty(phoneNum)) {
            ToastUtil.showToast(this, getString(R.string.please_input_content));
        } else {
            // Compared against the input after displayPhoneNum strips the prefix and separators.
            if (displayPhoneNum(phoneNum).equals(DemoCache.getUserPhone())) {
                //自己不可搜索自己
                showDialog();
                return;
            }
            // The normalized number is sent, then the keyboard closes and the list view is shown
            // to receive the result.
            mPresenter.searchUserInfoByPhone(displayPhoneNum(phoneNum));
            hideInput();
            layoutSearch.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void showDialog() {
        // The dialog is created once and reused; its confirm handler does nothing beyond closing
        // the tip.
        if (tipDialog == null) {
            tipDialog = new NotifyOnlyDialog(mContext, getString(R.string.you_cannot_add_youself_become_friend));
        }
        tipDialog.setOnTipDialogClick(new NotifyOnlyDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(NotifyOnlyDialog dlg) {
            }
        });
        if (!isFinishing()) {
            tipDialog.show();
        }
    }

    private String displayPhoneNum(String oldPhoneNum) {
        String phoneNum = oldPhoneNum;
        // A leading "+86" is dropped, then dashes and spaces.
        // For example, "+86 138-0000-0000" becomes "13800000000".
        if (phoneNum.startsWith("+86")) {
            // Only a prefix at the very start counts: " +86 138" with a leading space fails
            // startsWith and ends up as "+86138" once the spaces are removed.
            phoneNum = phoneNum.substring(3, oldPhoneNum.length());
        }
        if (phoneNum.contains("-")) {
            phoneNum = phoneNum.replace("-", "");
        }
        if (phoneNum.contains(" ")) {
            phoneNum = phoneNum.replace(" ", "");
        }
        return phoneNum;
    }

}
