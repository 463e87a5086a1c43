#!/usr/bin/env python3
"""Stand-in for the portal and its login service, which can't be had here.

Serves every host name the app uses (see hosts) from portal.json: the category tree, the posts of
the asked categories with a search by words, one post as JSON, the counselling centres, plain
pictures, and the login check over https. Usage: portal.py CERT KEY (ports 80 and 443).
"""
import json, os, ssl, struct, sys, threading, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit
from xml.sax.saxutils import escape

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "portal.json")))
SITE = "http://www.portal.example"


def png(rgb, size=16):
    """A small image of one plain colour."""
    def chunk(kind, body):
        return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body))
    rows = b"".join(b"\0" + bytes(rgb) * size for _ in range(size))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


def tag(name, value):
    return "<%s>%s</%s>" % (name, escape(value), name)


def category_tree(categories, parent="0"):
    items = []
    for c in categories:
        count = sum(1 for p in DATA["posts"] if p["cat"] == c["id"])
        items.append("<item>" + tag("title", c["title"]) + tag("count", str(count)) + tag("category_id", c["id"])
                     + tag("parent_id", parent) + category_tree(c.get("children", []), c["id"]) + "</item>")
    return "".join(items)


def icon(word):
    """An icon field as the portal stores it: the img tag written out with entities."""
    return escape("<img src='%s/icone/%s.png' alt='%s'>" % (SITE, word, word))


def content(post):
    """The whole post as the portal writes it: Susidi posts open with their picture, Tiflovision
    posts end with their video, each when the post has one."""
    html = "<p>%s</p>" % post["text"]
    if "fields" in post and post.get("picture", True):
        html = '<img src="%s/img/%s.jpg" alt="%s" width="300" height="200" />' % (SITE, post["id"], post["title"]) + html
    if "video" in post:
        html += '<iframe src="%s" width="560" height="315"></iframe>' % post["video"]
    return html


def category_ids(categories):
    return set().union(*({c["id"]} | category_ids(c.get("children", [])) for c in categories))


def posts_feed(query):
    """The posts of the asked categories, found by all the words of s when given; None when the
    portal has none of those categories."""
    cats = set(query.get("cat", [""])[0].split(","))
    if not cats & category_ids(DATA["categories"]):
        return None
    words = query.get("s", [""])[0].lower().split()
    items = []
    for p in DATA["posts"]:
        text = (p["title"] + " " + p["text"]).lower()
        if p["cat"] in cats and all(w in text for w in words):
            link = "%s/?p=%s" % (SITE, p["id"])
            excerpt = '<p>%s [&#8230;] <a href="%s">Continua a leggere</a></p>' % (p["text"][:60], link)
            items.append("<item>" + tag("title", p["title"]) + tag("link", link) + tag("description", excerpt)
                         + tag("content:encoded", content(p)) + tag("guid", p["id"]) + "</item>")
    return ('<rss version="2.0" xmlns:content="http://purl.org/rss/1.0/modules/content/"><channel>'
            + tag("title", "Portale") + "".join(items) + "</channel></rss>")


def get_post(query):
    post_id = query.get("post_id", [""])[0]
    for p in DATA["posts"]:
        if p["id"] == post_id and "fields" in p:
            f = p["fields"]
            return {"status": "ok", "post": {"id": p["id"], "title": p["title"], "content": content(p), "custom_fields": {
                "eta": [f["eta"]], "distribuito_da": [f["distribuito_da"]], "obbiettivi": [f["obbiettivi"]],
                "sviluppo": [f["sviluppo"]], "tipologia_icone": [icon(f["tipologia"])],
                "utilizzo-selezione": [icon(f["utilizzo"])]}}}
    return {"status": "error", "error": "Not found."}


def login(form):
    for u in DATA["users"]:
        if [u["email"]] == form.get("email") and [u["password"]] == form.get("password"):
            return {k: v for k, v in u.items() if k not in ("email", "password")}
    return {"status": 1}


class Portal(BaseHTTPRequestHandler):
    def answer(self, body, kind):
        body = body.encode("utf-8") if isinstance(body, str) else body
        self.send_response(200)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        url = urlsplit(self.path)
        query = parse_qs(url.query)
        if url.path.endswith((".jpg", ".png")):
            self.answer(png((0x00, 0x96, 0x88) if url.path.endswith(".jpg") else (0xE6, 0x51, 0x00)), "image/png")
        elif url.path == "/centri.xml":
            items = "".join("<item>" + "".join(tag(k, c[k]) for k in ("nome", "indirizzo", "telefono", "email", "img") if k in c)
                            + "</item>" for c in DATA["centres"])
            self.answer("<rss><channel>" + items + "</channel></rss>", "text/xml; charset=UTF-8")
        elif url.path.startswith("/api/get_post"):
            self.answer(json.dumps(get_post(query)), "application/json")
        elif "category_feed" in query:
            self.answer("<rss><channel>" + category_tree(DATA["categories"]) + "</channel></rss>", "text/xml; charset=UTF-8")
        elif "cat" in query and (feed := posts_feed(query)):
            self.answer(feed, "text/xml; charset=UTF-8")
        else:
            self.send_error(404)

    def do_POST(self):
        query = parse_qs(urlsplit(self.path).query)
        form = parse_qs(self.rfile.read(int(self.headers.get("Content-Length", 0))).decode("utf-8"))
        if query.get("action") == ["login"]:
            self.answer(json.dumps(login(form), separators=(",", ":")), "application/json")
        else:
            self.send_error(404)


def main(cert, key):
    plain = ThreadingHTTPServer(("127.0.0.1", 80), Portal)
    secure = ThreadingHTTPServer(("127.0.0.1", 443), Portal)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(cert, key)
    secure.socket = context.wrap_socket(secure.socket, server_side=True)
    threading.Thread(target=secure.serve_forever, daemon=True).start()
    print("portal stand-in ready", flush=True)
    plain.serve_forever()


if __name__ == "__main__":
    main(*sys.argv[1:3])
