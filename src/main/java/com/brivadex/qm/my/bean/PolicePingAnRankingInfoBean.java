/*
 * Groups the ranking screen's data in three parts: the viewing user's own ranking profile, that
 * user's task counts, and one page of ranking entries whose records reuse PolicePinAnRankInfoBean.
 * Each part is a non-static inner class, so an instance can only be created against an enclosing
 * PolicePingAnRankingInfoBean. Getters return fields as stored, and null when unfilled.
 */
package com.brivadex.qm.my.bean;

import java.util.List;

public class PolicePingAnRankingInfoBean {

    PingRankingUserInfoBean userInfo;
    UserTaskInfoBean        userTaskInfo;
    LeaderboardPageBean     leaderboardPage;

    public PingRankingUserInfoBean getUserInfo() {
        return userInfo;
    }

    public UserTaskInfoBean getUserTaskInfo() {
        return userTaskInfo;
    }

    public LeaderboardPageBean getLeaderboardPage() {
        return leaderboardPage;
    }

    /**
     * Paging values travel with the records list. The four ints read 0 when never set, and nothing
     * here checks that records.size() agrees with size or that current lies within pages.
     */
    public class LeaderboardPageBean {
        List<PolicePinAnRankInfoBean> records;
        int                           total;
        int                           size;
        int                           current;
        int                           pages;

        public List<PolicePinAnRankInfoBean> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public int getSize() {
            return size;
        }

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }
    }

    public class UserTaskInfoBean {
        /**
         * Both counts are strings, so parse them before doing arithmetic.
         */
        String inviteCount;
        String beanCount;

        public String getInviteCount() {
            return inviteCount;
        }

        public String getBeanCount() {
            return beanCount;
        }
    }

    public class PingRankingUserInfoBean {
        AvatarBean avatar;
        String     userId;
        /**
         * benefitsPointRank and ranking are two separate strings, and neither is converted to a
         * number here.
         */
        String     benefitsPointRank;
        String     type;
        String     inviteCount;
        String     nickname;
        String     signature;
        String     ranking;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSignature() {
            return signature;
        }

        public AvatarBean getAvatar() {
            return avatar;
        }

        public String getType() {
            return type;
        }

        public String getBenefitsPointRank() {
            return benefitsPointRank;
        }

        public String getInviteCount() {
            return inviteCount;
        }

        public String getRanking() {
            return ranking;
        }
    }

    /**
     * This AvatarBean is a distinct type from PolicePinAnRankInfoBean.AvatarBean despite having
     * the same three fields, so values cannot be assigned between them without copying.
     */
    public class AvatarBean {
        String url;
        String urlOfThumb200;
        String urlOfThumb80;

        public String getUrl() {
            return url;
        }

        public String getUrlOfThumb200() {
            return urlOfThumb200;
        }

        public String getUrlOfThumb80() {
            return urlOfThumb80;
        }
    }

}
