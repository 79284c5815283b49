package app.valderel.bean;

import com.google.gson.annotations.SerializedName;

/**
 * What the library's lists show: a code (the title) and a name (the HTML text). Gson fills them
 * from the server's "title" and "content", the keys the other list parsers read into them.
 */
public class CodeName {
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
