/*
 * Concrete binding for activity_introduce_video. It finds its four views in one pass and points
 * the click listener of introduceVideoClose at the bound IntroduceVideoActivity. Two dirty bits
 * are used: 0x1 when setActivity runs and 0x2 for a full invalidate. executeBindings clears both
 * and reattaches or removes the listener whenever either is set. There are no included layouts and
 * no observed fields, so onFieldChange never reports a change.
 */
package kr.belravik.protector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.BR;
import kr.belravik.protector.R;

public class ActivityIntroduceVideoBindingImpl extends ActivityIntroduceVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Slots 2 and 3 are found by id, while slots 0 and 1 are found by
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_build_type, 2);
        sViewsWithIds.put(R.id.introduce_video, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;

    public ActivityIntroduceVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 is introduceVideoClose, 2 is textBuildType and 3 is the
        // player.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityIntroduceVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tagged views have their binding tags cleared once stored.
        this.introduceVideoClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Sets bit 0x2 so the first pass attaches or clears the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, pending work means only a nonzero dirty bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable is accepted, and other ids return false. A value of the wrong
        // type throws ClassCastException.
        if (BR.activity == variableId) {
            setActivity((kr.belravik.protector.ui.IntroduceVideoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable kr.belravik.protector.ui.IntroduceVideoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 lies within the 0x3 mask, so the next pass rewires the listener.
            mDirtyFlags |= 0x1L;
        }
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
            // Copying and clearing in one locked step keeps changes that arrive mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.belravik.protector.ui.IntroduceVideoActivity activity = mActivity;
        OnClickListenerImpl activityOnClickListener = null;

        // A fresh binding has flags 0x2, and 0x2 & 0x3 = 2, so the listener step runs. With a null
        // activity, activityOnClickListener stays null, and setOnClickListener(null) removes any
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {



                if (activity != null) {
                    // The one listener object is created lazily and reused, with only its activity
                    // replaced.
                    if (mActivityOnClickAndroidViewViewOnClickListener == null) {
                        mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    activityOnClickListener = mActivityOnClickAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.introduceVideoClose.setOnClickListener(activityOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kr.belravik.protector.ui.IntroduceVideoActivity value;
        public OnClickListenerImpl setValue(kr.belravik.protector.ui.IntroduceVideoActivity value) {
            this.value = value;
            // A null activity yields no listener instead of one that would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's onClick.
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
