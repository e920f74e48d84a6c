"""My part: the user's profile and roles' counts, the wallet around the cashier (pay member state, phone binding, real name
and face, contract, bank cards and their binding by SMS, withdrawals, bills), my orders with their five query types, my
activities, favourites, merchant sign-up, Ping An bean rankings, revenue, invitations, uploads and cancellation.
State: state['my'] (data/my.json). The wallet itself (balance, payments, bank cards, pay members) is the booking part's
(routes/booking.py, state['booking']); withdrawals are payments of kind 'withdraw' confirmed with the same SMS code
(pay/order/pay), which takes the amount off the balance. Orders and activities are the business part's."""
import random

from server import route, ok, fail, page, state, new_id, find_user
from routes.booking import S as BS, _wallet, _cards, _money, _num, _stamp, _body, _uid, _shop
from routes.business import B, _activity_out, _post_out, _visible, _profile


def M():
    return state.setdefault('my', {})


def _member(uid):
    members = BS().setdefault('payMembers', {})
    return members.setdefault(uid, {'bindPhone': '1', 'bindCard': '1', 'realNameChek': '1', 'faceVerify': '1',
                                    'signContract': '1', 'memberType': '3', 'status': '0'})


def _page_of(req):
    p = _body(req).get('page') or {}
    return p.get('current', 1), p.get('size', 10)


def _cond(req):
    return _body(req).get('condition') or {}


# ---------------------------------------------------------------- profile, points and cards

@route('PUT', 'admin/app/user/info')
def change_user_info(req):
    body = _body(req)
    user = req.user
    for key in ('nickname', 'sex', 'signature', 'area'):
        if body.get(key) is not None:
            user[key] = body[key]
    avatar = body.get('avatar') or {}
    if avatar.get('key'):
        url = 'http://127.0.0.1/files/' + avatar['key']
        user['avatar'] = {'bucket': avatar.get('bucket'), 'key': avatar['key'], 'url': url, 'urlOfThumb200': url,
                          'urlOfThumb80': url}
    return ok()


@route('GET', 'third/file/uploadToken')
def upload_token(req):
    return ok({'bucket': req.arg('bucket') or 'qm-public', 'domain': 'http://127.0.0.1/files', 'zone': 'z2',
               'isPublic': True, 'uploadToken': 'up-' + new_id()})


@route('GET', 'pingan/pinganuser/getPointAndCardNumber')
def point_and_cards(req):
    uid = _uid(req)
    cards = [c for c in M().get('userCards', []) if c['userId'] == uid]
    return ok({'point': int(BS().get('pingAnBeans', {}).get(uid, 0)), 'cardNumber': len(cards)})


# ---------------------------------------------------------------- phone, real name, face, contract, member type

@route('POST', 'pay/member/sendVerificationCode')
def send_pay_code(req):
    phone = _body(req).get('phone')
    if not phone:
        return fail('phone number needed')
    M().setdefault('smsCodes', {})[_uid(req)] = {'phone': phone, 'code': '%06d' % random.randint(0, 999999)}
    return ok()


def _check_code(req, phone=None):
    sent = M().get('smsCodes', {}).get(_uid(req))
    if sent is None or sent['code'] != _body(req).get('verificationCode'):
        return False
    return phone is None or sent['phone'] == phone


@route('POST', 'pay/member/bindPhone')
def bind_phone(req):
    body = _body(req)
    # the app leaves the number out when the user's phone is known: the code's own number counts then
    phone = body.get('phone') or (M().get('smsCodes', {}).get(_uid(req)) or {}).get('phone')
    if not _check_code(req, phone):
        return fail('wrong verification code')
    member = _member(_uid(req))
    member.update({'bindPhone': '0', 'phone': phone})
    return ok()


@route('POST', 'pay/member/unbindPhone')
def unbind_phone(req):
    member = _member(_uid(req))
    if not _check_code(req, member.get('phone')):
        return fail('wrong verification code')
    member.update({'bindPhone': '1', 'phone': None})
    return ok()


@route('POST', 'pay/member/setRealName')
def set_real_name(req):
    body = _body(req)
    idn = body.get('identityNo') or ''
    if not body.get('name') or len(idn) != 18:
        return fail('name and an 18-digit identity number needed')
    member = _member(_uid(req))
    member.update({'realNameChek': '0', 'legalName': body['name'], 'idCard': idn[:4] + '**********' + idn[-4:]})
    M().setdefault('identities', {})[_uid(req)] = {'fullName': body['name'], 'idNum': idn}
    return ok()


