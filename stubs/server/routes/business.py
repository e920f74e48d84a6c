"""Business and explore parts: merchant console (merchants, income, orders and their states, refunds, consumption
codes, venues/sites/schedules), activities and joins, moments (posts/likes), nearby people, face verify.
State: state['business'] (data/business.json). Dates in the seed may be written relative to the day the state is
loaded ("today", "today-1 16:40:00", "today+2"); they are resolved once per load."""
import base64, datetime, math, re
from urllib.parse import unquote

from server import route, ok, fail, page, state, new_id, find_user


# ---------------------------------------------------------------- helpers

def _now():
    return datetime.datetime.now()


def _stamp():
    return _now().strftime('%Y-%m-%d %H:%M:%S')


def _resolve(value, today):
    if isinstance(value, str) and value.startswith('today'):
        head, _, rest = value.partition(' ')
        days = int(head[5:] or 0)
        day = (today + datetime.timedelta(days=days)).strftime('%Y-%m-%d')
        return day + (' ' + rest if rest else '')
    if isinstance(value, list):
        return [_resolve(v, today) for v in value]
    if isinstance(value, dict):
        return {k: _resolve(v, today) for k, v in value.items()}
    return value


def B():
    b = state.setdefault('business', {})
    if not b.get('_dated'):
        today = datetime.date.today()
        for key in ('orders', 'activities', 'posts', 'activityJoins'):
            b[key] = _resolve(b.get(key, []), today)
        b['_dated'] = True
    for key in ('orders', 'venueCategories', 'venueSites', 'schedules', 'activities', 'activityJoins',
                'activityOrders', 'posts', 'reports'):
        b.setdefault(key, [])
    b.setdefault('profiles', {})
    b.setdefault('positions', {})
    return b


def _uid(req):
    return str(req.user.get('id'))


def _profile(user_id):
    user = find_user(user_id) or {}
    prof = B()['profiles'].get(str(user_id), {})
    return {
        'nickname': user.get('nickname') or user.get('nickName') or prof.get('nickname') or '',
        'sex': user.get('sex') or prof.get('sex') or '0',
        'level': user.get('level') or prof.get('level') or 0,
        'phone': user.get('phone') or prof.get('phone') or '',
        'avatar': user.get('avatar') if isinstance(user.get('avatar'), dict) else {'url': user.get('avatar') or prof.get('avatar') or ''},
    }


def _managed(req):
    uid = _uid(req)
    return [mu for mu in B().get('merchantUsers', []) if str(mu.get('userId')) == uid]


def _can_manage(req, merchant_id):
    return any(mu.get('merchantId') == merchant_id for mu in _managed(req))


def _merchant(merchant_id):
    return next((m for m in B().get('merchants', []) if m.get('id') == merchant_id), None)


def _body(req):
    return req.json if isinstance(req.json, dict) else {}


def _cond(req):
    return _body(req).get('condition') or {}


def _page_args(req):
    p = _body(req).get('page') or {}
    return p.get('current', 1), p.get('size', 10)


# ---------------------------------------------------------------- merchants and income

@route('POST', 'biz/merchantapp/merchantmanageuser/merchant/list')
def merchant_list(req):
    out = []
    for mu in _managed(req):
        m = _merchant(mu['merchantId'])
        if m:
            out.append({'merchantId': m['id'], 'userId': mu['userId'], 'bossFlag': mu.get('bossFlag', '1'),
                        'merchantName': m['name']})
    return ok(out)


@route('GET', 'biz/merchantapp/merchant/info/id/{merchantId}')
def merchant_info_by_id(req):
    m = _merchant(req.params['merchantId'])
    if m is None or not _can_manage(req, m['id']):
        return fail('merchant not found')
    return ok(m)


@route('GET', 'biz/merchantapp/merchant/info')
def merchant_info(req):
    own = [mu for mu in _managed(req) if mu.get('bossFlag') == '0'] or _managed(req)
    if not own:
        return fail('not a merchant')
    return ok(_merchant(own[0]['merchantId']))


def _counts_as_income(o):
    return o.get('payFlag') == '1' and o.get('orderStatus') not in ('0', '4', '9') and o.get('refundStatus') != '3'


