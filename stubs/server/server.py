#!/usr/bin/env python3
"""Stand-in for the app's backend (which cannot be had): a small HTTP server on 127.0.0.1 that keeps its state in
memory, seeded from the JSON files in data/, and answers the endpoints the app calls from that state and from
the request. Each part of the app has its route module in routes/ (routes/<part>.py) and its seed data in
data/<part>.json (state['<part>']).

Run: python3 stubs/server/server.py [--port N]   (port also from QM_SERVER_PORT; default 18080)
Answers are {"code": 0, "msg": "success", "data": ...}. Login (routes/start.py) issues a token that later calls carry
as "Authorization: Bearer <token>"; routes that need it get the user in req.user.
For tests: POST /__reset reloads the seed data; GET /__state/<part> returns state['<part>']."""
import copy, glob, importlib, json, os, re, sys, threading, traceback, uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
sys.path.insert(0, HERE)
LOCK = threading.RLock()
state = {}
tokens = {}          # token -> user id
_routes = []         # (method, regex, names, handler, public)


def load_state():
    state.clear()
    tokens.clear()
    for path in sorted(glob.glob(os.path.join(HERE, 'data', '*.json'))):
        with open(path, encoding='utf-8') as h:
            state[os.path.basename(path)[:-5]] = json.load(h)


def route(method, pattern, public=False):
    """Registers a handler for METHOD and a path pattern such as 'admin/app/user/info/{userId}' (no leading /).
    public=True: no token needed. The handler takes req and returns ok(...)/fail(...), or a plain value (wrapped in ok)."""
    names = re.findall(r'{(\w+)}', pattern)
    regex = re.compile('^/?' + re.sub(r'{\w+}', r'([^/]+)', pattern.strip('/')) + '/?$')

    def deco(fn):
        _routes.append((method.upper(), regex, names, fn, public))
        return fn
    return deco


class Answer:
    """A route's answer: a JSON body, or bytes of the given content type (a served file)."""
    def __init__(self, body, status=200, ctype='application/json; charset=utf-8'):
        self.body, self.status, self.ctype = body, status, ctype


def ok(data=None, msg='success'):
    return Answer({'code': 0, 'msg': msg, 'data': data})


def fail(msg, code=1, status=200):
    return Answer({'code': code, 'msg': msg, 'data': None}, status)


def page(items, current=1, size=10):
    """MyBatis-Plus style page of items: records, total, size, current, pages."""
    current, size = max(int(current or 1), 1), max(int(size or 10), 1)
    total = len(items)
    return {'records': items[(current - 1) * size: current * size], 'total': total, 'size': size,
            'current': current, 'pages': (total + size - 1) // size}


def new_id():
    return uuid.uuid4().hex[:16]


def issue_token(user_id):
    token = uuid.uuid4().hex
    tokens[token] = user_id
    return token


def users():
    return state.setdefault('start', {}).setdefault('users', [])


def find_user(user_id):
    return next((u for u in users() if str(u.get('id')) == str(user_id)), None)


class Request:
    def __init__(self, handler, method, params):
        url = urlparse(handler.path)
        self.method, self.path, self.params = method, url.path, params
        self.query = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        self.headers = handler.headers
        length = int(handler.headers.get('Content-Length') or 0)
        self.raw = handler.rfile.read(length) if length else b''
        self.json, self.form = None, {}
        ctype = handler.headers.get('Content-Type') or ''
        if self.raw:
            if 'application/x-www-form-urlencoded' in ctype:
                self.form = {k: v[-1] for k, v in parse_qs(self.raw.decode('utf-8'), keep_blank_values=True).items()}
            else:
                try:
                    self.json = json.loads(self.raw.decode('utf-8'))
                except ValueError:
                    self.json = None
        auth = (handler.headers.get_all('Authorization') or [])
        self.token = None
        for value in auth:
            value = value.strip()
            if value.lower().startswith('bearer '):
                value = value[7:].strip()
            if value in tokens:
                self.token = value
        self.user = find_user(tokens[self.token]) if self.token else None

    def arg(self, name, default=None):
        """A value from the path, the query, the form or the JSON body, in that order."""
        for source in (self.params, self.query, self.form):
            if name in source:
                return source[name]
        if isinstance(self.json, dict) and name in self.json:
            return self.json[name]
        return default


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def log_message(self, fmt, *args):
        if os.environ.get('QM_SERVER_LOG'):
            sys.stderr.write('server: ' + fmt % args + '\n')

    def send(self, status, body, ctype='application/json; charset=utf-8'):
        data = body if isinstance(body, bytes) else json.dumps(body, ensure_ascii=False).encode('utf-8')
        self.send_response(status)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def handle_any(self, method):
        path = urlparse(self.path).path
        if path == '/__reset':
            with LOCK:
                load_state()
            return self.send(200, {'code': 0})
        if path.startswith('/__state/'):
            with LOCK:
                return self.send(200, state.get(path[len('/__state/'):]))
        for m, regex, names, fn, public in _routes:
            found = regex.match(path)
            if m == method and found:
                req = Request(self, method, dict(zip(names, found.groups())))
                if not public and req.user is None:
                    return self.send(401, {'code': 401, 'msg': 'token invalid', 'data': None})
                try:
                    with LOCK:
                        answer = fn(req)
                except Exception as e:  # a handler fault answers 500 and is printed
                    traceback.print_exc()
                    return self.send(500, {'code': 500, 'msg': str(e), 'data': None})
                if not isinstance(answer, Answer):
                    answer = ok(answer)
                return self.send(answer.status, answer.body, answer.ctype)
        if os.environ.get('QM_SERVER_LOG') is not None or True:
            sys.stderr.write('server: no route for %s %s\n' % (method, path))
        self.send(404, {'code': 404, 'msg': 'no route', 'data': None})

    def do_GET(self): self.handle_any('GET')
    def do_POST(self): self.handle_any('POST')
    def do_PUT(self): self.handle_any('PUT')
    def do_DELETE(self): self.handle_any('DELETE')
    def do_HEAD(self): self.handle_any('HEAD')


def load_routes():
    for path in sorted(glob.glob(os.path.join(HERE, 'routes', '*.py'))):
        name = os.path.basename(path)[:-3]
        if name != '__init__':
            importlib.import_module('routes.' + name)


def main():
    port = int(os.environ.get('QM_SERVER_PORT', '18080'))
    if '--port' in sys.argv:
        port = int(sys.argv[sys.argv.index('--port') + 1])
    load_state()
    load_routes()
    httpd = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    print('server: listening on 127.0.0.1:%d' % httpd.server_address[1], flush=True)
    httpd.serve_forever()


if __name__ == '__main__':
    sys.modules.setdefault('server', sys.modules[__name__])
    main()
