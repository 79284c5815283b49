package app.valderel.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One diary entry as the server's getList.jsp lists it: id, title, content, date ("yyyy-MM-dd"),
 * fav ("true" or "false") and category (the account it was written under).
 */
public class Dream {
    private final int id;
    private final String title;
    private final String content;
    private final String date;
    private boolean fav;
    private final String category;

    public Dream(int id, String title, String content, String date, boolean fav, String category) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.date = date;
        this.fav = fav;
        this.category = category;
    }

    public static Dream fromJson(JSONObject json) throws JSONException {
        return new Dream(json.getInt("id"), json.getString("title"), json.getString("content"),
                json.getString("date"), json.getBoolean("fav"), json.optString("category"));
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public boolean isFav() {
        return fav;
    }

    public boolean getFav() {
        return fav;
    }

    public void setFav(boolean fav) {
        this.fav = fav;
    }

    public String getCategory() {
        return category;
    }
}
