/*
 * Runs a shop-management screen: it loads the merchant list, picks a current shop, fetches that
 * shop's info and today's income, and fills a grid of function tiles. The chain starts in initView
 * with loadMerchantList; loadMerchantView picks curMerchantBean; loadMerchantInfo then leads to
 * loadBusiMerchant, refreshMerchant and changeFunctionView, which finally hands the tiles to the
 * grid adapter. The selected shop id is kept in preferences under "BusiManager" so the next visit
 * reselects it. Today's income is polled every 10 seconds by a Timer that is restarted on resume
 * and on shop switch, and stopped in onStop and onDestroy.
 */
package com.brivadex.qm.business.ui;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.ConfigInfo;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.ui.MerPaysQrCodeActivity;
import com.brivadex.qm.business.bean.BusiIncomeTodayBean;
import com.brivadex.qm.business.bean.BusiManaItemBean;
import com.brivadex.qm.business.bean.MerchantListBean;
import com.brivadex.qm.business.impl.OnShopNameSelHandler;
import com.brivadex.qm.business.model.entitystr.MerchantListStrBean;
import com.brivadex.qm.business.presenter.BusinesManagerPresenter;
import com.brivadex.qm.business.ui.adapter.BusiManaItemAdapter;
import com.brivadex.qm.business.view.LoadMerchantIncomeView;
import com.brivadex.qm.business.view.LoadMerchantListView;
import com.brivadex.qm.explore.bean.BusiMerchantInfBean;
import com.brivadex.qm.explore.model.entitystr.BusiMerchantInfStrBean;
import com.brivadex.qm.explore.view.LoadBusiMerchantInfoView;
import com.brivadex.qm.mvp.login.WebDetailActivity;
import com.brivadex.qm.my.ui.MyBillActivity;
import com.brivadex.qm.preference.PreferenceInfo;
import com.brivadex.qm.util.GetNavigationBarHeight;
import com.brivadex.qm.util.TxtUtil;
import com.brivadex.qm.util.UniUtil;
import com.brivadex.qm.widget.ExpandLayoutView;
import com.brivadex.qm.window.ShopManaContactWindow;
import com.brivadex.qm.zxing.CaptureScanActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/*商家管理的功能模块*/
public class BusinessManagerActivity extends BaseActivity implements LoadBusiMerchantInfoView, LoadMerchantIncomeView, LoadMerchantListView {

    @BindView(R.id.grid_busi_mana)
    GridView gridView;
    @BindView(R.id.tv_busi_mana_status)
    TextView tvShopStatus;
    @BindView(R.id.tv_merchant_shop_tab)
    ImageView imgShopNameTab;
    @BindView(R.id.expandlayoutview_busi_mana)
    ExpandLayoutView expandLayoutView;
    @BindView(R.id.tv_merchant_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_merchant_recome)
    TextView tvIncome;
    @BindView(R.id.tv_merchant_order_count)
    TextView tvOrderCount;


    /**
     * Built in initView with this activity; results come back through the three view interfaces
     * implemented here.
     */
    BusinesManagerPresenter mPresenter;

    BusiManaItemAdapter mAdapter;

    /**
     * Latest shop details from loadBusiMerchant; null until the first successful response, which
     * keeps refreshMerchant and changeFunctionView from doing anything.
     */
    BusiMerchantInfBean merchantInfBean;

    /**
     * Shops returned by the last successful list load; also pushed into the drop-down so it can
     * offer them for selection.
     */
    List<MerchantListBean> merchantList;

    /**
     * Created on first use by showContastWindow and reused after that.
     */
    ShopManaContactWindow contactWindow;

    /**
     * Shop that every tile and button acts on; null until loadMerchantView picks one or the user
     * chooses one in the drop-down. Most click paths return early while it is null.
     */
    MerchantListBean curMerchantBean;

    /**
     * Only one timer/task pair exists at a time, because startReload always calls stopTimer before
     * creating new ones.
     */
    Timer mTimer;
    TimerTask mTimerTask;