@route('GET', 'biz/app/merchant/income/statistics/today')
def income_today(req):
    merchant_id = req.arg('merchantId')
    if not _can_manage(req, merchant_id):
        return fail('merchant not found')
    today = _now().strftime('%Y-%m-%d')
    rows = [o for o in B()['orders'] if o.get('merchantId') == merchant_id
            and str(o.get('createdTime', '')).startswith(today) and _counts_as_income(o)]
    return ok({'totalOrderNumber': len(rows), 'totalRevenue': round(sum(float(o.get('payment') or 0) for o in rows), 2)})


def _todo(o):
    return o.get('orderStatus') == '11' or o.get('refundStatus') == '1'


@route('GET', 'biz/merchantapp/userorder/todo/number')
def todo_number(req):
    merchant_id = req.arg('merchantId')
    ids = [merchant_id] if merchant_id else [mu['merchantId'] for mu in _managed(req)]
    ids = [i for i in ids if _can_manage(req, i)]
    return ok(sum(1 for o in B()['orders'] if o.get('merchantId') in ids and _todo(o)))


# ---------------------------------------------------------------- merchant orders

QUERY_TYPES = {
    '5': lambda o: o.get('orderStatus') == '11',                # new, waiting to be accepted
    '4': lambda o: o.get('orderStatus') in ('1', '2'),          # accepted, not finished
    '6': lambda o: o.get('refundStatus') == '1',                # refund waiting for the merchant
}


def _order(order_id):
    return next((o for o in B()['orders'] if o.get('id') == order_id), None)


@route('POST', 'biz/merchantapp/userorder/order/page')
def order_page(req):
    cond = _cond(req)
    merchant_id = cond.get('merchantId')
    if not merchant_id or not _can_manage(req, merchant_id):
        return fail('merchant not found')
    rows = [o for o in B()['orders'] if o.get('merchantId') == merchant_id]
    test = QUERY_TYPES.get(cond.get('queryType'))
    if test:
        rows = [o for o in rows if test(o)]
    if cond.get('queryDate'):
        month = str(cond['queryDate'])[:7]
        rows = [o for o in rows if str(o.get('createdTime', '')).startswith(month)]
    rows = sorted(rows, key=lambda o: o.get('createdTime', ''), reverse=True)
    current, size = _page_args(req)
    return ok(page(rows, current, size))


@route('GET', 'biz/merchantapp/userorder/info/{parentOrderId}')
def order_detail(req):
    o = _order(req.params['parentOrderId'])
    if o is None or not _can_manage(req, o.get('merchantId')):
        return fail('order not found')
    return ok(o)


def _own_order(req, order_id, merchant_id):
    o = _order(order_id)
    if o is None or not _can_manage(req, o.get('merchantId')) or (merchant_id and o.get('merchantId') != merchant_id):
        return None
    return o


def _set_status(o, status):
    o['orderStatus'] = status
    for c in o.get('childOrderList') or []:
        c['orderStatus'] = status


@route('POST', 'biz/merchantapp/userorder/confirm')
def order_accept(req):
    body = _body(req)
    o = _own_order(req, body.get('id'), body.get('merchantId'))
    if o is None:
        return fail('order not found')
    if o.get('orderStatus') != '11':
        return fail('order is not waiting to be accepted')
    _set_status(o, '1')
    return ok()


@route('POST', 'biz/merchantapp/userorder/reject')
def order_reject(req):
    body = _body(req)
    o = _own_order(req, body.get('parentOrderId'), body.get('merchantId'))
    if o is None:
        return fail('order not found')
    if not str(body.get('merchantReplyContent') or '').strip():
        return fail('please give a reason')
    if o.get('orderStatus') != '11':
        return fail('order is not waiting to be accepted')
    _set_status(o, '9')
    o['merchantReplyTitle'] = body.get('merchantReplyTitle')
    o['merchantReplyContent'] = body['merchantReplyContent']
    return ok()


@route('GET', 'biz/merchantapp/merchant/order/send/{parentUserOrderId}')
def order_send(req):
    o = _own_order(req, req.params['parentUserOrderId'], None)
    if o is None:
        return fail('order not found')
    if o.get('orderStatus') != '1':
        return fail('order is not waiting to be sent')
    shop_consumption = o.get('orderBusinessType') in ('2', '3') and o.get('deliveryMethod') == '3'
    _set_status(o, '3' if shop_consumption else '2')
    return ok()


def _refund_order(req, refund_id, merchant_id):
    for o in B()['orders']:
        r = o.get('userOrderRefund') or {}
        if r.get('id') == refund_id and (not merchant_id or o.get('merchantId') == merchant_id) \
                and _can_manage(req, o.get('merchantId')):
            return o
    return None


