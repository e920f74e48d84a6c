/*
 * Shows one post with its paged comments and lets the user like the post or a comment, follow the
 * author, report the post, and copy, delete or reply to comments. Dagger sets mPresenter in
 * initView, and every request goes through it. Results come back through the view interface
 * callbacks, which update mDyInfoBean, mList and the adapter. mCurrent is the comment page: it
 * resets to 1 on refresh, goes up on load more and goes back down when that load fails.
 * replyComment, set by tapping a comment, is shared by the comment bottom sheet and the send
 * button, and each change to the post is handed to the caller through setResult.
 */
package com.brivadex.qm.my.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.explore.bean.DoDyZanBean;
import com.brivadex.qm.explore.bean.DyInfoBean;
import com.brivadex.qm.explore.di.module.DoZanFromDyModule;
import com.brivadex.qm.explore.iml.OnZanLikeClickHandler;
import com.brivadex.qm.explore.view.DoZanFromDyView;
import com.brivadex.qm.message.chat.main.activity.AddFriendInfoActivity;
import com.brivadex.qm.my.bean.AttenIsBean;
import com.brivadex.qm.my.bean.DyCommentInfoBean;
import com.brivadex.qm.my.bean.DyCommentInfoStrBean;
import com.brivadex.qm.my.di.component.DaggerDyDetailComponent;
import com.brivadex.qm.my.di.module.DoZanCommentModule;
import com.brivadex.qm.my.di.module.DyDetailModule;
import com.brivadex.qm.my.di.module.ReportInfoModule;
import com.brivadex.qm.my.di.module.UserAttenModule;
import com.brivadex.qm.my.iml.OnDyComClickHandler;
import com.brivadex.qm.my.model.entity.WriteDyCommentBean;
import com.brivadex.qm.my.model.entitystr.DyCommentAddResultStrBean;
import com.brivadex.qm.my.model.entitystr.DyDetailInfoStrBean;
import com.brivadex.qm.my.presenter.LoadDyDetailPresenter;
import com.brivadex.qm.my.ui.adapter.DyDetailAdapter;
import com.brivadex.qm.my.util.BuildCommentUtil;
import com.brivadex.qm.my.view.DoZamCommentView;
import com.brivadex.qm.my.view.DyDetailInfoView;
import com.brivadex.qm.my.view.OnReportInfoView;
import com.brivadex.qm.my.view.UserAttenView;
import com.brivadex.qm.util.ViewUtil;
import com.brivadex.qm.window.dialog.TipDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * 动态信息详情页
 *
 */