@route('POST', 'third/ga/getCertToken')
def cert_token(req):
    """A cert token for the caller, issued for the identity on record (the name and number of the last real-name
    check; none before one): the identity service (routes/wiiauth.py) answers that identity for the token."""
    token = 'ct-' + new_id()
    M().setdefault('certTokens', {})[token] = dict(M().get('identities', {}).get(_uid(req), {}), userId=_uid(req))
    return ok({'certToken': token, 'certTokenSignature': 'sig-' + new_id()})


@route('POST', 'pay/member/ga/getCheckRet')
def face_check_result(req):
    body = _body(req)
    if (M().get('certTokens', {}).get(body.get('certToken')) or {}).get('userId') != _uid(req):
        return fail('identity check not passed')
    _member(_uid(req))['faceVerify'] = '0'
    return ok()


@route('POST', 'pay/member/signContract')
def sign_contract(req):
    member = _member(_uid(req))
    if member.get('realNameChek') != '0':
        return fail('real name first')
    member['signContract'] = '0'
    member['contractNo'] = 'CT' + new_id()
    return ok('http://127.0.0.1/contract/' + member['contractNo'])


@route('POST', 'admin/user/createPayMember')
def create_pay_member(req):
    kind = _body(req).get('memberType')
    if kind not in ('2', '3'):
        return fail('unknown member type')
    _member(_uid(req))['memberType'] = kind
    return ok()


@route('POST', 'pay/member/subEnterpriseInfo')
def sub_enterprise(req):
    body = _body(req)
    if not body.get('companyName'):
        return fail('company name needed')
    member = _member(_uid(req))
    member.update({k: v for k, v in body.items() if isinstance(v, str)})
    member.update({'memberType': '2', 'status': '1'})
    return ok()


# ---------------------------------------------------------------- bank cards

BINS = {'6222': ('ICBC', '0102', 'ICBC debit card', 1), '6217': ('CCB', '0105', 'CCB debit card', 1),
        '6225': ('CMB', '0308', 'CMB credit card', 2)}


@route('POST', 'pay/member/getBankCardBin')
def card_bin(req):
    no = (_body(req).get('cardNo') or '').replace(' ', '')
    found = BINS.get(no[:4])
    if found is None or not 15 <= len(no) <= 19:
        return fail('card not supported')
    bank, code, name, kind = found
    return ok({'cardBinInfo': {'cardBin': no[:6], 'cardType': kind, 'bankCode': code, 'bankName': bank,
                               'cardName': name, 'cardLength': str(len(no)), 'cardState': '1',
                               'cardTypeLabel': 'debit' if kind == 1 else 'credit'}})


@route('POST', 'pay/member/applyBindBankCard')
def apply_bind_card(req):
    body = _body(req)
    uid = _uid(req)
    if not body.get('cardNo') or not body.get('phone'):
        return fail('card number and phone needed')
    if any(c['cardNo'] == body['cardNo'] for c in _cards(uid)):
        return fail('card already bound')
    apply = {'id': new_id(), 'tranceNum': 'TN' + new_id(), 'userId': uid, 'code': '%06d' % random.randint(0, 999999),
             'card': {k: body.get(k) for k in ('cardNo', 'cardName', 'bankName', 'bankCode', 'phone', 'cardType')}}
    M().setdefault('cardApplies', []).append(apply)
    return ok({'bizUserId': uid, 'tranceNum': apply['tranceNum'], 'bankName': body.get('bankName'),
               'bankCode': body.get('bankCode'), 'cardType': int(_num(body.get('cardType'), 1)), 'id': apply['id']})


@route('POST', 'pay/member/bindBankCard')
def bind_card(req):
    body = _body(req)
    uid = _uid(req)
    apply = next((a for a in M().get('cardApplies', []) if a['userId'] == uid and a['tranceNum'] == body.get('tranceNum')), None)
    if apply is None:
        return fail('bind request not found')
    if apply['code'] != body.get('verificationCode'):
        return fail('wrong verification code')
    M()['cardApplies'].remove(apply)
    card = dict(apply['card'], id=new_id(), userId=uid)
    BS().setdefault('bankCards', []).append(card)
    _member(uid)['bindCard'] = '0'
    return ok()


