"""Booking part: home tab (banners, category menus, shop/venue lists), shop and venue details, venue schedules and
bookings, goods, cart, goods/group-buy/scan-pay orders, the cashier (pay methods, wallet balance, SMS-confirmed
payment, transfers), logistics, refunds, delivery addresses, districts, favourites, customer services, page configs.
State: state['booking'] (data/booking.json). Merchants, venue sites and their day schedules, orders and reports are
the business part's (state['business'], routes/business.py): shops are those merchants with the booking extras laid
over them, and orders made here are put into business orders so the merchant console sees them.
The wallet is the user's 'balance' in state['start']['users']; payment through an outside provider (Alipay, WeChat,
UnionPay, and a bank card by quick pay) never completes here: such orders and recharges stay unpaid."""
import datetime, math, random

from server import route, ok, fail, page, state, new_id, find_user
from routes.business import B, _day_schedule, _pic_out


def S():
    s = state.setdefault('booking', {})
    if not s.get('_seeded'):
        # the seed's wallet balances (walletSeed) go onto the users once per load
        for uid, amount in s.get('walletSeed', {}).items():
            user = find_user(uid)
            if user is not None:
                user['balance'] = amount
        s['_seeded'] = True
    return s


def _uid(req):
    return str(req.user.get('id'))


def _now():
    return datetime.datetime.now()


def _stamp(delta_minutes=0):
    return (_now() + datetime.timedelta(minutes=delta_minutes)).strftime('%Y-%m-%d %H:%M:%S')


def _body(req):
    return req.json if isinstance(req.json, dict) else {}


def _num(value, default=0.0):
    try:
        return float(value)
    except (TypeError, ValueError):
        return default


def _money(value):
    return round(value + 1e-9, 2)


# ---------------------------------------------------------------- shops

def _shops():
    """Business merchants with the booking extras laid over them."""
    extras = S().get('shopExtras', {})
    out = []
    for m in B().get('merchants', []):
        shop = dict(m)
        shop.update(extras.get(m['id'], {}))
        shop.setdefault('contactNumber', m.get('phone'))
        shop.setdefault('status', '0')
        out.append(shop)
    return out


def _shop(merchant_id):
    return next((s for s in _shops() if s['id'] == merchant_id), None)


def _distance_km(lat1, lon1, lat2, lon2):
    lat1, lon1, lat2, lon2 = (math.radians(_num(v)) for v in (lat1, lon1, lat2, lon2))
    a = math.sin((lat2 - lat1) / 2) ** 2 + math.cos(lat1) * math.cos(lat2) * math.sin((lon2 - lon1) / 2) ** 2
    return 6371.0 * 2 * math.asin(math.sqrt(a))


# The home tab's list query names the tab, not the merchant type: "0" is the Sport tab (venue merchants, type "1"),
# "1" the Life tab (takeaway/life merchants, type "0").
TAB_TYPES = {'0': '1', '1': '0'}


@route('POST', 'biz/app/merchant/page')
def shop_page(req):
    body = _body(req)
    cond = body.get('condition') or {}
    pg = body.get('page') or {}
    rows = _shops()
    if cond.get('type') in TAB_TYPES:
        rows = [s for s in rows if s.get('type') == TAB_TYPES[cond['type']]]
    if cond.get('name'):
        rows = [s for s in rows if cond['name'].lower() in (s.get('name') or '').lower()]
    if cond.get('categoryIdList'):
        wanted = set(cond['categoryIdList'])
        rows = [s for s in rows if wanted & {c['id'] for c in s.get('categoryList') or []}]
    for key in ('city', 'area'):
        if cond.get(key):
            rows = [s for s in rows if cond[key].rstrip('市') in (s.get(key) or '')
                    or (s.get(key) or '') in cond[key]]
    for key in ('weiFlag', 'parkFlag', 'invoiceFlag'):
        if cond.get(key):
            rows = [s for s in rows if s.get(key) == cond[key]]
    has_pos = cond.get('userLat') not in (None, '') and cond.get('userLon') not in (None, '')
    out = []
    for s in rows:
        s = dict(s)
        # km, as the lists show it ("3.46km"; up to 1 km in metres)
        s['distance'] = round(_distance_km(cond['userLat'], cond['userLon'], s.get('lat'), s.get('lon')), 2) \
            if has_pos else 0
        out.append(s)
    if cond.get('radius') and has_pos:       # the radius filter's 1, 2 or 3 km
        out = [s for s in out if s['distance'] <= _num(cond['radius'])]
    if cond.get('orderByDistance') == '0' and has_pos:
        out.sort(key=lambda s: s['distance'])
    return ok(page(out, pg.get('current', 1), pg.get('size', 10)))


def _goods_out(g, user_id=None):
    out = dict(g)
    out['cateId'] = g.get('categoryId')
    if user_id:
        line = next((c for c in S().get('carts', []) if c['userId'] == user_id and c['productId'] == g['id']), None)
        if line:
            out['carId'] = line['id']
            out['myShopCartId'] = line['id']
    return out


def _shop_detail(shop, user_id=None):
    out = dict(shop)
    goods = [g for g in S().get('goods', []) if g.get('merchantId') == shop['id']]
    cats = sorted([c for c in S().get('goodsCategories', []) if c.get('merchantId') == shop['id']],
                  key=lambda c: c.get('sort', 0))
    out['goodsCategoryList'] = [dict(c, goodsList=[_goods_out(g, user_id) for g in goods if g.get('categoryId') == c['id']])
                                for c in cats]
    out['goodsList'] = [_goods_out(g, user_id) for g in goods]
    out['cateCount'] = len(cats)
    return out


@route('GET', 'biz/app/merchant/mall/{merchantId}')
def shop_detail(req):
    shop = _shop(req.params['merchantId'])
    if shop is None:
        return fail('merchant not found')
    return ok(_shop_detail(shop, _uid(req)))