def _answer_refund(req, status, need_reason):
    body = _body(req)
    o = _refund_order(req, body.get('id'), body.get('merchantId'))
    if o is None:
        return fail('refund not found')
    if need_reason and not str(body.get('merchantReplyContent') or '').strip():
        return fail('please give a reason')
    if o.get('refundStatus') != '1':
        return fail('refund already handled')
    r = o['userOrderRefund']
    r['status'] = status
    r['merchantReplyTitle'] = body.get('merchantReplyTitle')
    r['merchantReplyContent'] = body.get('merchantReplyContent')
    r['merchantLastHandleDateTime'] = _stamp()
    o['refundStatus'] = status
    o['refundFlag'] = '0'
    o['applyRefundFlag'] = '0'
    if status == '3':
        o['refundAmount'] = str(r.get('applyRefundAmount') or o.get('payment'))
        o['refundDateTime'] = _stamp()
        r['refundAmount'] = o['refundAmount']
    return ok()


@route('POST', 'biz/merchantapp/userorder/refund/agree')
def refund_agree(req):
    return _answer_refund(req, '3', False)


@route('POST', 'biz/merchantapp/userorder/refund/refusal')
def refund_refuse(req):
    return _answer_refund(req, '4', True)


# ---------------------------------------------------------------- consumption codes (coupon write-off)

def _coupon(o, c):
    return {'orderChannel': o.get('orderChannel', '1'), 'orderBusinessType': o.get('orderBusinessType'),
            'title': o.get('title'), 'merchantId': o.get('merchantId'), 'orderNo': o.get('orderNo'),
            'orderStatus': o.get('orderStatus'), 'effective': o.get('effective', '0'), 'productId': c.get('productId'),
            'productUnitPrice': c.get('productUnitPrice'), 'productQuantity': c.get('productQuantity'),
            'payment': c.get('payment'), 'name': o.get('name'), 'phone': o.get('phone'),
            'orderConsumptionStatus': c.get('orderConsumptionStatus'),
            'orderConsumptionDateTime': c.get('orderConsumptionDateTime'),
            'orderConsumptionCode': c.get('orderConsumptionCode'), 'productType': '0',
            'productName': c.get('productName'), 'productFirstPicList': []}


def _pic_out(p):
    """An uploaded picture (bucket, key) with the url the app shows it by."""
    url = '/%s/%s' % (p.get('bucket') or '', p.get('key'))
    return dict(p, url=url, urlOfThumb200=url)


def _bare_code(code):
    """A scanned or typed code "qmyy:<kind>:<code>" without its prefix."""
    return re.sub(r'^qmyy:\d+:', '', code or '')


def _code_owner(code):
    # codes come as "qmyy:<kind>:<code>" (kind 2: shop/venue, 10: group buy): group-buy codes are kept whole,
    # others bare
    bare = _bare_code(code)
    for o in B()['orders']:
        for c in o.get('childOrderList') or []:
            if c.get('orderConsumptionCode') and c.get('orderConsumptionCode') in (code, bare):
                return o, c
    return None, None


@route('GET', 'biz/merchantapp/userorder/listbyconsumptioncode/{orderConsumptionCode}')
def coupon_list(req):
    o, _ = _code_owner(unquote(req.params['orderConsumptionCode']))     # scanned or typed
    if o is None or not _can_manage(req, o.get('merchantId')):
        return fail('consumption code not found')
    return ok([_coupon(o, c) for c in o['childOrderList'] if c.get('orderConsumptionCode')])


@route('PUT', 'biz/merchantapp/userorder/use')
def coupon_use(req):
    body = _body(req)
    codes = body.get('idList') or []
    found = []
    for code in codes:
        o, c = _code_owner(code)
        if o is None or not _can_manage(req, o.get('merchantId')) or (body.get('key') and o.get('merchantId') != body['key']):
            return fail('consumption code not found')
        if c.get('orderConsumptionStatus') != '0' or o.get('orderStatus') == '9' or o.get('refundStatus') == '3':
            return fail('consumption code %s cannot be used' % code)
        found.append((o, c))
    if not found:
        return fail('no consumption code')
    for o, c in found:
        c['orderConsumptionStatus'] = '1'
        c['orderConsumptionDateTime'] = _stamp()
        c['orderStatus'] = '3'
        coded = [x for x in o['childOrderList'] if x.get('orderConsumptionCode')]
        if all(x.get('orderConsumptionStatus') == '1' for x in coded):
            o['orderStatus'] = '3'
    return ok()


