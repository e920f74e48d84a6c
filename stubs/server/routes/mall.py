"""Shop mall, recharge, gas discount and hotel parts: the Ping'an mall (promotions, their goods, the invite/share-gift
campaign and the invited users), the Ping2 mall (categories, goods, SKUs, cart, freight, orders), phone-bill, video
membership and electricity top-ups with their records, gas stations with quotes and orders, hotels with rooms, day
prices and stock, orders, cancellation and refunds. Every order is priced here from the goods, packages, oil or rooms
it names; Ping'an beans take 1 yuan off per pinanExchange beans (the app's config, start.json; the app reads the
same rate), capped by the goods' limits and the beans the user holds."""
from server import route, ok, fail, page, state, new_id
from routes.booking import S as BS, _beans
from routes.business import B
import datetime, math, re


def S():
    return state['mall']


def _now():
    return datetime.datetime.now()


def _fmt(t):
    return t.strftime('%Y-%m-%d %H:%M:%S')


def _money(x):
    return round(float(x) + 1e-9, 2)


def _pg(req, default_size=10):
    p = req.arg('page') or {}
    return (p.get('current') or 1), (p.get('size') or default_size)


def _cond(req):
    return req.arg('condition') or {}


def _rate():
    """Beans a yuan: the app config's pinanExchange, 10 when it is not positive (as the app reads it)."""
    rate = int(state.get('start', {}).get('appconfig', {}).get('pinanExchange') or 0)
    return rate if rate > 0 else 10


def _beans_off(user, wanted, cap_beans, cap_money):
    """Beans actually used and the money they take off: no more than asked, allowed and held (the booking part
    keeps every user's beans)."""
    beans = max(0, min(int(wanted or 0), int(cap_beans or 0), _beans(str(user['id']))))
    off = _money(beans / float(_rate()))
    return beans, min(off, float(cap_money if cap_money is not None else off))


def _new_order(req, business_type, title, total, beans, deduction, merchant_id='1', **extra):
    """A payable order of this part, kept with the business part's orders so the cashier (routes/booking.py) finds
    and pays it; payment = total - deduction. The user's beans are taken at once."""
    uid = str(req.user['id'])
    payment = _money(max(total - deduction, 0))
    if beans:
        BS()['pingAnBeans'][uid] = _beans(uid) - beans
    now = _fmt(_now())
    order = dict(id=new_id(), userId=uid, merchantId=merchant_id, orderBusinessType=business_type, orderType='1', orderChannel='3',
                 orderStatus='0', payStatus='wait' if payment > 0 else 'success', title=title, productQuantity=1,
                 productTotalPrice=_money(total), usePingAnNumber=beans, pingAnDeductionAmount=_money(deduction),
                 payment=payment, payAmount=payment, createdTime=now,
                 latestPayDateTime=_fmt(_now() + datetime.timedelta(minutes=15)), **extra)
    child = {k: order[k] for k in ('userId', 'merchantId', 'orderBusinessType', 'orderStatus', 'payStatus', 'title', 'productQuantity',
                                   'productTotalPrice', 'payment', 'payAmount', 'createdTime', 'latestPayDateTime')}
    child.update(id=new_id(), parentOrderId=order['id'])
    order['childOrderList'] = [child]
    B().setdefault('orders', []).append(order)
    return order


def _pay_answer(order):
    """PayOrderStrBean.PayOrderResultBean: payFlag "0" asks the cashier for the payment."""
    return ok({'payFlag': '0' if order['payStatus'] != 'success' else '1', 'orderId': order['id'], 'payment': order['payment'],
               'latestPayDateTime': order['latestPayDateTime'], 'title': order['title']})


def _order(order_id):
    return next((o for o in B().get('orders', []) if o['id'] == order_id), None)


def _paid(order_id):
    """True once the cashier has paid the order."""
    o = _order(order_id)
    return o is not None and o.get('payStatus') == 'success'


# ------------------------------------------------------------------ Ping'an mall (promotions, invite activity)

def _goods(goods_id):
    g = next((g for g in S()['merchantGoods'] if g['id'] == goods_id), None)
    return dict(g) if g else None


def _promotion_good(pg):
    out = dict(pg)
    goods = _goods(pg['merchantGoodsId'])
    out['merchantId'] = goods['merchantId']
    out['merchantGoods'] = goods
    out['showPrice'] = goods['price']
    return out


@route('POST', 'biz/app/mall/promotion/list')
def promotion_list(req):
    return ok(S()['promotions'])


@route('POST', 'biz/app/mall/promotion/category/list')
def promotion_categories(req):
    pid = req.arg('mallPromotionId')
    return ok([c for c in S()['promotionCategories'] if not pid or c['mallPromotionId'] == pid])


@route('POST', 'biz/app/mall/promotion/goods/page')
def promotion_goods(req):
    cat = _cond(req).get('mallPromotionCategoryId')
    rows = sorted((pg for pg in S()['promotionGoods'] if not cat or pg['mallPromotionCategoryId'] == cat), key=lambda g: g['sort'])
    current, size = _pg(req)
    return ok(page([_promotion_good(pg) for pg in rows], current, size))


@route('GET', 'biz/app/mall/promotion/goods/info/{id}')
def promotion_good_info(req):
    pg = next((g for g in S()['promotionGoods'] if g['id'] == req.params['id']), None)
    return ok(_promotion_good(pg)) if pg else fail('商品不存在')