@route('GET', 'biz/merchantapp/merchant/mall/{merchantId}')
def shop_business_info(req):
    shop = _shop(req.params['merchantId'])
    if shop is None:
        return fail('merchant not found')
    out = {k: shop.get(k) for k in ('id', 'name', 'contactNumber', 'province', 'city', 'area', 'street', 'address',
                                    'deliveryTypeSet')}
    out['lat'], out['lon'] = str(shop.get('lat')), str(shop.get('lon'))
    out['deliveryFee'] = str(shop.get('deliveryFee', 0))
    return ok(out)


@route('GET', 'biz/app/merchant/mall/goods/{merchantGoodsId}')
def goods_info(req):
    g = next((g for g in S().get('goods', []) if g['id'] == req.params['merchantGoodsId']), None)
    if g is None:
        return fail('goods not found')
    return ok(_goods_out(g, _uid(req)))


@route('GET', 'biz/app/merchant/mall/groupbuy/{merchantId}')
def group_buys(req):
    return ok([gb for gb in S().get('groupBuys', []) if gb.get('merchantId') == req.params['merchantId']])


@route('GET', 'biz/app/merchant/mall/goods/snapshot/{merchantGoodsSnapshotId}')
def group_buy_info(req):
    sid = req.params['merchantGoodsSnapshotId']
    gb = next((g for g in S().get('groupBuys', []) if sid in (g.get('merchantGoodsSnapshotId'), g['id'])), None)
    if gb is None:
        return fail('group buy not found')
    return ok(gb)


@route('POST', 'biz/app/merchant/distance/between')
def merchant_distance(req):
    body = _body(req)
    shop = _shop(body.get('id'))
    if shop is None:
        return fail('merchant not found')
    km = _distance_km(body.get('userLat'), body.get('userLon'), shop.get('lat'), shop.get('lon'))
    return ok({'distance': round(km, 3), 'inDeliveryRange': km <= _num(shop.get('deliveryRange'), 0)})


def _beans(user_id):
    return int(S().setdefault('pingAnBeans', {}).get(user_id, 0))


@route('GET', 'biz/app/merchant/payinfo/{merchantId}')
def merchant_pay_info(req):
    shop = _shop(req.params['merchantId'])
    if shop is None:
        return fail('merchant not found')
    return ok({'id': shop['id'], 'name': shop.get('name'), 'pingAnFlag': shop.get('pingAnFlag', '1'),
               'pingAnScale': shop.get('pingAnScale', 10), 'pingAnDeduction': shop.get('pingAnDeduction', 0),
               'pingAnNumber': _beans(_uid(req))})


# ---------------------------------------------------------------- home tab

@route('GET', 'biz/app/carouselpic/getCarouselList')
def banners(req):
    kind = int(req.arg('type', 0))
    number = int(req.arg('number', 10))
    return ok([b for b in S().get('banners', []) if b.get('type') == kind][:number])


@route('GET', 'biz/app/category/getOneCategoryByType')
def booking_menu(req):
    menu = S().get('menus', {}).get(str(req.arg('type')))
    if menu is None:
        return fail('no such menu')
    menu = dict(menu)
    if str(req.arg('availableFlag', '')) == '0':
        menu['children'] = [c for c in menu.get('children', []) if c.get('availableFlag') == '0']
    return ok(menu)


@route('GET', 'biz/app/apppagefunconfig/list')
def page_config(req):
    return ok(S().get('pageConfigs', {}).get(req.arg('url') or '', []))


@route('GET', 'biz/app/customerservice/list')
def customer_services(req):
    return ok(S().get('customerServices', []))


@route('GET', 'biz/app/location/list')
def locations(req):
    parent, level = str(req.arg('parentId', '0')), str(req.arg('level', '0'))
    return ok([{k: loc[k] for k in ('code', 'name', 'level')} for loc in S().get('locations', [])
               if loc.get('parent') == parent and loc.get('level') == level])


# ---------------------------------------------------------------- favourites

@route('POST', 'biz/app/usercollect')
def add_fav(req):
    body = _body(req)
    if not body.get('relatedId'):
        return fail('nothing to collect')
    favs = S().setdefault('favourites', [])
    uid = _uid(req)
    if any(f['userId'] == uid and f['type'] == body.get('type') and f['relatedId'] == body['relatedId'] for f in favs):
        return fail('already collected')
    favs.append({'id': new_id(), 'userId': uid, 'type': body.get('type'), 'relatedId': body['relatedId'],
                 'createdTime': _stamp()})
    return ok()


@route('GET', 'biz/app/usercollect/check/{type}/{relatedId}')
def is_fav(req):
    uid = _uid(req)
    return ok(any(f['userId'] == uid and f['type'] == req.params['type'] and f['relatedId'] == req.params['relatedId']
                  for f in S().get('favourites', [])))


# ---------------------------------------------------------------- venue schedules and bookings

def _sites(merchant_id, category_id):
    return sorted([s for s in B().get('venueSites', []) if s.get('merchantId') == merchant_id
                   and s.get('categoryId') == category_id], key=lambda s: s.get('sort', 0))


def _slot_out(x, site):
    booked = bool(x.get('userOrderId'))
    return {'id': x['id'], 'type': site.get('categoryId'), 'name': site.get('name'), 'day': x['day'],
            'startTime': x['startTime'], 'endTime': x['endTime'], 'price': x.get('price'),
            'bookingFlag': '0' if booked else '1', 'status': x.get('status', '0')}


@route('POST', 'biz/app/venueschedule/schedule')
def venue_schedule(req):
    body = _body(req)
    merchant_id, category_id, day = body.get('merchantId'), body.get('categoryId'), body.get('day')
    if not (merchant_id and category_id and day):
        return fail('merchant, category and day are needed')
    sites, times = [], set()
    for site in _sites(merchant_id, category_id):
        if site.get('status') != '0':
            continue
        slots = [_slot_out(x, site) for x in _day_schedule(site, day)]
        times.update(s['startTime'] for s in slots)
        sites.append({'id': site['id'], 'merchantId': merchant_id, 'categoryId': category_id, 'type': category_id,
                      'name': site.get('name'), 'price': str(site.get('price')), 'status': site.get('status'),
                      'venueScheduleList': slots})
    return ok({'merchantId': merchant_id, 'categoryId': category_id, 'day': day, 'timeList': sorted(times),
               'venueSiteList': sites})


