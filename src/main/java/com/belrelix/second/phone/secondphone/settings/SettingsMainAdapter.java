/*
 * Shows every SettingsItems constant as one RecyclerView row, with the row's position equal to the
 * constant's ordinal. getItemViewType picks a header, item or version code, and onCreateViewHolder
 * inflates the matching layout into a SettingsViewHolder. onBindViewHolder sets the title text
 * and, for non-header rows, a click handler that passes the tapped constant to the listener given
 * at construction. The row set comes entirely from the enum, so there is no data list to update.
 */
package com.belrelix.second.phone.secondphone.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.second.phone.secondphone.R;

import kotlin.collections.ArraysKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsMainAdapter extends RecyclerView.Adapter<SettingsMainAdapter.SettingsViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any other
     * code makes onCreateViewHolder throw.
     */
    public static final int HEADER_TYPE = 1001;
    public static final int ITEM_TYPE = 1002;
    public static final int VERSION_TYPE = 1003;
    public static final Companion Companion = new Companion(null);

    public final Function1<SettingsItems, Unit> onSettingsClickListener;

    /**
     * Returns the constant whose ordinal equals position, or null outside 0..last index; with the
     * ten current constants, position 9 gives VERSION and position 10 gives null.
     */
    private SettingsItems getItem(int position) {
        SettingsItems[] items = SettingsItems.values();
        return position >= 0 && position <= ArraysKt.getLastIndex(items) ? items[position] : null;
    }

    public SettingsMainAdapter(Function1<? super SettingsItems, Unit> onSettingsClickListener) {
        Intrinsics.checkNotNullParameter(onSettingsClickListener, "onSettingsClickListener");
        // The cast only narrows the wildcard parameter type, and it is unchecked at runtime.
        this.onSettingsClickListener = (Function1<SettingsItems, Unit>) onSettingsClickListener;
    }

    @Override
    public int getItemCount() {
        return SettingsItems.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        // VERSION is matched first by ordinal, so it gets its own layout even though its header
        // flag is false. A position with no constant falls back to ITEM_TYPE. For example,
        // position 4 (SETTINGS) yields HEADER_TYPE, while position 5 (HINTS) yields ITEM_TYPE.
        return position == SettingsItems.VERSION.ordinal()
                ? VERSION_TYPE
                : getItem(position) == null
                        ? ITEM_TYPE
                        : getItem(position).isHeader()
                                ? HEADER_TYPE
                                : ITEM_TYPE;
    }

    @Override
    public void onBindViewHolder(SettingsViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SettingsItems item = getItem(position);
        // A position with no constant leaves the holder untouched.
        if (item != null) {
            String title;
            if (item == SettingsItems.VERSION) {
                // The version row fills its resource with the version name. The result then goes
                // through String.format a second time, with no arguments.
                String string = holder.itemView.getContext().getString(R.string.settings_version, "1.8.0");
                Intrinsics.checkNotNullExpressionValue(string, "holder.itemView.context.…BuildConfig.VERSION_NAME)");
                title = String.format(string, new Object[] { });
                Intrinsics.checkNotNullExpressionValue(title, "java.lang.String.format(format, *args)");
            } else {
                // Other rows look up their title through the holder's adapter position rather than
                // the position argument; both index the same enum array.
                title = holder.itemView.getContext().getString(SettingsItems.values()[holder.getAdapterPosition()].getTitle());
                Intrinsics.checkNotNullExpressionValue(title, "holder.itemView.context.…r.adapterPosition].title)");
            }
            holder.getTitle().setText(title);

            // Header rows get no listener. Item holders are recycled only among non-header rows,
            // and each bind replaces the listener they carry.
            if (!item.isHeader()) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Resolves the constant at click time from the holder's current adapter
                        // position instead of capturing item.
                        SettingsMainAdapter.this.onSettingsClickListener.invoke(SettingsItems.values()[holder.getAdapterPosition()]);
                    }
                });
            }
        }
    }

    @Override
    public SettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        int resId = 0;
        // Each view type maps to its own layout, and every layout is read by the same
        // SettingsViewHolder.
        switch(viewType) {
            case HEADER_TYPE: {
                resId = R.layout.view_item_settings_header;
                break;
            }
            case ITEM_TYPE: {
                resId = R.layout.view_item_settings;
                break;
            }
            case VERSION_TYPE: {
                resId = R.layout.view_item_settings_version;
                break;
            }
            // rethrow throws the Throwable itself; its RuntimeException return type only lets the
            // call sit in a throw statement.
            default: throw rethrow(new Throwable("Unsupported view type"));
        }
        // Inflated with attachToRoot false, since RecyclerView attaches the row itself and parent
        // only supplies layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(resId, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…ate(resId, parent, false)");
        return new SettingsViewHolder(view);
    }

    // Throws a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable propagates unchanged and
        // the method never returns.
        throw (T) thrown;
    }

    /**
     * Holds a row's title TextView. All three row layouts must contain item_view_settings_title,
     * or the constructor's null check fails.
     */
    public static final class SettingsViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public SettingsViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.item_view_settings_title);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.item_view_settings_title)");
            this.title = (TextView) findViewById;
        }

        public final TextView getTitle() {
            return this.title;
        }
    }

    /**
     * Has no members besides its constructors.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