def _activity_good(ag):
    out = dict(ag)
    goods = _goods(ag['merchantGoodsId'])
    out.update(merchantId=goods['merchantId'], merchantGoods=goods, merchantGoodsName=goods['name'],
               merchantName=S()['merchants'].get(goods['merchantId']), mallInviteActivityInfoTitle=S()['inviteActivity']['title'])
    return out


@route('POST', 'biz/app/mall/invite/activity/goods/page')
def activity_goods(req):
    c = _cond(req)
    rows = [_activity_good(a) for a in sorted(S()['activityGoods'], key=lambda a: a['sort'])
            if all(not c.get(k) or a.get(k) == c[k] for k in ('id', 'mallInviteActivityInfoId', 'merchantGoodsId'))]
    current, size = _pg(req)
    return ok(page(rows, current, size))


def _invites(user_id):
    return [i for i in S()['invites'] if i['userId'] == user_id]


def _can_exchange(user_id):
    return sum(1 for i in _invites(user_id) if i['exchangeFlag'] == '1' and i['realNameStatus'] == '1')


@route('GET', 'biz/app/mall/invite/activity/invite/user/count')
def invite_count(req):
    uid = req.user['id']
    return ok({'canExchangeCount': _can_exchange(uid), 'exchange': sum(1 for i in _invites(uid) if i['exchangeFlag'] == '0')})


@route('POST', 'biz/app/mall/invite/activity/invite/user/page')
def invite_users(req):
    c = _cond(req)
    rows = [i for i in _invites(req.user['id'])
            if (not c.get('exchangeFlag') or i['exchangeFlag'] == c['exchangeFlag'])
            and (not c.get('realNameStatus') or i['realNameStatus'] == c['realNameStatus'])]
    current, size = _pg(req)
    return ok(page(sorted(rows, key=lambda i: i['createdTime'], reverse=True), current, size))


@route('POST', 'biz/app/mall/invite/activity/order/page')
def invite_exchanges(req):
    rows = [e for e in S()['exchanges'] if e['userId'] == req.user['id']]
    current, size = _pg(req)
    return ok(page(rows, current, size))


@route('POST', 'biz/app/mall/activity/info')
def activity_info(req):
    ag = next((a for a in S()['activityGoods'] if a['id'] == req.arg('mallActivityInfoGoodsId')), None)
    if ag is None:
        return fail('活动商品不存在')
    return ok({'id': ag['mallInviteActivityInfoId'], 'mallActivityInfoGoods': _activity_good(ag),
               'needQuantity': ag['exchangeQuantity'], 'userCompleteQuantity': _can_exchange(req.user['id'])})


@route('POST', 'biz/app/mall/activity/info/list')
def activity_info_list(req):
    return ok([{'id': a['id'], 'mallActivityTypeId': a['mallInviteActivityInfoId'], 'needQuantity': str(a['exchangeQuantity'])}
               for a in S()['activityGoods']])


@route('POST', 'biz/app/mall/activity/invite/user')
def activity_invite(req):
    ag = next((a for a in S()['activityGoods'] if a['id'] == req.arg('mallActivityInfoGoodsId')), None)
    if ag is None:
        return fail('活动商品不存在')
    return ok({'id': new_id(), 'mallActivityInfoId': ag['mallInviteActivityInfoId'], 'mallActivityInfoGoodsId': ag['id'],
               'merchantGoodsId': ag['merchantGoodsId'], 'needQuantity': ag['exchangeQuantity'], 'userId': req.user['id'],
               'taskStatus': '0', 'merchantGoods': _goods(ag['merchantGoodsId']), 'participantList': []})


def share_exchange(req):
    """The share-gift exchange (booking's biz/app/userorder/mallinviteactivity hands it here): the campaign goods go
    for their activity price once enough invited, real-named users are left; those invites count as exchanged."""
    goods = (_buy_info(req).get('goodsSet') or [{}])[0]
    ag = next((a for a in S()['activityGoods'] if a['id'] == goods.get('productId')), None)
    if ag is None:
        return fail('活动商品不存在')
    uid = req.user['id']
    usable = [i for i in _invites(uid) if i['exchangeFlag'] == '1' and i['realNameStatus'] == '1']
    if len(usable) < ag['exchangeQuantity']:
        return fail('您分享的人数不足以兑换该商品')
    if ag['activityQuantity'] <= 0:
        return fail('该商品暂时没货了')
    for i in usable[:ag['exchangeQuantity']]:
        i.update(exchangeFlag='0', exchangeDateTime=_fmt(_now()))
    ag['activityQuantity'] -= 1
    mg = _goods(ag['merchantGoodsId'])
    order = _new_order(req, '12', mg['name'], ag['activityPrice'], 0, 0.0, mg['merchantId'])
    S()['exchanges'].append({'id': new_id(), 'userId': uid, 'mallInviteActivityInfoId': ag['mallInviteActivityInfoId'],
                             'mallInviteActivityGoodsId': ag['id'], 'merchantId': order['merchantId'], 'merchantGoodsId': ag['merchantGoodsId'],
                             'mallActivityInfoGoodsPrice': ag['activityPrice'], 'productQuantity': 1,
                             'mallActivityInfoGoodsTotalPrice': ag['activityPrice'], 'exchangeQuantity': ag['exchangeQuantity']})
    return _pay_answer(order)


