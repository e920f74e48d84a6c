package com.brivadex.qm.my.bean;

import java.util.List;

/***
 *
 * 警城铁军积分规则数据信息
 *
 *
 */

public class PoliceCityRankInfoBean {
    /**
     * {
     * "userInfo": {
     * "id": "string",
     * "deleted": "string",
     * "revision": 0,
     * "createdBy": "string",
     * "createdTime": "string",
     * "updatedBy": "string",
     * "updatedTime": "string",
     * "userId": "string",
     * "nickname": "string",
     * "signature": "string",
     * "avatar": {
     * "url": "string",
     * "urlOfThumb200": "string",
     * "urlOfThumb80": "string"
     * },
     * "historyPoint": 0,
     * "consumePoint": 0,
     * "benefitsPoint": 0,
     * "benefitsPointRank": 0,
     * "benefitsPointRankTime": "string",
     * "ranking": 0,
     * "type": "string",
     * "deptId": "string",
     * "gradeId": "string",
     * "inviteCount": 0,
     * "shopId": "string",
     * "gradeChangeTime": "string"
     * },
     * "task": {
     * "id": "string",
     * "deleted": "string",
     * "revision": 0,
     * "createdBy": "string",
     * "createdTime": "string",
     * "updatedBy": "string",
     * "updatedTime": "string",
     * "userId": "string",
     * "articleCount": 0,
     * "videoCount": 0,
     * "shareCount": 0,
     * "inviteCount": 0,
     * "beanCount": 0
     * },
     * "rankList": [
     * {
     * "userId": "string",
     * "ranking": 0,
     * "point": 0,
     * "type": "string",
     * "nickname": "string",
     * "avatar": {
     * "url": "string",
     * "urlOfThumb200": "string",
     * "urlOfThumb80": "string"
     * },
     * "signature": "string"
     * }
     * ]
     * }
     */

    UserInfoBean userInfo;
    /**
     * userInfo, task and rankList each read null when their key is missing, so check them before
     * use.
     */
    TaskBean task;
    List<RankingInfoBean> rankList;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public TaskBean getTask() {
        return task;
    }

    /**
     * Returns the held list itself, so changes made by the caller show up in this bean.
     */
    public List<RankingInfoBean> getRankList() {
        return rankList;
    }

    /**
     * Non-static inner class, like the other three here. Each instance holds a reference to the
     * enclosing PoliceCityRankInfoBean and cannot be built without one.
     */
    public class TaskBean {
        /***
         *     "id": "string",
         *     "deleted": "string",
         *     "revision": 0,
         *     "createdBy": "string",
         *     "createdTime": "string",
         *     "updatedBy": "string",
         *     "updatedTime": "string",
         *     "userId": "string",
         *     "articleCount": 0,
         *     "videoCount": 0,
         *     "shareCount": 0,
         *     "inviteCount": 0,
         *     "beanCount": 0
         */
        String id;
        String deleted;
        /**
         * revision is an int and reads 0 when absent.
         */
        int revision;
        String createdBy;
        String createdTime;
        String updatedBy;
        String updatedTime;
        String userId;
        /**
         * These counters default to 0 when absent, so a 0 may also mean the key was missing.
         */
        int articleCount;
        int videoCount;
        int shareCount;
        int inviteCount;
        int beanCount;

        public String getId() {
            return id;
        }

        public String getDeleted() {
            return deleted;
        }

        public int getRevision() {
            return revision;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public String getUserId() {
            return userId;
        }

        public int getArticleCount() {
            return articleCount;
        }

        public int getVideoCount() {
            return videoCount;
        }

        public int getShareCount() {
            return shareCount;
        }

        public int getInviteCount() {
            return inviteCount;
        }

        public int getBeanCount() {
            return beanCount;
        }
    }

    /**
     * One entry of rankList. Its avatar uses this file's AvatarBean, not the one in
     * MyActivityBean.
     */
    public class RankingInfoBean {
        /**
         * "userId": "string",
         * "ranking": 0,
         * "point": 0,
         * "type": "string",
         * "nickname": "string",
         * "avatar": {
         * "url": "string",
         * "urlOfThumb200": "string",
         * "urlOfThumb80": "string"
         * },
         * "signature": "string"
         */

        String userId;
        int ranking;
        int point;
        String type;
        String nickname;
        AvatarBean avatar;
        String signature;

        public String getUserId() {
            return userId;
        }

        public String getType() {
            return type;
        }

        public int getRanking() {
            return ranking;
        }

        public int getPoint() {
            return point;
        }

        public String getNickname() {
            return nickname;
        }

        public AvatarBean getAvatar() {
            return avatar;
        }

        public String getSignature() {
            return signature;
        }
    }

    /**
     * Keeps fewer keys than the sample above: createdBy and updatedBy have no field here.
     */
    public class UserInfoBean {
        /**
         * "id": "string",
         * "deleted": "string",
         * "revision": 0,
         * "createdBy": "string",
         * "createdTime": "string",
         * "updatedBy": "string",
         * "updatedTime": "string",
         * "userId": "string",
         * "nickname": "string",
         * "signature": "string",
         * "avatar": {
         * "url": "string",
         * "urlOfThumb200": "string",
         * "urlOfThumb80": "string"
         * },
         * "historyPoint": 0,
         * "consumePoint": 0,
         * "benefitsPoint": 0,
         * "benefitsPointRank": 0,
         * "benefitsPointRankTime": "string",
         * "ranking": 0,
         * "type": "string",
         * "deptId": "string",
         * "gradeId": "string",
         * "inviteCount": 0,
         * "shopId": "string",
         * "gradeChangeTime": "string"
         */

        String id;
        String deleted;
        int revision;
        String createdTime;
        String updatedTime;
        String userId;
        String nickname;
        String signature;
        AvatarBean avatar;
        /**
         * historyPoint, consumePoint and benefitsPoint are separate totals. None of them is
         * derived from the others in this class.
         */
        int historyPoint;
        int consumePoint;
        int benefitsPoint;
        int benefitsPointRank;//排名
        String benefitsPointRankTime;
        /**
         * ranking is held apart from benefitsPointRank. Each is read from its own key and they
         * need not match.
         */
        int ranking;
        String type;
        String deptId;
        String gradeId;
        int inviteCount;
        String shopId;
        String gradeChangeTime;

        public String getId() {
            return id;
        }

        public String getDeleted() {
            return deleted;
        }

        public int getRevision() {
            return revision;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getUpdateTime() {
            return updatedTime;
        }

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

        public int getHistoryPoint() {
            return historyPoint;
        }

        public int getConsumePoint() {
            return consumePoint;
        }

        public int getBenefitsPoint() {
            return benefitsPoint;
        }

        public int getBenefitsPointRank() {
            return benefitsPointRank;
        }

        public String getBenefitsPointRankTime() {
            return benefitsPointRankTime;
        }

        public String getType() {
            return type;
        }

        public String getDeptId() {
            return deptId;
        }

        public String getGradeId() {
            return gradeId;
        }

        public int getRanking() {
            return ranking;
        }

        public int getInviteCount() {
            return inviteCount;
        }

        public String getShopId() {
            return shopId;
        }

        public String getGradeChangeTime() {
            return gradeChangeTime;
        }
    }

    /**
     * Shared by UserInfoBean and RankingInfoBean. Any of the three URLs may be null, and the
     * thumbnail getters do not fall back to url.
     */
    public class AvatarBean {
        /**
         * "url": "string",
         * "urlOfThumb200": "string",
         * "urlOfThumb80": "string"
         */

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
