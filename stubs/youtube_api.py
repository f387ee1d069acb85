#!/usr/bin/env python3
# Stand-in for the YouTube Data API v3: a small HTTP server on 127.0.0.1 that answers
# GET /youtube/v3/playlistItems from the playlists in playlists.json beside it.
# Usage: python3 stubs/youtube_api.py PORT (0 picks a free port); it prints its API root first.
import json, os, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

PLAYLISTS = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "playlists.json")))


def error(code, reason, message):
    return code, {"error": {"code": code, "message": message,
                            "errors": [{"message": message, "domain": "youtube.parameter", "reason": reason}]}}


def answer(path, query):
    if path != "/youtube/v3/playlistItems":
        return error(404, "notFound", "Not Found")
    if not query.get("key"):
        return error(403, "forbidden", "The request is missing a valid API key.")
    if "part" not in query:
        return error(400, "required", "No filter selected. Expected one of: part")
    if query.get("playlistId") not in PLAYLISTS:
        return error(404, "playlistNotFound",
                     "The playlist identified with the request's playlistId parameter cannot be found.")
    videos = PLAYLISTS[query["playlistId"]]
    shown = videos[:int(query.get("maxResults", 5))]
    items = [{"kind": "youtube#playlistItem", "id": query["playlistId"] + str(i), "snippet": {
        "publishedAt": v["publishedAt"], "title": v["title"], "description": v["description"],
        "thumbnails": {size: {"url": "https://i.ytimg.com/vi/%s/%s.jpg" % (v["videoId"], name)}
                       for size, name in (("default", "default"), ("high", "hqdefault"))},
        "playlistId": query["playlistId"], "position": i,
        "resourceId": {"kind": "youtube#video", "videoId": v["videoId"]}}} for i, v in enumerate(shown)]
    return 200, {"kind": "youtube#playlistItemListResponse", "items": items,
                 "pageInfo": {"totalResults": len(videos), "resultsPerPage": len(shown)}}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        status, body = answer(url.path, {k: v[0] for k, v in parse_qs(url.query).items()})
        data = json.dumps(body).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=UTF-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


server = HTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
print("http://127.0.0.1:%d/youtube/v3" % server.server_port, flush=True)
server.serve_forever()
