"""Message part: phone-book matching (the app uploads the MD5 of each number; the answer names the registered users
among them), the goods of the mall's invite activity offered when inviting contacts, and the customer-service
broadcast. Person info, search by phone and reports are served by routes/start.py and routes/business.py.
State: state['message'] (data/message.json): uploads (user id -> uploaded MD5s), activityGoods, kefuMessages."""
import datetime, hashlib

from server import route, ok, fail, page, state, users


def M():
    m = state.setdefault('message', {})
    m.setdefault('uploads', {})
    m.setdefault('activityGoods', [])
    m.setdefault('kefuMessages', [])
    return m


def _md5(text):
    return hashlib.md5(text.encode('utf-8')).hexdigest()


@route('POST', 'admin/user/phone/upload')
def upload_contacts(req):
    phones = req.json
    if not isinstance(phones, list):
        return fail('通讯录格式错误')
    hashes = [str(p) for p in phones if p]
    M()['uploads'][str(req.user['id'])] = hashes
    wanted = set(hashes)
    matched = []
    for u in users():
        if not u.get('phone') or str(u.get('id')) == str(req.user['id']):
            continue
        digest = _md5(u['phone'])
        if digest in wanted:
            matched.append({'id': u['id'], 'nickname': u.get('nickname'), 'avatar': u.get('avatar'),
                            'phoneMd5': digest})
    return ok(matched)


@route('POST', 'biz/app/mall/invite/activity/goods/page')
def activity_goods(req):
    body = req.json or {}
    cond = body.get('condition') or {}
    rows = [g for g in M()['activityGoods']
            if all(not cond.get(k) or str(g.get(k)) == str(cond[k])
                   for k in ('id', 'mallInviteActivityInfoId', 'merchantId', 'merchantGoodsId'))]
    rows = sorted(rows, key=lambda g: g.get('sort', 0))
    pg = body.get('page') or {}
    return ok(page(rows, pg.get('current', 1), pg.get('size', 10)))


@route('POST', 'admin/app/im/msg/send/alluser')
def kefu_broadcast(req):
    body = req.json or {}
    if not body.get('type') or not body.get('body'):
        return fail('内容不能为空')
    M()['kefuMessages'].append({'userId': req.user['id'], 'type': body['type'], 'body': body['body'],
                                'createdTime': datetime.datetime.now().strftime('%Y-%m-%d %H:%M:%S')})
    return ok()
