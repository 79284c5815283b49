/*
 * Part of the app server's stand-in: the diary endpoints. An account is a (writer, pwd) pair
 * under which the server has stored something (a diary or the user data); a writer name belongs to
 * the first password stored under it.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class DiaryEndpoints {
    private DiaryEndpoints() {
    }

    /**
     * Every handler runs inside AppServer's lock on the store, so these reads and changes of the
     * diary list and account map do not interleave. Most replies are {"result": 1} or {"result":
     * 0}.
     */
    static void register(AppServer server) {
        // Only an existing account passes; a log-in never creates one. The result here is the
        // string "1" or "0", while the other endpoints reply with a number.
        server.on("loginProcess.jsp", p -> AppServer.json("result",
                known(server.store, p.get("writer"), p.get("pwd")) ? "1" : "0"));
        // Lists only the diaries whose writer and pwd both equal the parameters. A missing writer
        // or pwd therefore gives an empty list, because equals(null) is false.
        server.on("getList.jsp", p -> {
            JsonArray list = new JsonArray();
            for (JsonObject diary : server.store.diaries) {
                if (owns(diary, p.get("writer"), p.get("pwd"))) {
                    JsonObject entry = new JsonObject();
                    // Only these fields are sent: pwd and photoId stay on the server, and the
                    // writer name is sent as "category".
                    for (String key : new String[]{"id", "title", "content", "date", "fav"}) {
                        entry.add(key, diary.get(key));
                    }
                    entry.add("category", diary.get("writer"));
                    list.add(entry);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply.toString();
        });
        server.on("insertDiary.jsp", p -> {
            // An unknown writer gets an account with this pwd here. A known writer with a
            // different pwd gets result 0, and nothing is stored.
            if (!claim(server.store, p.get("writer"), p.get("pwd"))) {
                return AppServer.json("result", 0);
            }
            // The new id is one more than the highest id stored, or 1 if there is none. For ids 1,
            // 2 and 5 it is 6. Deleting diary 5 lets the next insert reuse 5.
            int id = 1;
            for (JsonObject diary : server.store.diaries) {
                id = Math.max(id, diary.get("id").getAsInt() + 1);
            }
            JsonObject diary = new JsonObject();
            diary.addProperty("id", id);
            diary.addProperty("writer", p.get("writer"));
            diary.addProperty("pwd", p.get("pwd"));
            diary.addProperty("title", p.get("title"));
            diary.addProperty("content", p.get("content"));
            // The date is always the server's current day, never a date from the request.
            diary.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            // Only "true" in any case is true; a missing parameter gives false.
            diary.addProperty("fav", Boolean.parseBoolean(p.get("fav")));
            diary.addProperty("photoId", p.getOrDefault("photoId", "0"));
            server.store.diaries.add(diary);
            return AppServer.json("result", 1);
        });
        server.on("updateDiary.jsp", p -> {
            // An update or delete matches on id and pwd alone, with no writer check. The id is
            // compared as text, so "01" does not find diary 1.
            JsonObject diary = find(server.store, p.get("id"), p.get("pwd"));
            if (diary == null) {
                return AppServer.json("result", 0);
            }
            diary.addProperty("title", p.get("title"));
            diary.addProperty("content", p.get("content"));
            diary.addProperty("fav", Boolean.parseBoolean(p.get("fav")));
            diary.addProperty("date", p.get("date"));
            return AppServer.json("result", 1);
        });
        server.on("deleteDiary.jsp", p -> {
            JsonObject diary = find(server.store, p.get("id"), p.get("pwd"));
            // Result 1 only when a matching diary was found and removed.
            return AppServer.json("result", diary != null && server.store.diaries.remove(diary) ? 1 : 0);
        });
        server.on("insertUserData.jsp", p -> {
            if (!claim(server.store, p.get("writer"), p.get("pwd"))) {
                return AppServer.json("result", 0);
            }
            JsonObject data = new JsonObject();
            data.addProperty("birth", p.get("birth"));
            data.addProperty("sex", p.get("sex"));
            // One record per writer: a second call replaces the earlier birth and sex.
            server.store.userData.put(p.get("writer"), data);
            return AppServer.json("result", 1);
        });
    }

    static boolean known(Store store, String writer, String pwd) {
        // A stored password must exist for the writer and equal pwd; empty names and null
        // passwords fail.
        return writer != null && !writer.isEmpty() && pwd != null && pwd.equals(store.accounts.get(writer));
    }

    /** The pair is the writer's account, made now if the writer has none. */
    private static boolean claim(Store store, String writer, String pwd) {
        if (writer == null || writer.isEmpty() || pwd == null || pwd.isEmpty()) {
            return false;
        }
        // computeIfAbsent stores pwd only when the writer is new, so the first password wins.
        // After a/x is stored, a/y is refused.
        return pwd.equals(store.accounts.computeIfAbsent(writer, w -> pwd));
    }

    private static boolean owns(JsonObject diary, String writer, String pwd) {
        // Both the writer and the password stored with the diary must match.
        return diary.get("writer").getAsString().equals(writer) && diary.get("pwd").getAsString().equals(pwd);
    }

    static JsonObject find(Store store, String id, String pwd) {
        // Returns the first diary in list order whose id and pwd match, or null.
        for (JsonObject diary : store.diaries) {
            if (diary.get("id").getAsString().equals(id) && diary.get("pwd").getAsString().equals(pwd)) {
                return diary;
            }
        }
        return null;
    }
}
