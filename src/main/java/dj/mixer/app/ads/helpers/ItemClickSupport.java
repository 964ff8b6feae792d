/*
 * Gives each RecyclerView child the same click listener as the child attaches, and turns a click
 * into the holder's adapter position for one OnItemClickListener. The listener can be swapped at
 * any time, and the instance is stored as the view's item_click_support tag.
 */
package dj.mixer.app.ads.helpers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import welrebex.fulldhamal.djsong.virtualdjsong.R;

/** Item clicks for a RecyclerView: a click on an item calls onItemClickListener with its position. */
public class ItemClickSupport {
    public OnItemClickListener onItemClickListener;

    public ItemClickSupport(final RecyclerView recyclerView) {
        recyclerView.setTag(R.id.item_click_support, this);
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks are ignored. getAdapterPosition can be
                // RecyclerView.NO_POSITION (-1) while the adapter is changing, and that value is
                // passed on unchanged.
                if (onItemClickListener != null) {
                    int position = recyclerView.getChildViewHolder(v).getAdapterPosition();
                    onItemClickListener.onItemClicked(recyclerView, position, v);
                }
            }
        };
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Set on every attach, so recycled views and views created later all get the
                // listener. Detaching leaves it in place.
                view.setOnClickListener(clickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
