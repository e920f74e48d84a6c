/*
 * Lets a merchant change many venue schedule slots at once, for one category and one of the next
 * seven days. initView reads the merchant, category and selected site ids from the Intent, sets up
 * two lists and asks SchduleManaPresenter for the first day; loadMerchantVenueInfo then picks that
 * category's sites, marks one as current and lists its slots. The open, close and 包场 buttons all
 * act on the slots checked in that list: open and close send a status change through the presenter
 * (close only after the tip dialog confirms), while 包场 hands the slots to
 * SceneSchduleEditActivity. Each successful change sets hadChange and reloads the current day, and
 * a later back press reports RESULT_OK.
 */
package com.brivadex.qm.business.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.bean.BusiVenueCateBean;
import com.brivadex.qm.business.bean.VenueScheduleBean;
import com.brivadex.qm.business.bean.VenueSiteBean;
import com.brivadex.qm.business.model.entitystr.BusiVenueCateStrBean;
import com.brivadex.qm.business.presenter.SchduleManaPresenter;
import com.brivadex.qm.business.ui.adapter.SchduleManaCdAdapter;
import com.brivadex.qm.business.ui.adapter.SchduleManaDoAdapter;
import com.brivadex.qm.business.util.BuildVenueSchduleUtil;
import com.brivadex.qm.business.view.EditVenueSchduleInfoView;
import com.brivadex.qm.business.view.LoadMerchantVenView;
import com.brivadex.qm.util.DateTiemUtil;
import com.brivadex.qm.util.GetNavigationBarHeight;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;
import com.brivadex.qm.window.SelectStrWindow;
import com.brivadex.qm.window.dialog.TipDialog;

import java.io.Serializable;
import java.util.List;

/**
 * 时间安排（批量编辑）
 */
