/*
 * Response to a like action: data holds the resulting like count and an offset whose sign picks
 * the like icon.
 */
package com.brivadex.qm.explore.bean;

import com.brivadex.qm.R;
import com.brivadex.qm.base.ResultBean;

public class DoDyZanBean extends ResultBean {

    DyZanBean data;

    public DyZanBean getData() {
        return data;
    }

    public static class DyZanBean {
        int offset;
        int likeNumber;

        /**
         * A positive offset gives nav_dy_like_high, and zero or a negative offset gives
         * nav_dy_like_bg. For example, offset 1 gives the high icon and offset 0 gives the
         * background one.
         */
        public int getLikeResouce() {
            if (offset > 0) {
                return R.mipmap.nav_dy_like_high;
            } else {
                return R.mipmap.nav_dy_like_bg;
            }
        }

        public int getOffset() {
            return offset;
        }

        public int getLikeNumber() {
            return likeNumber;
        }
    }
}
