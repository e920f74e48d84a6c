/*
 * Describes one shop's detail page: identity, rating, address and coordinates, mall branding,
 * delivery terms, platform-discount flags, images and business hours, plus the shop's goods
 * categories and goods. Most fields are read-only. Only goodsList, cateCount and PicBean.textUrl
 * have setters, so callers attach goods and a category count after the bean is filled. Several
 * string flags become booleans by comparison with "0" or "1", and the BigDecimal getters replace
 * null with zero so price arithmetic never meets null. isInBusiness combines the status flag with
 * the business-hours list and today's date from DateTiemUtil.
 */
package com.brivadex.qm.booking.bean;

import com.brivadex.qm.util.CompareTimeUtil;
import com.brivadex.qm.util.DateTiemUtil;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.List;

public class ShopDetailInfoBean {
    String id;
    String userId;
    String type;
    String name;
    String brandId;
    String averagePrice;
    String score;
    String levelDescription;
    String scorePeopleNumber;
    String monthlySales;
    String contactNumber;

    String level;
    String province;
    String city;
    String area;
    String street;
    String address;
    String lon;
    String lat;
    String status;
    String lockFlag;
    String parkFlag;

    String announcement;

    String businessDistrictId;

    String mallFlag;
    String mallName;
    String mallSlogan;
    String mallContactNumber;

    String details;

    LogoAvatarBean logoAvatar;

    List<CoverPhotoBean> coverPhotoList;

    List<MallCarousePicBean> mallCarouselPicList;

    /**
     * Typed with BusiShopDataBean's hours bean, so isInBusiness reads that class's start and end
     * times, not those of the BusinessHoursBean nested below.
     */
    List<BusiShopDataBean.BusinessHoursBean> businessHoursList;

    BigDecimal minDeliveryPrice;

    List<String> deliveryTypeSet;

    /**
     * 邮费
     */
    double deliveryFee;

    String qrCode;

    String wxOfficialAccount;

    /**
     * 是否参与了平台优惠的标识 0参与   1不参与
     */
    String pingAnFlag;
    /**
     * 平安抵扣金
     */
    BigDecimal pingAnDeduction;


    /**
     * 是否开通证书
     */
    String certFlag;

    /**
     * 商家证书类型
     */
    String certType;

    /**
     * 是否允许注册
     */
    String signUpFlag;

    List<ShopGoodCategoryBean> goodsCategoryList;

    List<ShopGoodCategoryBean.ShopGoodBean> goodsList;

    /**
     * Category count set through setCateCount; as a primitive it reads 0 until set.
     */
    int cateCount;


    /**
     * True only when pingAnFlag equals "0"; null, "1" or anything else gives false, so a missing
     * flag is treated like the not-participating value.
     */
    public boolean isCanUsePindAndouDikou() {
        if ("0".equals(pingAnFlag)) {
            return true;
        }
        return false;
    }