@route('GET', 'pay/member/getBankCardList')
def card_list(req):
    return ok([{'id': c['id'], 'cardNo': c['cardNo'], 'phone': c.get('phone'), 'cardName': c.get('cardName'),
                'bankName': c.get('bankName')} for c in _cards(_uid(req))])


@route('POST', 'pay/member/unbindBankCard')
def unbind_card(req):
    uid = _uid(req)
    card = next((c for c in _cards(uid) if c['id'] == _body(req).get('id')), None)
    if card is None:
        return fail('bank card not found')
    BS()['bankCards'].remove(card)
    if not _cards(uid):
        _member(uid)['bindCard'] = '1'
    return ok()


# ---------------------------------------------------------------- withdrawals and bills

@route('POST', 'pay/order/withdrawApply')
def withdraw_apply(req):
    body = _body(req)
    uid = _uid(req)
    amount = _num(body.get('amount'), None)
    card = next((c for c in _cards(uid) if c['id'] == body.get('cardId')), None)
    member = _member(uid)
    if member.get('signContract') != '0':
        return fail('contract not signed')
    if card is None:
        return fail('bank card not found')
    if amount is None or amount <= 0:
        return fail('nothing to withdraw')
    if _wallet(uid)['balance'] < amount:
        return fail('balance insufficient')
    pay = {'id': new_id(), 'userId': uid, 'kind': 'withdraw', 'orderId': None, 'receiverId': None,
           'amount': _money(amount), 'payMethod': 'BALANCE', 'cardId': card['id'], 'remark': None, 'status': 'wait',
           'code': '%06d' % random.randint(0, 999999), 'createdTime': _stamp()}
    BS().setdefault('payments', []).append(pay)
    return ok({'orderNo': pay['id'], 'bizOrderNo': pay['id'], 'amount': pay['amount'], 'fee': 0, 'rates': 0,
               'phone': card.get('phone'), 'extendInfo': ''})


BILL_NAMES = {'deposit': 'Recharge', 'withdraw': 'Withdrawal', 'transfer': 'Transfer', 'order': 'Order payment'}


@route('POST', 'pay/order/queryInExpDetail/page')
def bills(req):
    uid = _uid(req)
    month = (_cond(req).get('payTime') or '')[:7]
    rows = []
    for p in BS().get('payments', []):
        if p['status'] != 'success' or (p['userId'] != uid and p.get('receiverId') != uid):
            continue
        if p['payMethod'] != 'BALANCE' and p['kind'] != 'deposit':
            continue
        if month and not p['createdTime'].startswith(month):
            continue
        income = p['kind'] == 'deposit' or p.get('receiverId') == uid
        rows.append({'id': p['id'], 'goodsName': BILL_NAMES.get(p['kind'], p['kind']), 'createdTime': p['createdTime'],
                     'amount': '%.2f' % p['amount'], 'income': income})
    rows.sort(key=lambda r: r['createdTime'], reverse=True)
    current, size = _page_of(req)
    return ok(page(rows, current, size))


# ---------------------------------------------------------------- my orders

def _query_type_matches(o, qt):
    # orderStatus (the app's): 0 unpaid, 11 paid and waiting for the merchant, 1 waiting to be sent, 2 sent (waiting to
    # be received or used), 3 waiting for a review, 4 reviewed, 5 pay timeout, 8/9/10 refund answers
    status = o.get('orderStatus')
    if qt in (None, ''):
        return True
    if qt == '0':
        return status == '0' and o.get('payStatus') != 'success'
    if qt == '1':
        return status in ('1', '11', '2') and not o.get('userOrderRefund')
    if qt == '2':
        return o.get('orderStatus') == '3' and o.get('evaluationFlag') != '0'
    if qt == '3':
        return bool(o.get('userOrderRefund'))
    return False


@route('POST', 'biz/app/userorder/my/order/page')
def my_orders(req):
    uid = _uid(req)
    qt = _cond(req).get('queryType')
    rows = [o for o in B().get('orders', []) if str(o.get('userId')) == uid and _query_type_matches(o, qt)]
    rows.sort(key=lambda o: o.get('createdTime', ''), reverse=True)
    # each row names its merchant
    rows = [dict(o, merchantName=(_shop(o.get('merchantId')) or {}).get('name') or o.get('merchantName'))
            for o in rows]
    current, size = _page_of(req)
    return ok(page(rows, current, size))


