/*
 * Concrete binding for the community screen: it maps the inflated view tree into a 25-slot array,
 * hands the slots to the parent's final fields, and keeps a bit mask of what must be rebound.
 * setActivity and invalidateAll set bits under the object lock and then request a rebind, and so
 * do change reports from the nested header and footer bindings. executeBindings later takes and
 * clears the mask in one locked step and does only the work the bits call for. The one binding of
 * its own is a shared click listener that forwards taps on five layouts to the activity's onClick.
 * Each pass then also rebinds the nested header and footer.
 */
package kr.belravik.protector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.BR;
import kr.belravik.protector.R;

public class ActivityCommunityBindingImpl extends ActivityCommunityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) contains the footer include at slot 8, and slot 1 contains the header
        // include at slot 7. The 25 here must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"common_footer"},
            new int[] {8},
            new int[] {R.layout.common_footer});
        sIncludes.setIncludes(1, 
            new String[] {"common_header"},
            new int[] {7},
            new int[] {R.layout.common_header});
        // Maps each view id to its slot, 9 through 24; slots 0 to 8 are not listed in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_build_type, 9);
        sViewsWithIds.put(R.id.header_tool_bar, 10);
        sViewsWithIds.put(R.id.community_guide_book_list, 11);
        sViewsWithIds.put(R.id.community_scroll, 12);
        sViewsWithIds.put(R.id.community_week_hot_news_info_text, 13);
        sViewsWithIds.put(R.id.community_week_hot_news_question_text, 14);
        sViewsWithIds.put(R.id.community_week_hot_news, 15);
        sViewsWithIds.put(R.id.community_week_hot_news_qna_list, 16);
        sViewsWithIds.put(R.id.community_week_hot_news_qna_list_empty, 17);
        sViewsWithIds.put(R.id.community_banner_view_pager, 18);
        sViewsWithIds.put(R.id.community_banner_indicator, 19);
        sViewsWithIds.put(R.id.community_info_tab_list, 20);
        sViewsWithIds.put(R.id.community_info_list, 21);
        sViewsWithIds.put(R.id.community_qna_tab_list, 22);
        sViewsWithIds.put(R.id.community_qna_list, 23);
        sViewsWithIds.put(R.id.community_qna_list_empty, 24);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;

    public ActivityCommunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the slot array that the private constructor
        // reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields: field 0 is the footer and field 1 the
        // header, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (kr.belravik.protector.databinding.CommonFooterBinding) bindings[8]
            , (kr.belravik.protector.databinding.CommonHeaderBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.viewpager2.widget.ViewPager2) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Ties the nested footer and header bindings to this one.
        setContainedBinding(this.commonFooter);
        setContainedBinding(this.commonHeader);
        // Clears the tag on each view this binding found without the id map, that is slots 2 to 6
        // here and slots 0 and 1 below.
        this.communityInfoMore.setTag(null);
        this.communityQnaMore.setTag(null);
        this.communityQuestion.setTag(null);
        this.communityWeekHotNewsInfo.setTag(null);
        this.communityWeekHotNewsQuestion.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.mboundView1.setTag(null);
        // Marks the root view so that later lookups on it find this binding.
        setRootTag(root);
        // Construction ends with the force-all bit set, so the first executeBindings pass sets the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the force-all bit. It lies inside the 0xc mask in executeBindings, so the
                // listeners are rewritten even if the activity has not changed.
                mDirtyFlags = 0x8L;
        }
        // The nested bindings keep their own dirty flags, so they are invalidated separately.
        commonHeader.invalidateAll();
        commonFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts if this binding or either nested binding has unapplied changes. The
        // own flags are read under the lock, and then each child is asked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonHeader.hasPendingBindings()) {
            return true;
        }
        if (commonFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the activity variable id is handled. Any other id returns false and changes
        // nothing, and an object of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((kr.belravik.protector.ui.CommunityActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable kr.belravik.protector.ui.CommunityActivity Activity) {
        // The field is written before the lock is taken; only the flag update is synchronized.
        this.mActivity = Activity;
        synchronized(this) {
            // 0x4 is the activity flag. notifyPropertyChanged(BR.activity) tells observers of the
            // bindable property, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both nested bindings get the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        commonHeader.setLifecycleOwner(lifecycleOwner);
        commonFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the footer and field 1 the header; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonFooter((kr.belravik.protector.databinding.CommonFooterBinding) object, fieldId);
            case 1 :
                return onChangeCommonHeader((kr.belravik.protector.databinding.CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonFooter(kr.belravik.protector.databinding.CommonFooterBinding CommonFooter, int fieldId) {
        // Only property id 0 sets the footer bit 0x1, and other ids return false. This bit lies
        // outside the 0xc mask, so it causes no listener work; the footer is rebound anyway at the
        // end of executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommonHeader(kr.belravik.protector.databinding.CommonHeaderBinding CommonHeader, int fieldId) {
        // Same rule for the header, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step means a bit set while bindings run is
        // kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl activityOnClickAndroidViewViewOnClickListener = null;
        kr.belravik.protector.ui.CommunityActivity activity = mActivity;

        // 0xc is the activity bit (0x4) plus the force-all bit (0x8). Example: just after
        // construction the mask is 0x8, and 0x8 & 0xc = 8, so this block runs. A header change
        // alone gives 0x2 & 0xc = 0 and skips it.
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null activity the local listener stays null.
            if (activity != null) {
                // read activity::onClick
                // One listener instance is created lazily and reused across rebinds; only its
                // target activity changes.
                activityOnClickAndroidViewViewOnClickListener = (mActivityOnClickAndroidViewViewOnClickListener == null) ? (mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnClickAndroidViewViewOnClickListener;
                activityOnClickAndroidViewViewOnClickListener = activityOnClickAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The same listener, or null, goes to all five layouts; null removes any click handler
            // set on an earlier pass.
            this.communityInfoMore.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.communityQnaMore.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.communityQuestion.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.communityWeekHotNewsInfo.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.communityWeekHotNewsQuestion.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
        // The nested bindings run their own pending work on every pass, whatever bits the mask
        // holds.
        executeBindingsOn(commonHeader);
        executeBindingsOn(commonFooter);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kr.belravik.protector.ui.CommunityActivity value;
        /**
         * Retargets the shared listener and returns it, or returns null when value is null, so the
         * result can go straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(kr.belravik.protector.ui.CommunityActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A click on any of the five bound layouts reaches the activity's onClick together
            // with the clicked view.
            value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonFooter
        flag 1 (0x2L): commonHeader
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