public class SchduleManDoAllActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, LoadMerchantVenView, EditVenueSchduleInfoView{
    /**
     * Status strings passed to BuildVenueSchduleUtil.buildChangeSchduleStatusBean: the first by
     * the open button, the second by the close dialog's confirm handler.
     */
    private static final String Venue_Schdule_Status_Enable_Open="0";
    private static final String Venue_Schdule_Status_Enable_Close="1";
    @BindView(R.id.recyclerview_scene_schdule_mana_type)
    RecyclerView recyclerType;//场地大类recyclervier
    @BindView(R.id.recyclerview_scene_schdule_mana_con)
    RecyclerView recyclerCon;//场景细项recyclerview
    @BindView(R.id.tv_title_sub_title)
    TextView tvDay;
    @BindView(R.id.chb_schdule_mana_do_all)
    CheckBox chbAll;
    /**
     * typeAdapter lists venueList (the sites) and conAdapter lists the current site's schedules;
     * the checked flags that mark selection live on those beans.
     */
    SchduleManaCdAdapter typeAdapter;
    SchduleManaDoAdapter conAdapter;
    SchduleManaPresenter mPresenter;
    SelectStrWindow selectStrWindow;
    /**
     * Read once from the Intent and null when the extra is absent; mVenueSiteId is also updated on
     * every site click, so a reload reselects the same site.
     */
    String mMerchantId;
    String mCategoryId;
    String mVenueSiteId;
    /**
     * Replaced only when a successful response contains a category equal to mCategoryId; otherwise
     * the previous list stays in place.
     */
    List<VenueSiteBean>venueList;
    /**
     * The site whose checked flag is set and whose schedule list conAdapter shows.
     */
    VenueSiteBean curVenueSiteBean;
    /**
     * Always an element of days; every reload sends it, so a status change refreshes the day being
     * viewed.
     */
    String curDay;
    /**
     * Both lists share indexes: the day window reports a position in dayList, and
     * days.get(position) is what gets loaded.
     */
    List<String> dayList;//7日日期，用于显示
    List<String> days;//7日日期，用于加载数据
    /**
     * One dialog reused for every close confirmation; its confirm handler is replaced each time it
     * is shown.
     */
    TipDialog tipDialog;
    /**
     * Set after a successful status change or batch edit; onKeyDown uses it to report RESULT_OK so the
     * caller refreshes.
     */
    boolean hadChange=false;//SchduleManDoAllActivity有没有进行过编辑
    @Override
    public int contentViewId() {
        return R.layout.activity_schdule_man_do_all;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.mana_scene));
        String monthDay = DateTiemUtil.getMonthDay();
        tvDay.setText(monthDay);
        if(getIntent().hasExtra("MerchantId")){
            mMerchantId=getIntent().getStringExtra("MerchantId");
        }
        if(getIntent().hasExtra("CategoryId")){
            mCategoryId=getIntent().getStringExtra("CategoryId");
        }
        if(getIntent().hasExtra("SelectVenueSiteId")){
            mVenueSiteId=getIntent().getStringExtra("SelectVenueSiteId");
        }
        mPresenter= new SchduleManaPresenter(this,this);
        dayList=DateTiemUtil.getSevendate();
        days=DateTiemUtil.get7date();
        recyclerType.setLayoutManager(new LinearLayoutManager(this));
        recyclerCon.setLayoutManager(new LinearLayoutManager(this));
        int padding=getResources().getDimensionPixelOffset(R.dimen.recyclerview_decoration_per_1);
        recyclerType.addItemDecoration(new SpaceItemDecorationRecyclerView(padding));
        recyclerCon.addItemDecoration(new SpaceItemDecorationRecyclerView(padding));
        typeAdapter=new SchduleManaCdAdapter(this,R.layout.item_scene_mana_first_title);
        conAdapter=new SchduleManaDoAdapter(R.layout.item_scene_mana_schdule);
        recyclerType.setAdapter(typeAdapter);
        recyclerCon.setAdapter(conAdapter);
        chbAll.setOnCheckedChangeListener(this);
        // Switching site unchecks the old bean, checks the new one, remembers its id for later
        // reloads and swaps the schedule list; positions beyond venueList are ignored.
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(venueList!=null&&position<venueList.size()) {
                    curVenueSiteBean.setChecked(false);
                    curVenueSiteBean = venueList.get(position);
                    mVenueSiteId=curVenueSiteBean.getId();
                    curVenueSiteBean.setChecked(true);
                    conAdapter.setNewData(curVenueSiteBean.getVenueScheduleList());
                    typeAdapter.notifyDataSetChanged();
                }

            }
        });
        // Starts on the first of the seven load dates, matching the label set from getMonthDay
        // above.
        curDay=days.get(0);
        mPresenter.loadMerchantSchduleData(mMerchantId,curDay);
        initTipDialog();
    }

    @OnClick({R.id.tv_title_sub_title,R.id.tv_shcdule_mana_do_doall,R.id.tv_shcdule_mana_do_open,R.id.tv_shcdule_mana_do_close})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_title_sub_title:
                showSelectStrWindow();
                break;
            case R.id.tv_shcdule_mana_do_open://开启
                List<VenueScheduleBean> schduleList = conAdapter.getSelectedSchduleList();
                if(schduleList==null||schduleList.isEmpty()){
                    ToastUtil.showToast(mContext,getString(R.string.please_select__schdule));
                    return;
                }
                //加载场景修改数据[开启]
                mPresenter.editSchduleInfo(BuildVenueSchduleUtil.buildChangeSchduleStatusBean(schduleList,Venue_Schdule_Status_Enable_Open,mMerchantId));
                break;
            case R.id.tv_shcdule_mana_do_doall://包场
                 schduleList = conAdapter.getSelectedSchduleList();
                if(schduleList==null||schduleList.isEmpty()){
                    ToastUtil.showToast(mContext,getString(R.string.please_select__schdule));
                    return;
                }
                // The selected slots travel in a Bundle with the DoAllSchdule flag and the
                // merchant id; onActivityResult reacts to RESULT_OK without checking the request
                // code 10.
                Intent intent = new Intent(mContext,SceneSchduleEditActivity.class);
                intent.putExtra("DoAllSchdule",true);
                Bundle bundle = new Bundle();
                bundle.putSerializable("VenueSchduleList", (Serializable) schduleList);
                intent.putExtras(bundle);
                intent.putExtra("MerchantId", mMerchantId);
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_shcdule_mana_do_close://不开放
                 schduleList = conAdapter.getSelectedSchduleList();
                if(schduleList==null||schduleList.isEmpty()){
                    ToastUtil.showToast(mContext,getString(R.string.please_select__schdule));
                    return;
                }
                //加载场景修改数据[不开放]
                showTipDialog(schduleList);
                break;
        }
    }

    /**
     * 加载商家场地管理数据
     * @param entity
     */
    @Override
    public void loadMerchantVenueInfo(BusiVenueCateStrBean entity) {
        // Takes the site list of the category whose id equals mCategoryId, stopping at the first
        // match; typeAdapter is refreshed even when the response failed.
        if(entity.isSuccess(this)){
            List<BusiVenueCateBean> data = entity.getData();
            for(BusiVenueCateBean iData:data){
                if(mCategoryId.equals(iData.getCategoryId())){
                    venueList = iData.getVenueSiteList();//场地列表主要数据一
                    break;
                }
            }
        }
        typeAdapter.setNewData(venueList);
        // With no sites the method stops here and conAdapter keeps whatever it showed before.
        if(venueList==null||venueList.isEmpty()){
            return;
        }
        // Reselects the remembered site: for sites [A, B, C] and mVenueSiteId "B" this gives 1, so
        // B is checked and its slots are shown; an unknown id falls back to the first site.
        int posFromVenue = getPositionFromVenue(mVenueSiteId);
        curVenueSiteBean = venueList.get(posFromVenue);//当前场地主要数据二
        curVenueSiteBean.setChecked(true);
        conAdapter.setNewData(curVenueSiteBean.getVenueScheduleList());
        typeAdapter.notifyDataSetChanged();
    }

    /**
     * 修改场景状态
     * @param entity
     */
    @Override
    public void editSchduleInfoResult(ResultBean entity) {
        // On success the current day is reloaded so the list shows the new statuses; nothing else
        // happens when isSuccess returns false.
        if(entity.isSuccess(this)){
            ToastUtil.showToast(mContext,getString(R.string.change_scene_status_success));
            hadChange=true;
            mPresenter.loadMerchantSchduleData(mMerchantId,curDay);//刷新场景主要数据，来源于请求
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        List<VenueScheduleBean> data = conAdapter.getData();
        int count=data==null?0:data.size();
        for(int i=0;i<count;i++){
            data.get(i).setChecked(b);
        }
        conAdapter.notifyDataSetChanged();
    }
    /**
     * Returns 0 for a null or empty list, an empty id or no match, so the caller always gets an
     * index that is valid whenever the list is non-empty.
     */
    private int getPositionFromVenue(String venueId){
        if(venueList==null||venueList.isEmpty()||StringUtil.isEmpty(venueId)){
            return 0;
        }
        int count=venueList.size();
        for(int i=0;i<count;i++){
            if(venueId.equals(venueList.get(i).getId())){
                return  i;
            }
        }
        return 0;
    }

    /**
     * 初始化tipDialog
     */
    private void initTipDialog() {
        // Creates the dialog only once, sets its text, then shows and immediately hides it, so it
        // exists but is not visible until showTipDialog runs.
        if(tipDialog==null){
            tipDialog=new TipDialog(this);
        }
        tipDialog.setTipContent(getString(R.string.are_you_sure_close_the_schedule));
        tipDialog.show();
        tipDialog.hide();
    }
    /**
     * 显示dialog
     */
    private void showTipDialog(List<VenueScheduleBean> schduleList) {
        // Dismisses a dialog that is already showing, then binds the confirm handler to this
        // call's schduleList, so confirming closes exactly the slots chosen when the button was
        // pressed.
        if(tipDialog!=null&&tipDialog.isShowing()){
            tipDialog.dismiss();
        }
        tipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                tipDialog.hide();
                mPresenter.editSchduleInfo(BuildVenueSchduleUtil.buildChangeSchduleStatusBean(schduleList,Venue_Schdule_Status_Enable_Close,mMerchantId));
            }
        });
        tipDialog.setTipContent(getString(R.string.are_you_sure_close_the_schedule));
        tipDialog.show();
    }
    /**
     * 显示/选择时间
     */
    public void showSelectStrWindow() {
        // The window is created once but gets a new listener and the day list each time; choosing
        // position 2, for example, shows the third label and loads days.get(2).
        if(selectStrWindow==null){
            selectStrWindow = new SelectStrWindow(this);
        }
        selectStrWindow.setOnSelectStrListener(new SelectStrWindow.OnSelectStrHandler() {
            @Override
            public void onSelected(String content, int pos) {
                tvDay.setText(content);
                curDay=days.get(pos);
                mPresenter.loadMerchantSchduleData(mMerchantId,curDay);
            }
        });
        selectStrWindow.setData(dayList);
        // Anchored at the bottom and raised by the navigation bar height so the list is not
        // covered by the bar.
        selectStrWindow.showLocation(findViewById(R.id.layout_schdule_mana_doall), Gravity.BOTTOM,0,GetNavigationBarHeight.getNavigationBarHeight(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key, and only after a change, sets RESULT_OK; the superclass still handles
        // the key, and otherwise the result is left untouched.
        if(keyCode==KeyEvent.KEYCODE_BACK&&hadChange){
            setResult(RESULT_OK);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 批量编辑页返回成功后刷新场景数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, counts as a change and reloads the current
        // day.
        if(resultCode==RESULT_OK){
            hadChange=true;
            mPresenter.loadMerchantSchduleData(mMerchantId,curDay);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog's window from outliving the activity.
        if(tipDialog!=null){
            tipDialog.dismiss();
        }
        super.onDestroy();
    }
}
