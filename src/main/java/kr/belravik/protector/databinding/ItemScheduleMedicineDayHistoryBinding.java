/*
 * Declares the view fields of the item_schedule_medicine_day_history layout and the static
 * factories that inflate it or attach a binding to an existing tree. Every factory passes the
 * layout id to ViewDataBinding, which picks the concrete subclass. That subclass's constructor
 * supplies the six views in the order the protected constructor lists them. The forms without a
 * component argument just add DataBindingUtil's default component.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

/**
 * Binds an item_schedule_medicine_day_history layout.
 */
public abstract class ItemScheduleMedicineDayHistoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemScheduleMedicineDayHistoryCount;

    @NonNull
    public final TextView itemScheduleMedicineDayHistoryDelete;

    /**
     * In the implementation's slot table this is slot 1, the LinearLayout that contains the
     * included schedule_medicine_layout.
     */
    @NonNull
    public final LinearLayout itemScheduleMedicineDayHistoryDownLayout;

    @NonNull
    public final TextView itemScheduleMedicineDayHistoryTitle;

    @NonNull
    public final RelativeLayout itemScheduleMedicineDayHistoryUpLayout;

    @NonNull
    public final TextView itemScheduleMedicineDayHistoryUpTag;

    /**
     * Only subclasses call this; the superclass records the root and the count of observed fields,
     * which is zero in the implementation.
     */
    protected ItemScheduleMedicineDayHistoryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView itemScheduleMedicineDayHistoryCount,
        TextView itemScheduleMedicineDayHistoryDelete, LinearLayout itemScheduleMedicineDayHistoryDownLayout,
        TextView itemScheduleMedicineDayHistoryTitle, RelativeLayout itemScheduleMedicineDayHistoryUpLayout,
        TextView itemScheduleMedicineDayHistoryUpTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemScheduleMedicineDayHistoryCount = itemScheduleMedicineDayHistoryCount;
        this.itemScheduleMedicineDayHistoryDelete = itemScheduleMedicineDayHistoryDelete;
        this.itemScheduleMedicineDayHistoryDownLayout = itemScheduleMedicineDayHistoryDownLayout;
        this.itemScheduleMedicineDayHistoryTitle = itemScheduleMedicineDayHistoryTitle;
        this.itemScheduleMedicineDayHistoryUpLayout = itemScheduleMedicineDayHistoryUpLayout;
        this.itemScheduleMedicineDayHistoryUpTag = itemScheduleMedicineDayHistoryUpTag;
    }

    @NonNull
    public static ItemScheduleMedicineDayHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component, which is null unless one
        // has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScheduleMedicineDayHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root can still supply layout parameters for the inflated view,
        // but the view is not added to it.
        return ViewDataBinding.<ItemScheduleMedicineDayHistoryBinding>inflateInternal(inflater, R.layout.item_schedule_medicine_day_history, root, attachToRoot, component);
    }

    @NonNull
    public static ItemScheduleMedicineDayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScheduleMedicineDayHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root view gets no layout parameters from a parent and is not
        // attached anywhere.
        return ViewDataBinding.<ItemScheduleMedicineDayHistoryBinding>inflateInternal(inflater, R.layout.item_schedule_medicine_day_history, null, false, component);
    }

    public static ItemScheduleMedicineDayHistoryBinding bind(@NonNull View view) {
        // The view must be the root of an inflated item_schedule_medicine_day_history tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemScheduleMedicineDayHistoryBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id lets the library choose the matching implementation; the cast assumes that
        // implementation extends this type.
        return (ItemScheduleMedicineDayHistoryBinding)bind(component, view, R.layout.item_schedule_medicine_day_history);
    }
}