@route('GET', 'biz/app/userorder/receipt/{parentOrderId}')
def confirm_receipt(req):
    o = next((o for o in B().get('orders', []) if o['id'] == req.params['parentOrderId']
              and str(o.get('userId')) == _uid(req)), None)
    if o is None:
        return fail('order not found')
    status = o.get('orderStatus')
    if status in ('0', '5'):
        return fail('order not paid')
    if status in ('1', '11'):
        return fail('order not sent yet')
    if status != '2':
        return fail('order cannot be confirmed received')
    o['orderStatus'] = '3'
    for c in o.get('childOrderList', []):
        c['orderStatus'] = '3'
    return ok()


# ---------------------------------------------------------------- my activities and favourites

@route('POST', 'biz/app/activity/my/page')
def my_activities(req):
    """My relations to activities (one record each, with the activity inside)."""
    uid = _uid(req)
    cond = _cond(req)
    # the my tab's pages put the relation in 'type': '0' created by me, '1' joined, none for both
    kind = cond.get('activityUserRelationType') or cond.get('type')
    acts = {a['id']: a for a in B().get('activities', [])}
    rows = [j for j in B().get('activityJoins', []) if j['userId'] == uid and j.get('status') == '1'
            and j['activityId'] in acts and (not kind or j.get('type') == kind)]
    rows.sort(key=lambda j: (acts[j['activityId']].get('day', ''), acts[j['activityId']].get('startTime', '')), reverse=True)
    current, size = _page_of(req)
    result = page(rows, current, size)
    me = _profile(uid)
    result['records'] = [dict(j, nickname=me['nickname'], avatar=me['avatar'], sex=me['sex'], level=me['level'],
                              tollFlag=acts[j['activityId']].get('tollFlag'), activity=_activity_out(acts[j['activityId']]))
                         for j in result['records']]
    return ok(result)


@route('POST', 'biz/app/usercollect/page')
def my_favourites(req):
    uid = _uid(req)
    rows = []
    for f in BS().get('favourites', []):
        if f['userId'] == uid and f.get('type') in (None, '0', '1'):
            rows.append({'id': f['id'], 'merchant': _shop(f['relatedId'])})
    current, size = _page_of(req)
    return ok(page(rows, current, size))


@route('DELETE', 'biz/app/usercollect')
def del_favourites(req):
    ids = set(_body(req).get('idList') or [])
    uid = _uid(req)
    BS()['favourites'] = [f for f in BS().get('favourites', []) if not (f['userId'] == uid and f['id'] in ids)]
    return ok()


# ---------------------------------------------------------------- merchant sign-up

@route('POST', 'biz/app/merchantsettledapply/page')
def sign_up_page(req):
    rows = [a for a in M().get('signUps', []) if a['userId'] == _uid(req)]
    rows.sort(key=lambda a: a['createdTime'], reverse=True)
    current, size = _page_of(req)
    return ok(page(rows, current, size))


@route('POST', 'biz/app/merchantsettledapply')
def sign_up(req):
    body = _body(req)
    uid = _uid(req)
    if not body.get('name') or not body.get('phone') or not body.get('categoryIdList'):
        return fail('name, phone and categories needed')
    # processFlag "0": reviewed (passFlag "0" passed, "1" rejected); any other value: under review
    if any(a['userId'] == uid and a['processFlag'] != '0' for a in M().get('signUps', [])):
        return fail('an application is being reviewed')
    apply = {k: body.get(k) for k in ('name', 'phone', 'type', 'serviceDetail', 'province', 'city', 'area', 'street',
                                      'address', 'categoryIdList')}
    apply.update({'id': new_id(), 'userId': uid, 'lat': _num(body.get('lat')), 'lon': _num(body.get('lon')),
                  'processFlag': '1', 'passFlag': '1', 'rejectMsg': None, 'createdTime': _stamp()})
    M().setdefault('signUps', []).append(apply)
    return ok()


# ---------------------------------------------------------------- Ping An bean rankings

@route('GET', 'pingan/app/leaderboard/police/leader/title')
def rank_titles(req):
    return ok(M().get('rankTitles'))


