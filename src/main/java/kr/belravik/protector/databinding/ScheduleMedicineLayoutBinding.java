/*
 * Declares the two views of the schedule_medicine_layout layout, a LinearLayout list and a
 * TextView, along with static factories that inflate the layout or bind an existing tree. The
 * factories work through ViewDataBinding using this layout's id, which selects the concrete
 * subclass. The two item bindings in this package each hold an instance of this type for their
 * included layout.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

/**
 * Binds a schedule_medicine_layout layout.
 */
public abstract class ScheduleMedicineLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout scheduleMedicineLayoutList;

    @NonNull
    public final TextView scheduleMedicineLayoutMore;

    protected ScheduleMedicineLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout scheduleMedicineLayoutList,
        TextView scheduleMedicineLayoutMore) {
        // The superclass keeps the root and the number of observed fields; the two views are
        // supplied by the concrete subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.scheduleMedicineLayoutList = scheduleMedicineLayoutList;
        this.scheduleMedicineLayoutMore = scheduleMedicineLayoutMore;
    }

    @NonNull
    public static ScheduleMedicineLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScheduleMedicineLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the view is not added to root, though root can still supply its
        // layout parameters.
        return ViewDataBinding.<ScheduleMedicineLayoutBinding>inflateInternal(inflater, R.layout.schedule_medicine_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ScheduleMedicineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScheduleMedicineLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated with no parent, so it is never attached and gets no parent layout parameters.
        return ViewDataBinding.<ScheduleMedicineLayoutBinding>inflateInternal(inflater, R.layout.schedule_medicine_layout, null, false, component);
    }

    public static ScheduleMedicineLayoutBinding bind(@NonNull View view) {
        // The view must be the root of an inflated schedule_medicine_layout tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScheduleMedicineLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects the implementation; the cast assumes it extends this type.
        return (ScheduleMedicineLayoutBinding)bind(component, view, R.layout.schedule_medicine_layout);
    }
}