@route('POST', 'biz/app/mall/share/gift/category/page')
def share_gift_categories(req):
    act = _cond(req).get('mallInviteActivityInfoId')
    rows = [c for c in S()['shareGiftCategories'] if not act or c['mallInviteActivityInfoId'] == act]
    current, size = _pg(req, 99)
    return ok(page(rows, current, size))


@route('POST', 'biz/app/mall/share/gift/goods/page')
def share_gift_goods(req):
    c = _cond(req)
    rows = [_activity_good(a) for a in sorted(S()['activityGoods'], key=lambda a: a['sort'])
            if (not c.get('categoryId') or a['categoryId'] == c['categoryId'])
            and (not c.get('mallInviteActivityInfoId') or a['mallInviteActivityInfoId'] == c['mallInviteActivityInfoId'])]
    current, size = _pg(req)
    return ok(page(rows, current, size))


# ------------------------------------------------------------------ Ping2 mall

def _spu(spu_id, city=None):
    s = next((s for s in S()['spus'] if s['id'] == spu_id), None)
    if s is None:
        return None
    out = {k: v for k, v in s.items() if k != 'cities'}
    skus = [k for k in S()['skus'] if k['pingAnMallGoodsSpuId'] == spu_id]
    cheapest = min(skus, key=lambda k: k['maxDiscountAmount'])
    out.update(originalPrice=cheapest['originalPrice'], showPrice=cheapest['maxDiscountAmount'], maxDiscountAmount=cheapest['maxDiscountAmount'],
               maxDeductionAmount=cheapest['maxDeductionAmount'], maxUsePingAnBeanNumber=cheapest['maxUsePingAnBeanNumber'],
               status='0' if any(k['stock'] > 0 for k in skus) else '1')
    out['queryCityCanBuyFlag'] = '0' if not s['cities'] or not city or any(c in city for c in s['cities']) else '1'
    return out


def _sku(sku_id):
    k = next((k for k in S()['skus'] if k['id'] == sku_id), None)
    if k is None:
        return None
    k = dict(k)
    k['merchantId'] = next(s['merchantId'] for s in S()['spus'] if s['id'] == k['pingAnMallGoodsSpuId'])
    k['status'] = '0' if k['stock'] > 0 else '1'
    return k


@route('GET', 'biz/app/pingan/mall/category/{parentId}')
def ping2_categories(req):
    return ok([c for c in S()['ping2Categories'] if c['parentId'] == req.params['parentId']])


@route('POST', 'biz/app/pingan/mall/goods/page')
def ping2_goods(req):
    c = _cond(req)
    rows = []
    for s in S()['spus']:
        if c.get('categoryIdOne') and s['categoryIdOne'] != c['categoryIdOne']:
            continue
        if c.get('categoryIdTwo') and s['categoryIdTwo'] != c['categoryIdTwo']:
            continue
        if c.get('searchKeyword') and c['searchKeyword'] not in s['name']:
            continue
        spu = _spu(s['id'], c.get('queryCityFullName'))
        if c.get('floorPrice') and spu['showPrice'] < float(c['floorPrice']):
            continue
        if c.get('highestPrice') and spu['showPrice'] > float(c['highestPrice']):
            continue
        rows.append(spu)
    if str(c.get('sortBy') or 0) == '1':
        rows.sort(key=lambda s: s['showPrice'])
    current, size = _pg(req, 25)
    return ok(page(rows, current, size))


@route('GET', 'biz/app/pingan/mall/goods/{spuId}')
def ping2_goods_detail(req):
    spu = _spu(req.params['spuId'], req.arg('queryCityFullName'))
    return ok(spu) if spu else fail('商品不存在')


@route('GET', 'biz/app/pingan/mall/goods/info/{spuId}')
def ping2_goods_info(req):
    return ping2_goods_detail(req)


@route('GET', 'biz/app/pingan/mall/goods/sku/{spuId}')
def ping2_skus(req):
    return ok([_sku(k['id']) for k in S()['skus'] if k['pingAnMallGoodsSpuId'] == req.params['spuId']])


def _cart_line(line, city=None):
    out = dict(line)
    out['merchantName'] = S()['merchants'].get(line['merchantId'])
    out['pingAnMallGoodsSpu'] = _spu(line['pingAnMallGoodsSpuId'], city)
    out['pingAnMallGoodsSku'] = _sku(line['pingAnMallGoodsSkuId'])
    out['maxDiscountAmountOfJoin'] = out['pingAnMallGoodsSku']['maxDiscountAmount']
    return out


def _my_cart(req):
    return [l for l in S()['carts'] if l['userId'] == req.user['id']]


@route('POST', 'biz/app/pingan/mall/cart')
def cart_add(req):
    sku = _sku(req.arg('pingAnMallGoodsSkuId'))
    if sku is None or sku['pingAnMallGoodsSpuId'] != req.arg('pingAnMallGoodsSpuId'):
        return fail('商品不存在')
    qty = int(req.arg('productQuantity') or 1)
    line = next((l for l in _my_cart(req) if l['pingAnMallGoodsSkuId'] == sku['id']), None)
    if line is None:
        line = {'id': new_id(), 'userId': req.user['id'], 'merchantId': sku['merchantId'], 'pingAnMallGoodsSpuId': sku['pingAnMallGoodsSpuId'],
                'pingAnMallGoodsSkuId': sku['id'], 'productQuantity': 0, 'chooseFlag': req.arg('chooseFlag') or '0', 'createdTime': _fmt(_now())}
        S()['carts'].append(line)
    if line['productQuantity'] + qty > sku['stock']:
        if line['productQuantity'] == 0:
            S()['carts'].remove(line)
        return fail('库存不足')
    line['productQuantity'] += qty
    return ok({'id': line['id'], 'productQuantity': line['productQuantity']})


