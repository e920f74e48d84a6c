/*
 * Turns category data, district data and fixed options into ScreenMenuBean trees for a filter
 * menu, and turns the chosen entries back into a BusiShopDataSubBean query. Each menu builder
 * returns a list of root entries whose children are the selectable items. An entry with id Id_All
 * acts as the catch-all, and getRequestSportDataBean skips the matching condition for it. Distance
 * items carry the kilometre count as their id and service items carry Id_Invoice or Id_Park, so
 * the request builder depends on the ids the menu builders assign.
 */
package com.brivadex.qm.booking.util;

import android.content.Context;

import com.amap.api.services.district.DistrictItem;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.BookMenuBean;
import com.brivadex.qm.booking.bean.ScreenMenuBean;
import com.brivadex.qm.booking.model.entity.BusiShopDataSubBean;

import java.util.ArrayList;
import java.util.List;

public class BuildSportMenuDataUtil {
    /**
     * Returns exactly one root, the category itself, whose children are its sub-categories. Null
     * children give a root whose only child is the "all" entry.
     */
    public static List<ScreenMenuBean> getSelectCategoryMenu(Context context, BookMenuBean data) {
        List<BookMenuBean.MenuChildBean> child = data.getChildren();
        List<ScreenMenuBean> childMenuList = new ArrayList<>();
        List<ScreenMenuBean> sportMenuList = new ArrayList<>();
        ScreenMenuBean menuBean = new ScreenMenuBean();
        menuBean.setId(data.getId());
        menuBean.setName(data.getName());
        int size = child == null ? 0 : child.size();
        for(int i = 0;i<size;i++){
            BookMenuBean.MenuChildBean bean = child.get(i);
            ScreenMenuBean sub = new ScreenMenuBean();
            sub.setName(bean.getName());
            sub.setId(bean.getId());
            sub.setParentId(bean.getParentId());
            childMenuList.add(sub);
        }
        ScreenMenuBean all = new ScreenMenuBean();
        all.setName(context.getString(R.string.all));
        all.setId(Id_All);
        // Inserted at index 0 after the loop so the catch-all comes first, e.g. children A, B
        // yield [all, A, B].
        childMenuList.add(0,all);
        menuBean.setChildList(childMenuList);

        sportMenuList.add(menuBean);
        return sportMenuList;
    }

    /**
     * Returns one root per district in data, named after it, with its sub-districts as children.
     * Each child keeps the district name as parentName, which getRequestSportDataBean later sends
     * as the city.
     */
    public static List<ScreenMenuBean> getSelectAreaMenu(Context context, List<DistrictItem> data) {
        List<ScreenMenuBean> menuList = new ArrayList<>();
        for (DistrictItem districtItem : data) {
            List<DistrictItem> subItemList = districtItem.getSubDistrict();
            List<ScreenMenuBean> subMenuList = new ArrayList<>();
            // The sub-district list is iterated directly, so every district passed in must have a
            // non-null sub-district list, and every item a center.
            for (DistrictItem subItem : subItemList) {
                ScreenMenuBean menuBean = new ScreenMenuBean();
                menuBean.setName(subItem.getName());
                menuBean.setParentName(districtItem.getName());
                menuBean.setLat(subItem.getCenter().getLatitude());
                menuBean.setLon(subItem.getCenter().getLongitude());
                subMenuList.add(menuBean);
            }
            // The whole-city entry uses Id_All and the district's own center. Picking it therefore
            // sends the city without an area, while still having coordinates.
            ScreenMenuBean wholeCityBean = new ScreenMenuBean();
            wholeCityBean.setName(context.getString(R.string.whole_city));
            wholeCityBean.setParentName(districtItem.getName());
            wholeCityBean.setId(Id_All);
            wholeCityBean.setLat(districtItem.getCenter().getLatitude());
            wholeCityBean.setLon(districtItem.getCenter().getLongitude());
            subMenuList.add(0, wholeCityBean);

            ScreenMenuBean menuBean = new ScreenMenuBean();
            menuBean.setName(districtItem.getName());
            menuBean.setChildList(subMenuList);
            menuList.add(menuBean);
        }
        return menuList;
    }