    /**
     * Tiles handed to the grid adapter; changeFunctionView may remove or re-insert the
     * "Busi_Mana_Scene" entry, so its contents can differ from the three source lists.
     */
    List<BusiManaItemBean> itemList = new ArrayList<>();
    /**
     * nameList, iconList and idList are parallel: index i of each describes the same tile, and
     * index 0 must stay the scene entry because changeFunctionView rebuilds it from index 0.
     */
    List<String> nameList = new ArrayList<>();
    List<Integer> iconList = new ArrayList<>();
    List<String> idList = new ArrayList<>();
    /**
     * Used as the camera permission request code and also passed as the op argument on the
     * pre-Marshmallow app-ops path.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 0x1a;

    @Override
    public int contentViewId() {
        return R.layout.activity_business_manager;


    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.manager));
        // The grid adapter starts empty; tiles appear only after merchant info arrives and
        // changeFunctionView runs.
        mPresenter = new BusinesManagerPresenter(this, this, this);

        mAdapter = new BusiManaItemAdapter();
        gridView.setAdapter(mAdapter);

        initData();
        refisterListener();

        // Starts the load chain; everything shop-specific waits for loadMerchantView.
        mPresenter.loadMerchantList();

    }

    private void initData() {


        nameList.add(getString(R.string.mana_scene));  //("场景管理");
        nameList.add(getString(R.string.produce_manager));  //("产品管理");
        nameList.add(getString(R.string.shop_setting));  //("店铺设置");
        nameList.add(getString(R.string.authorize_mana));  //("授权管理");


        nameList.add(getString(R.string.pingandou_rate));  //("平安豆");
        nameList.add(getString(R.string.pingandou_busi_pay_ranking));  //("平安豆商家支付率排行榜");
        nameList.add(getString(R.string.lxywjl));  //("联系业务经理");

        nameList.add(getString(R.string.weixingzh));  //("微信公众号");
        nameList.add(getString(R.string.order_notify));  //("下单提示");


        iconList.add(R.mipmap.nac_business_mana_schdule);
        iconList.add(R.mipmap.nac_business_mana_pro);
        iconList.add(R.mipmap.nac_business_mana_shop);
        iconList.add(R.mipmap.nav_busi_mana_authorize);


        iconList.add(R.mipmap.nav_busi_pinandou);
        iconList.add(R.mipmap.nav_pingandou_busi_ranking);
        iconList.add(R.mipmap.nac_business_mana_cantast);
        iconList.add(R.mipmap.nac_business_mana_wechat);
        iconList.add(R.mipmap.nav_busi_mana_order_set);

        /**
         * 最顺序键值对
         */
        idList.add("Busi_Mana_Scene");//场景管理
        idList.add("Busi_Mana_Good");
        idList.add("Busi_Mana_Shop");
        idList.add("Busi_Mana_Authorize");


        idList.add("Busi_Mana_PingAndou");
        idList.add("Busi_Mana_Sort");
        idList.add("Busi_Mana_Yewu");

        idList.add("Busi_Mana_Wechat");//微信公众号
        idList.add("Busi_Mana_OrderNotifySet");//下单提示设置

