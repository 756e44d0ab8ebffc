/*
 * Declares the fourteen view fields of the shortcuts_layout layout, along with the static
 * factories that inflate the layout or bind an existing view tree. The fields are twelve
 * TextViews, one AppCompatImageView and one RelativeLayout. Every factory funnels into
 * ViewDataBinding with the layout id, which selects the concrete subclass. That subclass then
 * fills the fields through the protected constructor.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

/**
 * Binds a shortcuts_layout layout.
 */
public abstract class ShortcutsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView shortcutsCare;

    /**
     * The only image view among the fields; apart from shortcutsLayout, all the others are
     * TextViews.
     */
    @NonNull
    public final AppCompatImageView shortcutsClose;

    @NonNull
    public final TextView shortcutsCompanion;

    @NonNull
    public final TextView shortcutsFindDomicliary;

    @NonNull
    public final TextView shortcutsFindFuneral;

    @NonNull
    public final TextView shortcutsFindHospital;

    @NonNull
    public final TextView shortcutsFindNursinghome;

    @NonNull
    public final TextView shortcutsFuneralObituary;

    @NonNull
    public final TextView shortcutsHousekeeper;

    /**
     * The one container exposed as a field; every other field is a leaf view.
     */
    @NonNull
    public final RelativeLayout shortcutsLayout;

    @NonNull
    public final TextView shortcutsManageMedicine;

    @NonNull
    public final TextView shortcutsPayment;

    @NonNull
    public final TextView shortcutsQuestion;

    @NonNull
    public final TextView shortcutsStore;

    /**
     * Parameters come in alphabetical order of field name. A subclass must pass the views in
     * exactly this order: most share the TextView type, so a swapped pair would still compile but
     * bind the wrong views.
     */
    protected ShortcutsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView shortcutsCare, AppCompatImageView shortcutsClose, TextView shortcutsCompanion,
        TextView shortcutsFindDomicliary, TextView shortcutsFindFuneral,
        TextView shortcutsFindHospital, TextView shortcutsFindNursinghome,
        TextView shortcutsFuneralObituary, TextView shortcutsHousekeeper,
        RelativeLayout shortcutsLayout, TextView shortcutsManageMedicine, TextView shortcutsPayment,
        TextView shortcutsQuestion, TextView shortcutsStore) {
        // The superclass keeps the root view and the number of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.shortcutsCare = shortcutsCare;
        this.shortcutsClose = shortcutsClose;
        this.shortcutsCompanion = shortcutsCompanion;
        this.shortcutsFindDomicliary = shortcutsFindDomicliary;
        this.shortcutsFindFuneral = shortcutsFindFuneral;
        this.shortcutsFindHospital = shortcutsFindHospital;
        this.shortcutsFindNursinghome = shortcutsFindNursinghome;
        this.shortcutsFuneralObituary = shortcutsFuneralObituary;
        this.shortcutsHousekeeper = shortcutsHousekeeper;
        this.shortcutsLayout = shortcutsLayout;
        this.shortcutsManageMedicine = shortcutsManageMedicine;
        this.shortcutsPayment = shortcutsPayment;
        this.shortcutsQuestion = shortcutsQuestion;
        this.shortcutsStore = shortcutsStore;
    }

    @NonNull
    public static ShortcutsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShortcutsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the inflated view is not added to root, though root can still
        // supply its layout parameters.
        return ViewDataBinding.<ShortcutsLayoutBinding>inflateInternal(inflater, R.layout.shortcuts_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ShortcutsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShortcutsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated with no parent, so the result is detached and gets no parent layout parameters.
        return ViewDataBinding.<ShortcutsLayoutBinding>inflateInternal(inflater, R.layout.shortcuts_layout, null, false, component);
    }

    public static ShortcutsLayoutBinding bind(@NonNull View view) {
        // The view must be the root of an inflated shortcuts_layout tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShortcutsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the implementation; the cast assumes it extends this type.
        return (ShortcutsLayoutBinding)bind(component, view, R.layout.shortcuts_layout);
    }
}
