"""Cinema parts (cinema2 on biz/app/movie/..., the earlier cinema on biz/app/movie/ticket/...): cities, areas, films,
cinemas, the shows of the next days (made from the seed's show times, relative to today), seat maps whose locked
seats are kept per show, seat records priced from the seats' areas, ticket orders priced from the record by the mode
chosen (with the points deduction capped by the seats' limits) and kept as user orders (business orders, type 18) that
the cashier pays, bidding prices and order details (ticket codes once paid)."""
from server import route, ok, fail, state, new_id
from routes.business import B
import datetime, json, math


def S():
    return state['cinema']


def _now():
    return datetime.datetime.now()


def _fmt(t):
    return t.strftime('%Y-%m-%d %H:%M:%S')


def _film(film_id):
    return next((f for f in S()['films'] if f['filmId'] == str(film_id)), None)


def _cinema(cinema_id):
    return next((c for c in S()['cinemas'] if c['cinemaId'] == str(cinema_id)), None)


def _shows():
    """The shows of every hot film in every cinema for the next showDays days (made once per state)."""
    s = S()
    if 'shows' not in s:
        shows = []
        today = _now().date()
        for cinema in s['cinemas']:
            for film in s['films']:
                if film['showStatus'] != 1:
                    continue
                for d in range(s['showDays']):
                    day = today + datetime.timedelta(days=d)
                    for n, hm in enumerate(s['showTimes']):
                        start = datetime.datetime.combine(day, datetime.time(int(hm[:2]), int(hm[3:])))
                        # the app reads an area's market price in fen (its settle price and limits in yuan)
                        areas = [dict(a, price=round(a['price'] * 100)) for a in s['seatAreas']]
                        settle = min(a['settlePrice'] for a in areas)
                        shows.append({'showId': '%s-%s-%s-%d' % (cinema['cinemaId'], film['filmId'], day.strftime('%Y%m%d'), n),
                                      'showDate': day.strftime('%Y-%m-%d'), 'showTime': _fmt(start),
                                      'stopSellTime': _fmt(start - datetime.timedelta(minutes=15)),
                                      'filmId': film['filmId'], 'filmName': film['name'], 'language': film['language'],
                                      'planType': film['versionTypes'], 'showVersionType': film['versionTypes'],
                                      'netPrice': max(a['price'] for a in areas), 'settlePrice': settle,
                                      'cinemaId': cinema['cinemaId'], 'cinemaName': cinema['cinemaName'],
                                      'hallName': '%d号厅' % (n + 1), 'scheduleArea': '', 'seatAreas': areas,
                                      'duration': film['duration'],
                                      'maxDeductionAmount': min(a['maxDeductionAmount'] for a in areas),
                                      'maxUsePingAnBeanNumber': min(a['maxUsePingAnBeanNumber'] for a in areas)})
        s['shows'] = shows
    return s['shows']


def _show(show_id):
    return next((x for x in _shows() if x['showId'] == str(show_id)), None)


def _bookable(show):
    return datetime.datetime.strptime(show['showTime'], '%Y-%m-%d %H:%M:%S') > _now()


def _seats(show):
    """The hall's seats: rows A area first, B behind; the last row holds lovers seats in pairs."""
    hall = S()['halls']
    locked = S()['locks'].get(show['showId'], {})
    seats = []
    for r in range(1, hall['rows'] + 1):
        for c in range(1, hall['columns'] + 1):
            seat_id = '%d-%d' % (r, c)
            lovers = 0
            if r == hall['loversRow']:
                lovers = 1 if c % 2 == 1 else 2
            seats.append({'seatId': seat_id, 'seatNo': '%d排%d座' % (r, c), 'rowNo': r, 'columnNo': c,
                          'area': 'A' if r <= hall['rows'] // 2 else 'B', 'lovestatus': lovers,
                          'status': 'LK' if seat_id in locked else 'N'})
    return seats


def _distance(cinema, lat, lon):
    try:
        lat, lon = float(lat), float(lon)
    except (TypeError, ValueError):
        return None
    if lat == 0 and lon == 0:
        return None
    dx = (cinema['longitude'] - lon) * 111.32 * math.cos(math.radians(lat))
    dy = (cinema['latitude'] - lat) * 110.57
    return math.hypot(dx, dy)


