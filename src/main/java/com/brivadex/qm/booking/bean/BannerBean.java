package com.brivadex.qm.booking.bean;

import java.io.Serializable;

/**
 * One advertising banner: title, picture and the link it opens.
 */
public class BannerBean implements Serializable {
    String id;
    String title;
    PicBean pic;
    String linkUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public PicBean getPic() {
        return pic;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
