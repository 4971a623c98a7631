#!/usr/bin/env python3
"""Replacement server for the app's backends (a stand-in; none of them can be reached here).

It serves, from data.json and the audio/ and cover/ files beside it (a book's or album's cover link is a full
link to this server's /cover/ID.png, a plain image of one colour):
  - the app's own service (app/network/ApiService.kt, pay/paypal/ServerAPI.kt): users and sign-in,
    VIP info, orders, PayPal orders, feedback, events, history, recommendations, the product list
    and the init config;
  - the book API (app/network/WtzwApi.kt): categories, rankings, tag books, books, chapters, text;
    list requests must carry the signature WtzwClient.buildSignedQuery implies;
  - the audio-book API (app/network/XimalayaApi.kt): channels, metadata, albums, tracks, audio;
  - the IP lookups (/ipinfo/json, /dbip/v2/free/self);
  - PayPal's checkout page: a GET of an order's approve link (/paypal/checkout/ID) is the buyer's approval, which
    no part of the app makes; only an approved order is captured, and its capture posts the order and VIP days.
  - a WebDAV folder for remote books (/webdav/, PROPFIND and GET).
What is posted is stored in memory for the life of the process; GET /feedback lists the feedback kept.
Usage: python3 stubs/server/server.py --port N   (listens on 127.0.0.1 until killed)
"""
import argparse
import base64
import datetime
import hashlib
import json
import os
import secrets
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, quote, unquote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "data.json"), encoding="utf-8") as f:
    DATA = json.load(f)
BOOKS = {b["id"]: b for b in DATA["books"]}
ALBUMS = {a["albumId"]: a for a in DATA["albums"]}
SESSIONS = {}  # token -> user id
HISTORY = {}  # user id -> [book ids]
FEEDBACK, EVENTS, PAYPAL_ORDERS = [], [], {}
LOCK = threading.Lock()
NOT_LOGGED_IN = -100
BAD_SIGN = 40001
DUPLICATE = 9004


def ok(data=None):
    return {"code": 0, "msg": "success", "data": data}


def fail(code, msg):
    return {"code": code, "msg": msg, "data": None}


def page_of(items, page, size):
    page, size = max(int(page or 1), 1), max(int(size or 10), 1)
    total = len(items)
    return {"pageNum": page, "pageSize": size, "total": total, "pages": (total + size - 1) // size,
            "list": items[(page - 1) * size:page * size]}


# ---- the app's own service -------------------------------------------------------------------

def search_book(b, host):
    """bookUrl points at this server's book API, as the client's book source builds it."""
    return {"id": b["id"], "bookUrl": "http://%s/api/v1/book/detail?id=%s" % (host, b["id"]),
            "origin": None, "tocUrl": None, "bookName": b["title"], "author": b["author"], "description": b["intro"],
            "imgUrl": b["image_link"], "wordCount": b["words_num"], "rate": b["score"],
            "completed": b["is_over"], "bookTag": [{"name": t} for t in b["tags"]]}


def yellow_book(b):
    return {"id": b["id"], "bookName": b["bookName"], "author": b["author"],
            "description": b["description"], "wordCount": b["wordCount"], "completed": b["completed"]}


def user_info(u, token=""):
    vip_end = u.get("vipEndAt") or ""
    return dict(u, authorization="Bearer " + token if token else "", vipEndAt=vip_end,
                vip=vip_end > now_text())


def now_text():
    return datetime.datetime.now().strftime("%Y-%m-%d %H:%M:%S")


def user_of(req):
    auth = req.headers.get("Authorization", "")
    token = auth[len("Bearer "):] if auth.startswith("Bearer ") else ""
    uid = SESSIONS.get(token)
    return next((u for u in DATA["users"] if u["id"] == uid), None), token


