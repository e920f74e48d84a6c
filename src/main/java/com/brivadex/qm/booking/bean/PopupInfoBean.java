package com.brivadex.qm.booking.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Popup campaign record. showUser and showFlag are lists of the codes listed above.
 */
public class PopupInfoBean implements Serializable {

    /**
     * id:string 活动指定id
     * title:string 活动名称
     * url:string 活动指定地址
     * pic:{} 弹窗图片
     * bucket:string 对象存储空间
     * key:string 对象存储key值
     * url:string
     * urlOfThumb200:string
     * showUser:[] 显示用户，数组，none:未登录 user:用户 merchant:商家
     * userId:string 用户/商家id
     * showFrequency:int 0:仅限首登或首次开启app 1:每次登录或每次开启app
     * showTime:int 显示时长
     * showFlag:[] 显示标识，数组，home：首页 product:商城 store:商铺
     */

    String id;
    String title;
    String url;
    PicBean pic;
    int showTime;
    /**
     * Per the notes above, 0 means show only on first login or launch, and 1 means show every
     * time.
     */
    int showFrequency;

    /**
     * Client-side state, absent from the payload. It defaults to false until setHadDisplay is
     * called.
     */
    boolean hadDisplay;
    List<String> showUser;
    List<String> showFlag;


    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public PicBean getPic() {
        return pic;
    }

    public int getShowTime() {
        return showTime;
    }

    public List<String> getShowFlag() {
        return showFlag;
    }

    public String getId() {
        return id;
    }

    public int getShowFrequency() {
        return showFrequency;
    }

    public boolean isHadDisplay() {
        return hadDisplay;
    }

    public void setHadDisplay(boolean hadDisplay) {
        this.hadDisplay = hadDisplay;
    }

    public List<String> getShowUser() {
        return showUser;
    }
}