def _cinema_row(cinema, km=None):
    row = dict(cinema)
    row['distance'] = '' if km is None else '%.1fkm' % km
    row['regionName'] = cinema.get('county')
    return row


def _lock(show, seat_ids, owner):
    """Locks the named seats of a show for owner; fails when one is unknown or already locked."""
    if not seat_ids:
        return fail('请选择座位')
    if len(seat_ids) > S()['restrictions'] * 2:
        return fail('超过最大购票数量')
    known = {x['seatId']: x for x in _seats(show)}
    locks = S()['locks'].setdefault(show['showId'], {})
    for sid in seat_ids:
        if sid not in known:
            return fail('座位不存在')
        if sid in locks:
            return fail('座位已被占用')
    for sid in seat_ids:
        locks[sid] = owner
    return None


def _unlock(show_id, owner):
    locks = S()['locks'].get(show_id, {})
    for sid in [k for k, v in locks.items() if v == owner]:
        del locks[sid]


def _price(show, seat_ids):
    """Sums what the seats cost by their areas: settle price, market price and the deduction limits."""
    areas = {a['area']: a for a in show['seatAreas']}
    seats = {x['seatId']: x for x in _seats(show)}
    total = {'settle': 0.0, 'market': 0.0, 'deduction': 0.0, 'beans': 0, 'discount': 0.0}
    for sid in seat_ids:
        a = areas[seats[sid]['area']]
        total['settle'] += a['settlePrice']
        total['market'] += a['price'] / 100.0
        total['deduction'] += a['maxDeductionAmount']
        total['beans'] += a['maxUsePingAnBeanNumber']
        total['discount'] += a['maxDiscountAmount']
    return {k: (round(v, 2) if isinstance(v, float) else v) for k, v in total.items()}


def _ids(value):
    return [x for x in str(value or '').split(',') if x]


# ---------------------------------------------------------------- cinema2

@route('GET', 'biz/app/movie/city')
def city_list(req):
    return ok({'list': [dict(c) for c in S()['cities']]})


def _city_films(city_id, status):
    cinema_ids = {c['cinemaId'] for c in S()['cinemas'] if c['cityId'] == str(city_id)}
    if status == 1:
        showing = {x['filmId'] for x in _shows() if x['cinemaId'] in cinema_ids and _bookable(x)}
        return [dict(f) for f in S()['films'] if f['showStatus'] == 1 and f['filmId'] in showing]
    return [dict(f) for f in S()['films'] if f['showStatus'] == status]


@route('GET', 'biz/app/movie/film/hot')
def hot_films(req):
    return ok({'hasMore': 0, 'list': _city_films(req.arg('cityId'), 1)})


@route('GET', 'biz/app/movie/film/soon')
def soon_films(req):
    return ok({'hasMore': 0, 'list': _city_films(req.arg('cityId'), 2)})


@route('GET', 'biz/app/movie/cinema')
def city_cinemas(req):
    rows = [_cinema_row(c) for c in S()['cinemas'] if c['cityId'] == str(req.arg('cityId'))]
    return ok({'hasMore': 0, 'list': rows})


@route('GET', 'biz/app/movie/cinema/film')
def film_cinemas(req):
    """Cinemas of the city with a bookable show of the film on the date, nearest first, paged."""
    film_id, date = str(req.arg('filmId')), str(req.arg('date'))
    with_shows = {x['cinemaId'] for x in _shows() if x['filmId'] == film_id and x['showDate'] == date and _bookable(x)}
    rows = []
    for c in S()['cinemas']:
        if c['cityId'] == str(req.arg('cityId')) and c['cinemaId'] in with_shows:
            rows.append((_distance(c, req.arg('latitude'), req.arg('longitude')), c))
    rows.sort(key=lambda r: (r[0] is None, r[0] or 0))
    current, size = max(int(req.arg('current', 1)), 1), max(int(req.arg('size', 10)), 1)
    part = rows[(current - 1) * size: current * size]
    return ok({'hasMore': 1 if current * size < len(rows) else 0, 'list': [_cinema_row(c, km) for km, c in part]})