def register_or_login(req, body):
    google_id, device = body.get("googleId") or "", body.get("phoneSequenceNo") or ""
    if not google_id and not device:
        return fail(400, "缺少登录信息")
    key, value = ("googleId", google_id) if google_id else ("phoneSequenceNo", device)
    with LOCK:
        user = next((u for u in DATA["users"] if u.get(key) == value), None)
        if user is None:
            user = {"id": max([u["id"] for u in DATA["users"]] + [0]) + 1, "username": body.get("displayName") or "",
                    "gender": "", "phone": "", "birthday": "", "age": "", "vipEndAt": ""}
            DATA["users"].append(user)
        for k in ("phoneSequenceNo", "googleId", "tokenId", "email", "displayName", "givenName", "familyName",
                  "photoUrl"):
            if body.get(k) or k not in user:
                user[k] = body.get(k) or ""
        token = secrets.token_hex(16)
        SESSIONS[token] = user["id"]
    req.cookie = "Authorization=%s; Path=/" % token
    return ok(user_info(user, token))


def add_order(user, order):
    """Posts an order for user (LOCK held): its product's VIP days extend the user's VIP end."""
    days = DATA["vipDays"].get(order["productId"], 0)
    start = max(user.get("vipEndAt") or "", now_text())
    end = (datetime.datetime.strptime(start, "%Y-%m-%d %H:%M:%S") + datetime.timedelta(days=days)) \
        .strftime("%Y-%m-%d %H:%M:%S")
    user["vipEndAt"] = end
    DATA["orders"].append(dict(order, id=len(DATA["orders"]) + 1, userId=user["id"], userEmail=user.get("email", ""),
                               endDate=end, createdAt=now_text()))


def report_order(user, body, consume):
    order_id = body.get("orderId") or ""
    if not order_id or not body.get("productId"):
        return fail(400, "缺少订单信息")
    with LOCK:
        if any(o["orderId"] == order_id for o in DATA["orders"]):
            return fail(DUPLICATE, "数据重复入库")
        add_order(user, dict(body, consumptionState=1 if consume else 0))
    return ok()


def capture_paypal_order(order_id):
    """Only an order the buyer approved at its checkout link is captured; that posts its order."""
    with LOCK:
        order = PAYPAL_ORDERS.get(order_id)
        if order is None:
            return 404, {"name": "RESOURCE_NOT_FOUND", "message": "order %s not found" % order_id}
        if order["status"] != "APPROVED":
            issue = "ORDER_NOT_APPROVED" if order["status"] == "CREATED" else "ORDER_ALREADY_CAPTURED"
            return 422, {"name": "UNPROCESSABLE_ENTITY", "details": [{"issue": issue, "description": issue}]}
        order["status"] = "COMPLETED"
        body = order["body"]
        units = body.get("purchase_units") or body.get("purchaseUnits")
        amount = units[0].get("amount") or {}
        buyer = next((u for u in DATA["users"] if u["id"] == order["userId"]), None)
        if buyer is not None:
            add_order(buyer, {"orderId": order_id, "productId": body["productId"],
                              "productName": body.get("productName") or "",
                              "currency": float(amount.get("value") or 0),
                              "unit": amount.get("currency_code") or amount.get("currencyCode") or "",
                              "purchaseToken": "", "purchaseState": 0, "quantity": 1,
                              "purchaseTimeMillis": int(datetime.datetime.now().timestamp() * 1000)})
    return {"id": order_id, "status": "COMPLETED", "purchase_units": units}


def approve_paypal_order(order_id):
    """The checkout page's stand-in: the buyer approves a created order."""
    with LOCK:
        order = PAYPAL_ORDERS.get(order_id)
        if order is None:
            return 404, {"name": "RESOURCE_NOT_FOUND", "message": "order %s not found" % order_id}
        if order["status"] == "CREATED":
            order["status"] = "APPROVED"
        return {"id": order_id, "status": order["status"]}


