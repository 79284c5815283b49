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
    /** Induction techniques sent in, waiting for review: title, content, phoneNum. */
    public final List<Map<String, String>> submittedTechniques = new ArrayList<>();
    /** Behaviour techniques sent in, waiting for review: title, content, phoneNum. */
    public final List<Map<String, String>> submittedHowtos = new ArrayList<>();
}