# ---------------------------------------------------------------- venues, sites, schedules

def _site_out(s):
    return {k: s.get(k) for k in ('id', 'categoryId', 'merchantId', 'name', 'price', 'startTime', 'endTime',
                                  'minimum', 'status', 'sort')}


def _categories(merchant_id, day=None):
    b = B()
    out = []
    for cat in sorted([c for c in b['venueCategories'] if c.get('merchantId') == merchant_id], key=lambda c: c.get('sort', 0)):
        sites = sorted([s for s in b['venueSites'] if s.get('categoryId') == cat['categoryId']
                        and s.get('merchantId') == merchant_id], key=lambda s: s.get('sort', 0))
        rows = []
        for s in sites:
            row = _site_out(s)
            if day:
                row['venueScheduleList'] = _day_schedule(s, day)
            rows.append(row)
        out.append({'categoryId': cat['categoryId'], 'categoryName': cat.get('categoryName'), 'merchantId': merchant_id,
                    'venueSiteList': rows})
    return out


def _hour(t):
    return int(str(t or '0').split(':')[0])


def _day_schedule(site, day):
    """The site's hourly slots of the day; made from the site's hours and price the first time a day is asked for,
    then kept so that edits stay."""
    b = B()
    rows = [x for x in b['schedules'] if x['venueSiteId'] == site['id'] and x['day'] == day]
    if not rows:
        for h in range(_hour(site.get('startTime')), _hour(site.get('endTime'))):
            rows.append({'id': new_id(), 'venueSiteId': site['id'], 'merchantId': site.get('merchantId'),
                         'name': site.get('name'), 'day': day, 'startTime': '%02d:00:00' % h,
                         'endTime': '%02d:00:00' % (h + 1), 'price': float(site.get('price') or 0),
                         'status': site.get('status', '0')})
        b['schedules'].extend(rows)
    return sorted(rows, key=lambda x: x['startTime'])


@route('GET', 'biz/merchantapp/venue/site/{merchantId}')
def venue_sites(req):
    merchant_id = req.params['merchantId']
    if not _can_manage(req, merchant_id):
        return fail('merchant not found')
    return ok(_categories(merchant_id))


@route('GET', 'biz/merchantapp/venue/schedule/{merchantId}/{day}')
def venue_schedule(req):
    merchant_id, day = req.params['merchantId'], req.params['day']
    if not _can_manage(req, merchant_id):
        return fail('merchant not found')
    try:
        datetime.datetime.strptime(day, '%Y-%m-%d')
    except ValueError:
        return fail('bad day')
    return ok(_categories(merchant_id, day))


def _check_site_body(body):
    for key in ('name', 'price', 'startTime', 'endTime'):
        if not str(body.get(key) or '').strip():
            return 'missing ' + key
    try:
        if float(body['price']) < 0:
            return 'bad price'
    except ValueError:
        return 'bad price'
    if _hour(body['startTime']) >= _hour(body['endTime']):
        return 'end time must be after start time'
    return None


@route('POST', 'biz/merchantapp/venue/site')
def venue_site_add(req):
    body = _body(req)
    merchant_id = body.get('merchantId')
    if not _can_manage(req, merchant_id):
        return fail('merchant not found')
    if not any(c['categoryId'] == body.get('categoryId') and c.get('merchantId') == merchant_id for c in B()['venueCategories']):
        return fail('category not found')
    problem = _check_site_body(body)
    if problem:
        return fail(problem)
    same = [s for s in B()['venueSites'] if s.get('categoryId') == body['categoryId'] and s.get('merchantId') == merchant_id]
    site = {'id': new_id(), 'categoryId': body['categoryId'], 'merchantId': merchant_id, 'name': body['name'],
            'price': str(body['price']), 'startTime': body['startTime'], 'endTime': body['endTime'],
            'minimum': body.get('minimum') or '1', 'status': body.get('status') or '0', 'sort': len(same)}
    B()['venueSites'].append(site)
    return ok()