def app_service(req, method, path, q, body):
    user, token = user_of(req)
    if path == "/v2/api/user/google/registerOrLogin":
        return register_or_login(req, body)
    if path == "/v1/api/config/get/init-ct-v1":
        return DATA["initConfig"]
    if path == "/v1/api/config/get/v1productlist":
        return DATA["productList"]
    if path == "/v1/api/book/pornographic/all/tag":
        return ok({"categoryList": DATA["yellow"]["categoryList"], "tagList": DATA["yellow"]["tagList"]})
    if path == "/v1/api/book/pornographic/all/by/tag":
        books = [yellow_book(b) for b in DATA["yellowBooks"] if str(body.get("tagId")) in b["tagIds"]]
        return ok(page_of(books, body.get("pageNum"), body.get("pageSize")))
    if path == "/v1/api/book/author/book":
        books = [search_book(b, req.headers.get("Host")) for b in DATA["books"] if b["author"] == body.get("author")]
        return ok(page_of(books, body.get("pageNum"), body.get("pageSize")))
    if path == "/v1/api/book/bookId/recommend":
        this = BOOKS.get(str(body.get("bookId")))
        tags = set(this["tags"]) if this else set()
        books = [search_book(b, req.headers.get("Host")) for b in DATA["books"] if b is not this and tags & set(b["tags"])]
        return ok(page_of(books, body.get("pageNum"), body.get("pageSize")))
    if path == "/v1/api/book/user/recommend":
        read = set(HISTORY.get(user["id"], [])) if user else set()
        ids = [i for i in DATA["recommendations"] if i not in read]
        return ok(page_of([search_book(BOOKS[i], req.headers.get("Host")) for i in ids], body.get("pageNum"), body.get("pageSize")))
    if path == "/v1/api/feedback/add":
        if not (body.get("content") or "").strip():
            return fail(400, "反馈内容为空")
        with LOCK:
            FEEDBACK.append(dict(body, userId=user["id"] if user else None, createdAt=now_text()))
        return ok("ok")
    if path == "/v1/api/facebook/event":
        with LOCK:
            EVENTS.append(body)
        return ok("ok")
    if path == "/v1/api/order/paypal/create/order":
        units = body.get("purchase_units") or body.get("purchaseUnits") or []
        if not body.get("productId") or not units:
            return 422, {"name": "INVALID_REQUEST", "message": "productId and purchase_units are required"}
        order_id = secrets.token_hex(8).upper()
        with LOCK:
            PAYPAL_ORDERS[order_id] = {"body": body, "status": "CREATED", "userId": user["id"] if user else None}
        base = "http://%s" % req.headers.get("Host", "127.0.0.1")
        return {"id": order_id, "status": "CREATED",
                "links": [{"href": "%s/paypal/checkout/%s" % (base, order_id), "rel": "approve", "method": "GET"}]}
    if path.startswith("/v1/api/order/paypal/captureOrder/"):
        return capture_paypal_order(path.rsplit("/", 1)[1])
    # the rest needs a signed-in user
    if user is None:
        return fail(NOT_LOGGED_IN, "未登录")
    if path == "/v1/api/user/logout":
        with LOCK:
            SESSIONS.pop(token, None)
        return ok()
    if path == "/v2/api/user/vip/info":
        info = user_info(user)
        return ok({"vipEnd": info["vipEndAt"], "vip": info["vip"]})
    if path == "/v1/api/order/list":
        return ok([o for o in DATA["orders"] if o["userId"] == user["id"]])
    if path == "/v1/api/order/reportOnly":
        return report_order(user, body, False)
    if path == "/v1/api/order/reportAndConsume":
        return report_order(user, body, True)
    if path == "/v1/api/bookshelf/add/history":
        book_id = str(body.get("bookId") or "")
        if not book_id:
            return fail(400, "缺少书籍")
        with LOCK:
            history = HISTORY.setdefault(user["id"], [])
            if book_id in history:
                history.remove(book_id)
            history.insert(0, book_id)
        return ok("ok")
    return None


# ---- the book API ----------------------------------------------------------------------------

def signed(pairs):
    """The sign is md5(k1=v1&k2=v2... + secret) over the other parameters in the order sent."""
    sign = next((v for k, v in pairs if k == "sign"), None)
    query = "&".join("%s=%s" % (k, v) for k, v in pairs if k != "sign")
    return sign is not None and any(
        hashlib.md5((query + salt).encode("utf-8")).hexdigest() == sign for salt in DATA["signSalts"])


def tag_book(b):
    return {"id": b["id"], "title": b["title"], "author": b["author"], "intro": b["intro"],
            "sub_title": "%s · %s字" % ("/".join(b["tags"]), b["words_num"]), "image_link": b["image_link"],
            "score": b["score"], "words_num": b["words_num"], "is_over": b["is_over"],
            "category_id": b["category_id"]}


def books_of(tab_type, category_id):
    return [b for b in DATA["books"] if (not tab_type or b["tab_type"] == tab_type)
            and category_id in ("", "0", None, b["category_id"])]


