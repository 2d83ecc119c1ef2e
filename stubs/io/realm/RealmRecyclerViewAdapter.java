/*
 * Stand-in for RealmRecyclerViewAdapter from Realm's android-adapters, which no registry serves:
 * a RecyclerView adapter over a Realm collection that, when asked to auto-update, refreshes its
 * rows after each change to the store.
 */
package io.realm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmObject, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {

    private final OrderedRealmCollection<T> data;
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            notifyDataSetChanged();
        }
    };
    private final Store store;

    public RealmRecyclerViewAdapter(@Nullable OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.data = data;
        this.store = autoUpdate && data instanceof RealmResults ? ((RealmResults<T>) data).store : null;
    }

    @Nullable
    public OrderedRealmCollection<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (store != null) {
            store.changeListeners.add(refresh);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (store != null) {
            store.changeListeners.remove(refresh);
        }
    }
}
