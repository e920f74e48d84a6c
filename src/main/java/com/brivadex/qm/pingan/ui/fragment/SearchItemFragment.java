/*
 * Builds the search landing screen from two rows of tappable tags: saved history keywords read
 * from PreferenceConfig, and recommended keywords that SearchItemFragmentPresenter delivers
 * through loadSearchDataSuccess. createSearchTabView makes the tags for both rows, and tapping any
 * tag hands its text to the hosting SearchActivity's doSearch. A clear button asks for
 * confirmation, then wipes the stored history, the history tags and the history section together.
 */
package com.brivadex.qm.pingan.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseFragment;
import com.brivadex.qm.pingan.bean.SearchDataSubBean;
import com.brivadex.qm.pingan.presenter.SearchItemFragmentPresenter;
import com.brivadex.qm.pingan.ui.SearchActivity;
import com.brivadex.qm.pingan.ui.view.WordWrapView;
import com.brivadex.qm.pingan.view.LoadSearchDataView;
import com.brivadex.qm.preference.PreferenceConfig;
import com.brivadex.qm.util.SizeUtil;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.common.util.DialogUtil;

import java.util.List;

public class SearchItemFragment extends BaseFragment implements LoadSearchDataView {
    WordWrapView historySearchLayout;
    private WordWrapView recommendSearchLayout;
    /**
     * Wraps the history tags and is switched to VISIBLE only when at least one stored keyword
     * exists; clearing hides it again.
     */
    LinearLayout historyLayout;
    private List<String> searchHistoryList;
    private SearchItemFragmentPresenter searchItemFragmentPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_item, container, false);
    }

    @Override
    protected void setUp(View view) {
        recommendSearchLayout = view.findViewById(R.id.recommend_search_layout);
        historySearchLayout = view.findViewById(R.id.history_search_layout);
        historyLayout = view.findViewById(R.id.history_layout);
        // The presenter reports back through this fragment as LoadSearchDataView, so
        // recommendSearchLayout must already be looked up before loadSearchData is called.
        searchItemFragmentPresenter = new SearchItemFragmentPresenter(SearchItemFragment.this);
        searchItemFragmentPresenter.loadSearchData();

        view.findViewById(R.id.clear_history).setOnClickListener(j -> {
            String[] btn = {"确定", "取消"};
            DialogUtil.showConfirm(getActivity(), "提示", "确定要清除历史记录吗？", btn, new ICallBack() {
                @Override
                public Object onCallBack(int pType, Object pArgs) {
                    if (pType == -1) {//确定
                        // Only the confirm button gets here; storage, tag views and section
                        // visibility are reset together so the screen matches what is stored.
                        PreferenceConfig.clearSearchHistory();
                        historySearchLayout.removeAllViews();
                        historyLayout.setVisibility(View.GONE);
                        Toast.makeText(getContext(), "已清除历史记录", Toast.LENGTH_LONG).show();
                    }
                    return null;
                }
            });
        });

        searchHistoryList = PreferenceConfig.getSearchHistory();
        for (String str : searchHistoryList
        ) {
            historySearchLayout.addView(createSearchTabView(str));
        }
        // With no stored keywords the section keeps the visibility the layout gives it; this code
        // only ever switches it on.
        if (searchHistoryList.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadSearchDataSuccess(SearchDataSubBean searchDataBean) {
        // Tags are appended, not replaced, so a second successful load would add its keywords
        // after the first set.
        for (String str : searchDataBean.getData()
        ) {
            recommendSearchLayout.addView(createSearchTabView(str));
        }
    }

    private TextView createSearchTabView(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Padding is 15dp left and right and 5dp top and bottom, converted to pixels for the
        // device's density.
        int h = SizeUtil.dp2px(getContext(), 15);
        int v = SizeUtil.dp2px(getContext(), 5);
        tv.setPadding(h, v, h, v);
        tv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_radius_f2f2f2));
        tv.setTextColor(Color.parseColor("#313133"));
        tv.setText(text);
        tv.setTextSize(14);

        tv.setOnClickListener(j -> {
            // The cast assumes the host activity is a SearchActivity; under any other host a tap
            // throws ClassCastException.
            SearchActivity searchActivity = (SearchActivity) getActivity();
            searchActivity.doSearch(text);
        });
        return tv;
    }
}
