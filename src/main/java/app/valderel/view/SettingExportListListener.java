/*
 * Turns a server reply listing diary entries into one plain-text document and offers it through
 * the system share chooser. The reply must be a JSON object whose "list" array holds entries with
 * title, date and content. A header built from the current date and time and the stored name comes
 * first, and dashed separators go between entries. A JSON error at any point skips the share and
 * shows a dialog with the parser message and a button wired to ContactDeveloperListener.
 */
package app.valderel.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SettingExportListListener implements Response.Listener<String> {
    private final SettingItemClickListener itemClickListener;

    SettingExportListListener(SettingItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onResponse(String read) {
        StringBuilder tempDiary = new StringBuilder();
        try {
            JSONObject jObject = new JSONObject(read);
            // get throws JSONException when "list" is absent, which the catch below turns into the
            // error dialog; the cast expects a JSONArray.
            JSONArray jArray = (JSONArray) jObject.get("list");
            for (int i = 0; i < jArray.length(); i++) {
                // Each element is read as a string and parsed again, so an element may be a nested
                // object or a string holding its JSON text.
                JSONObject innerObject = new JSONObject(jArray.getString(i));
                // The header is added only before the first entry, so an empty list yields an
                // empty text and the chooser still opens.
                if (i == 0)  {
                    Calendar date = Calendar.getInstance();
                    // The name comes from the "Valderel" preferences, with a fixed fallback text
                    // when it is unset.
                    SharedPreferences settings = itemClickListener.settings.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
                    // Calendar.MONTH is zero-based, hence the +1: in March the field is 2 and the
                    // text shows 3.
                    tempDiary.append(date.get(Calendar.YEAR) + "\uB144 " + (date.get(Calendar.MONTH) + 1) + "\uC6D4 "
                            + date.get(Calendar.DATE) + "\uC77C " + date.get(Calendar.HOUR_OF_DAY) + "\uC2DC "
                            + date.get(Calendar.MINUTE) + "\uBD84\uC5D0 \uB0B4\uBCF4\uB0B8 " + settings.getString("name", "\uC624\uB958 \uBC1C\uC0DD") +
                            "\uB2D8\uC758 \uB8E8\uB518\uD504 \uC77C\uAE30\uC7A5 \uBAA9\uB85D\n\n--------------------\n\n");
                }

                // The last entry gets no trailing separator; with three entries, two separators
                // appear, one after each of the first two.
                if (i == (jArray.length() - 1)) {
                    tempDiary.append("\uC81C\uBAA9 : " + innerObject.get("title") + "\n" +
                            "\uC791\uC131 \uB0A0\uC9DC : " + innerObject.get("date") + "\n" +
                            "\uB0B4\uC6A9 : " + innerObject.get("content"));
                } else {
                    tempDiary.append("\uC81C\uBAA9 : " + innerObject.get("title") + "\n" +
                            "\uC791\uC131 \uB0A0\uC9DC : " + innerObject.get("date") + "\n" +
                            "\uB0B4\uC6A9 : " + innerObject.get("content") + "\n\n--------------------\n\n");
                }
            }

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, tempDiary.toString());
            Intent shareIntent = Intent.createChooser(sendIntent, "\uB0B4\uBCF4\uB0B4\uAE30");
            (itemClickListener.settings).startActivity(shareIntent);
        } catch (JSONException e) {
            MaterialDialog.Builder builder1 = new MaterialDialog.Builder(itemClickListener.settings.getActivity());
            builder1.title("오류 발생");
            builder1.content("이 메시지를 캡처해서 개발자에게 문의해주세요. : " + e.getLocalizedMessage());
            builder1.positiveText("문의하기");
            builder1.onPositive(new app.valderel.ContactDeveloperListener(itemClickListener.settings.getActivity()));
            builder1.show();
        }
    }
}
