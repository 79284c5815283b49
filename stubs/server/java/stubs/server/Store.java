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
    /** The review board's reviews (content, phoneNum, date), in the order they were posted. */
    public final List<JsonObject> reviews = new ArrayList<>();
    /** The birth date and sex each writer gave (insertUserData.jsp). */
    public final Map<String, JsonObject> userData = new LinkedHashMap<>();
    /** The drawings sent with uploadPhoto.jsp: JPEG bytes by drawing id (from 1). */
    public final Map<Integer, byte[]> drawings = new LinkedHashMap<>();

    /* The shared board (모두의 일기장) is an account from the start, with the password that every
       install of the app sends for it (data/share_account.json). */
    {
        JsonObject share = AppServer.GSON.fromJson(AppServer.data("share_account.json"), JsonObject.class);
        accounts.put(share.get("writer").getAsString(), share.get("pwd").getAsString());
    }
    /** Induction techniques sent in, waiting for review: title, content, phoneNum. */
    public final List<Map<String, String>> submittedTechniques = new ArrayList<>();
    /** Behaviour techniques sent in, waiting for review: title, content, phoneNum. */
    public final List<Map<String, String>> submittedHowtos = new ArrayList<>();
    /** The texts sent to insertFeedback.jsp (the settings' dream analyses), in the order sent. */
    public final List<String> feedback = new ArrayList<>();
}
