/*
 * Part of the app server's stand-in: the lucid-dream library. The dictionary, the lectures and
 * the two technique lists come from the seed files in stubs/server/data; submitted techniques are
 * kept for review (they show in the lists only once reviewed, so they are not added to them).
 */
package stubs.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Library {
    private Library() {
    }

    static void register(AppServer server) {
        server.on("getDictionaries.jsp", p -> AppServer.data("dictionary.json"));
        server.on("getLectures.jsp", p -> AppServer.data("lectures.json"));
        server.on("getTechniques.jsp", p -> AppServer.data("techniques.json"));
        server.on("getHowto.jsp", p -> AppServer.data("howto.json"));
        server.on("insertUserTechnic.jsp", p -> submit(server.store.submittedTechniques, p));
        server.on("insertUserHowto.jsp", p -> submit(server.store.submittedHowtos, p));
    }

    /** Keeps the title, the text and the writer's phone number for review. */
    private static String submit(List<Map<String, String>> review, Map<String, String> params) {
        Map<String, String> submission = new HashMap<>();
        for (String key : new String[]{"title", "content", "phoneNum"}) {
            submission.put(key, params.get(key));
        }
        review.add(submission);
        return AppServer.json("result", 1);
    }
}
