/*
 * Binds a list of Tag entries to RecyclerView rows inflated from fragment_how_list_item. Each bind
 * stores the tag on its holder, shows the tag's code, loads the same Glide icon and installs a
 * HowItemClickListener that opens a HowtoFragment for that row.
 */
package app.valderel.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.valderel.R;
import app.valderel.bean.Tag;
import com.bumptech.glide.Glide;

import java.util.List;

public class HowListAdapter extends RecyclerView.Adapter<HowListAdapter.HowViewHolder> {

    /**
     * Kept by reference: HowSearchListener empties and refills this exact list through getItems,
     * while fragment.howtos holds the unfiltered set.
     */
    private final List<Tag> items;
    final String logTag = HowListAdapter.class.getSimpleName();
    /**
     * Used for Glide and, through the click listener, cast to MainActivity, so it must be that
     * activity.
     */
    final Context context;

    public HowListAdapter( List<Tag> items, Context context ) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<Tag> getItems() {
        return items;
    }

    @Override
    public HowViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        View view = LayoutInflater.from( parent.getContext() )
                .inflate( R.layout.fragment_how_list_item, parent, false );
        return new HowViewHolder( view );
    }

    @Override
    public void onBindViewHolder( HowViewHolder holder, int position ) {
        // Set before the listener is attached, because the listener reads code and name from it.
        holder.item =  items.get( position );
        holder.titleView.setText( items.get( position ).getCode() );

        Glide.with( context )
                .load( Integer.valueOf( R.drawable.emo_im_happy ) )
                .into( holder.imageView );

        holder.itemView.setOnClickListener( new HowItemClickListener( this, position, holder ) );
    }


    public class HowViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final TextView titleView;
        public final ImageView imageView;

        public Tag item;

        public HowViewHolder( View view ) {
            super( view );
            itemView = view;
            titleView = (TextView)view.findViewById( R.id.content );
            imageView = (ImageView)view.findViewById( R.id.image );
        }

        @Override 
        public String toString() {
            return super.toString();
        }
    }
}