def book_api(path, pairs):
    q = dict(pairs)
    if path == "/api/v1/book/detail":
        b = BOOKS.get(q.get("id"))
        if b is None:
            return fail(404, "书籍不存在")
        return ok(dict(tag_book(b), tags=b["tags"], chapter_count=len(b["chapters"])))
    if path == "/api/v1/book/chapters":
        b = BOOKS.get(q.get("id"))
        if b is None:
            return fail(404, "书籍不存在")
        return ok([{"id": c["id"], "title": c["title"]} for c in b["chapters"]])
    if path == "/api/v1/book/content":
        b = BOOKS.get(q.get("id"))
        c = next((c for c in b["chapters"] if c["id"] == q.get("chapter_id")), None) if b else None
        if c is None:
            return fail(404, "章节不存在")
        return ok({"id": c["id"], "title": c["title"], "content": c["content"]})
    if path == "/api/v1/search/books":
        key = q.get("keyword", "")
        found = [tag_book(b) for b in DATA["books"] if key and (key in b["title"] or key in b["author"])]
        return ok(page_of(found, q.get("page"), q.get("page_size") or 10))
    if path == "/api/v1/yellow/tags":
        return DATA["yellow"]["blocks"]
    if path not in ("/api/v1/category/list", "/api/v1/rank/list", "/api/v1/tag/books"):
        return None
    if not signed(pairs):
        return fail(BAD_SIGN, "签名错误")
    tab_type = q.get("tab_type", "")
    if path == "/api/v1/category/list":
        model = DATA["categories"].get(tab_type)
        if model is None:
            return fail(404, "频道不存在")
        return ok(dict(model, channelType=tab_type))
    if path == "/api/v1/rank/list":
        rank = next((r for r in DATA["rankings"] if r["type"] == q.get("rank_type")), None)
        if rank is None:
            return fail(404, "榜单不存在")
        allowed = {b["id"] for b in books_of(tab_type, q.get("category_id"))}
        rank_list = [{k: r[k] for k in ("title", "type", "show_type", "cache_ver")} for r in DATA["rankings"]]
        blocks = DATA["categories"].get(tab_type, {}).get("category_list", [])
        category_list = [{"title": t["title"], "category_id": t["category_id"], "category_type": "0"}
                         for blk in blocks for t in blk["list"]]
        return ok({"rank_list": rank_list, "books": [tag_book(BOOKS[i]) for i in rank["books"] if i in allowed],
                   "category_list": category_list})
    # /api/v1/tag/books
    books = [tag_book(b) for b in books_of(tab_type, q.get("category_id"))]
    paged = page_of(books, q.get("page"), q.get("page_size") or 10)
    title = next((t["title"] for c in DATA["categories"].values() for blk in c["category_list"]
                  for t in blk["list"] if t["category_id"] == q.get("category_id")), "")
    return {"data": {"title": title, "filters": [], "books": paged["list"], "annotation": ""}}


# ---- the audio-book API ----------------------------------------------------------------------

def album(a):
    return {k: (str(len(a["tracks"])) if k == "tracks" else a[k]) for k in
            ("albumId", "title", "intro", "score", "coverLarge", "isFinished", "tracks", "playsCounts", "nickname",
             "tags")}


def albums_page(items, sort, page, size=20):
    key = {"hot": lambda a: -int(a["playsCounts"]), "classic": lambda a: -int(a["playsCounts"]),
           "new": lambda a: -a["albumId"], "recent": lambda a: -a["albumId"]}.get(sort, lambda a: 0)
    items = sorted(items, key=key)
    return {"albums": {"list": [album(a) for a in page_of(items, page, size)["list"]]}}


def channel_id(category_id):  # "-1:3" -> 3
    try:
        return int(str(category_id).split(":")[-1])
    except ValueError:
        return None


def tag_channel(tag_id):  # a channel tag's id -> its channel's category id, else None
    return next((str(c["categoryId"]) for c in DATA["channels"] for blk in c["subList"]
                 for t in blk["subList"] if str(t["id"]) == str(tag_id)), None)


