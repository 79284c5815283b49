/*
 * Turns the server's diary list into Dream objects for the tutorial fragment, shows the tutorial
 * button unless it has been dismissed, and adds the number of distinct days in the current month
 * that have entries to the fragment's loadCount. The list is reversed before it is stored, and the
 * day count walks that reversed order.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.valderel.bean.Dream;

class TutorialListResponseListener implements com.android.volley.Response.Listener<String> {
final TutorialFragment owner;

TutorialListResponseListener(TutorialFragment owner) {
    this.owner = owner;
}

@Override
public void onResponse(String response) {
    ArrayList<Dream> newDiaryEntries = new ArrayList();
    try {
        JSONObject obj = new JSONObject(response);
        // The reply must hold a "list" array whose elements are JSON strings, each parsed again
        // before Dream.fromJson.
        JSONArray jsonArray = (JSONArray) obj.get("list");
        for (int i = 0; i < jsonArray.length(); i++) {
            Dream thisDream = Dream.fromJson(new JSONObject(jsonArray.getString(i)));
            newDiaryEntries.add(thisDream);
        }
    } catch (JSONException e) {
    }
    // Reversing puts the list in the opposite order to the server's; the day count below relies on
    // entries for the same day being next to each other.
    Collections.reverse(newDiaryEntries);
    owner.diaryEntries = newDiaryEntries;
    try {
        SharedPreferences prefs = owner.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        // A stored "tutorial" value of -1 hides the button; any other value, including the default
        // 0 when the key is missing, shows it.
        if (prefs.getInt("tutorial", 0) != -1) {
            owner.check_tutorial.setVisibility(android.view.View.VISIBLE);
        }
    } catch (NullPointerException e) {
        e.printStackTrace();
    }
    // The month comes as two digits, such as "05", which Integer.parseInt turns into 5 for the
    // comparison below.
    String currentMonth = new SimpleDateFormat("MM", java.util.Locale.getDefault()).format(Calendar.getInstance().getTime());
    GregorianCalendar greg = new GregorianCalendar(java.util.Locale.KOREA);
    int currentYear = greg.get(Calendar.YEAR);
    int tempday = 0;
    // Count the distinct days of the current month that have entries
    for (int i = 0; i < owner.diaryEntries.size(); i++) {
        // Dates must look like year-month-day with numeric parts; any other shape throws when
        // parsed.
        String[] dateParts = owner.diaryEntries.get(i).getDate().split("-");
        int year = Integer.parseInt(dateParts[0]);
        int month = Integer.parseInt(dateParts[1]);
        int day = Integer.parseInt(dateParts[2]);
        if (Integer.parseInt(currentMonth) != month || currentYear != year) {
        } else if (tempday != day) {
            // loadCount is added to, not reset, so each reply raises it further.
            owner.loadCount = owner.loadCount + 1;
            tempday = day;
        }
    }
}
}
