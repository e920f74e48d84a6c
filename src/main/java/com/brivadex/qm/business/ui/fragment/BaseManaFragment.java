/*
 * Keeps two lists in step: a list of types and a list of items grouped by type. Tapping a type
 * smooth-scrolls the item list to the first item of that type. Scrolling the item list checks the
 * type of its first visible item. Both adapters take their data from typelist and proList, which
 * initData fills once at the end of setUp. setUp needs recyclerViewType and recyclerViewPro
 * already bound, because it reads both fields at once.
 */
package com.brivadex.qm.business.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseFragment;
import com.brivadex.qm.business.bean.ProBean;
import com.brivadex.qm.business.bean.ProTypeBean;
import com.brivadex.qm.business.ui.adapter.ManaProAdapter;
import com.brivadex.qm.business.ui.adapter.ManaProTypeAdapter;
import com.brivadex.qm.util.TopSmoothScroller;

import java.util.ArrayList;
import java.util.List;

public class BaseManaFragment extends BaseFragment {
    @BindView(R.id.recyclerview_busi_mana_type)
    RecyclerView recyclerViewType;
    @BindView(R.id.recyclerview_busi_mana_pro)
    RecyclerView recyclerViewPro;

    ManaProTypeAdapter typeAdapter;
    ManaProAdapter mProAdapter;
    /**
     * Held as a field because the scroll listener and moveToPosition both read visible positions
     * from it, and smoothScrollTo starts scrolls on it.
     */
    LinearLayoutManager proLayoutManager;
    List<ProTypeBean> typelist = new ArrayList<>();
    /**
     * initData adds items type by type, so each type's items sit in one unbroken run. The first
     * match by type is therefore the start of that type's section.
     */
    List<ProBean> proList = new ArrayList<>();


    @Override
    protected void setUp(View view) {

        typeAdapter = new ManaProTypeAdapter(getContext());
        mProAdapter = new ManaProAdapter();
        proLayoutManager = new LinearLayoutManager(getContext());

        recyclerViewType.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewPro.setLayoutManager(proLayoutManager);
        recyclerViewType.setAdapter(typeAdapter);
        recyclerViewPro.setAdapter(mProAdapter);

        // 类型点击事件
        typeAdapter.setOnItemClickListener(new ManaProTypeAdapter.OnItemClickHandler() {
            @Override
            public void onItemClick(int id, int type) {

                // A tap does nothing while the item list is still moving. This leaves a running
                // fling or smooth scroll alone instead of starting a second scroll over it.
                if (recyclerViewPro.getScrollState()!=RecyclerView.SCROLL_STATE_IDLE){
                    return;
                }
                typeAdapter.setCheck(type);
                // 找到对应类型的第一个出现的那个
                for (int i = 0; i <proList.size() ; i++) {
                    if (type == proList.get(i).getType()){
                        moveToPosition(i);
                        return;
                    }
                }

            }
        });

        // 选中自动切换类型
        recyclerViewPro.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                // With initData's layout, a first visible index of 47 gives type 4. setCheck runs
                // only when the type changes, not on every scroll step.
                int firstItem = proLayoutManager.findFirstVisibleItemPosition();
                if (proList != null && firstItem < proList.size()){
                    int type = proList.get(firstItem).getType();
                    if (type != typeAdapter.getCheckId()){
                        typeAdapter.setCheck(type);
                    }
                }
            }
        });

        initData();
    }

    /**
     * Every branch ends in smoothScrollTo(n), whether n lies above, inside or below the visible
     * range.
     */
    private void moveToPosition(int n) {

        int firstItem = proLayoutManager.findFirstVisibleItemPosition();

        int lastItem = proLayoutManager.findLastVisibleItemPosition();

        if (n <= firstItem ){
            smoothScrollTo(n);
        }else if (n <= lastItem ){
            smoothScrollTo(n);
        }else{
            smoothScrollTo(n);
        }
    }

    private void smoothScrollTo(int position){
        // Each call builds a new scroller that carries its target position. startSmoothScroll runs
        // it on the item list's layout manager.
        TopSmoothScroller topSmoothScroller = new TopSmoothScroller(getContext());
        topSmoothScroller.setTargetPosition(position);
        proLayoutManager.startSmoothScroll(topSmoothScroller);
    }

    private void initData(){

        // Makes 10 types with 10 items each, and each item's id is i*10+j. For example, type 2
        // with j=5 gives id 25, so ids 0 to 99 follow list order.
        for (int i = 0; i < 10; i++){
            ProTypeBean proTypeBean = new ProTypeBean(i, "水果" + i);
            typelist.add(proTypeBean);
            for (int j = 0; j < 10; j++) {
                ProBean proBean = new ProBean();
                proBean.setId(i*10+j);
                proBean.setType(i);
                proBean.setName("荔枝{ "+(i*10+j)+ " }");
                proList.add(proBean);
            }
        }

        typeAdapter.update(typelist);

        mProAdapter.update(proList);

    }

}
