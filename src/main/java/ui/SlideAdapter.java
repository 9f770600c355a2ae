/*
 * Shows carousel items from two parallel lists. onCreateViewHolder inflates item_slide and caches
 * its picture and name views in a SlideHolder, and onBindViewHolder fills them from both lists at
 * the item's position.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlara.mechanicalkeyboard.R;

import java.util.List;

/**
 * The setup screen's carousel items: the picture and the name at the same index.
 */
public class SlideAdapter extends RecyclerView.Adapter<SlideAdapter.SlideHolder> {
    /**
     * Drawable resource ids. Only this list sets the item count, so names needs at least as many
     * entries, or binding the last items throws.
     */
    private final List<Integer> images;
    private final List<String> names;

    /**
     * The lists are kept as passed, not copied.
     */
    public SlideAdapter(List<Integer> images, List<String> names) {
        this.images = images;
        this.names = names;
    }

    @Override
    public SlideHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slide, parent, false);
        return new SlideHolder(item);
    }

    @Override
    public void onBindViewHolder(SlideHolder holder, int position) {
        holder.image.setImageResource(images.get(position));
        holder.name.setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Finds the two views once per item view, so rebinding while scrolling skips the lookups.
     */
    static class SlideHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        SlideHolder(View item) {
            super(item);
            image = item.findViewById(R.id.slide_image);
            name = item.findViewById(R.id.slide_name);
        }
    }
}
