package app.valderel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import app.valderel.view.intro_tutorial_1;
import app.valderel.view.intro_tutorial_2;
import app.valderel.view.intro_tutorial_3;
import app.valderel.view.intro_tutorial_4;
import app.valderel.view.intro_tutorial_5;
import app.valderel.view.intro_tutorial_6;

/**
 * The intro shown on a fresh install: the six tutorial pages, swiped in order.
 */
public class IntroActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        final Fragment[] pages = {new intro_tutorial_1(), new intro_tutorial_2(),
                new intro_tutorial_3(), new intro_tutorial_4(), new intro_tutorial_5(),
                new intro_tutorial_6()};
        ((ViewPager) findViewById(R.id.intro_pager)).setAdapter(
                new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return pages[position];
                    }

                    @Override
                    public int getCount() {
                        return pages.length;
                    }
                });
    }
}
