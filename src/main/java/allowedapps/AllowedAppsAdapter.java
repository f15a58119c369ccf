/*
 * A RecyclerView adapter that shows one row per AppItem, with the app's name, package name, icon
 * and an on/off switch. onCreateViewHolder inflates the row layout, and AppViewHolder looks up the
 * row's four views once. onBindViewHolder then fills those views from the item at the given
 * position and gives the switch an AppSwitchListener that holds this adapter and that position.
 * The listener field is public and is not set by the constructor, so callers assign it themselves.
 */
package allowedapps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.tools.next.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class AllowedAppsAdapter extends RecyclerView.Adapter {
    
    /**
     * Starts as null; nothing in this class assigns it.
     */
    public OnAppCheckedListener listener;
    
    public final Context context;
    
    /**
     * Holds the same list object the constructor received, not a copy, so getItemCount and each
     * bind read the list's current contents.
     */
    public final List<AppItem> items;
    
    public AllowedAppsAdapter(Context context, ArrayList list) {
        super();
        // Only the list is null-checked; a null context is accepted here and fails later, when
        // onCreateViewHolder inflates a row.
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.items = list;
    }
    
    @Override
    public final int getItemCount() {
        return this.items.size();
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder below is the only source of holders for this
        // adapter.
        AppViewHolder viewHolder = (AppViewHolder) holder;
        // Binding errors are captured instead of propagated.
        try {
            AppItem item = this.items.get(position);
            viewHolder.appName.setText(item.appName);
            viewHolder.packageName.setText(item.packageName);
            viewHolder.appIcon.setImageDrawable(item.appIcon);
            // Each bind attaches a new listener that captures this position, replacing the one
            // left from the holder's previous row before setChecked can call it.
            viewHolder.appToggle.setOnCheckedChangeListener(new AppSwitchListener(this, position));
            viewHolder.appToggle.setChecked(item.checked);
        } catch (Throwable throwable) {
            // The failure value built here is not kept, so a bind that throws leaves the row
            // showing whatever fields were set before the throw.
            ResultKt.createFailure(throwable);
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.allowed_apps_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new AppViewHolder(view);
    }
    
    public static interface OnAppCheckedListener {
        public abstract void onAppChecked(View view, int index, boolean value);
    }
    
    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        
        public final View itemView;
        
        public TextView appName;
        
        public TextView packageName;
        
        public ImageView appIcon;
        
        public SwitchCompat appToggle;
        
        /**
         * Each lookup is checked and cast once per holder, so a row layout without one of these
         * IDs fails here, when the holder is created, rather than during binding.
         */
        public AppViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            View v = itemView.findViewById(R.id.allowed_apps_list_app_name);
            Intrinsics.checkNotNullExpressionValue(v, "view.findViewById(R.id.allowed_apps_list_app_name)");
            this.appName = (TextView) v;
            View v2 = itemView.findViewById(R.id.allowed_apps_list_package_name);
            Intrinsics.checkNotNullExpressionValue(v2, "view.findViewById(R.id.a\u2026d_apps_list_package_name)");
            this.packageName = (TextView) v2;
            View v3 = itemView.findViewById(R.id.allowed_apps_list_drawable);
            Intrinsics.checkNotNullExpressionValue(v3, "view.findViewById(R.id.allowed_apps_list_drawable)");
            this.appIcon = (ImageView) v3;
            View v4 = itemView.findViewById(R.id.allowed_apps_list_switch);
            Intrinsics.checkNotNullExpressionValue(v4, "view.findViewById(R.id.allowed_apps_list_switch)");
            this.appToggle = (SwitchCompat) v4;
        }
    }
}