@route('POST', 'biz/app/venuesite/listByMerchantId')
def venue_site_list(req):
    body = _body(req)
    merchant_id, category_id, day = body.get('merchantId'), body.get('categoryId'), body.get('queryDate')
    out = []
    for site in _sites(merchant_id, category_id):
        slots = _day_schedule(site, day) if day else []
        booked = sum(1 for x in slots if x.get('userOrderId'))
        free = sum(1 for x in slots if not x.get('userOrderId') and x.get('status') == '0')
        out.append({'id': site['id'], 'merchantId': merchant_id, 'categoryId': category_id, 'type': category_id,
                    'name': site.get('name'), 'price': _num(site.get('price')), 'status': site.get('status'),
                    'startTime': site.get('startTime'), 'endTime': site.get('endTime'),
                    'minimum': int(_num(site.get('minimum'), 1)), 'scheduleNumber': len(slots), 'bookedNumber': booked,
                    'canBeReservedNumber': free if site.get('status') == '0' else 0})
    return ok(out)


def _new_order(uid, merchant_id, business_type, title, children, info=None, pay_minutes=15):
    shop = _shop(merchant_id) or {}
    user = find_user(uid) or {}
    total = _money(sum(c['productTotalPrice'] for c in children))
    order = {'id': new_id(), 'merchantId': merchant_id, 'merchantName': shop.get('name'), 'userId': uid,
             'orderNo': 'QM' + _now().strftime('%Y%m%d%H%M%S') + str(random.randint(10, 99)),
             'orderBusinessType': business_type, 'orderType': '1', 'orderChannel': '3', 'orderStatus': '0',
             'payStatus': 'wait', 'effective': '0', 'createdTime': _stamp(), 'latestPayDateTime': _stamp(pay_minutes),
             'name': user.get('nickname'), 'phone': user.get('phone'), 'title': title,
             'productQuantity': sum(c['productQuantity'] for c in children), 'productTotalPrice': total}
    order.update(info or {})
    for c in children:
        c.update({'id': new_id(), 'parentOrderId': order['id'], 'orderStatus': '0', 'payStatus': 'wait',
                  'merchantId': merchant_id, 'merchantName': shop.get('name'), 'orderBusinessType': business_type,
                  'createdTime': order['createdTime'], 'latestPayDateTime': order['latestPayDateTime']})
    order['childOrderList'] = children
    return order


def _deduct_beans(uid, shop, total, wanted):
    """Spends up to `wanted` PingAn beans on the order, within the shop's share (pingAnDeduction of the total) and
    what the user holds; returns (beans used, money taken off)."""
    if shop.get('pingAnFlag') != '0' or wanted <= 0:
        return 0, 0.0
    scale = int(shop.get('pingAnScale') or 10)
    cap = math.floor(_money(total * _num(shop.get('pingAnDeduction'))) * scale + 1e-9)
    used = min(int(wanted), cap, _beans(uid))
    return used, _money(used / scale)


def _place(order, uid, shop, beans_wanted):
    used, off = _deduct_beans(uid, shop, order['productTotalPrice'], beans_wanted)
    order['usePingAnNumber'] = used
    order['pingAnDeductionAmount'] = off
    order['payment'] = order['payAmount'] = _money(order['productTotalPrice'] + _num(order.get('fare')) - off)
    if used:
        S()['pingAnBeans'][uid] = _beans(uid) - used
    for c in order['childOrderList']:
        c['payment'] = c['payAmount'] = _money(c['productTotalPrice'] * (order['payment'] / order['productTotalPrice'])
                                               if order['productTotalPrice'] else 0)
    B()['orders'].append(order)
    if order['payment'] <= 0:
        _mark_paid(order, 'PINGAN')
    return order


def _pay_result(order):
    return {'payFlag': '1' if order.get('payStatus') == 'success' else '0', 'orderId': order['id'],
            'payment': order['payment'], 'latestPayDateTime': order.get('latestPayDateTime'), 'title': order.get('title')}


@route('POST', 'biz/app/userorder/venue/schedule')
def book_venue(req):
    body = _body(req)
    uid = _uid(req)
    try:
        info = body['buyInfoSet'][0]
    except (KeyError, IndexError, TypeError):
        return fail('nothing to book')
    shop = _shop(info.get('merchantId'))
    if shop is None:
        return fail('merchant not found')
    ids = [g.get('productId') for g in info.get('goodsSet') or []]
    if not ids:
        return fail('please choose a time')
    by_id = {x['id']: x for x in B().get('schedules', [])}
    sites = {s['id']: s for s in B().get('venueSites', [])}
    children = []
    for sid in ids:
        x = by_id.get(sid)
        if x is None or x.get('merchantId') != shop['id']:
            return fail('time slot not found')
        if x.get('userOrderId') or x.get('status') != '0':
            return fail('%s %s is taken' % (x.get('name'), x['startTime'][:5]))
        site = sites.get(x['venueSiteId'], {})
        children.append({'productId': sid, 'productName': '%s %s %s' % (site.get('name'), x['startTime'][:5], x['endTime'][:5]),
                         'productQuantity': 1, 'productUnitPrice': _num(x.get('price')),
                         'productTotalPrice': _num(x.get('price')), 'day': x['day'], 'startTime': x['startTime'],
                         'endTime': x['endTime'], 'venueSiteId': x['venueSiteId']})
    order = _new_order(uid, shop['id'], '1', shop.get('name'), children,
                       {'deliveryMethod': '3', 'userRemark': info.get('userRemark'), 'phone': info.get('phone')})
    for sid in ids:
        by_id[sid]['userOrderId'] = order['id']
    _place(order, uid, shop, int(_num(info.get('pingAnNumber'))))
    return ok(_pay_result(order))


# ---------------------------------------------------------------- cart

