package app.valderel.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One review of the board: its text and the date the server gave it.
 */
public class DreamPreview {
    private String content;
    private String date;

    public static DreamPreview fromJson(JSONObject json) throws JSONException {
        DreamPreview review = new DreamPreview();
        review.content = json.getString("content");
        review.date = json.getString("date");
        return review;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    @Override
    public String toString() {
        return "DreamPreview{content='" + content + "', date='" + date + "'}";
    }
}
