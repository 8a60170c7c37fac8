#!/usr/bin/env python3
"""Stand-in for the maker's API server of Second Phone (the …/api/v4/ back end that the app's
Retrofit interfaces in src/main/java/unnamed call), with the banner library's remote config and
pages and the geo-IP lookup of the older layer. It keeps its state in memory, seeded from
seed.json, and computes each answer from that state and the request. Calls and push delivery
belong to the call vendors' and Google's clouds: it only issues the tokens and credentials the
app asks for. Store receipts can't be verified here, so none is taken as paid; nor can reCAPTCHA
or Play Integrity tokens, so none passes.

    python3 stubs/backend/server.py --port 8080   (--port 0 picks a free port)

Requests are checked as the app signs them (SignatureInterceptor: X-Date, X-Signature
"<public key>:<base64 HMAC chain>"), with the keys of --public-key/--secret-key (or
SP_API_PUBLIC_KEY/SP_API_SECRET_KEY), whose defaults are the app's (unnamed/NetworkModule.kt).
"""
import argparse
import base64
import hashlib
import hmac
import io
import json
import math
import os
import re
import secrets
import struct
import sys
import threading
import time
import uuid as uuidlib
import wave
import zlib
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote

API = "/api/v4/"
MAX_SIGNED_BODY = 16384
NO_AUTH = {("POST", "users/login"), ("POST", "users/register")}
FREE_TARIFF = "1num.free.3d"   # the tariff code of a number given free (POST phones/free), as the app tells it


class ApiError(Exception):
    def __init__(self, status, code, message):
        super().__init__(message)
        self.status, self.code, self.message = status, code, message


def now_ms():
    return int(time.time() * 1000)


def iso(ms):
    return datetime.fromtimestamp(ms / 1000, timezone.utc).strftime("%Y-%m-%dT%H:%M:%S.") + "%03dZ" % (ms % 1000)


def digits(number):
    return re.sub(r"[^\d+]", "", number or "")


def hmac256(key, value):
    return hmac.new(key, value, hashlib.sha256).digest()


def signature(secret, date, method, path, authorization, body):
    """The chain SignatureInterceptor.computeSignature makes: date, method, path, token, body hash."""
    acc = hmac256(secret.encode(), date.encode())
    acc = hmac256(acc, method.encode())
    acc = hmac256(acc, path.encode())
    if authorization:
        acc = hmac256(acc, authorization.encode())
    if body is not None:
        acc = hmac256(acc, hashlib.sha256(body[:MAX_SIGNED_BODY]).digest())
    return acc


def segments(text):
    if not text:
        return 1
    per = 160 if all(ord(c) < 128 for c in text) else 70
    return max(1, math.ceil(len(text) / per))


def extract_notes(text):
    """AI notes of a text: the phone numbers, links, e-mail addresses and dates found in it."""
    kinds = [("number", "call", r"\+?\d[\d\s().-]{6,}\d"), ("link", "open_link", r"https?://\S+"),
             ("email", "send_email", r"[\w.+-]+@[\w-]+\.[\w.]+"),
             ("date_time", "add_to_calendar", r"\b\d{1,2}[./-]\d{1,2}[./-]\d{2,4}\b")]
    notes = []
    for kind, action, pattern in kinds:
        for found in re.findall(pattern, text or ""):
            value, label = found.strip(), kind.replace("_", " ").capitalize()
            day = re.fullmatch(r"(\d{1,2})[./-](\d{1,2})[./-](\d{4})", value)
            if day:  # a date as the app reads it (yyyy-MM-dd), the spoken one read month first
                value = "%s-%02d-%02d" % (day[3], int(day[1]), int(day[2]))
            notes.append({"type": kind, "combined": False, "label": label, "value": value,
                          "items": [{"type": action, "label": label, "value": value, "text": text}]})
    return notes


