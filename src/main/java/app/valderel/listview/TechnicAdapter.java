package app.valderel.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import app.valderel.R;
import app.valderel.bean.Genre;

/**
 * 유도테크닉 리스트를 처리하는 아답터입니다.
 */
public class TechnicAdapter extends RecyclerView.Adapter<TechnicAdapter.TechnicViewHolder> {

    final String logTag = TechnicAdapter.class.getSimpleName();

    // 테크닉의 정보들
    private final List<Genre> items;
    // 텍닉 아답터를 소유한 context.
    final Context context;

    /**
     * 테크닉 아답터 생성자
     * @param items 테크닉 정보들
     * @param context 아답터를 가지고 있는 context
     */
    public TechnicAdapter(List<Genre> items, Context context) {
        // The list is kept by reference, not copied, and getItems returns that same list. Changes
        // to it only show after a notify call on this adapter.
        this.items = items;
        this.context = context;
    }

    @Override
    public TechnicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        /**
         * onCreateViewHolder : 아이템뷰를 뷰홀더에 연결한다.
         */
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_technic, parent, false);
        return new TechnicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TechnicViewHolder holder, final int position) {
        // The holder keeps its bound item so the click listener reads it when tapped.
        holder.item = items.get(position);
        // The title shows the item's code, not its name.
        holder.titleView.setText(items.get(position).getCode());
        // placeholder 그림을 이미지뷰에 적용한다.
        Glide.with(context)
                .load(
                        R.drawable.placeholder
                )
                .into(holder.imageView);
        // Set on every bind so a recycled holder never keeps the listener of its previous
        // position.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<Genre> getItems() {
        return items;
    }

    /**
     * RecyclerView.ViewHolder : recyclerView에 들어갈 아이템들의 위치, xml내의 뷰들을 정의
     * titleView, imageView : 테크닉 아이템의 요소들
     * item : 리스트에 들어갈 아이템들의 내용을 저장하는 객체.
     */
    public class TechnicViewHolder extends RecyclerView.ViewHolder {
        /**
         * The same view as the inherited itemView field, which this public field hides.
         */
        public final View itemView;
        public final TextView titleView;
        public final ImageView imageView;
        public Genre item;

        public TechnicViewHolder(View view) {
            super(view);
            itemView = view;
            titleView = itemView.findViewById(R.id.content);
            // The id comes from the design support library's R, not the app's R, so
            // fragment_technic must use that id for its image.
            imageView = itemView.findViewById(android.support.design.R.id.image);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