@route('GET', 'biz/app/movie/schedule')
def cinema_schedule(req):
    return ok({'list': [dict(x) for x in _shows() if x['cinemaId'] == str(req.arg('cinemaId'))]})


@route('GET', 'biz/app/movie/film/date')
def film_dates(req):
    cinema_ids = {c['cinemaId'] for c in S()['cinemas'] if c['cityId'] == str(req.arg('cityId'))}
    dates = sorted({x['showDate'] for x in _shows()
                    if x['filmId'] == str(req.arg('filmId')) and x['cinemaId'] in cinema_ids and _bookable(x)})
    return ok({'dateList': dates})


@route('GET', 'biz/app/movie/seat')
def show_seats(req):
    show = _show(req.arg('showId'))
    if show is None:
        return fail('场次不存在')
    return ok({'seatData': {'restrictions': S()['restrictions'], 'seats': _seats(show)}})


@route('POST', 'biz/app/movie/order/record')
def record_ticket(req):
    """Records the chosen seats of a show and locks them; the record is priced from the seats' areas."""
    body = req.json or {}
    show = _show(body.get('showId'))
    if show is None:
        return fail('场次不存在')
    if not _bookable(show):
        return fail('该场次已停止售票')
    seat_ids = _ids(body.get('seatId'))
    record_id = new_id()
    err = _lock(show, seat_ids, record_id)
    if err:
        return err
    price = _price(show, seat_ids)
    cinema = _cinema(show['cinemaId'])
    record = {'id': record_id, 'userId': str(req.user['id']), 'showId': show['showId'],
              'filmName': show['filmName'], 'filmCover': (_film(show['filmId']) or {}).get('pic'),
              'cinemaId': show['cinemaId'], 'cinemaName': cinema['cinemaName'], 'cinemaAddress': cinema['address'],
              'cinemaLat': str(cinema['latitude']), 'cinemaLon': str(cinema['longitude']),
              'hallName': show['hallName'], 'startTime': show['showTime'], 'totalTime': str(show['duration']),
              'seatId': ','.join(seat_ids), 'seatNo': body.get('seatNo'), 'seatPieceName': body.get('seatPieceName'),
              'seatArea': body.get('seatArea'), 'reservedPhone': body.get('reservedPhone'),
              'marketTotalPrice': str(price['settle']), 'marketPrice': str(price['market']), 'buyNum': str(len(seat_ids)),
              'copyType': show['showVersionType'], 'copyLanguage': show['language'],
              'maxDeductionAmount': str(price['deduction']), 'maxUsePingAnBeanNumber': price['beans'],
              'orderType': body.get('orderType'), 'createdTime': _fmt(_now()), 'updatedTime': _fmt(_now())}
    S()['records'].append(record)
    return ok(dict(record))


def _submit(req, find_record):
    body = req.json or {}
    infos = body.get('buyInfoSet') or []
    if not infos or not (infos[0].get('goodsSet') or []):
        return fail('订单信息不完整')
    info = infos[0]
    record = find_record(info['goodsSet'][0].get('productId'))
    if record is None or record['userId'] != str(req.user['id']):
        return fail('选座记录不存在')
    # the mode chosen on the order screen prices it: fast (0) at the market price, bidding (2) at the bidding price,
    # the discounted mode at the settle price, the only one that takes points
    mode = str(record.get('orderType') or '1')
    total = float(record['marketTotalPrice'])
    if mode == '0':
        total = float(record.get('marketPrice') or total)
    elif mode == '2':
        total = _bidding(record)
    beans = int(info.get('pingAnNumber') or 0)
    if beans < 0 or beans > (int(record.get('maxUsePingAnBeanNumber') or 0) if mode not in ('0', '2') else 0):
        return fail('平安豆数量超出可抵扣范围')
    # 10 平安豆抵 1 元, never more than the seats allow
    deduction = min(beans / 10.0, float(record.get('maxDeductionAmount') or 0))
    payment = round(max(total - deduction, 0), 2)
    order = {'id': new_id(), 'orderNo': 'M' + _now().strftime('%Y%m%d%H%M%S') + new_id()[:4],
             'userId': record['userId'], 'recordId': record['id'], 'payment': payment,
             'usePingAnNumber': beans, 'deduction': round(deduction, 2), 'phone': info.get('phone'),
             'orderBusinessType': info.get('orderBusinessType'), 'status': '0',
             'createdTime': _fmt(_now()), 'latestPayDateTime': _fmt(_now() + datetime.timedelta(minutes=15))}
    S()['orders'].append(order)
    _user_order(order, record)
    return ok({'payFlag': '0' if payment > 0 else '1', 'orderId': order['id'], 'payment': payment,
               'latestPayDateTime': order['latestPayDateTime'], 'title': '电影票-' + record['filmName']})