class State:
    def __init__(self, seed):
        self.lock = threading.RLock()
        self.settings = seed["settings"]
        self.countries = {c["iso2"]: c for c in seed["countries"]}
        self.states = seed.get("states", {})
        self.catalogue = {n["number"]: dict(n, id=i + 1) for i, n in enumerate(seed["numbers"])}
        self.plans = {p["id"]: p for p in seed["plans"]}
        self.inapps = seed["inapps"]
        self.prices = seed["prices"]
        self.banner = seed["banner"]
        self.users, self.sessions, self.devices = {}, {}, {}
        self.owned, self.reserved = {}, {}       # number -> owned record / (user id, until ms)
        self.messages, self.calls, self.contacts = [], [], []
        self.greetings, self.recordings, self.files = [], [], {}
        self.receipts, self.addresses, self.codes, self.blocks, self.conversations = [], [], {}, set(), {}
        self.next_id = 1
        self.given = []   # catalogue numbers that each new user holds from sign-in (--give-number)
        self.callers = []   # numbers whose missed call each given number holds (--give-call)
        self.locked = False   # the given numbers' subscription has ended (--locked): held until renewed
        self.expired = False   # the given numbers' plan has run out (--expired), not yet locked
        self.status = 1   # each new user's account status (--user-status; 3: blocked until a phone is verified)
        self.token_key = secrets.token_bytes(32)   # signs the session tokens

    def new_id(self):
        self.next_id += 1
        return self.next_id

    # users and sessions
    def login(self, device, firebase_token, referral):
        user = self.devices.get(device)
        if user is None:
            user = {"id": self.new_id(), "device": device, "email": "", "credits": self.settings["credits_gift"],
                    "status": self.status, "free_numbers": self.settings["free_numbers"], "fcm": firebase_token,
                    "referral": referral, "call_recordings_enabled": False, "record_call_once": False,
                    "ab_test_1": False, "ai_notes_messages_ab_test": 0, "speech_2_text_ab_test": 0,
                    "enabled": True, "isDoNotDisturbEnabled": False, "isWorkingDays": False, "timeZoneSeconds": 0,
                    "businessHours": [{"day": d, "start": 9 * 3600, "end": 18 * 3600, "enabled": False} for d in range(7)],
                    "telnyx": {"username": "sp%06d" % self.next_id, "password": secrets.token_urlsafe(12)}}
            self.users[user["id"]] = self.devices[device] = user
            for number in self.given:
                if number not in self.owned:
                    self.own(user, number, self.plans[2])["locked"] = self.locked
                    if self.expired:
                        self.owned[number]["expires"] = now_ms()
                    for caller in self.callers:   # a missed call from each --give-call number
                        at = now_ms()
                        self.calls.append({"id": self.new_id(), "user": user["id"], "from": caller, "to": number,
                                           "duration": 0, "country_to": self.catalogue[number]["country"],
                                           "status": "no-answer", "is_read": False, "date": at, "updated": at})
        user["fcm"] = firebase_token or user["fcm"]
        ttl = self.settings["token_ttl"]
        token = self.session_token(user["id"], ttl)
        self.sessions[token] = (user["id"], time.time() + ttl)
        return token, ttl

    def session_token(self, user_id, ttl):
        """A JWT, as the app reads it (UserIdStorage keeps its "user" claim), signed with this run's key."""
        def part(value):
            return base64.urlsafe_b64encode(value).rstrip(b"=").decode()
        claims = {"user": user_id, "exp": int(time.time() + ttl), "jti": secrets.token_urlsafe(8)}
        signed = part(b'{"alg":"HS256","typ":"JWT"}') + "." + part(json.dumps(claims).encode())
        return signed + "." + part(hmac256(self.token_key, signed.encode()))

    def user_for(self, token):
        session = self.sessions.get(token)
        if not session or session[1] < time.time() or session[0] not in self.users:
            return None
        return self.users[session[0]]

    def profile(self, user):
        numbers = [n for n in self.owned.values() if n["user"] == user["id"]]
        return {"id": user["id"], "user_id": user["id"], "email": user["email"], "credits": user["credits"],
                "status": user["status"], "auth_provider": "device",
                "free_numbers": user["free_numbers"], "bought_phone_numbers": bool(numbers),
                "call_recordings_enabled": user["call_recordings_enabled"],
                "available_numbers_left": user["free_numbers"],
                "isDoNotDisturbEnabled": user["isDoNotDisturbEnabled"], "isWorkingDays": user["isWorkingDays"],
                "timeZoneSeconds": user["timeZoneSeconds"], "timeZoneIdentifier": None,
                "businessHours": user["businessHours"], "recaptcha_verified": False,
                "is_fraud": False, "fraud_value": 0, "phone_numbers": [self.number_view(n) for n in numbers]}

    def debit(self, user, credits):
        if credits > user["credits"]:
            raise ApiError(402, 32, "Not enough credits")
        user["credits"] -= credits

    # numbers
    def number_view(self, n):
        greeting = n.get("greeting")
        return {"id": n["id"], "number": n["number"], "provider": n["provider"], "active": self.number_status(n) == 0,
                "status": self.number_status(n), "expiration_date": n.get("expires", 0),
                "setup_date": n.get("setup", 0), "pool": False, "country": n["country"], "prefix": n["prefix"],
                "voice": n["voice"], "sms": n["sms"], "mms": n["mms"], "voice_mail": n["voice"],
                "voice_mail_enabled": n.get("voice_mail_enabled", False), "voice_mail_greeting_id": greeting,
                "should_verify": n.get("should_verify", False), "address": n["address"],
                "tariff_id": n.get("plan", 0),
                "tariff_code": self.plans.get(n.get("plan"), {}).get("code", FREE_TARIFF if n.get("plan") == 0 else ""),
                "tariff_group": self.plans.get(n.get("plan"), {}).get("tariff_group", 0),
                "is_primary": n.get("primary", False),
                "capabilities": [c for c in ("voice", "sms", "mms") if n[c]]}

    @staticmethod
    def number_status(n):
        """The app's number status code (CallStatus order): ACTIVE 0, EXPIRED 1, LOCKED 3, NONE 5 for one nobody owns."""
        if n.get("user") is None:
            return 5
        if n.get("locked"):
            return 3
        return 0 if n["expires"] > now_ms() else 1

    def reservation(self, number):
        held = self.reserved.get(number)
        if held and held[1] < now_ms():
            del self.reserved[number]
            return None
        return held

    def available(self, number, user):
        if number not in self.catalogue or number in self.owned:
            return False
        held = self.reservation(number)
        return held is None or held[0] == user["id"]

    def own(self, user, number, plan):
        n = dict(self.catalogue[number], user=user["id"], plan=plan["id"] if plan else 0, setup=now_ms(),
                 expires=now_ms() + (plan["days"] if plan else 30) * 86400000,
                 primary=not any(o["user"] == user["id"] for o in self.owned.values()))
        self.owned[number] = n
        self.reserved.pop(number, None)
        return n

    def user_number(self, user, number):
        n = self.owned.get(digits(number))
        if not n or n["user"] != user["id"]:
            raise ApiError(403, 5, "Not your number: %s" % number)
        return n

    def country_of(self, number):
        number = digits(number)
        if number in self.catalogue:
            return self.catalogue[number]["country"]
        best = max((c for c in self.countries.values() if number.startswith(c["prefix"])),
                   key=lambda c: (len(c["prefix"]), -c["order"]), default=None)
        return best["iso2"] if best else None

    def price(self, kind, direction, country_from, country_to):
        for p in self.prices:
            if p["type"] == kind and p["country_from"] == country_from and p["country_to"] == country_to \
                    and p["direction"] in (direction, 2):
                return p["credits"]
        return None

    # files and messages
    def store(self, user, data, mime):
        key = str(uuidlib.uuid4())
        self.files[key] = {"user": user["id"], "data": data, "mime": mime}
        return key

    def message_view(self, m):
        view = {"id": m["id"], "conversationId": m["uuid"], "from": m["from"], "to": m["to"], "status": m["status"],
                "createdAt": iso(m["date"]), "body": m["body"] or "", "segments": m["segments"],
                "media": m["media"] or None, "isIncoming": m["incoming"], "isFavorite": m["read"]}
        own, other = (m["to"], m["from"]) if m["incoming"] else (m["from"], m["to"])
        if self.conversations.get((m["user"], own, other)) is not None:
            notes = extract_notes(m["body"])
            if notes:
                view["ai"] = {"notes": notes, "start": iso(m["date"]), "end": iso(m["date"])}
        return view

    def record(self, n, sender, text):
        """An answered call from [sender] to the owned number [n], recorded: the call, its audio and its dialog."""
        data, seconds = speech(text)
        at = now_ms()
        call = {"id": self.new_id(), "user": n["user"], "from": sender, "to": n["number"], "duration": seconds,
                "country_to": n["country"], "status": "completed", "is_read": False, "date": at, "updated": at}
        self.calls.append(call)
        lines = [t for t in re.split(r"(?<=[.!?])\s+", text) if t]
        self.recordings.append({"id": self.new_id(), "user": n["user"], "uuid": self.store(self.users[n["user"]], data, "audio/wav"),
                                "name": None, "number": n["number"], "interlocutor_phone_number": sender,
                                "status": "pending", "duration": seconds, "direction": "inbound", "call_id": call["id"],
                                "index_number": len(self.recordings) + 1, "transcribed": True, "date": at,
                                "dialog": [{"id": i + 1, "call_id": call["id"], "speaker": 1, "offset": i, "duration": 1,
                                            "text": t} for i, t in enumerate(lines)]})

    def deliver(self, owner, uuid, sender, to, body, media, incoming, status):
        m = {"id": self.new_id(), "user": owner, "uuid": uuid, "from": sender, "to": to, "body": body,
             "media": media, "incoming": incoming, "status": status, "date": now_ms(), "read": not incoming,
             "segments": segments(body), "deleted": False}
        m["updated"] = m["date"]
        self.messages.append(m)
        return m


