// Stand-in for the NetEase NIM UIKit contact picker (com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity):
// lists friends or a team's members and returns the chosen accounts under RESULT_DATA.
package com.netease.nim.uikit.business.contact.selector.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.business.contact.core.item.ContactIdFilter;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactSelectActivity extends UI {
    public static final String EXTRA_DATA = "EXTRA_DATA";
    public static final String RESULT_DATA = "RESULT_DATA";

    public enum ContactSelectType {
        BUDDY, TEAM_MEMBER, TEAM
    }

    public static class Option implements Serializable {
        public ContactSelectType type = ContactSelectType.BUDDY;
        public String teamId;
        public String title;
        public boolean multi = true;
        public int maxSelectNum = 2000;
        public ContactIdFilter itemFilter;
    }

    private final List<String> accounts = new ArrayList<>();

    public static void startActivityForResult(Activity activity, Option option, int requestCode) {
        Intent intent = new Intent(activity, ContactSelectActivity.class);
        intent.putExtra(EXTRA_DATA, option);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Option option = (Option) getIntent().getSerializableExtra(EXTRA_DATA);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(option.title);
        title.setPadding(30, 30, 30, 30);
        root.addView(title);
        final ListView list = new ListView(this);
        list.setId(android.R.id.list);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        List<String> candidates = new ArrayList<>();
        // Only TEAM_MEMBER reads a team's members; TEAM and BUDDY both list friend accounts in
        // this stub, whereas the UIKit picker lists teams for TEAM.
        if (option.type == ContactSelectType.TEAM_MEMBER) {
            for (TeamMember member : NIMClient.getService(TeamService.class).queryMemberListBlock(option.teamId)) {
                candidates.add(member.getAccount());
            }
        } else {
            candidates.addAll(NIMClient.getService(FriendService.class).getFriendAccounts());
        }
        List<String> names = new ArrayList<>();
        for (String account : candidates) {
            if (option.itemFilter == null || !option.itemFilter.filter(account)) {
                accounts.add(account);
                names.add(UserInfoHelper.getUserDisplayName(account));
            }
        }
        if (option.multi) {
            list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
            Button done = new Button(this);
            done.setText(android.R.string.ok);
            done.setOnClickListener(v -> {
                ArrayList<String> chosen = new ArrayList<>();
                SparseBooleanArray checked = list.getCheckedItemPositions();
                for (int i = 0; i < accounts.size(); i++) {
                    if (checked.get(i) && chosen.size() < option.maxSelectNum) {
                        chosen.add(accounts.get(i));
                    }
                }
                finishWith(chosen);
            });
            root.addView(done);
        } else {
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
            list.setOnItemClickListener((parent, view, position, id) -> {
                ArrayList<String> chosen = new ArrayList<>();
                chosen.add(accounts.get(position));
                finishWith(chosen);
            });
        }
    }

    private void finishWith(ArrayList<String> chosen) {
        Intent result = new Intent();
        result.putStringArrayListExtra(RESULT_DATA, chosen);
        setResult(RESULT_OK, result);
        finish();
    }
}
