/*
 * Click callbacks for a comment list: the comment item, its like control with a flag, a person's
 * avatar, and the follow button.
 */
package com.brivadex.qm.my.iml;

import com.brivadex.qm.my.bean.DyCommentInfoBean;

public interface OnDyComClickHandler {

    //评论Item点击
    public void onDyComItemClick(DyCommentInfoBean dyCommentInfoBean);

    //评论点赞
    public void onCommentLikeClick(final String concernDynamicCid, final int flag);

    //人物头像点击
    public void onPersonIconClick(String userId);

    //关注按钮点击
    public void onAttenClick(String userId);
}
