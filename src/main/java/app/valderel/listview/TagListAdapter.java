/*
 * Binds a list of Dream entries to rows inflated from fragment_tag_list_item, showing each entry's
 * title and date. The row icon depends on the entry's favourite flag, and each row gets a
 * DiaryClickListener built from this adapter and the holder. Binding also splits the date on
 * hyphens into the tags and tagList fields. Because these are instance fields shared by all rows,
 * they hold the pieces of the most recently bound row.
 */
package app.valderel.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.valderel.R;
import app.valderel.bean.Dream;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class TagListAdapter extends RecyclerView.Adapter<TagListAdapter.TagViewHolder> {

    final String logTag = TagListAdapter.class.getSimpleName();
    List<Dream> items;
    ArrayList tagList = new ArrayList();
    final String tagName = TagListAdapter.class.getSimpleName();
    final Context context;
    String[] tags ;
    public TagListAdapter(List<Dream> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only swaps the list reference; the caller must call a notify method for the rows to change.
     */
    public void setItems( List<Dream> items) {
        this.items = items;
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_tag_list_item, parent, false);
        return new TagViewHolder(view);
    }

    public List<Dream> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(final TagViewHolder holder, final int position) {

        holder.item =  items.get(position) ;
        holder.contentView.setText(items.get(position).getDate());
        holder.titleView.setText(items.get(position).getTitle());


        // split takes a regex and drops trailing empty pieces, so "a-b-c" gives three pieces but
        // "a-b-" gives only two.
        tags = holder.item.getDate().split( "-" );


        try {
            // Favourites get the surprised drawable and all other entries the happy one; a
            // RuntimeException from Glide is shown in a dialog built on context.
            if (!items.get(position).isFav())
                Glide.with(context).load(Integer.valueOf(R.drawable.emo_im_happy)).into(holder.imageView);
            if (items.get(position).isFav())
                Glide.with(context).load(Integer.valueOf(R.drawable.surprised)).into(holder.imageView);
        } catch ( RuntimeException e ) {
            com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder( context );
            dialog.title( "오류 발생" );
            dialog.content( "이 메시지를 캡처해서 개발자에게 문의해주세요. : " + e.getLocalizedMessage() );
            dialog.positiveText( "문의하기" );
            dialog.onPositive( new app.valderel.ContactDeveloperListener( context ) );
            dialog.show();
        }




        Log.d(logTag, "돌고");
        Log.d( logTag,"Size " + items.size() );
        // tagList is cleared first so it holds only this row's pieces; the date must yield at
        // least three pieces or tags[t] throws ArrayIndexOutOfBoundsException.
        tagList.clear();
        for(int t=0;t<3;t++){
		tagList.add( tags[t] );
        }
        holder.itemView.setOnClickListener( new DiaryClickListener( this,holder ) );

    }


    public class TagViewHolder extends RecyclerView.ViewHolder  {

        public final View itemView;
        public final TextView titleView;
        public final TextView contentView;
        public final ImageView imageView;


        public Dream item;


        public TagViewHolder(final View view) {
            super(view);
            itemView = view;
            titleView = (TextView) view.findViewById(R.id.tv_diary_title);
            contentView = (TextView) view.findViewById(R.id.tv_diary_content);
            imageView = (ImageView) view.findViewById(R.id.iv_diary_image);

        }


        @Override 
        public String toString() {
            return super.toString();
        }
    }

}
