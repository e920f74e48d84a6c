/*
 * Shows one merchant's group-buy offers as a list and sends taps on to other screens. setUp builds
 * the adapter and list, attaches the click handlers, then asks GroupBuyPresenter to load offers
 * for mMerchantId. The presenter answers through loadGroupBuyDataView, which passes the data to
 * the adapter. setGroupBuyPingAnInfo passes its values to the same adapter, so it needs setUp to
 * have run first.
 */
package com.brivadex.qm.booking.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseFragment;
import com.brivadex.qm.booking.adapter.ShopGroupBuyAdapter;
import com.brivadex.qm.booking.bean.ShopGroupBuyBean;
import com.brivadex.qm.booking.iml.OnShopGroupBuyItemClickHandler;
import com.brivadex.qm.booking.model.entitystr.ShopGroupBuyStrBean;
import com.brivadex.qm.booking.presenter.GroupBuyPresenter;
import com.brivadex.qm.booking.ui.GroupBuyDetailActivity;
import com.brivadex.qm.booking.ui.MerchantPaysActivity;
import com.brivadex.qm.booking.view.LoadShopGroupBuyView;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;

import java.math.BigDecimal;

public class GroupBuyFragment extends BaseFragment implements LoadShopGroupBuyView {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_MERCHANT_ID = "merchantId";
    /**
     * Merchant whose offers are loaded. It is set by the one-argument constructor or restored from
     * the arguments in onCreate, and onPayNow sends it to the payment screen.
     */
    String mMerchantId;
    @BindView(R.id.recyclerview_shop_group_buy)
    RecyclerView recyclerView;
    ShopGroupBuyAdapter mAdapter;
    GroupBuyPresenter mPresenter;
    /**
     * Last values passed to setGroupBuyPingAnInfo; the adapter gets them too.
     */
    boolean canUsePingAn;
    BigDecimal pingAnDeduction;
    private String mParam1;
    private String mParam2;

    /**
     * The merchant id is kept in this field and in the arguments Bundle, so an instance recreated
     * by the system through the empty constructor restores mMerchantId in onCreate.
     */
    public GroupBuyFragment(String id) {
        this.mMerchantId = id;
        Bundle args = new Bundle();
        args.putString(ARG_MERCHANT_ID, id);
        setArguments(args);
    }

    public GroupBuyFragment() {

    }

    /**
     * Puts only param1 and param2 in the arguments and stores no merchant id, so onCreate leaves
     * mMerchantId null for instances built here.
     */
    public static GroupBuyFragment newInstance(String param1, String param2) {
        GroupBuyFragment fragment = new GroupBuyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // The field's current value is the default: if the key is absent, as after
            // newInstance, mMerchantId keeps what it already had.
            mMerchantId = getArguments().getString(ARG_MERCHANT_ID, mMerchantId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_group_buy, container, false);
    }

    /**
     * The adapter must exist before setListener and setAdapter use it. The presenter is created
     * last, so the load starts only after the list and its handlers are in place.
     */
    @Override
    protected void setUp(View rootView) {
        mAdapter = new ShopGroupBuyAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Gap between rows, taken from one dimension resource as whole pixels.
        int spaceHeight = getResources().getDimensionPixelOffset(R.dimen.recyclerview_decoration_1dp);
        recyclerView.addItemDecoration(new SpaceItemDecorationRecyclerView(spaceHeight));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        setListener();
        mPresenter = new GroupBuyPresenter(this);
        mPresenter.loadGroupBuyData(mMerchantId);
    }
    /**
     * Uses mAdapter, which setUp creates, so this must be called after setUp has run.
     */
    public void setGroupBuyPingAnInfo(boolean canUsePingAn,BigDecimal pingAnDeduction){
        this.canUsePingAn = canUsePingAn;
        this.pingAnDeduction = pingAnDeduction;
        mAdapter.setGroupBuyPingAnInfo(canUsePingAn,pingAnDeduction);
    }
    private void setListener() {
        mAdapter.setOnShopGroupBuyItemClickListener(new OnShopGroupBuyItemClickHandler() {
            @Override
            public void onItemClick(ShopGroupBuyBean bean) {
                // A null bean is ignored. The detail screen gets the whole bean as a Serializable
                // under GroupBuyInfoBean and its id under ProduceId.
                if (bean != null) {
                    Intent intent = new Intent(getContext(), GroupBuyDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("GroupBuyInfoBean", bean);
                    intent.putExtras(bundle);
                    intent.putExtra("ProduceId", bean.getId());
                    startActivity(intent);
                }
            }

            @Override
            public void onQiangGouClick(ShopGroupBuyBean bean) {
                // Builds the same intent as onItemClick, so both kinds of tap open the detail
                // screen.
                if (bean != null) {
                    Intent intent = new Intent(getContext(), GroupBuyDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("GroupBuyInfoBean", bean);
                    intent.putExtras(bundle);
                    intent.putExtra("ProduceId", bean.getId());

                    startActivity(intent);
                }
            }

            @Override
            public void onPayNow() {
                // Opens the payment screen for this fragment's merchant; no offer bean is
                // involved.
                Intent intent = new Intent(getContext(), MerchantPaysActivity.class);
                intent.putExtra("MerchantId",mMerchantId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadGroupBuyDataView(ShopGroupBuyStrBean bean) {
        // A failed response leaves the current list as it is.
        if (bean.isSuccess(getActivity())) {
            mAdapter.update(bean.getData());
        }
    }
}
