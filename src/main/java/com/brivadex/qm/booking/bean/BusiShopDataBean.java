/*
 * Holds one merchant's listing data in fields with read accessors. Boolean helpers turn string
 * flags into true or false by treating "0" as true. The delivery-distance check reads the radius
 * from DemoCache on every call, so its answer follows whatever value that cache holds at that
 * moment. Coordinates are replaced with zero on first read if they are null. Non-static inner
 * classes hold the logo, category, cover photo and opening-hours entries.
 */
package com.brivadex.qm.booking.bean;

import com.brivadex.qm.DemoCache;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class BusiShopDataBean implements Serializable {

    /**
     * id : string   商家id
     * userId : string 用户id
     * type : string 商家类型 0:外卖商家 1:场馆商家
     * brandId : string 所属品牌id
     * mallFlag : string 是否属于商城 0:是 1:否
     * monthlySales : integer 月销量
     * score : 商家评分保留一位小数
     * scorePeopleNumber : 参与评分人数
     * averagePrice : 人均花费 场馆有
     * businessHoursList : 营业时间列表
     * startTime: 开始营业时间
     * endTime: 结束营业时间
     * contactNumber : string 联系电话 外卖有
     * level: 1:V1 2:V2 3:V3
     * levelDescription: string 级别描述
     * province string 所在省
     * city string 所在市
     * area string 所在区
     * street string 所在街道
     * address string 地址
     * lon  float 经度
     * lat  float 纬度
     * status string 状态 0:正常 1:异常
     * logoAvatar : {}  logo商标管理员
     * categoryList : [{}] 类目信息-----或，
     * coverPhotoList : [{}] 店铺封面图
     */

    String id;
    String userId;
    String type;
    String brandId;
    /**
     * signUpFlag is not in the field list above. isSignUpFlag reports true only for "0".
     */
    String signUpFlag;
    String mallFlag;
    /**
     * Primitive numeric fields start at 0 and stay 0 if never assigned, so a missing value cannot
     * be told apart from a real zero.
     */
    int monthlySales;
    int level;
    float score;
    int scorePeopleNumber;
    float averagePrice;
    List<BusinessHoursBean> businessHoursList;
    String startTime;
    String endTime;
    String contactNumber;
    String levelDescription;
    String province;
    String city;
    String area;
    String street;
    String address;
    /**
     * lon and lat can be null until read; getLon and getLat replace null with zero.
     */
    BigDecimal lon;
    BigDecimal lat;
    String status;
    LogoAvatarBean logoAvatar;
    List<CategoryBean> categoryList;
    List<CoverPhotoBean> coverPhotoList;
    String name;
    String invoiceFlag;//是否开发票 0:是 1:否
    String parkFlag;//是否有停车位 0:是 1:否
    String mallName;//商城名称
    /**
     * distance is only compared with the DemoCache radius in isInDeliveryDistance; the two must
     * use the same unit.
     */
    float distance;

    /**
     * The delivery fields are held exactly as received; nothing in this class computes or checks
     * them.
     */
    double minDeliveryPrice;
    List<String> deliveryTypeSet;
    double deliveryFee;
    /**
     * A pingAnFlag of "0" makes isCanUsePingAnDou true.
     */
    String pingAnFlag;
    double pingAnDeduction;
    String weiFlag;

    /**
     * Calling equals on the literal means a null mallFlag gives false instead of throwing. Any
     * string other than "0" also gives false.
     */
    public boolean isMallFlag() {
        if ("0".equals(mallFlag)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The comparison is strict, and the int radius is widened to float first. Example: with a
     * radius of 3000, a distance of 2999.5 gives true and a distance of exactly 3000 gives false.
     */
    public boolean isInDeliveryDistance(){
        int distributionDistance = DemoCache.getDistributionDistance();
        return distance < distributionDistance;
    }

    public boolean isSignUpFlag() {
        if ("0".equals(signUpFlag)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isCanUsePingAnDou() {
        if ("0".equals(pingAnFlag)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Uses the same "0" means true rule as the other flag helpers. A null weiFlag gives false.
     */
    public boolean isweiFlag() {
        if ("0".equals(weiFlag)) {
            return true;
        } else {
            return false;
        }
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

    public int getMonthlySales() {
        return monthlySales;
    }

    public float getScore() {
        return score;
    }

    public int getScorePeopleNumber() {
        return scorePeopleNumber;
    }

    public float getAveragePrice() {
        return averagePrice;
    }

    public List<BusinessHoursBean> getBusinessHoursList() {
        return businessHoursList;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public int getLevel() {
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

    /**
     * A null lon is overwritten with a zero BigDecimal and kept, so this getter changes state.
     * After that, every later call returns the same zero object and never null.
     */
    public BigDecimal getLon() {
        if (lon == null)
            lon = new BigDecimal(0);
        return lon;
    }

    /**
     * Works like getLon: a null lat becomes a stored zero on the first read.
     */
    public BigDecimal getLat() {
        if (lat == null)
            lat = new BigDecimal(0);
        return lat;
    }

    public String getStatus() {
        return status;
    }

    public String getParkFlag() {
        return parkFlag;
    }

    public String getMallName() {
        return mallName;
    }

    public List<CategoryBean> getCategoryList() {
        return categoryList;
    }

    public List<CoverPhotoBean> getCoverPhotoList() {
        return coverPhotoList;
    }

    public String getInvoiceFlag() {
        return invoiceFlag;
    }

    public String getMallFlag() {
        return mallFlag;
    }

    public float getDistance() {
        return distance;
    }

    public LogoAvatarBean getLogoAvatar() {
        return logoAvatar;
    }

    /**
     * This is the only setter on the outer class. The other fields have package access and no
     * setters.
     */
    public void setId(String id) {
        this.id = id;
    }

    public double getMinDeliveryPrice() {
        return minDeliveryPrice;
    }

    public List<String> getDeliveryTypeSet() {
        return deliveryTypeSet;
    }

    public double getDeliveryFee() {
        return deliveryFee;
    }

    public String getSignUpFlag() {
        return signUpFlag;
    }

    public String getPingAnFlag() {
        return pingAnFlag;
    }

    public double getPingAnDeduction() {
        return pingAnDeduction;
    }

    public String getWeiFlag() {
        return weiFlag;
    }

    /**
     * Because this is a non-static inner class, each instance needs an enclosing BusiShopDataBean
     * instance.
     */
    public class LogoAvatarBean implements Serializable {
        /**
         * bucket : string  空间
         * key : string 文件名
         * url : string  地址
         * urlOfThumb200 : string 200缩略图
         */

        String bucket;
        String key;
        String url;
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

        public String getUrlOfThumb200() {
            return urlOfThumb200;
        }
    }


    public class CategoryBean implements Serializable {
        /**
         * id : string
         * name : string
         */

        String id;
        String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }


    public class CoverPhotoBean implements Serializable {
        /**
         * bucket : string
         * key : string
         * url : string
         * urlOfThumb200 : string
         */

        String bucket;
        String key;
        String url;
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

        public String getUrlOfThumb200() {
            return urlOfThumb200;
        }
    }


    /**
     * Each entry holds its own time range, separate from the outer class's single startTime and
     * endTime fields.
     */
    public class BusinessHoursBean implements Serializable {
        /**
         * startTime : string
         * endTime : string
         */

        String startTime;
        String endTime;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }

}
