/*
 * Handles the diary-list reply for DiaryFragment. It parses the JSON "list" array into Dream
 * objects, reverses the batch and appends it to the fragment's loadedDiaries. It then scans all
 * loaded diaries for entries in the current month and year to raise writtenDays, sets the archive
 * progress bar from that count and tints the bar by level. On the first diary it shows a one-time
 * hint toast, remembered by the noticeaboutbar preference.
 */
package app.valderel.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.widget.Toast;

import app.valderel.bean.Dream;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DiaryListResponse implements com.android.volley.Response.Listener<String> {

    final DiaryFragment fragment;

    DiaryListResponse(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        ArrayList<Dream> loadedDiaries = new ArrayList<>();

        // The catch sits outside the loop, so a parse error part-way keeps the Dreams already
        // added, and a missing "list" key leaves the batch empty.
        try {
            JSONObject object = new JSONObject(response);
            JSONArray diaryList = (JSONArray) object.get("list");

            for (int i = 0; i < diaryList.length(); i++) {
                // getString returns the element's JSON text, which is parsed again into a
                // JSONObject for Dream.fromJson.
                loadedDiaries.add(Dream.fromJson(new JSONObject(diaryList.getString(i))));
            }

        } catch (JSONException ignored) {}

        // Only this batch is reversed before appending, so earlier responses already in
        // loadedDiaries keep their place.
        Collections.reverse(loadedDiaries);

        fragment.loadedDiaries.addAll(loadedDiaries);

        Date today = Calendar.getInstance().getTime();
        GregorianCalendar mCalendar = new GregorianCalendar(Locale.KOREA);
        // Only the month is formatted, as two digits such as "03", which parseInt below turns into
        // 3 for comparison with the stored month.
        SimpleDateFormat sdfNow = new SimpleDateFormat("MM", Locale.getDefault());
        String strToday = sdfNow.format(today);

        int todayYear = mCalendar.get(Calendar.YEAR);

        // Count the distinct days written in the current month
        int previousDay = 0;
        // A day counts only when it differs from the previous counted day, so consecutive diaries
        // on one date add 1. writtenDays is not reset here, so each response adds to it.
        for (int i = 0; i < fragment.loadedDiaries.size(); i++)
        {
            // Each date is expected as year-month-day numbers joined by '-'; fewer parts or
            // non-numeric parts make this loop throw.
            String[] dreamLoadedDate = fragment.loadedDiaries.get(i).getDate().split("-");
            int loadedYear = Integer.parseInt(dreamLoadedDate[0]);
            int loadedMonth = Integer.parseInt(dreamLoadedDate[1]);
            int loadedDay = Integer.parseInt(dreamLoadedDate[2]);

            if (Integer.parseInt(strToday) == loadedMonth && todayYear == loadedYear && previousDay != loadedDay)
            {
                fragment.writtenDays += 1;
                previousDay = loadedDay;
            }
        }

        // The animated setProgress overload exists only from API 24, so older devices get the
        // plain setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Six points per counted day, e.g. 10 counted days set the bar to 60.
            fragment.archive.setProgress(fragment.writtenDays * 6, true);
        }
        else {
            fragment.archive.setProgress(fragment.writtenDays * 6);
        }

        // Branches are tried in order: the two lowest levels only apply once more than five
        // diaries are loaded, so 24 with three diaries falls to the last tint, while 84 (14 days)
        // takes the first high branch.
        if (fragment.archive.getProgress() < 20 && fragment.loadedDiaries.size() > 5)
            fragment.archive.getProgressDrawable().setColorFilter(Color.parseColor("#FE2E2E"), PorterDuff.Mode.SRC_IN);
        else if (fragment.archive.getProgress() < 30 && fragment.loadedDiaries.size() > 5)
            fragment.archive.getProgressDrawable().setColorFilter(Color.parseColor("#FA5858"), PorterDuff.Mode.SRC_IN);
        else if (fragment.archive.getProgress() > 78)
            fragment.archive.getProgressDrawable().setColorFilter(Color.parseColor("#5882FA"), PorterDuff.Mode.SRC_IN);
        else if (fragment.archive.getProgress() > 60)
            fragment.archive.getProgressDrawable().setColorFilter(Color.parseColor("#A9A9F5"), PorterDuff.Mode.SRC_IN);
        else
            fragment.archive.getProgressDrawable().setColorFilter(Color.parseColor("#80CBC4"), PorterDuff.Mode.SRC_IN);

        // Shown only when exactly one diary is loaded and the flag is still 0; saving 1 keeps it
        // from appearing again.
        if (fragment.loadedDiaries.size() == 1 && fragment.prefs.getInt("noticeaboutbar", 0) == 0) {
            Toast.makeText(fragment.getActivity(), "꿈 일기를 꾸준히 작성하면 바가 올라가고, 꾸준히 작성하지 않으면 바가 내려갑니다.", Toast.LENGTH_LONG).show();
            fragment.prefsEditor.putInt("noticeaboutbar", 1);
            fragment.prefsEditor.apply();
        }
    }
}
