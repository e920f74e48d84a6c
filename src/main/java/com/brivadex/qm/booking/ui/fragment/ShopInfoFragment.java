/*
 * Shows one shop's goods in a ListContainer and passes cart and spec-selection taps on to a host
 * ShopInfoFrgaHandler. Tapping a product opens ProDetailInfoActivity. Data comes in through
 * loadShopDetailData, which keeps the detail bean and sends its categories and goods to the
 * container. The kept bean's business flag is sent on later to the detail screen. Until the host
 * calls setOnShopInfoListener, forwarded taps are dropped.
 */
package com.brivadex.qm.booking.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseFragment;
import com.brivadex.qm.booking.bean.MyShopGoodAttriBean;
import com.brivadex.qm.booking.bean.ShopCardInfoBean;
import com.brivadex.qm.booking.bean.ShopDetailInfoBean;
import com.brivadex.qm.booking.bean.ShopGoodCategoryBean;
import com.brivadex.qm.booking.iml.OnAddBtnSelectHandler;
import com.brivadex.qm.booking.iml.OnShopCartHandler;
import com.brivadex.qm.booking.iml.ShopInfoFrgaHandler;
import com.brivadex.qm.booking.model.entitystr.ShopDetailInfoStrBean;
import com.brivadex.qm.booking.ui.ProDetailInfoActivity;
import com.brivadex.qm.booking.ui.widget.ListContainer;

import java.util.HashMap;
import java.util.List;

public class ShopInfoFragment extends BaseFragment implements OnShopCartHandler {


    /**
     * Request code given to startActivityForResult so results from the product detail screen can
     * be told apart.
     */
    private static final int Request_Good_Detail_Code = 22;
    @BindView(R.id.framelayout_shop_info)
    FrameLayout rootview;
    @BindView(R.id.listcontainer)
    ListContainer listContainer;
    /**
     * Set by the one-argument constructor, re-read from arguments in onCreate, and sent to the
     * detail screen as the MerchantId extra.
     */
    String merchantId;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_MERCHANT_ID = "merchantId";
    /**
     * Host callback; it stays null until setOnShopInfoListener is called, and each forwarding path
     * checks it first.
     */
    ShopInfoFrgaHandler mHandler;
    /**
     * Last successful detail payload; while it is null, the IsInBusiness extra is left out of the
     * detail intent.
     */
    ShopDetailInfoBean mInfoBean;


    private String mParam1;
    private String mParam2;

    public ShopInfoFragment() {
        // Required empty public constructor
    }


    /**
     * merchantId is kept in this field and in the arguments Bundle, so an instance recreated by the
     * system through the empty constructor restores it in onCreate.
     */
    public ShopInfoFragment(String shopId) {
        this.merchantId = shopId;
        Bundle args = new Bundle();
        args.putString(ARG_MERCHANT_ID, shopId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to the current field value when the key is absent, so a value set by the
            // constructor survives.
            merchantId = getArguments().getString(ARG_MERCHANT_ID, merchantId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_shop_info, container, false);
    }

    @Override
    protected void setUp(View view) {

        // The container's add and subtract taps come back through this fragment's
        // OnShopCartHandler methods.
        listContainer.setAddClick(this);
        listContainer.setOnAddSelectHandler(new OnAddBtnSelectHandler() {
            @Override
            public void onAddBtnSelectClick(ShopGoodCategoryBean.ShopGoodBean bean) {
                if (mHandler != null) {
                    mHandler.onAddWinBtnSelectClick(bean);
                }
            }

            @Override
            public void onProduceItemClick(ShopGoodCategoryBean.ShopGoodBean bean) {
                if (bean != null) {
                    Intent itemIntent = new Intent(getContext(), ProDetailInfoActivity.class);
                    // These extra key strings are what the detail screen reads, so renaming one
                    // here breaks that hand-off.
                    itemIntent.putExtra("ProduceGoodsId", bean.getId());
                    itemIntent.putExtra("MerchantId", merchantId);
                    if (mInfoBean != null) {
                        itemIntent.putExtra("IsInBusiness", mInfoBean.isInBusiness());
                    }
                    // Started from the fragment rather than the activity, so the result is routed
                    // back here under request code 22.
                    startActivityForResult(itemIntent, Request_Good_Detail_Code);
                }
            }
        });
    }

    /**
     * Only one handler is held; a later call replaces the earlier one.
     */
    public void setOnShopInfoListener(ShopInfoFrgaHandler handler) {
        this.mHandler = handler;
    }

    public void notifyFoodAdapter() {
        // listContainer is null before the views are bound, so calls made that early do nothing.
        if (listContainer != null) {
            listContainer.notifyFoodAdapter();
        }

    }

    public void notifyFoodAdapterInfo() {

        if (listContainer != null) {
            // Refreshes only the goods adapter and leaves the category adapter as it is.
            if (listContainer != null && listContainer.foodAdapter != null) {
                listContainer.foodAdapter.notifyDataSetChanged();
            }
        }


    }

    /**
     * 物品更新
     *
     * @param infoStrBean
     */
    public void loadShopDetailData(ShopDetailInfoStrBean infoStrBean) {
        // A null or unsuccessful response leaves mInfoBean and the lists as they were.
        if (infoStrBean != null && infoStrBean.isSuccess(getActivity())) {
            mInfoBean = infoStrBean.getData();
            if (mInfoBean != null) {
                // Categories are loaded first, then goods together with the business flag and
                // category count.
                listContainer.updateType(mInfoBean.getGoodsCategoryList());
                listContainer.updatePro(mInfoBean.getGoodsList(), mInfoBean.isInBusiness(),mInfoBean.getCateCount());
            }
        }
    }

    /**
     * 底部小球数量更新
     */
    public void notifyAdapterInfo() {
        // Has no null checks, so it needs bound views and both adapters already created.
        listContainer.foodAdapter.notifyDataSetChanged();
        listContainer.typeAdapter.updateBadge(new HashMap<>());
    }

    /**
     * 减操作
     *
     * @param view
     * @param goodsinfo
     */
    @Override
    public void onSubClick(View view, ShopGoodCategoryBean.ShopGoodBean goodsinfo) {

        if (mHandler != null) {
            mHandler.onSubShopInfoClick(view, goodsinfo);
        }
    }

    /**
     * 加操作
     *
     * @param view
     * @param goodsinfo
     */
    @Override
    public void onAddClick(View view, ShopGoodCategoryBean.ShopGoodBean goodsinfo) {
        if (mHandler != null) {
            mHandler.onAddShopInfoClick(view, goodsinfo);
        }
    }

    /**
     * The callbacks below do nothing in this fragment, so those cart events stop here.
     */
    @Override
    public void onItemDetailClick(ShopCardInfoBean.GoodsInfoBean goodsinfo) {

    }

    @Override
    public void onSubWindClick(View view, MyShopGoodAttriBean goodsattri, ShopGoodCategoryBean.ShopGoodBean goodsInfo) {

    }

    @Override
    public void onAddWindClick(View view, MyShopGoodAttriBean goodsattri, ShopGoodCategoryBean.ShopGoodBean goodsInfo) {

    }

    @Override
    public void onAddClick(View view, ShopCardInfoBean.GoodsInfoBean goodsinfo) {

    }

    @Override
    public void onReduceClick(View view, ShopCardInfoBean.GoodsInfoBean mGoodsInfo) {

    }

    @Override
    public void onClearUnusedClick(List<ShopCardInfoBean.GoodsInfoBean> minfoBean) {

    }

}
