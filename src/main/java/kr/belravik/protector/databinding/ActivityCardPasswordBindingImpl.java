/*
 * Concrete password binding: it locates 12 view slots by index, passes them to the parent and
 * keeps the activity's onClick attached to the back control only. setActivity and invalidateAll
 * set bits in mDirtyFlags and request a rebind; executeBindings takes and clears them under the
 * object lock and, when either bit is set, gives cardPasswordBack a shared OnClickListenerImpl
 * forwarding to the activity, or null when there is none.
 */
package kr.belravik.protector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.BR;
import kr.belravik.protector.R;

public class ActivityCardPasswordBindingImpl extends ActivityCardPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 11 are views found by id; slot 0 is the root and slot 1 the back control, the
        // two whose tags the constructor resets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_build_type, 2);
        sViewsWithIds.put(R.id.card_password_title, 3);
        sViewsWithIds.put(R.id.card_password_content, 4);
        sViewsWithIds.put(R.id.card_password_pin01, 5);
        sViewsWithIds.put(R.id.card_password_pin02, 6);
        sViewsWithIds.put(R.id.card_password_pin03, 7);
        sViewsWithIds.put(R.id.card_password_pin04, 8);
        sViewsWithIds.put(R.id.card_password_pin05, 9);
        sViewsWithIds.put(R.id.card_password_pin06, 10);
        sViewsWithIds.put(R.id.card_password_pin_list, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;

    public ActivityCardPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the bindings array length, covering slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCardPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for the matching parent parameter, for example the back control
        // from slot 1 and textBuildType from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cardPasswordBack.setTag(null);
        // The root here is a LinearLayout, unlike the card list screen's RelativeLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so executeBindings runs the listener step before any
        // setActivity call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, not ORs, the flags; since executeBindings tests 0x3, either bit leads
                // to the same pass.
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
        // Only BR.activity is accepted; other ids return false, and a value that is not a
        // CardPasswordActivity fails the cast.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((kr.belravik.protector.ui.CardPasswordActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable kr.belravik.protector.ui.CardPasswordActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners for BR.activity are notified before the rebind is requested.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps a concurrent setActivity's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.belravik.protector.ui.CardPasswordActivity activity = mActivity;
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // The single listener object is created on first use and retargeted on later
                // passes.
                if (activity != null) {
                    // read activity::onClick
                    activityOnClickAndroidViewViewOnClickListener = (((mActivityOnClickAndroidViewViewOnClickListener == null) ? (mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        // Example: invalidateAll leaves flags 0x2, 0x2 & 0x3 is nonzero, so the back control gets
        // the listener, or null with no activity.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cardPasswordBack.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kr.belravik.protector.ui.CardPasswordActivity value;
        public OnClickListenerImpl setValue(kr.belravik.protector.ui.CardPasswordActivity value) {
            this.value = value;
            // Null for a null activity, so the back control ends up with no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each back control click to the activity's onClick with the clicked view.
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
