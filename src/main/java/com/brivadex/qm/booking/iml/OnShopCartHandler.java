/*
 * Cart quantity callbacks in two sets, one taking a ShopGoodBean and one taking a GoodsInfoBean,
 * plus item detail and bulk-clear actions. Each add or subtract call also passes the View that was
 * tapped.
 */
package com.brivadex.qm.booking.iml;

import android.view.View;

import com.brivadex.qm.booking.bean.MyShopGoodAttriBean;
import com.brivadex.qm.booking.bean.ShopCardInfoBean;
import com.brivadex.qm.booking.bean.ShopGoodCategoryBean;

import java.util.List;

public interface OnShopCartHandler {
    void onAddClick(View view, ShopGoodCategoryBean.ShopGoodBean goodBean);
    void onSubClick(View view, ShopGoodCategoryBean.ShopGoodBean goodBean);
    void onAddWindClick(View view,MyShopGoodAttriBean myShopGoodAttriBean,ShopGoodCategoryBean.ShopGoodBean goodBean);
    void onSubWindClick(View view,MyShopGoodAttriBean myShopGoodAttriBean,ShopGoodCategoryBean.ShopGoodBean goodBean);
    /**
     * This overloads onAddClick, and the type of the second argument picks the version, so passing
     * a bare null there needs a cast.
     */
    void onAddClick(View view, ShopCardInfoBean.GoodsInfoBean goodBean);
    void onReduceClick(View view, ShopCardInfoBean.GoodsInfoBean goodBean);
    void onItemDetailClick(ShopCardInfoBean.GoodsInfoBean shopGoodBean);
    void onClearUnusedClick(List<ShopCardInfoBean.GoodsInfoBean> list);

}
