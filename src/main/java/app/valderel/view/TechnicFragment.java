/*
 * Fragment holding a fixed two-label array and a bound list view.
 */
package app.valderel.view;

import android.support.v4.app.Fragment;
import android.widget.ListView;

public class TechnicFragment extends Fragment {
    static final String[] labels = {"딜드", "와일드"};
    ListView listview;

}
