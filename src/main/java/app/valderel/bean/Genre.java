package app.valderel.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An induction technique: code is its title, name its HTML text. Gson fills it from the server's
 * "title" and "content", the keys the other list parsers read into code and name.
 */
public class Genre {
    @SerializedName("title")
    private String code;
    @SerializedName("content")
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