@route('PUT', 'biz/app/pingan/mall/cart')
def cart_change(req):
    line = next((l for l in _my_cart(req) if l['id'] == req.arg('id')), None)
    if line is None:
        return fail('购物车商品不存在')
    qty = int(req.arg('productQuantity') or line['productQuantity'])
    if qty < 1 or qty > _sku(line['pingAnMallGoodsSkuId'])['stock']:
        return fail('库存不足' if qty > 1 else '数量不能小于1')
    line['productQuantity'] = qty
    if req.arg('chooseFlag') in ('0', '1'):
        line['chooseFlag'] = req.arg('chooseFlag')
    return ok({'id': line['id'], 'productQuantity': line['productQuantity'], 'chooseFlag': line['chooseFlag']})


@route('PUT', 'biz/app/pingan/mall/cart/choose')
def cart_choose(req):
    ids, flag = req.arg('idList') or [], req.arg('yes')
    if flag not in ('0', '1'):
        return fail('参数错误')
    for line in _my_cart(req):
        if line['id'] in ids:
            line['chooseFlag'] = flag
    return ok()


@route('POST', 'biz/app/pingan/mall/cart/delete')
def cart_delete(req):
    ids = req.arg('idList') or []
    S()['carts'] = [l for l in S()['carts'] if not (l['userId'] == req.user['id'] and l['id'] in ids)]
    return ok()


@route('POST', 'biz/app/pingan/mall/cart/page')
def cart_page(req):
    city = _cond(req).get('queryCityFullName')
    rows = [_cart_line(l, city) for l in sorted(_my_cart(req), key=lambda l: l['createdTime'], reverse=True)]
    current, size = _pg(req, 100)
    return ok(page(rows, current, size))


def _freight(items):
    """items: (sku, quantity); each merchant's goods (at their original price, as the submit screen sums them)
    under freeOver pay perMerchant."""
    by_merchant = {}
    for sku, qty in items:
        by_merchant[sku['merchantId']] = by_merchant.get(sku['merchantId'], 0) + sku['originalPrice'] * qty
    f = S()['freight']
    return _money(sum(f['perMerchant'] for total in by_merchant.values() if total < f['freeOver']))


@route('POST', 'biz/app/pingan/mall/freight')
def freight(req):
    """The app names each line by spu and quantity only: the sku is the one of the caller's cart line of that spu
    (a chosen line of that quantity first); a spu bought at once, outside the cart, counts its first sku."""
    items = []
    for b in req.arg('buyInfoList') or []:
        qty = int(b.get('buyQuantity') or 1)
        lines = [l for l in _my_cart(req) if l['pingAnMallGoodsSpuId'] == b.get('spuId')]
        lines.sort(key=lambda l: (l['productQuantity'] != qty, l.get('chooseFlag') != '1'))
        skus = [l['pingAnMallGoodsSkuId'] for l in lines] + [k['id'] for k in S()['skus'] if k['pingAnMallGoodsSpuId'] == b.get('spuId')]
        if not skus:
            return fail('商品不存在')
        items.append((_sku(skus[0]), qty))
    return ok(_freight(items))


@route('POST', 'biz/app/pingan/mall/order')
def ping2_order(req):
    items, beans_cap, money_cap, wanted, info = [], 0, 0.0, 0, None
    for b in req.arg('buyInfoSet') or []:
        info = info or b
        wanted += int(b.get('pingAnNumber') or 0)
        for g in b.get('goodsSet') or []:
            sku, qty = _sku(g.get('skuId')), int(g.get('buyQuantity') or 0)
            if sku is None or sku['pingAnMallGoodsSpuId'] != g.get('spuId'):
                return fail('商品不存在')
            if qty < max(1, sku['buyStartQuantity']) or qty > sku['stock']:
                return fail('%s 库存不足或未达起购量' % sku['name'])
            items.append((sku, qty))
            beans_cap += sku['maxUsePingAnBeanNumber'] * qty
            money_cap += sku['maxDeductionAmount'] * qty
    if not items or not info or not info.get('shipAddress') or not info.get('phone'):
        return fail('请填写收货信息')
    goods_total = sum(sku['originalPrice'] * qty for sku, qty in items)
    beans, deduction = _beans_off(req.user, wanted, beans_cap, money_cap)
    for sku, qty in items:
        next(k for k in S()['skus'] if k['id'] == sku['id'])['stock'] -= qty
    order = _new_order(req, '17', '平安商城订单', goods_total + _freight(items), beans, deduction, items[0][0]['merchantId'],
                       goods=[{'skuId': sku['id'], 'name': sku['name'], 'quantity': qty, 'price': sku['originalPrice']} for sku, qty in items],
                       name=info.get('name'), phone=info.get('phone'), shipArea=info.get('shipArea'), shipAddress=info.get('shipAddress'),
                       userRemark=info.get('userRemark'))
    return _pay_answer(order)


# ------------------------------------------------------------------ recharge

def _isp(phone):
    if not re.fullmatch(r'1\d{10}', phone or ''):
        return None
    return next((isp for isp, prefixes in S()['ispPrefixes'].items() if phone[:3] in prefixes), None)


@route('GET', 'biz/app/recharge/phone/place/{phone}')
def phone_place(req):
    isp = _isp(req.params['phone'])
    return ok(isp) if isp else fail('请输入正确的手机号码')


