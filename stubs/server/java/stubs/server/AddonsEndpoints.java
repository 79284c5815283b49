/*
 * Part of the app server's stand-in: the add-on screens' endpoints. The renewal's progress and
 * the developer's comment come from data/renewal.json, the cheer-up participation code and link
 * from data/cheerup.json.
 */
package stubs.server;

import com.google.gson.JsonObject;

final class AddonsEndpoints {
    private AddonsEndpoints() {
    }

    static void register(AppServer server) {
        // The renewal's progress in percent, as a plain number.
        server.on("getLudinfing.jsp", p -> renewal().get("progress").getAsString());
        // The developer's comment, as plain text.
        server.on("getLudinfcmt.jsp", p -> renewal().get("comment").getAsString());
        // {"pwd": participation code, "link": where to join}
        server.on("getCheerupLink.jsp", p -> AppServer.data("cheerup.json"));
    }

    private static JsonObject renewal() {
        return AppServer.GSON.fromJson(AppServer.data("renewal.json"), JsonObject.class);
    }
}
