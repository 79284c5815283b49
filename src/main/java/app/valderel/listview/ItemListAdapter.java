package app.valderel.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import app.valderel.R;
import app.valderel.bean.DreamPreview;

/**
 * The review board's rows: each review's text and date, in the list's order.
 */
public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ViewHolder> {
    private final List<DreamPreview> items;
    final Context context;

    public ItemListAdapter(List<DreamPreview> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_review_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.contentView.setText(items.get(position).getContent());
        holder.dateView.setText(items.get(position).getDate());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView contentView;
        public final TextView dateView;

        public ViewHolder(View view) {
            super(view);
            contentView = (TextView) view.findViewById(R.id.content);
            dateView = (TextView) view.findViewById(R.id.date);
        }
    }
}
