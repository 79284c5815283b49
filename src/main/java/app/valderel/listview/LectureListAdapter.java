/*
 * Binds a list of Author entries to rows inflated from lecture_list_item, showing each author's
 * code and a fixed Glide icon. Each bind records the author on the holder and attaches a
 * LectureItemClickListener, which reads the author back from the holder when tapped and opens the
 * lecture viewer.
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
import app.valderel.bean.Author;
import com.bumptech.glide.Glide;

import java.util.List;

public class LectureListAdapter extends RecyclerView.Adapter<LectureListAdapter.LectureViewHolder> {
    private final List<Author> items;
    private final String logTag = LectureListAdapter.class.getSimpleName();
    /**
     * Passed to Glide and cast to MainActivity by the click listener, so it must be that activity.
     */
    final Context context;

    public LectureListAdapter( List<Author> items, Context context ) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder( LectureViewHolder holder, int position ) {
        holder.item =  items.get( position );
        // In this layout the title view is R.id.author, and it shows the code, not the name.
        holder.titleView.setText( items.get( position ).getCode() );

        Glide.with( context )
                .load( Integer.valueOf( R.drawable.emo_im_happy ) )
                .into( holder.imageView );

        // The listener is given the holder, not the position, so it follows whichever author the
        // holder was last bound to.
        holder.itemView.setOnClickListener( new LectureItemClickListener( this, holder ) );
    }

    @Override
    public LectureViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.lecture_list_item, parent, false );
        return new LectureViewHolder( view );
    }

    public class LectureViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final TextView titleView;
        public final ImageView imageView;

        public Author item;

        public LectureViewHolder( View view ) {
            super( view );
            itemView = view;
            titleView = (TextView)view.findViewById( R.id.author );
            imageView = (ImageView)view.findViewById( R.id.image );
        }

        @Override 
        public String toString() {
            return super.toString();
        }
    }
}
