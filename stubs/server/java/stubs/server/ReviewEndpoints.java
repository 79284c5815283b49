/*
 * Part of the app server's stand-in: the review board (자각몽 후기 게시판). The list answers every
 * stored review, oldest first (the app shows them reversed); a posted review is stored with the
 * date it arrived.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class ReviewEndpoints {
    private ReviewEndpoints() {
    }

    static void register(AppServer server) {
        server.on("getReview.jsp", p -> AppServer.json("result", server.store.reviews));
        server.on("insertReview.jsp", p -> {
            JsonObject review = new JsonObject();
            review.addProperty("content", p.get("content"));
            review.addProperty("phoneNum", p.get("phoneNum"));
            review.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            server.store.reviews.add(review);
            return AppServer.json("result", 1);
        });
    }
}