        // The loop is sized by nameList, so iconList and idList must have at least as many entries
        // or get() throws IndexOutOfBoundsException.
        int nameCount = nameList == null ? 0 : nameList.size();
        for (int i = 0; i < nameCount; i++) {
            // Each tile joins the name, icon and id at the same index, so the first tile built is
            // name 0, icon 0 and "Busi_Mana_Scene".
            BusiManaItemBean item = new BusiManaItemBean();
            item.setName(nameList.get(i));
            item.setIcon(iconList.get(i));
            item.setId(idList.get(i));
            itemList.add(item);
        }
    }


    private void refisterListener() {
        expandLayoutView.setOnShopNameClickListener(new OnShopNameSelHandler() {
            @Override
            public void onShopNameClick(MerchantListBean item) {
                // Selecting a shop closes the drop-down first, then switches every piece of shop
                // state to the chosen item.
                expandLayoutView.collapse();
                curMerchantBean = item;
                displayShopNameUI();
                if (curMerchantBean != null) {
                    // Persisting the id makes loadMerchantView preselect this shop on the next
                    // list load.
                    PreferenceInfo.saveSharePreference("BusiManager", curMerchantBean.getMerchantId());
                    mPresenter.loadMerchantInfo(curMerchantBean.getMerchantId());
                    // The refresh runs without a progress dialog; startReload then restarts
                    // polling, and because its first run has zero delay, income is fetched again
                    // at once.
                    loadIncomeInfo(false);
                    startReload();
                }
            }

            @Override
            public void onViewClick() {
                // Only updates the arrow icon to match the drop-down's current expanded state.
                unDisplayShopNameArrwo();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index the adapter's current list, so ids are read from the tile itself
                // rather than from idList, whose order can differ once the scene tile is removed.
                BusiManaItemBean itemBean = mAdapter.getItem(position);
                if (itemBean == null) {
                    return;
                }
                String itemId = itemBean.getId();
                // Cases compare against the id strings added in initData; an id with no case does
                // nothing.
                switch (itemId) {



                    case "Busi_Mana_Good":
                        // 商品管理
                        if (curMerchantBean == null) {
                            return;
                        }
                        // isRealm is 1 only when the configured base URL equals this exact string;
                        // any other base URL gives 0.
                        String isRulm = DemoCache.getHttpBaseUrl().equals("http://203.0.113.1:9999/") ? "&isRealm=1" : "&isRealm=0";
                        String url = "pages/goodsManage/goodsManage/goodsManage?token=" + DemoCache.getToken() + "&merchantId=" + curMerchantBean.getMerchantId() + isRulm;
                        Log.i("qm", "Uni " + " merchantId=" + curMerchantBean.getMerchantId() + isRulm);
                        UniUtil.openUniPage(mContext, url);


                        break;
                    case "Busi_Mana_Shop":
                        //店铺设置
                        if (curMerchantBean == null) {
                            return;
                        }
                        // The second null test is always true at this point; tiles guarded by
                        // isBoos() show a no-permission toast naming the shop instead of opening
                        // the page.
                        if (curMerchantBean != null && !curMerchantBean.isBoos()) {
                            ToastUtil.showToast(mContext, getString(R.string.you_had_not_power) + curMerchantBean.getMerchantName() + getString(R.string.di) + getString(R.string.shop_setting));
                            return;
                        }
                        String shopSetingUrl = "pages/admin/shop/shopInfo?" + "token=" + DemoCache.getToken() + "&merchantId=" + curMerchantBean.getMerchantId();
                        UniUtil.openUniPage(mContext, shopSetingUrl);
                        break;
                    case "Busi_Mana_Sort":
                        //商家排名
                        if (curMerchantBean == null) {
                            return;
                        }
                        String rankUrl = "/pages/rank/rank-s?token=" + DemoCache.getToken() + "&merchantId=" + curMerchantBean.getMerchantId();
                        UniUtil.openUniPage(mContext, rankUrl);
                        break;
                    case "Busi_Mana_Yewu":
                        //业务
                        showContastWindow();
                        break;



                    case "Busi_Mana_Wechat":
                        //Wechat 公众号

                        Intent intent = new Intent(mContext, WebDetailActivity.class);
                        // The public-account page opens in the in-app web view with a fixed URL
                        // from ConfigInfo, independent of the current shop.
                        intent.putExtra("WebDetailUrl", ConfigInfo.Wechant_GZH_Url);
                        intent.putExtra("WebTitle", getString(R.string.weixingzh));
                        startActivity(intent);
                        break;
                    case "Busi_Mana_PingAndou":
                        //平安豆
                        if (curMerchantBean == null) {
                            return;
                        }
                        if (!curMerchantBean.isBoos()) {
                            ToastUtil.showToast(mContext, getString(R.string.you_had_not_power) + curMerchantBean.getMerchantName() + getString(R.string.di) + getString(R.string.pingandou_rate));
                            return;
                        }


                        String rebateUrl = "pages/rebate/rebate?" + "token=" + DemoCache.getToken() + "&merchantId=" + curMerchantBean.getMerchantId();
                        UniUtil.openUniPage(mContext, rebateUrl);


                        break;

                    case "Busi_Mana_OrderNotifySet":

                        // 下单提示
                        Intent it = new Intent(mContext, OrderNotifySetActivity.class);
                        startActivity(it);
                        break;

                    case "Busi_Mana_Scene":
                        // 场景管理
                        if (curMerchantBean == null) {
                            return;
                        }
                        Intent itte = new Intent(mContext, ManaProjectActivity.class);
                        // The scene screen receives the shop id under the "MerchantId" extra, the
                        // same key used by the order and payment-code screens below.
                        itte.putExtra("MerchantId", curMerchantBean.getMerchantId());
                        startActivity(itte);
                        break;

                    case "Busi_Mana_Authorize":
                        // 代划扣授权

                        if (curMerchantBean == null) {
                            return;
                        }

                        if (curMerchantBean != null && !curMerchantBean.isBoos()) {
                            ToastUtil.showToast(mContext, getString(R.string.you_had_not_power) + curMerchantBean.getMerchantName() + getString(R.string.di) + getString(R.string.authorize_mana));
                            return;
                        }

                        String taskUrl = "pages/authorizeManagement/index?" + "token=" + DemoCache.getToken() + "&merchantId=" + curMerchantBean.getMerchantId();
                        UniUtil.openUniPage(mContext, taskUrl);
                        break;

                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes status text and tiles each time the screen returns to the foreground;
        // startReload runs even without a shop, because loadIncomeInfo then does nothing.
        if (curMerchantBean != null) {
            mPresenter.loadMerchantInfo(curMerchantBean.getMerchantId());
        }
        startReload();

    }


    private void refreshMerchant() {
        if (merchantInfBean == null) {
            return;
        }
        // The status text is produced by the bean itself using this activity as the context.
        tvShopStatus.setText(merchantInfBean.getMerchantStatus(this));

        // Tile visibility depends on the merchant type, so it is recomputed on every info refresh.
        changeFunctionView();
    }

    private void loadIncomeInfo(boolean isShowProessDialog) {
        // Skips the request while no shop is selected or the shop id is empty, which keeps timer
        // ticks before selection harmless.
        if (curMerchantBean != null && !StringUtil.isEmpty(curMerchantBean.getMerchantId())) {
            mPresenter.loadIncomeToday(isShowProessDialog, curMerchantBean.getMerchantId());
        }
    }

    /**
     * 开启定时操作
     */
    private void startReload() {
        stopTimer();

        // A daemon timer thread; it does not keep the process alive by itself.
        mTimer = new Timer(true);
        // 定时任务
        mTimerTask = new TimerTask() {
            public void run() {
                // TimerTask.run executes on the timer thread, so the request is posted to the UI
                // thread, where curMerchantBean and the views are touched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // UI thread
                        loadIncomeInfo(false);

                    }
                });
            }
        };

        // Delay 0 and period 10 * 1000 ms: the first fetch happens immediately and then every 10
        // seconds until stopTimer runs.
        mTimer.schedule(mTimerTask, 0, 10 * 1000);
    }

    private void stopTimer() {
        // Both fields are nulled after cancelling, so a second call does nothing more; cancelling
        // the Timer discards its scheduled tasks.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }


    @Override
    public void loadMerchantView(MerchantListStrBean bean) {
        // A failed list response closes the screen, because every function here needs a shop.
        if (bean.isSuccess(this)) {
            merchantList = bean.getData();
            expandLayoutView.update(merchantList);

            // 默认选中

            if (merchantList != null && !merchantList.isEmpty()) {
                String shopId = PreferenceInfo.getSharePreInfo("BusiManager");
                // Example: saved id "7" with shops [5, 7] selects shop 7; no saved id, or a single
                // shop, selects the first entry.
                if (StringUtil.isEmpty(shopId) || merchantList.size() <= 1) { // 没有默认选中的店铺，或者只有一个店铺
                    curMerchantBean = merchantList.get(0);
                } else {
                    for (MerchantListBean value : merchantList) {
                        if (shopId.equals(value.getMerchantId())) {
                            curMerchantBean = value;
                            break;
                        }
                    }

                    // If the saved id matches no shop in the list, the first shop is used.
                    if (curMerchantBean == null) {
                        curMerchantBean = merchantList.get(0);
                    }
                }
            }

            // Marks the chosen shop in the drop-down; the first income load shows a progress
            // dialog, unlike the timer ticks.
            expandLayoutView.updateCurSel(curMerchantBean);
            loadIncomeInfo(true);

            displayShopNameUI();
            if (curMerchantBean != null) {
                // Saving again keeps the stored id valid when the first shop had to be used as a
                // fallback.
                PreferenceInfo.saveSharePreference("BusiManager", curMerchantBean.getMerchantId());
                mPresenter.loadMerchantInfo(curMerchantBean.getMerchantId());
            }

        } else {
            finish();
        }

    }

    @Override
    public void loadBusiMerchant(BusiMerchantInfStrBean bean) {
        // A failed response is ignored and the previous merchantInfBean stays in place.
        if (bean.isSuccess(this)) {
            merchantInfBean = bean.getData();
            // Avoids touching views after the activity has begun finishing, since responses can
            // arrive late.
            if (!BusinessManagerActivity.this.isFinishing()) {
                refreshMerchant();
            }

        }

    }


    @Override
    public void loadIncomeToday(BusiIncomeTodayBean bean) {
        // Bean, payload and both views are checked in turn, so a bad response or unbound views
        // leave the old values on screen.
        if (bean == null) {
            return;
        }
        BusiIncomeTodayBean.BusiIncomeBean incomeBean = bean.getData();
        if (incomeBean == null) {
            return;
        }
        if (tvIncome == null || tvOrderCount == null) {
            return;
        }


        // Revenue is rounded to two decimals with the default locale, e.g. 12.5 becomes "12.50",
        // before TxtUtil.replacePrice formats it.
        tvIncome.setText(TxtUtil.replacePrice(String.format("%.2f", incomeBean.getTotalRevenue())));
        tvOrderCount.setText(String.valueOf(incomeBean.getTotalOrderNumber()));
    }


    @OnClick({R.id.tv_merchant_shop_name, R.id.layout_busi_mana_status, R.id.tv_busi_mana_money, R.id.tv_busi_mana_account, R.id.tv_busi_mana_edit, R.id.tv_busi_mana_scan, R.id.layout_busi_mana_income, R.id.layout_busi_mana_order_count})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_merchant_shop_name:
                // Toggles the drop-down, then updates the arrow to match its new state.
                if (expandLayoutView.isExpand()) {
                    expandLayoutView.collapse();
                } else {
                    expandLayoutView.expand();
                }
                unDisplayShopNameArrwo();

                break;
            //营业状态
            case R.id.layout_busi_mana_status:
                // While the drop-down is open, a tap here only closes it instead of opening the
                // status page.
                if (expandLayoutView != null && expandLayoutView.isExpand()) {
                    expandLayoutView.collapse();
                    unDisplayShopNameArrwo();
                    return;
                }
                if (curMerchantBean == null) {
                    return;
                }

                if (!curMerchantBean.isBoos()) {
                    ToastUtil.showToast(mContext, getString(R.string.you_had_not_power) + curMerchantBean.getMerchantName() + getString(R.string.di) + getString(R.string.business_status));
                    return;
                }


                String url = "pages/openState/index?" + "token=" + DemoCache.getToken() + "&merchantId=" + curMerchantBean.getMerchantId();
                UniUtil.openUniPage(BusinessManagerActivity.this, url);
                break;
            //当日收益
            case R.id.layout_busi_mana_income:
                //当日收益
                if (curMerchantBean != null && !curMerchantBean.isBoos()) {
                    ToastUtil.showToast(mContext, getString(R.string.you_had_not_check) + curMerchantBean.getMerchantName() + getString(R.string.di) + getString(R.string.today_incom));
                    return;
                }
                startActivity(new Intent(mContext, MyBillActivity.class));
                break;
            case R.id.layout_busi_mana_order_count:
                // 今日订单
                if (curMerchantBean == null) {
                    return;
                }
                Intent itorder = new Intent(mContext, BusiOrderManaActivity.class);
                itorder.putExtra("MerchantId", curMerchantBean.getMerchantId());
                startActivity(itorder);

                break;
            //状态编辑
            case R.id.tv_busi_mana_edit:
                // Opens without checking for a selected shop.
                startActivity(new Intent(mContext, InputCouponActivity.class));
                break;
            case R.id.tv_busi_mana_account:
                // 订单管理
                if (curMerchantBean == null) {
                    return;
                }
                // This button and the today's-order area both open the same order screen for the
                // current shop.
                Intent itcode = new Intent(mContext, BusiOrderManaActivity.class);
                itcode.putExtra("MerchantId", curMerchantBean.getMerchantId());
                startActivity(itcode);

                break;
            case R.id.tv_busi_mana_money:
                // 收款码
                if (curMerchantBean == null) {
                    return;
                }
                Intent itmer = new Intent(mContext, MerPaysQrCodeActivity.class);
                itmer.putExtra("MerchantId", curMerchantBean.getMerchantId());
                startActivity(itmer);
                break;

            //扫码核销
            case R.id.tv_busi_mana_scan:
                // Scanning goes through the permission flow; CaptureScanActivity opens only once
                // the camera is allowed.
                checkPermission();
                break;
        }
    }

    private void unDisplayShopNameArrwo() {
        if (expandLayoutView == null) {
            return;
        }
        // The arrow points up while the list is expanded and down while it is collapsed.
        if (expandLayoutView.isExpand()) {
            imgShopNameTab.setImageResource(R.mipmap.arrow_busi_mana_top);
        } else {
            imgShopNameTab.setImageResource(R.mipmap.arrow_busi_mana_bottom);
        }
    }


    /**
     * 非生活商家：增加“场景管理”功能，排序为第一位
     * 生活商家：去除“场景管理”功能
     */
    private void changeFunctionView() {
        if (merchantInfBean == null) {
            return;
        }
        // Removal stops at the first scene tile; insertion happens only when no scene tile exists,
        // so repeated refreshes never add duplicates.
        boolean isLifeBusy = merchantInfBean.isLifeMerchant();
        int count = 0;
        if (isLifeBusy) {
            count = itemList == null ? 0 : itemList.size();
            for (int i = 0; i < count; i++) {
                BusiManaItemBean item = itemList.get(i);
                if (item != null && item.getId().equals("Busi_Mana_Scene")) {
                    // Removing inside the loop is fine here because the loop breaks right after.
                    itemList.remove(i);
                    break;
                }
            }

        } else {
            boolean isFind = false;
            count = itemList == null ? 0 : itemList.size();
            for (int i = 0; i < count; i++) {
                BusiManaItemBean item = itemList.get(i);
                if (item != null && item.getId().equals("Busi_Mana_Scene")) {
                    isFind = true;
                    break;
                }
            }

            if (!isFind) {
                // Rebuilt from index 0 of the parallel lists and put first, e.g. [Good, Shop, ...]
                // becomes [Scene, Good, Shop, ...].
                BusiManaItemBean item = new BusiManaItemBean();
                item.setName(nameList.get(0));
                item.setIcon(iconList.get(0));
                item.setId(idList.get(0));

                itemList.add(0, item);
            }
        }

        // Runs on both branches, and this is the first point at which the grid receives any tiles.
        mAdapter.update(itemList);

    }

    private void displayShopNameUI() {
        if (curMerchantBean != null) {
            String prefix = "";
            // Example: a shop named "A" with isBoos() true is shown as "(" + the shoper string +
            // ")A"; otherwise as "A".
            if (curMerchantBean.isBoos()) {
                prefix = "(" + getString(R.string.shoper) + ")";
            }
            tvShopName.setText(prefix + curMerchantBean.getMerchantName());
        }
    }

    public void showContastWindow() {
        if (null == contactWindow) {
            contactWindow = new ShopManaContactWindow(this);
        }
        // Anchored to the root layout at the bottom and lifted by the navigation bar height so it
        // is not covered by that bar.
        contactWindow.showLocation(findViewById(R.id.layout_main_shou_mana), Gravity.BOTTOM, 0, GetNavigationBarHeight.getNavigationBarHeight(this));
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Polling stops whenever the screen is not visible; onResume starts it again.
        stopTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Repeats the stop in case onStop did not run first; a second call has no effect.
        stopTimer();
    }


    private void checkPermission() {

        // From Marshmallow on, the runtime permission decides; on older releases the app-op mode
        // is consulted instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // The outcome arrives in onRequestPermissionsResult under the same request code.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
            } else {
                startActivity(new Intent(mContext, CaptureScanActivity.class));
            }
        } else {
            int result = checkPermission(MY_PERMISSIONS_REQUEST_CAMERA);
            // Only MODE_IGNORED blocks scanning; any other mode opens the scanner, including the 0
            // that the helper returns on failure, which equals MODE_ALLOWED.
            if (result == AppOpsManager.MODE_ALLOWED) {
                startActivity(new Intent(mContext, CaptureScanActivity.class));
            } else if (result == AppOpsManager.MODE_IGNORED) {
                ToastUtil.showToast(mContext, getString(R.string.camera_permission_required));
            } else {
                startActivity(new Intent(mContext, CaptureScanActivity.class));
            }
        }
    }


    // Queries the app-op mode through the hidden AppOpsManager.noteOp method
    private int checkPermission(int op) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            try {
                // Signature is (int op, int uid, String packageName), looked up by reflection on
                // the runtime class of the service.
                Class<?>[] tempClass = new Class[]{int.class, int.class, String.class};
                Object[] objects = new Object[]{op, Binder.getCallingUid(), getPackageName()};
                Method method = appOpsManager.getClass().getDeclaredMethod("noteOp", tempClass);
                method.setAccessible(true);
                Object result = method.invoke(appOpsManager, objects);
                // A non-Integer result, any reflection failure, or a release before KitKat all
                // fall through to 0.
                if (result instanceof Integer) {
                    return (Integer) result;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
        return 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // An empty grantResults array, as when the request is cancelled, counts as a denial
            // and shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(mContext, CaptureScanActivity.class));
            } else {
                ToastUtil.showToast(mContext, getString(R.string.camera_permission_required));
            }
        } else {
            // Other request codes are left to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


}