@route('GET', 'biz/app/recharge/phone/package/{phone}')
def phone_packages(req):
    isp = _isp(req.params['phone'])
    if not isp:
        return fail('请输入正确的手机号码')
    meals = S()['phoneMeals']
    return ok({'attribution': isp, 'fastList': [m for m in meals if m['type'] == '0'], 'slowList': [m for m in meals if m['type'] == '1'],
               'limitedList': {'fastList': [], 'slowList': []}})


@route('GET', 'biz/app/recharge/tip/{status}')
def recharge_tip(req):
    return ok(S()['tips'].get(req.params['status'], ''))


def _buy_info(req):
    infos = req.arg('buyInfoSet') or []
    return infos[0] if infos else {}


@route('POST', 'biz/app/recharge/phone/order')
def phone_order(req):
    info = _buy_info(req)
    phone = info.get('phone')
    isp = _isp(phone)
    if not isp:
        return fail('请输入正确的手机号码')
    goods = (info.get('goodsSet') or [{}])[0]
    meal = next((m for m in S()['phoneMeals'] if m['id'] == goods.get('productId')), None)
    if meal is None:
        return fail('充值套餐不存在')
    if meal.get('salesMode', '0') != '0' and meal.get('quantity', 0) <= 0:
        return fail('该套餐已售罄')
    beans, deduction = _beans_off(req.user, info.get('pingAnNumber'), meal['maxUsePingAnBeanNumber'], None)
    order = _new_order(req, '14', '话费充值%s元' % meal['rechargeAmount'], meal['originalPrice'], beans, deduction, phone=phone)
    S()['phoneRecords'].append({'id': new_id(), 'userId': req.user['id'], 'userOrderId': order['id'], 'parentUserOrderId': order['id'],
                                'rechargePhone': phone, 'rechargeAmount': meal['rechargeAmount'], 'productTotalPrice': meal['originalPrice'],
                                'payAmount': order['payment'], 'usePingAnNumber': beans, 'pingAnDeductionAmount': order['pingAnDeductionAmount'],
                                'latestPayDateTime': order['latestPayDateTime'], 'payFlag': '1', 'isp': isp,
                                'rechargeType': meal['type'], 'rechargeStatus': '0', 'createdTime': order['createdTime']})
    return _pay_answer(order)


@route('POST', 'biz/app/recharge/phone/order/page')
def phone_records(req):
    rows = [r for r in S()['phoneRecords'] if r['userId'] == req.user['id']]
    for r in rows:
        _sync_paid(r)
    current, size = _pg(req, 25)
    return ok(page(sorted(rows, key=lambda r: r.get('createdTime') or r.get('payDateTime') or '', reverse=True), current, size))


@route('POST', 'biz/app/recharge/video/goods/list')
def video_goods(req):
    names = [(req.arg(k) or {}).get('name') for k in ('categoryOne', 'categoryTwo', 'categoryThree')]
    keys = ('categoryOne', 'categoryTwo', 'categoryThree')
    rows = []
    for g in S()['videoGoods']:
        if all(not n or g[k]['name'] == n for k, n in zip(keys, names)):
            g = dict(g)
            g['isInventory'] = S()['inventory'].get(g['id'], True)
            for k, n in zip(keys, ('One', 'Two', 'Three')):
                g['categoryId' + n] = g[k]['id']
            rows.append(g)
    return ok(rows)


@route('POST', 'biz/app/recharge/electricity/inventory')
def ele_inventory(req):
    return ok({i: S()['inventory'].get(i, False) for i in req.arg('idList') or []})


@route('GET', 'biz/app/recharge/electricity/area/{id}')
def ele_areas(req):
    return ok({'chargeRegion': S()['eleAreas'].get(req.params['id'], [])})


@route('POST', 'biz/app/recharge/video/order')
def video_order(req):
    info = _buy_info(req)
    goods = (info.get('goodsSet') or [{}])[0]
    item = next((g for g in S()['videoGoods'] if g['id'] == goods.get('productId')), None)
    if item is None:
        return fail('充值商品不存在')
    if not S()['inventory'].get(item['id'], True):
        return fail('该商品库存不足')
    if not goods.get('chargeAccount'):
        return fail('请输入充值账号')
    beans, deduction = _beans_off(req.user, info.get('pingAnNumber'), item['maxUsePingAnBeanNumber'], item['maxDeductionAmount'])
    order = _new_order(req, '20', item['name'], item['showPrice'], beans, deduction, chargeAccount=goods['chargeAccount'])
    S()['videoRecords'].append({'id': new_id(), 'userId': req.user['id'], 'userOrderId': order['id'], 'parentUserOrderId': order['id'],
                                'chargeAccount': goods['chargeAccount'], 'chargeGameRegion': goods.get('chargeGameRegion'),
                                'chargeGameSrv': goods.get('chargeGameSrv'), 'facePrice': item['facePrice'],
                                'productTotalPrice': item['showPrice'], 'payAmount': order['payment'], 'usePingAnNumber': beans,
                                'pingAnDeductionAmount': order['pingAnDeductionAmount'], 'latestPayDateTime': order['latestPayDateTime'],
                                'payFlag': '1', 'rechargeItemId': item['id'], 'rechargeItemName': item['name'], 'rechargeType': item['type'],
                                'rechargeStatus': '0', 'createdTime': order['createdTime']})
    return _pay_answer(order)