@route('PUT', 'biz/merchantapp/venue/site')
def venue_site_change(req):
    body = _body(req)
    site = next((s for s in B()['venueSites'] if s['id'] == body.get('id')), None)
    if site is None or not _can_manage(req, site.get('merchantId')):
        return fail('site not found')
    problem = _check_site_body(body)
    if problem:
        return fail(problem)
    hours_changed = (site['startTime'], site['endTime']) != (body['startTime'], body['endTime'])
    site.update({'name': body['name'], 'price': str(body['price']), 'startTime': body['startTime'],
                 'endTime': body['endTime'], 'status': body.get('status') or site['status'],
                 'minimum': body.get('minimum') or site.get('minimum')})
    today = _now().strftime('%Y-%m-%d')
    if hours_changed:   # slots from today on are made again from the new hours
        B()['schedules'] = [x for x in B()['schedules'] if not (x['venueSiteId'] == site['id'] and x['day'] >= today)]
    return ok()


def _sites_by_ids(req, ids, key):
    rows = [s for s in B()['venueSites'] if s['id'] in (ids or [])]
    if not rows or len(rows) != len(set(ids)) or any(not _can_manage(req, s.get('merchantId')) for s in rows) \
            or (key and any(s.get('merchantId') != key for s in rows)):
        return None
    return rows


@route('PUT', 'biz/merchantapp/venue/site/status')
def venue_site_status(req):
    body = _body(req)
    if body.get('enable') not in ('0', '1'):
        return fail('bad status')
    rows = _sites_by_ids(req, body.get('idList'), body.get('key'))
    if rows is None:
        return fail('site not found')
    for s in rows:
        s['status'] = body['enable']
    return ok()


@route('DELETE', 'biz/merchantapp/venue/site')
def venue_site_delete(req):
    body = _body(req)
    rows = _sites_by_ids(req, body.get('idList'), body.get('key'))
    if rows is None:
        return fail('site not found')
    ids = {s['id'] for s in rows}
    B()['venueSites'] = [s for s in B()['venueSites'] if s['id'] not in ids]
    B()['schedules'] = [x for x in B()['schedules'] if x['venueSiteId'] not in ids]
    return ok()


@route('PUT', 'biz/merchantapp/venue/site/sort')
def venue_site_sort(req):
    items = req.json if isinstance(req.json, list) else []
    rows = _sites_by_ids(req, [i.get('id') for i in items], None)
    if rows is None:
        return fail('site not found')
    by_id = {s['id']: s for s in rows}
    for i in items:
        by_id[i['id']]['sort'] = int(i.get('sort') or 0)
    return ok()


@route('POST', 'biz/merchantapp/venue/category')
def venue_category_add(req):
    body = _body(req)
    merchant_id, cat_id = body.get('merchantId'), body.get('categoryId')
    if not _can_manage(req, merchant_id):
        return fail('merchant not found')
    if not cat_id:
        return fail('missing categoryId')
    cats = B()['venueCategories']
    if any(c['categoryId'] == cat_id and c.get('merchantId') == merchant_id for c in cats):
        return fail('category already added')
    name = body.get('categoryName') or B().get('venueCategoryNames', {}).get(cat_id) or cat_id
    cats.append({'categoryId': cat_id, 'categoryName': name, 'merchantId': merchant_id,
                 'sort': sum(1 for c in cats if c.get('merchantId') == merchant_id)})
    return ok()


@route('PUT', 'biz/merchantapp/venue/category/sort')
def venue_category_sort(req):
    items = req.json if isinstance(req.json, list) else []
    for i in items:
        if not _can_manage(req, i.get('merchantId')):
            return fail('merchant not found')
    for i in items:
        for c in B()['venueCategories']:
            if c['categoryId'] == i.get('categoryId') and c.get('merchantId') == i.get('merchantId'):
                c['sort'] = int(i.get('sort') or 0)
    return ok()


@route('DELETE', 'biz/merchantapp/venue/category')
def venue_category_delete(req):
    items = req.json if isinstance(req.json, list) else []
    if not items or any(not _can_manage(req, i.get('merchantId')) for i in items):
        return fail('merchant not found')
    gone = {(i.get('categoryId'), i.get('merchantId')) for i in items}
    b = B()
    site_ids = {s['id'] for s in b['venueSites'] if (s['categoryId'], s['merchantId']) in gone}
    b['venueCategories'] = [c for c in b['venueCategories'] if (c['categoryId'], c['merchantId']) not in gone]
    b['venueSites'] = [s for s in b['venueSites'] if s['id'] not in site_ids]
    b['schedules'] = [x for x in b['schedules'] if x['venueSiteId'] not in site_ids]
    return ok()


