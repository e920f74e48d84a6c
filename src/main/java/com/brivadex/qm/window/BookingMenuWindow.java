/*
 * Pull-down menu offering group chat, scan and add friend; each choice calls the matching
 * OnMenuScanClickHandler method, if one is set, and then hides the window. A tap on parent outside
 * the menu body hides it, while layoutCon swallows taps inside. The three-argument constructor can
 * drop the group chat or add friend entry together with its divider line.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;

public class BookingMenuWindow extends BaseWindow {

    TextView tvGroupChat, tvAddFriend;
    View lineChat, lineFriend;

    public BookingMenuWindow(Activity con) {
        super(con, R.layout.window_booking_window);
        ButterKnife.bind(this, parent);
        initView();
    }


    public BookingMenuWindow(Activity con, boolean isHideGroupChat, boolean isHideAddFriend) {
        super(con, R.layout.window_booking_window);
        // Binding must come before initView, because initView sets a listener on layoutCon, which
        // stays null until ButterKnife fills it.
        ButterKnife.bind(this, parent);
        initView();
        // Runs after initView so the four views it looks up are set; each hidden entry also hides
        // its line so no stray divider remains.
        if (isHideGroupChat) {
            tvGroupChat.setVisibility(View.GONE);
            lineChat.setVisibility(View.GONE);
        }
        if (isHideAddFriend) {
            tvAddFriend.setVisibility(View.GONE);
            lineFriend.setVisibility(View.GONE);
        }
    }

    private void initView() {
        tvGroupChat = (TextView) parent.findViewById(R.id.tv_win_menu_group_chat);
        tvAddFriend = (TextView) parent.findViewById(R.id.tv_win_menu_add_friend);
        lineChat = parent.findViewById(R.id.view_win_menu_group_chat);
        lineFriend = parent.findViewById(R.id.view_win_menu_add_friend);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // The empty listener makes layoutCon clickable, so taps on the menu body are consumed here
        // instead of falling through to parent and closing the window.
        layoutCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void setData(Object object) {

    }

    @BindView(R.id.layout_wind_menu)
    LinearLayout layoutCon;

    @OnClick({R.id.tv_win_menu_group_chat, R.id.tv_win_menu_scan, R.id.tv_win_menu_add_friend})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_win_menu_group_chat:
                // With no handler the entry only closes the menu.
                if (mHandler != null) {
                    mHandler.startGroupChatClick();
                }
                hide();
                break;
            case R.id.tv_win_menu_scan:
                if (mHandler != null) {
                    mHandler.onScanClick();
                }
                hide();
                break;
            case R.id.tv_win_menu_add_friend:
                if (mHandler != null) {
                    mHandler.addFriendsClick();
                }
                hide();
                break;
        }
    }

    public void setOnMenuClickListener(OnMenuScanClickHandler handler) {
        mHandler = handler;
    }

    OnMenuScanClickHandler mHandler;

    public interface OnMenuScanClickHandler {
        void onScanClick();

        //发起群聊
        void startGroupChatClick();

        //添加朋友
        void addFriendsClick();
    }
}