def _good(goods_id):
    """Goods, or a group-buy offer (bought like goods), or goods of the mall's promotions and share-gift campaign."""
    return next((g for g in S().get('goods', []) + S().get('groupBuys', []) + state.get('mall', {}).get('merchantGoods', [])
                 if g['id'] == goods_id), None)


def _attr_values(good, attr_set):
    """(extra price per unit, 'Spice: Hot, Size: Large') of the chosen attribute values; None if one is unknown."""
    extra, names = 0.0, []
    attrs = {a['id']: a for a in good.get('merchantGoodsAttrList') or []}
    for chosen in attr_set or []:
        attr = attrs.get(chosen.get('id'))
        if attr is None:
            return None
        values = {v['valueId']: v for v in attr.get('valueList') or []}
        for vid in chosen.get('valueIdList') or []:
            if vid not in values:
                return None
            extra += _num(values[vid].get('price'))
            names.append(values[vid]['name'])
    return extra, ', '.join(names)


def _can_buy(good, quantity):
    if good.get('status') != '0' or good.get('showFlag') != '0':
        return 'This item is no longer sold'
    stock = int(_num(good.get('quantity'), -1))
    if 0 <= stock < quantity:
        return 'Only %d left' % stock
    return None


@route('POST', 'biz/app/usershoppingcart/my')
def cart_add(req):
    body = _body(req)
    uid = _uid(req)
    good = _good(body.get('productId'))
    if good is None or good.get('merchantId') != body.get('merchantId'):
        return fail('goods not found')
    qty = int(_num(body.get('productQuantity'), 1))
    attrs = body.get('productAttrSet') or []
    if qty < 1 or _attr_values(good, attrs) is None:
        return fail('bad quantity or attributes')
    key = sorted((a.get('id'), tuple(sorted(a.get('valueIdList') or []))) for a in attrs)
    carts = S().setdefault('carts', [])
    line = next((c for c in carts if c['userId'] == uid and c['productId'] == good['id'] and c['key'] == key), None)
    total = qty + (line['productQuantity'] if line else 0)
    why = _can_buy(good, total)
    if why:
        return fail(why)
    if line:
        line['productQuantity'] = total
    else:
        line = {'id': new_id(), 'userId': uid, 'merchantId': good['merchantId'], 'productId': good['id'],
                'productQuantity': qty, 'productAttrSet': attrs, 'key': key}
        carts.append(line)
    return ok({'id': line['id']})


@route('PUT', 'biz/app/usershoppingcart/my')
def cart_change(req):
    body = _body(req)
    uid = _uid(req)
    line = next((c for c in S().get('carts', []) if c['id'] == body.get('id') and c['userId'] == uid), None)
    if line is None:
        return fail('cart item not found')
    qty = int(_num(body.get('productQuantity'), 0))
    if qty < 1:
        S()['carts'].remove(line)
        return ok()
    why = _can_buy(_good(line['productId']) or {}, qty)
    if why and qty > line['productQuantity']:
        return fail(why)
    line['productQuantity'] = qty
    if body.get('productAttrSet'):
        line['productAttrSet'] = body['productAttrSet']
    return ok()


@route('DELETE', 'biz/app/usershoppingcart/my')
def cart_delete(req):
    ids = set(_body(req).get('idList') or [])
    uid = _uid(req)
    S()['carts'] = [c for c in S().get('carts', []) if not (c['userId'] == uid and c['id'] in ids)]
    return ok()


@route('POST', 'biz/app/usershoppingcart/my/list')
def cart_list(req):
    body = _body(req)
    uid = _uid(req)
    lines = [c for c in S().get('carts', []) if c['userId'] == uid]
    if body.get('merchantId'):
        lines = [c for c in lines if c['merchantId'] == body['merchantId']]
    out, by_merchant = [], {}
    for c in lines:
        good = _good(c['productId']) or {}
        shop = _shop(c['merchantId']) or {}
        extra = _attr_values(good, c['productAttrSet']) or (0.0, '')
        why = _can_buy(good, c['productQuantity'])
        item = {'cartId': c['id'], 'productId': c['productId'], 'productName': good.get('name'),
                'productQuantity': c['productQuantity'], 'price': good.get('price'), 'unit': good.get('unit'),
                'minBuy': good.get('minBuy', 1), 'quantity': int(_num(good.get('quantity'), -1)),
                'picList': good.get('picList') or [], 'valueStr': extra[1],
                'productAtrrSet': c['productAttrSet'], 'merchantGoodsAttrList': good.get('merchantGoodsAttrList') or [],
                'canBuy': '0' if why is None else '1', 'cantBuyMsg': why or ''}
        group = by_merchant.get(c['merchantId'])
        if group is None:
            group = by_merchant[c['merchantId']] = {'merchantId': c['merchantId'], 'merchantName': shop.get('name'),
                                                    'deliveryTypeSet': shop.get('deliveryTypeSet') or [], 'goodsList': []}
            out.append(group)
        group['goodsList'].append(item)
    return ok(out)


# ---------------------------------------------------------------- goods orders