def audio_api(req, path, q):
    if path == "/ting/channel/tree":
        return {"ret": 0, "data": [c for c in DATA["channels"] if str(c["id"]) == q.get("channelId")]}
    if path == "/ting/metadatas":
        return {"metadatas": DATA["metadatas"]}
    if path == "/ting/category/metadata":
        cid = q.get("categoryId")
        return {"metadatas": DATA["categoryMetadatas"].get(tag_channel(cid) or cid, [])}
    if path == "/ting/category/tag/albums":
        cid = channel_id(q.get("categoryId"))
        items = [a for a in DATA["albums"] if int(q.get("tagId", 0)) in a["tagIds"]
                 and (cid is None or a["categoryId"] == cid)]
        return albums_page(items, q.get("sort"), q.get("page"))
    if path == "/ting/metadata/albums":
        items = [a for a in DATA["albums"] if int(q.get("metadataId", 0)) in a["metadataValueIds"]]
        return albums_page(items, q.get("sort"), q.get("page"))
    if path == "/ting/albums":
        # metadatas: "metadataId:valueId,..." ; every chosen value must match, "-1:x" is channel x,
        # value 0 (全部) is any; a channel tag's id as categoryId keeps that tag's albums
        pairs = [p.split(":") for p in (q.get("metadatas") or "").split(",") if ":" in p]
        tag = int(q["categoryId"]) if tag_channel(q.get("categoryId")) else None
        items = [a for a in DATA["albums"] if all(
            (a["categoryId"] == int(v)) if m == "-1" else (v == "0" or int(v) in a["metadataValueIds"]) for m, v in pairs)
                 and (tag is None or tag in a["tagIds"])]
        return albums_page(items, q.get("sort"), q.get("page"), q.get("pageSize") or 20)
    if path == "/ting/album/similar":
        a = ALBUMS.get(int(q.get("albumId", 0)))
        if a is None:
            return {"ret": 404, "msg": "专辑不存在", "data": None}
        same_anchor = [album(b) for b in DATA["albums"] if b["anchorId"] == a["anchorId"] and b is not a]
        tags = set(a["tags"].split(","))
        similar = [album(b) for b in DATA["albums"] if b is not a and tags & set(b["tags"].split(","))]
        return {"ret": 0, "msg": "", "data": {"anchorOtherAlbums": {"albums": {"list": same_anchor}},
                                              "recommendAlbumResult": {"albums": similar}}}
    if path == "/ting/album/tracks":
        a = ALBUMS.get(int(q.get("albumId", 0)))
        if a is None:
            return {"ret": 404, "msg": "专辑不存在", "data": None}
        base = "http://%s" % req.headers.get("Host", "127.0.0.1")
        tracks = [{"trackId": t["trackId"], "title": t["title"], "duration": t["duration"],
                   "playUrl": "%s/ting/audio/%s" % (base, t["file"])} for t in a["tracks"]]
        return {"ret": 0, "msg": "", "data": dict(album(a), trackList=tracks)}
    return None


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        pass

    def do_GET(self):
        self.handle_any("GET")

    def do_POST(self):
        self.handle_any("POST")

    def handle_any(self, method):
        self.cookie = None
        url = urlsplit(self.path)
        path, pairs = url.path, parse_qsl(url.query, keep_blank_values=True)
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length else b""
        try:
            body = json.loads(raw.decode("utf-8")) if raw.strip() else {}
        except ValueError:
            return self.send(400, {"code": 400, "msg": "请求体不是 JSON", "data": None})
        if path.startswith("/ting/audio/"):
            return self.send_file("audio", os.path.basename(path), "audio/wav")
        if path.startswith("/cover/"):
            return self.send_file("cover", os.path.basename(path), "image/png")
        if path.startswith("/paypal/checkout/"):
            result = approve_paypal_order(path.rsplit("/", 1)[1])
            return self.send(*(result if isinstance(result, tuple) else (200, result)))
        if path == "/feedback":
            return self.send(200, FEEDBACK)
        if path in ("/ipinfo/json", "/dbip/v2/free/self"):
            loc = DATA["ipLocations"].get(self.client_address[0])
            if loc is None:
                return self.send(404, {"error": "no location for %s" % self.client_address[0]})
            if path == "/ipinfo/json":
                return self.send(200, {k: loc[k] for k in ("ip", "city", "region", "country")})
            return self.send(200, {"ipAddress": loc["ip"], "city": loc["city"], "stateProv": loc["stateProv"],
                                   "countryCode": loc["country"], "countryName": loc["countryName"],
                                   "continentCode": loc["continentCode"], "continentName": loc["continentName"]})
        result = (app_service(self, method, path, dict(pairs), body if isinstance(body, dict) else {})
                  if path.startswith("/v1/") or path.startswith("/v2/") else
                  book_api(path, pairs) if path.startswith("/api/") else
                  audio_api(self, path, dict(pairs)) if path.startswith("/ting/") else None)
        if result is None:
            return self.send(404, {"code": 404, "msg": "no such endpoint: " + path, "data": None})
        status, result = result if isinstance(result, tuple) else (200, result)
        self.send(status, result)

    def send(self, status, obj):
        # data.json names covers as "cover/ID.png": each goes out as a full link to this server
        base = "http://%s/cover/" % self.headers.get("Host", "127.0.0.1")
        payload = json.dumps(obj, ensure_ascii=False).replace('"cover/', '"' + base).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        if self.cookie:
            self.send_header("Set-Cookie", self.cookie)
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def send_file(self, folder, name, content_type):
        file = os.path.join(HERE, folder, name)
        if not os.path.isfile(file):
            return self.send(404, {"ret": 404, "msg": "no such file"})
        with open(file, "rb") as f:
            payload = f.read()
        self.send_response(200)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)


