/*
 * Concrete binding for activity_main. It maps the inflated view tree into an array, hands the
 * views to the base class, and wires the refresh view's click to the bound MainActivity. Pending
 * changes are tracked in a bit mask: setActivity raises 0x1 and invalidateAll sets 0x2.
 * executeBindings clears the mask under a lock and, if either bit was set, installs or clears the
 * click listener. The constructor maps the views, clears the root and refresh tags, tags the root,
 * and then calls invalidateAll so the first pass runs.
 */
package kr.belravik.protector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.BR;
import kr.belravik.protector.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id its slot in the bindings array. Slots 0 and 1, the root and refresh, are
        // not listed here. mapBindings finds them by their binding tags, which the constructor
        // then resets to null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_layer, 2);
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(R.id.network_error, 4);
        sViewsWithIds.put(R.id.intro_layer, 5);
        sViewsWithIds.put(R.id.intro_first_img, 6);
        sViewsWithIds.put(R.id.intro_img, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Cached listener reused across rebinds. Only the activity it forwards to changes.
     */
    private OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of slots, indexes 0 through 8, matching the highest index 8 in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refresh.setTag(null);
        setRootTag(root);
        // Raises a dirty bit inside the 0x3 mask, so the first executeBindings sets up the refresh
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced. 0x2 still falls
                // inside the 0x3 mask that executeBindings checks, so the listener is refreshed
                // anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable is handled. Any other id returns false and changes nothing.
        if (BR.activity == variableId) {
            // A value that is not a MainActivity throws ClassCastException at this cast.
            setActivity((kr.belravik.protector.ui.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable kr.belravik.protector.ui.MainActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // ORs in bit 0x1 so a pending 0x2 from invalidateAll is kept.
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
            dirtyFlags = mDirtyFlags;
            // The mask is read and cleared under the lock, so a change made during this pass sets
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        OnClickListenerImpl activityOnClickAndroidViewViewOnClickListener = null;
        kr.belravik.protector.ui.MainActivity activity = mActivity;

        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                // Created once on first use and then reused.
                if (mActivityOnClickAndroidViewViewOnClickListener == null) {
                    mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                activityOnClickAndroidViewViewOnClickListener = mActivityOnClickAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null activity the local stays null, so the refresh view's click listener is
            // removed.
            this.refresh.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kr.belravik.protector.ui.MainActivity value;
        public OnClickListenerImpl setValue(kr.belravik.protector.ui.MainActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller clear the listener instead of
            // installing one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards each click on refresh to MainActivity.onClick with the clicked view.
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