@route('PUT', 'biz/merchantapp/venue/schedule')
def venue_schedule_edit(req):
    items = req.json if isinstance(req.json, list) else []
    by_id = {x['id']: x for x in B()['schedules']}
    if not items:
        return fail('no schedule')
    for i in items:
        x = by_id.get(i.get('id'))
        if x is None or not _can_manage(req, x.get('merchantId')):
            return fail('schedule not found')
        if i.get('status') not in ('0', '1'):
            return fail('bad status')
        if float(i.get('price') or 0) < 0:
            return fail('bad price')
    for i in items:
        x = by_id[i['id']]
        x['status'] = i['status']
        x['price'] = float(i.get('price') or 0)
    return ok()


# ---------------------------------------------------------------- activities

def _activity(activity_id):
    return next((a for a in B()['activities'] if a.get('id') == activity_id), None)


def _activity_out(a):
    joins = [j for j in B()['activityJoins'] if j['activityId'] == a['id'] and j.get('status') == '1']
    joins.sort(key=lambda j: j.get('type') != '0')
    users = []
    for j in joins:
        p = _profile(j['userId'])
        users.append({'id': j['id'], 'activityId': a['id'], 'userId': j['userId'], 'type': j.get('type'),
                      'status': j.get('status'), 'effective': j.get('effective', '0'), 'avatar': p['avatar'],
                      'phone': p['phone'], 'nickname': p['nickname'], 'sex': p['sex'], 'level': str(p['level'])})
    author = _profile(a.get('initiatorUserId'))
    out = dict(a)
    out.update({'applyNumber': len(joins), 'applyUserList': users, 'initiatorNickname': author['nickname'],
                'initiatorAvatar': author['avatar'], 'initiatorSex': author['sex'], 'initiatorLevel': str(author['level'])})
    return out


@route('POST', 'biz/app/activity/page')
def activity_page(req):
    cond = _cond(req)
    rows = [a for a in B()['activities'] if a.get('effective') != '1']
    for key in ('type', 'day', 'categoryId'):
        if cond.get(key):
            rows = [a for a in rows if a.get(key) == cond[key]]
    rows.sort(key=lambda a: (a.get('day', ''), a.get('startTime', '')))
    current, size = _page_args(req)
    result = page(rows, current, size)
    result['records'] = [_activity_out(a) for a in result['records']]
    return ok(result)


@route('GET', 'biz/app/activity/info/{activityId}')
def activity_info(req):
    a = _activity(req.params['activityId'])
    if a is None:
        return fail('activity not found')
    return ok(_activity_out(a))


REQUIRED_ACTIVITY = ('day', 'startTime', 'endTime', 'categoryId', 'detail', 'address')


@route('POST', 'biz/app/activity')
def activity_create(req):
    body = _body(req)
    for key in REQUIRED_ACTIVITY:
        if not str(body.get(key) or '').strip():
            return fail('missing ' + key)
    try:
        total = int(body.get('totalNumber') or 0)
    except (TypeError, ValueError):
        total = 0
    if total < 2:
        return fail('at least two people')
    paid = body.get('tollFlag') == '0'
    price = float(body.get('averagePrice') or 0)
    if paid and price <= 0:
        return fail('bad price')
    if body.get('startTime') >= body.get('endTime'):
        return fail('end time must be after start time')
    uid = _uid(req)
    a = {k: body.get(k) for k in ('type', 'categoryId', 'categoryName', 'day', 'startTime', 'endTime',
                                  'applyStartDateTime', 'applyEndDateTime', 'province', 'city', 'area', 'street',
                                  'address', 'addressShortName', 'lat', 'lon', 'sexRestrict', 'explanation', 'detail',
                                  'rule', 'merchantId', 'initiatorUserType', 'initiatorPhone')}
    a.update({'id': new_id(), 'totalNumber': total, 'tollFlag': '0' if paid else '1', 'averagePrice': price if paid else 0,
              'status': '0', 'effective': '0', 'createdTime': _stamp(), 'initiatorUserId': uid})
    B()['activities'].append(a)
    B()['activityJoins'].append({'id': new_id(), 'activityId': a['id'], 'userId': uid, 'type': '0', 'status': '1',
                                 'effective': '0'})
    return ok(_activity_out(a))