@route('POST', 'pingan/app/leaderboard/page')
def rank_page(req):
    cond = _cond(req)
    uid = _uid(req)
    beans = BS().get('pingAnBeans', {})
    rows = []
    for r in M().get('rankUsers', []):
        if cond.get('deptId') and cond['deptId'] not in r.get('deptIds', []):
            continue
        if cond.get('policeType') and r.get('policeType', '0') != cond['policeType']:
            continue
        user = find_user(r['userId']) or {}
        rows.append({'id': r['userId'], 'userId': r['userId'], 'type': cond.get('type'), 'deptId': cond.get('deptId'),
                     'deptName': r.get('deptName'),
                     'pingAnBeanNumber': str(beans.get(r['userId'], r.get('beans', 0))),
                     'nickname': user.get('nickname') or r.get('nickname'), 'signature': user.get('signature'),
                     'avatar': {'url': ''}})
    rows.sort(key=lambda r: -int(r['pingAnBeanNumber']))
    for i, r in enumerate(rows):
        r['level'] = str(i + 1)                  # the list shows a row's level as its place on the board
    mine = next((i for i, r in enumerate(rows) if r['userId'] == uid), None)
    me = find_user(uid) or {}
    current, size = _page_of(req)
    return ok({'leaderboardPage': page(rows, current, size),
               'userInfo': {'userId': uid, 'nickname': me.get('nickname'), 'signature': me.get('signature'),
                            'avatar': {'url': ''}, 'type': cond.get('type'),
                            'benefitsPointRank': str(beans.get(uid, 0)), 'inviteCount': str(_invite_count(uid)),
                            'ranking': str(mine + 1) if mine is not None else '-'},
               'userTaskInfo': {'inviteCount': str(_invite_count(uid)), 'beanCount': str(beans.get(uid, 0))}})


# ---------------------------------------------------------------- invitations

def _invite_count(uid):
    return len([u for u in state['start'].get('users', []) if str(u.get('parentId')) == uid])


@route('POST', 'admin/app/user/bind/{phone}')
def bind_inviter(req):
    inviter = next((u for u in state['start'].get('users', []) if u.get('phone') == req.params['phone']), None)
    if inviter is None:
        return fail('no user with this phone number')
    if inviter['id'] == req.user['id']:
        return fail('cannot invite yourself')
    if req.user.get('parentId'):
        return fail('an inviter is already bound')
    req.user['parentId'] = inviter['id']
    return ok(True)


# ---------------------------------------------------------------- revenue

def _revenue_rows(uid):
    return [r for r in M().get('revenue', []) if r['userId'] == uid]


@route('GET', 'biz/app/revenue/total')
def revenue_total(req):
    rows = _revenue_rows(_uid(req))
    return ok({'finishTotal': _money(sum(r['userCommission'] for r in rows if r['orderStatus'] == '1')),
               'pendingTotal': _money(sum(r['userCommission'] for r in rows if r['orderStatus'] == '0'))})


@route('POST', 'biz/app/revenue/page')
def revenue_page(req):
    status = _cond(req).get('status')
    rows = [r for r in _revenue_rows(_uid(req)) if not status or r['orderStatus'] == status]
    rows.sort(key=lambda r: r['orderTime'], reverse=True)
    current, size = _page_of(req)
    return ok(page(rows, current, size))


# ---------------------------------------------------------------- a user's posts, comments, follows

def _post(req, post_id):
    return next((p for p in B()['posts'] if p['id'] == post_id and _visible(p, _uid(req))), None)


def _comment_out(c, viewer):
    prof = _profile(c['userId'])
    likes = c.get('likeUserIds') or []
    out = {k: c.get(k) for k in ('id', 'createdTime', 'dynamicId', 'parentId', 'userId', 'content')}
    out.update({'nickname': prof['nickname'], 'avatar': prof['avatar'], 'sex': prof['sex'], 'level': prof['level'],
                'deleteFlag': '1', 'violationFlag': '0', 'likeNumber': len(likes), 'retweetNumber': 0,
                'commentNumber': len([x for x in M().get('comments', []) if x.get('parentId') == c['id']]),
                'readNumber': 0, 'likeFlag': '0' if viewer in likes else '1'})
    return out


@route('GET', 'biz/app/dynamic/info/{dynamicId}')
def post_detail(req):
    p = _post(req, req.params['dynamicId'])
    if p is None:
        return fail('post not found')
    p['readNumber'] = int(p.get('readNumber') or 0) + 1
    return ok(_post_out(p, _uid(req)))


