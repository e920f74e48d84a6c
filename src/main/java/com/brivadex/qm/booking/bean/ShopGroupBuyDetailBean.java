/*
 * Holds a group-buy offer's detail content in two lists of sections. A goods section pairs a title
 * with goods lines, each made of a name, quantity unit, tag list and price string. An other
 * section pairs a title with content blocks, each holding a title, an icon and a list of
 * title-only items. All types are Serializable and read-only, and the nested ones are non-static
 * inner classes that need an enclosing instance.
 */
package com.brivadex.qm.booking.bean;

import java.io.Serializable;
import java.util.List;

public class ShopGroupBuyDetailBean implements Serializable {

    List<GoodsContentBean> goodsContent;
    List<OtherContentBean> otherContent;


    public List<GoodsContentBean> getGoodsContent() {
        return goodsContent;
    }

    public List<OtherContentBean> getOtherContent() {
        return otherContent;
    }

    public class ContentBean implements Serializable{

        String title;

        public String getTitle() {
            return title;
        }
    }

    /**
     * Middle level of the other sections: one block holding an icon and its titled items.
     */
    public class TheContentBean implements Serializable{
        String title;
        String icon;

        List<ContentBean> content;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public List<ContentBean> getContent() {
            return content;
        }
    }

    public class GoodsInfoBean implements Serializable{
        String name;
        String quantityUnit;
        List<String> tag;
        /**
         * Kept as text, not BigDecimal, unlike the offer's own price.
         */
        String price;

        public String getName() {
            return name;
        }

        public String getQuantityUnit() {
            return quantityUnit;
        }

        public List<String> getTag() {
            return tag;
        }

        public String getPrice() {
            return price;
        }
    }

    public class OtherContentBean implements Serializable{
        String title;
        List<TheContentBean> content;

        public String getTitle() {
            return title;
        }

        public List<TheContentBean> getContent() {
            return content;
        }
    }

    public class GoodsContentBean implements Serializable{
        String title;
     List<GoodsInfoBean>   goodsInfoList;

        public String getTitle() {
            return title;
        }

        public List<GoodsInfoBean> getGoodsInfoList() {
            return goodsInfoList;
        }
    }
}
