/*
 * Connects SelectSceneActivity's view fields to the views in its layout and routes clicks on the
 * subtitle, the submit button and the category label to the activity's onClicks. The constructor
 * looks up every field by id in the source view and casts it to the field's type, keeping the
 * three clickable views so their listeners can be removed later. unbind nulls every field and
 * detaches those listeners, and may run only once per binding.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;
import com.brivadex.qm.widget.LinkageScrollView;
import com.brivadex.qm.widget.MyListView;

public class SelectSceneActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private SelectSceneActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View subTitleView;
  private View submitOrderView;
  private View selectProView;

  /**
   * Searches the activity's whole window by binding against its decor view.
   */
  public SelectSceneActivity_ViewBinding(SelectSceneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectSceneActivity_ViewBinding(final SelectSceneActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails with an exception whose message uses this description of the field and
    // method.
    view = Utils.findRequiredView(source, R.id.tv_title_sub_title, "field 'tvSubTitle' and method 'onClicks'");
    target.tvSubTitle = Utils.castView(view, R.id.tv_title_sub_title, "field 'tvSubTitle'", TextView.class);
    subTitleView = view;
    // DebouncingOnClickListener drops a repeat click that comes in too soon after the last one;
    // all three clickable views call the same onClicks, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.layoutDate = Utils.findRequiredViewAsType(source, R.id.layour_select_scene_date, "field 'layoutDate'", LinearLayout.class);
    target.scrollTitle = Utils.findRequiredViewAsType(source, R.id.sc_title, "field 'scrollTitle'", LinkageScrollView.class);
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.sc_content, "field 'scrollContent'", LinkageScrollView.class);
    target.listViewLeft = Utils.findRequiredViewAsType(source, R.id.left_list, "field 'listViewLeft'", MyListView.class);
    target.layoutAddSence = Utils.findRequiredViewAsType(source, R.id.layout_select_scene, "field 'layoutAddSence'", LinearLayout.class);
    target.layoutRightTag = Utils.findRequiredViewAsType(source, R.id.layout_right_taglist, "field 'layoutRightTag'", LinearLayout.class);
    target.tvSumMeony = Utils.findRequiredViewAsType(source, R.id.tv_select_scene_sum, "field 'tvSumMeony'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_scene_submit_order, "field 'btnSelectScene' and method 'onClicks'");
    target.btnSelectScene = Utils.castView(view, R.id.btn_select_scene_submit_order, "field 'btnSelectScene'", TextView.class);
    submitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.rlayoutStatus = Utils.findRequiredViewAsType(source, R.id.rlayout_select_scene_status, "field 'rlayoutStatus'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_scene_pro, "field 'tvSelectPro' and method 'onClicks'");
    target.tvSelectPro = Utils.castView(view, R.id.tv_select_scene_pro, "field 'tvSelectPro'", TextView.class);
    selectProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.hScrollView = Utils.findRequiredViewAsType(source, R.id.hscrollview_selectr_scene, "field 'hScrollView'", HorizontalScrollView.class);
    target.layoutNoContentTip = Utils.findRequiredViewAsType(source, R.id.layout_select_scene_nocontent_tip, "field 'layoutNoContentTip'", LinearLayout.class);
    target.imgTipicon = Utils.findRequiredViewAsType(source, R.id.img_item_no_content_tip, "field 'imgTipicon'", ImageView.class);
    target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_item_no_content_tip, "field 'tvTipContent'", TextView.class);
    target.layoutAddSession = Utils.findRequiredViewAsType(source, R.id.layout_select_scene_session, "field 'layoutAddSession'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectSceneActivity target = this.target;
    // A second call throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity.
    this.target = null;

    target.tvSubTitle = null;
    target.layoutDate = null;
    target.scrollTitle = null;
    target.scrollContent = null;
    target.listViewLeft = null;
    target.layoutAddSence = null;
    target.layoutRightTag = null;
    target.tvSumMeony = null;
    target.btnSelectScene = null;
    target.rlayoutStatus = null;
    target.tvSelectPro = null;
    target.hScrollView = null;
    target.layoutNoContentTip = null;
    target.imgTipicon = null;
    target.tvTipContent = null;
    target.layoutAddSession = null;

    // Listeners are removed so the kept views stop calling into the activity after unbinding.
    subTitleView.setOnClickListener(null);
    subTitleView = null;
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
    selectProView.setOnClickListener(null);
    selectProView = null;
  }
}
