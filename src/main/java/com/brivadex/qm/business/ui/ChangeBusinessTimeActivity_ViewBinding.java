/*
 * Binds the views of ChangeBusinessTimeActivity's layout into that activity's fields, sends their
 * clicks back to it, and undoes all of it in unbind. The constructor looks up each view by id
 * under one root view and casts the views that go into typed fields. It wraps each click handler
 * in a debouncing listener that calls either onClick or onTimeSelectClick on the activity. Each
 * clickable view is also kept in a private field here so unbind can detach its listener. The
 * binding can be used only once: unbind clears the target, so a second unbind throws.
 */
package com.brivadex.qm.business.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;
import com.brivadex.qm.widget.PickerScrollView;

public class ChangeBusinessTimeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set in the constructor and nulled by unbind, which uses that null to
   * detect a repeated unbind.
   */
  private ChangeBusinessTimeActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, because several of them (the
   * cancel and confirm buttons) have no activity field at all, and unbind needs every one of them
   * to remove its listener.
   */
  private View rlayoutAddTimeView;
  private View imgDel1View;
  private View imgDel2View;
  private View imgDel3View;
  private View tvStartTime1View;
  private View tvStartTime2View;
  private View tvStartTime3View;
  private View tvEndTime1View;
  private View tvEndTime2View;
  private View tvEndTime3View;
  private View tvSelectDayView;
  private View cancelDayView;
  private View sureDayView;
  private View startSureView;
  private View endSureView;
  private View startCancelView;
  private View endCancelView;

  public ChangeBusinessTimeActivity_ViewBinding(ChangeBusinessTimeActivity target) {
    // Given only an activity, the search root is the window's decor view, so every id must already
    // exist in the activity's content before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeBusinessTimeActivity_ViewBinding(final ChangeBusinessTimeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.rlayoutDay = Utils.findRequiredViewAsType(source, R.id.rlayout_business_day, "field 'rlayoutDay'", RelativeLayout.class);
    View view;
    // A view that is both stored in a field and clicked is looked up once and then cast
    // separately. A missing view gives an error naming both the field and the method; a wrong type
    // gives one naming only the field.
    view = Utils.findRequiredView(source, R.id.rlayout_business_selecttime_add, "field 'rlayoutAddTime' and method 'onClick'");
    target.rlayoutAddTime = Utils.castView(view, R.id.rlayout_business_selecttime_add, "field 'rlayoutAddTime'", RelativeLayout.class);
    rlayoutAddTimeView = view;
    // DebouncingOnClickListener keeps one enabled flag shared by all its instances and turns it
    // back on in a later main-thread pass, so taps on two bound views in the same frame deliver
    // only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the clicked view, so the activity must tell this view apart from its
        // other onClick sources by the view's id.
        target.onClick(p0);
      }
    });
    target.layoutTime1 = Utils.findRequiredViewAsType(source, R.id.layout_busi_select_time1, "field 'layoutTime1'", LinearLayout.class);
    target.layoutTime2 = Utils.findRequiredViewAsType(source, R.id.layout_busi_select_time2, "field 'layoutTime2'", LinearLayout.class);
    target.layoutTime3 = Utils.findRequiredViewAsType(source, R.id.layout_busi_select_time3, "field 'layoutTime3'", LinearLayout.class);
    // The three delete icons share the same onClick entry as the add row; the id of p0 is the only
    // thing that tells them apart.
    view = Utils.findRequiredView(source, R.id.img_busi_select_time_del1, "field 'imgDel1' and method 'onClick'");
    target.imgDel1 = Utils.castView(view, R.id.img_busi_select_time_del1, "field 'imgDel1'", ImageView.class);
    imgDel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_busi_select_time_del2, "field 'imgDel2' and method 'onClick'");
    target.imgDel2 = Utils.castView(view, R.id.img_busi_select_time_del2, "field 'imgDel2'", ImageView.class);
    imgDel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_busi_select_time_del3, "field 'imgDel3' and method 'onClick'");
    target.imgDel3 = Utils.castView(view, R.id.img_busi_select_time_del3, "field 'imgDel3'", ImageView.class);
    imgDel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six start and end time labels go to onTimeSelectClick instead of onClick; which slot,
    // and which end of it, was tapped is again carried only by the view's id.
    view = Utils.findRequiredView(source, R.id.tv_busi_selecttime_start1, "field 'tvStartTime1' and method 'onTimeSelectClick'");
    target.tvStartTime1 = Utils.castView(view, R.id.tv_busi_selecttime_start1, "field 'tvStartTime1'", TextView.class);
    tvStartTime1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeSelectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_busi_selecttime_start2, "field 'tvStartTime2' and method 'onTimeSelectClick'");
    target.tvStartTime2 = Utils.castView(view, R.id.tv_busi_selecttime_start2, "field 'tvStartTime2'", TextView.class);
    tvStartTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeSelectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_busi_selecttime_start3, "field 'tvStartTime3' and method 'onTimeSelectClick'");
    target.tvStartTime3 = Utils.castView(view, R.id.tv_busi_selecttime_start3, "field 'tvStartTime3'", TextView.class);
    tvStartTime3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeSelectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_busi_selecttime_end1, "field 'tvEndTime1' and method 'onTimeSelectClick'");
    target.tvEndTime1 = Utils.castView(view, R.id.tv_busi_selecttime_end1, "field 'tvEndTime1'", TextView.class);
    tvEndTime1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeSelectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_busi_selecttime_end2, "field 'tvEndTime2' and method 'onTimeSelectClick'");
    target.tvEndTime2 = Utils.castView(view, R.id.tv_busi_selecttime_end2, "field 'tvEndTime2'", TextView.class);
    tvEndTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeSelectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_busi_selecttime_end3, "field 'tvEndTime3' and method 'onTimeSelectClick'");
    target.tvEndTime3 = Utils.castView(view, R.id.tv_busi_selecttime_end3, "field 'tvEndTime3'", TextView.class);
    tvEndTime3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeSelectClick(p0);
      }
    });
    // The day label goes back to onClick, like the add row and delete icons, unlike the time
    // labels just above it.
    view = Utils.findRequiredView(source, R.id.tv_business_selecttime_day, "field 'tvSelectDay' and method 'onClick'");
    target.tvSelectDay = Utils.castView(view, R.id.tv_business_selecttime_day, "field 'tvSelectDay'", TextView.class);
    tvSelectDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seven day checkboxes, the two time panels and the four hour and minute pickers are only
    // looked up and typed. No listener is attached here, so any reaction to them must be set up by
    // the activity itself.
    target.chb1 = Utils.findRequiredViewAsType(source, R.id.chb_busi_day_1, "field 'chb1'", CheckBox.class);
    target.chb2 = Utils.findRequiredViewAsType(source, R.id.chb_busi_day_2, "field 'chb2'", CheckBox.class);
    target.chb3 = Utils.findRequiredViewAsType(source, R.id.chb_busi_day_3, "field 'chb3'", CheckBox.class);
    target.chb4 = Utils.findRequiredViewAsType(source, R.id.chb_busi_day_4, "field 'chb4'", CheckBox.class);
    target.chb5 = Utils.findRequiredViewAsType(source, R.id.chb_busi_day_5, "field 'chb5'", CheckBox.class);
    target.chb6 = Utils.findRequiredViewAsType(source, R.id.chb_busi_day_6, "field 'chb6'", CheckBox.class);
    target.chb7 = Utils.findRequiredViewAsType(source, R.id.chb_busi_day_7, "field 'chb7'", CheckBox.class);
    target.rlayoutStartTime = Utils.findRequiredViewAsType(source, R.id.rlayout_business_starttime, "field 'rlayoutStartTime'", RelativeLayout.class);
    target.rlayoutEndTime = Utils.findRequiredViewAsType(source, R.id.rlayout_business_endtime, "field 'rlayoutEndTime'", RelativeLayout.class);
    target.pickStartHour = Utils.findRequiredViewAsType(source, R.id.pickerscroll_busi_select_starttime_hour, "field 'pickStartHour'", PickerScrollView.class);
    target.pickEndHour = Utils.findRequiredViewAsType(source, R.id.pickerscroll_busi_select_endtime_hour, "field 'pickEndHour'", PickerScrollView.class);
    target.pickStartM = Utils.findRequiredViewAsType(source, R.id.pickerscroll_busi_select_starttime_minute, "field 'pickStartM'", PickerScrollView.class);
    target.pickEndM = Utils.findRequiredViewAsType(source, R.id.pickerscroll_busi_select_endtime_minute, "field 'pickEndM'", PickerScrollView.class);
    // The last six views are bound for clicks alone and have no activity field, so their only
    // reference lives in this class; the error text names just the method.
    view = Utils.findRequiredView(source, R.id.tv_busi_selectday_cancel, "method 'onClick'");
    cancelDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_busi_selectday_sure, "method 'onClick'");
    sureDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_busi_selecttime_start_sure, "method 'onClick'");
    startSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_busi_selecttime_end_sure, "method 'onClick'");
    endSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_busi_selecttime_start_cancel, "method 'onClick'");
    startCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_busi_selecttime_end_cancel, "method 'onClick'");
    endCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up and may run only once per binding.
   */
  @Override
  public void unbind() {
    ChangeBusinessTimeActivity target = this.target;
    // Checking and clearing target first makes a second unbind fail at once instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout; activity code that
    // reads them after unbind will see null.
    target.rlayoutDay = null;
    target.rlayoutAddTime = null;
    target.layoutTime1 = null;
    target.layoutTime2 = null;
    target.layoutTime3 = null;
    target.imgDel1 = null;
    target.imgDel2 = null;
    target.imgDel3 = null;
    target.tvStartTime1 = null;
    target.tvStartTime2 = null;
    target.tvStartTime3 = null;
    target.tvEndTime1 = null;
    target.tvEndTime2 = null;
    target.tvEndTime3 = null;
    target.tvSelectDay = null;
    target.chb1 = null;
    target.chb2 = null;
    target.chb3 = null;
    target.chb4 = null;
    target.chb5 = null;
    target.chb6 = null;
    target.chb7 = null;
    target.rlayoutStartTime = null;
    target.rlayoutEndTime = null;
    target.pickStartHour = null;
    target.pickEndHour = null;
    target.pickStartM = null;
    target.pickEndM = null;

    // Each listener is removed before its view is dropped, because the anonymous listener holds
    // the activity and would otherwise keep it reachable from the views.
    rlayoutAddTimeView.setOnClickListener(null);
    rlayoutAddTimeView = null;
    imgDel1View.setOnClickListener(null);
    imgDel1View = null;
    imgDel2View.setOnClickListener(null);
    imgDel2View = null;
    imgDel3View.setOnClickListener(null);
    imgDel3View = null;
    tvStartTime1View.setOnClickListener(null);
    tvStartTime1View = null;
    tvStartTime2View.setOnClickListener(null);
    tvStartTime2View = null;
    tvStartTime3View.setOnClickListener(null);
    tvStartTime3View = null;
    tvEndTime1View.setOnClickListener(null);
    tvEndTime1View = null;
    tvEndTime2View.setOnClickListener(null);
    tvEndTime2View = null;
    tvEndTime3View.setOnClickListener(null);
    tvEndTime3View = null;
    tvSelectDayView.setOnClickListener(null);
    tvSelectDayView = null;
    cancelDayView.setOnClickListener(null);
    cancelDayView = null;
    sureDayView.setOnClickListener(null);
    sureDayView = null;
    startSureView.setOnClickListener(null);
    startSureView = null;
    endSureView.setOnClickListener(null);
    endSureView = null;
    startCancelView.setOnClickListener(null);
    startCancelView = null;
    endCancelView.setOnClickListener(null);
    endCancelView = null;
  }
}
