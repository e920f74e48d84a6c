"""Pingan part: the video and article feeds (information records of type "1" and "0"), likes, reading records and
the reading history, the user's daily video task, the reading settings and the recommended search terms."""
from server import route, ok, fail, page, state, new_id
import copy, datetime


def S():
    return state['pingan']


def _now():
    return datetime.datetime.now().strftime('%Y-%m-%d %H:%M:%S')


def _uid(req):
    return str(req.user.get('id'))


def _view(info, uid):
    """An information record as the beans read it, with isLike for this user."""
    row = copy.deepcopy(info)
    row['isLike'] = any(l['infoId'] == info['id'] and l['userId'] == uid for l in S()['likes'])
    return row


def _find(info_id):
    return next((i for i in S()['information'] if i['id'] == str(info_id)), None)


def _page_args(req):
    body = req.json if isinstance(req.json, dict) else {}
    pg = body.get('page') or {}
    cond = body.get('condition') or {}
    return pg.get('current', 1), pg.get('size', 10), cond


@route('POST', 'pingan/information/page')
def information_page(req):
    current, size, cond = _page_args(req)
    rows = [i for i in S()['information'] if cond.get('type') in (None, '') or i['type'] == str(cond.get('type'))]
    title = cond.get('title')
    if title:
        rows = [i for i in rows if title in i['title']]
    rows = sorted(rows, key=lambda i: i['updatedTime'], reverse=True)
    uid = _uid(req)
    return ok(page([_view(i, uid) for i in rows], current, size))


@route('GET', 'pingan/information/getById')
def information_by_id(req):
    info = _find(req.arg('id'))
    if info is None:
        return fail('资讯不存在')
    return ok(_view(info, _uid(req)))


@route('POST', 'pingan/information/like')
def information_like(req):
    """Toggles the user's like of a video or article and keeps likeCount in step."""
    info = _find(req.arg('infoId'))
    if info is None:
        return fail('资讯不存在')
    uid = _uid(req)
    likes = S()['likes']
    mine = next((l for l in likes if l['infoId'] == info['id'] and l['userId'] == uid), None)
    if mine:
        likes.remove(mine)
        info['likeCount'] = max(0, info['likeCount'] - 1)
    else:
        likes.append({'infoId': info['id'], 'userId': uid})
        info['likeCount'] += 1
    return ok(None)


@route('POST', 'pingan/pinganreadeffective/doRead')
def do_read(req):
    """A read of an information record: the first read of the day counts it and enters it in the user's history; a
    finished read (isFinish=true) counts once a day towards the video task."""
    info = _find(req.arg('infoId'))
    if info is None:
        return fail('资讯不存在')
    uid = _uid(req)
    finished = str(req.arg('isFinish', 'false')).lower() == 'true'
    today = _now()[:10]
    history = S()['history']
    entry = next((h for h in history if h['userId'] == uid and h['infoId'] == info['id']), None)
    if entry is None:
        info['readCount'] += 1
        entry = {'id': new_id(), 'userId': uid, 'infoId': info['id']}
        history.append(entry)
    entry.update({'infoType': info['type'], 'title': info['title'], 'coverImage': info.get('coverImage'),
                  'updatedTime': _now()})
    if finished:
        done = [r for r in S()['reads'] if r['userId'] == uid and r['infoId'] == info['id'] and r['date'] == today]
        if done:
            return fail('今日已阅读')
        S()['reads'].append({'userId': uid, 'infoId': info['id'], 'infoType': info['type'], 'date': today})
    return ok(None)


@route('GET', 'pingan/task/getVideoTaskByUser')
def video_task(req):
    today = _now()[:10]
    uid = _uid(req)
    watched = len([r for r in S()['reads'] if r['userId'] == uid and r['infoType'] == '1' and r['date'] == today])
    return ok({'need': S()['videoTaskNeed'], 'watch': watched})


@route('POST', 'pingan/pinganreadhistory/page')
def history_page(req):
    current, size, cond = _page_args(req)
    uid = _uid(req)
    rows = [h for h in S()['history'] if h['userId'] == uid
            and (cond.get('infoType') in (None, '') or h['infoType'] == str(cond.get('infoType')))]
    rows = sorted(rows, key=lambda h: h['updatedTime'], reverse=True)
    return ok(page([dict((k, v) for k, v in h.items() if k != 'userId') for h in rows], current, size))


@route('GET', 'pingan/pinganconfig/getReadSetting')
def read_setting(req):
    return ok(S()['readSetting'])


@route('GET', 'pingan/pinganrecommendsearch/getSearchRecommend')
def search_recommend(req):
    return ok(S()['searchRecommend'])
