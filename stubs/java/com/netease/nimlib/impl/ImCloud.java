// Part of the NetEase NIM SDK stand-in: the in-memory IM cloud. It keeps every account it has seen (profile),
// each account's friends, blacklist, messages, unread counts, and the teams, and answers the SDK services for the
// account that is logged in. One device, no network: the other side of a chat is another account in the same store.
package com.netease.nimlib.impl;

import android.content.Context;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.ClientType;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.search.SearchService;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class ImCloud {
    public static final int RES_IN_BLACK_LIST = 7101;
    public static final int RES_NOT_TEAM_MEMBER = 803;

    private static ImCloud instance;

    public static synchronized ImCloud get() {
        if (instance == null) {
            instance = new ImCloud();
        }
        return instance;
    }

    /**
     * Forgets the whole cloud (every account, message and team), as a fresh start of the service; what this client
     * registered (its context, its attachment parsers) stays.
     */
    public static synchronized void reset() {
        ImCloud old = instance;
        instance = new ImCloud();
        if (old != null) {
            instance.context = old.context;
            instance.parsers.addAll(old.parsers);
        }
    }

    private Context context;
    private StatusCode status = StatusCode.UNLOGIN;
    private String account;
    private boolean notificationOn = true;
    private boolean mixPushOn = true;
    private int kickedClientType = ClientType.UNKNOW;

    final Map<String, String> tokens = new HashMap<>();
    final Map<String, UserRec> users = new HashMap<>();
    final Map<String, LinkedHashMap<String, Friend>> friends = new HashMap<>();
    final Map<String, LinkedHashSet<String>> blacklists = new HashMap<>();
    /** Pending friend requests: to -> (from -> message). */
    final Map<String, LinkedHashMap<String, String>> friendRequests = new HashMap<>();
    final Map<String, List<MessageImpl>> messages = new HashMap<>();
    final Map<String, Map<String, Integer>> unread = new HashMap<>();
    final Map<String, TeamRec> teams = new LinkedHashMap<>();
    final List<MsgAttachmentParser> parsers = new ArrayList<>();
    private String chattingId;
    private SessionTypeEnum chattingType;
    private long nextTeamId = 100001;
    /** Message times are unique and rising, so a session's order is the order of sending. */
    private long lastMessageTime;

    final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    final List<Observer<List<OnlineClient>>> clientObservers = new CopyOnWriteArrayList<>();
    final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();

    private final Map<Class<?>, Object> services = new HashMap<>();

    private ImCloud() {
        services.put(AuthService.class, new Auth());
        services.put(AuthServiceObserver.class, new AuthObserve());
        services.put(FriendService.class, new Friends());
        services.put(MsgService.class, new Msg());
        services.put(MsgServiceObserve.class, new MsgObserve());
        services.put(TeamService.class, new Teams());
        services.put(UserService.class, new Users());
        services.put(NosService.class, new Nos());
        services.put(MixPushService.class, new MixPush());
        services.put(SearchService.class, new Search());
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public <T> T service(Class<T> clazz) {
        Object s = services.get(clazz);
        if (s == null) {
            throw new IllegalArgumentException("no such service: " + clazz.getName());
        }
        return (T) s;
    }

    public synchronized StatusCode getStatus() {
        return status;
    }

    public synchronized String getAccount() {
        return status == StatusCode.LOGINED ? account : null;
    }

    public void setNotificationOn(boolean on) {
        notificationOn = on;
    }

    // ---------------------------------------------------------------- accounts

    static class UserRec implements NimUserInfo {
        final String account;
        String name;
        String avatar;
        String signature;
        String mobile;

        UserRec(String account) {
            this.account = account;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }

        @Override
        public String getSignature() {
            return signature;
        }

        @Override
        public String getMobile() {
            return mobile;
        }

        UserRec copy() {
            UserRec c = new UserRec(account);
            c.name = name;
            c.avatar = avatar;
            c.signature = signature;
            c.mobile = mobile;
            return c;
        }
    }

    private UserRec user(String acc) {
        UserRec rec = users.get(acc);
        if (rec == null) {
            rec = new UserRec(acc);
            rec.name = acc;
            users.put(acc, rec);
        }
        return rec;
    }

    /**
     * Any non-empty account and token log in here, and the token is stored but never checked,
     * unlike the NIM SDK, whose server rejects a token that does not match the account.
     */
    public synchronized Future<LoginInfo> login(LoginInfo info) {
        if (info == null || info.getAccount() == null || info.getAccount().isEmpty()
                || info.getToken() == null || info.getToken().isEmpty()) {
            setStatus(StatusCode.PWD_ERROR);
            return Future.failed(ResponseCode.RES_EUIDPASS);
        }
        setStatus(StatusCode.LOGINING);
        account = info.getAccount();
        tokens.put(account, info.getToken());
        user(account);
        kickedClientType = ClientType.UNKNOW;
        setStatus(StatusCode.LOGINED);
        return Future.success(info);
    }

    synchronized void logout() {
        account = null;
        chattingId = null;
        chattingType = null;
        setStatus(StatusCode.UNLOGIN);
    }

    private void setStatus(StatusCode code) {
        status = code;
        for (Observer<StatusCode> o : statusObservers) {
            o.onEvent(code);
        }
    }

    private <T> Future<T> notLoggedIn() {
        return Future.failed(ResponseCode.RES_ENOTLOGIN);
    }

    private <T> void observe(List<T> list, T observer, boolean register) {
        if (register) {
            if (!list.contains(observer)) {
                list.add(observer);
            }
        } else {
            list.remove(observer);
        }
    }

    class Auth implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            return ImCloud.this.login(info);
        }

        @Override
        public void logout() {
            ImCloud.this.logout();
        }

        @Override
        public int getKickedClientType() {
            return kickedClientType;
        }
    }

    class AuthObserve implements AuthServiceObserver {
        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            observe(statusObservers, observer, register);
        }

        @Override
        public void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register) {
            observe(clientObservers, observer, register);
        }
    }

    class Users implements UserService {
        @Override
        public NimUserInfo getUserInfo(String acc) {
            synchronized (ImCloud.this) {
                UserRec rec = acc == null ? null : users.get(acc);
                return rec == null ? null : rec.copy();
            }
        }

        /**
         * Only the name, avatar, signature and mobile fields are kept in this stub; any other
         * field, such as gender or email, is dropped without an error, while the NIM SDK stores
         * those too.
         */
        @Override
        public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
            synchronized (ImCloud.this) {
                if (getAccount() == null) {
                    return notLoggedIn();
                }
                UserRec rec = user(account);
                for (Map.Entry<UserInfoFieldEnum, Object> e : fields.entrySet()) {
                    String value = e.getValue() == null ? null : String.valueOf(e.getValue());
                    switch (e.getKey()) {
                        case Name:
                            rec.name = value;
                            break;
                        case AVATAR:
                            rec.avatar = value;
                            break;
                        case SIGNATURE:
                            rec.signature = value;
                            break;
                        case MOBILE:
                            rec.mobile = value;
                            break;
                        default:
                            break;
                    }
                }
                return Future.success(null);
            }
        }
    }

    // ---------------------------------------------------------------- friends

    private LinkedHashMap<String, Friend> friendsOf(String acc) {
        LinkedHashMap<String, Friend> map = friends.get(acc);
        if (map == null) {
            map = new LinkedHashMap<>();
            friends.put(acc, map);
        }
        return map;
    }

    private LinkedHashSet<String> blacklistOf(String acc) {
        LinkedHashSet<String> set = blacklists.get(acc);
        if (set == null) {
            set = new LinkedHashSet<>();
            blacklists.put(acc, set);
        }
        return set;
    }

    /** The friend requests waiting for acc's answer: from -> message. */
    public synchronized Map<String, String> pendingFriendRequests(String acc) {
        LinkedHashMap<String, String> map = friendRequests.get(acc);
        return map == null ? new LinkedHashMap<>() : new LinkedHashMap<>(map);
    }

    private void makeFriends(String a, String b) {
        friendsOf(a).put(b, new Friend(b));
        friendsOf(b).put(a, new Friend(a));
        user(a);
        user(b);
    }

    class Friends implements FriendService {
        /**
         * A request that needs verification is only recorded in friendRequests, where
         * pendingFriendRequests reads it back; the NIM SDK instead delivers it to the target as a
         * system message.
         */
        @Override
        public InvocationFuture<Void> addFriend(AddFriendData data) {
            synchronized (ImCloud.this) {
                String me = getAccount();
                if (me == null) {
                    return notLoggedIn();
                }
                String to = data.getAccount();
                if (to == null || to.isEmpty() || to.equals(me)) {
                    return Future.failed(ResponseCode.RES_EPARAM);
                }
                if (blacklistOf(to).contains(me)) {
                    return Future.failed(RES_IN_BLACK_LIST);
                }
                if (data.getVerifyType() == VerifyType.DIRECT_ADD) {
                    makeFriends(me, to);
                } else {
                    LinkedHashMap<String, String> requests = friendRequests.get(to);
                    if (requests == null) {
                        requests = new LinkedHashMap<>();
                        friendRequests.put(to, requests);
                    }
                    requests.put(me, data.getMsg());
                    user(to);
                }
                return Future.success(null);
            }
        }

        @Override
        public InvocationFuture<Void> ackAddFriendRequest(String from, boolean agree) {
            synchronized (ImCloud.this) {
                String me = getAccount();
                if (me == null) {
                    return notLoggedIn();
                }
                LinkedHashMap<String, String> requests = friendRequests.get(me);
                if (requests == null || !requests.containsKey(from)) {
                    return Future.failed(ResponseCode.RES_ENONEXIST);
                }
                requests.remove(from);
                if (agree) {
                    makeFriends(me, from);
                }
                return Future.success(null);
            }
        }

        @Override
        public InvocationFuture<Void> deleteFriend(String acc, boolean deleteAlias) {
            synchronized (ImCloud.this) {
                String me = getAccount();
                if (me == null) {
                    return notLoggedIn();
                }
                if (friendsOf(me).remove(acc) == null) {
                    return Future.failed(ResponseCode.RES_ENONEXIST);
                }
                friendsOf(acc).remove(me);
                return Future.success(null);
            }
        }

        @Override
        public InvocationFuture<Void> updateFriendFields(String acc, Map<FriendFieldEnum, Object> fields) {
            synchronized (ImCloud.this) {
                String me = getAccount();
                if (me == null) {
                    return notLoggedIn();
                }
                Friend friend = friendsOf(me).get(acc);
                if (friend == null) {
                    return Future.failed(ResponseCode.RES_ENONEXIST);
                }
                for (Map.Entry<FriendFieldEnum, Object> e : fields.entrySet()) {
                    String value = e.getValue() == null ? null : String.valueOf(e.getValue());
                    if (e.getKey() == FriendFieldEnum.ALIAS) {
                        friend.setAlias(value);
                    } else {
                        friend.setExtension(value);
                    }
                }
                return Future.success(null);
            }
        }

        @Override
        public boolean isMyFriend(String acc) {
            synchronized (ImCloud.this) {
                String me = getAccount();
                return me != null && acc != null && friendsOf(me).containsKey(acc);
            }
        }

        @Override
        public Friend getFriendByAccount(String acc) {
            synchronized (ImCloud.this) {
                String me = getAccount();
                return me == null || acc == null ? null : friendsOf(me).get(acc);
            }
        }

        @Override
        public List<String> getFriendAccounts() {
            synchronized (ImCloud.this) {
                String me = getAccount();
                return me == null ? new ArrayList<>() : new ArrayList<>(friendsOf(me).keySet());
            }
        }

        @Override
        public InvocationFuture<Void> addToBlackList(String acc) {
            synchronized (ImCloud.this) {
                String me = getAccount();
                if (me == null) {
                    return notLoggedIn();
                }
                if (acc == null || acc.isEmpty()) {
                    return Future.failed(ResponseCode.RES_EPARAM);
                }
                blacklistOf(me).add(acc);
                return Future.success(null);
            }
        }

        @Override
        public InvocationFuture<Void> removeFromBlackList(String acc) {
            synchronized (ImCloud.this) {
                String me = getAccount();
                if (me == null) {
                    return notLoggedIn();
                }
                blacklistOf(me).remove(acc);
                return Future.success(null);
            }
        }

        @Override
        public boolean isInBlackList(String acc) {
            synchronized (ImCloud.this) {
                String me = getAccount();
                return me != null && blacklistOf(me).contains(acc);
            }
        }
    }

    // ---------------------------------------------------------------- messages

    private long nextMessageTime() {
        lastMessageTime = Math.max(System.currentTimeMillis(), lastMessageTime + 1);
        return lastMessageTime;
    }

    private static String key(String sessionId, SessionTypeEnum type) {
        return type.getValue() + "/" + sessionId;
    }

    private List<MessageImpl> store(String owner) {
        List<MessageImpl> list = messages.get(owner);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(owner, list);
        }
        return list;
    }

    private Map<String, Integer> unreadOf(String owner) {
        Map<String, Integer> map = unread.get(owner);
        if (map == null) {
            map = new HashMap<>();
            unread.put(owner, map);
        }
        return map;
    }

    static class Recent implements RecentContact {
        final MessageImpl last;
        final int unreadCount;

        Recent(MessageImpl last, int unreadCount) {
            this.last = last;
            this.unreadCount = unreadCount;
        }

        @Override
        public String getContactId() {
            return last.getSessionId();
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return last.getSessionType();
        }

        @Override
        public String getFromAccount() {
            return last.getFromAccount();
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return last.getMsgType();
        }

        @Override
        public String getContent() {
            return last.getContent();
        }

        @Override
        public MsgAttachment getAttachment() {
            return last.getAttachment();
        }

        @Override
        public long getTime() {
            return last.getTime();
        }

        @Override
        public int getUnreadCount() {
            return unreadCount;
        }
    }

    private Recent recentOf(String owner, String sessionId, SessionTypeEnum type) {
        MessageImpl last = null;
        for (MessageImpl m : store(owner)) {
            if (m.getSessionType() == type && sessionId.equals(m.getSessionId())) {
                if (last == null || m.getTime() >= last.getTime()) {
                    last = m;
                }
            }
        }
        if (last == null) {
            return null;
        }
        Integer count = unreadOf(owner).get(key(sessionId, type));
        return new Recent(last, count == null ? 0 : count);
    }

    /** Keeps msg in owner's store; an incoming copy raises owner's unread count unless that session is open. */
    private void keep(String owner, MessageImpl msg) {
        store(owner).add(msg);
        if (msg.getDirect() == MsgDirectionEnum.In && (msg.getConfig() == null || msg.getConfig().enableUnreadCount)) {
            boolean open = owner.equals(getAccount()) && chattingType == msg.getSessionType()
                    && msg.getSessionId().equals(chattingId);
            if (!open) {
                String k = key(msg.getSessionId(), msg.getSessionType());
                Integer n = unreadOf(owner).get(k);
                unreadOf(owner).put(k, n == null ? 1 : n + 1);
            }
        }
    }

    private void notifyRecent(String sessionId, SessionTypeEnum type) {
        String me = getAccount();
        if (me == null) {
            return;
        }
        Recent recent = recentOf(me, sessionId, type);
        if (recent == null) {
            return;
        }
        List<RecentContact> changed = Collections.singletonList(recent);
        for (Observer<List<RecentContact>> o : recentObservers) {
            o.onEvent(changed);
        }
    }

    private MsgAttachment reparse(MsgAttachment attachment) {
        if (attachment == null || parsers.isEmpty() || attachment.getClass().getName().startsWith("com.netease.nimlib")) {
            return attachment;
        }
        // a custom attachment goes over the wire as its JSON and comes back through the registered parser
        String json = attachment.toJson(true);
        for (MsgAttachmentParser parser : parsers) {
            MsgAttachment parsed = parser.parse(json);
            if (parsed != null) {
                return parsed;
            }
        }
        return attachment;
    }

    class Msg implements MsgService {
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            synchronized (ImCloud.this) {
                String me = getAccount();
                MessageImpl msg = (MessageImpl) message;
                if (me == null) {
                    msg.status = MsgStatusEnum.fail;
                    return notLoggedIn();
                }
                msg.fromAccount = me;
                msg.time = nextMessageTime();
                List<String> receivers = new ArrayList<>();
                if (msg.getSessionType() == SessionTypeEnum.Team) {
                    TeamRec team = teams.get(msg.getSessionId());
                    if (team == null || !team.members.containsKey(me)) {
                        msg.status = MsgStatusEnum.fail;
                        return Future.failed(RES_NOT_TEAM_MEMBER);
                    }
                    for (String member : team.members.keySet()) {
                        if (!member.equals(me)) {
                            receivers.add(member);
                        }
                    }
                } else {
                    if (blacklistOf(msg.getSessionId()).contains(me)) {
                        msg.status = MsgStatusEnum.fail;
                        return Future.failed(RES_IN_BLACK_LIST);
                    }
                    user(msg.getSessionId());
                    if (!msg.getSessionId().equals(me)) {
                        receivers.add(msg.getSessionId());
                    }
                }
                msg.status = MsgStatusEnum.success;
                msg.direct = MsgDirectionEnum.Out;
                if (msg.getConfig() == null || msg.getConfig().enableHistory) {
                    keep(me, msg.copyFor(msg.getSessionId(), MsgDirectionEnum.Out, MsgStatusEnum.success));
                }
                for (String receiver : receivers) {
                    String sessionForReceiver = msg.getSessionType() == SessionTypeEnum.Team ? msg.getSessionId() : me;
                    MessageImpl copy = msg.copyFor(sessionForReceiver, MsgDirectionEnum.In, MsgStatusEnum.unread);
                    copy.attachment = reparse(msg.attachment);
                    keep(receiver, copy);
                }
                notifyRecent(msg.getSessionId(), msg.getSessionType());
                return Future.success(null);
            }
        }

        @Override
        public InvocationFuture<Void> insertLocalMessage(IMMessage message, String fromAccount) {
            synchronized (ImCloud.this) {
                String me = getAccount();
                if (me == null) {
                    return notLoggedIn();
                }
                MessageImpl msg = (MessageImpl) message;
                msg.fromAccount = fromAccount;
                msg.direct = me.equals(fromAccount) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
                msg.time = nextMessageTime();
                msg.status = MsgStatusEnum.success;
                store(me).add(msg.copyFor(msg.getSessionId(), msg.direct, msg.status));
                notifyRecent(msg.getSessionId(), msg.getSessionType());
                return Future.success(null);
            }
        }

        /**
         * The notification is stamped with the sender and the time and reported as sent, but in
         * this stub no receiver ever gets it, whereas the NIM SDK delivers it to the target's
         * custom-notification observers.
         */
        @Override
        public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
            synchronized (ImCloud.this) {
                String me = getAccount();
                if (me == null) {
                    return notLoggedIn();
                }
                if (notification.getSessionId() == null || notification.getSessionType() == null) {
                    return Future.failed(ResponseCode.RES_EPARAM);
                }
                notification.setFromAccount(me);
                notification.setTime(System.currentTimeMillis());
                return Future.success(null);
            }
        }

        @Override
        public List<IMMessage> queryMessageListBySessionBlock(String sessionId, SessionTypeEnum sessionType) {
            synchronized (ImCloud.this) {
                List<IMMessage> list = new ArrayList<>();
                String me = getAccount();
                if (me == null) {
                    return list;
                }
                for (MessageImpl m : store(me)) {
                    if (m.getSessionType() == sessionType && m.getSessionId().equals(sessionId)) {
                        list.add(m);
                    }
                }
                Collections.sort(list, (a, b) -> Long.compare(a.getTime(), b.getTime()));
                return list;
            }
        }

        @Override
        public List<RecentContact> queryRecentContactsBlock() {
            synchronized (ImCloud.this) {
                List<RecentContact> list = new ArrayList<>();
                String me = getAccount();
                if (me == null) {
                    return list;
                }
                LinkedHashSet<String> seen = new LinkedHashSet<>();
                for (MessageImpl m : store(me)) {
                    String k = key(m.getSessionId(), m.getSessionType());
                    if (seen.add(k)) {
                        list.add(recentOf(me, m.getSessionId(), m.getSessionType()));
                    }
                }
                Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
                return list;
            }
        }

        @Override
        public int getTotalUnreadCount() {
            synchronized (ImCloud.this) {
                String me = getAccount();
                int total = 0;
                if (me != null) {
                    for (Integer n : unreadOf(me).values()) {
                        total += n;
                    }
                }
                return total;
            }
        }

        private void clearUnreadCount(String acc, SessionTypeEnum sessionType) {
            synchronized (ImCloud.this) {
                String me = getAccount();
                if (me == null || acc == null) {
                    return;
                }
                Integer old = unreadOf(me).remove(key(acc, sessionType));
                if (old != null && old > 0) {
                    for (MessageImpl m : store(me)) {
                        if (m.getSessionType() == sessionType && m.getSessionId().equals(acc)
                                && m.getStatus() == MsgStatusEnum.unread) {
                            m.status = MsgStatusEnum.read;
                        }
                    }
                    notifyRecent(acc, sessionType);
                }
            }
        }

        @Override
        public void setChattingAccount(String acc, SessionTypeEnum sessionType) {
            synchronized (ImCloud.this) {
                chattingId = acc;
                chattingType = sessionType;
            }
            if (acc != null && sessionType != null) {
                clearUnreadCount(acc, sessionType);
            }
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
            synchronized (ImCloud.this) {
                if (!parsers.contains(parser)) {
                    parsers.add(parser);
                }
            }
        }
    }

    class MsgObserve implements MsgServiceObserve {

        @Override
        public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
            observe(recentObservers, observer, register);
        }
    }

    class Search implements SearchService {
        private boolean matches(MessageImpl m, String query) {
            return m.getMsgType() == MsgTypeEnum.text && m.getContent() != null && query != null
                    && !query.isEmpty() && m.getContent().toLowerCase().contains(query.toLowerCase());
        }

        @Override
        public List<MsgIndexRecord> searchSessionBlock(String query, SessionTypeEnum sessionType, String sessionId) {
            synchronized (ImCloud.this) {
                List<MsgIndexRecord> list = new ArrayList<>();
                String me = getAccount();
                if (me == null) {
                    return list;
                }
                for (MessageImpl m : store(me)) {
                    if (m.getSessionType() == sessionType && m.getSessionId().equals(sessionId) && matches(m, query)) {
                        list.add(new MsgIndexRecord(m, query, 1));
                    }
                }
                Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
                return list;
            }
        }

        @Override
        public List<MsgIndexRecord> searchAllSessionBlock(String query, int limit) {
            synchronized (ImCloud.this) {
                List<MsgIndexRecord> list = new ArrayList<>();
                String me = getAccount();
                if (me == null) {
                    return list;
                }
                LinkedHashMap<String, List<MessageImpl>> bySession = new LinkedHashMap<>();
                for (MessageImpl m : store(me)) {
                    if (matches(m, query)) {
                        String k = key(m.getSessionId(), m.getSessionType());
                        List<MessageImpl> hits = bySession.get(k);
                        if (hits == null) {
                            hits = new ArrayList<>();
                            bySession.put(k, hits);
                        }
                        hits.add(m);
                    }
                }
                for (List<MessageImpl> hits : bySession.values()) {
                    MessageImpl latest = hits.get(0);
                    for (MessageImpl m : hits) {
                        if (m.getTime() >= latest.getTime()) {
                            latest = m;
                        }
                    }
                    list.add(new MsgIndexRecord(latest, query, hits.size()));
                }
                Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
                return limit > 0 && list.size() > limit ? new ArrayList<>(list.subList(0, limit)) : list;
            }
        }
    }

    // ---------------------------------------------------------------- teams

    static class MemberRec implements TeamMember {
        final String tid;
        final String account;
        TeamMemberType type;
        boolean mute;

        MemberRec(String tid, String account, TeamMemberType type) {
            this.tid = tid;
            this.account = account;
            this.type = type;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public TeamMemberType getType() {
            return type;
        }

        @Override
        public boolean isMute() {
            return mute;
        }
    }

    class TeamRec implements Team {
        final String id;
        String name;
        String icon;
        TeamTypeEnum type;
        String creator;
        VerifyTypeEnum verifyType = VerifyTypeEnum.Apply;
        TeamBeInviteModeEnum beInviteMode = TeamBeInviteModeEnum.NoAuth;
        final LinkedHashMap<String, MemberRec> members = new LinkedHashMap<>();

        TeamRec(String id) {
            this.id = id;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getIcon() {
            return icon;
        }

        @Override
        public TeamTypeEnum getType() {
            return type;
        }

        @Override
        public String getCreator() {
            return creator;
        }

        @Override
        public int getMemberCount() {
            return members.size();
        }

        @Override
        public VerifyTypeEnum getVerifyType() {
            return verifyType;
        }

        @Override
        public TeamBeInviteModeEnum getTeamBeInviteMode() {
            return beInviteMode;
        }
    }

    class Teams implements TeamService {
        /**
         * The postscript argument is ignored in this stub; the NIM SDK sends it along with the
         * invitation to the added members.
         */
        @Override
        public InvocationFuture<Team> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type,
                                                 String postscript, List<String> memberAccounts) {
            synchronized (ImCloud.this) {
                String me = getAccount();
                if (me == null) {
                    return notLoggedIn();
                }
                TeamRec team = new TeamRec(String.valueOf(nextTeamId++));
                team.type = type;
                team.creator = me;
                team.members.put(me, new MemberRec(team.id, me, TeamMemberType.Owner));
                if (memberAccounts != null) {
                    for (String acc : memberAccounts) {
                        if (!team.members.containsKey(acc)) {
                            team.members.put(acc, new MemberRec(team.id, acc, TeamMemberType.Normal));
                            user(acc);
                        }
                    }
                }
                if (fields != null) {
                    for (Map.Entry<TeamFieldEnum, Serializable> e : fields.entrySet()) {
                        apply(team, e.getKey(), e.getValue());
                    }
                }
                teams.put(team.id, team);
                return Future.success(team);
            }
        }

        /**
         * Only the name, icon, verify type and invite mode are stored in this stub; other fields,
         * such as the introduction or the announcement, are dropped without an error, though the
         * NIM SDK keeps them.
         */
        private void apply(TeamRec team, TeamFieldEnum field, Serializable value) {
            switch (field) {
                case Name:
                    team.name = value == null ? null : String.valueOf(value);
                    break;
                case ICON:
                    team.icon = value == null ? null : String.valueOf(value);
                    break;
                case VerifyType:
                    team.verifyType = (VerifyTypeEnum) value;
                    break;
                case BeInviteMode:
                    team.beInviteMode = (TeamBeInviteModeEnum) value;
                    break;
                default:
                    break;
            }
        }

        @Override
        public InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value) {
            synchronized (ImCloud.this) {
                String me = getAccount();
                if (me == null) {
                    return notLoggedIn();
                }
                TeamRec team = teams.get(teamId);
                if (team == null) {
                    return Future.failed(ResponseCode.RES_ENONEXIST);
                }
                MemberRec member = team.members.get(me);
                if (member == null) {
                    return Future.failed(RES_NOT_TEAM_MEMBER);
                }
                if (team.type == TeamTypeEnum.Advanced && member.type == TeamMemberType.Normal) {
                    return Future.failed(ResponseCode.RES_ETEAM_ENACCESS);
                }
                apply(team, field, value);
                return Future.success(null);
            }
        }

        @Override
        public InvocationFuture<List<TeamMember>> transferTeam(String teamId, String acc, boolean quit) {
            synchronized (ImCloud.this) {
                String me = getAccount();
                if (me == null) {
                    return notLoggedIn();
                }
                TeamRec team = teams.get(teamId);
                if (team == null) {
                    return Future.failed(ResponseCode.RES_ENONEXIST);
                }
                MemberRec owner = team.members.get(me);
                MemberRec target = team.members.get(acc);
                if (owner == null || owner.type != TeamMemberType.Owner) {
                    return Future.failed(ResponseCode.RES_ETEAM_ENACCESS);
                }
                if (target == null || target == owner) {
                    return Future.failed(RES_NOT_TEAM_MEMBER);
                }
                target.type = TeamMemberType.Owner;
                owner.type = TeamMemberType.Normal;
                List<TeamMember> changed = new ArrayList<>();
                changed.add(target);
                if (quit) {
                    team.members.remove(me);
                } else {
                    changed.add(owner);
                }
                team.creator = acc;
                return Future.success(changed);
            }
        }

        @Override
        public Team queryTeamBlock(String teamId) {
            synchronized (ImCloud.this) {
                return teamId == null ? null : teams.get(teamId);
            }
        }

        @Override
        public TeamMember queryTeamMemberBlock(String teamId, String acc) {
            synchronized (ImCloud.this) {
                TeamRec team = teamId == null ? null : teams.get(teamId);
                return team == null ? null : team.members.get(acc);
            }
        }

        @Override
        public List<TeamMember> queryMemberListBlock(String teamId) {
            synchronized (ImCloud.this) {
                TeamRec team = teamId == null ? null : teams.get(teamId);
                return team == null ? new ArrayList<>() : new ArrayList<>(team.members.values());
            }
        }
    }

    // ---------------------------------------------------------------- files and push

    private static void copy(InputStream in, File to) throws java.io.IOException {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream is = in; OutputStream os = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
        }
    }

    class Nos implements NosService {
        /**
         * The NIM SDK uploads to its NOS cloud storage and returns a web address, but this stub
         * copies the file into the nos folder under the app's files folder and returns a file:
         * URI, which download below accepts.
         */
        @Override
        public AbortableFuture<String> upload(final File file, String mimeType) {
            final Future<String> future = new Future<>();
            if (getAccount() == null) {
                future.fail(ResponseCode.RES_ENOTLOGIN);
                return future;
            }
            new Thread(() -> {
                try {
                    if (file == null || !file.isFile()) {
                        future.fail(ResponseCode.RES_ENONEXIST);
                        return;
                    }
                    String name = file.getName();
                    int dot = name.lastIndexOf('.');
                    File stored = new File(new File(context.getFilesDir(), "nos"),
                            UUID.randomUUID().toString() + (dot >= 0 ? name.substring(dot) : ""));
                    copy(new java.io.FileInputStream(file), stored);
                    future.succeed(android.net.Uri.fromFile(stored).toString());
                } catch (Exception e) {
                    future.error(e);
                }
            }).start();
            return future;
        }

        /**
         * The thumbnail parameter is ignored in this stub, so a thumbnail request gets the full
         * file, while the NIM SDK asks the storage service for a scaled image.
         */
        @Override
        public AbortableFuture<Void> download(final String url, Object thumbParam, final String path) {
            final Future<Void> future = new Future<>();
            new Thread(() -> {
                try {
                    if (url == null || url.isEmpty() || path == null) {
                        future.fail(ResponseCode.RES_EPARAM);
                        return;
                    }
                    if (url.startsWith("file:")) {
                        copy(new java.io.FileInputStream(android.net.Uri.parse(url).getPath()), new File(path));
                    } else {
                        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                        conn.setConnectTimeout(15000);
                        conn.setReadTimeout(15000);
                        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            future.fail(conn.getResponseCode());
                            conn.disconnect();
                            return;
                        }
                        copy(conn.getInputStream(), new File(path));
                        conn.disconnect();
                    }
                    future.succeed(null);
                } catch (Exception e) {
                    future.error(e);
                }
            }).start();
            return future;
        }
    }

    class MixPush implements MixPushService {
        @Override
        public InvocationFuture<Void> enable(boolean enable) {
            if (getAccount() == null) {
                return notLoggedIn();
            }
            mixPushOn = enable;
            return Future.success(null);
        }

        @Override
        public boolean isEnable() {
            return mixPushOn;
        }
    }
}
