/*
 * Shows a popup for picking a good's attribute values, pricing the pick and adding it to the cart.
 * setData stores the good, builds one chip list per attribute group and restores the first saved
 * spec. It then totals the price and looks for a saved spec whose value ids equal the current
 * picks. Each chip click runs setSelectInfo on the shared value beans, then recomputes the match
 * and the total, so the isSelect flags on those beans are the state every step reads. The add,
 * reduce and shopping buttons pass the matched spec, or the good alone when none matches, to the
 * cart handler.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;
import com.brivadex.qm.booking.bean.MyShopGoodAttriBean;
import com.brivadex.qm.booking.bean.ShopGoodCategoryBean;
import com.brivadex.qm.booking.iml.OnGoodAttributeClickHandler;
import com.brivadex.qm.booking.iml.OnShopCartHandler;
import com.brivadex.qm.booking.util.ViewUtils;
import com.brivadex.qm.widget.ShopCarView;
import com.brivadex.qm.window.adapter.ShopInfoAttriAdapter;

import java.math.BigDecimal;
import java.util.List;
import java.util.TreeSet;

public class ShopInfoAttributeWindow extends BaseWindow {

    /**
     * Receives the cart actions; while it is null, every add and reduce click is ignored.
     */
    OnShopCartHandler onShopCartHandler;


    @BindView(R.id.img_shop_info_attribute_close)
    ImageView imgClose;

    @BindView(R.id.tv_wind_shop_info_attri_name)
    TextView tvGoodName;

    @BindView(R.id.tv_shop_info_attribute_price)
    TextView tvPrice;

    @BindView(R.id.layout_shop_info_attribute_content)
    LinearLayout layoutAttribute;

    @BindView(R.id.tv_wind_shop_info_shopping)
    TextView tvAddInShop;

    @BindView(R.id.layout_wind_shop_info_shopping)
    LinearLayout layoutShopping;

    @BindView(R.id.img_wind_shop_info_reduce)
    ImageView imgReduce;

    @BindView(R.id.img_wind_shop_info_add)
    ImageView imgAdd;

    @BindView(R.id.tv_wind_shop_info_count)
    TextView tvCount;


    /**
     * Good shown by the window, set by setData or refreshDataInfo and read by pricing, matching
     * and the click handler.
     */
    ShopGoodCategoryBean.ShopGoodBean mShopGoodBean;

    /**
     * Saved spec whose value ids equal the current picks, or null when none does;
     * refreshSelectCount recomputes it after each change.
     */
    MyShopGoodAttriBean curMyAttriBean;

    /**
     * Last total from sumAmount: the good's price plus each in-stock value that is isMush or
     * selected.
     */
    BigDecimal SumPrice;

    public ShopInfoAttributeWindow(Activity mContext) {
        super(mContext, R.layout.window_shop_info_attribute);
        // Fills the @BindView fields from the inflated layout and wires the @OnClick method; it
        // must run before any of those fields is used.
        ButterKnife.bind(this, parent);
        // Lets the popup window extend past the screen edges instead of being kept inside them.
        mPopupWindow.setClippingEnabled(false);
    }

    public void setOnAddClickHandler(OnShopCartHandler onShopCartHandler) {
        this.onShopCartHandler = onShopCartHandler;
    }


    /**
     * Attribute groups of the good, taken in setData; null is treated as no groups.
     */
    List<ShopGoodCategoryBean.ShopGoodAttributeBean> mList;

    /**
     * Rebuilds one row per attribute group. It clears every value's isSelect flag and the group's
     * selected list before restoring picks, so choices from an earlier good do not carry over.
     */
    private void buildView(MyShopGoodAttriBean curMyShopGoodAttri) {
        int size = getAttributeSize();
        layoutAttribute.removeAllViews();
        for (int i = 0; i < size; i++) {
            ShopGoodCategoryBean.ShopGoodAttributeBean bean = mList.get(i);
            if (bean != null) {
                // Inflated without a parent, so the attributes on the item's root layout are not
                // applied when it is added.
                LinearLayout item = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_wind_shop_attribe_info, null);
                TextView textView = item.findViewById(R.id.tv_shop_info_select_wind_name);
                TextView tvCondition = item.findViewById(R.id.tv_shop_info_select_wind_condition);
                RecyclerView recyclerView = item.findViewById(R.id.recyclerview_shop_info_select_wind);
                ShopInfoAttriAdapter shopInfoAttriAdapter = new ShopInfoAttriAdapter();
                // Each row gets its own layout manager, because one RecyclerView cannot share a
                // layout manager with another.
                initManager(recyclerView);
                recyclerView.setAdapter(shopInfoAttriAdapter);
                List<ShopGoodCategoryBean.ShopGoodAttributeValueBean> mSelectList = bean.getValueList();
                textView.setText(bean.getName());
                for (ShopGoodCategoryBean.ShopGoodAttributeValueBean shopGoodAttributeValueBean : mSelectList) {
                    shopGoodAttributeValueBean.setSelect(false);
                }
                List<ShopGoodCategoryBean.ShopGoodAttributeValueBean> choiceList = bean.getSelectedValueList();
                // Holds only the non-isMush values restored below; setMoreItemStatus later treats
                // index 0 as the oldest pick.
                choiceList.clear();
                int curCount = 0;
                for (ShopGoodCategoryBean.ShopGoodAttributeValueBean valueBean : mSelectList) {

                    // With all flags just cleared, a value is selected when it is isMush and in
                    // stock, or when the restored spec lists its id, even if it is out of stock.
                    // isMush values are counted but kept out of choiceList.
                    if (((!valueBean.isMush() && !valueBean.isSelect()) || valueBean.getQuantity() == 0) && (curMyShopGoodAttri == null || !curMyShopGoodAttri.getValueIds().contains(valueBean.getValueId())))
                        continue;
                    valueBean.setSelect(true);
                    if (!valueBean.isMush()) choiceList.add(valueBean);
                    curCount++;
                }
                // Tops a required group up to requiredNum with the first unselected in-stock optional values
                // in list order. For example, requiredNum 2 with 0 picked selects the first two
                // such values and appends them to getSelectedValueList().
                if (bean.isMush() && curCount < bean.getRequiredNum()) {
                    int needcount = bean.getRequiredNum() - curCount;
                    for (ShopGoodCategoryBean.ShopGoodAttributeValueBean valueBean : mSelectList) {
                        if (valueBean.isMush() || valueBean.isSelect() || valueBean.getQuantity() == 0) continue;
                        valueBean.setSelect(true);
                        choiceList.add(valueBean);
                        needcount--;
                        if (needcount <= 0) break;
                    }
                }
                // Multi-select groups get the more-choose text. Groups with requiredNum above one
                // get the required text plus the count, and the rest get the single-choice text.
                // For example, requiredNum 3 shows the required text, 3 and 个 in brackets.
                tvCondition.setText(bean.isMoreSelect() ? "(" + mContext.getString(R.string.more_choose_count) + ")" : (bean.getRequiredNum() > 1 ? "(" + mContext.getString(R.string.mush) + bean.getRequiredNum() + "个)" : "(" + mContext.getString(R.string.one_choose) + ")"));
                shopInfoAttriAdapter.setOnAttributeClickListener(new OnGoodAttributeClickHandler() {
                    @Override
                    public void onAttributeClick(ShopGoodCategoryBean.ShopGoodAttributeValueBean valueBean) {
                        // Out-of-stock and isMush values cannot be toggled.
                        if (valueBean == null || valueBean.getQuantity() == 0 || valueBean.isMush())
                            return;
                        // The selection changes first because refreshSelectCount and sumAmount
                        // both read the isSelect flags.
                        setSelectInfo(bean, valueBean);
                        shopInfoAttriAdapter.notifyDataSetChanged();
                        refreshSelectCount();
                        sumAmount();
                    }
                });

                shopInfoAttriAdapter.update(mSelectList);

                layoutAttribute.addView(item);
            }
        }
        // Set again on every rebuild; each call replaces the earlier listener.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * Applies one click to a group. The counted values are those that are isMush or selected;
     * diffCount is requiredNum minus that count, and diffMustCount is requiredNum minus the number
     * of isMush values.
     */
    private void setSelectInfo(ShopGoodCategoryBean.ShopGoodAttributeBean attributeBean, ShopGoodCategoryBean.ShopGoodAttributeValueBean valueBean) {
        boolean isMush = attributeBean.isMush();
        int needCount = attributeBean.getRequiredNum();
        boolean multi = attributeBean.isMoreSelect();
        int curCount = getCurSelectCount(attributeBean.getValueList());
        int curMustCount = getMushValueSelectCount(attributeBean.getValueList());
        int diffCount = needCount - curCount;
        int diffMustCount = needCount - curMustCount;

        if (isMush) {//有必选
            if (multi) {//多选
                Log.i("qm", "---必须-多选-");
                if (!valueBean.isSelect()) {
                    valueBean.setSelect(!valueBean.isSelect());
                } else {
                    // A required multi-select group can drop a pick only while more than
                    // requiredNum are counted. For requiredNum 2, three counted gives diffCount -1
                    // and the value is cleared; two counted gives 0 and the click is ignored.
                    if (diffCount >= 0) return;
                    else
                        valueBean.setSelect(!valueBean.isSelect());
                }
            } else {//不是多选
                // With requiredNum above one and no multi-select, a click on a new value swaps out
                // the oldest pick, so the count stays the same; a click on a picked value does
                // nothing.
                if (needCount > 1) {//必选
                    Log.i("qm", "---必须-非多选-" + needCount);
                    if (!valueBean.isSelect()) {
                        setMoreItemStatus(attributeBean, valueBean);
                    }
                } else {
                    Log.i("qm", "---必须-单选-");
                    // Single choice in a required group: a new value becomes the only pick, but
                    // only while the isMush values number fewer than requiredNum.
                    if (!valueBean.isSelect() && diffMustCount > 0) {
                        setItemStatus(attributeBean.getValueList(), valueBean);
                    }
                }
            }
        } else {
            if (multi) {//多选
                // Optional multi-select simply toggles the value.
                valueBean.setSelect(!valueBean.isSelect());
            } else {
                // Optional single choice: clicking the picked value clears it and leaves none; any
                // other value becomes the only pick.
                if (valueBean.isSelect()) {
                    valueBean.setSelect(!valueBean.isSelect());
                } else {
                    setItemStatus(attributeBean.getValueList(), valueBean);
                }
            }
        }
    }

    private int getAttributeSize() {
        return mList == null ? 0 : mList.size();
    }

    public void setaddTvAnim(View view, ShopCarView shopCarView) {
        // Passes the cart location from shopCarView and the coordinator layout found in this
        // window's own layout.
        ViewUtils.addTvAnim(view, shopCarView.carLoc, mContext, (CoordinatorLayout) parent.findViewById(R.id.wind_coordinator));
    }


    /**
     * Swaps in the given good and updates only the count area; the attribute rows and mList stay
     * as built by the last setData.
     */
    public void refreshDataInfo(ShopGoodCategoryBean.ShopGoodBean mShopGoodBean) {
        Log.i("add", "================刷新window--" + mShopGoodBean.getSelectCount());
        this.mShopGoodBean = mShopGoodBean;
        refreshSelectCount();
    }

    /**
     * Requires a good to have been set; returns the id of the one currently shown.
     */
    public String getNeedRefreshGoodId() {
        return mShopGoodBean.getId();
    }

    @Override
    public void setData(Object obj) {
        this.mShopGoodBean = (ShopGoodCategoryBean.ShopGoodBean) obj;
        // A null good leaves the window unchanged.
        if (mShopGoodBean != null) {
            mList = mShopGoodBean.getMerchantGoodsAttrList();
            // Only the first saved spec is restored, or none when the list is null or empty.
            MyShopGoodAttriBean curMyShopGoodAttri = !(mShopGoodBean.getGoodAttriValues() == null || mShopGoodBean.getGoodAttriValues().isEmpty()) ? mShopGoodBean.getGoodAttriValues().get(0) : null;
            // buildView runs before pricing and matching because it sets the isSelect flags they
            // read.
            buildView(curMyShopGoodAttri);
            tvGoodName.setText(mShopGoodBean.getName());
            sumAmount();
            refreshSelectCount();
        }
    }

    /**
     * Requires mShopGoodBean to be set. With no matching spec, the good's count is set to zero and
     * the add text is shown; with a match, the stepper shows that spec's count.
     */
    private void refreshSelectCount() {
        curMyAttriBean = checkAttriValueChange();
        if (curMyAttriBean == null) {
            mShopGoodBean.setSelectCount(0L);
            tvAddInShop.setVisibility(View.VISIBLE);
            layoutShopping.setVisibility(View.GONE);
        } else {
            layoutShopping.setVisibility(View.VISIBLE);
            tvAddInShop.setVisibility(View.GONE);
            tvCount.setText(String.valueOf(curMyAttriBean.getSelectCount()));
        }
    }

    /**
     * Example: price 10.00 with an isMush value at 2.00 and a picked value at 1.50 gives 13.50; an
     * out-of-stock picked value adds nothing.
     */
    private void sumAmount() {
        if (mShopGoodBean == null) return;
        int listSize = mList == null ? 0 : mList.size();
        SumPrice = mShopGoodBean.getPrice();
        for (int i = 0; i < listSize; i++) {
            ShopGoodCategoryBean.ShopGoodAttributeBean attributeBean = mList.get(i);
            List<ShopGoodCategoryBean.ShopGoodAttributeValueBean> valueList = attributeBean.getValueList();
            int valueSize = valueList == null ? 0 : valueList.size();
            for (int j = 0; j < valueSize; j++) {
                ShopGoodCategoryBean.ShopGoodAttributeValueBean valueBean = valueList.get(j);
                if (valueBean == null || valueBean.getQuantity() == 0 || !(valueBean.isMush() || valueBean.isSelect()))
                    continue;
                SumPrice = SumPrice.add(valueBean.getPrice());
            }
        }
        // The BigDecimal is formatted with %.2f, which rounds half up under the default locale, so
        // 13.505 shows as 13.51.
        tvPrice.setText(String.format("%.2f", SumPrice));
    }

    /**
     * Counts values that are isMush or selected and ignores stock, unlike sumAmount and
     * buildTreeAttri.
     */
    private int getCurSelectCount(List<ShopGoodCategoryBean.ShopGoodAttributeValueBean> list) {
        if (list == null) return 0;
        int count = 0, size = list.size();
        for (int i = 0; i < size; i++) {
            ShopGoodCategoryBean.ShopGoodAttributeValueBean attributeValueBean = list.get(i);
            if (attributeValueBean == null || !(attributeValueBean.isMush() || attributeValueBean.isSelect()))
                continue;
            count++;
        }
        return count;
    }

    /**
     * Counts isMush values whether or not their flag is set.
     */
    private int getMushValueSelectCount(List<ShopGoodCategoryBean.ShopGoodAttributeValueBean> list) {
        if (list == null) return 0;
        int count = 0, size = list.size();
        for (int i = 0; i < size; i++) {
            ShopGoodCategoryBean.ShopGoodAttributeValueBean attributeValueBean = list.get(i);
            if (attributeValueBean == null || !attributeValueBean.isMush()) continue;
            count++;
        }
        return count;
    }

    /**
     * Makes the given value the only selected one by matching valueId, so another object with the
     * same id is selected too; getSelectedValueList is not updated here.
     */
    private void setItemStatus(List<ShopGoodCategoryBean.ShopGoodAttributeValueBean> list, ShopGoodCategoryBean.ShopGoodAttributeValueBean bean) {
        int size = list == null ? 0 : list.size();
        for (int i = 0; i < size; i++) {
            ShopGoodCategoryBean.ShopGoodAttributeValueBean attributeValueBean = list.get(i);
            if (attributeValueBean.getValueId().equals(bean.getValueId())) {
                attributeValueBean.setSelect(true);
            } else {
                attributeValueBean.setSelect(false);
            }
        }
    }

    /**
     * 一个以上必选
     */
    private void setMoreItemStatus(ShopGoodCategoryBean.ShopGoodAttributeBean attributeBean, ShopGoodCategoryBean.ShopGoodAttributeValueBean selectValue) {
        // The selected list works as a queue: index 0, the oldest pick, is cleared and removed,
        // then the new value is appended. For [A, B] and a click on C the result is [B, C]. With
        // an empty list nothing changes, so the click is dropped.
        if (attributeBean == null || selectValue == null) return;
        List<ShopGoodCategoryBean.ShopGoodAttributeValueBean> selectList = attributeBean.getSelectedValueList();
        if (selectList == null || selectList.isEmpty()) return;
        ShopGoodCategoryBean.ShopGoodAttributeValueBean preValueBean = selectList.get(0);
        preValueBean.setSelect(false);
        selectList.remove(0);//去掉第一个
        selectValue.setSelect(true);
        selectList.add(selectValue);
    }

    @OnClick({R.id.img_wind_shop_info_add, R.id.img_wind_shop_info_reduce, R.id.tv_wind_shop_info_shopping})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_wind_shop_info_add:
            case R.id.tv_wind_shop_info_shopping:
                if (onShopCartHandler != null) {
                    // Without a matching spec the good alone is added; with one, that spec is
                    // added. The view passed on is imgAdd when its own visibility flag is VISIBLE,
                    // otherwise the add text.
                    if (curMyAttriBean == null) {
                        if (imgAdd.getVisibility() == View.VISIBLE) {
                            onShopCartHandler.onAddClick(imgAdd, mShopGoodBean);
                        } else {
                            onShopCartHandler.onAddClick(tvAddInShop, mShopGoodBean);
                        }
                    } else {
                        //添加新的规格的数量到购物车
                        if (imgAdd.getVisibility() == View.VISIBLE) {
                            onShopCartHandler.onAddWindClick(imgAdd, curMyAttriBean, mShopGoodBean);
                        } else {
                            onShopCartHandler.onAddWindClick(tvAddInShop, curMyAttriBean, mShopGoodBean);
                        }
                    }
                }
                break;
            case R.id.img_wind_shop_info_reduce:
                if (onShopCartHandler != null) {
                    // curMyAttriBean is passed as it is and is null when no spec matches.
                    onShopCartHandler.onSubWindClick(imgReduce, curMyAttriBean, mShopGoodBean);
                }
                break;
        }
    }

    /**
     * Returns the first saved spec whose value ids equal the current picks as sets, so order and
     * repeated ids do not matter.
     */
    private MyShopGoodAttriBean checkAttriValueChange() {
        if (mShopGoodBean == null) return null;
        List<MyShopGoodAttriBean> myList = mShopGoodBean.getGoodAttriValues();
        TreeSet<String> mAttri = buildTreeAttri();
        int size = myList == null ? 0 : myList.size();
        for (int i = 0; i < size; i++) {
            MyShopGoodAttriBean shopGoodAttriBean = myList.get(i);
            TreeSet<String> itemAttri = new TreeSet<>();
            itemAttri.addAll(shopGoodAttriBean.getValueIds());
            // Works on a clone because mAttri must stay whole for the next spec.
            TreeSet<String> relativeComp_A = (TreeSet<String>) mAttri.clone();
            relativeComp_A.removeAll(itemAttri);
            itemAttri.removeAll(mAttri);
            // Example: picks {a, b} against spec {b, a} leave nothing, which is a match; against
            // spec {a} they leave {b}, which is not.
            relativeComp_A.addAll(itemAttri);
            //对称差为空即规格相同
            if (relativeComp_A.isEmpty()) {
                return shopGoodAttriBean;
            }
        }
        return null;
    }

    /**
     * Collects the ids of in-stock values that are isMush or selected, the same rule sumAmount
     * prices by. It reads the groups straight from the good rather than from mList.
     */
    private TreeSet<String> buildTreeAttri() {
        TreeSet<String> attris = new TreeSet<>();
        List<ShopGoodCategoryBean.ShopGoodAttributeBean> myList = mShopGoodBean.getMerchantGoodsAttrList();
        int size = myList == null ? 0 : myList.size();
        for (int i = 0; i < size; i++) {
            List<ShopGoodCategoryBean.ShopGoodAttributeValueBean> values = myList.get(i).getValueList();
            int valuesize = values == null ? 0 : values.size();
            for (int j = 0; j < valuesize; j++) {
                ShopGoodCategoryBean.ShopGoodAttributeValueBean valueBean = values.get(j);
                if (valueBean.getQuantity() == 0) continue;
                if (valueBean.isMush() || valueBean.isSelect()) {
                    attris.add(valueBean.getValueId());
                }
            }
        }
        return attris;
    }

    private void initManager(RecyclerView mRecycler) {
        // Chips wrap into horizontal rows that fill the width, with each chip centered and the
        // last row included.
        ChipsLayoutManager layoutManager = ChipsLayoutManager.newBuilder(mContext)
                .setChildGravity(Gravity.CENTER_HORIZONTAL)
                .setScrollingEnabled(true)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_FILL_VIEW)
                .withLastRow(true)
                .build();
        mRecycler.setLayoutManager(layoutManager);
    }
}
