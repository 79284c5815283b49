/*
 * Part of the app server's stand-in: the settings' endpoints, the diary's password change and the
 * feedback (the dream analyses the app sends).
 */
package stubs.server;

import com.google.gson.JsonObject;

final class SettingsEndpoints {
    private SettingsEndpoints() {
    }

    static void register(AppServer server) {
        // The account (writer, pwd) takes the new password, and its diaries move with it.
        server.on("changePwd.jsp", p -> {
            String writer = p.get("writer");
            String pwd = p.get("pwd");
            if (!DiaryEndpoints.known(server.store, writer, pwd)) {
                return AppServer.json("result", 0);
            }
            server.store.accounts.put(writer, p.get("newpwd"));
            for (JsonObject diary : server.store.diaries) {
                if (diary.get("writer").getAsString().equals(writer) && diary.get("pwd").getAsString().equals(pwd)) {
                    diary.addProperty("pwd", p.get("newpwd"));
                }
            }
            return AppServer.json("result", 1);
        });
        server.on("insertFeedback.jsp", p -> {
            server.store.feedback.add(p.get("feedback"));
            return AppServer.json("result", 1);
        });
    }
}
