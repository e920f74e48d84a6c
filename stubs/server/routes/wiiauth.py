"""Routes of the identity SDK (cn.obdavio.sdk.wiiauth), seeded from data/wiiauth.json (state['wiiauth']).

enc/apiauth/*: the body is Base64 of [2-byte length][RSA(server key, PKCS#1 v1.5) of an AES-128 key][IV][AES-CBC
of the JSON], signed in headers X-Wa-Timestamp / X-Wa-Sign (SHA256withRSA, client key, over timestamp + body); the
answer is plain JSON {retCode, retMessage, ...}. v3/api/*: a signed envelope {clientId, requestId, timestamp,
aesKey (RSA of a 16-character AES key), data (AES-ECB, Base64), sign}; the answer is an envelope whose data is
AES-encrypted with the same key and signed with the server key. The key pairs are in state['wiiauth']['server'] and
['client']; the app reads the server's public key and the client's private key from settings. getlicense always
refuses: the stand-in grants no liveness licence."""
import base64, hashlib, json, os, time
from server import route, state, Answer

# ---- AES-128 (pure Python; the server is stdlib only) ----
def _xt(a):
    a <<= 1
    return (a ^ 0x11B) if a & 0x100 else a

def _mul(a, b):
    r = 0
    while b:
        if b & 1:
            r ^= a
        a, b = _xt(a), b >> 1
    return r

def _sbox():
    inv = [0] * 256
    for a in range(1, 256):
        for b in range(1, 256):
            if _mul(a, b) == 1:
                inv[a] = b
                break
    box = []
    for a in range(256):
        x = inv[a]
        s = x
        for _ in range(4):
            x = ((x << 1) | (x >> 7)) & 0xFF
            s ^= x
        box.append(s ^ 0x63)
    return box

SBOX = _sbox()
INV_SBOX = [0] * 256
for _i, _v in enumerate(SBOX):
    INV_SBOX[_v] = _i

def _expand(key):
    words = [list(key[i:i + 4]) for i in range(0, 16, 4)]
    rcon = 1
    for i in range(4, 44):
        t = list(words[i - 1])
        if i % 4 == 0:
            t = [SBOX[b] for b in t[1:] + t[:1]]
            t[0] ^= rcon
            rcon = _xt(rcon) & 0xFF
        words.append([words[i - 4][j] ^ t[j] for j in range(4)])
    return [sum(words[r * 4:r * 4 + 4], []) for r in range(11)]

def _add(s, k):
    return [a ^ b for a, b in zip(s, k)]

def _encrypt_block(block, keys):
    s = _add(list(block), keys[0])
    for r in range(1, 11):
        s = [SBOX[b] for b in s]
        s = [s[(i + 4 * (i % 4)) % 16] for i in range(16)]
        if r != 10:
            m = []
            for c in range(4):
                a = s[c * 4:c * 4 + 4]
                m += [_mul(a[0], 2) ^ _mul(a[1], 3) ^ a[2] ^ a[3], a[0] ^ _mul(a[1], 2) ^ _mul(a[2], 3) ^ a[3],
                      a[0] ^ a[1] ^ _mul(a[2], 2) ^ _mul(a[3], 3), _mul(a[0], 3) ^ a[1] ^ a[2] ^ _mul(a[3], 2)]
            s = m
        s = _add(s, keys[r])
    return bytes(s)

def _decrypt_block(block, keys):
    s = _add(list(block), keys[10])
    for r in range(9, -1, -1):
        s = [s[(i - 4 * (i % 4)) % 16] for i in range(16)]
        s = [INV_SBOX[b] for b in s]
        s = _add(s, keys[r])
        if r != 0:
            m = []
            for c in range(4):
                a = s[c * 4:c * 4 + 4]
                m += [_mul(a[0], 14) ^ _mul(a[1], 11) ^ _mul(a[2], 13) ^ _mul(a[3], 9),
                      _mul(a[0], 9) ^ _mul(a[1], 14) ^ _mul(a[2], 11) ^ _mul(a[3], 13),
                      _mul(a[0], 13) ^ _mul(a[1], 9) ^ _mul(a[2], 14) ^ _mul(a[3], 11),
                      _mul(a[0], 11) ^ _mul(a[1], 13) ^ _mul(a[2], 9) ^ _mul(a[3], 14)]
            s = m
    return bytes(s)

def _unpad(data):
    n = data[-1] if data else 0
    if not 1 <= n <= 16 or data[-n:] != bytes([n]) * n:
        raise ValueError('bad padding')
    return data[:-n]

def _pad(data):
    n = 16 - len(data) % 16
    return data + bytes([n]) * n

def aes_ecb_encrypt(key, data):
    keys = _expand(key)
    data = _pad(data)
    return b''.join(_encrypt_block(data[i:i + 16], keys) for i in range(0, len(data), 16))

def aes_ecb_decrypt(key, data):
    keys = _expand(key)
    return _unpad(b''.join(_decrypt_block(data[i:i + 16], keys) for i in range(0, len(data), 16)))

