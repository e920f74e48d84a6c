"""Routes of the start part: login (password, SMS code, one-tap, WeChat), tokens, registration, passwords,
the user's info and roles, the app config, start-up popups and the device reports."""
import mimetypes, os, random, time

from server import route, ok, fail, state, new_id, users, find_user, issue_token, tokens, Answer

EXPIRES_IN = 43200  # seconds


def st():
    return state['start']


def by_login(name):
    return next((u for u in users() if name and (u.get('username') == name or u.get('phone') == name)), None)


def token_payload(user):
    """The OAuth token answer, with the user it belongs to."""
    refresh = new_id() + new_id()
    st()['refreshTokens'][refresh] = user['id']
    return {'access_token': issue_token(user['id']), 'token_type': 'bearer', 'refresh_token': refresh,
            'expires_in': EXPIRES_IN, 'scope': 'server', 'id': user['id'], 'username': user.get('username'),
            'phone': user.get('phone'), 'nickname': user.get('nickname'), 'weChatId': user.get('weChatId')}


def user_info(user):
    keys = ('id', 'username', 'phone', 'avatar', 'sex', 'qmNumber', 'area', 'email', 'level', 'integral', 'balance',
            'qrCode', 'nickname', 'signature', 'yunXinPassword', 'parentId')
    return {k: user.get(k) for k in keys}


def new_user(**fields):
    uid = str(max([int(u['id']) for u in users() if str(u.get('id', '')).isdigit()] + [1000]) + 1)
    user = {'id': uid, 'username': None, 'phone': None, 'password': None, 'nickname': '用户' + uid, 'sex': '1',
            'qmNumber': 'QM' + uid, 'area': '', 'email': '', 'level': 1, 'integral': 0, 'balance': 0, 'signature': '',
            'yunXinPassword': 'yx-' + new_id(), 'parentId': None, 'weChatId': '', 'memberType': '1',
            'roles': ['normal_user'], 'avatar': None, 'qrCode': ''}
    user.update(fields)
    users().append(user)
    return user


def flat(body, status=200):
    """Answers whose bean reads the fields at the top level (the token beans)."""
    return Answer(dict({'code': 0, 'msg': 'success'}, **body), status)


# ---- tokens ----

@route('POST', 'auth/oauth/token', public=True)
def oauth_token(req):
    grant = req.arg('grant_type')
    if grant == 'password':
        user = by_login(req.arg('username'))
        if user is None or not user.get('password') or user['password'] != req.arg('password'):
            return fail('用户名或密码错误', 1, 400)
        return flat(token_payload(user))
    if grant == 'refresh_token':
        uid = st()['refreshTokens'].pop(req.arg('refresh_token') or '', None)
        user = find_user(uid) if uid else None
        if user is None:
            return fail('refresh token 无效', 1, 401)
        return flat(token_payload(user))
    return fail('unsupported grant_type', 1, 400)


@route('GET', 'auth/oauth/check_token', public=True)
def check_token(req):
    uid = tokens.get(req.arg('token') or '')
    user = find_user(uid) if uid else None
    if user is None:
        return Answer({'error': 'invalid_token', 'error_description': 'Token was not recognised'}, 400)
    return Answer({'client_id': 'app', 'user_name': user.get('username'), 'id': user['id'], 'username': user.get('username'),
                   'phone': user.get('phone'), 'nickname': user.get('nickname'), 'authorities': user.get('roles', [])})


@route('DELETE', 'auth/token/logout')
def logout(req):
    tokens.pop(req.token, None)
    return ok(True)


# ---- SMS code login, one-tap, WeChat ----

@route('POST', 'admin/login/sendtextcode', public=True)
def send_code(req):
    phone = str(req.arg('phone') or '')
    if len(phone) != 11 or not phone.isdigit():
        return fail('手机号格式错误')
    record = {'uuid': new_id(), 'phone': phone, 'code': '%06d' % random.randint(0, 999999), 'used': False}
    st()['smsCodes'].append(record)
    return ok(record['uuid'])


def take_code(uuid, code, phone=None):
    """The unused code record matching uuid and code (and phone when given), marked used; None otherwise."""
    record = next((r for r in st()['smsCodes'] if r['uuid'] == uuid and not r['used']), None)
    if record is None or record['code'] != str(code or '') or (phone is not None and record['phone'] != phone):
        return None
    record['used'] = True
    return record


def bind_wechat(user, wechat_id):
    if wechat_id:
        other = next((u for u in users() if u.get('weChatId') == wechat_id and u is not user), None)
        if other is None:
            user['weChatId'] = wechat_id


@route('POST', 'admin/login/validCode', public=True)
def login_by_code(req):
    phone = str(req.arg('phone') or '')
    if take_code(req.arg('uuid'), req.arg('code'), phone) is None:
        return fail('验证码错误')
    user = next((u for u in users() if u.get('phone') == phone), None) or new_user(username=phone, phone=phone)
    bind_wechat(user, req.arg('weChatId'))
    return ok(token_payload(user))


@route('POST', 'admin/login/loginTokenVerify', public=True)
def login_one_tap(req):
    # The carrier's number check cannot be had here: every one-tap token is refused (code 301).
    return fail('本机号码认证失败，请使用验证码登录', 301)


def wechat_account(code=None, wechat_id=None):
    return next((w for w in st()['wechatAuth'] if (code and w['code'] == code) or (wechat_id and w['weChatId'] == wechat_id)), None)


