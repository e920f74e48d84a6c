/*
 * Builds a two-page pager in setUp: the video and article fragments go into a list, the list goes
 * into the adapter, and the adapter drives the tab layout. setUp also wires the search and history
 * buttons and starts loading the reading settings. The load's answer returns through
 * loadSettingDataSuccess, which stores the data only when it is complete. setUp relies on
 * tabLayout and viewPager having already been bound by PinganFragment_ViewBinding.
 */
package com.brivadex.qm.pingan;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.brivadex.qm.R;
import com.brivadex.qm.adapter.MPagerAdapter;
import com.brivadex.qm.base.BaseFragment;
import com.brivadex.qm.pingan.bean.ReadSettingSubBean;
import com.brivadex.qm.pingan.model.LoadReadSettingModel;
import com.brivadex.qm.pingan.ui.HistoryActivity;
import com.brivadex.qm.pingan.ui.SearchActivity;
import com.brivadex.qm.pingan.ui.fragment.ArticleFragment;
import com.brivadex.qm.pingan.ui.fragment.VideoFragment;
import com.brivadex.qm.pingan.view.LoadReadSettingDataView;
import com.brivadex.qm.preference.PreferenceConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The pingan tab of the main screen: videos on page 0, articles on page 1, with the search and history entries. It
 * loads the reading settings (video percent, article time, share reward) that the players and share texts read.
 */
public class PinganFragment extends BaseFragment implements LoadReadSettingDataView {

    @BindView(R.id.tab_pingan)
    TabLayout tabLayout;
    /**
     * Public, so code outside this class can reach the pager.
     */
    @BindView(R.id.viewpager_pingan)
    public ViewPager viewPager;

    /**
     * Owned by this fragment and refilled on every setUp call; its order decides which tab shows
     * which page.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();

    public PinganFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pingan, container, false);
    }

    @Override
    protected void setUp(View view) {
        // Cleared first so that running setUp again does not add a second copy of each page.
        fragmentList.clear();
        fragmentList.add(new VideoFragment());
        fragmentList.add(new ArticleFragment());
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        viewPager.setAdapter(new MPagerAdapter(getChildFragmentManager(), fragmentList));
        // Tabs are created from the adapter's pages, so the adapter must be set first, or getTabAt
        // below would find no tabs.
        tabLayout.setupWithViewPager(viewPager);
        // Index 0 and 1 follow the list order above; a reordered list would swap the titles.
        tabLayout.getTabAt(0).setText(R.string.pingan_video);
        tabLayout.getTabAt(1).setText(R.string.pingan_article);

        view.findViewById(R.id.pingan_search).setOnClickListener(v -> startActivity(new Intent(getActivity(), SearchActivity.class)));
        view.findViewById(R.id.pingan_history).setOnClickListener(v -> startActivity(new Intent(getActivity(), HistoryActivity.class)));

        // The answer comes back asynchronously through loadSettingDataSuccess on this fragment.
        new LoadReadSettingModel(this).loadReadSetting(false);
    }

    @Override
    public void loadSettingDataSuccess(ReadSettingSubBean bean) {
        // A null, failed or empty answer saves nothing, so whatever PreferenceConfig held before
        // stays in place.
        if (bean != null && bean.isSuccess() && bean.getData() != null) {
            PreferenceConfig.saveReadSetting(bean.getData());
        }
    }
}
