#!/usr/bin/env python3
# Stand-in for the YouTube Data API v3: a small HTTP server on 127.0.0.1 that answers
# GET /youtube/v3/playlistItems from the playlists in playlists.json beside it.
# Usage: python3 stubs/youtube_api.py PORT (0 picks a free port); it prints its API root first.
import json, os, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

PLAYLISTS = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "playlists.json")))


def error(code, reason, message):
    return code, {"error": {"code": code, "message": message, "errors": [{"message": message, "reason": reason}]}}


def answer(path, query):
    if path != "/youtube/v3/playlistItems":
        return error(404, "notFound", "Not Found")
    if not query.get("key"):
        return error(403, "forbidden", "The request is missing a valid API key.")
    if query.get("playlistId") not in PLAYLISTS:
        return error(404, "playlistNotFound", "The playlist identified with the request's playlistId parameter cannot be found.")
    videos = PLAYLISTS[query["playlistId"]][:int(query.get("maxResults", 5))]
    return 200, {"kind": "youtube#playlistItemListResponse", "items": [{"snippet": {
        "publishedAt": v["publishedAt"], "title": v["title"], "description": v["description"],
        "thumbnails": {"high": {"url": "https://i.ytimg.com/vi/%s/hqdefault.jpg" % v["videoId"]}},
        "resourceId": {"kind": "youtube#video", "videoId": v["videoId"]}}} for v in videos]}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        status, body = answer(url.path, {k: v[0] for k, v in parse_qs(url.query).items()})
        data = json.dumps(body).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=UTF-8")
        self.end_headers()
        self.wfile.write(data)


server = HTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
print("http://127.0.0.1:%d/youtube/v3" % server.server_port, flush=True)
server.serve_forever()