    /**
     * Decides open-now in two stages. A status of "1" returns false at once, whatever the hours
     * say. Otherwise each hours entry is checked by prefixing today's date from DateTiemUtil and a
     * space to its start and end times, then passing both to CompareTimeUtil.compareTwoTime. The
     * first entry whose start check is false and end check is true returns true. A null or empty
     * list, or no matching entry, gives false.
     */
    public boolean isInBusiness() {
        if ("1".equals(status)) {
            return false;
        }
        if (businessHoursList != null && !businessHoursList.isEmpty()) {
            for (BusiShopDataBean.BusinessHoursBean businessHoursBean : businessHoursList) {
                String startTime = businessHoursBean.getStartTime();
                String endTime = businessHoursBean.getEndTime();
                try {
                    if (!CompareTimeUtil.compareTwoTime(DateTiemUtil.getCurrentDayMonthYear() + " " + startTime)) {
                        if (CompareTimeUtil.compareTwoTime(DateTiemUtil.getCurrentDayMonthYear() + " " + endTime)) {
                            return true;
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Turns mallFlag into a boolean that is true only for "0"; getMallFlag below returns the raw
     * string.
     */
    public boolean isMallFlag() {
        if ("0".equals(mallFlag)) {
            return true;
        }
        return false;
    }

    public List<MallCarousePicBean> getMallCarouselPicList() {
        return mallCarouselPicList;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getMonthlySales() {
        return monthlySales;
    }

    public String getScore() {
        return score;
    }

    public String getScorePeopleNumber() {
        return scorePeopleNumber;
    }

    public String getAveragePrice() {
        return averagePrice;
    }

    public List<BusiShopDataBean.BusinessHoursBean> getBusinessHoursList() {
        return businessHoursList;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public List<CoverPhotoBean> getCoverPhotoList() {
        return coverPhotoList;
    }

    public String getDetails() {
        return details;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelDescription() {
        return levelDescription;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }

    public String getStatus() {
        return status;
    }

    public String getLockFlag() {
        return lockFlag;
    }

    public String getParkFlag() {
        return parkFlag;
    }

    public String getMallFlag() {
        return mallFlag;
    }

    public String getMallName() {
        return mallName;
    }

    public String getMallSlogan() {
        return mallSlogan;
    }

    public String getMallContactNumber() {
        return mallContactNumber;
    }

    /**
     * Lazily replaces a null price with zero and stores it, so callers never get null and later
     * calls return the same instance. For example, a shop with no minimum set reports 0.
     */
    public BigDecimal getMinDeliveryPrice() {
        if(minDeliveryPrice == null){
            minDeliveryPrice = new BigDecimal(0);
        }
        return minDeliveryPrice;
    }

    public List<String> getDeliveryTypeSet() {
        return deliveryTypeSet;
    }

    public double getDeliveryFee() {
        return deliveryFee;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getWxOfficialAccount() {
        return wxOfficialAccount;
    }

    public LogoAvatarBean getLogoAvatar() {
        return logoAvatar;
    }


    public String getAnnouncement() {
        return announcement;
    }

    public String getBusinessDistrictId() {
        return businessDistrictId;
    }

    public String getSignUpFlag() {
        return signUpFlag;
    }

    public String getCertType() {
        return certType;
    }

    public String getCertFlag() {
        return certFlag;
    }

    public String getPingAnFlag() {
        return pingAnFlag;
    }

    public BigDecimal getPingAnDeduction() {
        // Same null-to-zero rule as getMinDeliveryPrice: a missing deduction reads as 0 and is
        // kept in the field.
        if(pingAnDeduction == null){
            pingAnDeduction = new BigDecimal(0);
        }
        return pingAnDeduction;
    }

    public List<ShopGoodCategoryBean> getGoodsCategoryList() {
        return goodsCategoryList;
    }

    public List<ShopGoodCategoryBean.ShopGoodBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Static nested, so it can be built without a ShopDetailInfoBean; each carousel item holds
     * one. Unlike LogoAvatarBean it also carries a mutable int textUrl.
     */
    public static class PicBean {
        String bucket;
        String key;
        String url;
        String urlOfThumb80;
        String urlOfThumb200;

        int textUrl;

        public String getBucket() {
            return bucket;
        }

        public String getKey() {
            return key;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlOfThumb80() {
            return urlOfThumb80;
        }

        public String getUrlOfThumb200() {
            return urlOfThumb200;
        }

        public int getTextUrl() {
            return textUrl;
        }

        /**
         * The only setter on PicBean; its other fields are read-only once filled.
         */
        public void setTextUrl(int textUrl) {
            this.textUrl = textUrl;
        }

    }

    /**
     * Non-static inner classes like this one need an enclosing ShopDetailInfoBean instance to be
     * created.
     */
    public class CoverPhotoBean {
        String url;

        public String getUrl() {
            return url;
        }
    }

    public class LogoAvatarBean {
        String bucket;
        String key;
        String url;
        String urlOfThumb80;
        String urlOfThumb200;

        public String getBucket() {
            return bucket;
        }

        public String getKey() {
            return key;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlOfThumb80() {
            return urlOfThumb80;
        }

        public String getUrlOfThumb200() {
            return urlOfThumb200;
        }
    }

    public class BusinessHoursBean {
        String startTime;
        String endTime;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }


    /**
     * Carousel item usable by the XBanner widget through SimpleBannerInfo; getXBannerUrl supplies
     * the image address from its picture.
     */
    public static class MallCarousePicBean extends SimpleBannerInfo {

        String id;
        String type;
        String linkUrl;
        String title;
        PicBean pic;
        int sort;
        String availableFlag;
        String relatedId;


        /**
         * Returns the picture's full-size url, or null when pic is absent; the thumbnail urls are
         * not used here.
         */
        @Override
        public String getXBannerUrl() {
            if (pic != null) {
                return pic.getUrl();
            }
            return null;
        }

        /**
         * True only when availableFlag is "0"; null counts as unavailable.
         */
        public boolean isAvailable() {
            if ("0".equals(availableFlag)) {
                return true;
            }

            return false;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public int getSort() {
            return sort;
        }

        public String getAvailableFlag() {
            return availableFlag;
        }

        public String getRelatedId() {
            return relatedId;
        }

        public PicBean getPic() {
            return pic;
        }
    }


    public int getCateCount() {
        return cateCount;
    }

    /**
     * Replaces the goods list wholesale; the reference is stored as passed in.
     */
    public void setGoodsList(List<ShopGoodCategoryBean.ShopGoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setCateCount(int cateCount) {
        this.cateCount = cateCount;
    }
}
