/*
 * Part of the app server's stand-in: the drawings. uploadPhoto.jsp keeps a drawing (a Base64 JPEG)
 * and answers its id, searchPhoto.jsp answers the id of a diary's drawing (0: none) to the diary's
 * password, and repository/drawings/<id> serves the JPEG itself.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.Base64;

final class DrawingEndpoints {
    private DrawingEndpoints() {
    }

    static void register(AppServer server) {
        server.on("uploadPhoto.jsp", p -> {
            byte[] jpeg;
            try {
                jpeg = Base64.getMimeDecoder().decode(p.getOrDefault("image", ""));
            } catch (IllegalArgumentException e) {
                jpeg = new byte[0];
            }
            if (jpeg.length == 0) {
                return AppServer.json("photoId", 0);
            }
            int id = server.store.drawings.size() + 1;
            server.store.drawings.put(id, jpeg);
            return AppServer.json("photoId", id);
        });
        server.on("searchPhoto.jsp", p -> {
            JsonObject diary = DiaryEndpoints.find(server.store, p.get("id"), p.get("pwd"));
            if (diary == null) {
                return AppServer.json("result", 0);
            }
            return AppServer.json("photoId", diary.has("photoId") ? diary.get("photoId").getAsInt() : 0);
        });
        server.on("repository/drawings/", p -> {
            try {
                return server.store.drawings.get(Integer.parseInt(p.get("file")));
            } catch (NumberFormatException e) {
                return null;
            }
        });
    }
}
