// Stand-in for the commercial logger's log event (the name its callers use): a builder (a) for real-time
// (Sn) or batched (So) events; the built event has an id (Sh) and prints as JSON.
package com.kwai.adclient.kscommerciallogger.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public final class c {
    private final String id = UUID.randomUUID().toString();
    private final JSONObject json = new JSONObject();

    public String Sh() {
        return id;
    }

    @Override
    public String toString() {
        return json.toString();
    }

    public static final class a {
        private final c event = new c();

        private a(boolean realtime) {
            put("id", event.id);
            put("realtime", realtime);
        }

        public static a Sn() {
            return new a(true);
        }

        public static a So() {
            return new a(false);
        }

        public a b(BusinessType type) {
            return put("biz", type.name());
        }

        public a b(SubBusinessType type) {
            return put("subBiz", type.name());
        }

        public a hJ(String tag) {
            return put("tag", tag);
        }

        public a hI(String eventId) {
            return put("eventId", eventId);
        }

        public a z(JSONObject msg) {
            return put("msg", msg);
        }

        public c Sp() {
            return event;
        }

        private a put(String key, Object value) {
            try {
                event.json.put(key, value);
            } catch (JSONException ignored) {
                // keys are plain strings
            }
            return this;
        }
    }
}