def _user_order(order, record):
    """The ticket order as a user order (business orders, type 18), so the cashier can pay it and the order screens
    see its state; the ticket can be used until the show ends."""
    start = datetime.datetime.strptime(record['startTime'], '%Y-%m-%d %H:%M:%S')
    ends = _fmt(start + datetime.timedelta(minutes=int(record.get('totalTime') or 0)))
    paid = order['payment'] <= 0
    status = {'orderStatus': '11' if paid else '0', 'payStatus': 'success' if paid else 'wait'}
    child = dict(status, id=new_id(), parentOrderId=order['id'], orderBusinessType='18', productName=record['filmName'],
                 productQuantity=int(record['buyNum']), payment=order['payment'], payAmount=order['payment'],
                 createdTime=order['createdTime'], latestPayDateTime=order['latestPayDateTime'],
                 orderLatestConsumptionDateTime=ends)
    B().setdefault('orders', []).append(dict(
        status, id=order['id'], userId=order['userId'], merchantId='1', orderNo=order['orderNo'], orderBusinessType='18',
        orderType='1', orderChannel='3', effective='0', title='电影票-' + record['filmName'], payment=order['payment'],
        payAmount=order['payment'], productQuantity=int(record['buyNum']), productTotalPrice=float(record['marketTotalPrice']),
        createdTime=order['createdTime'], latestPayDateTime=order['latestPayDateTime'], childOrderList=[child]))


def _paid(order):
    user_order = next((o for o in B().get('orders', []) if order and o['id'] == order['id']), None)
    return user_order is not None and user_order.get('payStatus') == 'success'


@route('POST', 'biz/app/movie/order')
def submit_ticket2(req):
    return _submit(req, lambda pid: next((r for r in S()['records'] if r['id'] == str(pid)), None))


@route('GET', 'biz/app/movie/bidding/{id}')
def bidding_price(req):
    record = next((r for r in S()['records'] if r['id'] == req.params['id']), None)
    if record is None:
        return fail('选座记录不存在')
    return ok(_bidding(record))


def _bidding(record):
    return round(float(record['marketTotalPrice']) * S()['biddingRate'], 2)


def _order_detail(key):
    order = next((o for o in S()['orders'] if key in (o['id'], o['orderNo'], o['recordId'])), None)
    record = None
    if order:
        record = next((r for r in S()['records'] if r['id'] == order['recordId']), None)
    else:
        record = next((r for r in S()['records'] if r['id'] == key), None)
    if record is None:
        return None, None
    return order, record


@route('GET', 'biz/app/movie/order/{id}')
def order_detail2(req):
    order, record = _order_detail(req.params['id'])
    if record is None:
        return fail('订单不存在')
    data = dict(record)
    data.update({'orderId': order['id'] if order else None, 'userOrderId': order['orderNo'] if order else None,
                 'marketTotalPrice': float(record['marketTotalPrice']), 'buyNum': int(record['buyNum']),
                 'realPayPrice': order['payment'] if order else float(record['marketTotalPrice']),
                 'realUsePingAnBeanNumber': order['usePingAnNumber'] if order else 0,
                 'realDiscountAmount': order['deduction'] if order else 0.0,
                 'maxDeductionAmount': float(record['maxDeductionAmount']),
                 'ticketCode': json.dumps(['%08d' % (int(record['id'][:8], 16) % 10 ** 8)]) if _paid(order) else None})
    return ok(data)


# ---------------------------------------------------------------- earlier cinema

