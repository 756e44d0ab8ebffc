/*
 * Concrete binding for the permission guide screen: it maps the inflated tree into an 18-slot
 * array, assigns the slots to the parent's view fields, and keeps a two-bit dirty mask.
 * setActivity and invalidateAll set bits under the object lock and then request a rebind.
 * executeBindings takes and clears the mask, then points the OK button's click listener at the
 * activity. There are no nested layouts and no observed fields, so the mask alone drives
 * rebinding.
 */
package kr.belravik.protector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.BR;
import kr.belravik.protector.R;

public class ActivityGuidePermissionsBindingImpl extends ActivityGuidePermissionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This screen has no included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Ids map to slots 2 through 17; slots 0 (the root) and 1 (the OK button) are not in this
        // map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_build_type, 2);
        sViewsWithIds.put(R.id.permissions_title, 3);
        sViewsWithIds.put(R.id.permission_text_title, 4);
        sViewsWithIds.put(R.id.permission_guide_list, 5);
        sViewsWithIds.put(R.id.permission_icon_location, 6);
        sViewsWithIds.put(R.id.permission_text_location, 7);
        sViewsWithIds.put(R.id.permission_icon_camera, 8);
        sViewsWithIds.put(R.id.permission_text_camera, 9);
        sViewsWithIds.put(R.id.permission_icon_content, 10);
        sViewsWithIds.put(R.id.permission_text_content, 11);
        sViewsWithIds.put(R.id.permission_icon_bluetooth, 12);
        sViewsWithIds.put(R.id.permission_text_bluetooth, 13);
        sViewsWithIds.put(R.id.permission_icon_call, 14);
        sViewsWithIds.put(R.id.permission_text_call, 15);
        sViewsWithIds.put(R.id.permission_icon_contact, 16);
        sViewsWithIds.put(R.id.permission_text_contact, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;

    public ActivityGuidePermissionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 must equal the slot count, because the private constructor reads indexes 0 to 17
        // from the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityGuidePermissionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on the two views found without the id map, the root and the OK button.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.permissionBtnOk.setTag(null);
        // Marks the root view so that later lookups on it find this binding.
        setRootTag(root);
        // Leaves the force-all bit set, so the first pass wires the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the force-all bit. It lies inside the 0x3 mask, so the listener is
                // rewritten even without a new activity.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own mask matters, since there are no nested bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the activity id is handled. Other ids return false and change nothing.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((kr.belravik.protector.ui.GuidePermissionActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable kr.belravik.protector.ui.GuidePermissionActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x1 is the activity bit, inside the 0x3 mask checked in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask together keeps a bit set during the pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl activityOnClickAndroidViewViewOnClickListener = null;
        kr.belravik.protector.ui.GuidePermissionActivity activity = mActivity;

        // 0x3 covers the activity bit (0x1) and the force-all bit (0x2). Example: setActivity
        // after the first pass leaves 0x1, and 0x1 & 0x3 = 1, so the button is rewired.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                // read activity::onClick
                // The listener is created once and reused; later passes only retarget it.
                activityOnClickAndroidViewViewOnClickListener = (mActivityOnClickAndroidViewViewOnClickListener == null) ? (mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnClickAndroidViewViewOnClickListener;
                activityOnClickAndroidViewViewOnClickListener = activityOnClickAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null activity leaves the listener null, which removes the button's click handler.
            this.permissionBtnOk.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kr.belravik.protector.ui.GuidePermissionActivity value;
        /**
         * Returns this when a target is set and null otherwise, so the result can go straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(kr.belravik.protector.ui.GuidePermissionActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, together with the tapped view, to the activity's onClick.
            value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