def aes_cbc_decrypt(key, iv, data):
    keys = _expand(key)
    out, prev = [], iv
    for i in range(0, len(data), 16):
        block = data[i:i + 16]
        out.append(bytes(a ^ b for a, b in zip(_decrypt_block(block, keys), prev)))
        prev = block
    return _unpad(b''.join(out))

# ---- RSA, PKCS#1 v1.5 ----
SHA256_PREFIX = bytes.fromhex('3031300d060960864801650304020105000420')

def _key(name):
    k = state['wiiauth'][name]
    return int(k['n'], 16), int(k['e']), (int(k['d'], 16) if 'd' in k else None)

def rsa_decrypt(data):
    n, e, d = _key('server')
    size = (n.bit_length() + 7) // 8
    m = pow(int.from_bytes(data, 'big'), d, n).to_bytes(size, 'big')
    if m[:2] != b'\x00\x02' or b'\x00' not in m[10:]:
        raise ValueError('bad RSA block')
    return m[m.index(b'\x00', 10) + 1:]

def _em(message, size):
    t = SHA256_PREFIX + hashlib.sha256(message).digest()
    return b'\x00\x01' + b'\xff' * (size - len(t) - 3) + b'\x00' + t

def rsa_sign(message):
    n, e, d = _key('server')
    size = (n.bit_length() + 7) // 8
    return pow(int.from_bytes(_em(message, size), 'big'), d, n).to_bytes(size, 'big')

def rsa_verify(message, signature):
    n, e, _ = _key('client')
    size = (n.bit_length() + 7) // 8
    return pow(int.from_bytes(signature, 'big'), e, n).to_bytes(size, 'big') == _em(message, size)

# ---- helpers ----
def W():
    return state['wiiauth']

def answer(ret_code, message, **extra):
    body = {'retCode': ret_code, 'retMessage': message}
    body.update(extra)
    return Answer(body)

def open_enc(req):
    """The JSON of an enc/apiauth request, or None when its signature or encryption is wrong."""
    try:
        stamp = req.headers.get('X-Wa-Timestamp') or ''
        sign = base64.b64decode(req.headers.get('X-Wa-Sign') or '')
        if not rsa_verify(stamp.encode() + req.raw, sign):
            return None
        blob = base64.b64decode(req.raw)
        size = int.from_bytes(blob[:2], 'big')
        key = rsa_decrypt(blob[2:2 + size])
        plain = aes_cbc_decrypt(key, blob[2 + size:18 + size], blob[18 + size:])
        return json.loads(plain.decode('utf-8'))
    except (ValueError, TypeError, KeyError, IndexError):
        return None

def is_image(b64):
    try:
        data = base64.b64decode(b64 or '')
    except ValueError:
        return False
    return data[:3] == b'\xff\xd8\xff' or data[:8] == b'\x89PNG\r\n\x1a\n'

def valid_id_num(id_num):
    id_num = (id_num or '').strip()
    if len(id_num) != 18 or not id_num[:17].isdigit():
        return False
    weights = [7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2]
    return '10X98765432'[sum(int(c) * w for c, w in zip(id_num, weights)) % 11] == id_num[17].upper()

def known_token(token):
    """Cert tokens the identity service knows: its own seeded ones and those the app's backend obtained."""
    return bool(token) and (token in W()['persons'] or token in state.get('my', {}).get('certTokens', {}))

def person_of(token):
    """Whom a cert token was issued for: a seeded person, or the identity the app's backend issued it for
    (state['my']['certTokens'][token]: fullName, idNum)."""
    return W()['persons'].get(token) or state.get('my', {}).get('certTokens', {}).get(token) or {}

def same_person(person, id_info):
    id_info = id_info or {}
    return (valid_id_num(id_info.get('idNum')) and bool(id_info.get('fullName'))
            and id_info.get('idNum', '').upper() == person.get('idNum', '').upper()
            and id_info.get('fullName') == person.get('fullName'))

BAD = (10003, '数据解析错误，请联系相关技术人员')

# ---- enc/apiauth ----
@route('POST', 'enc/apiauth/idauthappl', public=True)
def id_auth_appl(req):
    body = open_enc(req)
    if body is None:
        return answer(*BAD)
    token = (body.get('authorizInfo') or {}).get('certToken')
    if not known_token(token):
        return answer(10007, '认证失败，网证相关错误')
    person = person_of(token)
    mode = (body.get('authData') or {}).get('authMode')
    W()['applications'].append({'certToken': token, 'mode': mode})
    return answer(0, 'success', authorizInfo=body.get('authorizInfo'), authData={'mode': mode},
                  idInfo={k: person.get(k, '') for k in ('fullName', 'idNum', 'idStartDate', 'idEndDate')})

def applied(token):
    return any(a['certToken'] == token for a in W()['applications']) or token in W()['gaTokens']

@route('POST', 'enc/apiauth/idactivelive', public=True)
def id_active_live(req):
    body = open_enc(req)
    if body is None:
        return answer(*BAD)
    token = (body.get('authorizInfo') or {}).get('certToken')
    passed = applied(token) and is_image((body.get('authData') or {}).get('portrait'))
    W()['livenessChecks'].append({'certToken': token, 'passed': passed})
    return answer(0, 'success') if passed else answer(4101, '活体检测不通过')

