package app.valderel.listview;

import android.util.Log;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.valderel.ContactDeveloperListener;
import app.valderel.bean.Genre;

/**
 * Builds the technic list from a JSON array of objects, storing title as code and content as name.
 */
class TecListResponseListener implements Response.Listener<String> {
    final TecListFragment fragment;

    TecListResponseListener(TecListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.d(this.fragment.logTag, response);
        JSONArray array;
        JSONObject obj;
        List<Genre> technicList = new ArrayList<>();
        int i = 0;
        try {
            array = new JSONArray(response);
            while (i < array.length()) {
                // Each entry is read as a string and parsed again, so both nested objects and
                // JSON-encoded strings are accepted.
                String entry = array.getString(i);
                Log.d(this.fragment.tag, entry);
                obj = new JSONObject(entry);

                String code = obj.getString("title");
                String name = obj.getString("content");

                Genre technic = new Genre();
                technic.setCode(code);
                technic.setName(name);
                technicList.add(technic);

                i++;
            }
            // technics gets its own copy because search clears the adapter's list, which is
            // technicList itself, and refills it from technics. On a parse error technics gets the
            // entries parsed before it.
            this.fragment.technics = new ArrayList();
            this.fragment.technics.addAll(technicList);
        } catch (JSONException e) {
            this.fragment.technics = new ArrayList<>(technicList);
            MaterialDialog.Builder errorDialog =
                    new MaterialDialog.Builder(this.fragment.getActivity());
            errorDialog.title("오류 발생");
            errorDialog.content("이 메시지를 캡처해서 개발자에게 문의해주세요. : "
                    + e.getLocalizedMessage());
            errorDialog.positiveText("문의하기");
            errorDialog.onPositive(new ContactDeveloperListener(this.fragment.getActivity()));
            errorDialog.show();
        }
        // The adapter gets whatever entries parsed before any error. The spinner is hidden on
        // success and on failure.
        this.fragment.recyclerView.setAdapter(new TechnicAdapter(technicList, this.fragment.getActivity()));
        this.fragment.progressBar.setVisibility(View.GONE);
    }
}