def _goods_order(req, info, business_type):
    uid = _uid(req)
    shop = _shop(info.get('merchantId'))
    if shop is None:
        return None, 'merchant not found'
    children = []
    for g in info.get('goodsSet') or []:
        good = _good(g.get('productId'))
        qty = int(_num(g.get('productQuantity'), 0))
        if good is None or good.get('merchantId') != shop['id'] or qty < 1:
            return None, 'goods not found'
        why = _can_buy(good, qty)
        if why:
            return None, why
        if qty < int(good.get('minBuy') or 1):
            return None, '%s: at least %s' % (good['name'], good.get('minBuy'))
        extra = _attr_values(good, g.get('attrInfoSet'))
        if extra is None:
            return None, 'bad attributes'
        unit = _money(_num(good.get('price')) + extra[0])
        children.append({'productId': good['id'], 'productName': good['name'] + (' (%s)' % extra[1] if extra[1] else ''),
                         'productQuantity': qty, 'productUnitPrice': unit, 'productTotalPrice': _money(unit * qty),
                         'productAttrList': g.get('attrInfoSet') or [], 'productFirstPicList': good.get('picList') or []})
        if good.get('groupBuyInvalidDateTime'):     # a group-buy coupon is used on site until its offer ends
            children[-1]['orderLatestConsumptionDateTime'] = good['groupBuyInvalidDateTime']
    if not children:
        return None, 'nothing to buy'
    delivery = info.get('deliveryMethod') or '3'
    fare = 0.0
    if delivery == '0':
        if shop.get('deliveryTypeSet') and '0' not in shop['deliveryTypeSet']:
            return None, 'this shop does not deliver'
        fare = _num(shop.get('deliveryFee'))
        if sum(c['productTotalPrice'] for c in children) < _num(shop.get('minDeliveryPrice')):
            return None, 'below the minimum for delivery'
    order = _new_order(uid, shop['id'], info.get('orderBusinessType') or business_type, children[0]['productName'], children, {
        'deliveryMethod': delivery, 'fare': fare, 'address': info.get('address'), 'lat': info.get('lat'),
        'lon': info.get('lon'), 'userRemark': info.get('userRemark'),
        'expectedDeliveryDateTime': info.get('expectedDeliveryDateTime')})
    # the contact typed on the confirm screen (a group-buy purchase sends the phone alone)
    for key in ('name', 'phone'):
        if info.get(key):
            order[key] = info[key]
    _place(order, uid, shop, int(_num(info.get('pingAnNumber'))))
    # bought goods leave the cart and the stock
    for c in children:
        good = _good(c['productId'])
        if int(_num(good.get('quantity'), -1)) >= 0:
            good['quantity'] = type(good['quantity'])(int(_num(good['quantity'])) - c['productQuantity'])
    bought = {c['productId'] for c in children}
    S()['carts'] = [c for c in S().get('carts', []) if not (c['userId'] == uid and c['productId'] in bought)]
    return order, None


def _submit(req, business_type):
    body = _body(req)
    infos = body.get('buyInfoSet') or []
    if not infos:
        return fail('nothing to buy')
    # one order per merchant: a buy-info set without a merchant (the cart's checkout) is split by the goods' merchants
    parts = []
    for info in infos:
        if info.get('merchantId'):
            parts.append(info)
            continue
        by_merchant = {}
        for g in info.get('goodsSet') or []:
            good = _good(g.get('productId'))
            if good is None:
                return fail('goods not found')
            by_merchant.setdefault(good['merchantId'], []).append(g)
        for merchant_id, goods in by_merchant.items():
            parts.append(dict(info, merchantId=merchant_id, goodsSet=goods))
    orders = []
    for info in parts:
        order, why = _goods_order(req, info, business_type)
        if why:
            return fail(why)
        orders.append(order)
    if len(orders) == 1:
        return ok(_pay_result(orders[0]))
    # several merchants: one payment covers them all
    group = {'id': new_id(), 'userId': _uid(req), 'orderIds': [o['id'] for o in orders],
             'payment': _money(sum(o['payment'] for o in orders)), 'latestPayDateTime': _stamp(15),
             'title': ', '.join(o['merchantName'] or '' for o in orders), 'payStatus': 'wait'}
    S().setdefault('orderGroups', []).append(group)
    return ok(_pay_result(group))


@route('POST', 'biz/app/userorder/merchant/mall')
def submit_goods_order(req):
    return _submit(req, '2')


@route('POST', 'biz/app/userorder/mallinviteactivity')
def submit_share_order(req):
    from routes.mall import share_exchange  # the share-gift campaign's goods and invites are the mall part's
    return share_exchange(req)


@route('POST', 'biz/app/userorder/scanpay')
def scan_pay(req):
    body = _body(req)
    uid = _uid(req)
    try:
        info = body['buyInfoSet'][0]
        amount = _money(_num(info['goodsSet'][0]['amount']))
    except (KeyError, IndexError, TypeError):
        return fail('no amount')
    shop = _shop(info.get('merchantId'))
    if shop is None:
        return fail('merchant not found')
    if amount <= 0:
        return fail('please enter an amount')
    order = _new_order(uid, shop['id'], info.get('orderBusinessType') or '5', shop.get('name'),
                       [{'productName': shop.get('name'), 'productQuantity': 1, 'productUnitPrice': amount,
                         'productTotalPrice': amount}], {'deliveryMethod': '3', 'userRemark': info.get('userRemark')})
    _place(order, uid, shop, int(_num(info.get('pingAnNumber'))))
    out = _pay_result(order)
    out.update({'orderChannel': '3', 'orderBusinessType': order['orderBusinessType']})
    return ok(out)


def _find_order(order_id):
    for o in B().get('orders', []):
        if o['id'] == order_id:
            return o
    return None


def _payable(order_id):
    """An order, a group of orders, or an activity order (business part) by id."""
    o = _find_order(order_id)
    if o is not None:
        return o
    g = next((g for g in S().get('orderGroups', []) if g['id'] == order_id), None)
    if g is not None:
        return g
    return next((a for a in B().get('activityOrders', []) if a['id'] == order_id), None)


@route('GET', 'biz/app/userorder/payinfo/{userOrderId}')
def pay_info(req):
    o = _payable(req.params['userOrderId'])
    if o is None or str(o.get('userId')) != _uid(req):
        return fail('order not found')
    return ok(_pay_result(o))


@route('GET', 'biz/app/userorder/info/{parentOrderId}')
def user_order_info(req):
    oid = req.params['parentOrderId']
    o = _find_order(oid)
    if o is None:
        g = next((g for g in S().get('orderGroups', []) if g['id'] == oid), None)
        if g is not None and g['userId'] == _uid(req):
            return ok({'id': g['id'], 'payment': g['payment'], 'payStatus': g['payStatus'],
                       'childOrderList': [{'id': g['id'], 'payStatus': g['payStatus']}]})
        a = next((a for a in B().get('activityOrders', []) if a['id'] == oid), None)
        if a is not None and a['userId'] == _uid(req):
            paid = a.get('payStatus') == 'success'
            child = dict(a, payFlag='1' if paid else None, payStatus='success' if paid else 'wait')
            return ok(dict(a, childOrderList=[child]))
    if o is None or str(o.get('userId')) != _uid(req):
        return fail('order not found')
    return ok(o)