def decode_blob(text):
    try:
        return base64.b64decode(text, validate=True)
    except (ValueError, TypeError):
        return (text or "").encode()


class Api:
    """One method per route; each takes (state, user, body, query, path args)."""

    def __init__(self, state):
        self.s = state
        self.routes = []
        for name in dir(self):
            fn = getattr(self, name)
            route = getattr(fn, "route", None)
            if route:
                method, pattern = route
                regex = "^" + re.sub(r"\{(\w+)\}", r"(?P<\1>[^/]+)", pattern) + "$"
                self.routes.append((method, pattern, re.compile(regex), fn))

    def find(self, method, path):
        for m, pattern, regex, fn in self.routes:
            match = regex.match(path)
            if m == method and match:
                return pattern, fn, {k: unquote(v) for k, v in match.groupdict().items()}
        raise ApiError(404, 404, "No route %s %s" % (method, path))


def route(method, pattern):
    def mark(fn):
        fn.route = (method, pattern)
        return fn
    return mark


class Routes(Api):
    # sign-in (AuthService, SignOutServiceApi)
    @route("POST", "users/login")
    def login(self, user, body, q, a):
        device = body.get("deviceId") or body.get("firebaseToken")
        if not device:
            return {"success": False, "error": "validation", "code": 3, "message": "deviceId is required"}
        token, ttl = self.s.login(device, body.get("firebaseToken"), body.get("referralNumber"))
        return {"success": True, "data": {"token": token, "ttl": ttl}}

    @route("POST", "users/register")
    def register(self, user, body, q, a):
        device = body.get("deviceId") or body.get("token")
        token, ttl = self.s.login(device, body.get("token"), body.get("referral"))
        trx = set(body.get("android", {}).get("trx", []))
        old = any(r["purchase_token"] in trx and r["verified"] for r in self.s.receipts)
        return {"token": token, "ttl": ttl, "android": {"isOldUser": old}}

    @route("POST", "users/logout")
    def logout(self, user, body, q, a):
        self.s.sessions.pop(self.token, None)
        return {"success": True}

    @route("POST", "users/logout_all")
    def logout_all(self, user, body, q, a):
        for token in [t for t, (uid, _) in self.s.sessions.items() if uid == user["id"]]:
            del self.s.sessions[token]
        return {"success": True}

    @route("DELETE", "users/me")
    def delete_account(self, user, body, q, a):
        for number in [k for k, n in self.s.owned.items() if n["user"] == user["id"]]:
            del self.s.owned[number]
        self.s.messages = [m for m in self.s.messages if m["user"] != user["id"]]
        self.s.reserved = {k: v for k, v in self.s.reserved.items() if v[0] != user["id"]}
        del self.s.users[user["id"]], self.s.devices[user["device"]]
        return self.logout_all(user, body, q, a)

    # profile (UserApi, CallRecordingApi, MainServiceApi)
    @route("GET", "users/me")
    def me(self, user, body, q, a):
        return self.s.profile(user)

    @route("PUT", "users/me")
    def update_me(self, user, body, q, a):
        if "enabled" in q:
            user["enabled"] = q["enabled"] == "true"
        # the days sent replace those of the week they name; the others stay
        if body.get("businessHours") is not None:
            sent = {h["day"]: h for h in body["businessHours"]}
            body["businessHours"] = [sent.pop(h["day"], h) for h in user["businessHours"]] + list(sent.values())
        for key in ("ab_test_1", "ai_notes_messages_ab_test", "call_recordings_enabled", "record_call_once",
                    "speech_2_text_ab_test", "isDoNotDisturbEnabled", "isWorkingDays", "timeZoneSeconds",
                    "businessHours"):
            if body.get(key) is not None:
                user[key] = body[key]
        return self.s.profile(user)

    @route("PUT", "users/fcm")
    def fcm(self, user, body, q, a):
        user["fcm"] = body["token"]
        return {"identifier": str(user["id"]), "fcm_token": user["fcm"], "apn_token": None}

    # Neither Google's reCAPTCHA verdict nor Play Integrity's can be had here: no token passes.
    @route("POST", "users/recaptcha")
    def recaptcha(self, user, body, q, a):
        return {"success": False}

    @route("POST", "users/integrity")
    def integrity(self, user, body, q, a):
        return {"success": False}

    @route("POST", "users/receipt")
    def receipt(self, user, body, q, a):
        # The store's signature can't be checked here: each receipt is kept, and none counts as paid.
        for p in body.get("products", []):
            self.s.receipts.append(dict(p, user=user["id"], verified=False))
        return [p["product_id"] for p in self.s.receipts if p["user"] == user["id"] and p["verified"]]

    # catalogue
    @route("GET", "settings")
    def settings(self, user, body, q, a):
        keys = ("system_number", "send_adjust_cost", "sms_limit_for_notification", "minutes_limit_for_notification",
                "credits_gift", "phone_expiration_notification_delay")
        return {k: self.s.settings[k] for k in keys}

    @route("POST", "countries")
    def countries(self, user, body, q, a):
        keys = ("iso2", "voice_allowed", "messages_allowed", "is_areas_supported", "region", "language", "order",
                "name", "is_mms_supported", "voice_mail_allowed")
        return [{k: c[k] for k in keys} for c in sorted(self.s.countries.values(), key=lambda c: c["order"])]

    @route("GET", "countries/iso")
    def country_isos(self, user, body, q, a):
        everything = q.get("type") == "all"
        return [c["iso2"] for c in self.s.countries.values() if everything or c["supported"]]

    @route("GET", "countries/{iso}/states")
    def country_states(self, user, body, q, a):
        return self.s.states.get(a["iso"].upper(), [])

    @route("GET", "phones")
    def search_numbers(self, user, body, q, a):
        country, area = q.get("country", "").upper(), q.get("area")
        # The area is an area code or, as the state screen sends it, a state's code (its area codes).
        areas = {area} | {c for st in self.s.states.get(country, []) if st["code"] == area for c in st["areas"]}
        # "XX" is any country (the 2FA purpose's search); type "2fa" asks for numbers that take SMS (the codes).
        found = [n for n in self.s.catalogue.values() if country in ("XX", n["country"])
                 and (not area or n["area_code"] in areas) and (q.get("type") != "2fa" or n["sms"])
                 and self.s.available(n["number"], user)]
        return [self.s.number_view(n) for n in found]

    @route("GET", "phones/check/{number}")
    def check_phone(self, user, body, q, a):
        country = self.s.countries.get(self.s.country_of(a["number"]))
        return {"result": bool(country and country["voice_allowed"] and len(digits(a["number"])) >= 8)}

    @route("POST", "phones/reserve/{number}")
    def reserve(self, user, body, q, a):
        number = digits(a["number"])
        if not self.s.available(number, user):
            raise ApiError(409, 20, "The number is taken")
        for k in [k for k, v in self.s.reserved.items() if v[0] == user["id"]]:
            del self.s.reserved[k]
        self.s.reserved[number] = (user["id"], now_ms() + self.s.settings["reservation_seconds"] * 1000)
        return {"phone": number, "country": self.s.catalogue[number]["country"]}

    @route("DELETE", "phones/reserve/{number}")
    def release(self, user, body, q, a):
        number = digits(a["number"])
        if (self.s.reservation(number) or (None,))[0] == user["id"]:
            del self.s.reserved[number]
        return {}

    @route("GET", "tariff_plans")
    def plans(self, user, body, q, a):
        keys = ("id", "code", "order_index", "description", "credits", "days", "type", "phone_type", "is_active",
                "bundle", "region", "trial_days")
        return [{k: p[k] for k in keys} for p in sorted(self.s.plans.values(), key=lambda p: p["order_index"])
                if str(p["type"]) == q.get("type", str(p["type"])) and p["is_active"]
                and (not q.get("country") or q["country"].upper() in p["countries"])]

    @route("GET", "prices")
    def prices(self, user, body, q, a):
        return [p for p in self.s.prices if p["country_from"] == q.get("country_from", "").upper()
                and p["country_to"] == q.get("country_to", "").upper()]

    @route("GET", "inapps")
    def inapps(self, user, body, q, a):
        return self.s.inapps

    # numbers
    @route("POST", "phones/buy")
    def buy(self, user, body, q, a):
        number = digits(body["phoneNumber"])
        plan = self.s.plans.get(body["tariffPlanId"])
        if plan is None or plan["type"] != 2:
            raise ApiError(404, 21, "No such plan")
        owned = self.s.owned.get(number)
        if owned and owned["user"] == user["id"]:
            self.s.debit(user, plan["price"])   # extending the number the user has
            owned["expires"] = max(owned["expires"], now_ms()) + plan["days"] * 86400000
            owned["plan"] = plan["id"]
            return self.s.number_view(owned)
        if not self.s.available(number, user):
            raise ApiError(409, 20, "The number is taken")
        self.s.debit(user, plan["price"])
        return self.s.number_view(self.s.own(user, number, plan))

    @route("POST", "phones/free")
    def free_number(self, user, body, q, a):
        if user["free_numbers"] <= 0:
            raise ApiError(403, 32, "No free number left")
        # The number the user holds, else (the app's free-number dialog) the first one free in the catalogue.
        held = ([k for k, v in self.s.reserved.items() if v[0] == user["id"] and self.s.reservation(k)]
                or [k for k in self.s.catalogue if self.s.available(k, user)])
        if not held:
            raise ApiError(409, 22, "No number to give")
        user["free_numbers"] -= 1
        self.s.own(user, held[0], None)
        return {}

    @route("POST", "phones/{number}/voice_mail")
    def voicemail_enabled(self, user, body, q, a):
        self.s.user_number(user, a["number"])["voice_mail_enabled"] = bool(body["enabled"])
        return {}

    @route("POST", "phones/{number}/block")
    def block(self, user, body, q, a):
        n = self.s.user_number(user, a["number"])
        self.s.blocks.add((n["number"], digits(body["contact_number"])))
        return {"success": True}

    @route("POST", "addresses")
    def address(self, user, body, q, a):
        record = dict(body, sid="AD" + secrets.token_hex(16), user=user["id"])
        self.s.addresses.append(record)
        keys = ("sid", "friendly_name", "customer_name", "street2", "street", "city", "region", "postal_code",
                "country", "phone_number")
        return {k: record.get(k) for k in keys}

    @route("POST", "phones/verification")
    def send_code(self, user, body, q, a):
        # The number to verify is the user's own phone, as typed on the verification screen.
        number = digits(body["number_id"])
        if not number:
            raise ApiError(404, 23, "No such number")
        code = "%04d" % secrets.randbelow(10000)
        self.s.codes[code] = (user["id"], number)
        # No SMS gateway here: the text to that phone goes to the server's log.
        print("sms to %s: Your code: %s" % (number, code), flush=True)
        return {}

    @route("POST", "phones/verification/check")
    def check_code(self, user, body, q, a):
        held = self.s.codes.get(body["code"])
        if not held or held[0] != user["id"]:
            return {"success": False}
        del self.s.codes[body["code"]]
        for n in self.s.owned.values():
            if n["user"] == user["id"]:
                n["should_verify"] = False
        if user["status"] == 3:
            user["status"] = 1   # the verified phone lifts the block
        return {"success": True}

    # messages
    @route("GET", "messages")
    def messages(self, user, body, q, a):
        since = int(q.get("timestamp") or 0)
        stamp = now_ms()
        found = [m for m in self.s.messages if m["user"] == user["id"] and m["updated"] > since and not m["deleted"]]
        return {"timestamp": stamp, "list": [self.s.message_view(m) for m in found]}

    @route("POST", "messages")
    def send_message(self, user, body, q, a):
        own = self.s.user_number(user, body["from"])
        to = digits(body["to"])
        text, image = body.get("body"), body.get("image")
        kind = 2 if image else 1
        if self.s.number_status(own) != 0:
            raise ApiError(403, 29, "The number has expired")
        if not own["mms" if image else "sms"]:
            raise ApiError(403, 24, "The number can't send this message")
        price = self.s.price(kind, 1, own["country"], self.s.country_of(to))
        if price is None:
            raise ApiError(403, 25, "Messages to %s are not supported" % to)
        self.s.debit(user, price * (1 if image else segments(text)))
        media = []
        if image:
            key = self.s.store(user, decode_blob(image), "image/jpeg")
            media = [{"uuid": key, "status": 1, "type": "image"}]
        sent = self.s.deliver(user["id"], body["uuid"], own["number"], to, text, media, False, "delivered")
        receiver = self.s.owned.get(to)
        if receiver and (to, own["number"]) not in self.s.blocks:
            other = self.s.users[receiver["user"]]
            cost = self.s.price(kind, 0, receiver["country"], own["country"]) or 0
            if other["credits"] >= cost:
                other["credits"] -= cost
                self.s.deliver(other["id"], body["uuid"], own["number"], to, text, media, True, "delivered")
        return self.s.message_view(sent)

    @route("DELETE", "messages")
    def delete_messages(self, user, body, q, a):
        for m in self.s.messages:
            if m["user"] == user["id"] and m["id"] in body["ids"]:
                m["deleted"], m["updated"] = True, now_ms()
        return {}

    @route("POST", "messages/read")
    def read_messages(self, user, body, q, a):
        for m in self.s.messages:
            if m["user"] == user["id"] and m["id"] in body["ids"]:
                m["read"], m["updated"] = True, now_ms()
        return {}

    @route("POST", "messages/transcribe")
    def transcribe(self, user, body, q, a):
        own = self.s.user_number(user, body["user_number"])["number"]
        other = digits(body["contact_number"])
        self.s.conversations[(user["id"], own, other)] = True
        for m in self.s.messages:
            if m["user"] == user["id"] and {m["from"], m["to"]} == {own, other}:
                m["updated"] = now_ms()
        return {"success": True}

    @route("GET", "conversations")
    def conversation(self, user, body, q, a):
        own, other = digits(q.get("user_number")), digits(q.get("contact_number"))
        found = any(extract_notes(m["body"]) for m in self.s.messages
                    if m["user"] == user["id"] and {m["from"], m["to"]} == {own, other} and not m["deleted"])
        asked = self.s.conversations.get((user["id"], own, other)) is not None
        return {"status": 0 if asked and found else 2, "user_number": own, "contact_number": other}

    @route("GET", "messages/{id}/media/{uuid}/content")
    def message_media(self, user, body, q, a):
        m = next((m for m in self.s.messages if m["id"] == int(a["id"]) and m["user"] == user["id"]), None)
        if m is None or a["uuid"] not in [x["uuid"] for x in m["media"]]:
            raise ApiError(404, 26, "No such media")
        return self.s.files[a["uuid"]]

    @route("GET", "storage/{uuid}/download")
    def download(self, user, body, q, a):
        f = self.s.files.get(a["uuid"])
        if f is None or f["user"] != user["id"]:
            raise ApiError(404, 26, "No such file")
        return f

    # calls (TelephonyApi, TelnyxAuthServiceApi)
    @route("GET", "calls")
    def calls(self, user, body, q, a):
        since = int(q.get("timestamp") or 0)
        keys = ("id", "from", "to", "duration", "country_to", "status", "is_read")
        found = [c for c in self.s.calls if c["user"] == user["id"] and c["updated"] > since]
        return {"timestamp": now_ms(), "list": [dict({k: c[k] for k in keys}, date=iso(c["date"]),
                                                     date_updated=iso(c["updated"])) for c in found]}

    @route("POST", "calls/read")
    def read_calls(self, user, body, q, a):
        for c in self.s.calls:
            if c["user"] == user["id"] and c["id"] in body["ids"]:
                c["is_read"], c["updated"] = True, now_ms()
        return {}

    @route("DELETE", "calls")
    def delete_calls(self, user, body, q, a):
        for c in self.s.calls:
            if c["user"] == user["id"] and c["id"] in body["ids"]:
                c["status"], c["updated"] = "deleted", now_ms()
        return {}

    @route("GET", "twilio/access_token")
    def twilio_token(self, user, body, q, a):
        def part(obj):
            return base64.urlsafe_b64encode(json.dumps(obj).encode()).rstrip(b"=").decode()
        numbers = [n["number"] for n in self.s.owned.values() if n["user"] == user["id"] and n["provider"] == 0]
        head = part({"typ": "JWT", "alg": "HS256", "cty": "twilio-fpa;v=1"})
        body = part({"jti": secrets.token_hex(8), "sub": "stand-in", "exp": int(time.time()) + 3600,
                     "grants": {"identity": str(user["id"]), "voice": {"numbers": numbers}}})
        sig = base64.urlsafe_b64encode(hmac256(self.secret.encode(), (head + "." + body).encode())).rstrip(b"=")
        return {"access_token": head + "." + body + "." + sig.decode()}

    @route("GET", "telnyx/credentials")
    def telnyx(self, user, body, q, a):
        return {"data": user["telnyx"]}

    # contacts
    @route("GET", "contacts")
    def contacts(self, user, body, q, a):
        return [{"id": c["id"], "contact_id": c["id"], "name": c["name"], "username": None,
                 "phone_numbers": [{"number": n} for n in c["numbers"]]}
                for c in self.s.contacts if c["user"] == user["id"]]

    @route("POST", "contacts")
    def send_contacts(self, user, body, q, a):
        ids = []
        for item in body["list"]:
            c = next((c for c in self.s.contacts if c["id"] == item.get("id") and c["user"] == user["id"]), None)
            if c is None:
                c = {"id": self.s.new_id(), "user": user["id"]}
                self.s.contacts.append(c)
            c["name"] = " ".join(x for x in (item.get("firstName"), item.get("lastName")) if x)
            c["numbers"] = [n["number"] for n in item.get("numbers", [])]
            if item.get("photo"):
                c["photo"] = self.s.store(user, decode_blob(item["photo"]), "image/jpeg")
            ids.append(c["id"])
        return ids

    @route("DELETE", "contacts")
    def delete_contacts(self, user, body, q, a):
        self.s.contacts = [c for c in self.s.contacts if not (c["user"] == user["id"] and c["id"] in body["ids"])]
        return {}

    # voicemail greetings (GreetingApi)
    @route("GET", "voice_mail/greetings")
    def greetings(self, user, body, q, a):
        keys = ("id", "name", "duration", "uuid")
        return [{k: g[k] for k in keys} for g in self.s.greetings if g["user"] == user["id"]]

    @route("POST", "voice_mail/greetings")
    def create_greeting(self, user, body, q, a):
        g = {"id": self.s.new_id(), "user": user["id"], "name": body["name"], "duration": float(body["duration"]),
             "uuid": self.s.store(user, decode_blob(body["data"]), "audio/mpeg")}
        self.s.greetings.append(g)
        return {k: g[k] for k in ("id", "name", "duration", "uuid")}

    def greeting(self, user, gid):
        g = next((g for g in self.s.greetings if g["id"] == gid and g["user"] == user["id"]), None)
        if g is None:
            raise ApiError(404, 27, "No such greeting")
        return g

    @route("PUT", "voice_mail/greetings")
    def edit_greeting(self, user, body, q, a):
        g = self.greeting(user, body["id"])
        g.update(name=body["name"], duration=float(body["duration"]))
        if body.get("data"):
            self.s.files.pop(g["uuid"], None)
            g["uuid"] = self.s.store(user, decode_blob(body["data"]), "audio/mpeg")
        return {}

    @route("DELETE", "voice_mail/greetings")
    def delete_greeting(self, user, body, q, a):
        g = self.greeting(user, body["id"])
        self.s.greetings.remove(g)
        for n in self.s.owned.values():
            if n.get("greeting") == g["id"]:
                n["greeting"] = None
        return {}

    @route("POST", "voice_mail/greetings/set")
    def link_greeting(self, user, body, q, a):
        n = next((n for n in self.s.owned.values() if n["id"] == body["phone_id"] and n["user"] == user["id"]), None)
        if n is None:
            raise ApiError(404, 23, "No such number")
        n["greeting"] = self.greeting(user, body["greeting_id"])["id"] if body.get("greeting_id") else None
        return {}

    # call recordings (CallRecordingApi)
    def recording(self, user, rid):
        r = next((r for r in self.s.recordings if r["id"] == rid and r["user"] == user["id"]), None)
        if r is None:
            raise ApiError(404, 28, "No such recording")
        return r

    def recording_view(self, r):
        keys = ("id", "name", "number", "interlocutor_phone_number", "status", "duration", "direction", "call_id",
                "index_number", "transcribed")
        return dict({k: r[k] for k in keys}, creation_date=iso(r["date"]))

    @route("GET", "calls_recordings")
    def recordings(self, user, body, q, a):
        items = [self.recording_view(r) for r in self.s.recordings if r["user"] == user["id"]]
        return {"range": [0, max(len(items) - 1, 0)], "total": len(items), "items": items}

    @route("DELETE", "calls_recordings/{id}")
    def delete_recording(self, user, body, q, a):
        self.s.recordings.remove(self.recording(user, int(a["id"])))
        return {}

    @route("PUT", "calls_recordings/{id}")
    def rename_recording(self, user, body, q, a):
        r = self.recording(user, int(a["id"]))
        r["name"] = body["name"]
        return self.recording_view(r)

    @route("GET", "calls_recordings/{id}/access")
    def recording_access(self, user, body, q, a):
        r = self.recording(user, int(a["id"]))
        # The access link is the recording's own (its uuid is the key), fetched without the API's headers, as the player and a download do.
        return {"url": "%s/records/%s" % (self.host, r["uuid"])}

    @route("GET", "calls/{id}/transcription")
    def transcription(self, user, body, q, a):
        # The path's id is the recorded call's (call_id), as the app asks for a recording's transcription.
        r = next((r for r in self.s.recordings if r["call_id"] == int(a["id"]) and r["user"] == user["id"]), None)
        if r is None:
            raise ApiError(404, 28, "No such recording")
        text = " ".join(d["text"] for d in r["dialog"])
        notes = extract_notes(text)
        # The summary (Markdown): the call's first sentence, then each note found in it.
        summary = "\n".join(["**%s**" % d["text"] for d in r["dialog"][:1]] +
                             ["- %s: %s" % (n["label"], n["value"]) for n in notes])
        return {"success": bool(r["dialog"]), "duration": r["duration"], "summaries": summary,
                "dialog": r["dialog"], "notes": json.dumps(notes)}


