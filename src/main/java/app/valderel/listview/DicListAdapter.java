/*
 * Shows a list of Category entries in a RecyclerView, one row per entry, each inflated from
 * fragment_dic_list_item. Binding a row stores the entry on its holder, shows the entry's code,
 * loads a fixed icon through Glide and attaches a DicItemClickListener that opens the entry's
 * detail fragment.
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
import app.valderel.bean.Category;
import com.bumptech.glide.Glide;

import java.util.List;

public class DicListAdapter extends RecyclerView.Adapter<DicListAdapter.DicViewHolder> {
    /**
     * Held by reference, not copied: DicSearchListener clears and refills this same list through
     * getItems and then calls notifyDataSetChanged.
     */
    private final List<Category> items;
    final String logTag = DicListAdapter.class.getSimpleName();
    final Context context;

    public DicListAdapter( List<Category> items, Context context ) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<Category> getItems() {
        return items;
    }

    @Override
    public DicViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        View view = LayoutInflater.from( parent.getContext() )
                .inflate( R.layout.fragment_dic_list_item, parent, false );
        return new DicViewHolder( view );
    }

    @Override
    public void onBindViewHolder( DicViewHolder holder, int position ) {
        // The click listener reads code and name from holder.item when tapped, so this must be set
        // before the listener is attached.
        holder.item =  items.get( position );
        holder.titleView.setText( items.get( position ).getCode() );

        Glide.with( context )
                .load( Integer.valueOf( R.drawable.emo_im_happy ) )
                .into( holder.imageView );

        // A new listener is made on every bind and carries that bind's position; rebinding after
        // notifyDataSetChanged replaces it.
        holder.itemView.setOnClickListener( new DicItemClickListener( this, position, holder ) );
    }


    public class DicViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final TextView titleView;
        public final ImageView imageView;

        public Category item;

        public DicViewHolder( View view ) {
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
