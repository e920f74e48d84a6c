/*
 * Backs an expandable list of payment methods for an order. Each group is one PayMethodBean, and
 * each child is one of that method's bank card entries. The constructor pairs display names and
 * icons with method codes by position in resource arrays. The method list, the account balance and
 * the amount due each arrive through their own update call. Once all three are known and the
 * balance is short, each call reruns a check that marks a fallback method as checked, so
 * getSelectedMethod and getBankCardSelected can return it. Selection lives in the beans' checked
 * flags, and the group and child views only read them.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.iml.OnCreateNewCardHandler;
import com.brivadex.qm.my.bean.PayMethodBean;
import com.brivadex.qm.my.bean.QueryBalanceBean;

import java.util.HashMap;
import java.util.List;

public class PayMethodAdapter extends BaseExpandableListAdapter {

    Context mContext;
    List<PayMethodBean> mList;
    /**
     * Maps a code from the pay_method array to the display name at the same index in
     * pay_method_name. getGroupView reads it, and a code that is not listed gives null text.
     */
    HashMap<String, String> map = new HashMap<>();
    /**
     * Maps the same codes to icon resources. In getGroupView a code that is not in this map falls
     * back to resource id 0.
     */
    HashMap<String, Integer> mapIcon = new HashMap<>();
    /**
     * Icons matched to the pay_method array by position, so the constructor reads strIcon[i] for
     * entry i. An entry of 0 gives that method a resource id of 0.
     */
    static int[] strIcon = new int[]{R.mipmap.nav_pay_bank, 0, 0,
            R.mipmap.nav_pay_alipay, R.mipmap.nav_pay_wechat, R.mipmap.nav_pay_balance,
            R.mipmap.nav_yun_flash_payment};
    /**
     * Stays null until updateBalance. While it is null, the fallback check does nothing and the
     * balance row shows no amount.
     */
    QueryBalanceBean balanceBean;
    /**
     * Amount due. While it is 0, the fallback check is skipped.
     */
    double needPayMoney;

    OnCreateNewCardHandler handler;

    public PayMethodAdapter(Context context) {
        mContext = context;
        String[] method = context.getResources().getStringArray(R.array.pay_method);
        String[] methodName = context.getResources().getStringArray(R.array.pay_method_name);
        int length = method.length;
        // Pairs the arrays index by index. pay_method_name must be at least as long as pay_method,
        // and pay_method can hold at most 7 entries, the length of strIcon. Otherwise the loop
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < length; i++) {
            map.put(method[i], methodName[i]);
            mapIcon.put(method[i], strIcon[i]);
        }
    }

    /**
     * Replaces the method list and reruns the fallback check. update, updateBalance and
     * updateNeedPayMoney each rerun it, so the fallback takes effect on whichever of the three
     * arrives last.
     */
    public void update(List<PayMethodBean> list) {
        mList = list;
        checkPayMethodNoEnoughBalance(needPayMoney, mList);
        notifyDataSetChanged();
    }

    public void updateBalance(QueryBalanceBean bean) {
        balanceBean = bean;
        checkPayMethodNoEnoughBalance(needPayMoney, mList);
        notifyDataSetChanged();
    }

    public void updateNeedPayMoney(double money) {
        needPayMoney = money;
        checkPayMethodNoEnoughBalance(needPayMoney, mList);
        notifyDataSetChanged();
    }

    public void setOnCreateNewCardListener(OnCreateNewCardHandler handler) {
        this.handler = handler;
    }

    /**
     * 检查其支付方式  --余额不足则  选择为第一个默认支付方式
     * @param needPayMoney 订单需支付金额
     * @param mList        支付方式集合
     */
    private void checkPayMethodNoEnoughBalance(double needPayMoney, List<PayMethodBean> mList) {

        // Nothing can be decided until the balance, a nonzero amount and a non-empty list are all
        // present.
        if (balanceBean == null || needPayMoney == 0 || mList == null || mList.isEmpty())
            return;

        // 如果余额 大于 需支付金额  则不修改
        if (balanceBean.getAllAmount() >= needPayMoney) {
            return;
        }

        // The position the fallback picks: 0, or 1 when the first entry is BALANCE. Example: with
        // [BALANCE, ALIPAY, WECHAT], balance 30 and 50 due, BALANCE is unchecked at i 0,
        // indexFirst becomes 1, and ALIPAY is checked at i 1. Checks already set on other entries
        // are left as they are.
        int indexFirst = 0; // 如果有选第一个主动选择支付方式  剔除余额支付
        int methodCount = mList.size();
        for (int i = 0; i < methodCount; i++) {
            PayMethodBean methodBean = mList.get(i);

            // 第一个是余额 则下移一位
            if (methodBean.getPayMethod().equals("BALANCE")) {

                // A BALANCE entry later in the list neither shifts indexFirst nor gets unchecked
                // here.
                if (i == 0) {
                    methodBean.setChecked(false);
                    indexFirst += 1;
                }
            }

            // 快捷支付  则选择第一张绑定的银行卡
            if (methodBean.getPayMethod().equals("QUICKPAY_VSP")) {
                if (i == indexFirst) {
                    List<PayMethodBean.UserBankCardPayMethodBean> bankList = methodBean.getUserBankcardOutputs();
                    // With no card list, or only one entry in it, this quick pay method stays
                    // unchecked. No other method is picked either, because later positions no
                    // longer equal indexFirst.
                    if (bankList == null || bankList.size() <= 1)
                        continue;

                    // Otherwise the first card and its method are both checked, which is what
                    // getBankCardSelected finds later.
                    bankList.get(0).setChecked(true);
                    methodBean.setChecked(true);
                }
            } else {
                // Any other method at the fallback position is checked. A BALANCE entry at 0 is
                // never checked here, because indexFirst has already moved to 1.
                if (i == indexFirst) {
                    methodBean.setChecked(true);
                }
            }
        }
    }

    @Override
    public int getGroupCount() {
        // A null list, as before the first update, shows no groups.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        PayMethodBean bean = mList.get(groupPosition);
        if (bean == null || bean.getUserBankcardOutputs() == null)
            return 0;

        return bean.getUserBankcardOutputs().size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * 获取支付方式选择的方式
     */
    public PayMethodBean getSelectedMethod() {
        // Returns the first checked method in list order, or null when none is checked or the list
        // is null.
        int count = getGroupCount();
        PayMethodBean bean = null;
        for (int i = 0; i < count; i++) {
            bean = mList.get(i);
            if (bean.isChecked()) {
                break;
            } else {
                bean = null;
            }
        }

        return bean;
    }


    /**
     * 获取支付方式中选择的银行卡
     */
    public PayMethodBean.UserBankCardPayMethodBean getBankCardSelected(PayMethodBean bean) {
        if (bean == null)
            return null;

        // Returns the first checked card of the given method, or null when bean is null or no card
        // is checked.
        PayMethodBean.UserBankCardPayMethodBean selectedCard = null;
        List<PayMethodBean.UserBankCardPayMethodBean> bankList = bean.getUserBankcardOutputs();
        for (PayMethodBean.UserBankCardPayMethodBean temp : bankList) {
            if (temp.isChecked()) {
                selectedCard = temp;
                break;
            }
        }
        return selectedCard;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    static class GroupViewHodler {
        TextView tvMethod;
        ImageView imgLogo, imgSelected;
        RelativeLayout rlayoutMethod, rlayoutUnClick;
        TextView tvBalance;
    }


    static class ChildViewHodler {
        ImageView imgLogo, imgSelected;
        TextView tvMethodName;
        RelativeLayout rlayoutBank;
        LinearLayout layoutNewCard;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHodler groupViewHodler = null;
        // Inflates the row and looks up its children only for a new view, caching them in a
        // GroupViewHodler tag. A recycled view reuses that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_order_method, null);
            groupViewHodler = new GroupViewHodler();
            groupViewHodler.tvMethod = (TextView) convertView.findViewById(R.id.tv_item_pay_method);
            groupViewHodler.imgLogo = (ImageView) convertView.findViewById(R.id.img_item_pay_method_logo);
            groupViewHodler.imgSelected = (ImageView) convertView.findViewById(R.id.img_item_pay_method_sel);
            // 银行卡 rlayout
            groupViewHodler.rlayoutMethod = (RelativeLayout) convertView.findViewById(R.id.rlayout_pay_order_method_bank);
            groupViewHodler.tvBalance = (TextView) convertView.findViewById(R.id.tv_item_pay_method_balance);
            groupViewHodler.rlayoutUnClick = (RelativeLayout) convertView.findViewById(R.id.rlayout_pay_order_method_un);
            convertView.setTag(groupViewHodler);
        } else {
            groupViewHodler = (GroupViewHodler) convertView.getTag();
        }

        PayMethodBean methodBean = mList.get(groupPosition);
        if (methodBean != null) {
            groupViewHodler.tvMethod.setText(map.get(methodBean.getPayMethod()));
            int iconRes = 0;
            if (mapIcon.containsKey(methodBean.getPayMethod())) {
                iconRes = mapIcon.get(methodBean.getPayMethod());
            }
            groupViewHodler.imgLogo.setImageResource(iconRes);
            // Quick pay is chosen through its card children, so its row shows an arrow instead of
            // a check mark.
            if ("QUICKPAY_VSP".equals(methodBean.getPayMethod())) {
                groupViewHodler.imgSelected.setImageResource(R.mipmap.nav_arrow_right_gray);
            } else {
                if (methodBean.isChecked()) {
                    groupViewHodler.imgSelected.setImageResource(R.mipmap.nav_check_high);
                } else {
                    groupViewHodler.imgSelected.setImageResource(R.mipmap.nav_check_bg);
                }
            }


            if ("BALANCE".equals(methodBean.getPayMethod())) {

                // The balance amount appears only after updateBalance has supplied a bean.
                if (balanceBean != null) {
                    groupViewHodler.tvBalance.setText(mContext.getString(R.string.the_balance_money, balanceBean.getAllAmount()));
                    groupViewHodler.tvBalance.setVisibility(View.VISIBLE);

                    // 如果该支付方式不可选 则显示 遮罩层
                    if (needPayMoney > balanceBean.getAllAmount()) {
                        // Example: 50 due against a balance of 30 gives 50 > 30, so the overlay
                        // covers the balance row. With 30 due it is hidden, matching the >= test
                        // in the fallback check.
                        groupViewHodler.rlayoutUnClick.setVisibility(View.VISIBLE);
                    } else {
                        groupViewHodler.rlayoutUnClick.setVisibility(View.GONE);
                    }

                } else {
                    groupViewHodler.tvBalance.setVisibility(View.GONE);
                }
            } else {
                groupViewHodler.tvBalance.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHodler childViewHodler = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_method_bank, null);
            childViewHodler = new ChildViewHodler();
            childViewHodler.imgLogo = (ImageView) convertView.findViewById(R.id.img_item_pay_method_logo);
            childViewHodler.tvMethodName = (TextView) convertView.findViewById(R.id.tv_item_pay_method_bank_name);
            childViewHodler.imgSelected = (ImageView) convertView.findViewById(R.id.img_item_pay_method_bank_sel);
            childViewHodler.rlayoutBank = (RelativeLayout) convertView.findViewById(R.id.rlayout_pay_order_bank);
            childViewHodler.layoutNewCard = (LinearLayout) convertView.findViewById(R.id.layout_pay_order_method_new);
            convertView.setTag(childViewHodler);
        } else {
            childViewHodler = (ChildViewHodler) convertView.getTag();
        }

        // The logo is hidden on every child row.
        childViewHodler.imgLogo.setVisibility(View.GONE);
        PayMethodBean bean = mList.get(groupPosition);
        if (bean != null) {
            final List<PayMethodBean.UserBankCardPayMethodBean> bankList = bean.getUserBankcardOutputs();
            if (bankList != null && bankList.size() > childPosition) {
                final PayMethodBean.UserBankCardPayMethodBean cardBean = bankList.get(childPosition);
                if (cardBean != null) {

                    // A card whose id equals the add_new_card_pay_tab string is the add-card row,
                    // which shows the new-card layout instead of card details.
                    if (cardBean.getId().equals(mContext.getString(R.string.add_new_card_pay_tab))) {
                        childViewHodler.layoutNewCard.setVisibility(View.VISIBLE);
                        childViewHodler.rlayoutBank.setVisibility(View.GONE);
                    } else {
                        childViewHodler.layoutNewCard.setVisibility(View.GONE);
                        childViewHodler.rlayoutBank.setVisibility(View.VISIBLE);

                        String cardNo = cardBean.getCardNo();
                        String cardNoTail = cardNo;
                        int cardNoLength = cardNo == null ? 0 : cardNo.length();
                        // Shows only the last four characters: a 16-character cardNo becomes
                        // substring(12, 16). Numbers of four or fewer characters are shown in
                        // full.
                        if (!StringUtil.isEmpty(cardNo) && cardNoLength > 4) {
                            cardNoTail = cardNo.substring(cardNoLength - 4, cardNoLength);
                        }

                        childViewHodler.tvMethodName.setText(cardBean.getBankName() + "（" + cardNoTail + "）");
                        if (cardBean.isChecked()) {
                            childViewHodler.imgSelected.setImageResource(R.mipmap.nav_check_high);
                        } else {
                            childViewHodler.imgSelected.setImageResource(R.mipmap.nav_check_bg);
                        }

                    }

                    // The listener is set on every child, but only the add-card row shows this
                    // layout. At click time it reads the card from bankList and passes it to the
                    // handler if one is set.
                    childViewHodler.layoutNewCard.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PayMethodBean.UserBankCardPayMethodBean bean = bankList.get(childPosition);
                            if (handler != null)
                                handler.onCreateNewCardClick(bean);
                        }
                    });

                }
            }
        }

        return convertView;
    }
}