@route('POST', 'enc/apiauth/idauthdata', public=True)
def id_auth_data(req):
    body = open_enc(req)
    if body is None:
        return answer(*BAD)
    token = (body.get('authorizInfo') or {}).get('certToken')
    if not applied(token):
        return answer(10007, '认证失败，网证相关错误', resStr='认证失败')
    data = body.get('authData') or {}
    passed = same_person(person_of(token), data.get('idInfo')) and is_image(data.get('portrait'))
    W()['auths'].append({'certToken': token, 'mode': data.get('authMode'), 'passed': passed,
                         'idNum': (data.get('idInfo') or {}).get('idNum')})
    if passed:
        return answer(0, 'success', resStr='认证通过')
    return answer(4101, '身份认证不通过', resStr='认证不通过')

@route('POST', 'enc/apiauth/idauthbadge', public=True)
def id_auth_badge(req):
    body = open_enc(req)
    if body is None:
        return answer(*BAD)
    token = (body.get('authorizInfo') or {}).get('certToken')
    if not applied(token):
        return answer(10007, '认证失败，网证相关错误', resStr='认证失败')
    data = body.get('authData') or {}
    passed = same_person(person_of(token), data.get('idInfo')) and is_image(data.get('portrait'))
    W()['badges'].append({'certToken': token, 'passed': passed, 'cardPhoto': bool(data.get('readImg')),
                          'idNum': (data.get('idInfo') or {}).get('idNum')})
    if passed:
        return answer(0, 'success', resStr='认证通过')
    return answer(4101, '身份认证不通过', resStr='认证不通过')

@route('POST', 'enc/apiauth/readcard', public=True)
def read_card(req):
    body = open_enc(req)
    if body is None:
        return answer(*BAD)
    card = body.get('authData') or {}
    if not body.get('businessToken') or not valid_id_num(card.get('idNum')):
        return answer(10006, '非法参数、无效的证件号码、未正确传参')
    W()['cards'].append({'businessToken': body.get('businessToken'), 'idNum': card.get('idNum'),
                         'fullName': card.get('fullName')})
    return answer(0, 'success')

@route('POST', 'enc/apiauth/getlicense', public=True)
def get_license(req):
    body = open_enc(req)
    if body is None:
        return answer(*BAD)
    W()['licenceRequests'].append({'appId': body.get('appId'), 'lvdtType': body.get('lvdtType')})
    return answer(10011, '活体检测授权未通过，缺少活体授权文件')

# ---- v3/api ----
def ga_answer(key, request_id, data):
    payload = base64.b64encode(aes_ecb_encrypt(key, json.dumps(data, ensure_ascii=False).encode('utf-8'))).decode()
    stamp = str(int(time.time() * 1000))
    text = 'code=0&data=%s&msg=success&requestId=%s&timestamp=%s' % (payload, request_id, stamp)
    return Answer({'code': 0, 'msg': 'success', 'data': payload, 'requestId': request_id, 'timestamp': stamp,
                   'sign': base64.b64encode(rsa_sign(text.encode('utf-8'))).decode()})

@route('POST', 'v3/api/sdkauth', public=True)
def sdk_auth(req):
    env = req.json or {}
    try:
        text = 'aesKey=%s&clientId=%s&data=%s&requestId=%s&timestamp=%s' % (
            env['aesKey'], env['clientId'], env['data'], env['requestId'], env['timestamp'])
        if not rsa_verify(text.encode('utf-8'), base64.b64decode(env['sign'])):
            raise ValueError('bad signature')
        key = rsa_decrypt(base64.b64decode(env['aesKey']))
        body = json.loads(aes_ecb_decrypt(key, base64.b64decode(env['data'])).decode('utf-8'))
    except (ValueError, TypeError, KeyError):
        return Answer({'code': BAD[0], 'msg': BAD[1], 'data': None, 'requestId': env.get('requestId')})
    token = (body.get('authorizInfo') or {}).get('certToken')
    data = body.get('authData') or {}
    grant = W()['gaTokens'].get(token)
    code = data.get('authCode') or ''
    if grant is None:
        result = (10007, '网证相关错误')
    elif data.get('authMode') != grant['mode']:
        result = (4102, '不支持的认证模式')
    elif grant['mode'] in (22, 31, 79) and len(code) < 8:
        result = (4101, '认证码不足8位')
    elif grant['mode'] in (22, 31, 79) and code != grant.get('authCode'):
        result = (4101, '认证码错误')
    elif not same_person(grant.get('idInfo', {}), data.get('idInfo')) or not is_image(data.get('portrait')):
        result = (4101, '身份认证不通过')
    else:
        result = (0, '认证通过')
    W()['gaAuths'].append({'certToken': token, 'mode': data.get('authMode'), 'authRes': result[0]})
    return ga_answer(key, env['requestId'], {'authRes': result[0], 'resStr': result[1]})
