/*
 * Part of the app server's stand-in: what the server keeps, in memory, for as long as it runs.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    /** Accounts: writer name to password. */
    public final Map<String, String> accounts = new LinkedHashMap<>();
    /** Every diary entry of every account, in the order they were written. */
    public final List<JsonObject> diaries = new ArrayList<>();
    /** The birth date and sex each writer gave (insertUserData.jsp). */
    public final Map<String, JsonObject> userData = new LinkedHashMap<>();
}
