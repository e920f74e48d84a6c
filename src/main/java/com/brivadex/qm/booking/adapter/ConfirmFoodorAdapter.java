/*
 * Lays out an order-confirmation list: an address row at position 0, the cart's goods rows, an
 * optional show-more row, and a bottom row with delivery method, fee, remark and a
 * balance-deduction checkbox. The hosting screen pushes data in through the update methods and
 * setters, and each of them except setOnConfirmOrderListener redraws all rows. getItemCount and
 * getItemViewType both read isDisplay and the goods count to place the show-more row, and
 * onBindViewHolder calls getItemViewType again for each position. User actions go to mHandler,
 * which may be null, while the chosen delivery code stays in deliveryCode for
 * getDeliveryMethodCode.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.MerDistanceBean;
import com.brivadex.qm.booking.bean.MerchantPaysBean;
import com.brivadex.qm.booking.bean.ReceiveAddressBean;
import com.brivadex.qm.booking.bean.ShopCardInfoBean;
import com.brivadex.qm.booking.iml.OnConfiOrderClickHandler;
import com.brivadex.qm.booking.util.DisplayPingAnInfoUtil;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.brivadex.qm.util.NumberUtil;
import com.brivadex.qm.util.TxtUtil;
import com.brivadex.qm.util.ViewUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

//接口有：显示更多，选择地址，选择配送方式，获取用户输入的用户输入信息， 选择平安余额抵扣
public class ConfirmFoodorAdapter extends RecyclerView.Adapter{
    /**
     * Goods shown from row 1 onward; the count and type methods treat null as an empty cart.
     */
    List<ShopCardInfoBean.GoodsInfoBean> mList;
    /**
     * Supplies the merchant name for the first goods row and the delivery type set for the bottom
     * row; may be null.
     */
    ShopCardInfoBean mShopCardInfoBean;
    Context mContext;
    private static final int Default_Count=2;
    /**
     * Collapse threshold: with more than 3 goods and isDisplay false, only 3 goods rows plus the
     * show-more row are shown.
     */
    private static final int Default_Display_Sum = 3;

    /**
     * View type ids that getItemViewType returns and that onCreateViewHolder and onBindViewHolder
     * switch on.
     */
    private static final int Type_Location=0;
    private static final int Type_Food=1;
    private static final int Type_Line=2;
    private static final int Type_Bottom=3;

    /**
     * Changes only through setDisplayStatus; a tap on the show-more row only reports the current
     * value.
     */
    boolean isDisplay=false;//是否显示全部数据

    MerchantPaysBean mMerchantPaysBean;//平安余额抵扣信息
    /**
     * Input to the deduction helpers; both the initializer and updateMerchantPayBean keep it
     * non-null.
     */
    BigDecimal needPayAmount=new BigDecimal(0);//根据商品计算价格最终的价格
    //平安方的余额
    double mPingAnDeduction;//总共余额
    int mPointCount;//积分总数

    /**
     * Null means no address yet, which switches the address row to the add-address prompt.
     */
    ReceiveAddressBean addressBean;
    /**
     * Shown as the delivery fee only while deliveryCode is "0"; any other code shows 0.
     */
    double mDeliverFee;
    /**
     * Read only when the user taps the "0" delivery option; null lets that choice through without
     * a range check.
     */
    MerDistanceBean mMerDistanceBean;


    /**
     * Delivery codes taken from mShopCardInfoBean; once this is non-null, buildDeliveryMethod
     * stops rebuilding the option rows.
     */
    List<String> delivery;

    String remark;
    /**
     * Starts as "3", the same tag the fallback option row gets, so that row shows as selected by
     * default.
     */
    String deliveryCode="3";

    /**
     * Receives every click callback; each call site checks it for null, so rows still render
     * without a listener.
     */
    OnConfiOrderClickHandler mHandler;

    public ConfirmFoodorAdapter(Context context) {
        mContext=context;
    }
    /**
     * 传入平安的余额
     * @param context
     * @param mPingAnDeduction
     */
    public ConfirmFoodorAdapter(Context context, double mPingAnDeduction) {
        // Only this constructor sets mPingAnDeduction; with the other one it stays 0 and the
        // fallback deduction branch hides the checkbox.
        mContext=context;
        this.mPingAnDeduction=mPingAnDeduction;
    }
    public void update(ShopCardInfoBean mShopCardInfoBean,  List<ShopCardInfoBean.GoodsInfoBean> list){
        // Does not reset delivery, so option rows already built from an earlier shop info stay in
        // place.
        this.mShopCardInfoBean=mShopCardInfoBean;
        this.mList=list;
        notifyDataSetChanged();
    }

    /**
     *更新地址信息
     * @param addressBean
     */
    public void updateAddress(ReceiveAddressBean addressBean)
    {
        this.addressBean=addressBean;
        notifyDataSetChanged();
    }
    /**
     * 更新平安抵扣信息
     * @param mMerchantPaysBean
     * @param needPayAmount
     **/
    public void updateMerchantPayBean(MerchantPaysBean mMerchantPaysBean, BigDecimal needPayAmount){
        // When this is null or forbids the deduction, the bottom row falls back to
        // mPingAnDeduction.
        this.mMerchantPaysBean=mMerchantPaysBean;
        this.needPayAmount=needPayAmount;
        // A null amount becomes zero, so the deduction helpers in onBindViewHolder always get a
        // number.
        if(needPayAmount==null)
        {
            this.needPayAmount=new BigDecimal(0);
        }
        notifyDataSetChanged();
    }

    /**
     * 更新配送范围信息
     * @param merDistanceBean
     */
    public void updateMerDistanceBean(MerDistanceBean merDistanceBean)
    {
        this.mMerDistanceBean=merDistanceBean;
        notifyDataSetChanged();
    }
    /**
     * 获取配送方式
     * @return
     */
    public String getDeliveryMethodCode(){
        // Holds the last code chosen by a tap or passed to setDeliveryCode, or else the default
        // "3".
        return deliveryCode;
    }
    public void setDeliveryCode(String code)
    {
        // Stored as given; the matching option row is highlighted on the next bind, and a code
        // with no row leaves every row unhighlighted.
        deliveryCode=code;
        notifyDataSetChanged();
    }

    public void setDeliverFee(double fee)
    {
        mDeliverFee=fee;
        notifyDataSetChanged();
    }
    public void setPointCount(int pointCount)
    {
        mPointCount=pointCount;
        notifyDataSetChanged();
    }
    public void setDisplayStatus(boolean isDisplay){
        // Flipping this changes getItemCount and where the show-more row falls, which is why a
        // full refresh follows.
        this.isDisplay=isDisplay;
        notifyDataSetChanged();
    }
    public void setRemark(String str)
    {
        this.remark=str;
        notifyDataSetChanged();
    }
    public void setOnConfirmOrderListener(OnConfiOrderClickHandler handler){
        this.mHandler=handler;
    }
    /**
     * Position 0 and the last position are fixed first, so with exactly 3 goods the slot at 4 is
     * the bottom row, not a show-more row. Example with 5 goods: collapsed, the count is 6, with
     * positions 1-3 goods, 4 show-more and 5 bottom. Expanded, the count is 8, with 1-5 goods, 6
     * show-more and 7 bottom.
     */
    @Override
    public int getItemViewType(int position) {
        int foodCount=mList==null?0:mList.size();
            if(position==0)
            {
                return Type_Location;
            }else if(position==getItemCount()-1)
            {
                return Type_Bottom;
            }else {
                // With fewer than 3 goods there is never a show-more row, so every middle position
                // is a goods row.
                if(foodCount < Default_Display_Sum)
                {
                    return Type_Food;
                }else {
                    if(isDisplay)
                    {
                        if(foodCount > Default_Display_Sum)
                        {
                            // Expanded, the show-more row, now used to collapse, follows the last
                            // goods row at foodCount+1.
                            if(position==foodCount+1)
                            {
                                return Type_Line;
                            }
                        }

                    }else{
                        // Collapsed, the show-more row always sits at position 4, right after the
                        // third goods row.
                        if(Default_Display_Sum+1==position)
                        {
                            return Type_Line;
                        }
                    }
                    return Type_Food;
                }


            }


    }


    /**
     * The count is the two fixed rows plus getFoodSize, which already includes the show-more row
     * when collapsed. When expanded with more than 3 goods, one more row is added for the collapse
     * row. For example, 2 goods give 4 rows, and 5 goods give 6 collapsed and 8 expanded.
     */
    @Override
    public int getItemCount() {
        int start=2;//有两个定点view（地址选择和支付方式）
        int footSize=getFoodSize(isDisplay);
        if(footSize > Default_Display_Sum)
        {
            if(isDisplay)
            {
                return start+footSize+1;
            }else{
                return start+footSize;
            }
        }else{
            return start+footSize;
        }
    }

    /**
     * 获得数量
     * @param isDisplayAll true 全部，否则最多显示3条加一行“显示更多”
     * @return
     */
    private int getFoodSize(boolean isDisplayAll){
        // In the collapsed case the result is 4: 3 goods plus the show-more row, which
        // getItemCount relies on.
        int footSize=mList==null?0:mList.size();
        if(footSize<=Default_Display_Sum)
        {
            return footSize;
        }else{
            if(isDisplayAll)
            {
                return footSize;
            }else{
                return Default_Display_Sum+1;
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type would return null; getItemViewType only yields the four known
        // types.
        RecyclerView.ViewHolder viewHolder=null;
        if(viewType==Type_Location)
        {
            // Inflating against parent without attaching gives the row the RecyclerView's layout
            // params.
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conf_order_address, parent, false);
            viewHolder =new LocationViewHolder(view);
        }else if(viewType==Type_Food)
        {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confir_order_food, parent, false);
            viewHolder =new FoodViewHolder(view);
        }else if(viewType==Type_Line){
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confir_order_more, parent, false);
            viewHolder =new LineViewHolder(view);
        }else if(viewType==Type_Bottom)
        {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confir_order_bottom, parent, false);
            viewHolder =new BottomViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Each branch casts holder to the class that onCreateViewHolder made for the same type, so
        // the two methods must agree on type ids.
        if(getItemViewType(i)==Type_Location)
        {
            LocationViewHolder viewHolder=(LocationViewHolder) holder;
            // A set address shows the filled layout and sends taps to onSelectLocationClick.
            // Without one, only the add prompt shows, and taps go to onAddLocationClick.
            if(addressBean!=null) {
                viewHolder.rlayoutAddress.setVisibility(View.VISIBLE);
                viewHolder.tvAddAddress.setVisibility(View.GONE);
                viewHolder.tvName.setText(addressBean.getName());
                viewHolder.tvPhone.setText(addressBean.getPhone());
                // The parts are joined with no separator, in the order province, city, area,
                // street, address.
                viewHolder.tvAddress.setText(addressBean.getProvince()+addressBean.getCity()+addressBean.getArea()+
                        addressBean.getStreet()+addressBean.getAddress());
                viewHolder.rlayoutAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       if(mHandler!=null)
                       {
                           mHandler.onSelectLocationClick();
                       }
                    }
                });
            }else{
                viewHolder.rlayoutAddress.setVisibility(View.GONE);
                viewHolder.tvAddAddress.setVisibility(View.VISIBLE);
                viewHolder.tvAddAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mHandler!=null)
                        {
                            mHandler.onAddLocationClick();
                        }
                    }
                });
            }

        }else if(getItemViewType(i)==Type_Food)
        {
            FoodViewHolder viewHolder=(FoodViewHolder) holder;
            // Goods rows start at position 1, so position i shows list item i-1. The show-more row
            // always comes after every goods row shown, so this index never shifts.
            ShopCardInfoBean.GoodsInfoBean bean=mList.get(i-1);
            // Only the first goods row shows the shop header; other rows hide it, which also
            // resets a recycled holder.
            if(i>1)
            {
                viewHolder.layoutShop.setVisibility(View.GONE);
            }else if(i==1){
                viewHolder.layoutShop.setVisibility(View.VISIBLE);
                if(mShopCardInfoBean!=null) {
                    viewHolder.tvShopName.setText(mShopCardInfoBean.getMerchantName());
                }
            }
            if(bean!=null)
            {
                // With no pictures the default image is set directly; otherwise the first
                // picture's thumbnail loads, with that same image as the error fallback.
                if(bean.getPicList()!=null && bean.getPicList().size()>0) {
                    Glide.with(mContext)
                            .load(new MySelfGlideUrl(bean.getPicList().get(0).getUrlOfThumb200()).MySelfGlideUrl())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .error(R.mipmap.nac_default_pic_gray)
                            .into(viewHolder.imgIcon);
                }else{
                    viewHolder.imgIcon.setImageResource(R.mipmap.nac_default_pic_gray);
                }
                viewHolder.tvName.setText(bean.getProductName());
                viewHolder.tvVaule.setText(bean.getValueStr());
                viewHolder.tvFoodCount.setText("X"+bean.getProductQuantity());
                // The line total is unit price times quantity, e.g. 12.5 × 3 = 37.5, formatted as
                // "37.50" before replacePrice.
                BigDecimal aa=bean.getAimPrice().multiply(new BigDecimal(bean.getProductQuantity()));
                viewHolder.tvPrice.setText(TxtUtil.replacePrice(String.format("%.2f",aa)));
            }

        }else if(getItemViewType(i)==Type_Line)
        {
            LineViewHolder viewHolder=(LineViewHolder) holder;
            // Text and arrow follow isDisplay: expanded shows the collapse label with an up arrow,
            // collapsed shows the show-more label with a down arrow.
            if(isDisplay)
            {
                viewHolder.tvDisplayTip.setText(mContext.getString(R.string.undisplay));
                viewHolder.imgArrow.setImageResource(R.mipmap.arrow_gray_top_little);
            }else{
                viewHolder.tvDisplayTip.setText(mContext.getString(R.string.display_more));
                viewHolder.imgArrow.setImageResource(R.mipmap.arrow_gray_down_little);
            }
            viewHolder.tvDisplayTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mHandler!=null)
                    {
                        // isDisplay is not flipped here; the rows change only when
                        // setDisplayStatus is called.
                        mHandler.onDisplayClick(isDisplay);
                    }
                }
            });

        }else if(getItemViewType(i)==Type_Bottom)
        {
            BottomViewHolder viewHolder=(BottomViewHolder) holder;
            viewHolder.tvRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mHandler!=null)
                    {
                        // A remark tap always sends an empty string; the remark shown comes back
                        // only through setRemark.
                        mHandler.onRemarkClick("");
                    }
                }
            });
            // The option rows are built first, then setSelectDelivery(null) highlights whichever
            // row carries the current deliveryCode.
            viewHolder.buildDeliveryMethod();
            viewHolder.setSelectDelivery(null);
            // Only code "0" shows mDeliverFee; any other code, including the default "3", shows 0.
            if("0".equals(deliveryCode)) {
                viewHolder.tvSendPrice.setText(String.valueOf(NumberUtil.removeDouble0(mDeliverFee)));
            }else{
                viewHolder.tvSendPrice.setText("0");
            }
            viewHolder.tvRemark.setText(remark);
            // Merchant payment info that allows the deduction takes precedence. Its amount and
            // count come from DisplayPingAnInfoUtil, and the checkbox shows only when the count is
            // positive.
            if(mMerchantPaysBean!=null && mMerchantPaysBean.isCanUsedPingAnd())
            {
                BigDecimal dikouAmount=DisplayPingAnInfoUtil.getDikouAmount(mMerchantPaysBean,needPayAmount);
                int dikouPinAndouCount=DisplayPingAnInfoUtil.getDikouPinAndouCount(mMerchantPaysBean,needPayAmount);

                viewHolder.chbSelectPingAn.setText(mContext.getString(R.string.used_pinandou_can_youhui,dikouPinAndouCount,
                        TxtUtil.replacePrice(String.format("%.2f",dikouAmount))));
                if(dikouPinAndouCount > 0) {
                    viewHolder.chbSelectPingAn.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.chbSelectPingAn.setVisibility(View.GONE);
                }

            }else{
                // Without usable merchant info, a positive mPingAnDeduction drives the offer from
                // the balance, needPayAmount and mPointCount. In this branch the checkbox is shown
                // even if the computed count is 0.
                if(mPingAnDeduction > 0) {
                    //获得积分抵扣余额
                    int canUsePinganCount=DisplayPingAnInfoUtil.canUsePinganCount(mPingAnDeduction,needPayAmount,mPointCount);
                    double dikouAmount=DisplayPingAnInfoUtil.dikouAmount(canUsePinganCount);
                   viewHolder.chbSelectPingAn.setText(mContext.getString(R.string.used_pinandou_can_youhui,canUsePinganCount,
                           TxtUtil.replacePrice(String.format("%.2f",dikouAmount))));
                   viewHolder.chbSelectPingAn.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.chbSelectPingAn.setVisibility(View.GONE);
                }

            }
            // Set after the text and visibility, so nothing above triggers it; each bind replaces
            // the previous listener.
            viewHolder.chbSelectPingAn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(mHandler!=null)
                    {
                        mHandler.onPingAnSelectChange(isChecked);
                    }
                }
            });

        }
    }
    /**
     * Holds the address row's views; ButterKnife.bind fills the annotated fields from the row
     * view.
     */
    class LocationViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_confirm_food_order_name)
        TextView tvName;
        @BindView(R.id.tv_confirm_food_order_phone)
        TextView tvPhone;
        @BindView(R.id.tv_confirm_food_order_address)
        TextView tvAddress;
        @BindView(R.id.rlayout_item_address)
        RelativeLayout rlayoutAddress;
        @BindView(R.id.tv_confirm_order_address_add)
        TextView tvAddAddress;//添加地址

        public LocationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Holds one goods row, including the shop header layout that only position 1 shows.
     */
    class FoodViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.layout_confir_order_food_shop)
        LinearLayout layoutShop;
        @BindView(R.id.tv_confir_order_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_confir_order_food_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_confir_order_food_name)
        TextView tvName;
        @BindView(R.id.tv_confir_order_food_con)
        TextView tvVaule;
        @BindView(R.id.tv_confir_order_price)
        TextView tvPrice;
        @BindView(R.id.tv_confir_order_food_count)
        TextView tvFoodCount;

        public FoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Holds the label and arrow of the show-more/collapse row.
     */
    class LineViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_confirm_order_display)
        TextView tvDisplayTip;
        @BindView(R.id.img_confirm_order_display_arrow)
        ImageView imgArrow;
        public LineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Holds the bottom summary row and its delivery option rows; deliTvList keeps the option
     * TextViews in display order for selection highlighting.
     */
    class BottomViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_confir_order_info_send_price)
        TextView tvSendPrice;
        @BindView(R.id.tv_confir_order_info_takepackage_price)
        TextView tvTakePackPrice;
        @BindView(R.id.tv_confir_order_info_remarks)
        TextView tvRemark;
        @BindView(R.id.chb_confir_order_select_dikou)
        CheckBox chbSelectPingAn;

        @BindView(R.id.tv_confir_order_food_peisong)
        TextView tvPeisonMethod;
        @BindView(R.id.radiog_confir_order_peisong)
        LinearLayout layoutDelMethod;

        /**
         * Option TextViews added by buildDeliveryMethod, each tagged with its delivery code; the
         * list is cleared only when the options are rebuilt.
         */
        List<TextView> deliTvList=new ArrayList<>();

        public BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Placeholder text with a zero count and amount, until onBindViewHolder fills in the
            // real figures or hides the box.
            chbSelectPingAn.setText(mContext.getString(R.string.used_pinandou_can_youhui,0,0));
        }
        private void buildDeliveryMethod(){
            // Rebuilds only while the adapter-level delivery list is null; once a non-null set has
            // been read, later binds keep the rows already added.
            if(delivery==null )
            {
                layoutDelMethod.removeAllViews();
                deliTvList.clear();
                if(mShopCardInfoBean!=null) {
                    delivery = mShopCardInfoBean.getDeliveryTypeSet();
                }
                // With no delivery set at all, a single in-shop pickup row tagged "3" is the only
                // option.
                if(delivery ==null)
                {//默认到店自提，如果没有的话，默认为实体店自提
                    View view= LayoutInflater.from(mContext).inflate(R.layout.item_confir_order_verily_method,null);
                    TextView tv=(TextView)view.findViewById(R.id.radio_confir_order_peisong_shop);
                    tv.setText(mContext.getString(R.string.pay_in_shop));
                    tv.setTag("3");
                    layoutDelMethod.addView(view);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                          tvMethodClickListener((TextView)v);
                        }
                    });
                    deliTvList.add(tv);
                }else{
                    int length=delivery.size();
                    for (int i=0;i<length;i++)
                    {
                        // 空值和"1"不显示
                        String type=delivery.get(i);
                        // Empty codes and code "1" get no row.
                        if(StringUtil.isEmpty(type))
                        {
                            continue;
                        }
                        if("1".equals(type))
                        {
                            continue;
                        }
                        View view= LayoutInflater.from(mContext).inflate(R.layout.item_confir_order_verily_method,null);
                        TextView tv=(TextView)view.findViewById(R.id.radio_confir_order_peisong_shop);
                        layoutDelMethod.addView(view);
                        // Codes other than 0, 2 and 3 still get a row and a tag, but keep the
                        // layout's own text.
                        if("0".equals(type))//本地配送
                        {
                            tv.setText(mContext.getString(R.string.shoper_peisong));
                        }else if("3".equals(type))//到店自提
                        {
                            tv.setText(mContext.getString(R.string.pay_in_shop));
                        }else if("2".equals(type))//快递配送
                        {
                            tv.setText(mContext.getString(R.string.kuaidi_peisong));
                        }
                        tv.setTag(type);
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvMethodClickListener((TextView)v);
                            }
                        });

                        deliTvList.add(tv);
                    }
                    // If filtering left nothing, e.g. a set holding only "1", the same single "3"
                    // row as above is added.
                    if(deliTvList.isEmpty())
                    {
                        View view= LayoutInflater.from(mContext).inflate(R.layout.item_confir_order_verily_method,null);
                        TextView tv=(TextView)view.findViewById(R.id.radio_confir_order_peisong_shop);
                        layoutDelMethod.addView(view);
                        tv.setText(mContext.getString(R.string.pay_in_shop));
                        tv.setTag("3");
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvMethodClickListener((TextView)v);
                            }
                        });
                        deliTvList.add(tv);
                    }
                }

            }
        }

        /**
         * Handles a tap on a delivery option. Code "0" is refused with a toast when
         * mMerDistanceBean says the address is out of range; any other code is selected. Every tap
         * that gets past the tag checks then sends deliveryCode to the handler, unchanged after a
         * refusal.
         */
        private void tvMethodClickListener(TextView v)
        {
            if(v==null || v.getTag()==null)
            {
                return;
            }
            String deliCode= v.getTag().toString();
            // A tag with empty text is ignored just like a missing tag, with no handler call.
            if(StringUtil.isEmpty(deliCode))
            {
                return;
            }else{
                if("0".equals(deliCode))
                {
                    // A null mMerDistanceBean skips the range check and allows local delivery.
                    if(mMerDistanceBean!=null&& !mMerDistanceBean.isInDeliveryRange())
                    {
                        ToastUtil.showToast(mContext,mContext.getString(R.string.out_of_send_distance_unsuport_reselect_again));
                    }else{
                        setSelectDelivery(v);
                    }
                }else {
                    setSelectDelivery(v);
                }
                if(mHandler!=null)
                {
                    mHandler.onDeliveryMethod(deliveryCode);
                }

            }
        }

        /**
         * Marks view, or with null the row matching deliveryCode, as checked, and all other rows
         * as unchecked. Unlike setDeliveryCode, it writes deliveryCode without
         * notifyDataSetChanged, so the fee text keeps its old value until the next bind.
         */
        private void setSelectDelivery(TextView view){
            for (TextView tv:deliTvList)
            {
                if(tv!=view)
                {
                    ViewUtil.setTextViewLeftDrawable(mContext,tv,R.mipmap.nav_check_padd_bg);
                }
            }
            if(view!=null)
            {
                ViewUtil.setTextViewLeftDrawable(mContext,view,R.mipmap.nav_check_padd_high);
                // The only caller passing a non-null view is tvMethodClickListener, which has
                // already checked the tag, so toString gets a tag.
                deliveryCode=view.getTag().toString();
            }
            // The second pass highlights the first row whose tag equals deliveryCode. With a null
            // view this is the only highlighting, and a code with no row leaves all rows
            // unchecked.
            for (TextView tv:deliTvList)
            {
                if(tv!=null && !StringUtil.isEmpty(deliveryCode) && tv.getTag()!=null)
                {
                    if(deliveryCode.equals(tv.getTag().toString()))
                    {
                        ViewUtil.setTextViewLeftDrawable(mContext,tv,R.mipmap.nav_check_padd_high);
                        break;
                    }
                }

            }
        }
    }
}
