/*
 * Shows AppInfo products in a RecyclerView and, on a tap, requests a pickup at a fixed location.
 * bindProduct fills each injected ProductHolder from its product, plus any estimate that
 * setEstimates stored under a matching installText. Each row's ProductClickListener calls
 * requestPickup, which builds an uber-scheme URI from the product id and the constructor's
 * coordinates, starts it, and posts ActionCompletedEvent on the bus.
 */
package com.dalbenex.app.adapters.uber;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import timber.log.Timber;
import butterknife.ButterKnife;
import butterknife.InjectView;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.dalbenex.app.R;
import com.dalbenex.app.data.categories.details.AppInfo;
import com.dalbenex.app.data.categories.details.Review;
import com.dalbenex.app.events.ActionCompletedEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductsAdapter extends RecyclerView.Adapter {

    private final List products;
    private final Context context;
    private final LayoutInflater inflater;
    private final Bus bus;
    private final double latitude;
    private final double longitude;
    /**
     * Keyed by Review.author but looked up by product.installText, so an estimate shows only where
     * those two strings match.
     */
    private final Map estimatesById = new HashMap();
    
    public ProductsAdapter(Context context, List products, Bus bus, double latitude, double longitude) {
        this.products = products;
        this.context = context;
        this.bus = bus;
        this.latitude = latitude;
        this.longitude = longitude;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createProductHolder(parent, viewType);
    }
    
    public ProductHolder createProductHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View root = inflater.inflate(R.layout.uber_product, parent, false);
        return new ProductHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindProduct((ProductHolder) holder, position);
    }
    
    public void bindProduct(ProductHolder holder, int position) {
        AppInfo product = (AppInfo) products.get(position);
        holder.displayName.setText(product.sizeText);
        holder.description.setText(product.developer);
        if (product.details != null){
            // With currency USD, costPerDistance 1.5 and distanceUnit mile the text reads "USD 1.5
            // per mile"; without details the fallback string resource is shown instead.
            holder.costPerDistance.setText(product.details.currency + " " + product.details.costPerDistance + " per " + product.details.distanceUnit);
        } else {
            holder.costPerDistance.setText(context.getString(R.string.no_cost_per_distance));
        }
        // Both branches set visibility because holders are reused. Without the reset, a recycled
        // row would keep the previous product's estimate.
        if (estimatesById.containsKey(product.installText)) {
            holder.estimate.setVisibility(View.VISIBLE);
            // estimate is given in seconds
            holder.estimate.setText(((Review) estimatesById.get(product.installText)).stars / 60 + " min away");
        } else {
            // INVISIBLE keeps the estimate's space in the row layout.
            holder.estimate.setVisibility(View.INVISIBLE);
        }
        Picasso.with(context).load(Uri.parse(product.version)).into(holder.avatar);
        // A new listener is set on every bind so that a reused row taps through to the product it
        // now shows.
        holder.itemView.setOnClickListener(ProductClickListener.create(this, product));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * If no installed app handles the URI, startActivity throws ActivityNotFoundException, which
     * is logged, and the bus event is skipped.
     */
    void requestPickup(AppInfo product, View v) {
        try {
            Uri.Builder builder = new Uri.Builder();
            builder.scheme("uber");
            builder.appendQueryParameter("action", "setPickup");
            builder.appendQueryParameter("product_id", product.installText);
            builder.appendQueryParameter("pickup[latitude]", String.valueOf(latitude));
            builder.appendQueryParameter("pickup[longitude]", String.valueOf(longitude));
            Uri uri = builder.build();
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets the launch work from a Context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            bus.post(new ActionCompletedEvent());
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "Exception");
        }
    }

    /**
     * Adds or overwrites entries by author. Earlier entries stay, and a later Review with the same
     * author replaces the earlier one.
     */
    public void setEstimates(List estimates) {
        for (Object object : estimates) {
            Review estimate = (Review) object;
            estimatesById.put(estimate.author, estimate);
        }
    }

    public static class ProductHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.display_name)
        TextView displayName;
        @InjectView(R.id.description)
        TextView description;
        @InjectView(R.id.avatar)
        ImageView avatar;
        @InjectView(R.id.cost_per_distance)
        TextView costPerDistance;
        @InjectView(R.id.estimate)
        TextView estimate;

        public ProductHolder(View view) {
            super(view);
            // Fills the @InjectView fields through the matching injector.
            ButterKnife.inject(this, view);
        }

    }
}
