/*
 * Binds the landscape video layout to a LandScapeVideoActivity so that a click on
 * landScapeVideoClose reaches that activity's onClick. The constructor maps the inflated views
 * into a four-slot array, hands the player, layout and text views to the superclass, and marks the
 * binding dirty. setActivity and invalidateAll set bits in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings later takes and clears those bits, then installs or removes
 * the click listener. One OnClickListenerImpl is created lazily and reused across rebinds.
 */
package kr.belravik.protector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.BR;
import kr.belravik.protector.R;

public class ActivityLandScapeVideoBindingImpl extends ActivityLandScapeVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. The build-type text goes to slot 2 and the
        // player to slot 3, which match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_build_type, 2);
        sViewsWithIds.put(R.id.land_scape_video, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // OnClickListener

    private OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 marks a changed activity and bit 0x2 a full invalidation. The starting value -1L has
     * every bit set.
     */
    private long mDirtyFlags = -1L;

    public ActivityLandScapeVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLandScapeVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the view's tag now that the binding holds a direct reference to the view.
        this.landScapeVideoClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags the binding so the first executeBindings pass sets up the click listener even if
        // no activity was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so an earlier 0x1 bit is dropped. That is harmless
                // because 0x2 alone passes the 0x3 mask in executeBindings.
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
        if (BR.activity == variableId) {
            setActivity((kr.belravik.protector.ui.LandScapeVideoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable kr.belravik.protector.ui.LandScapeVideoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the superclass was given zero observable local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags in one locked step, so a change made during this pass
            // raises the flags again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.belravik.protector.ui.LandScapeVideoActivity activity = mActivity;
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;

        // Either bit triggers work. For example, a fresh binding after setActivity has flags
        // 0x2|0x1 = 0x3, and the mask leaves 0x3, which is nonzero.
        long dirtyFlagsAction = (dirtyFlags & 0x3L);
        if (dirtyFlagsAction != 0) {
            // With a null activity the listener stays null, so the close view's click handler is
            // removed.
            if (activity != null) {
                activityOnClickAndroidViewViewOnClickListener = (((mActivityOnClickAndroidViewViewOnClickListener == null) ? (mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnClickAndroidViewViewOnClickListener).setValue(activity));
            }
        }
        if (dirtyFlagsAction != 0) {
            this.landScapeVideoClose.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kr.belravik.protector.ui.LandScapeVideoActivity value;
        public OnClickListenerImpl setValue(kr.belravik.protector.ui.LandScapeVideoActivity value) {
            this.value = value;
            // Returns null for a null activity, which lets callers pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