@route('POST', 'biz/app/userorder/activity/apply')
def activity_join(req):
    body = _body(req)
    try:
        activity_id = body['buyInfoSet'][0]['goodsSet'][0]['productId']
    except (KeyError, IndexError, TypeError):
        return fail('no activity')
    a = _activity(activity_id)
    if a is None or a.get('effective') == '1':
        return fail('activity not found')
    uid = _uid(req)
    joins = [j for j in B()['activityJoins'] if j['activityId'] == a['id'] and j.get('status') == '1']
    if any(j['userId'] == uid for j in joins):
        return fail('already joined')
    if len(joins) >= int(a.get('totalNumber') or 0):
        return fail('activity is full')
    if a.get('applyEndDateTime') and _stamp() > a['applyEndDateTime']:
        return fail('sign-up has closed')
    join = {'id': new_id(), 'activityId': a['id'], 'userId': uid, 'type': '1', 'effective': '0'}
    if a.get('tollFlag') == '0':
        order = {'id': new_id(), 'userId': uid, 'activityId': a['id'], 'orderBusinessType': '4',
                 'payment': float(a.get('averagePrice') or 0), 'payFlag': '0', 'orderStatus': '0',
                 'createdTime': _stamp(),
                 'latestPayDateTime': (_now() + datetime.timedelta(minutes=15)).strftime('%Y-%m-%d %H:%M:%S')}
        B()['activityOrders'].append(order)
        join.update({'status': '0', 'orderId': order['id']})      # joined once the order is paid
        B()['activityJoins'].append(join)
        return ok({'payFlag': '0', 'orderId': order['id'], 'payment': order['payment'],
                   'latestPayDateTime': order['latestPayDateTime']})
    join['status'] = '1'
    B()['activityJoins'].append(join)
    return ok({'payFlag': '1', 'orderId': None, 'payment': 0, 'latestPayDateTime': None})


@route('GET', 'biz/app/userorder/activity/use/{orderConsumptionCode}')
def activity_code_use(req):
    # the scanner sends the whole code it read, "qmyy:3:<code>"
    code = _bare_code(unquote(req.params['orderConsumptionCode']))
    o = next((o for o in B()['activityOrders'] if code and o.get('orderConsumptionCode') == code), None)
    if o is None:
        return fail('consumption code not found')
    if o.get('orderConsumptionStatus') != '0':
        return fail('this consumption code has been used')
    o.update({'orderConsumptionStatus': '1', 'orderConsumptionDateTime': _stamp()})
    return ok()


@route('POST', 'biz/app/userReport')
def report(req):
    body = _body(req)
    if not body.get('rId'):
        return fail('nothing to report')
    B()['reports'].append({'id': new_id(), 'userId': _uid(req), 'rId': body['rId'], 'type': body.get('type'),
                           'createdTime': _stamp()})
    return ok()


# ---------------------------------------------------------------- moments (posts, likes)

def _post_out(p, viewer):
    prof = _profile(p['userId'])
    out = {k: p.get(k) for k in ('id', 'userType', 'type', 'visibleType', 'merchantId', 'userId', 'activityId',
                                 'content', 'picList', 'address', 'lat', 'lon', 'commentNumber', 'readNumber',
                                 'retweetNumber', 'createdTime', 'violationFlag')}
    likes = p.get('likeUserIds') or []
    out.update({'nickname': prof['nickname'], 'avatar': prof['avatar'], 'sex': prof['sex'], 'level': prof['level'],
                'likeNumber': len(likes), 'likeFlag': '0' if viewer in likes else '1'})
    if p.get('activityId'):
        a = _activity(p['activityId'])
        out['activity'] = _activity_out(a) if a else None
    return out


def _visible(p, viewer):
    return p.get('visibleType') != '1' or p.get('userId') == viewer


@route('POST', 'biz/app/dynamic/page')
def post_page(req):
    viewer = _uid(req)
    cond = _cond(req)
    rows = [p for p in B()['posts'] if _visible(p, viewer)]
    if cond.get('userId'):
        rows = [p for p in rows if p.get('userId') == str(cond['userId'])]
    if cond.get('merchantId'):
        rows = [p for p in rows if p.get('merchantId') == cond['merchantId']]
    rows = sorted(rows, key=lambda p: p.get('createdTime', ''), reverse=True)
    current, size = _page_args(req)
    result = page(rows, current, size)
    result['records'] = [_post_out(p, viewer) for p in result['records']]
    return ok(result)


@route('POST', 'biz/app/dynamic/my/page')
def my_post_page(req):
    """The caller's own posts (private ones too), newest first, a page of them."""
    viewer = _uid(req)
    rows = sorted([p for p in B()['posts'] if p.get('userId') == viewer], key=lambda p: p.get('createdTime', ''), reverse=True)
    current, size = _page_args(req)
    result = page(rows, current, size)
    result['records'] = [_post_out(p, viewer) for p in result['records']]
    return ok(result)


