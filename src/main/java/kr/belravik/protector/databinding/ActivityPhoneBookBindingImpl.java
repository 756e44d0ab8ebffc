/*
 * Connects the phone-book layout to a PhoneBookActivity by routing clicks on three views to the
 * activity's onClick. The public constructor has mapBindings read the inflated tree into 12 slots,
 * the private one passes them on as the base class's view fields, and invalidateAll queues the
 * first bind. setActivity and invalidateAll set bits in mDirtyFlags under synchronized(this).
 * executeBindings then takes those bits and sets or clears one shared listener on the views in
 * slots 1 to 3.
 */
package kr.belravik.protector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.belravik.protector.BR;
import kr.belravik.protector.R;

public class ActivityPhoneBookBindingImpl extends ActivityPhoneBookBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes, the slots are: 0 the root RelativeLayout, 1 to 3 the tagged views that
        // take click listeners, and 4 to 11 views reached only by id through this table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_build_type, 4);
        sViewsWithIds.put(R.id.phone_book_progress, 5);
        sViewsWithIds.put(R.id.phone_book_title, 6);
        sViewsWithIds.put(R.id.phone_book_search, 7);
        sViewsWithIds.put(R.id.phone_book_search_img, 8);
        sViewsWithIds.put(R.id.phone_book_select_list, 9);
        sViewsWithIds.put(R.id.phone_book_list, 10);
        sViewsWithIds.put(R.id.phone_book_empty, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;

    public ActivityPhoneBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-entry array from the inflated root, using the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0: nothing is observed, so onFieldChange can always return
        // false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged views in slots 0 to 3 have their binding tags cleared here; setRootTag
        // then ties the binding to the root.
        this.phoneBookBack.setTag(null);
        this.phoneBookBtn.setTag(null);
        this.phoneBookSearchClear.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; it replaces any earlier flags and falls inside the
                // 0x3 mask, so the listeners are set again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activity is handled; other ids return false, and a value under that id that is
        // not a PhoneBookActivity fails the cast.
        if (BR.activity == variableId) {
            setActivity((kr.belravik.protector.ui.PhoneBookActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable kr.belravik.protector.ui.PhoneBookActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 marks the activity as changed; a null activity makes the next pass clear the
            // three listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notice can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so bits set during the pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.belravik.protector.ui.PhoneBookActivity activity = mActivity;
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits: after setActivity the flags are 0x1 and 0x1 & 0x3 = 1, and after
        // invalidateAll 0x2 & 0x3 = 2, so either one rebuilds the listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // A single listener object is created once and re-pointed at the current activity
                // by setValue.
                if (activity != null) {
                    // read activity::onClick
                    activityOnClickAndroidViewViewOnClickListener = (((mActivityOnClickAndroidViewViewOnClickListener == null) ? (mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.phoneBookBack.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.phoneBookBtn.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.phoneBookSearchClear.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target activity for forwarded clicks, updated only when a non-null activity is bound.
         */
        private kr.belravik.protector.ui.PhoneBookActivity value;
        public OnClickListenerImpl setValue(kr.belravik.protector.ui.PhoneBookActivity value) {
            this.value = value;
            // Returning null for a null activity means setOnClickListener then receives null,
            // leaving the views without a click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity's onClick.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