@route('POST', 'admin/login/wx/code', public=True)
def login_wechat(req):
    account = wechat_account(code=req.arg('code'))
    if account is None:
        return fail('微信授权失败')
    user = next((u for u in users() if u.get('weChatId') == account['weChatId']), None)
    if user is None:
        # not bound yet: code 404 with the WeChat account, so the app asks to bind or create an account
        return Answer({'code': 404, 'msg': '微信未绑定账号', 'data': {'weChatId': account['weChatId'], 'nickname': account['nickname']}})
    return ok(token_payload(user))


@route('POST', 'admin/login/wx/token', public=True)
def login_wechat_new_account(req):
    account = wechat_account(wechat_id=req.arg('weChatId'))
    if account is None:
        return fail('微信授权失败')
    if any(u.get('weChatId') == account['weChatId'] for u in users()):
        return Answer({'code': 404, 'msg': '该微信已绑定其他账号', 'data': None})
    user = new_user(nickname=req.arg('nickname') or account['nickname'], weChatId=account['weChatId'])
    return ok(token_payload(user))


@route('PUT', 'admin/login/third/unbind')
def unbind_third(req):
    if not req.user.get('weChatId'):
        return fail('未绑定微信')
    req.user['weChatId'] = ''
    return ok(True)


# ---- registration and passwords ----

@route('POST', 'admin/register/company', public=True)
def register_company(req):
    name, password = req.arg('username'), req.arg('password')
    if not name or not password:
        return flat({'code': 1, 'msg': '用户名和密码不能为空'})
    if by_login(name) is not None:
        return flat({'code': 1, 'msg': '用户名已存在'})
    user = new_user(username=name, password=password, memberType='2', roles=['normal_user', 'merchant_user'],
                    nickname=name)
    return flat({'id': user['id'], 'username': name})


@route('PUT', 'admin/pwd/update/msg', public=True)
def reset_password(req):
    record = take_code(req.arg('uuid'), req.arg('code'))
    if record is None:
        return fail('验证码错误')
    user = next((u for u in users() if u.get('phone') == record['phone']), None)
    if user is None:
        return fail('该手机号未注册')
    user['password'] = req.arg('password')
    return ok(True)


@route('PUT', 'admin/pwd/update/old')
def change_password(req):
    if req.user.get('password') != req.arg('oldPassword'):
        return fail('原密码错误')
    req.user['password'] = req.arg('newPassword')
    return ok(True)


# ---- the user ----

@route('GET', 'admin/app/user/info')
def my_info(req):
    return ok(user_info(req.user))


@route('GET', 'admin/app/user/info/phone/{phone}')
def info_by_phone(req):
    user = next((u for u in users() if u.get('phone') == req.params['phone']), None)
    return ok(user_info(user)) if user else fail('用户不存在')


@route('GET', 'admin/app/user/info/{userId}')
def info_by_id(req):
    user = find_user(req.params['userId'])
    return ok(user_info(user)) if user else fail('用户不存在')


@route('GET', 'admin/app/user/role')
def my_roles(req):
    return ok(list(req.user.get('roles', [])))


# ---- app config, popups, devices ----

@route('POST', 'biz/app/appconfig', public=True)
def app_config(req):
    return ok(st()['appconfig'])


def _pic_url(req, pic):
    """A picture kept in data/files (bucket, key) with the url the stand-in serves it by: a link that ends an hour
    from now (e=), as the storage's links do; the app caches the picture under the url before "?e="."""
    if not pic or not pic.get('key'):
        return pic
    url = 'http://%s/files/%s?e=%d' % (req.headers.get('Host') or '127.0.0.1', pic['key'], time.time() + 3600)
    return dict(pic, url=url, urlOfThumb200=url)


@route('POST', 'biz/app/popupmanagement/list', public=True)
def popups(req):
    uid = req.arg('queryUserId')
    return ok([dict(p, pic=_pic_url(req, p.get('pic'))) for p in st()['popups']
               if not p.get('showUser') or uid in p['showUser']])


FILES = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), 'data', 'files')


@route('GET', 'files/{name}', public=True)
def serve_file(req):
    path = os.path.join(FILES, os.path.basename(req.params['name']))
    if not os.path.isfile(path):
        return fail('no such file', 404, 404)
    with open(path, 'rb') as h:
        return Answer(h.read(), ctype=mimetypes.guess_type(path)[0] or 'application/octet-stream')


@route('POST', 'admin/app/userDevice')
def user_device(req):
    devices = st()['devices']
    devices[:] = [d for d in devices if not (d['userId'] == req.user['id'] and d['deviceId'] == req.arg('deviceId'))]
    devices.append({'userId': req.user['id'], 'deviceId': req.arg('deviceId'), 'deviceModel': req.arg('deviceModel'),
                    'deviceOs': req.arg('deviceOs')})
    return ok(True)


@route('POST', 'biz/app/userpushdevice')
def add_push_device(req):
    devices = st()['pushDevices']
    devices[:] = [d for d in devices if not (d['userId'] == req.user['id'] and d['devicePlatform'] == req.arg('devicePlatform'))]
    fields = ('deviceId', 'deviceModel', 'deviceName', 'devicePlatform', 'devicePushId')
    devices.append(dict({'userId': req.user['id']}, **{k: req.arg(k) for k in fields}))
    return ok(True)


@route('DELETE', 'biz/app/userpushdevice/{devicePlatform}')
def del_push_device(req):
    devices = st()['pushDevices']
    devices[:] = [d for d in devices if not (d['userId'] == req.user['id'] and d['devicePlatform'] == req.params['devicePlatform'])]
    return ok(True)