def banner_config(state, host):
    banner = state.banner
    return [{"meta": {"uuid": name, "events": {name: "1"}, "urls": ["%s/banner/%s.html" % (host, name)]}}
            for name in banner["placements"]]


def banner_page(state, host, name):
    placement = state.banner["placements"].get(name)
    if placement is None:
        return None
    links = "".join('<p><a href="%s/banner/purchase/%s">%s</a></p>' % (host, p["code"], p["description"])
                    for p in sorted(state.plans.values(), key=lambda p: p["order_index"])
                    if p["type"] == placement["plan_type"] and p["is_active"])
    return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>%s</title><script>var injectdata = {};"
            "function reset() {} function startPlayback(autoplay) {}</script></head><body><h1>%s</h1>%s"
            "<p><a href=\"%s/banner/close\">Close</a></p></body></html>"
            % (placement["title"], placement["title"], links, host)).encode()


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    api = None

    def log_message(self, fmt, *args):
        sys.stderr.write("%s %s\n" % (self.address_string(), fmt % args))

    def send(self, status, payload, mime="application/json"):
        data = payload if isinstance(payload, bytes) else json.dumps(payload).encode()
        self.send_response(status)
        self.send_header("Content-Type", mime)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def handle_any(self):
        length = self.headers.get("Content-Length")
        raw = self.rfile.read(int(length)) if length is not None else None
        path, _, query = self.path.partition("?")
        host = "http://" + self.headers.get("Host", "127.0.0.1")
        try:
            if not path.startswith(API):
                return self.serve_static(path, host)
            self.check_signature(raw)
            pattern, fn, args = self.api.find(self.command, path[len(API):])
            token = (self.headers.get("authorization") or "").removeprefix("Bearer ")
            q = dict((unquote(k), unquote(v)) for k, _, v in (p.partition("=") for p in query.split("&") if p))
            body = json.loads(raw) if raw else {}
            with self.api.s.lock:
                user = self.api.s.user_for(token)
                if user is None and (self.command, pattern) not in NO_AUTH:
                    raise ApiError(401, 3, "Sign in again")
                self.api.token, self.api.host = token, host
                result = fn(user, body, q, args)
            if isinstance(result, dict) and "data" in result and "mime" in result:
                return self.send(200, result["data"], result["mime"])
            self.send(200, result)
        except ApiError as e:
            self.send(e.status, {"code": e.code, "message": e.message, "title": None})
        except (KeyError, ValueError, TypeError) as e:
            self.send(400, {"code": 1, "message": "Bad request: %r" % e, "title": None})

    def check_signature(self, raw):
        public, _, sent = (self.headers.get("X-Signature") or "").partition(":")
        date = self.headers.get("X-Date") or ""
        path = self.path
        expected = signature(self.api.secret, date, self.command, path, self.headers.get("authorization"), raw)
        if public != self.api.public or not hmac.compare_digest(sent, base64.b64encode(expected).decode()):
            raise ApiError(401, 4, "Bad request signature")

    def serve_static(self, path, host):
        s = self.api.s
        if path == "/i":
            return self.send(200, s.settings["geo"])
        if path == s.banner["config_path"]:
            return self.send(200, banner_config(s, host))
        record = re.match(r"^/records/([\w-]+)$", path)
        if record and record.group(1) in s.files:
            return self.send(200, s.files[record.group(1)]["data"], s.files[record.group(1)]["mime"])
        page = re.match(r"^/banner/([\w-]+)\.html$", path)
        data = page and banner_page(s, host, page.group(1))
        if data:
            return self.send(200, data, "text/html; charset=utf-8")
        raise ApiError(404, 404, "Not found: " + path)

    do_GET = do_POST = do_PUT = do_DELETE = handle_any


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--seed", default=os.path.join(here, "seed.json"))
    parser.add_argument("--give-number", action="append", default=[],
                        help="a catalogue number that each new user holds from sign-in, on the monthly plan")
    parser.add_argument("--give-call", action="append", default=[],
                        help="a number that has called each number given with --give-number once (a missed call)")
    parser.add_argument("--user-status", type=int, default=1,
                        help="each new user's account status (users/me): 1 active, 3 blocked until a phone is verified")
    parser.add_argument("--locked", action="store_true", help="the numbers given with --give-number are locked (their subscription ended)")
    parser.add_argument("--expired", action="store_true", help="the numbers given with --give-number have expired (their plan ran out, not yet locked)")
    parser.add_argument("--credits", type=int, help="each new user's credits (default: the seed's credits_gift)")
    parser.add_argument("--free-numbers", type=int, help="each new user's free numbers (default: the seed's free_numbers)")
    parser.add_argument("--public-key", default=os.environ.get("SP_API_PUBLIC_KEY", "second-phone-android"))
    parser.add_argument("--secret-key", default=os.environ.get("SP_API_SECRET_KEY", "second-phone-local-secret"))
    args = parser.parse_args()
    with open(args.seed) as f:
        api = Routes(State(json.load(f)))
    api.s.given = args.give_number
    api.s.callers = args.give_call
    api.s.locked = args.locked
    api.s.expired = args.expired
    api.s.status = args.user_status
    if args.credits is not None:
        api.s.settings["credits_gift"] = args.credits
    if args.free_numbers is not None:
        api.s.settings["free_numbers"] = args.free_numbers
    api.public, api.secret = args.public_key, args.secret_key
    Handler.api = api
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    print("listening on http://%s:%d/" % (args.host, server.server_address[1]), flush=True)
    threading.Thread(target=carrier, args=(api.s,), daemon=True).start()
    server.serve_forever()