@route('POST', 'biz/app/dynamic/like/{dynamicId}')
def post_like(req):
    viewer = _uid(req)
    p = next((x for x in B()['posts'] if x['id'] == req.params['dynamicId'] and _visible(x, viewer)), None)
    if p is None:
        return fail('post not found')
    likes = p.setdefault('likeUserIds', [])
    if viewer in likes:
        likes.remove(viewer)
        offset = -1
    else:
        likes.append(viewer)
        offset = 1
    return ok({'offset': offset, 'likeNumber': len(likes)})


@route('DELETE', 'biz/app/dynamic/my/{dynamicId}')
def post_delete(req):
    viewer = _uid(req)
    p = next((x for x in B()['posts'] if x['id'] == req.params['dynamicId']), None)
    if p is None:
        return fail('post not found')
    if p.get('userId') != viewer:
        return fail('not your post')
    B()['posts'].remove(p)
    return ok()


@route('POST', 'biz/app/dynamic/my')
def post_publish(req):
    body = _body(req)
    pics = body.get('picList') or []
    if len(pics) > 9:
        return fail('at most 9 pictures')
    if not str(body.get('content') or '').strip() and not pics:
        return fail('nothing to publish')
    if any(not p.get('key') for p in pics):
        return fail('bad picture')
    uid = _uid(req)
    if body.get('userType') == '1' and not _can_manage(req, body.get('merchantId')):
        return fail('merchant not found')

    def num(v):
        try:
            return float(v)
        except (TypeError, ValueError):
            return 0.0
    post = {'id': new_id(), 'userId': uid, 'userType': body.get('userType') or '0', 'type': '0',
            'visibleType': body.get('visibleType') or '0', 'merchantId': body.get('merchantId'),
            'content': body.get('content') or '', 'address': body.get('address'),
            'lat': num(body.get('lat')), 'lon': num(body.get('lon')),
            'picList': [_pic_out({'key': p['key'], 'bucket': p.get('bucket')}) for p in pics],
            'likeUserIds': [], 'commentNumber': 0, 'readNumber': 0, 'retweetNumber': 0, 'createdTime': _stamp(),
            'violationFlag': '1'}
    B()['posts'].append(post)
    return ok(_post_out(post, uid))


# ---------------------------------------------------------------- nearby people

def _distance_m(a, b):
    r = 6371000.0
    p1, p2 = math.radians(a['lat']), math.radians(b['lat'])
    dp, dl = p2 - p1, math.radians(b['lon'] - a['lon'])
    h = math.sin(dp / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(dl / 2) ** 2
    return 2 * r * math.asin(math.sqrt(h))


@route('POST', 'admin/app/user/nearby')
def nearby(req):
    uid = _uid(req)
    b = B()
    here = b['positions'].get(uid) or b.get('defaultPosition')
    if not here:
        return fail('no location')
    rows = []
    for other, pos in b['positions'].items():
        if other == uid:
            continue
        d = _distance_m(here, pos)
        prof = _profile(other)
        user = find_user(other) or {}
        rows.append((d, {'id': user.get('accid') or other, 'nickname': prof['nickname'],
                         'avatar': prof['avatar'].get('url') if isinstance(prof['avatar'], dict) else prof['avatar'],
                         'distance': ('%dm' % round(d)) if d < 1000 else ('%.1fkm' % (d / 1000.0))}))
    rows.sort(key=lambda x: x[0])
    current, size = _page_args(req)
    return ok(page([r for _, r in rows], current, size))


# ---------------------------------------------------------------- face verify

def _is_image(data):
    return data.startswith(b'\xff\xd8\xff') or data.startswith(b'\x89PNG\r\n\x1a\n')


@route('POST', 'pay/member/faceVerify')
def face_verify(req):
    body = _body(req)
    if body.get('image_type') != 'BASE64':
        return fail('bad image type')
    try:
        data = base64.b64decode(body.get('image') or '', validate=True)
    except ValueError:
        return fail('bad image')
    if not data or not _is_image(data):
        return fail('bad image')
    user = req.user
    on_record = bool(user.get('realName') or user.get('idCard') or user.get('idNumber'))
    return ok(on_record, 'success' if on_record else 'no identity on record')
