// Stand-in for the NetEase NIM SDK friend service (com.netease.nimlib.sdk.friend.FriendService).
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.model.Friend;

import java.util.List;
import java.util.Map;

public interface FriendService {
    InvocationFuture<Void> addFriend(AddFriendData data);

    InvocationFuture<Void> ackAddFriendRequest(String account, boolean agree);

    InvocationFuture<Void> deleteFriend(String account, boolean deleteAlias);

    InvocationFuture<Void> updateFriendFields(String account, Map<FriendFieldEnum, Object> fields);

    boolean isMyFriend(String account);

    Friend getFriendByAccount(String account);

    List<String> getFriendAccounts();

    InvocationFuture<Void> addToBlackList(String account);

    InvocationFuture<Void> removeFromBlackList(String account);

    boolean isInBlackList(String account);
}
