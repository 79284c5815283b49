package app.valderel;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import app.valderel.view.Review;
import app.valderel.view.AddFunctions;
import app.valderel.view.DiaryFragment;
import app.valderel.view.ShareDiaryFragment;
import app.valderel.view.TutorialFragment;
import app.valderel.view.setting;
import app.valderel.listview.DicListFragment;
import app.valderel.listview.HowListFragment;
import app.valderel.listview.LectureListFragment;
import app.valderel.listview.TecListFragment;

/**
 * The main screen: a drawer of destinations over the one fragment container, content_main.
 */
public class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener {
    final String logTag = MainActivity.class.getSimpleName();
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    List<String> tips;
    int tipIndex;
    int counter;
    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs = getSharedPreferences("Valderel", MODE_PRIVATE);
        editor = prefs.edit();
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        toggle = new ActionBarDrawerToggle(this, drawer,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toggle.syncState();
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        // The guide's item is gone once the guide was finished or skipped (tutorial -1).
        ((NavigationView) findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_tutorial)
                .setVisible(prefs.getInt("tutorial", 0) != -1);
        findViewById(R.id.fab).setOnClickListener(new WriteDiaryClickListener(this));
        if (savedInstanceState == null) {
            show(new DiaryFragment());
        }

        AppRequestQueue.get(this).add(new StringRequest(Request.Method.GET,
                getString(R.string.server_url) + "emergencyAlert.jsp",
                new NoticeResponseListener(this), new ErrorLogListener(this)));

        tips = Arrays.asList(getResources().getStringArray(R.array.tips));
        if (prefs.getInt("TodayTip", 0) == 1) {
            tipIndex = new Random().nextInt(tips.size());
            new Handler().post(new ToastRunnable(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Replaces content_main with the destination, as the fragments' own transactions do. The
     * action bar's menu is emptied first: AppCompat saves the search box of the menu it rebuilds
     * and restores it into the new screen's, whose query listener would be called.
     */
    void show(Fragment fragment) {
        if (menu != null) {
            menu.clear();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_main, fragment)
                .commit();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_diary) {
            show(new DiaryFragment());
        } else if (id == R.id.nav_share) {
            show(new ShareDiaryFragment());
        } else if (id == R.id.nav_tutorial) {
            show(new TutorialFragment());
        } else if (id == R.id.nav_feedback) {
            new MaterialDialog.Builder(this)
                    .title("의견 보내기")
                    .positiveText("설문 열기")
                    .negativeText("취소")
                    .onPositive(new FeedbackFormListener(this))
                    .show();
        } else if (id == R.id.nav_review) {
            show(new Review());
        } else if (id == R.id.nav_addons) {
            show(new AddFunctions());
        } else if (id == R.id.nav_cheerup) {
            new MaterialDialog.Builder(this)
                    .title("개발자 응원하기")
                    .positiveText("응원하러 가기")
                    .negativeText("취소")
                    .onPositive(new OpenCheerupListener(this))
                    .show();
        } else if (id == R.id.nav_dictionary) {
            show(DicListFragment.newInstance(1));
        } else if (id == R.id.nav_lecture) {
            show(new LectureListFragment());
        } else if (id == R.id.nav_technic) {
            show(TecListFragment.newInstance(1));
        } else if (id == R.id.nav_howto) {
            show(HowListFragment.newInstance(1));
        } else if (id == R.id.nav_setting) {
            show(new setting());
        }
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Fragments ask with ActivityCompat.requestPermissions(getActivity(), ...), so the result
     * arrives here: hand it on to the fragment showing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment showing = getSupportFragmentManager().findFragmentById(R.id.content_main);
        if (showing != null) {
            showing.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