@route('GET', 'biz/app/movie/ticket/city')
def ticket_cities(req):
    cities = S()['cities']
    letters = sorted({c['pinYin'][0].upper() for c in cities})
    return ok({'hotCity': [{'cityId': c['cityId'], 'cityName': c['cityName']} for c in cities if c.get('hot')],
               'letter': letters,
               'list': {l: [{'cityId': c['cityId'], 'cityName': c['cityName']} for c in cities if c['pinYin'][0].upper() == l]
                        for l in letters}})


@route('GET', 'biz/app/movie/ticket/cinema')
def ticket_cinemas(req):
    rows = []
    for c in S()['cinemas']:
        if req.arg('cityId') and c['cityId'] != str(req.arg('cityId')):
            continue
        if req.arg('countyId') and c['countyId'] != str(req.arg('countyId')):
            continue
        if req.arg('keyword') and req.arg('keyword') not in c['cinemaName']:
            continue
        if req.arg('filmCode') and not any(x['cinemaId'] == c['cinemaId'] and x['filmId'] == req.arg('filmCode') for x in _shows()):
            continue
        rows.append((_distance(c, req.arg('latitude'), req.arg('longitude')), c))
    rows.sort(key=lambda r: (r[0] is None, r[0] or 0), reverse=req.arg('paiXu') == 'desc')
    out = []
    for km, c in rows:
        out.append({'distance': '' if km is None else '%.1f' % km, 'cinemaId': c['cinemaId'], 'cinemaCode': c['cinemaCode'],
                    'cinemaName': c['cinemaName'], 'address': c['address'], 'provinceId': c['provinceId'],
                    'cityId': c['cityId'], 'countyId': c['countyId'], 'longitude': str(c['longitude']),
                    'latitude': str(c['latitude']), 'province': c['province'], 'city': c['city'],
                    'county': c['county'], 'stopSaleTime': '15'})
    return ok(out)


@route('GET', 'biz/app/movie/ticket/area')
def ticket_areas(req):
    return ok([dict(a) for a in S()['areas'] if a['cityId'] == str(req.arg('cityId'))])


@route('GET', 'biz/app/movie/ticket/film')
def ticket_films(req):
    films = S()['films']
    if req.arg('cinemaId'):
        ids = {x['filmId'] for x in _shows() if x['cinemaId'] == str(req.arg('cinemaId'))}
        films = [f for f in films if f['filmId'] in ids]
    if req.arg('keyword'):
        films = [f for f in films if req.arg('keyword') in f['name']]
    return ok([{'filmCode': f['filmId'], 'filmName': f['name'], 'cover': f['pic'], 'duration': str(f['duration']),
                'grade': str(f['grade']), 'publishDate': f['publishDate']} for f in films])


def _ticket_time(show):
    return {'apiName': 'ticket', 'filmNo': show['filmId'], 'filmName': show['filmName'], 'hallNo': show['hallName'],
            'hallName': show['hallName'], 'startTime': show['showTime'], 'copyType': show['showVersionType'],
            'copyLanguage': show['language'], 'totalTime': str(show['duration']),
            'marketPrice': max(a['price'] for a in show['seatAreas']) / 100.0, 'settlePrice': str(show['settlePrice']),
            'maxDeductionAmount': show['maxDeductionAmount'], 'maxUsePingAnBeanNumbe': show['maxUsePingAnBeanNumber'],
            'featureAppNo': show['showId']}


@route('GET', 'biz/app/movie/ticket/film/ticket')
def ticket_times(req):
    day = str(req.arg('startTime') or '')[:10]
    return ok([_ticket_time(x) for x in _shows() if x['cinemaId'] == str(req.arg('cinemaId'))
               and x['filmId'] == str(req.arg('filmNo')) and (not day or x['showDate'] == day) and _bookable(x)])


@route('GET', 'biz/app/movie/ticket/film/plan')
def ticket_plan(req):
    cinema_ids = {c['cinemaId'] for c in S()['cinemas']
                  if (not req.arg('cityId') or c['cityId'] == str(req.arg('cityId')))
                  and (not req.arg('cinemaId') or c['cinemaId'] == str(req.arg('cinemaId')))}
    dates = sorted({x['showDate'] for x in _shows() if x['filmId'] == str(req.arg('filmNo')) and x['cinemaId'] in cinema_ids
                    and _bookable(x)})
    return ok([{'paiQiTime': d} for d in dates])