def speech(text):
    """The audio the voice cloud keeps of [text] spoken: a WAV of its length (two words a second), silent."""
    seconds = max(1, math.ceil(len(text.split()) / 2))
    out = io.BytesIO()
    with wave.open(out, "wb") as w:
        w.setnchannels(1)
        w.setsampwidth(2)
        w.setframerate(8000)
        w.writeframes(b"\0\0" * 8000 * seconds)
    return out.getvalue(), seconds


def picture():
    """The picture an MMS from outside carries: a small solid PNG."""
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    rows = (b"\0" + b"\x20\x60\xc0" * 8) * 8
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 8, 8, 8, 2, 0, 0, 0)) \
        + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b"")


def carrier(state):
    """The SMS gateway's and the voice cloud's side, a line on stdin each: "sms <from> <to> <text>" is an SMS from
    outside to a user's number ("mms ..." one with a picture); "voicemail <from> <to> <text>" a voicemail left on it, saying <text>; "record <from>
    <to> <text>" an answered call to it that the cloud recorded (the user's call recording), <text> said in it."""
    for line in sys.stdin:
        kind, _, rest = line.strip().partition(" ")
        sender, to, text = (rest.split(" ", 2) + ["", ""])[:3]
        with state.lock:
            n = state.owned.get(digits(to))
            if kind == "sms" and n:
                state.deliver(n["user"], str(uuidlib.uuid4()), digits(sender), n["number"], text, [], True, "delivered")
            elif kind == "mms" and n:
                key = state.store(state.users[n["user"]], picture(), "image/png")
                state.deliver(n["user"], str(uuidlib.uuid4()), digits(sender), n["number"], text,
                              [{"uuid": key, "status": 1, "type": "image"}], True, "delivered")
            elif kind == "voicemail" and n:
                key = state.store(state.users[n["user"]], speech(text)[0], "audio/wav")
                state.deliver(n["user"], str(uuidlib.uuid4()), digits(sender), n["number"], text,
                              [{"uuid": key, "status": 1, "type": "voice_mail"}], True, "delivered")
            elif kind == "record" and n:
                state.record(n, digits(sender), text)
        print("%s from %s to %s: %s" % (kind, sender, to, "delivered" if n else "no such number"), flush=True)


if __name__ == "__main__":
    main()