# WebDAV for remote books: PROPFIND lists and GET reads the files under webdav/ beside this file,
# served at /webdav/ to the account reader / secret (HTTP Basic).
DAV_ROOT = os.path.join(HERE, "webdav")
DAV_AUTH = "Basic " + base64.b64encode(b"reader:secret").decode()


class DavHandler(Handler):

    def dav_file(self):
        path = unquote(urlsplit(self.path).path)
        if self.headers.get("Authorization") != DAV_AUTH:
            self.send_response(401)
            self.send_header("WWW-Authenticate", 'Basic realm="webdav"')
            self.send_header("Content-Length", "0")
            self.end_headers()
            return None
        file = os.path.normpath(os.path.join(DAV_ROOT, path[len("/webdav/"):]))
        if not file.startswith(DAV_ROOT) or not os.path.exists(file):
            self.send_response(404)
            self.send_header("Content-Length", "0")
            self.end_headers()
            return None
        return path, file

    def do_GET(self):
        if not self.path.startswith("/webdav/"):
            return super().do_GET()
        found = self.dav_file()
        if found:
            with open(found[1], "rb") as f:
                payload = f.read()
            self.send_response(200)
            self.send_header("Content-Length", str(len(payload)))
            self.end_headers()
            self.wfile.write(payload)

    def do_PROPFIND(self):
        self.rfile.read(int(self.headers.get("Content-Length") or 0))
        found = self.dav_file() if self.path.startswith("/webdav/") else None
        if not found:
            return
        path, file = found
        entries = [(path, file)]
        if os.path.isdir(file) and self.headers.get("Depth", "1") != "0":
            entries += [(path.rstrip("/") + "/" + n, os.path.join(file, n)) for n in sorted(os.listdir(file))]
        responses = "".join(
            "<d:response><d:href>%s</d:href><d:propstat><d:prop><d:displayname>%s</d:displayname>"
            "<d:resourcetype>%s</d:resourcetype><d:getcontentlength>%d</d:getcontentlength>"
            "</d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response>" % (
                quote(p.rstrip("/") + ("/" if os.path.isdir(f) else "")), os.path.basename(f.rstrip("/")),
                "<d:collection/>" if os.path.isdir(f) else "", os.path.getsize(f))
            for p, f in entries)
        payload = ('<?xml version="1.0" encoding="utf-8"?><d:multistatus xmlns:d="DAV:">%s</d:multistatus>'
                   % responses).encode("utf-8")
        self.send_response(207)
        self.send_header("Content-Type", "application/xml; charset=utf-8")
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)


def main():
    parser = argparse.ArgumentParser(description="Replacement server for the app's backends")
    parser.add_argument("--port", type=int, required=True)
    port = parser.parse_args().port
    server = ThreadingHTTPServer(("127.0.0.1", port), DavHandler)
    print("serving on http://127.0.0.1:%d" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
