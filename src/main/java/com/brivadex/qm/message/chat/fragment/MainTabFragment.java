/*
 * Base tab page that shows an empty container view first and inflates the tab's real layout only
 * when the tab becomes current. attachTabData must run before the first onCurrent that has a view,
 * since the layout id comes from that tab data. The first successful swap calls onInit once; every
 * later onCurrent, and any call made before a view exists, goes to onCheck instead. Subclasses add
 * child fragments through addFragment(s), which reuse any fragment already held in the target
 * container.
 */
package com.brivadex.qm.message.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.fragment.TabFragment;
import com.brivadex.qm.R;
import com.brivadex.qm.message.chat.model.MainTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 对fragment的view进行二次渲染：先显示容器布局，成为当前页时再加载真正的layout
 */
public abstract class MainTabFragment extends TabFragment {
    private MainTab tabData;
    /**
     * Stays false until the real layout is inflated; setting it back to false through setLoaded
     * makes the next onCurrent inflate again and call onInit again.
     */
    private boolean loaded = false;

    protected boolean inited() {
        return loaded;
    }

    protected void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_tab_fragment_container, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void attachTabData(MainTab tabData) {
        this.tabData = tabData;
    }

    @Override
    public void onCurrent() {
        super.onCurrent();
        // 如果没有加载真正的layout则先加载，加载完成后调用初始化
        if (!loaded && loadRealLayout()) {
            loaded = true;
            onInit();
        } else {
            // This branch is also reached on a first visit when getView() is null, so onCheck can
            // run before onInit has ever run.
            onCheck();
        }
    }

    private boolean loadRealLayout() {
        // getView() is null before onCreateView and after the view is destroyed; in that case
        // nothing is inflated and false is returned.
        ViewGroup view = (ViewGroup) getView();
        if (view != null) {
            // Clears the container first, so the real layout replaces its contents instead of
            // stacking on top of them.
            view.removeAllViewsInLayout();
            // inflate
            View.inflate(view.getContext(), tabData.layoutId, view);
        }
        return view != null;
    }

    /**
     * 添加一个fragment
     *
     * @param fragment
     * @return 被加入hold的fragment
     */
    public TFragment addFragment(TFragment fragment) {
        // Wraps addFragments for one fragment; the returned fragment may be a different instance
        // already held in that container, so callers should keep the return value.
        List<TFragment> list = new ArrayList<>(1);
        list.add(fragment);
        list = addFragments(list);

        return list.get(0);
    }

    /**
     * 添加完成返回被加入hold的fragment
     *
     * @return 被加入hold的fragment
     */
    public List<TFragment> addFragments(List<TFragment> fragments) {
        List<TFragment> ret = new ArrayList<>(fragments.size());

        FragmentManager fm = getChildFragmentManager();

        FragmentTransaction transaction = fm.beginTransaction();
        boolean commit = false;

        for (int i = 0; i < fragments.size(); i++) {
            TFragment fragment = fragments.get(i);
            int id = fragment.getContainerId();
            // A fragment already in this container id takes precedence: the passed fragment is not
            // added, and the existing one is returned in its place.
            TFragment local = (TFragment) fm.findFragmentById(id);
            if (local == null) {
                // add to hold
                transaction.add(id, fragment);
                commit = true;
                local = fragment;
            }

            // return local
            ret.add(i, local);
        }

        // Commits only when something was added; commitAllowingStateLoss lets the commit run after
        // state is saved, and any exception is swallowed, so callers still get the list even if
        // the add failed.
        if (commit) {
            try {
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {

            }
        }

        return ret;
    }

    protected abstract void onInit();

    protected abstract void onCheck();
}