@route('POST', 'biz/app/dynamic/comment/page')
def comment_page(req):
    post_id = _cond(req).get('dynamicId')
    rows = [c for c in M().get('comments', []) if c['dynamicId'] == post_id]
    rows.sort(key=lambda c: c['createdTime'], reverse=True)
    current, size = _page_of(req)
    result = page(rows, current, size)
    result['records'] = [_comment_out(c, _uid(req)) for c in result['records']]
    return ok(result)


@route('POST', 'biz/app/dynamic/comment')
def comment_write(req):
    body = _body(req)
    p = _post(req, body.get('dynamicId'))
    if p is None:
        return fail('post not found')
    if not str(body.get('content') or '').strip():
        return fail('nothing to say')
    c = {'id': new_id(), 'dynamicId': p['id'], 'parentId': body.get('parentId') or '0', 'userId': _uid(req),
         'content': body['content'], 'likeUserIds': [], 'createdTime': _stamp()}
    M().setdefault('comments', []).append(c)
    p['commentNumber'] = int(p.get('commentNumber') or 0) + 1
    return ok(_comment_out(c, _uid(req)))


@route('DELETE', 'biz/app/dynamic/comment/{commentId}')
def comment_delete(req):
    c = next((x for x in M().get('comments', []) if x['id'] == req.params['commentId']), None)
    if c is None:
        return fail('comment not found')
    if c['userId'] != _uid(req):
        return fail('not your comment')
    M()['comments'].remove(c)
    p = next((x for x in B()['posts'] if x['id'] == c['dynamicId']), None)
    if p is not None:
        p['commentNumber'] = max(0, int(p.get('commentNumber') or 0) - 1)
    return ok()


@route('POST', 'biz/app/dynamic/comment/like/{dynamicCommentId}')
def comment_like(req):
    c = next((x for x in M().get('comments', []) if x['id'] == req.params['dynamicCommentId']), None)
    if c is None:
        return fail('comment not found')
    likes = c.setdefault('likeUserIds', [])
    viewer = _uid(req)
    offset = -1 if viewer in likes else 1
    likes.remove(viewer) if viewer in likes else likes.append(viewer)
    return ok({'offset': offset, 'likeNumber': len(likes)})


@route('GET', 'biz/app/dynamic/statistics/{userId}')
def post_statistics(req):
    uid = req.params['userId']
    follows = M().get('follows', [])
    likes = sum(len(p.get('likeUserIds') or []) for p in B()['posts'] if p.get('userId') == uid)
    return ok({'forkNumber': len([f for f in follows if f['userId'] == uid]),
               'fansNumber': len([f for f in follows if f['followUserId'] == uid]), 'likeNumber': likes})


@route('POST', 'biz/app/dynamic/my/pic/page')
def my_photos(req):
    uid = str(_cond(req).get('userId') or _uid(req))
    rows = [p for p in B()['posts'] if p.get('userId') == uid and p.get('picList') and _visible(p, _uid(req))]
    rows.sort(key=lambda p: p.get('createdTime', ''), reverse=True)
    current, size = _page_of(req)
    result = page(rows, current, size)
    result['records'] = [_post_out(p, _uid(req)) for p in result['records']]
    return ok(result)


@route('POST', 'biz/app/userFollow')
def follow(req):
    target = str(_body(req).get('followUserId') or '')
    uid = _uid(req)
    if not target or find_user(target) is None:
        return fail('user not found')
    follows = M().setdefault('follows', [])
    mine = next((f for f in follows if f['userId'] == uid and f['followUserId'] == target), None)
    if mine is None:
        follows.append({'userId': uid, 'followUserId': target, 'createdTime': _stamp()})
    else:
        follows.remove(mine)
    return ok()


@route('POST', 'biz/app/userFollowRet')
def is_following(req):
    target = str(_body(req).get('followUserId') or '')
    return ok(any(f['userId'] == _uid(req) and f['followUserId'] == target for f in M().get('follows', [])))


# ---------------------------------------------------------------- cancellation

@route('POST', 'admin/app/user/cancellation')
def cancel_account(req):
    """Records the request to cancel the account, with its reason; the account is closed later, by hand."""
    reason = _body(req).get('reason')
    if not reason:
        return fail('a reason is needed')
    M().setdefault('cancellations', []).append({'userId': _uid(req), 'reason': reason, 'createdTime': _stamp()})
    return ok()