@route('DELETE', 'biz/app/userorder/{parentOrderId}')
def delete_order(req):
    o = _find_order(req.params['parentOrderId'])
    if o is None or str(o.get('userId')) != _uid(req):
        return fail('order not found')
    if o.get('orderStatus') not in ('0', '3', '4', '9') and o.get('refundStatus') != '3':
        return fail('this order is not finished')
    B()['orders'].remove(o)
    return ok()


@route('POST', 'third/app/expressinfo/query')
def express_info(req):
    body = _body(req)
    no = body.get('expressNo')
    if not no:
        return fail('no waybill number')
    tracks = S().get('expressTracks', {}).get(no)
    if tracks is None:
        return fail('no logistics for this waybill')
    company = body.get('expressCompanyName')
    return ok({'expressCompanyName': S().get('expressCompanies', {}).get(company, company),
               'expressCompanySimpleName': company, 'expressNo': no, 'recipientPhone': body.get('recipientPhone'),
               'expressStatus': '1', 'expressDetailUpdateDateTime': tracks[-1]['time'],
               'expressDetail': list(reversed(tracks))})


# ---------------------------------------------------------------- refunds

def _own(req, order_id):
    o = _find_order(order_id)
    return o if o is not None and str(o.get('userId')) == _uid(req) else None


def _log(refund, title, subtitle='', content=''):
    S().setdefault('refundLogs', []).append({'refundId': refund['id'], 'title': title, 'subtitle': subtitle,
                                             'content': content, 'createdTime': _stamp()})


REFUND_HANDLE_MINUTES = 48 * 60     # the merchant answers a refund request within 48 hours of it


@route('POST', 'biz/app/userorder/refund/apply')
def refund_apply(req):
    body = _body(req)
    o = _own(req, body.get('parentOrderId'))
    if o is None:
        return fail('order not found')
    if o.get('payStatus') != 'success' and o.get('payFlag') != '1':
        return fail('this order is not paid')
    if o.get('refundStatus') in ('1', '4'):
        return fail('a refund is already under way')
    if not body.get('refundReason'):
        return fail('please choose a reason')
    wanted = {g.get('userOrderId') for g in body.get('goodsInfoList') or []}
    children = [c for c in o.get('childOrderList') or [] if not wanted or c['id'] in wanted]
    if not children:
        return fail('no goods chosen')
    amount = _money(sum(_num(c.get('payment')) for c in children))
    whole = len(children) == len(o.get('childOrderList') or [])
    refund = {'id': new_id(), 'parentOrderId': o['id'], 'userId': o['userId'], 'merchantId': o['merchantId'],
              'orderBusinessType': o.get('orderBusinessType'), 'status': '1', 'effective': '0',
              'applyRefundType': '2' if whole else '3', 'applyRefundAmount': amount,
              'refundReason': body['refundReason'], 'refundDescription': body.get('refundDescription'),
              'picList': body.get('picList') or [], 'userApplyDateTime': _stamp(),
              'merchantLastHandleDateTime': _stamp(REFUND_HANDLE_MINUTES),
              'goodsIds': [c['id'] for c in children], 'productName': children[0].get('productName'),
              'productQuantity': sum(c.get('productQuantity', 1) for c in children), 'payment': amount}
    o['userOrderRefund'] = refund
    o.update({'applyRefundFlag': '0', 'applyRefundType': refund['applyRefundType'], 'refundStatus': '1',
              'refundFlag': '1'})
    _log(refund, 'Refund requested', body['refundReason'], body.get('refundDescription') or '')
    return ok()


@route('POST', 'biz/app/userorder/refund/apply/again')
def refund_apply_again(req):
    body = _body(req)
    o, refund = _refund_by_id(req, body.get('id'))
    if refund is None:
        return fail('refund not found')
    if refund['status'] not in ('3', '4', '5'):
        return fail('the refund cannot be asked for again now')
    refund.update({'status': '1', 'refundReason': body.get('refundReason') or refund['refundReason'],
                   'refundDescription': body.get('refundDescription'), 'picList': body.get('picList') or [],
                   'userApplyDateTime': _stamp(), 'merchantLastHandleDateTime': _stamp(REFUND_HANDLE_MINUTES)})
    o['refundStatus'] = '1'
    _log(refund, 'Refund requested again', refund['refundReason'], body.get('refundDescription') or '')
    return ok()


def _refund_out(o):
    r = dict(o['userOrderRefund'])
    r['goodsInfoList'] = [{'userOrderId': c['id'], 'productName': c.get('productName'),
                           'productQuantity': c.get('productQuantity', 1), 'payment': c.get('payment'),
                           'usePingAnNumber': 0, 'productFirstPicList': c.get('productFirstPicList') or []}
                          for c in o.get('childOrderList') or [] if c['id'] in (r.get('goodsIds') or [c['id']])]
    for k in ('applyRefundAmount', 'refundAmount'):
        if r.get(k) is not None:
            r[k] = str(r[k])
    # the photos come as uploaded keys; the app shows them by url
    r['picList'] = [_pic_out(p) for p in r.get('picList') or []]
    return r


@route('GET', 'biz/app/userorder/refund/info/{parentOrderId}')
def refund_info(req):
    o = _own(req, req.params['parentOrderId'])
    if o is None or not o.get('userOrderRefund'):
        return fail('refund not found')
    return ok(_refund_out(o))


def _refund_by_id(req, refund_id):
    for o in B().get('orders', []):
        r = o.get('userOrderRefund')
        if r and r['id'] == refund_id and str(o.get('userId')) == _uid(req):
            return o, r
    return None, None


