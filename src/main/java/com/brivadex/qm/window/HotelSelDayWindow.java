/*
 * Runs a popup for picking a hotel stay's check-in and check-out days from a month-by-month
 * calendar list. Taps on days come in through the adapter's click handler and go to
 * checkForSelect. It moves the start and end markers and records every day in between in
 * checkedList, and then a floating tip above the tapped day shows the night count. Once room data
 * arrives through setHotelDate, CHECK_ROOM_DAY is on and each day is paired with its
 * HotelDateInfoBean. Days without a normal room status then cannot start a range or lie inside
 * one. Pressing complete hands start, end and the in-between days to the registered handler and
 * closes the window.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;
import com.brivadex.qm.hotel.adapter.HotelDayAdapter;
import com.brivadex.qm.hotel.bean.DateInfoBean;
import com.brivadex.qm.hotel.bean.HotelDateInfoBean;
import com.brivadex.qm.hotel.bean.MonthDateInfoBean;
import com.brivadex.qm.hotel.impl.OnHotelDayClickHandler;
import com.brivadex.qm.hotel.impl.OnHotelSelectedDateHandler;
import com.brivadex.qm.hotel.util.CalendarCompareUtil;
import com.brivadex.qm.hotel.util.CalendarUtil;
import com.brivadex.qm.hotel.viewmodel.HotelBookViewModel;
import com.brivadex.qm.util.DateTimeUtil;
import com.brivadex.qm.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class HotelSelDayWindow extends BaseWindow {

    @BindView(R.id.recyclerview_wind_hotel_day)
    RecyclerView recyclerView;
    @BindView(R.id.tv_wind_hotel_sel_day_complete)
    TextView tvComplete;
    @BindView(R.id.layout_hotel_sel_day_tip)
    LinearLayout layoutTip;
    @BindView(R.id.tv_hotel_sel_day_tip_con)
    TextView tvTipCon;
    @BindView(R.id.img_hotel_sel_day_tip_arrow)
    ImageView imgTipArrow;

    /**
     * Screen size in pixels, read once in initView; showTip uses width to keep the tip on screen.
     */
    int width;
    int height;
    /**
     * Values passed to setClickStatus on each day: plain, range start, inside the range, and range
     * end.
     */
    public static final int Hotel_Day_ClickStatus_Com = 0;
    public static final int Hotel_Day_ClickStatus_Start = 1;
    public static final int Hotel_Day_ClickStatus_Checked = 2;
    public static final int Hotel_Day_ClickStatus_End = 3;

    /**
     * Current range ends; endBean is null while only a start is picked, and both are null after
     * the selection is cleared.
     */
    DateInfoBean startBean;
    DateInfoBean endBean;

    HotelDayAdapter mAdapter;


    HotelBookViewModel mViewModel;

    OnHotelSelectedDateHandler mHandler;
    ArrayList<MonthDateInfoBean> dates;

    /**
     * Days strictly between startBean and endBean marked as checked; its size plus one is the
     * night count, e.g. a start on day 10 and an end on day 13 leave days 11 and 12 checked,
     * giving 3 nights.
     */
    List<DateInfoBean> checkedList = new ArrayList<>();

    /**
     * When true, room availability gates selection; set by setCHECKROOMDAY or setHotelDate and
     * never reset to false in this class.
     */
    boolean CHECK_ROOM_DAY = false;

    public HotelSelDayWindow(Activity mContext) {
        super(mContext, R.layout.window_hotel_sel_day);
        ButterKnife.bind(this, parent);
        // The cast requires the passed Activity to also be a ViewModelStoreOwner, or construction
        // fails with a ClassCastException.
        mViewModel = new ViewModelProvider((ViewModelStoreOwner) mContext).get(HotelBookViewModel.class);
        initView();
    }

    public void setCHECKROOMDAY() {
        CHECK_ROOM_DAY = true;
    }

    private void initView() {
        width = DeviceUtils.getScreenSize(mContext).x;
        height = DeviceUtils.getScreenSize(mContext).y;
        mAdapter = new HotelDayAdapter(mContext);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnHotelDayClickListener(new OnHotelDayClickHandler() {
            @Override
            public void onDayClick(DateInfoBean dayInfo, View view) {
                if (dayInfo == null) return;
                // Only days with status 1 react to taps; every other status is ignored.
                if (dayInfo.getDayStatus() == 1) {
                    // With room checks on and a full range already chosen, a tap on a day lacking
                    // normal room status is ignored, so the existing range stays.
                    if (CHECK_ROOM_DAY && (startBean != null && endBean != null) && (
                            dayInfo.getInfoBean() == null || !dayInfo.getInfoBean().isNormalStatus())
                    ) return;
                    boolean clearAll = checkForSelect(dayInfo);
                    // A true result means room checks rejected the new start or a day inside the
                    // range and the selection has been cleared, so no tip is shown.
                    if (CHECK_ROOM_DAY && clearAll) return;
                    setTotalDay();
                    int[] position = new int[2];
                    // The tapped cell's screen position is captured now and used later, once the
                    // tip has been laid out.
                    view.getLocationOnScreen(position);
                    if (layoutTip.getVisibility() == View.GONE) {
                        layoutTip.setVisibility(View.VISIBLE);
                    }
                    // The tip's size is known only after layout, so positioning waits for the next
                    // global layout pass; the listener removes itself so it runs just once.
                    layoutTip.getViewTreeObserver()
                            .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    showTip(view, position);
                                    layoutTip.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                }
                            });
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling moves the cells away from the stored position, so the tip is hidden
                // rather than repositioned.
                if (layoutTip.getVisibility() == View.VISIBLE) {
                    layoutTip.setVisibility(View.GONE);
                }
            }
        });
    }

    // Positions the tip above the clicked day and keeps it and its arrow inside the screen
    private void showTip(View view, int[] position) {
        if (position == null) return;
        if (view == null) return;
        int arrowX = 0;
        int tipWidth = layoutTip.getWidth();
        int tipHeight = layoutTip.getHeight();
        int viewWidth = view.getWidth();
        int arrowWidth = imgTipArrow.getWidth();
        // The tip's bottom edge sits on the cell's top edge.
        int tipY = position[1] - tipHeight;
        int tipX = position[0];
        // Example: a 300-wide tip over a 100-wide cell at x=900 on a 1080-wide screen overflows
        // (900+300>1080), so tipX becomes 1080-300-15=765. A tip narrower than the cell is centred
        // over it. A wider tip over a cell past the first column is centred on the cell. A
        // first-column cell keeps the tip at the cell's left edge.
        if (tipWidth < viewWidth) {
            tipX += (viewWidth - tipWidth) / 2;
        } else if (tipX + tipWidth > width) {
            tipX = width - tipWidth - 15;
        } else if (tipX > viewWidth) {
            if (tipWidth > viewWidth) {
                tipX -= (tipWidth - viewWidth) / 2;
            } else {
                tipX += (viewWidth - tipWidth) / 2;
            }
        }
        // Moves the arrow inside the tip to point at the cell. For a right-clamped tip it sits
        // near the right end, for a first-column cell at the cell's centre, and otherwise at the
        // tip's centre.
        if (tipWidth >= viewWidth) {
            if (position[0] + tipWidth > width) {
                arrowX = tipWidth - viewWidth + viewWidth / 2 - arrowWidth / 2;
            } else {
                if (position[0] < viewWidth) {
                    arrowX = viewWidth / 2 - arrowWidth / 2;
                } else {
                    arrowX = tipWidth / 2 - arrowWidth / 2;
                }
            }
        } else {
            arrowX = tipWidth / 2 - arrowWidth / 2;
        }
        layoutTip.setY(tipY);
        layoutTip.setX(tipX);
        // Zero or negative offsets are not applied, so in that case the arrow keeps whatever x it
        // last had.
        if (arrowX > 0) {
            imgTipArrow.setX(arrowX);
        }
    }

    private void setTotalDay() {
        if (startBean != null && endBean != null) {
            // With a full range the tip shows nights as checked days plus one; otherwise it asks
            // for the check-out day.
            tvTipCon.setText(mContext.getString(R.string.total_night_day, String.valueOf((checkedList.size() + 1))));
        } else {
            tvTipCon.setText(mContext.getString(R.string.please_select_leave_house_time));
        }
    }

    public void setOnHotelSelectedDateListener(OnHotelSelectedDateHandler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * Applies one tap to the range, marks the days between, and refreshes the complete button and
     * adapter. It returns true when room checks rejected the new start or a day inside the range.
     */
    private boolean checkForSelect(DateInfoBean dayInfo) {
        if (dayInfo == null) return false;
        if (dayInfo.getDayStatus() == 0) return false;
        //过滤掉上次选中的日期
        clearCheckedDay();
        // With no start yet, or a tap on either current end, the range restarts at that day and
        // the old ends are unmarked.
        if (startBean == null || startBean == dayInfo || endBean == dayInfo) {
            dayInfo.setClickStatus(Hotel_Day_ClickStatus_Start);
            if (this.startBean != dayInfo) restoreBean(this.startBean);
            if (this.endBean != dayInfo) restoreBean(this.endBean);
            this.startBean = dayInfo;
            this.endBean = null;
        } else {
            //选择结束时间或者重新选择
            if (this.endBean == null) {
                // When compareTwoDate(start, day) is true the tapped day becomes the end;
                // otherwise it replaces the start and the range begins again.
                if (CalendarUtil.compareTwoDate(this.startBean, dayInfo)) {
                    dayInfo.setClickStatus(Hotel_Day_ClickStatus_End);
                    restoreBean(this.endBean);
                    this.endBean = dayInfo;

                } else {
                    dayInfo.setClickStatus(Hotel_Day_ClickStatus_Start);
                    restoreBean(startBean);
                    restoreBean(endBean);
                    this.startBean = dayInfo;
                    this.endBean = null;
                }

            } else {
                // With both ends already set, any other tap starts a new range at that day.
                dayInfo.setClickStatus(Hotel_Day_ClickStatus_Start);
                restoreBean(startBean);
                restoreBean(endBean);
                this.startBean = dayInfo;
                this.endBean = null;
            }
        }
        // A start without normal room status is unmarked and dropped, and the button, list and tip
        // are refreshed before returning.
        if (CHECK_ROOM_DAY) {
            if (startBean.getInfoBean() == null || !startBean.getInfoBean().isNormalStatus()) {
                restoreBean(startBean);
                startBean = null;
                checkBtnVisiable();
                mAdapter.refreshNotifyAll();
                layoutTip.setVisibility(View.GONE);
                return true;
            }
        }
        // This may clear the whole selection if a day in between lacks rooms, which is why the
        // button and list are refreshed only afterwards.
        boolean clearAll = addCheckedDayStatus(startBean, endBean);
        checkBtnVisiable();
        mAdapter.refreshNotifyAll();
        return clearAll;
    }

    private void restoreBean(DateInfoBean bean) {
        if (bean == null) return;
        bean.setClickStatus(Hotel_Day_ClickStatus_Com);
    }


    /**
     * Unmarks the previous in-between days before a new range is computed, so their checked state
     * never lingers; it leaves the end markers alone.
     */
    private void clearCheckedDay() {
        int len = checkedList.size();
        for (int i = 0; i < len; i++) {
            DateInfoBean dayInfo = checkedList.get(i);
            if (dayInfo == null) continue;
            dayInfo.setClickStatus(Hotel_Day_ClickStatus_Com);
        }
        checkedList.clear();
    }

    /**
     * Walks every day of every month, matching the ends by toString. Days strictly between start
     * and end are marked checked, and the rest are set to plain. Days with status -1 are never
     * checked. With room checks on, an unavailable day in between clears the whole selection and
     * toasts that date with full-room or no-room text, then returns true.
     */
    private boolean addCheckedDayStatus(DateInfoBean startBean, DateInfoBean endBean) {
        if (startBean == null || endBean == null) return false;
        if (CalendarUtil.compareTwoDate(startBean, endBean)) {
            //当月的日期
            int len = dates == null ? 0 : dates.size();
            for (int i = 0; i < len; i++) {
                boolean clearAll = false;
                MonthDateInfoBean bean = dates.get(i);
                if (bean == null) continue;
                List<DateInfoBean> days = bean.getDates();
                int len1 = days == null ? 0 : days.size();
                for (int j = 0; j < len1; j++) {
                    DateInfoBean bean1 = days.get(j);
                    if (bean1 == null) continue;
                    // The start day keeps its start state, so it is skipped rather than reset.
                    if (bean1.toString().equals(startBean.toString()))
                        continue;
                    // Reaching the end day stops this month's scan, and the outer loop then
                    // returns false, leaving later days unvisited.
                    if (bean1.toString().equals(endBean.toString())) {
                        clearAll = true;
                        break;
                    }
                    if (CalendarUtil.compareTwoDate(startBean, bean1) && CalendarUtil.compareTwoDate(bean1, endBean)
                            && bean1.getDayStatus() != -1) {
                        //判断房间状态
                        if (CHECK_ROOM_DAY && (bean1.getInfoBean() == null || !bean1.getInfoBean().isNormalStatus())) {
                            clearAllChedkedInfo();
                            String tip = "";
                            if (bean1.getInfoBean() != null && bean1.getInfoBean().isFullRoom()) {
                                tip = mContext.getString(R.string.full_room);
                            } else if (bean1.getInfoBean() != null && bean1.getInfoBean().getStatus() == 0) {
                                tip = mContext.getString(R.string.no_room);
                            }
                            if (!StringUtil.isEmpty(tip))
                                ToastUtil.showToast(mContext, DateTimeUtil.getDateWithMD(bean1.getMonth(), bean1.getDay()) + tip);
                            return true;
                        }
                        bean1.setClickStatus(Hotel_Day_ClickStatus_Checked);
                        checkedList.add(bean1);
                    } else {
                        bean1.setClickStatus(Hotel_Day_ClickStatus_Com);
                    }
                }
                if (clearAll) return false;
            }
        }
        return false;
    }


    //清除中间选中的日期状态
    private void clearCheckedList() {
        // Unlike clearCheckedDay, this also drops the end marker, leaving only the start.
        int len = checkedList == null ? 0 : checkedList.size();
        for (int i = 0; i < len; i++) {
            DateInfoBean dayInfo = checkedList.get(i);
            dayInfo.setClickStatus(Hotel_Day_ClickStatus_Com);
        }
        if (checkedList != null)
            checkedList.clear();
        if (endBean != null) {
            endBean.setClickStatus(Hotel_Day_ClickStatus_Com);
            endBean = null;
        }
    }

    /**
     * Resets both ends and every in-between day and hides the tip, so the user starts a fresh
     * selection.
     */
    private void clearAllChedkedInfo() {
        clearCheckedList();
        restoreBean(startBean);
        restoreBean(endBean);
        layoutTip.setVisibility(View.GONE);
        startBean = null;
        endBean = null;
    }

    /**
     * The complete button is visible only while both ends are set.
     */
    private void checkBtnVisiable() {
        if (startBean != null && endBean != null) {
            tvComplete.setVisibility(View.VISIBLE);
        } else {
            tvComplete.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.img_win_hotel_day_close, R.id.layout_wind_hotel_day, R.id.tv_wind_hotel_sel_day_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_win_hotel_day_close:
            case R.id.layout_wind_hotel_day:
                dismiss();
                break;
            case R.id.tv_wind_hotel_sel_day_complete:
                // Without a handler or a full range nothing is reported, but the window still
                // closes.
                if (mHandler != null && startBean != null && endBean != null) {
                    mHandler.selectedDate(startBean, endBean, checkedList);
                }
                dismiss();
                break;
        }


    }

    List<HotelDateInfoBean> mHotelDateInfoBean;

    /**
     * Supplying room data turns room checks on and drops an end that checkDateInWith rejects. It
     * then reapplies the end markers and pairs each day with its room entry. The adapter is not
     * updated here.
     */
    public void setHotelDate(List<HotelDateInfoBean> list) {
        mHotelDateInfoBean = list;
        CHECK_ROOM_DAY = true;
        checkDateInWith();
        setStartEndBeanStatus();
        rebuildData();
    }


    private void setStartEndBeanStatus() {
        if (startBean != null) startBean.setClickStatus(Hotel_Day_ClickStatus_Start);
        if (endBean != null) endBean.setClickStatus(Hotel_Day_ClickStatus_End);
    }

    @Override
    public void setData(Object obj) {
        // Only the first list is stored; later calls just push the stored months to the adapter
        // again. On first load a default start and end come from CalendarUtil when none are set.
        if (dates == null) {
            dates = (ArrayList<MonthDateInfoBean>) obj;
            if (startBean == null && endBean == null) {
                startBean = CalendarUtil.getFirstStartBean(dates);
                endBean = CalendarUtil.getSecondEndBean(dates);
                setStartEndBeanStatus();
            }
            rebuildData();
            checkBtnVisiable();
        }
        mAdapter.update(dates, CHECK_ROOM_DAY);
    }

    /**
     * Loads a given range: loadStartEndBean maps the passed beans onto the matching days in dates,
     * after the old in-between days, end and tip are cleared.
     */
    public void setData(Object obj, DateInfoBean startBean, DateInfoBean endBean) {
        if (dates == null) {
            dates = (ArrayList<MonthDateInfoBean>) obj;
        }
        CalendarCompareUtil.initData(dates);
        clearCheckedList();
        layoutTip.setVisibility(View.GONE);
        this.startBean = CalendarCompareUtil.loadStartEndBean(dates, startBean);
        this.endBean = CalendarCompareUtil.loadStartEndBean(dates, endBean);
        checkDateInWith();
        clearCheckedDay();
        setStartEndBeanStatus();
        addCheckedDayStatus(this.startBean, this.endBean);
        rebuildData();
        checkBtnVisiable();
        mAdapter.update(dates, CHECK_ROOM_DAY);
    }

    /**
     * Runs only with room checks on. Each month's days first lose their room info. Then, if any
     * room entry's day starts with that month's year-month prefix, the month's days are matched to
     * entries by full date string.
     */
    private void rebuildData() {
        if (!CHECK_ROOM_DAY) return;
        if (mHotelDateInfoBean == null) mHotelDateInfoBean = new ArrayList<>();
        int len = dates == null ? 0 : dates.size();
        for (int i = 0; i < len; i++) {
            MonthDateInfoBean bean = dates.get(i);
            if (bean == null) continue;
            List<DateInfoBean> list = bean.getDates();
            clearbuildDay(list);
            boolean has = false;
            int len1 = mHotelDateInfoBean.size();
            for (int j = 0; j < len1; j++) {
                HotelDateInfoBean bean1 = mHotelDateInfoBean.get(j);
                if (bean1.getDay().startsWith(getMonthYear(bean))) {
                    has = true;
                    break;
                }
            }
            if (!has) continue;
            rebuildDay(list);
        }
    }

    private void rebuildDay(List<DateInfoBean> list) {
        int len = list == null ? 0 : list.size();
        for (int i = 0; i < len; i++) {
            DateInfoBean infoBean = list.get(i);
            // Only status-1 days receive room info, and the first entry with an equal date string
            // is used.
            if (infoBean == null || infoBean.getDayStatus() != 1) continue;
            String day = getDateToString(infoBean);
            int len1 = mHotelDateInfoBean.size();
            for (int j = 0; j < len1; j++) {
                HotelDateInfoBean hotelDateInfoBean = mHotelDateInfoBean.get(j);
                if (!StringUtil.isEmpty(day) && day.equals(hotelDateInfoBean.getDay())) {
                    infoBean.setInfoBean(hotelDateInfoBean);
                    break;
                }
            }
        }
    }

    //清除梳理的价格和房间数量
    private void clearbuildDay(List<DateInfoBean> list) {
        int len = list == null ? 0 : list.size();
        for (int i = 0; i < len; i++) {
            DateInfoBean infoBean = list.get(i);
            if (infoBean == null) continue;
            infoBean.setInfoBean(null);
        }
    }

    private String getDateToString(DateInfoBean bean) {
        if (bean == null) return "";
        // Month and day are zero-padded, e.g. year Y, month 3, day 7 gives "Y-03-07", the form
        // compared with HotelDateInfoBean.getDay().
        String m = bean.getMonth() > 9 ? String.valueOf(bean.getMonth()) : "0" + bean.getMonth();
        String d = bean.getDay() > 9 ? String.valueOf(bean.getDay()) : "0" + bean.getDay();
        String day = bean.getYear() + "-" + m + "-" + d;
        return day;
    }

    /**
     * Builds the year-month prefix with a two-digit month, e.g. month 3 gives "Y-03" and month 11
     * gives "Y-11".
     */
    private String getMonthYear(MonthDateInfoBean bean) {
        if (bean == null) return "";
        String m = "";
        if (bean.getMonth() < 10) {
            m = "0" + bean.getMonth();
            return bean.getYear() + "-" + m;
        } else {
            return bean.getYear() + "-" + bean.getMonth();
        }
    }

    /**
     * With room checks on, recomputes the in-between days for the current ends. If isCanSelectDate
     * rejects them, the start becomes getRoomCanSelDate's choice and the end is dropped.
     */
    private void checkDateInWith() {
        if (!CHECK_ROOM_DAY) return;
        List<DateInfoBean> checkedDay = CalendarCompareUtil.getCheckedDate(dates, startBean, endBean);

        if (checkedDay != null)
            checkedList = checkedDay;

        boolean isCansel = CalendarCompareUtil.isCanSelectDate(mHotelDateInfoBean, checkedList);
        if (!isCansel) {
            DateInfoBean canSelBean = CalendarCompareUtil.getRoomCanSelDate(mHotelDateInfoBean, checkedList, dates);
            clearAllChedkedInfo();
            startBean = canSelBean;
            endBean = null;
            checkBtnVisiable();
        }
    }

}
