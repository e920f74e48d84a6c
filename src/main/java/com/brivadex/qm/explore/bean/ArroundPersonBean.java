package com.brivadex.qm.explore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of nearby people, nearest first.
 */
public class ArroundPersonBean implements Serializable {
    int total;
    int size;
    int current;
    int pages;
    List<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * A nearby person; id is the IM account AddFriendInfoActivity opens, distance is in metres.
     */
    public static class RecordsBean implements Serializable {
        String id;
        String nickname;
        String avatar;
        String distance;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDistance() {
            return distance;
        }
    }
}