@route('POST', 'biz/app/userorder/refund/negotiatelog/list')
def refund_history(req):
    o, refund = _refund_by_id(req, _body(req).get('userOrderRefundId'))
    if refund is None:
        return fail('refund not found')
    logs = [l for l in S().get('refundLogs', []) if l['refundId'] == refund['id']]
    # merchant answers (business part) show up as steps too
    if refund.get('merchantHandleDateTime') and refund['status'] in ('2', '3'):
        logs.append({'title': 'Merchant agreed' if refund['status'] == '2' else 'Merchant refused',
                     'subtitle': refund.get('merchantReplyTitle') or '', 'content': refund.get('merchantReplyContent') or '',
                     'createdTime': refund['merchantHandleDateTime']})
    return ok(sorted(logs, key=lambda l: l['createdTime'], reverse=True))


@route('POST', 'biz/app/userorder/refund/cancel')
def refund_cancel(req):
    o, refund = _refund_by_id(req, _body(req).get('id'))
    if refund is None:
        return fail('refund not found')
    if refund['status'] not in ('1', '4'):
        return fail('the refund cannot be cancelled now')
    refund['status'] = '5'
    o['refundStatus'] = '5'
    o['applyRefundFlag'] = '1'
    _log(refund, 'Refund cancelled')
    return ok()


# ---------------------------------------------------------------- addresses

def _addresses(uid):
    return [a for a in S().setdefault('addresses', []) if a['userId'] == uid]


@route('GET', 'biz/app/useraddress/all')
def address_list(req):
    uid = _uid(req)
    lat, lon = req.arg('userLat'), req.arg('userLon')
    out = []
    for a in sorted(_addresses(uid), key=lambda a: a.get('defaultFlag') != '0'):
        a = dict(a)
        if lat not in (None, '') and lon not in (None, ''):
            a['distance'] = round(_distance_km(lat, lon, a.get('lat'), a.get('lon')), 3)
        out.append(a)
    if lat not in (None, '') and lon not in (None, ''):
        out.sort(key=lambda a: a['distance'])
    return ok(out)


FIELDS = ('name', 'phone', 'sex', 'province', 'city', 'area', 'street', 'address', 'defaultFlag')


def _check_address(body):
    for key in ('name', 'phone', 'address'):
        if not str(body.get(key) or '').strip():
            return 'please fill in ' + key
    return None


def _set_default(uid, address):
    if address.get('defaultFlag') == '0':
        for a in _addresses(uid):
            if a is not address:
                a['defaultFlag'] = '1'


@route('POST', 'biz/app/useraddress')
def address_add(req):
    body = _body(req)
    why = _check_address(body)
    if why:
        return fail(why)
    uid = _uid(req)
    address = {k: body.get(k) for k in FIELDS}
    address.update({'id': new_id(), 'userId': uid, 'lat': str(body.get('lat')), 'lon': str(body.get('lon'))})
    if not _addresses(uid):
        address['defaultFlag'] = '0'
    S()['addresses'].append(address)
    _set_default(uid, address)
    return ok()


@route('PUT', 'biz/app/useraddress')
def address_change(req):
    body = _body(req)
    uid = _uid(req)
    address = next((a for a in _addresses(uid) if a['id'] == body.get('id')), None)
    if address is None:
        return fail('address not found')
    why = _check_address(body)
    if why:
        return fail(why)
    address.update({k: body.get(k) for k in FIELDS if body.get(k) is not None})
    address.update({'lat': str(body.get('lat')), 'lon': str(body.get('lon'))})
    _set_default(uid, address)
    return ok()


@route('PUT', 'biz/app/useraddress/default/{addressId}')
def address_default(req):
    uid = _uid(req)
    address = next((a for a in _addresses(uid) if a['id'] == req.params['addressId']), None)
    if address is None:
        return fail('address not found')
    address['defaultFlag'] = '0'
    _set_default(uid, address)
    return ok()


@route('DELETE', 'biz/app/useraddress')
def address_delete(req):
    ids = set(_body(req).get('idList') or [])
    uid = _uid(req)
    S()['addresses'] = [a for a in S().get('addresses', []) if not (a['userId'] == uid and a['id'] in ids)]
    return ok()


# ---------------------------------------------------------------- cashier and wallet

def _wallet(uid):
    S()
    user = find_user(uid)
    if user is None:
        return None
    user['balance'] = _money(_num(user.get('balance')))
    return user


def _cards(uid):
    return [c for c in S().get('bankCards', []) if c['userId'] == uid]


@route('GET', 'pay/member/getUserPayInfo')
def user_pay_info(req):
    uid = _uid(req)
    member = dict(S().get('payMembers', {}).get(uid, {'bindPhone': '1', 'bindCard': '1', 'realNameChek': '1'}))
    member.update({'userId': uid, 'availableBalance': _wallet(uid)['balance']})
    return ok(member)


@route('POST', 'pay/order/queryBalance')
def query_balance(req):
    return ok({'allAmount': _wallet(_uid(req))['balance'], 'freezenAmount': 0})


@route('POST', 'pay/order/getPayMethod')
def pay_methods(req):
    uid = _uid(req)
    cards = [{'id': c['id'], 'cardNo': c['cardNo'], 'cardName': c.get('cardName'), 'bankName': c.get('bankName'),
              'phone': c.get('phone'), 'checked': False} for c in _cards(uid)]
    methods = [{'payMethod': 'BALANCE'}, {'payMethod': 'QUICKPAY_VSP', 'userBankcardOutputs': cards},
               {'payMethod': 'SCAN_ALIPAY_ORG'}, {'payMethod': 'WECHATPAY_MINIPROGRAM_ORG'},
               {'payMethod': 'SCAN_UNIONPAY_ORG'}]
    if str(_body(req).get('orderBusinessType')) == '8':      # a recharge cannot be paid from the balance
        methods = methods[1:]
    return ok(methods)


THIRD_PARTY = ('SCAN_ALIPAY_ORG', 'WECHATPAY_MINIPROGRAM_ORG', 'SCAN_UNIONPAY_ORG')


