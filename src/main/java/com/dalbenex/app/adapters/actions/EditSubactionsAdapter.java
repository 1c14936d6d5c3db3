/*
 * Shows every subaction as a checkable row and tracks the chosen ones in a map keyed by subaction
 * id. Each bind sets the row's text, attaches an EditSubactionClickListener and restores the check
 * mark from the map. A click goes to toggleSubaction, which updates the mark and the map together.
 */
package com.dalbenex.app.adapters.actions;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbenex.app.R;
import com.dalbenex.app.utils.ItemsProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.dalbenex.app.data.actions.Subaction;

public class EditSubactionsAdapter extends RecyclerView.Adapter<EditSubactionViewHolder>
        implements ItemsProvider {

    private final List subactions;
    private final LayoutInflater inflater;
    private final Map selected;

    public EditSubactionsAdapter(Context context, List subactions, Map selected) {
        this.subactions = subactions;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A given map is used and changed in place, so the caller sees each toggle; null starts
        // with no selections.
        this.selected = selected == null ? new HashMap() : selected;
    }

    @Override
    public EditSubactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.edit_subaction_item, parent, false);

        return new EditSubactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EditSubactionViewHolder holder, int position) {
        Subaction subaction = (Subaction) subactions.get(position);

        holder.checkedView.setText(subaction.label);
        holder.itemView.setOnClickListener(EditSubactionClickListener.create(this, subaction, holder));
        // Set on every bind because holders are reused, so a recycled row never keeps its previous
        // subaction's check mark.
        holder.checkedView.setChecked(selected.containsKey(subaction.id));
    }

    final void toggleSubaction(Subaction subaction, EditSubactionViewHolder holder, View view) {
        if (selected.containsKey(subaction.id)) {
            holder.checkedView.setChecked(false);
            selected.remove(subaction.id);
        } else {
            holder.checkedView.setChecked(true);
            selected.put(subaction.id, subaction);
        }
    }

    @Override
    public int getItemCount() {
        return subactions.size();
    }

    /**
     * Returns a new list of the chosen subactions in the map's iteration order; an empty map gives
     * an empty list.
     */
    @Override public List getItems() {
        return new ArrayList(selected.values());
    }
}
