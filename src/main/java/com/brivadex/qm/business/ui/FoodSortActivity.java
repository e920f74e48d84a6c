/*
 * Shows a reorderable list of product names with a bottom sheet of extra actions. initView builds
 * the adapter, the bottom sheet behaviour and the touch helper, then fills mList and passes it to
 * the adapter. The activity serves as the drag and touch callback, so startDrag, onMove and
 * onSwiped act on the helper or on mList and tell the adapter which rows moved or were removed.
 * The helper has drag and swipe switched off, and startDrag starts a drag on it directly.
 */
package com.brivadex.qm.business.ui;

import android.os.Vibrator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.business.impl.IDragListener;
import com.brivadex.qm.business.impl.OnItemTouchCallbackListener;
import com.brivadex.qm.business.ui.adapter.FoodSortAdapter;
import com.brivadex.qm.widget.BookShelfTouchHelper;
import com.brivadex.qm.widget.TouchCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FoodSortActivity extends BaseActivity implements IDragListener, OnItemTouchCallbackListener {

    @BindView(R.id.recyclerview_food_sort)
    RecyclerView recyclerView;
    @BindView(R.id.chb_food_sort_all)
    CheckBox checkBox;
    @BindView(R.id.rlayout_food_sort_bottom)
    RelativeLayout rlayoutBottom;

    FoodSortAdapter mAdapter;
    BottomSheetBehavior sheetBehavior;
    BookShelfTouchHelper touchHelper;

    /**
     * Backing list that onMove and onSwiped edit in place, and the index checks there keep
     * out-of-range positions from throwing.
     */
    List<String> mList = new ArrayList<>();

    @Override
    public void initView() {
        setTitleName(getString(R.string.produce_sort));

        mAdapter = new FoodSortAdapter(this, this);
        // from() needs rlayoutBottom to be a CoordinatorLayout child with a bottom sheet
        // behaviour, or it throws IllegalArgumentException.
        sheetBehavior = BottomSheetBehavior.from(rlayoutBottom);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);

        touchHelper = new BookShelfTouchHelper(new TouchCallback(this));
        touchHelper.setEnableDrag(false);
        touchHelper.setEnableSwipe(false);
        touchHelper.attachToRecyclerView(recyclerView);


        // Ten fixed entries fill the list, and update then hands it to the adapter.
        mList.add("A级-红宝玉苹果（大） 一份/480-500g");
        mList.add("A级-雪梨，又香又甜（大） 一份/480-500g");
        mList.add("A级-香蕉 一份/480-500g");
        mList.add("A级-菠萝，很便宜（大） 一份/480-500g");
        mList.add("A级-桃子（水蜜桃） 一份/480-500g");
        mList.add("A级-柚子（大） 一份/480-500g");
        mList.add("A级-榴莲（很熟） 一份/480-500g");
        mList.add("A级-芒果（又大又香） 一份/480-500g");
        mList.add("A级-哈密瓜（大） 一份/480-500g");
        mList.add("A级-西瓜（夏天最佳） 一份/480-500g");
        mAdapter.update(mList);


    }

    @OnClick({R.id.tv_food_sort_more, R.id.tv_food_sort_more_fenl, R.id.tv_food_sort_more_time, R.id.layout_food_sort_bottom,
            R.id.tv_food_sort_more_delete, R.id.rlayout_food_sort_bottom, R.id.tv_food_sort_up, R.id.tv_food_sort_down})
    public void onClick(View view) {
        // The "more" text expands the sheet, and a tap on the sheet layout itself collapses it
        // again.
        switch (view.getId()) {
            case R.id.tv_food_sort_more:
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.rlayout_food_sort_bottom:
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
        }
    }


    @Override
    public int contentViewId() {
        return R.layout.activity_food_sort;
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Gives a 70 ms buzz as feedback before the helper starts dragging the held row.
        vibrator.vibrate(70);
        touchHelper.startDrag(viewHolder);
    }


    @Override
    public void onSwiped(int adapterPosition) {
        // Positions outside 0 to size minus one are ignored, so a stale position leaves both the
        // list and the adapter untouched.
        if (mList != null && adapterPosition >= 0 && adapterPosition < mList.size()) {
            mList.remove(adapterPosition);
            mAdapter.notifyItemRemoved(adapterPosition);
        }
    }

    @Override
    public boolean onMove(int srcPosition, int targetPosition) {
        // An empty list or either index out of range returns false with no change, which tells the
        // caller that the move was not made.
        if (mList == null || mList.size() == 0 || srcPosition < 0 || srcPosition >= mList.size()
                || targetPosition < 0 || targetPosition >= mList.size()) {
            return false;
        }
        // This moves one entry and shifts the ones between, as notifyItemMoved expects: with
        // [A,B,C,D], onMove(0,2) gives [B,C,A,D].
        mList.add(targetPosition, mList.remove(srcPosition));
        // The adapter is notified only after the list has changed, so it sees the new order, and
        // true reports the move as done.
        mAdapter.notifyItemMoved(srcPosition, targetPosition);
        return true;
    }
}
