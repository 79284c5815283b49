package app.valderel;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.valderel.view.cheerup_3;

/**
 * The cheer-up screen: shows the cheerup_3 page.
 */
public class cheerupActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new cheerup_3())
                .commit();
    }
}
