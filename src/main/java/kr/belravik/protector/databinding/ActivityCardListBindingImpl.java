/*
 * Concrete card list binding: it locates 21 view slots by index, passes them to the parent, and
 * keeps the activity's onClick attached to six clickable views. setActivity and invalidateAll set
 * bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the object lock and, when either bit is set, installs one shared OnClickListenerImpl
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

public class ActivityCardListBindingImpl extends ActivityCardListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 20 are views found by id; slots 0 to 6 are filled by mapBindings otherwise
        // and are the ones whose tags the constructor resets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_build_type, 7);
        sViewsWithIds.put(R.id.card_list_top, 8);
        sViewsWithIds.put(R.id.card_list_header, 9);
        sViewsWithIds.put(R.id.card_list_header_count, 10);
        sViewsWithIds.put(R.id.card_list_header_line, 11);
        sViewsWithIds.put(R.id.card_list_scroll, 12);
        sViewsWithIds.put(R.id.card_list_title, 13);
        sViewsWithIds.put(R.id.card_list_sub_title, 14);
        sViewsWithIds.put(R.id.card_list, 15);
        sViewsWithIds.put(R.id.card_list_bottom, 16);
        sViewsWithIds.put(R.id.card_list_bottom_layout, 17);
        sViewsWithIds.put(R.id.card_list_bottom_register_text, 18);
        sViewsWithIds.put(R.id.card_list_bottom_edit, 19);
        sViewsWithIds.put(R.id.card_list_empty, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;

    public ActivityCardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the length of the bindings array, covering slots 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityCardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields; each cast picks the slot for the parent's matching
        // parameter, for example cardList from slot 15 and textBuildType from slot 7.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Slots 1 to 6 and the root carry tags during mapping; those tags are set back to null
        // once the views are held.
        this.cardListBack.setTag(null);
        this.cardListBottomChangePassword.setTag(null);
        this.cardListBottomDelete.setTag(null);
        this.cardListBottomRegister.setTag(null);
        this.cardListEdit.setTag(null);
        this.cardListRegister.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit so the first executeBindings runs the listener step even before
        // setActivity is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops a pending 0x1 bit, which changes nothing since
                // executeBindings tests 0x3 and either bit triggers the same pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.activity is accepted; another id returns false and changes nothing, while a
        // value that is not a CardListActivity fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((kr.belravik.protector.ui.CardListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable kr.belravik.protector.ui.CardListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for BR.activity are told of the change before a rebind is
        // scheduled.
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
            // Copying and clearing under the lock means a setActivity arriving during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.belravik.protector.ui.CardListActivity activity = mActivity;
        // Stays null when no activity is set, which clears the six listeners below.
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // The listener object is created once and reused; setValue retargets it and
                // returns it for a non-null activity.
                if (activity != null) {
                    // read activity::onClick
                    activityOnClickAndroidViewViewOnClickListener = (((mActivityOnClickAndroidViewViewOnClickListener == null) ? (mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        // Example: after setActivity(null) the flags are 0x1, 0x1 & 0x3 is nonzero, and all six
        // views get a null listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cardListBack.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.cardListBottomChangePassword.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.cardListBottomDelete.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.cardListBottomRegister.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.cardListEdit.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.cardListRegister.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kr.belravik.protector.ui.CardListActivity value;
        public OnClickListenerImpl setValue(kr.belravik.protector.ui.CardListActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller clear a view's listener in the
            // same expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards every click from the six views to the activity's onClick with the clicked
            // view.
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
