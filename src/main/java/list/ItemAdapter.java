package list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose rows are built for the RecyclerView they go into.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    public abstract ItemHolder onCreateViewHolder(RecyclerView parent, int viewType);
}
