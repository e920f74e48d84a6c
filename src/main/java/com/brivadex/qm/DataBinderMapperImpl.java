/*
 * Maps layout resource ids to binding classes for 25 layouts, and converts between layout tags,
 * layout ids and binding-variable names. getDataBinder first turns a resource id into a small
 * local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the
 * expected string before building the matching BindingImpl class. getLayoutId runs the other way,
 * from tag to resource id, through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. All tables are static, filled once during class initialization and only read
 * afterwards.
 */
package com.brivadex.qm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.databinding.ActivityBuyGasOrderBindingImpl;
import com.brivadex.qm.databinding.ActivityHotelOrderDetailBindingImpl;
import com.brivadex.qm.databinding.ActivityPhoneBillRecordBindingImpl;
import com.brivadex.qm.databinding.ActivityPing2ProduceDetailBindingImpl;
import com.brivadex.qm.databinding.ActivityPing2ShopCartBindingImpl;
import com.brivadex.qm.databinding.ActivityPing2SubmitOrderAddressBindingImpl;
import com.brivadex.qm.databinding.ActivityRechargeCenterBindingImpl;
import com.brivadex.qm.databinding.ActivityRechargePhoneBillBindingImpl;
import com.brivadex.qm.databinding.ItemGasStationsBindingImpl;
import com.brivadex.qm.databinding.ItemHotelOrdersBindingImpl;
import com.brivadex.qm.databinding.ItemMallPing2ListHorBindingImpl;
import com.brivadex.qm.databinding.ItemMallPing2ListVerBindingImpl;
import com.brivadex.qm.databinding.ItemPin2SubmitOrderBindingImpl;
import com.brivadex.qm.databinding.ItemPin2SubmitOrderBottomBindingImpl;
import com.brivadex.qm.databinding.ItemPin2SubmitOrderGoodsBindingImpl;
import com.brivadex.qm.databinding.ItemPing2ShopcartGoodBindingImpl;
import com.brivadex.qm.databinding.ItemRechargePhoneBillRecordBindingImpl;
import com.brivadex.qm.databinding.ItemRechargePhoneBindingImpl;
import com.brivadex.qm.databinding.ItemRechargePhoneSeckillBindingImpl;
import com.brivadex.qm.databinding.ItemRechargeVideoEleRecordBindingImpl;
import com.brivadex.qm.databinding.ItemRechargeVideoMemberItemBindingImpl;
import com.brivadex.qm.databinding.ItemRefuelingCenterGasBindingImpl;
import com.brivadex.qm.databinding.PartPing2ProduceDetailBindingImpl;
import com.brivadex.qm.databinding.PartRechargeCenterPhoneConfirmBindingImpl;
import com.brivadex.qm.databinding.PartRechargePhoneConfirnBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout appears in three places that must agree: a LAYOUT_ constant with its put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. If the put or the case is missing, getDataBinder returns null for that
 * layout; if the tag entry is missing, getLayoutId returns 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 25 with no gaps. 0 is never used because SparseIntArray.get returns 0
   * for a key it does not hold, and getDataBinder reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYBUYGASORDER = 1;

  private static final int LAYOUT_ACTIVITYHOTELORDERDETAIL = 2;

  private static final int LAYOUT_ACTIVITYPHONEBILLRECORD = 3;

  private static final int LAYOUT_ACTIVITYPING2PRODUCEDETAIL = 4;

  private static final int LAYOUT_ACTIVITYPING2SHOPCART = 5;

  private static final int LAYOUT_ACTIVITYPING2SUBMITORDERADDRESS = 6;

  private static final int LAYOUT_ACTIVITYRECHARGECENTER = 7;

  private static final int LAYOUT_ACTIVITYRECHARGEPHONEBILL = 8;

  private static final int LAYOUT_ITEMGASSTATIONS = 9;

  private static final int LAYOUT_ITEMHOTELORDERS = 10;

  private static final int LAYOUT_ITEMMALLPING2LISTHOR = 11;

  private static final int LAYOUT_ITEMMALLPING2LISTVER = 12;

  private static final int LAYOUT_ITEMPIN2SUBMITORDER = 13;

  private static final int LAYOUT_ITEMPIN2SUBMITORDERBOTTOM = 14;

  private static final int LAYOUT_ITEMPIN2SUBMITORDERGOODS = 15;

  private static final int LAYOUT_ITEMPING2SHOPCARTGOOD = 16;

  private static final int LAYOUT_ITEMRECHARGEPHONE = 17;

  private static final int LAYOUT_ITEMRECHARGEPHONEBILLRECORD = 18;

  private static final int LAYOUT_ITEMRECHARGEPHONESECKILL = 19;

  private static final int LAYOUT_ITEMRECHARGEVIDEOELERECORD = 20;

  private static final int LAYOUT_ITEMRECHARGEVIDEOMEMBERITEM = 21;

  private static final int LAYOUT_ITEMREFUELINGCENTERGAS = 22;

  private static final int LAYOUT_PARTPING2PRODUCEDETAIL = 23;

  private static final int LAYOUT_PARTRECHARGECENTERPHONECONFIRM = 24;

  private static final int LAYOUT_PARTRECHARGEPHONECONFIRN = 25;

  /**
   * Keyed by R.layout resource id and valued by the local ids above; it is sized for exactly the
   * 25 puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each put pairs a resource id with its local id, so the switch in getDataBinder runs on small
    // consecutive numbers instead of resource ids. A layout missing here is treated as unknown
    // even if it has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_gas_order, LAYOUT_ACTIVITYBUYGASORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hotel_order_detail, LAYOUT_ACTIVITYHOTELORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_bill_record, LAYOUT_ACTIVITYPHONEBILLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ping2_produce_detail, LAYOUT_ACTIVITYPING2PRODUCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ping2_shop_cart, LAYOUT_ACTIVITYPING2SHOPCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ping2_submit_order_address, LAYOUT_ACTIVITYPING2SUBMITORDERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_center, LAYOUT_ACTIVITYRECHARGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_phone_bill, LAYOUT_ACTIVITYRECHARGEPHONEBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gas_stations, LAYOUT_ITEMGASSTATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_orders, LAYOUT_ITEMHOTELORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mall_ping2_list_hor, LAYOUT_ITEMMALLPING2LISTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mall_ping2_list_ver, LAYOUT_ITEMMALLPING2LISTVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pin2_submit_order, LAYOUT_ITEMPIN2SUBMITORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pin2_submit_order_bottom, LAYOUT_ITEMPIN2SUBMITORDERBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pin2_submit_order_goods, LAYOUT_ITEMPIN2SUBMITORDERGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ping2_shopcart_good, LAYOUT_ITEMPING2SHOPCARTGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_phone, LAYOUT_ITEMRECHARGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_phone_bill_record, LAYOUT_ITEMRECHARGEPHONEBILLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_phone_seckill, LAYOUT_ITEMRECHARGEPHONESECKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_video_ele_record, LAYOUT_ITEMRECHARGEVIDEOELERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_video_member_item, LAYOUT_ITEMRECHARGEVIDEOMEMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refueling_center_gas, LAYOUT_ITEMREFUELINGCENTERGAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_ping2_produce_detail, LAYOUT_PARTPING2PRODUCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_recharge_center_phone_confirm, LAYOUT_PARTRECHARGECENTERPHONECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_recharge_phone_confirn, LAYOUT_PARTRECHARGEPHONECONFIRN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which layout variant was inflated. It is read only after
      // the layout is known to be handled here.
      final Object tag = view.getTag();
      // A known layout without a tag fails with a RuntimeException instead of returning null, so
      // an untagged view is never confused with an unsupported layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBUYGASORDER: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String for
          // another layout, falls through to the exception below. Each layout accepts only its
          // single "_0" tag.
          if ("layout/activity_buy_gas_order_0".equals(tag)) {
            return new ActivityBuyGasOrderBindingImpl(component, view);
          }
          // A wrong tag for a known layout is an error, not a null result. The message carries the
          // received tag for diagnosis.
          throw new IllegalArgumentException("The tag for activity_buy_gas_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTELORDERDETAIL: {
          if ("layout/activity_hotel_order_detail_0".equals(tag)) {
            return new ActivityHotelOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hotel_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONEBILLRECORD: {
          if ("layout/activity_phone_bill_record_0".equals(tag)) {
            return new ActivityPhoneBillRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_bill_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPING2PRODUCEDETAIL: {
          if ("layout/activity_ping2_produce_detail_0".equals(tag)) {
            return new ActivityPing2ProduceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ping2_produce_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPING2SHOPCART: {
          if ("layout/activity_ping2_shop_cart_0".equals(tag)) {
            return new ActivityPing2ShopCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ping2_shop_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPING2SUBMITORDERADDRESS: {
          if ("layout/activity_ping2_submit_order_address_0".equals(tag)) {
            return new ActivityPing2SubmitOrderAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ping2_submit_order_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGECENTER: {
          if ("layout/activity_recharge_center_0".equals(tag)) {
            return new ActivityRechargeCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGEPHONEBILL: {
          if ("layout/activity_recharge_phone_bill_0".equals(tag)) {
            return new ActivityRechargePhoneBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_phone_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGASSTATIONS: {
          if ("layout/item_gas_stations_0".equals(tag)) {
            return new ItemGasStationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gas_stations is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTELORDERS: {
          if ("layout/item_hotel_orders_0".equals(tag)) {
            return new ItemHotelOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hotel_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMALLPING2LISTHOR: {
          if ("layout/item_mall_ping2_list_hor_0".equals(tag)) {
            return new ItemMallPing2ListHorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mall_ping2_list_hor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMALLPING2LISTVER: {
          if ("layout/item_mall_ping2_list_ver_0".equals(tag)) {
            return new ItemMallPing2ListVerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mall_ping2_list_ver is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPIN2SUBMITORDER: {
          if ("layout/item_pin2_submit_order_0".equals(tag)) {
            return new ItemPin2SubmitOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pin2_submit_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPIN2SUBMITORDERBOTTOM: {
          if ("layout/item_pin2_submit_order_bottom_0".equals(tag)) {
            return new ItemPin2SubmitOrderBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pin2_submit_order_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPIN2SUBMITORDERGOODS: {
          if ("layout/item_pin2_submit_order_goods_0".equals(tag)) {
            return new ItemPin2SubmitOrderGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pin2_submit_order_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPING2SHOPCARTGOOD: {
          if ("layout/item_ping2_shopcart_good_0".equals(tag)) {
            return new ItemPing2ShopcartGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ping2_shopcart_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGEPHONE: {
          if ("layout/item_recharge_phone_0".equals(tag)) {
            return new ItemRechargePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGEPHONEBILLRECORD: {
          if ("layout/item_recharge_phone_bill_record_0".equals(tag)) {
            return new ItemRechargePhoneBillRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_phone_bill_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGEPHONESECKILL: {
          if ("layout/item_recharge_phone_seckill_0".equals(tag)) {
            return new ItemRechargePhoneSeckillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_phone_seckill is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGEVIDEOELERECORD: {
          if ("layout/item_recharge_video_ele_record_0".equals(tag)) {
            return new ItemRechargeVideoEleRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_video_ele_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGEVIDEOMEMBERITEM: {
          if ("layout/item_recharge_video_member_item_0".equals(tag)) {
            return new ItemRechargeVideoMemberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_video_member_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREFUELINGCENTERGAS: {
          if ("layout/item_refueling_center_gas_0".equals(tag)) {
            return new ItemRefuelingCenterGasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_refueling_center_gas is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTPING2PRODUCEDETAIL: {
          if ("layout/part_ping2_produce_detail_0".equals(tag)) {
            return new PartPing2ProduceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for part_ping2_produce_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTRECHARGECENTERPHONECONFIRM: {
          if ("layout/part_recharge_center_phone_confirm_0".equals(tag)) {
            return new PartRechargeCenterPhoneConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for part_recharge_center_phone_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTRECHARGEPHONECONFIRN: {
          if ("layout/part_recharge_phone_confirn_0".equals(tag)) {
            return new PartRechargePhoneConfirnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for part_recharge_phone_confirn is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layoutId not in INTERNAL_LAYOUT_ID_LOOKUP or a local id with no case.
    // Every matching case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other entries in views are never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing; returning tmpVal directly would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class whose static block runs only when sKeys is first touched. In this file
   * that happens only through convertBrIdToString, so the table is not built unless a name is
   * asked for.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 21 covers ids 0 through 20.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Names are put in ASCII order, with capitals before the underscore and the underscore
      // before lower case. "_all" is pinned to id 0, and the rest are numbered 1 to 20 in that
      // order. SparseArray keeps keys sorted, so insertion order does not affect lookups.
      sKeys.put(1, "BuyGasOrderViewModel");
      sKeys.put(2, "GasOrderStatusBean");
      sKeys.put(3, "GasStationInfoBean");
      sKeys.put(4, "HotelOrderBean");
      sKeys.put(0, "_all");
      sKeys.put(5, "addressBean");
      sKeys.put(6, "gasStationBean");
      sKeys.put(7, "goodSkuBean");
      sKeys.put(8, "goodsInfoBean");
      sKeys.put(9, "mealInfoBean");
      sKeys.put(10, "pinShopCartGoodBean");
      sKeys.put(11, "rechargeCenterViewModel");
      sKeys.put(12, "rechargeInfoViewModel");
      sKeys.put(13, "rechargeRecordBean");
      sKeys.put(14, "rechargeVideoRecordBean");
      sKeys.put(15, "recordViewModel");
      sKeys.put(16, "shopCartViewModel");
      sKeys.put(17, "skuBean");
      sKeys.put(18, "spuBean");
      sKeys.put(19, "submitOrderViewModel");
      sKeys.put(20, "videoInfoBean");
    }
  }

  /**
   * Uses the same holder pattern as InnerBrLookup and is loaded only by getLayoutId. Its keys must
   * match the tag literals tested in getDataBinder character for character, or a tag accepted
   * there maps to 0 here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity hint of 25 equals the number of entries below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each value is the same R.layout id that INTERNAL_LAYOUT_ID_LOOKUP uses as its key, so
      // getLayoutId's result can be passed straight back into getDataBinder as layoutId.
      sKeys.put("layout/activity_buy_gas_order_0", R.layout.activity_buy_gas_order);
      sKeys.put("layout/activity_hotel_order_detail_0", R.layout.activity_hotel_order_detail);
      sKeys.put("layout/activity_phone_bill_record_0", R.layout.activity_phone_bill_record);
      sKeys.put("layout/activity_ping2_produce_detail_0", R.layout.activity_ping2_produce_detail);
      sKeys.put("layout/activity_ping2_shop_cart_0", R.layout.activity_ping2_shop_cart);
      sKeys.put("layout/activity_ping2_submit_order_address_0", R.layout.activity_ping2_submit_order_address);
      sKeys.put("layout/activity_recharge_center_0", R.layout.activity_recharge_center);
      sKeys.put("layout/activity_recharge_phone_bill_0", R.layout.activity_recharge_phone_bill);
      sKeys.put("layout/item_gas_stations_0", R.layout.item_gas_stations);
      sKeys.put("layout/item_hotel_orders_0", R.layout.item_hotel_orders);
      sKeys.put("layout/item_mall_ping2_list_hor_0", R.layout.item_mall_ping2_list_hor);
      sKeys.put("layout/item_mall_ping2_list_ver_0", R.layout.item_mall_ping2_list_ver);
      sKeys.put("layout/item_pin2_submit_order_0", R.layout.item_pin2_submit_order);
      sKeys.put("layout/item_pin2_submit_order_bottom_0", R.layout.item_pin2_submit_order_bottom);
      sKeys.put("layout/item_pin2_submit_order_goods_0", R.layout.item_pin2_submit_order_goods);
      sKeys.put("layout/item_ping2_shopcart_good_0", R.layout.item_ping2_shopcart_good);
      sKeys.put("layout/item_recharge_phone_0", R.layout.item_recharge_phone);
      sKeys.put("layout/item_recharge_phone_bill_record_0", R.layout.item_recharge_phone_bill_record);
      sKeys.put("layout/item_recharge_phone_seckill_0", R.layout.item_recharge_phone_seckill);
      sKeys.put("layout/item_recharge_video_ele_record_0", R.layout.item_recharge_video_ele_record);
      sKeys.put("layout/item_recharge_video_member_item_0", R.layout.item_recharge_video_member_item);
      sKeys.put("layout/item_refueling_center_gas_0", R.layout.item_refueling_center_gas);
      sKeys.put("layout/part_ping2_produce_detail_0", R.layout.part_ping2_produce_detail);
      sKeys.put("layout/part_recharge_center_phone_confirm_0", R.layout.part_recharge_center_phone_confirm);
      sKeys.put("layout/part_recharge_phone_confirn_0", R.layout.part_recharge_phone_confirn);
    }
  }
}
