/*
 * Shows one product's detail page, with a picture banner and a two-column list from
 * ProDetailInfoAdapter whose add, reduce and attribute controls change this merchant's shopping
 * cart. initView reads the launching Intent, injects mPresenter and asks it to load the goods info
 * and the merchant's cart. The presenter answers through the LoadGoodInfoView and
 * LoadShopCartDataView callbacks. Each successful cart change sets isChange and reloads the cart.
 * Each cart load folds this product's cart lines into curGoodInfoBean, then refreshes the adapter
 * and any open attribute window. The last cart response is kept and replayed when goods info
 * arrives, so the two loads may finish in either order.
 */
package com.brivadex.qm.booking.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.adapter.ProDetailInfoAdapter;
import com.brivadex.qm.booking.bean.MyShopGoodAttriBean;
import com.brivadex.qm.booking.bean.PicBean;
import com.brivadex.qm.booking.bean.ShopCardInfoBean;
import com.brivadex.qm.booking.bean.ShopGoodCategoryBean;
import com.brivadex.qm.booking.di.component.DaggerLoadGoodInfoComponent;
import com.brivadex.qm.booking.di.module.LoadGoodInfoModule;
import com.brivadex.qm.booking.di.module.ShopCartInfoModule;
import com.brivadex.qm.booking.iml.OnGoodDetailHandler;
import com.brivadex.qm.booking.iml.OnShopCartHandler;
import com.brivadex.qm.booking.model.entity.AddShopCartBean;
import com.brivadex.qm.booking.model.entity.IdsBean;
import com.brivadex.qm.booking.model.entitystr.AddCartSuccessStrBean;
import com.brivadex.qm.booking.model.entitystr.GoodInfoStrBean;
import com.brivadex.qm.booking.model.entitystr.ShopCardInfoStrBean;
import com.brivadex.qm.booking.presenter.LoadGoodInfoPresenter;
import com.brivadex.qm.booking.util.BuildCartBeanUtil;
import com.brivadex.qm.booking.util.BuildGoodDetailUtil;
import com.brivadex.qm.booking.view.LoadGoodInfoView;
import com.brivadex.qm.booking.view.LoadShopCartDataView;
import com.brivadex.qm.my.ui.PhotoViewActivity;
import com.brivadex.qm.util.GetNavigationBarHeight;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.brivadex.qm.util.SpaceItemGridDecorationRecyclerView;
import com.brivadex.qm.window.ShopInfoAttributeWindow;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProDetailInfoActivity extends BaseActivity implements LoadGoodInfoView, LoadShopCartDataView, OnShopCartHandler {

    @BindView(R.id.app_bar_layout_pro_detail)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar_pro_detail)
    Toolbar toolbar;
    @BindView(R.id.recyclerview_pro_detail)
    RecyclerView recyclerView;

    /**
     * Every goods or cart update reaches the list through updateGoodInfo on this adapter.
     */
    ProDetailInfoAdapter mAdapter;

    //商品id
    String mProduceGoodsId;
    //商家id
    String mMerchantId;
    //商品状态
    boolean isInBusiness = true;


    /**
     * Set by the Dagger component in initView, so nothing may use it before that inject call.
     */
    @Inject
    LoadGoodInfoPresenter mPresenter;

    @BindView(R.id.banner_pro_Detail_intro)
    XBanner banner;
    @BindView(R.id.tv_pro_detail_banner_page)
    TextView tvBannerPage;


    //当前商品信息
    ShopGoodCategoryBean.ShopGoodBean curGoodInfoBean;

    /**
     * Created on the first attribute-select tap and reused after that; while it exists, each cart
     * load refreshes it.
     */
    ShopInfoAttributeWindow attributeWindow;

    //最近一次成功返回的购物车数据
    ShopCardInfoStrBean lastCartBean;

    /**
     * Set after any successful add, change or delete so that the back key reports RESULT_OK to the
     * caller.
     */
    boolean isChange = false;

    @Override
    public int contentViewId() {
        return R.layout.activity_produce_detail_info;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // Each extra is optional: a missing goods or merchant id leaves its field null and skips
        // the matching load below, and a missing business flag keeps the default true.
        if (getIntent().hasExtra("ProduceGoodsId")) {
            mProduceGoodsId = getIntent().getStringExtra("ProduceGoodsId");
        }
        if (getIntent().hasExtra("MerchantId")) {
            mMerchantId = getIntent().getStringExtra("MerchantId");
        }
        if (getIntent().hasExtra("IsInBusiness")) {
            isInBusiness = getIntent().getBooleanExtra("IsInBusiness",true);
        }
        mAdapter = new ProDetailInfoAdapter(this);

        // Injection must come before the click listener and the loads below use mPresenter; both
        // modules get this activity as the view the presenter reports to.
        DaggerLoadGoodInfoComponent.builder().loadGoodInfoModule(new LoadGoodInfoModule(this))
                .shopCartInfoModule(new ShopCartInfoModule(this))
                .build().inject(this);


        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        int mItemDecoration = getResources().getDimensionPixelOffset(R.dimen.recyclerview_decoration_5dp);
        recyclerView.addItemDecoration(new SpaceItemGridDecorationRecyclerView(mItemDecoration));
        recyclerView.setAdapter(mAdapter);
        mAdapter.updateStatus(isInBusiness);

        mAdapter.setOnGoodDetailClickListener(new OnGoodDetailHandler() {
            @Override
            public void onGoodAddClick() {
                //添加商品
                if (curGoodInfoBean != null && curGoodInfoBean.getSelectCount() > 0) {
                    //修改购物车中的商品数量
                    AddShopCartBean addShopCartBean = BuildGoodDetailUtil.buildAddCartBean(curGoodInfoBean, mMerchantId, ((int) curGoodInfoBean.getSelectCount()) + 1, curGoodInfoBean.getCarId());
                    // A product already in the cart (count above zero) is set to count plus one
                    // under its cart id, so 3 becomes 4; otherwise a new cart entry is added.
                    mPresenter.changeProShopCardInfo(addShopCartBean);
                } else {
                    //新增购物车商品
                    AddShopCartBean addShopCartBean = BuildGoodDetailUtil.buildAddCartBean(curGoodInfoBean, mMerchantId);
                    mPresenter.addProduceInCart(addShopCartBean);
                }
            }

            @Override
            public void onGoodReduceClick() {
                //减少商品
                if (curGoodInfoBean == null) return;
                // Above one, the count drops by one under the same cart id (2 becomes 1); at one
                // or below, the entry is deleted rather than set to zero.
                if (curGoodInfoBean.getSelectCount() > 1) {
                    AddShopCartBean addShopCartBean = BuildGoodDetailUtil.buildAddCartBean(curGoodInfoBean, mMerchantId, ((int) curGoodInfoBean.getSelectCount()) - 1, curGoodInfoBean.getCarId());
                    mPresenter.changeProShopCardInfo(addShopCartBean);
                } else {
                    //删除单个
                    mPresenter.delProInShopCard(BuildGoodDetailUtil.buildDelIdBean(curGoodInfoBean.getCarId()));
                }
            }

            @Override
            public void onGoodSelect() {
                //展开属性选择弹出框
                showAttributeWindow(curGoodInfoBean);
            }
        });

        // The toolbar turns white only when the bar is fully collapsed, meaning the offset
        // magnitude is at least the total scroll range; fully expanded and every partial state
        // keep it transparent.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });

        // Each load runs only when its id was given, and the replies arrive later through the view
        // callbacks below.
        if (!StringUtil.isEmpty(mProduceGoodsId)) {
            mPresenter.loadGoodInfo(mProduceGoodsId);
        }
        if (!StringUtil.isEmpty(mMerchantId)) {
            mPresenter.loadShopCardData(mMerchantId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Auto-play runs only while the page is visible and stops in onStop; the null checks cover
        // a banner field that has already been cleared.
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the back key with a recorded cart change sets RESULT_OK, and the key event is
            // still passed on so normal back handling goes ahead.
            if (isChange) {
                setResult(RESULT_OK);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void loadGoodInfoView(GoodInfoStrBean goodInfoReturnBean) {
        if (goodInfoReturnBean.isSuccess(this)) {
            // The goods bean is stored before the finishing check so that a later cart reply still
            // finds it; views are touched only while the activity is not finishing.
            curGoodInfoBean = goodInfoReturnBean.getData();
            if (isFinishing()) {
                return;
            }
            mAdapter.updateGoodInfo(curGoodInfoBean);
            if (curGoodInfoBean != null) {
                refreshProduceImages(curGoodInfoBean.getPicList());
            }
            // Replays a cart reply that came before the goods info, so the shown counts match the
            // cart whichever load finished first.
            if (lastCartBean != null) {
                loadShopCartData(lastCartBean);
            }
        }
    }

    @Override
    public void loadShopCartData(ShopCardInfoStrBean shopCardInfoStrBean) {
        if (shopCardInfoStrBean.isSuccess(this)) {
            // Stored for every successful reply, including an empty one, so that loadGoodInfoView
            // can apply it again.
            lastCartBean = shopCardInfoStrBean;
            //查找是否有当前商家的信息
            List<ShopCardInfoBean> shopInfoBeans = shopCardInfoStrBean.getData();
            List<ShopCardInfoBean.GoodsInfoBean> curShopInfo = null;

            // An empty cart resets the current goods' count, total and chosen attributes, then
            // pushes that reset to the window and the adapter.
            if (shopInfoBeans == null || shopInfoBeans.isEmpty()) {
                //清空数据
                if (curGoodInfoBean != null) {
                    curGoodInfoBean.setSelectCount(0);
                    curGoodInfoBean.setTotalSelect(0);
                    curGoodInfoBean.setGoodAttriValues(null);
                }
                if (attributeWindow != null) {
                    attributeWindow.refreshDataInfo(curGoodInfoBean);
                }
                mAdapter.updateGoodInfo(curGoodInfoBean);
                return;
            }
            for (int i = 0; i < shopInfoBeans.size(); i++) {
                // Only the first non-null shop whose merchant id equals mMerchantId is used.
                if (shopInfoBeans.get(i) != null && mMerchantId.equals(shopInfoBeans.get(i).getMerchantId())) {
                    curShopInfo = shopInfoBeans.get(i).getGoodsList();
                    break;
                }
            }

            // Gathers every cart line of this product, one per attribute variant; two sizes of the
            // same goods give two entries. With no matching shop or no goods loaded, the list
            // stays empty.
            List<ShopCardInfoBean.GoodsInfoBean> selectGoodInfoBeans = new ArrayList<>();
            int size = curShopInfo == null ? 0 : curShopInfo.size();
            for (int i = 0; i < size; i++) {
                ShopCardInfoBean.GoodsInfoBean goodsInfoBean = curShopInfo.get(i);
                if (goodsInfoBean != null && curGoodInfoBean != null) {
                    if (goodsInfoBean.getProductId().equals(curGoodInfoBean.getId())) {
                        selectGoodInfoBeans.add(goodsInfoBean);
                    }
                }
            }
            // The merged result from BuildGoodDetailUtil replaces curGoodInfoBean, so later clicks
            // build their requests from the updated counts and cart ids.
            curGoodInfoBean = BuildGoodDetailUtil.loadShopCartData(selectGoodInfoBeans, curGoodInfoBean);
            if (attributeWindow != null) {
                attributeWindow.refreshDataInfo(curGoodInfoBean);
            }
            mAdapter.updateGoodInfo(curGoodInfoBean);
        }

    }

    @Override
    public void delShopCartInfo(ResultBean resultBean, IdsBean idsBean) {
        // After a successful delete, add or change, the cart is loaded again rather than patched
        // here, so the counts always come from a fresh cart reply.
        if (resultBean.isSuccess(this)) {
            isChange = true;
            mPresenter.loadShopCardData(mMerchantId);
        }
    }

    @Override
    public void clearAllShopCartInfo(ResultBean resultBean) {

    }

    @Override
    public void addShopCartInfo(AddCartSuccessStrBean cartBean) {
        if (cartBean.isSuccess(this)) {
            isChange = true;
            mPresenter.loadShopCardData(mMerchantId);
        }
    }

    @Override
    public void changeShopCartInfo(ResultBean resultBean, AddShopCartBean addShopCartBean) {
        if (resultBean.isSuccess(this)) {
            isChange = true;
            mPresenter.loadShopCardData(mMerchantId);
        }
    }

    @Override
    public void onItemDetailClick(ShopCardInfoBean.GoodsInfoBean goodInfo) {

    }

    @Override
    public void onSubClick(View view, ShopGoodCategoryBean.ShopGoodBean goodInfo) {

    }

    @Override
    public void onAddClick(View view, ShopGoodCategoryBean.ShopGoodBean goodInfo) {
        // When isHadProduceCount rejects the current total selection, a toast is shown and no
        // request is sent.
        if (!goodInfo.isHadProduceCount(goodInfo.getTotalSelect())) {
            ToastUtil.showToast(mContext, getString(R.string.quantity_noecount));
            return;
        }
        AddShopCartBean addShopCartBean = BuildCartBeanUtil.buildAddCartBean(goodInfo, mMerchantId);
        mPresenter.addProduceInCart(addShopCartBean);
    }

    @Override
    public void onAddWindClick(View view, MyShopGoodAttriBean pitchOnValue, ShopGoodCategoryBean.ShopGoodBean curGoodInfo) {
        if (!curGoodInfo.isHadProduceCount(curGoodInfo.getTotalSelect())) {
            ToastUtil.showToast(mContext, getString(R.string.quantity_noecount));
            return;
        }
        // An add in the attribute window sets the chosen variant to its count plus one (2 becomes
        // 3), using a change request rather than a new add.
        AddShopCartBean addShopCartBean = BuildCartBeanUtil.buildChangeByWindBean(pitchOnValue, curGoodInfo, mMerchantId, (int) pitchOnValue.getSelectCount() + 1);
        mPresenter.changeProShopCardInfo(addShopCartBean);
    }

    @Override
    public void onSubWindClick(View view, MyShopGoodAttriBean pitchOnValue, ShopGoodCategoryBean.ShopGoodBean curGoodInfo) {
        // A variant at exactly one is deleted by cart id; otherwise its count is set one lower,
        // and 0 is used when no variant is chosen.
        if (pitchOnValue != null && pitchOnValue.getSelectCount() == 1) {
            mPresenter.delProInShopCard(BuildCartBeanUtil.buildDelIdBean(pitchOnValue.getCarId()));
        } else {
            int count = pitchOnValue != null ? (int) pitchOnValue.getSelectCount() - 1 : 0;
            AddShopCartBean addShopCartBean = BuildCartBeanUtil.buildChangeByWindBean(pitchOnValue, curGoodInfo, mMerchantId, count);
            mPresenter.changeProShopCardInfo(addShopCartBean);
        }
    }

    @Override
    public void onAddClick(View view, ShopCardInfoBean.GoodsInfoBean goodInfo) {

    }

    @Override
    public void onReduceClick(View view, ShopCardInfoBean.GoodsInfoBean goodInfo) {

    }

    @Override
    public void onClearUnusedClick(List<ShopCardInfoBean.GoodsInfoBean> unInBusinessData) {

    }

    /**
     * 刷新头部信息
     */
    public void refreshProduceImages(final List<PicBean> bannerList) {
        // The page label starts at 1/n, for example 1/4 for four pictures, and is hidden when
        // there are none.
        if (bannerList != null && !bannerList.isEmpty()) {
            tvBannerPage.setVisibility(View.VISIBLE);
            tvBannerPage.setText("1/" + bannerList.size());
        } else {
            tvBannerPage.setVisibility(View.GONE);
        }
        banner.setBannerData(R.layout.item_part_banner_good, bannerList);
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Entries that are null or have no url get no image load.
                if (bannerList.get(position) != null && bannerList.get(position).getUrl() != null) {
                    Glide.with(mContext)
                            .load(new MySelfGlideUrl(bannerList.get(position).getUrl()).MySelfGlideUrl())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .error(R.mipmap.nav_default_icon)
                            .into((ImageView) view);
                }
            }
        });
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (bannerList != null && !bannerList.isEmpty()) {
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    ArrayList<String> urls = new ArrayList<>();
                    // "Current" is the tapped page's index within urls.
                    int current = 0;
                    // Null entries are skipped, so the tapped index moves down by the number of
                    // nulls before it. For [a, null, c] with a tap on position 2, urls is [a, c]
                    // and current is 1.
                    for (int i = 0; i < bannerList.size(); i++) {
                        PicBean picBean = bannerList.get(i);
                        if (picBean == null) continue;
                        if (i < position) current++;
                        urls.add(picBean.getUrl());
                    }
                    intent.putStringArrayListExtra("PhotoListData", urls);
                    intent.putExtra("Current", current);
                    intent.putExtra("PersonHeaderIcon", true);
                    startActivity(intent);
                }
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (tvBannerPage != null) {
                    // The label follows the shown page and is 1-based, so page index 2 of 4 reads
                    // 3/4.
                    tvBannerPage.setText((position + 1) + "/" + bannerList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setPageTransformer(Transformer.Default);
        // Auto-play restarts every time the pictures are set again.
        banner.startAutoPlay();
    }

    /**
     * 展开商品属性信息弹出框
     *
     * @param goodInfo 商品信息
     */
    public void showAttributeWindow(ShopGoodCategoryBean.ShopGoodBean goodInfo) {
        // The handler and data are set on every call, so the reused window always shows the
        // current goods.
        if (attributeWindow == null) {
            attributeWindow = new ShopInfoAttributeWindow(this);
        }
        attributeWindow.setOnAddClickHandler(this);
        attributeWindow.setData(goodInfo);
        // Anchored at the bottom of the page root and raised by the navigation bar height so that
        // the bar does not cover it.
        attributeWindow.showLocation(findViewById(R.id.layout_pro_detail_info), Gravity.BOTTOM, 0, GetNavigationBarHeight.getNavigationBarHeight(this));
    }

}