@route('POST', 'biz/app/recharge/video/order/page')
def video_records(req):
    c = _cond(req)
    rows = [r for r in S()['videoRecords'] if r['userId'] == req.user['id']
            and all(not c.get(k) or r.get(k) == c[k] for k in ('userOrderId', 'rechargeType', 'rechargeStatus'))]
    for r in rows:
        _sync_paid(r)
    current, size = _pg(req, 25)
    return ok(page(sorted(rows, key=lambda r: r['createdTime'], reverse=True), current, size))


# ------------------------------------------------------------------ gas

def _distance(lat1, lon1, lat2, lon2):
    r = 6371.0
    p1, p2 = math.radians(lat1), math.radians(lat2)
    a = math.sin((p2 - p1) / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(math.radians(lon2 - lon1) / 2) ** 2
    return round(2 * r * math.asin(math.sqrt(a)), 2)


def _station(st, code=None):
    out = dict(st)
    oils = []
    for oil in st['gasStationOilList']:
        oil = dict(oil, source=st['source'], thirdPartyGasStationId=st['thirdPartyGasStationId'], thirdPartyGasStationOilId=oil['code'])
        oils.append(oil)
    if code:
        oils.sort(key=lambda o: o['code'] != code)
    out['gasStationOilList'] = oils
    return out


@route('GET', 'biz/app/gas/station/list')
def gas_stations(req):
    code, sort_by = req.arg('gasStationOilCode'), str(req.arg('sortBy') or '0')
    try:
        lon, lat = float(req.arg('lon')), float(req.arg('lat'))
    except (TypeError, ValueError):
        return fail('定位失败')
    rows = []
    for st in S()['gasStations']:
        if code and not any(o['code'] == code for o in st['gasStationOilList']):
            continue
        if req.arg('source') not in (None, '', '0', st['source']):
            continue
        row = _station(st, code)
        row['distance'] = _distance(lat, lon, st['lat'], st['lon'])
        rows.append(row)
    if sort_by == '1':
        rows.sort(key=lambda r: r['gasStationOilList'][0]['discountPrice'])
    else:
        rows.sort(key=lambda r: r['distance'])
    return ok(rows)


@route('GET', 'biz/app/gas/station/{id}')
def gas_station(req):
    st = next((s for s in S()['gasStations'] if s['id'] == req.params['id']), None)
    return ok(_station(st)) if st else fail('加油站不存在')


def _gas_quote(station_id, gun, amount):
    st = next((s for s in S()['gasStations'] if s['thirdPartyGasStationId'] == station_id), None)
    if st is None:
        return None, '加油站不存在'
    oil = next((o for o in st['gasStationOilList'] if gun == o['code'] or gun in o['yjyOilGunList']), None)
    if oil is None:
        return None, '请选择油枪'
    try:
        amount = float(amount)
    except (TypeError, ValueError):
        return None, '请输入加油金额'
    if amount <= 0:
        return None, '请输入加油金额'
    volume = amount / oil['stationPrice']
    pay = _money(volume * oil['discountPrice'])
    rule = S()['gasRule']
    beans = int(pay * rule['beanRate'] * rule['beanPerYuan'])
    # orderPrice: what the discounted oil costs (before beans); maxDiscountAmount: what the discount saves
    return {'station': st, 'oil': oil, 'amount': _money(amount), 'orderPrice': pay, 'maxDiscountAmount': _money(amount - pay),
            'maxUsePingAnBeanNumber': beans, 'maxDeductionAmount': _money(beans / 10.0), 'oilVolume': round(volume, 2)}, None


@route('GET', 'biz/app/gas/order/discount')
def gas_discount(req):
    q, err = _gas_quote(req.arg('thirdPartyGasStationId'), req.arg('thirdPartyGasStationOilGunCode'), req.arg('amount'))
    if err:
        return fail(err)
    return ok({k: q[k] for k in ('orderPrice', 'maxDiscountAmount', 'maxDeductionAmount', 'maxUsePingAnBeanNumber', 'oilVolume')})


@route('POST', 'biz/app/gas/order')
def gas_order(req):
    info = _buy_info(req)
    goods = (info.get('goodsSet') or [{}])[0]
    if not re.fullmatch(r'1\d{10}', info.get('phone') or ''):
        return fail('请输入正确的手机号码')
    q, err = _gas_quote(goods.get('thirdPartyGasStationId'), goods.get('thirdPartyGasStationOilGunCode'), goods.get('amount'))
    if err:
        return fail(err)
    beans, deduction = _beans_off(req.user, info.get('pingAnNumber'), q['maxUsePingAnBeanNumber'], q['maxDeductionAmount'])
    order = _new_order(req, '15', '%s %s#' % (q['station']['name'], q['oil']['code']), q['orderPrice'], beans, deduction,
                       phone=info['phone'])
    S()['gasOrders'].append({'id': new_id(), 'userId': req.user['id'], 'userOrderId': order['id'], 'parentUserOrderId': order['id'],
                             'gasStationName': q['station']['name'], 'oilCode': q['oil']['code'], 'oilVolume': str(q['oilVolume']),
                             'orderPrice': str(q['amount']), 'realPayPrice': str(order['payment']),
                             'realDiscountAmount': _money(q['amount'] - order['payment']), 'realUsePingAnBeanNumber': beans,
                             'payFlag': '1', 'refundStatus': '0', 'latestPayDateTime': order['latestPayDateTime'],
                             'createdTime': order['createdTime']})
    return _pay_answer(order)


@route('POST', 'biz/app/gas/order/page')
def gas_orders(req):
    rows = [o for o in S()['gasOrders'] if o['userId'] == req.user['id']]
    for o in rows:
        _sync_paid(o)
    current, size = _pg(req, 25)
    return ok(page(sorted(rows, key=lambda o: o['createdTime'], reverse=True), current, size))


@route('PUT', 'biz/app/gas/order/cancel/{userOrderId}')
def gas_cancel(req):
    o = next((o for o in S()['gasOrders'] if o['userId'] == req.user['id'] and o['userOrderId'] == req.params['userOrderId']), None)
    if o is None:
        return fail('订单不存在')
    _sync_paid(o)
    if o['payFlag'] != '0' or o['refundStatus'] != '0':
        return fail('该订单不能取消')
    o.update(refundStatus='1', refundReason=req.arg('refundReason'))
    return ok({'id': o['id'], 'parentOrderId': o['parentUserOrderId'], 'negotiateLogTitle': '申请退款', 'negotiateLogType': '1',
               'goodsInfoList': [{'userOrderId': o['userOrderId'], 'productName': o['gasStationName'], 'productQuantity': 1,
                                  'payment': o['realPayPrice'], 'usePingAnNumber': o['realUsePingAnBeanNumber']}]})


# ------------------------------------------------------------------ hotels

def _hotel(hotel_id):
    return next((h for h in S()['hotels'] if h['id'] == hotel_id), None)


def _room(hotel, room_id):
    return next((r for r in hotel['rooms'] if str(r['roomId']) == str(room_id)), None)


def _day_prices(hotel, room):
    """The room's price and free stock for each day from today on; priceId = hotel:room:day."""
    today = _now().date()
    out = []
    for n in range(S()['hotelDays']):
        day = (today + datetime.timedelta(days=n)).strftime('%Y-%m-%d')
        key = '%s:%s:%s' % (hotel['id'], room['roomId'], day)
        free = room['stock'] - S()['roomBookings'].get(key, 0)
        out.append({'day': day, 'priceId': key, 'originalPrice': room['originalPrice'], 'maxDiscountAmount': room['maxDiscountAmount'],
                    'maxDeductionAmount': room['maxDeductionAmount'], 'maxUsePingAnBeanNumber': room['maxUsePingAnBeanNumber'],
                    'stockNum': free, 'status': 1 if free > 0 else 2})
    return out


def _hotel_row(h, lat=None, lon=None):
    row = {k: h[k] for k in ('id', 'name', 'address', 'picUrl', 'level', 'tagList', 'lat', 'lon')}
    row['startPrice'] = min(r['maxDiscountAmount'] for r in h['rooms'])
    row['distance'] = _distance(lat, lon, h['lat'], h['lon']) if lat is not None and lon is not None else 0.0
    return row


@route('POST', 'biz/app/hotel/page')
def hotel_search(req):
    c = _cond(req)
    try:
        lat, lon = float(c.get('userLat')), float(c.get('userLon'))
    except (TypeError, ValueError):
        lat = lon = None
    rows = []
    for h in S()['hotels']:
        if c.get('city') and c['city'].rstrip('市') not in h['city']:
            continue
        if c.get('type') and h['type'] != c['type']:
            continue
        if c.get('searchKeyword') and c['searchKeyword'] not in h['name'] + h['address']:
            continue
        if c.get('level') and str(h['level']) not in str(c['level']).split(','):
            continue
        row = _hotel_row(h, lat, lon)
        if c.get('floorPrice') and row['startPrice'] < float(c['floorPrice']):
            continue
        if c.get('highestPrice') and row['startPrice'] > float(c['highestPrice']):
            continue
        rows.append(row)
    sort_by = str(c.get('sortBy') or '0')
    if sort_by == '1':
        rows.sort(key=lambda r: r['startPrice'])
    elif sort_by == '2':
        rows.sort(key=lambda r: -r['startPrice'])
    else:
        rows.sort(key=lambda r: r['distance'])
    current, size = _pg(req, 20)
    return ok(page(rows, current, size))


@route('GET', 'biz/app/hotel/{hotelInfoId}')
def hotel_detail(req):
    h = _hotel(req.params['hotelInfoId'])
    if h is None:
        return fail('酒店不存在')
    rooms = [{k: v for k, v in r.items() if k != 'stock'} for r in h['rooms']]
    return ok({'hotelInfo': h['hotelInfo'], 'roomList': rooms})


@route('GET', 'biz/app/hotel/room/price')
def hotel_room_prices(req):
    h = _hotel(req.arg('hotelInfoId'))
    room = _room(h, req.arg('roomId')) if h else None
    return ok(_day_prices(h, room)) if room else fail('房间不存在')


def _hotel_quote(args):
    h = _hotel(args.get('hotelInfoId'))
    room = _room(h, args.get('roomId')) if h else None
    if room is None:
        return None, '房间不存在'
    ids, num = args.get('dateIdList') or [], int(args.get('roomNum') or 0)
    if num < 1:
        return None, '请选择房间数'
    days = {d['priceId']: d for d in _day_prices(h, room)}
    if not ids or any(i not in days for i in ids):
        return None, '请选择入住日期'
    if any(days[i]['stockNum'] < num for i in ids):
        return None, '所选日期房间不足'
    nights = len(ids)
    original, price = room['originalPrice'] * nights * num, room['maxDiscountAmount'] * nights * num
    # orderPrice: what the rooms cost (before beans); maxDiscountAmount: what the hotel's discount saves
    return {'hotel': h, 'room': room, 'ids': sorted(ids), 'num': num, 'original': _money(original), 'orderPrice': _money(price),
            'maxDiscountAmount': _money(original - price), 'maxDeductionAmount': _money(room['maxDeductionAmount'] * nights * num),
            'maxUsePingAnBeanNumber': room['maxUsePingAnBeanNumber'] * nights * num}, None


@route('POST', 'biz/app/hotel/order/discount')
def hotel_discount(req):
    q, err = _hotel_quote(req.json or {})
    if err:
        return fail(err)
    return ok({k: q[k] for k in ('orderPrice', 'maxDiscountAmount', 'maxDeductionAmount', 'maxUsePingAnBeanNumber')})


@route('POST', 'biz/app/hotel/order')
def hotel_order(req):
    info = _buy_info(req)
    goods = (info.get('goodsSet') or [{}])[0]
    if not re.fullmatch(r'1\d{10}', info.get('phone') or ''):
        return fail('请输入正确的手机号码')
    if not goods.get('contactPersonName'):
        return fail('请输入入住人')
    q, err = _hotel_quote(goods)
    if err:
        return fail(err)
    beans, deduction = _beans_off(req.user, info.get('pingAnNumber'), q['maxUsePingAnBeanNumber'], q['maxDeductionAmount'])
    h, room = q['hotel'], q['room']
    for i in q['ids']:
        S()['roomBookings'][i] = S()['roomBookings'].get(i, 0) + q['num']
    order = _new_order(req, '16', '%s %s' % (h['name'], room['title']), q['orderPrice'], beans, deduction, phone=info['phone'])
    come = q['ids'][0].split(':')[2]
    leave = (datetime.datetime.strptime(q['ids'][-1].split(':')[2], '%Y-%m-%d') + datetime.timedelta(days=1)).strftime('%Y-%m-%d')
    S()['hotelOrders'].append({'id': new_id(), 'userId': req.user['id'], 'userOrderId': order['id'], 'parentUserOrderId': order['id'],
                               'hotelInfoId': h['id'], 'hotelInfoName': h['name'], 'hotelInfoAddress': h['address'], 'hotelInfoCity': h['city'],
                               'hotelInfoLat': h['lat'], 'hotelInfoLon': h['lon'], 'name': goods['contactPersonName'], 'phone': info['phone'],
                               'orderTitle': room['title'], 'roomId': room['roomId'], 'dateIdList': q['ids'], 'roomNum': q['num'],
                               'dayNum': len(q['ids']), 'comeDate': come, 'leaveDate': leave, 'orderPrice': q['original'],
                               'realPayPrice': order['payment'], 'realDiscountAmount': _money(q['original'] - order['payment']),
                               'realUsePingAnBeanNumber': beans, 'payFlag': '1', 'cancelFlag': '1', 'refundStatus': '0',
                               'latestPayDateTime': order['latestPayDateTime'], 'createdTime': order['createdTime']})
    return _pay_answer(order)


def _hotel_order(req, order_id):
    return next((o for o in S()['hotelOrders'] if o['userId'] == req.user['id'] and order_id in (o['id'], o['userOrderId'])), None)


def _sync_paid(o):
    if o['payFlag'] != '0' and _paid(o['userOrderId']):
        o.update(payFlag='0', payDateTime=_order(o['userOrderId']).get('payDateTime'))


@route('POST', 'biz/app/hotel/order/page')
def hotel_orders(req):
    rows = [o for o in S()['hotelOrders'] if o['userId'] == req.user['id']]
    for o in rows:
        _sync_paid(o)
    current, size = _pg(req, 25)
    return ok(page(sorted(rows, key=lambda o: o['createdTime'], reverse=True), current, size))


def _release(o):
    for i in o['dateIdList']:
        S()['roomBookings'][i] = max(0, S()['roomBookings'].get(i, 0) - o['roomNum'])


@route('PUT', 'biz/app/hotel/order/cancel/{hotelOrderId}')
def hotel_cancel(req):
    o = _hotel_order(req, req.params['hotelOrderId'])
    if o is None:
        return fail('订单不存在')
    _sync_paid(o)
    if o['payFlag'] == '0' or o['cancelFlag'] == '0':
        return fail('该订单不能取消')
    o.update(cancelFlag='0', cancelReason=req.arg('cancelReason'), cancelDateTime=_fmt(_now()))
    order = _order(o['userOrderId'])
    if order:
        order.update(orderStatus='-1', payStatus='cancel')
        if order['usePingAnNumber']:
            BS()['pingAnBeans'][order['userId']] = _beans(order['userId']) + order['usePingAnNumber']
    _release(o)
    return ok()


@route('PUT', 'biz/app/hotel/order/refund/{hotelOrderId}')
def hotel_refund(req):
    o = _hotel_order(req, req.params['hotelOrderId'])
    if o is None:
        return fail('订单不存在')
    _sync_paid(o)
    if o['payFlag'] != '0' or o['cancelFlag'] == '0' or o['refundStatus'] != '0':
        return fail('该订单不能申请退款')
    if o['comeDate'] < _now().strftime('%Y-%m-%d'):
        return fail('已过入住日期，不能退款')
    o.update(refundStatus='1', refundReason=req.arg('refundReason'), applyRefundDateTime=_fmt(_now()))
    return ok()
