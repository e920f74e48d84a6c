/*
 * ResultBean envelope whose data holds three counters, for forwards, fans and likes, each read
 * through its own getter and 0 when absent.
 */
package com.brivadex.qm.my.bean;

import com.brivadex.qm.base.ResultBean;

public class DyStatisticCountBean extends ResultBean {

    DyStatisticBean data;

    public DyStatisticBean getData() {
        return data;
    }

    public static class DyStatisticBean {
        //转发
        int forkNumber;
        //粉丝
        int fansNumber;
        //喜欢
        int likeNumber;

        public int getForkNumber() {
            return forkNumber;
        }

        public int getFansNumber() {
            return fansNumber;
        }

        public int getLikeNumber() {
            return likeNumber;
        }
    }
}
