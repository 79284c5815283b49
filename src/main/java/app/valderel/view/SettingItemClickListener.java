/*
 * Dispatches taps on the settings list by item id, from 0 to 15, to account, display, sharing,
 * purchase and export actions. Every preference lives in the private "Valderel" file and is
 * written with apply(). Several branches pass this listener to helper callbacks and requests,
 * which reach the fragment through its settings field. After any tap the fragment's menu titles
 * are refreshed.
 */
package app.valderel.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.valderel.AppRequestQueue;

import java.util.HashMap;
import java.util.Map;

import app.valderel.R;

class SettingItemClickListener implements AdapterView.OnItemClickListener {

    Fragment fragment = null;
    /**
     * The settings fragment whose activity, fields and methods every branch uses. Helpers created
     * here get to it through this listener.
     */
    final setting settings;

    SettingItemClickListener(
            final setting settings) {
        this.settings = settings;
    }

    /**
     * Branches test id, not position, and are separate if statements rather than else-if. An id
     * outside 0 to 15 therefore only triggers the final menu-title refresh.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Logging out removes only "name" and "password" from the "Valderel" preferences. The diary
        // screen is added to the back stack, so Back returns to settings.
        if(id==0) {
            // The removals reach the in-memory preferences at once, so the new DiaryFragment no
            // longer sees a name or password even before the asynchronous disk write finishes.
            SharedPreferences prefs = settings.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.remove("name");
            prefsEditor.remove("password");
            prefsEditor.apply();
            Toast.makeText(settings.getActivity(), "일기장 로그아웃이 완료되었습니다", Toast.LENGTH_LONG).show();
            DiaryFragment diaryFragment = new DiaryFragment();
            FragmentTransaction ftTransaction = settings.getActivity().getSupportFragmentManager().beginTransaction();
            ftTransaction.replace(R.id.content_main, diaryFragment);
            ftTransaction.addToBackStack(null);
            ftTransaction.commit();
        }
        // The ad is shown unless the stored "removead" flag is true, which the restore branch for
        // id 12 can set. resultText is replaced before startAnalysis, so output from an earlier
        // analysis is not kept.
        if(id==1) {
            SharedPreferences prefs = settings.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
            boolean purchased = prefs.getBoolean("removead", false);
            if (!purchased) {
                settings.showAd();
            }

            Toast.makeText(settings.getActivity(), "분석을 시작합니다.", Toast.LENGTH_SHORT).show();
            settings.resultText = new StringBuilder();
            settings.startAnalysis();
        }

        // Toggles the integer "TodayTip": 1 becomes 0, 0 becomes 1, and any other stored value
        // becomes 0. A missing key reads as 0, so the first tap turns the tip on.
        if(id==2) {
            SharedPreferences prefs = settings.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
            int what = prefs.getInt("TodayTip", 0);
            if (what == 1) {
                SharedPreferences.Editor prefsEditor = settings.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE).edit();
                prefsEditor.putInt("TodayTip", 0);
                prefsEditor.apply();
                Toast.makeText(settings.getActivity(), "오늘의 팁이 이제 더 이상 뜨지 않습니다", Toast.LENGTH_LONG).show();
            } else if (what == 0) {
                SharedPreferences.Editor prefsEditor = settings.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE).edit();
                prefsEditor.putInt("TodayTip", 1);
                prefsEditor.apply();
                Toast.makeText(settings.getActivity(), "오늘의 팁이 활성화되었습니다", Toast.LENGTH_LONG).show();
            } else {
                SharedPreferences.Editor prefsEditor = settings.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE).edit();
                prefsEditor.putInt("TodayTip", 0);
                prefsEditor.apply();
                Toast.makeText(settings.getActivity(), "오늘의 팁이 이제 더 이상 뜨지 않습니다", Toast.LENGTH_LONG).show();
            }
        }

        // Toggles the integer "font" between 0 for the app's default font and 1 for the device's
        // default font, reading 0 when the key is absent.
        if(id==3) {
            SharedPreferences prefs = settings.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
            int what = prefs.getInt("font", 0);
            if (what == 1) {
                SharedPreferences.Editor prefsEditor = settings.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE).edit();
                prefsEditor.putInt("font", 0);
                prefsEditor.apply();
                Toast.makeText(settings.getActivity(), "일기장 폰트가 앱 기본 폰트로 변경되었습니다.", Toast.LENGTH_LONG).show();
            } else if (what == 0) {
                SharedPreferences.Editor prefsEditor = settings.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE).edit();
                prefsEditor.putInt("font", 1);
                prefsEditor.apply();
                Toast.makeText(settings.getActivity(), "일기장 폰트가 기기 기본 폰트로 변경되었습니다.", Toast.LENGTH_LONG).show();
            } else {
                SharedPreferences.Editor prefsEditor = settings.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE).edit();
                prefsEditor.putInt("TodayTip", 0);
                prefsEditor.apply();
                Toast.makeText(settings.getActivity(), "오늘의 팁이 이제 더 이상 뜨지 않습니다", Toast.LENGTH_LONG).show();
            }
        }

        // "align_center" defaults to false, so the first tap switches diary text to centred
        // alignment.
        if(id==4) {

            SharedPreferences pref = settings.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = pref.edit();
            boolean isAlignCenter = pref.getBoolean("align_center", false);
            if(isAlignCenter){
                prefsEditor.putBoolean("align_center", false);
                prefsEditor.apply();
                Toast.makeText(settings.getActivity(), "꿈일기 텍스트가 왼쪽정렬로 설정되었습니다.", Toast.LENGTH_LONG).show();
            }else{
                prefsEditor.putBoolean("align_center", true);
                prefsEditor.apply();
                Toast.makeText(settings.getActivity(), "꿈일기 텍스트가 중앙정렬로 설정되었습니다.", Toast.LENGTH_LONG).show();
            }

        }

        // "contentFirst" defaults to true, so the first tap turns it off. Menu titles are
        // refreshed here and again at the end of the method.
        if(id==5) {

            SharedPreferences pref = settings.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = pref.edit();
            boolean isContentFirst = pref.getBoolean("contentFirst", true);
            if (isContentFirst) {
                prefsEditor.putBoolean("contentFirst", false);
                prefsEditor.apply();
                Toast.makeText(settings.getActivity(), "제목 마지막에 쓰기 설정이 비활성화되었습니다.", Toast.LENGTH_LONG).show();
            } else {
                prefsEditor.putBoolean("contentFirst", true);
                prefsEditor.apply();
                Toast.makeText(settings.getActivity(), "제목 마지막에 쓰기 설정이 활성화되었습니다.", Toast.LENGTH_LONG).show();
            }

            settings.updateMenuTitles();
        }

        // "showDiaryTips" defaults to true. Each tap flips it and reports the new state.
        if(id==6) {

            SharedPreferences pref = settings.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = pref.edit();
            boolean isMessageActive = pref.getBoolean("showDiaryTips", true);
            if (isMessageActive) {
                prefsEditor.putBoolean("showDiaryTips", false);
                prefsEditor.apply();
                Toast.makeText(settings.getActivity(), "일기 작성 팁 메시지가 비활성화되었습니다.", Toast.LENGTH_LONG).show();
            } else {
                prefsEditor.putBoolean("showDiaryTips", true);
                prefsEditor.apply();
                Toast.makeText(settings.getActivity(), "일기 작성 팁 메시지가 활성화되었습니다.", Toast.LENGTH_LONG).show();
            }
        }

        // Both input fields are cleared before the dialog opens so input from an earlier attempt
        // never carries over.
        if(id==7){
            SharedPreferences prefs = settings.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
            settings.enteredBirthDate = "";
            settings.chosenSex = "";

            // Login requires both a non-empty name and a non-empty password. If either is missing,
            // the branch stops here with a toast.
            if(prefs.getString("name", "").length() ==0 || prefs.getString("password", "").length() == 0){
                Toast.makeText(settings.getActivity().getApplicationContext(), "먼저 일기장에 로그인을 해주세요", Toast.LENGTH_LONG).show();
            }else {
                FragmentActivity activity = settings.getActivity();
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title("생년월일 입력");
                builder.content("더 나은 서비스를 위해 본인의 생년월일을 숫자만 입력해주세요.");
                builder.cancelable(false);
                builder.inputType(InputType.TYPE_CLASS_NUMBER);
                // The dialog cannot be cancelled, and input must be exactly 8 digits, for example
                // 20021202 as shown in the hint.
                builder.inputRange(8, 8);
                // Both the input callback and the positive-button listener receive this listener,
                // which gives them access to the settings fragment.
                builder.input("예) 20021202", "", new SettingBirthDateInputCallback(this));
                builder.positiveText("확인");
                builder.onPositive(new SettingGenderDialogListener(this));
                builder.show();
            }
        }

        // Uses the same name-and-password check as id 7. On success, the password-change screen
        // replaces the main content with slide and fade animations and is added to the back stack.
        if(id==8){
            SharedPreferences prefs = settings.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
            if(prefs.getString("name", "").length() ==0 || prefs.getString("password", "").length() == 0){
                Toast.makeText(settings.getActivity().getApplicationContext(), "먼저 일기장에 로그인을 해주세요", Toast.LENGTH_LONG).show();
            }else {
                changepwd changePassword = new changepwd();
                FragmentTransaction ft = settings.getActivity().getSupportFragmentManager().beginTransaction();
                ft.setCustomAnimations(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right,
                        android.R.anim.fade_in,
                        android.R.anim.fade_out);
                ft.replace(R.id.content_main, changePassword);
                ft.addToBackStack(null);
                ft.commit();
            }
        }

        if(id==9){


            // Starts an ACTION_SEND intent carrying only the recipient array in EXTRA_EMAIL, with
            // no subject or body.
            Intent email = new Intent(android.content.Intent.ACTION_SEND);
            email.setType("plain/text");
            String[] addresses = {"contact@diary-app.example"};
            email.putExtra(Intent.EXTRA_EMAIL, addresses);
            settings.startActivity(email);

        }

        if(id==10){

            // The toast asks the user to choose a share target in KakaoTalk. The values built
            // below are passed to the call at the end of this branch.
            Toast.makeText(settings.getActivity(), "카카오톡에서 공유대상을 선택해주세요.",Toast.LENGTH_SHORT).show();

            b.d.b.a.e.a_2 params = b.d.b.a.e.a();
            params.d("https://developers.kakao.com");
            params.c("https://developers.kakao.com");

            b.d.b.a.c.a_2 paramsContent = b.d.b.a.c.a(
                    "루딘프 - 자각몽 필수 앱",
                    "https://diary-app.example/images/banner.png",
                    params.a()
            );
            paramsContent.a("😞지친 마음을 달래줄 나만의 공간이 필요하신가요?\n" +
                    "루딘프 앱으로 자각몽의 모든 것을 파헤쳐 보아요.");

            b.d.b.a.d.a_2 paramsRequest = b.d.b.a.d.a(paramsContent.a());

            b.d.b.a.e.a_2 paramsWebButton = b.d.b.a.e.a();
            paramsWebButton.d("https://developers.kakao.com");
            paramsWebButton.c("https://developers.kakao.com");
            paramsWebButton.a("key1=value1");
            paramsWebButton.b("key1=value1");
            b.d.b.a.e paramsWeb = paramsWebButton.a();

            paramsRequest.a(new b.d.b.a.a_2("앱 설치", paramsWeb));

            b.d.b.a.d paramsdef = paramsRequest.a();

            // These callback arguments go out as the literal strings shown, together with the
            // share request.
            Map<String, String> serverCallbackArgs = new HashMap<>();
            serverCallbackArgs.put("user_id", "${current_user_id}");
            serverCallbackArgs.put("product_id", "${shared_product_id}");

            // The share result is handled by SettingShareAppCallback, which receives this
            // listener.
            com.kakao.kakaolink.b.h.a().a(settings.getActivity(), paramsdef, serverCallbackArgs, new SettingShareAppCallback(this));

        }

        // This item only shows a toast saying the feature is disabled.
        if(id==11){
            Toast.makeText(settings.getActivity(), "이 기능은 비활성화되었습니다. (광고 존재하지 않음)",Toast.LENGTH_SHORT).show();
        }

        if(id==12){
            // When the ad manager reports "removead" as purchased, the local "removead" flag is
            // set, and id 1 then skips the ad. Otherwise nothing is written, so a flag that is
            // already true stays true.
            if(settings.adManager.isPurchased("removead")){
                Toast.makeText(settings.getActivity(), "구매내역이 복원되었습니다.",Toast.LENGTH_SHORT).show();
                SharedPreferences.Editor editor = settings.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE).edit();
                editor.putBoolean("removead", true);
                editor.apply();
            }else{
                Toast.makeText(settings.getActivity(), "구매내역이 없습니다.",Toast.LENGTH_SHORT).show();
            }
        }

        if(id==13){
            SharedPreferences prefs = settings.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
            // Unlike ids 7 and 8, only the password is checked here, so an empty name does not
            // block the export.
            if(prefs.getString("password", "").length() == 0) {
                Toast.makeText(settings.getActivity(), "먼저 일기장에 로그인을 해주세요.",Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(settings.getActivity(), "일기장을 내보낼 곳을 선택하세요.",Toast.LENGTH_LONG).show();
                // The app's one request queue; the list result is handled by the export listeners.
                RequestQueue mQueue = AppRequestQueue.get(settings.getContext());
                SettingExportListListener listener = new SettingExportListListener(this);
                ErrorToastListener errorListener = new ErrorToastListener(this);

                // POSTs to the server URL resource plus "getList.jsp". Success goes to
                // SettingExportListListener and failure to ErrorToastListener. The two listeners
                // and the request itself all receive this listener.
                SettingExportListRequest request = new SettingExportListRequest(this, Request.Method.POST, settings.getString(R.string.server_url) + "getList.jsp", listener, errorListener);
                mQueue.add(request);
            }
        }

        if(id==14){

            SharedPreferences.Editor editor = settings.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE).edit();
            // The guide is switched off by storing -1 under "tutorial". This branch only ever
            // writes that value.
            editor.putInt("tutorial",-1);
            editor.apply();

            Toast.makeText(settings.getActivity(), "가이드가 비활성화되었습니다.",Toast.LENGTH_SHORT).show();

        }

        if(id==15){
            // Opens the policy page in whichever app handles ACTION_VIEW for that URI.
            Intent policy = new Intent(Intent.ACTION_VIEW);
            policy.setData(Uri.parse("https://diary-app.example/policy.html"));
            settings.startActivity(policy);
        }

        // Runs after every tap, whichever branch ran, so the menu titles match the preference
        // values just written.
        settings.updateMenuTitles();

    }

}