public class DyDetailActivity extends BaseActivity implements DyDetailInfoView, SuperSwipeRefreshLayout.OnPullRefreshListener,
        SuperSwipeRefreshLayout.OnPushLoadMoreListener, DoZanFromDyView, DoZamCommentView, UserAttenView, OnReportInfoView {

    @Inject
    LoadDyDetailPresenter mPresenter;

    /**
     * Latest comment page result; its getPages() limits onLoadMore and its getTotal() becomes the
     * post's comment count.
     */
    DyCommentInfoStrBean.DyCommentBean mDyCommentBean;
    /**
     * Comments shown in the list: replaced by a first-page load and appended to by load more.
     */
    List<DyCommentInfoBean> mList;
    DyInfoBean mDyInfoBean;
    /**
     * Id of the post used for the first detail and comment requests; taken from the passed post,
     * or from saved state in onCreate.
     */
    String mDyId;

    @BindView(R.id.tv_del_dy_comment)
    TextView tvDelCom;
    @BindView(R.id.tv_del_dy_check_person)
    TextView tvCheckCommerHome;
    @BindView(R.id.layou_dy_detail)
    LinearLayout layoutMain;
    @BindView(R.id.rlayout_dy_detail_menu)
    RelativeLayout rlayoutMenu;
    @BindView(R.id.recyclerview_dy_detail)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_dy_detail)
    SuperSwipeRefreshLayout refreshLayout;
    /**
     * Text view in the list footer; set to the "load more" text after each first-page load and to
     * "no more" once every page is loaded.
     */
    TextView tvLoadMoreTip;
    DyDetailAdapter mAdapter;
    /**
     * Comment just written; held until the next first-page load, where rebuildDyComment moves it
     * to the top and then clears it.
     */
    DyCommentInfoBean newDyCommentInfoBean;

    @BindView(R.id.rlayout_del_dy_comment)
    RelativeLayout rlayoutDel;
    /**
     * Sheet behaviour for the comment action panel, expanded to show it and collapsed to hide it.
     */
    BottomSheetBehavior delBehavior;


    @BindView(R.id.rlayout_dy_detail_report)
    RelativeLayout rlayoutReport;
    BottomSheetBehavior reportBehavior;

    @BindView(R.id.etv_dy_detail_content)
    EditText etvContent;
    @BindView(R.id.btn_dy_detail_send)
    Button btnSend;
    @BindView(R.id.tv_dy_detail_zan)
    TextView tvLike;

    /**
     * Created once on first use, so its message keeps the nickname the post had at that moment.
     */
    TipDialog reportTipDialog;

    /**
     * Comment last tapped; it is the target of copy, delete and profile, and the parent of the
     * next comment sent, until a delete or a successful send clears it.
     */
    DyCommentInfoBean replyComment;

    /**
     * One-based number of the comment page loaded last.
     */
    int mCurrent = 1;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!StringUtil.isEmpty(mDyId)) {
            outState.putString("DyInfoId", mDyId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("DyInfoId")) {
                mDyId = savedInstanceState.getString("DyInfoId");
            }
        }
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_dy_detail;
    }

    @Override
    public void initView() {
        if (getIntent().hasExtra("DyInfo")) {
            mDyInfoBean = (DyInfoBean) getIntent().getSerializableExtra("DyInfo");
        }
        // Each module is given this activity as the view for one kind of result; after inject,
        // mPresenter is set.
        DaggerDyDetailComponent
                .builder()
                .dyDetailModule(new DyDetailModule(this))
                .doZanFromDyModule(new DoZanFromDyModule(this))
                .doZanCommentModule(new DoZanCommentModule(this))
                .userAttenModule(new UserAttenModule(this))
                .reportInfoModule(new ReportInfoModule(this))
                .build()
                .inject(this);

        // BottomSheetBehavior.from needs these layouts to sit in a CoordinatorLayout with a bottom
        // sheet behaviour, and throws otherwise.
        delBehavior = BottomSheetBehavior.from(rlayoutDel);
        reportBehavior = BottomSheetBehavior.from(rlayoutReport);

        mAdapter = new DyDetailAdapter(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnDyComClickListener(new OnDyComClickHandler() {
            @Override
            public void onDyComItemClick(DyCommentInfoBean info) {
                replyComment = info;

                // A comment by someone else shows "check person" instead of delete, while the
                // user's own comment shows delete. For example, a comment by user "42" seen by
                // user "7" shows check person.
                if (replyComment != null && !replyComment.getUserId().equals(DemoCache.getUserId())) {
                    tvDelCom.setVisibility(View.GONE);
                    tvCheckCommerHome.setVisibility(View.VISIBLE);
                } else {
                    tvCheckCommerHome.setVisibility(View.GONE);
                    tvDelCom.setVisibility(View.VISIBLE);
                }

                if (delBehavior != null) {
                    delBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onPersonIconClick(String userId) {
                if (!StringUtil.isEmpty(userId)) {
                    Intent i_person = new Intent(mContext, PersonHActivity.class);
                    i_person.putExtra("UserId", userId);
                    startActivity(i_person);
                }
            }

            @Override
            public void onCommentLikeClick(String commentId, int position) {
                // The row position is passed through so that onDoZanCommentResult can update that
                // row.
                mPresenter.doZanComment(commentId, position);
            }

            @Override
            public void onAttenClick(String userId) {
                if (!StringUtil.isEmpty(userId)) {
                    mPresenter.attenUser(userId);
                }
            }
        });

        mAdapter.setOnLikeClickListener(new OnZanLikeClickHandler() {
            @Override
            public void onZanLikeClick(String dyId, int position) {
                mPresenter.doZanFromDy(dyId, position);
            }
        });

        //添加底部加载更多视图
        View footView = LayoutInflater.from(this).inflate(R.layout.footer_load_more, null);
        tvLoadMoreTip = footView.findViewById(R.id.tv_footer_load_more);
        refreshLayout.setFooterView(footView);
        refreshLayout.setOnPullRefreshListener(this);
        refreshLayout.setOnPushLoadMoreListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Watches the item at adapter position 1. Once its top reaches or passes the
                // list's top edge (getTop() <= 0, e.g. -12), the menu bar is shown, otherwise it
                // is hidden. While that item is not laid out, the bar stays as it is.
                View topView = layoutManager.findViewByPosition(1);
                if (topView != null) {
                    if (topView.getTop() <= 0) {
                        rlayoutMenu.setVisibility(View.VISIBLE);
                    } else {
                        rlayoutMenu.setVisibility(View.GONE);
                    }
                }
            }
        });

        /**
         * 三个点的监听
         */
        findViewById(R.id.img_title_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reportBehavior != null) {

                    reportBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

        // Swaps the bottom bar: any typed text shows the send button in place of the like button,
        // and empty text brings the like button back.
        etvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtil.isEmpty(editable.toString())) {
                    btnSend.setVisibility(View.VISIBLE);
                    tvLike.setVisibility(View.GONE);
                } else {
                    btnSend.setVisibility(View.GONE);
                    tvLike.setVisibility(View.VISIBLE);
                }
            }
        });

        // With a passed post, the title and like bar are filled at once, mDyId is set to the
        // post's id and the follow state for its author is requested.
        if (mDyInfoBean != null) {
            setTitleName(mDyInfoBean.getNickname());
            refreshData();
            mDyId = mDyInfoBean.getId();
            // The follow state is checked against the post author's id.
            mPresenter.isUserAtten(mDyInfoBean.getUserId());//请求关注结果
        }

        // Requests the detail and the first comment page for mDyId.
        mPresenter.loadDyDetailInfo(mDyId, DemoCache.getUserId());
        mPresenter.loadDyCommentData(BuildCommentUtil.buildGetCommentData(mCurrent, mDyId));
    }


    @OnClick({
            R.id.rlayout_del_dy_comment,
            R.id.tv_copy_dy_comment,
            R.id.tv_del_dy_check_person,
            R.id.tv_del_dy_comment,
            R.id.tv_cancel_dy_comment,
            R.id.tv_dy_detail_report, R.id.rlayout_dy_detail_report, R.id.tv_dy_detail_report_cancel,
            R.id.tv_dy_detail_zan,
            R.id.btn_dy_detail_send
    })
    public void onClick(View view) {
        // Handles the two bottom sheets and the bottom bar. Tapping a sheet's background layout or
        // its cancel item collapses that sheet.
        switch (view.getId()) {
            case R.id.tv_cancel_dy_comment:
            case R.id.rlayout_del_dy_comment:
                delBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;

            case R.id.tv_dy_detail_report_cancel:
            case R.id.rlayout_dy_detail_report:
                reportBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;

            case R.id.tv_copy_dy_comment:
                copyCommentContent();
                // The sheet is closed after the copy, whether or not a comment was selected.
                delBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;

            case R.id.tv_del_dy_check_person:
                if (replyComment != null) {
                    AddFriendInfoActivity.start(mContext, replyComment.getUserId());
                }
                delBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;

            case R.id.tv_del_dy_comment:
                if (replyComment != null) {
                    // Only the request is sent here; the list is reloaded from page 1 in
                    // deleteDyCommentResult once it succeeds.
                    mPresenter.delDyComment(replyComment.getId());
                    replyComment = null;
                }
                delBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;

            case R.id.tv_dy_detail_report:
                // The report sheet closes first, and the confirm dialog only opens when the post
                // is known.
                reportBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                if (mDyInfoBean == null) {
                    break;
                }

                showReportTipDialog();
                break;

            case R.id.tv_dy_detail_zan:
                if (mDyInfoBean == null) {
                    break;
                }
                // The bottom bar passes position 0; onDoZanDyResult does not use the position.
                mPresenter.doZanFromDy(mDyInfoBean.getId(), 0);
                break;

            case R.id.btn_dy_detail_send:
                String content = etvContent.getText().toString();
                // Empty input shows a toast and stops before any request is built.
                if (StringUtil.isEmpty(content)) {
                    ToastUtil.showToast(mContext, getString(R.string.please_input_content));
                    return;
                }
                if (mDyInfoBean == null) {
                    return;
                }

                WriteDyCommentBean writeDyCommentBean = new WriteDyCommentBean();
                writeDyCommentBean.setContent(content);
                // The comment clicked last is the parent of the next comment sent. Without a
                // selection, the parent id is "0", marking a top-level comment.
                if (replyComment != null) {
                    writeDyCommentBean.setParentId(replyComment.getId());
                } else {
                    writeDyCommentBean.setParentId("0");
                }
                writeDyCommentBean.setDynamicId(mDyInfoBean.getId());
                mPresenter.writeDyComment(writeDyCommentBean);
                break;
        }
    }

    @Override
    public void loadDyDetailInfo(DyDetailInfoStrBean dyDetailInfoStrBean) {
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        tvLoadMoreTip.setText(getString(R.string.load_more_));
        if (dyDetailInfoStrBean.isSuccess(this)) {
            mDyInfoBean = dyDetailInfoStrBean.getData();
            refreshData();
            mAdapter.updateInfo(mDyInfoBean);
        }
    }

    @Override
    public void loadDyCommentData(DyCommentInfoStrBean dyCommentInfoStrBean) {
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        tvLoadMoreTip.setText(getString(R.string.load_more_));
        if (dyCommentInfoStrBean.isSuccess(this)) {
            mDyCommentBean = dyCommentInfoStrBean.getData();
            if (mDyCommentBean != null) {
                mList = mDyCommentBean.getRecords();
                rebuildDyComment();
                mAdapter.update(mList);
                if (mDyInfoBean != null) {
                    mDyInfoBean.setCommentNumber(mDyCommentBean.getTotal());
                }
                setDyInfoResult();
            }
        }
    }

    @Override
    public void loadMoreDyCommentData(DyCommentInfoStrBean dyCommentInfoStrBean) {
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        if (dyCommentInfoStrBean.isSuccess(this)) {
            mDyCommentBean = dyCommentInfoStrBean.getData();
            if (mDyCommentBean != null) {
                mList.addAll(mDyCommentBean.getRecords());
                mAdapter.update(mList);
            }
        } else {
            mCurrent--;
        }
    }

    @Override
    public void writeDyCommentResult(DyCommentAddResultStrBean dyCommentAddResultStrBean) {
        if (dyCommentAddResultStrBean.isSuccess(this)) {
            afterCommentSuccess();
            replyComment = null;
            newDyCommentInfoBean = dyCommentAddResultStrBean.getData();
            mCurrent = 1;
            mPresenter.loadDyCommentData(BuildCommentUtil.buildGetCommentData(1, mDyInfoBean.getId()));
            if (mAdapter.getItemCount() > 2) {
                recyclerView.scrollToPosition(2);
            } else {
                recyclerView.scrollToPosition(mAdapter.getItemCount());
            }
        }
    }

    @Override
    public void deleteDyCommentResult(ResultBean resultBean) {
        if (resultBean.isSuccess(this)) {
            ToastUtil.showToast(mContext, getString(R.string.delete_success));
            mCurrent = 1;
            mPresenter.loadDyCommentData(BuildCommentUtil.buildGetCommentData(1, mDyInfoBean.getId()));
        }
    }

    @Override
    public void onDoZanDyResult(DoDyZanBean doZanResultBean, String id, int position) {
        if (doZanResultBean.isSuccess(this)) {
            DoDyZanBean.DyZanBean doDyZanBean = doZanResultBean.getData();
            if (doDyZanBean == null) {
                return;
            }

            if (doDyZanBean.getOffset() > 0) {
                mDyInfoBean.setLikeFlag("0");
            } else {
                mDyInfoBean.setLikeFlag("1");
            }
            mDyInfoBean.setLikeNumber(doDyZanBean.getLikeNumber());
            mAdapter.updateInfo(mDyInfoBean);
            setDyInfoResult();
            refreshData();
        }
    }

    @Override
    public void onDoZanCommentResult(DoDyZanBean doZanResultBean, String commentId, int position) {
        if (doZanResultBean.isSuccess(this)) {
            DoDyZanBean.DyZanBean doDyZanBean = doZanResultBean.getData();
            if (doDyZanBean == null) {
                return;
            }
            mAdapter.updateComPosition(doDyZanBean, commentId, position);
        }
    }

    @Override
    public void isUserFllow(AttenIsBean attenIsBean) {
        if (attenIsBean.isSuccess(this)) {
            mAdapter.updateAttention(attenIsBean.isData());
        }
    }

    @Override
    public void attenUser(ResultBean resultBean) {
        if (resultBean.isSuccess(this)) {
            mAdapter.updateAttention(!mAdapter.getAttenStatus());
        }
    }

    @Override
    public void onReportResult(ResultBean bean) {
        if (bean.isSuccess(this)) {
            ToastUtil.showToast(mContext, getString(R.string.report_success));
        }
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    @Override
    public void onRefresh() {
        mCurrent = 1;
        if (mDyInfoBean != null) {
            mPresenter.loadDyDetailInfo(mDyInfoBean.getId(), DemoCache.getUserId());
            mPresenter.loadDyCommentData(BuildCommentUtil.buildGetCommentData(mCurrent, mDyInfoBean.getId()));
        }
    }

    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    public void onPushEnable(boolean enable) {

    }

    @Override
    public void onLoadMore() {
        if (mDyCommentBean != null && mCurrent < mDyCommentBean.getPages()) {
            if (mDyInfoBean != null) {
                mPresenter.loadMoreDyCommentData(BuildCommentUtil.buildGetCommentData(++mCurrent, mDyInfoBean.getId()));
                return;
            }
        }

        tvLoadMoreTip.setText(getString(R.string.no_more));
        refreshLayout.stopLoading();
    }


    /**
     * 刷新动态数据
     */
    private void refreshData() {
        // Redraws the title, the like icon for the liked state and the like count; a count of 0 or
        // less shows the plain "zan" label instead of a number.
        if (mDyInfoBean == null) {
            return;
        }
        setTitleName(mDyInfoBean.getNickname());
        if (mDyInfoBean.isLike()) {
            ViewUtil.setTextViewLeftDrawable(mContext, tvLike, R.mipmap.nav_dy_like_high);
        } else {
            ViewUtil.setTextViewLeftDrawable(mContext, tvLike, R.mipmap.nav_dy_like_bg);
        }
        if (mDyInfoBean.getLikeNumber() > 0) {
            tvLike.setText(String.valueOf(mDyInfoBean.getLikeNumber()));
        } else {
            tvLike.setText(getString(R.string.zan));
        }
    }

    /**
     * 重新规划评论数据的顺序，把刚评论的放置到最前面
     */
    private void rebuildDyComment() {
        // Skipped when there is no new comment, no list or exactly one item. Otherwise the copy
        // with the same id is removed and the new comment is put at index 0, so [A, B, N] becomes
        // [N, A, B]. The break after the remove stops the for-each from going on over a changed
        // list, which would throw. Clearing newDyCommentInfoBean means the move happens only once.
        if (newDyCommentInfoBean == null || mList == null || mList.size() == 1) {
            return;
        }
        for (DyCommentInfoBean dic : mList) {
            if (dic != null && dic.getId().equals(newDyCommentInfoBean.getId())) {
                mList.remove(dic);
                break;
            }
        }
        mList.add(0, newDyCommentInfoBean);
        newDyCommentInfoBean = null;
    }

    /**
     * 设置动态详细返回信息
     */
    private void setDyInfoResult() {
        // Stores the current post under "ChangeDyInfoDetail" with RESULT_OK; each call replaces
        // the last, so the caller receives the latest state.
        if (mDyInfoBean == null) {
            return;
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ChangeDyInfoDetail", mDyInfoBean);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
    }


    private void showReportTipDialog() {
        // A new click handler is set on each call; confirming reports the post by id with type
        // "1". The dialog is shown only while the activity is not finishing.
        if (reportTipDialog == null) {
            reportTipDialog = new TipDialog(this, false, getString(R.string.sure_report_who_dy, mDyInfoBean.getNickname()));
        }

        reportTipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                mPresenter.reportInfo(mDyInfoBean.getId(), "1");
            }
        });

        if (!isFinishing()) {
            reportTipDialog.show();
        }
    }

    private void copyCommentContent() {
        // Puts the selected comment's text on the clipboard as plain text and shows a toast;
        // without a selection it does nothing.
        if (replyComment == null) {
            return;
        }

        ClipboardManager cm = ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE));
        cm.setPrimaryClip(ClipData.newPlainText("Label", replyComment.getContent()));
        ToastUtil.showToast(mContext, getString(R.string.had_copy));
    }

    private void afterCommentSuccess() {
        // Hides the keyboard and empties the input. Emptying it fires afterTextChanged, which
        // brings the like button back in place of send.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(etvContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        etvContent.setText("");
    }


}
