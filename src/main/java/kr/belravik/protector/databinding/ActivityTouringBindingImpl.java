/*
 * Implements the touring binding with seven view slots filled by mapBindings, no included layouts
 * and no observed objects. setActivity and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock; when either bit is set, it
 * wraps the activity in one reused OnClickListenerImpl and sets it on three text views.
 */
package kr.belravik.protector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.belravik.protector.BR;

public class ActivityTouringBindingImpl extends ActivityTouringBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 4 to 6 are views found by id, while slots 1 to 3
        // are the tagged listener targets.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.belravik.protector.R.id.text_build_type, 4);
        sViewsWithIds.put(kr.belravik.protector.R.id.touring_video, 5);
        sViewsWithIds.put(kr.belravik.protector.R.id.touring_no_login_img, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTouringBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTouringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields, onFieldChange never receives a call it must handle. The super
        // arguments follow the parent's parameter order: touringNoLogin is slot 1, touringLogin
        // slot 2 and touringCaregiver slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (kr.belravik.protector.ui.common.FullScreenVideoView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing these tags after mapBindings leaves the root tag, set just below, as the only
        // binding marker.
        this.mboundView0.setTag(null);
        this.touringCaregiver.setTag(null);
        this.touringLogin.setTag(null);
        this.touringNoLogin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces pending bits with 0x2, which the 0x3 mask still matches.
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
        // Returns false for ids other than BR.activity; an object of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((kr.belravik.protector.ui.TouringActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable kr.belravik.protector.ui.TouringActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 marks the activity change; together with 0x2 from invalidateAll, these are
            // the only bits this class uses.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.belravik.protector.ui.TouringActivity activity = mActivity;
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the first pass sets the listeners; a null activity leaves the listener null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (activity != null) {
                    // read activity::onClick
                    activityOnClickAndroidViewViewOnClickListener = (((mActivityOnClickAndroidViewViewOnClickListener == null) ? (mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.touringCaregiver.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.touringLogin.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            // A null listener here removes click handling from all three views.
            this.touringNoLogin.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kr.belravik.protector.ui.TouringActivity value;
        public OnClickListenerImpl setValue(kr.belravik.protector.ui.TouringActivity value) {
            this.value = value;
            // Returning null for a null activity prevents installing a listener whose onClick
            // would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