def _apply(req, kind, amount, method, order_id=None, receiver=None, card=None, remark=None):
    uid = _uid(req)
    if method not in ('BALANCE', 'QUICKPAY_VSP') + THIRD_PARTY:
        return fail('unknown pay method')
    if amount is None or amount <= 0:
        return fail('nothing to pay')
    if method == 'QUICKPAY_VSP' and not any(c['id'] == card for c in _cards(uid)):
        return fail('bank card not found')
    if method == 'BALANCE' and kind != 'deposit' and _wallet(uid)['balance'] < amount:
        return fail('balance insufficient')
    pay = {'id': new_id(), 'userId': uid, 'kind': kind, 'orderId': order_id, 'receiverId': receiver,
           'amount': _money(amount), 'payMethod': method, 'cardId': card, 'remark': remark, 'status': 'wait',
           'code': '%06d' % random.randint(0, 999999), 'createdTime': _stamp()}
    S().setdefault('payments', []).append(pay)
    out = {'bizUserId': uid, 'bizOrderNo': pay['id'], 'orderNo': order_id or pay['id']}
    if method in THIRD_PARTY:
        # handed to the provider's SDK, which never pays here; UnionPay's flash pay shows the payment's link as a QR
        link = 'http://%s/pay/flash/%s?amount=%.2f' % (req.headers.get('Host') or '127.0.0.1', pay['id'], pay['amount'])
        out.update({'payInfo': link if method == 'SCAN_UNIONPAY_ORG' else '', 'wechatappinfo': ''})
    return ok(out)


def _order_for_payment(req, body):
    o = _payable(body.get('bizOrderNo'))
    if o is None or str(o.get('userId')) != _uid(req):
        return None, fail('order not found')
    if o.get('payStatus') == 'success':
        return None, fail('this order is already paid')
    return o, None


@route('POST', 'pay/order/agentCollectApply')
def collect_apply(req):
    body = _body(req)
    o, err = _order_for_payment(req, body)
    if err:
        return err
    return _apply(req, 'order', _num(o.get('payment')), body.get('payMethod'), order_id=o['id'], card=body.get('cardNoId'))


@route('POST', 'pay/order/consumeApply')
def consume_apply(req):
    return collect_apply(req)


@route('POST', 'pay/order/depositApply')
def deposit_apply(req):
    body = _body(req)
    if body.get('payMethod') == 'BALANCE':
        return fail('cannot recharge from the balance')
    return _apply(req, 'deposit', _num(body.get('amount'), None), body.get('payMethod'), card=body.get('cardNoId'))


@route('POST', 'pay/order/transfer')
def transfer_apply(req):
    body = _body(req)
    receiver = body.get('reciverId')
    if not receiver or find_user(receiver) is None:
        return fail('receiver not found')
    if str(receiver) == _uid(req):
        return fail('cannot transfer to yourself')
    return _apply(req, 'transfer', _num(body.get('amount'), None), body.get('payMethod'), receiver=str(receiver),
                  card=body.get('cardNoId'), remark=body.get('remark'))


def _mark_paid(order, method):
    order.update({'payStatus': 'success', 'payFlag': '1', 'payMethod': method, 'payDateTime': _stamp()})
    if 'orderIds' in order:
        for oid in order['orderIds']:
            o = _find_order(oid)
            if o is not None:
                _mark_paid(o, method)
        return
    if 'childOrderList' not in order:     # an activity order (business part): the join counts once paid
        for j in B().get('activityJoins', []):
            if j.get('orderId') == order['id']:
                j['status'] = '1'
        order['orderConsumptionCode'] = '%06d' % random.randint(0, 999999)     # scanned at the activity (qmyy:3:<code>)
        order['orderConsumptionStatus'] = '0'
        return
    order['orderStatus'] = '11'
    for c in order['childOrderList']:
        c.update({'payStatus': 'success', 'payFlag': '1', 'orderStatus': '11', 'payMethod': method})
        if order.get('orderBusinessType') in ('1', '11'):     # venue bookings and group-buy coupons are used on site
            # a group-buy coupon's code is the whole QR text "qmyy:10:<code>" (the app shows its third part)
            c['orderConsumptionCode'] = ('qmyy:10:' if order.get('orderBusinessType') == '11' else '') + '%06d' % random.randint(0, 999999)
            c['orderConsumptionStatus'] = '0'


@route('POST', 'pay/order/pay')
def pay_confirm(req):
    body = _body(req)
    uid = _uid(req)
    pay = next((p for p in S().get('payments', []) if p['id'] == body.get('orderNo') and p['userId'] == uid), None)
    if pay is None or pay['status'] != 'wait':
        return fail('payment not found')
    if pay['payMethod'] in THIRD_PARTY:
        return fail('waiting for the payment provider')
    if body.get('verificationCode') != pay['code']:
        return fail('wrong verification code')
    if pay['payMethod'] == 'QUICKPAY_VSP':
        # a bank card is charged by an outside provider, which never reports it paid here: the payment stays unpaid
        return fail('waiting for the bank to charge the card')
    wallet = _wallet(uid)
    if pay['payMethod'] == 'BALANCE':
        if wallet['balance'] < pay['amount']:
            return fail('balance insufficient')
        wallet['balance'] = _money(wallet['balance'] - pay['amount'])
    if pay['kind'] == 'transfer':
        receiver = _wallet(pay['receiverId'])
        receiver['balance'] = _money(receiver['balance'] + pay['amount'])
    elif pay['kind'] == 'order':
        _mark_paid(_payable(pay['orderId']), pay['payMethod'])
    pay['status'] = 'success'
    return ok({'payStatus': 'success'})


@route('POST', 'pay/order/resendPaySMS')
def resend_sms(req):
    uid = _uid(req)
    pay = next((p for p in S().get('payments', []) if p['id'] == req.arg('bizOrderNo') and p['userId'] == uid), None)
    if pay is None or pay['status'] != 'wait':
        return fail('payment not found')
    pay['code'] = '%06d' % random.randint(0, 999999)
    return ok()