    /**
     * Returns one root with four children in this order: all, 1, 2 and 3 km. Each kilometre item's
     * id is the bare number as a string, which getRequestSportDataBean parses into the radius.
     */
    public static List<ScreenMenuBean> buildSportMenuDistanceData(Context context) {
        List<ScreenMenuBean> sportMenuList = new ArrayList<>();
        ScreenMenuBean rootMenuBean = new ScreenMenuBean();
        rootMenuBean.setName(context.getString(R.string.distance));

        sportMenuList.add(rootMenuBean);
        List<ScreenMenuBean> sportMenuChildList = new ArrayList<>();
        ScreenMenuBean all = new ScreenMenuBean();
        all.setName(context.getString(R.string.all));
        all.setId(Id_All);

        ScreenMenuBean one = new ScreenMenuBean();
        // The label is the number followed by the localized unit string, while the id is just the
        // number, e.g. id "1".
        one.setName(1 + context.getString(R.string.km));
        one.setId(1 + "");

        ScreenMenuBean two = new ScreenMenuBean();
        two.setName(2 + context.getString(R.string.km));
        two.setId(2 + "");

        ScreenMenuBean three = new ScreenMenuBean();
        three.setName(3 + context.getString(R.string.km));
        three.setId(3 + "");

        sportMenuChildList.add(all);
        sportMenuChildList.add(one);
        sportMenuChildList.add(two);
        sportMenuChildList.add(three);
        rootMenuBean.setChildList(sportMenuChildList);

        return  sportMenuList;
    }
    /**
     * Ids that getRequestSportDataBean compares against the checked service entries to decide
     * which flags to set.
     */
    public static final String Id_Invoice = "invoiceFlag";
    public static final String Id_Park = "parkFlag";
    /**
     * Marks the catch-all entry in the category, area and distance menus; choosing it adds no
     * category, area or radius condition.
     */
    public static final String Id_All = "all";
    /**
     * Service options use literal labels rather than string resources. The method builds one root
     * with invoice and parking children, and getRequestSportDataBean reads their isChecked state.
     */
    public static  List<ScreenMenuBean> buildSportMenuScreenData(){
        List<ScreenMenuBean> sportMenuList = new ArrayList<>();
        ScreenMenuBean rootMenuBean = new ScreenMenuBean();
        rootMenuBean.setName("场馆服务");

        sportMenuList.add(rootMenuBean);
        List<ScreenMenuBean> sportMenuChildList = new ArrayList<>();
        ScreenMenuBean invoice = new ScreenMenuBean();
        invoice.setName("开发票");
        invoice.setId(Id_Invoice);

        ScreenMenuBean park = new ScreenMenuBean();
        park.setName("停车场");
        park.setId(Id_Park);

        sportMenuChildList.add(invoice);
        sportMenuChildList.add(park);
        rootMenuBean.setChildList(sportMenuChildList);

        return  sportMenuList;
    }


    /**
     * Builds page current with 25 results for sport type sportId, applying only the filters whose
     * chosen entry is present and not the catch-all.
     */
    public static BusiShopDataSubBean getRequestSportDataBean(int current, String sportId, ScreenMenuBean category, ScreenMenuBean areaMenu, ScreenMenuBean distanceMenu, List<ScreenMenuBean> screenFlagList){
        BusiShopDataSubBean busiShopData = new BusiShopDataSubBean();
        BusiShopDataSubBean.Page pageSubBeans = new BusiShopDataSubBean.Page();
        pageSubBeans.setCurrent(current);
        pageSubBeans.setSize(25);

        BusiShopDataSubBean.Condition requestDysBean = new BusiShopDataSubBean.Condition();
        requestDysBean.setOrderByDistance("0");//0：根据距离升序排序     1：根据创建时间降序排序

        requestDysBean.setType(sportId);
        if(category != null && !StringUtil.isEmpty(category.getId())){
            // A category with id "all" sends no categoryIdList, and any other non-empty id becomes
            // a one-element array.
            if(!Id_All.equals(category.getId())){
                requestDysBean.setCategoryIdList(new String[]{category.getId()});
            }
        }
        // City is always set from the area's parentName, while area is set only for a specific
        // sub-district. For example, a whole-city choice sends the city but no area.
        if(areaMenu != null){
            if(!Id_All.equals(areaMenu.getId())){
                requestDysBean.setArea(areaMenu.getName());
            }
            requestDysBean.setCity(areaMenu.getParentName());
        }
        if(DemoCache.getLocationBean()!=null) {
            requestDysBean.setUserLat(String.valueOf(DemoCache.getLocationBean().getLatitude()));
            requestDysBean.setUserLon(String.valueOf(DemoCache.getLocationBean().getLongitude()));
        }
        // The id is parsed and re-stringified, so "2" gives radius "2". A non-numeric id other
        // than "all" throws NumberFormatException.
        if(distanceMenu != null && !Id_All.equals(distanceMenu.getId())){
            requestDysBean.setRadius(String.valueOf(Integer.parseInt(distanceMenu.getId())));
        }
        // Only checked items set a flag, and only to "0", so unchecked items leave the flag unset.
        // equals is called on each item's id, so ids must be non-null.
        if(screenFlagList != null && !screenFlagList.isEmpty()){
            for(ScreenMenuBean screenMenuBean : screenFlagList){
               if(screenMenuBean.getId().equals(Id_Park)){
                   if(screenMenuBean.isChecked()){
                       requestDysBean.setParkFlag("0");//是否有停车场停车场 0： 有    1：没有
                   }
               }
                if(screenMenuBean.getId().equals(Id_Invoice)){
                    if(screenMenuBean.isChecked()){
                        requestDysBean.setInvoiceFlag("0");//是否可以开发票  0：可以  1：不能
                    }
                }
            }
        }


        busiShopData.setPage(pageSubBeans);
        busiShopData.setCondition(requestDysBean);
        return busiShopData;
    }



}