@route('GET', 'biz/app/movie/ticket/seat')
def ticket_seats(req):
    show = _show(req.arg('featureAppNo'))
    if show is None:
        return fail('场次不存在')
    return ok({'seats': [{'seatNo': x['seatId'], 'seatPieceName': x['seatNo'], 'row': x['rowNo'], 'column': x['columnNo'],
                          'status': 1 if x['status'] == 'LK' else 0, 'seatType': 1 if x['lovestatus'] else 0}
                         for x in _seats(show)]})


@route('POST', 'biz/app/movie/ticket/seat/lock')
def ticket_lock(req):
    body = req.json or {}
    show = _show(body.get('featureAppNo'))
    if show is None:
        return fail('场次不存在')
    if not _bookable(show):
        return fail('该场次已停止售票')
    seat_ids = _ids(body.get('seatNo'))
    lock_id = new_id()
    err = _lock(show, seat_ids, lock_id)
    if err:
        return err
    price = _price(show, seat_ids)
    cinema = _cinema(show['cinemaId'])
    record = {'id': lock_id, 'orderId': lock_id, 'userId': str(req.user['id']), 'showId': show['showId'],
              'filmNo': show['filmId'], 'filmName': show['filmName'], 'filmCover': (_film(show['filmId']) or {}).get('pic'),
              'featureAppNo': show['showId'], 'hallName': show['hallName'], 'startTime': show['showTime'],
              'copyType': show['showVersionType'], 'copyLanguage': show['language'], 'totalTime': str(show['duration']),
              'seatId': ','.join(seat_ids), 'seatNo': ','.join(seat_ids), 'seatPieceName': body.get('seatPieceName'),
              'buyNum': len(seat_ids), 'cinemaName': cinema['cinemaName'], 'cinemaCode': cinema['cinemaCode'],
              'cinemaAddress': cinema['address'], 'cinemaLon': cinema['longitude'], 'cinemaLat': cinema['latitude'],
              'mobile': body.get('mobile'), 'marketTotalPrice': price['settle'], 'maxDiscountAmount': price['discount'],
              'maxDeductionAmount': price['deduction'], 'maxUsePingAnBeanNumber': price['beans'],
              'lockDateTime': _fmt(_now()), 'lockExpireDateTime': _fmt(_now() + datetime.timedelta(minutes=15)),
              'createdTime': _fmt(_now()), 'updatedTime': _fmt(_now())}
    S()['records'].append(record)
    return ok(dict(record))


@route('POST', 'biz/app/movie/ticket/seat/unlock')
def ticket_unlock(req):
    record = next((r for r in S()['records'] if r['id'] == str(req.arg('orderId'))), None)
    if record is None or record['userId'] != str(req.user['id']):
        return fail('锁座记录不存在')
    if any(o['recordId'] == record['id'] for o in S()['orders']):
        return fail('订单已提交')
    _unlock(record['showId'], record['id'])
    S()['records'].remove(record)
    return ok(None)


@route('POST', 'biz/app/movie/ticket/order')
def submit_ticket(req):
    return _submit(req, lambda pid: next((r for r in S()['records'] if r['id'] == str(pid)), None))


@route('GET', 'biz/app/movie/ticket/order/{orderNo}')
def ticket_order_detail(req):
    order, record = _order_detail(req.params['orderNo'])
    if record is None:
        return fail('订单不存在')
    data = dict(record)
    data.update({'orderNum': order['orderNo'] if order else None, 'userOrderId': order['orderNo'] if order else None,
                 'buyNum': str(record['buyNum']), 'cinemaLat': str(record.get('cinemaLat')),
                 'cinemaLon': str(record.get('cinemaLon')),
                 'realPayPrice': order['payment'] if order else float(record['marketTotalPrice']),
                 'orderStatus': order['status'] if order else None, 'ticketInfo': '[]'})
    return ok(data)
