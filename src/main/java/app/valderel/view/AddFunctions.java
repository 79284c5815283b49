/*
 * Shows a menu of feature cards and reacts to their clicks. AddFunctions_ViewBinding routes each
 * card's click to one of the card_ methods or deild_alarm. Three of those swap a new fragment into
 * the activity's container, and two only show a toast. onCreateView inflates the layout and binds
 * it before anything else, since the Glide calls load a drawable into each of the five image
 * fields that the binding fills. The hosting activity must be a MainActivity, because its action
 * bar title is set on every view creation.
 */
package app.valderel.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import butterknife.ButterKnife;

import app.valderel.MainActivity;

public class AddFunctions extends Fragment {
    /**
     * Argument keys read in onCreate; mParam1 and mParam2 stay null when the fragment was created
     * without an arguments bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * This field and the nine view fields below are set by AddFunctions_ViewBinding during
     * onCreateView and nulled by its unbind, so they are null before binding.
     */
    CardView assistant;

    CardView totem;

    CardView alarm;

    CardView deild_alarm;

    CardView valderel;

    ImageView cti;

    ImageView cai;

    ImageView ai;

    ImageView dai;

    ImageView li;

    private String mParam1;
    private String mParam2;

    public AddFunctions() {
        // Required empty public constructor
    }
    /**
     * card_assistant, card_totem and card_valderel repeat the same transaction steps, each with a
     * new fragment, so a change to one belongs in all three.
     */
    public void card_assistant(){
        Assistant t = new Assistant();
        android.support.v4.app.FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // The last two animations run when the back stack is popped, which addToBackStack(null)
        // makes possible; replace removes whatever fragment currently sits in the container with
        // that id.
        ft.setCustomAnimations(android.R.anim.slide_in_left,android.R.anim.slide_out_right,android.R.anim.fade_in,android.R.anim.fade_out);
        ft.replace(2131361902, t);
        ft.addToBackStack(null);
        ft.commit();
    }

    public void card_totem(){
        TotemFragment t = new TotemFragment();
        android.support.v4.app.FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(android.R.anim.slide_in_left,android.R.anim.slide_out_right,android.R.anim.fade_in,android.R.anim.fade_out);
        ft.replace(2131361902, t);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Only a short toast notice is shown; deild_alarm shows the same text.
     */
    public void card_alarm(){
        Toast.makeText(getActivity(),"루딘프 리뉴얼 버전에 추가 될 예정인 기능입니다.",Toast.LENGTH_SHORT).show();
    }

    public void card_valderel(){
        newludinf t = new newludinf();
        android.support.v4.app.FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(android.R.anim.slide_in_left,android.R.anim.slide_out_right,android.R.anim.fade_in,android.R.anim.fade_out);
        ft.replace(2131361902, t);
        ft.addToBackStack(null);
        ft.commit();
    }

    public void deild_alarm(){
        Toast.makeText(getActivity(),"루딘프 리뉴얼 버전에 추가 될 예정인 기능입니다.",Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(2131492915, container, false);
        // Must run before the Glide loads below, because it fills the image fields they load into;
        // without it those fields are null.
        ButterKnife.bind(this, rootView);

        ((MainActivity) getActivity()).getSupportActionBar().setTitle("부가 기능");
        // Each load takes a drawable resource id boxed as an Integer; cai and dai receive the same
        // drawable.
        Glide.with(getActivity()).load(Integer.valueOf(2131230913)).into(cti);
        Glide.with(getActivity()).load(Integer.valueOf(2131230912)).into(cai);
        Glide.with(getActivity()).load(Integer.valueOf(2131230814)).into(ai);
        Glide.with(getActivity()).load(Integer.valueOf(2131230912)).into(dai);
        Glide.with(getActivity()).load(Integer.valueOf(2131230930)).into(li);


        return rootView;
    }

}
