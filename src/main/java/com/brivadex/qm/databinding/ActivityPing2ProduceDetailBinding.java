/*
 * Declares the views and the GoodSkuBean variable of the activity_ping2_produce_detail layout as a
 * base class for its binding. A subclass supplies the 19 views through the protected constructor,
 * which stores each one in a public final field, and the subclass also implements setGoodSkuBean.
 * The static inflate and bind methods inflate or wrap that layout and return it typed as this
 * class. They use the default binding component unless the caller passes one.
 */
package com.brivadex.qm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityPing2ProduceDetailBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The view fields are final and annotated non-null, so they are fixed at construction and
     * callers can use them without null checks.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbarShopDetailInfo;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorlayoutPing2ProduceAttr;
    @NonNull
    public final android.widget.ImageView imgTitleBack;
    @NonNull
    public final android.widget.ImageView imgTitleMenu;
    @NonNull
    public final android.widget.LinearLayout layoutPing2ProDetailBottom;
    @NonNull
    public final android.widget.LinearLayout layoutPing2SelectAddressAgain;
    @NonNull
    public final android.widget.RelativeLayout rlayoutPing2ShopMallCart;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbarShopDetailInfo;
    @NonNull
    public final android.widget.TextView tvPin2ProDetailPages;
    @NonNull
    public final android.widget.TextView tvPin2ProDetailReselectAddress;
    @NonNull
    public final android.widget.TextView tvPin2ProdetailIntro;
    @NonNull
    public final android.widget.TextView tvPin2ProdetailIntroInfo;
    @NonNull
    public final android.widget.TextView tvPing2ProDetailBuy;
    @NonNull
    public final android.widget.TextView tvPing2ProDetailJoin;
    @NonNull
    public final android.widget.TextView tvPing2ProDetailKefu;
    @NonNull
    public final android.widget.TextView tvPing2ProdetailCartCount;
    @NonNull
    public final android.widget.TextView tvPing2ShopMallCart;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpagerPin2ProdetailPics;
    // variables
    @Bindable
    protected com.brivadex.qm.shopmall.bean.GoodSkuBean mGoodSkuBean;

    /**
     * A subclass must pass the views in exactly this parameter order. Many parameters share the
     * TextView type, so swapping two TextView arguments still compiles but puts views in the wrong
     * fields.
     */
    protected ActivityPing2ProduceDetailBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbarShopDetailInfo
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorlayoutPing2ProduceAttr
        , android.widget.ImageView imgTitleBack
        , android.widget.ImageView imgTitleMenu
        , android.widget.LinearLayout layoutPing2ProDetailBottom
        , android.widget.LinearLayout layoutPing2SelectAddressAgain
        , android.widget.RelativeLayout rlayoutPing2ShopMallCart
        , androidx.appcompat.widget.Toolbar toolbarShopDetailInfo
        , android.widget.TextView tvPin2ProDetailPages
        , android.widget.TextView tvPin2ProDetailReselectAddress
        , android.widget.TextView tvPin2ProdetailIntro
        , android.widget.TextView tvPin2ProdetailIntroInfo
        , android.widget.TextView tvPing2ProDetailBuy
        , android.widget.TextView tvPing2ProDetailJoin
        , android.widget.TextView tvPing2ProDetailKefu
        , android.widget.TextView tvPing2ProdetailCartCount
        , android.widget.TextView tvPing2ShopMallCart
        , androidx.viewpager.widget.ViewPager viewpagerPin2ProdetailPics
    ) {
        // _localFieldCount tells the base class how many observed fields the subclass registers.
        // It is passed on before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarShopDetailInfo = appbarShopDetailInfo;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorlayoutPing2ProduceAttr = coordinatorlayoutPing2ProduceAttr;
        this.imgTitleBack = imgTitleBack;
        this.imgTitleMenu = imgTitleMenu;
        this.layoutPing2ProDetailBottom = layoutPing2ProDetailBottom;
        this.layoutPing2SelectAddressAgain = layoutPing2SelectAddressAgain;
        this.rlayoutPing2ShopMallCart = rlayoutPing2ShopMallCart;
        this.toolbarShopDetailInfo = toolbarShopDetailInfo;
        this.tvPin2ProDetailPages = tvPin2ProDetailPages;
        this.tvPin2ProDetailReselectAddress = tvPin2ProDetailReselectAddress;
        this.tvPin2ProdetailIntro = tvPin2ProdetailIntro;
        this.tvPin2ProdetailIntroInfo = tvPin2ProdetailIntroInfo;
        this.tvPing2ProDetailBuy = tvPing2ProDetailBuy;
        this.tvPing2ProDetailJoin = tvPing2ProDetailJoin;
        this.tvPing2ProDetailKefu = tvPing2ProDetailKefu;
        this.tvPing2ProdetailCartCount = tvPing2ProdetailCartCount;
        this.tvPing2ShopMallCart = tvPing2ShopMallCart;
        this.viewpagerPin2ProdetailPics = viewpagerPin2ProdetailPics;
    }
    /**
     * Abstract: the subclass decides how a new bean reaches the views. getGoodSkuBean only reads
     * mGoodSkuBean.
     */
    public abstract void setGoodSkuBean(@Nullable com.brivadex.qm.shopmall.bean.GoodSkuBean GoodSkuBean);
    /**
     * Returns mGoodSkuBean, which is null until a value has been stored.
     */
    @Nullable
    public com.brivadex.qm.shopmall.bean.GoodSkuBean getGoodSkuBean() {
        return mGoodSkuBean;
    }
    /**
     * Delegates to the four-argument overload with the default component. attachToRoot decides
     * whether the inflated layout is added to root.
     */
    @NonNull
    public static ActivityPing2ProduceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result of inflateInternal to this class. The layout id passed here is always
     * activity_ping2_produce_detail.
     */
    @NonNull
    @Deprecated
    public static ActivityPing2ProduceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityPing2ProduceDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.brivadex.qm.R.layout.activity_ping2_produce_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent: the overload below passes null and false, so the caller must attach
     * the root itself.
     */
    @NonNull
    public static ActivityPing2ProduceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the overload above, but with a caller-supplied binding component.
     */
    @NonNull
    @Deprecated
    public static ActivityPing2ProduceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityPing2ProduceDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.brivadex.qm.R.layout.activity_ping2_produce_detail, null, false, bindingComponent);
    }
    /**
     * Wraps a view of this layout that is already inflated, using the default component.
     */
    public static ActivityPing2ProduceDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Calls the inherited static bind with this layout's id and casts the result to this class.
     */
    @Deprecated
    public static ActivityPing2ProduceDetailBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityPing2ProduceDetailBinding)bind(bindingComponent, view, com.brivadex.qm.R.layout.activity_ping2_produce_detail);
    }
}
