/*
 * Binds the main activity layout to three variables: account, loggedIn and sharedPref. mapBindings
 * fills a 37-slot array from the inflated tree using the id table below, and the private
 * constructor hands those views to the superclass. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears the flags under the
 * lock, works out visibilities from loggedIn and the stored access token, and writes only the
 * views whose inputs changed: the avatar, the sign-in item and the favourites item.
 */
package com.dorrovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.BR;
import com.dorrovel.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * No included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slots 0 to 4 are not in this table; the
     * constructor reads them as the root and the four views that take expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every slot here must stay below the array size of 37 passed to mapBindings, or the
        // lookup would index past the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainFragmentContainer, 5);
        sViewsWithIds.put(R.id.mainShadowLayout, 6);
        sViewsWithIds.put(R.id.mainDrawerLayout, 7);
        sViewsWithIds.put(R.id.drawerItemSignInImg, 8);
        sViewsWithIds.put(R.id.drawerItemSignInLayoutTxt, 9);
        sViewsWithIds.put(R.id.drawerItemSearchLayout, 10);
        sViewsWithIds.put(R.id.drawerItemSearchImg, 11);
        sViewsWithIds.put(R.id.drawerItemSearchTxt, 12);
        sViewsWithIds.put(R.id.drawerItemHomeLayout, 13);
        sViewsWithIds.put(R.id.drawerItemHomeImg, 14);
        sViewsWithIds.put(R.id.drawerItemHomeLayoutTxt, 15);
        sViewsWithIds.put(R.id.drawerItemProgramsLayout, 16);
        sViewsWithIds.put(R.id.drawerItemProgramsImg, 17);
        sViewsWithIds.put(R.id.drawerItemProgramsTxt, 18);
        sViewsWithIds.put(R.id.drawerItemLiveLayout, 19);
        sViewsWithIds.put(R.id.drawerItemLiveImg, 20);
        sViewsWithIds.put(R.id.drawerItemLiveTxt, 21);
        sViewsWithIds.put(R.id.drawerItemPodcastsLayout, 22);
        sViewsWithIds.put(R.id.drawerItemPodcastsImg, 23);
        sViewsWithIds.put(R.id.drawerItemPodcastsTxt, 24);
        sViewsWithIds.put(R.id.drawerItemFavouriteImg, 25);
        sViewsWithIds.put(R.id.drawerItemFavouriteTxt, 26);
        sViewsWithIds.put(R.id.drawerItemKadimounaLayout, 27);
        sViewsWithIds.put(R.id.drawerItemKadimounaImg, 28);
        sViewsWithIds.put(R.id.drawerItemKadimounaTxt, 29);
        sViewsWithIds.put(R.id.drawerItemSultanLayout, 30);
        sViewsWithIds.put(R.id.drawerItemSultanImg, 31);
        sViewsWithIds.put(R.id.drawerItemSultanTxt, 32);
        sViewsWithIds.put(R.id.drawerItemSettingsLayout, 33);
        sViewsWithIds.put(R.id.drawerItemSettingsImg, 34);
        sViewsWithIds.put(R.id.drawerItemSettingsTxt, 35);
        sViewsWithIds.put(R.id.drawerBottomLogo, 36);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the array length and must be one more than the highest slot used (36).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false. Each cast index must match the slot in sViewsWithIds
        // or the view's fixed slot; a wrong index hands the superclass the wrong view or fails the
        // cast.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Clears the tag on each view that carries an expression once it has been located through
        // that tag.
        this.avatar.setTag(null);
        this.avatarLayout.setTag(null);
        this.drawerItemFavouriteLayout.setTag(null);
        this.drawerItemSignIn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view.
        setRootTag(root);
        // Called last, after every field is assigned, so the first rebind can safely touch all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs with bit 3. Every mask tested in executeBindings
                // (0x9, 0xa and 0xc) includes bit 3, so one full pass refreshes all three groups
                // of views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value held until
            // invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.account == variableId) {
            setAccount((com.dorrovel.model.entites.AccountDataEntity) variable);
        }
        else if (BR.loggedIn == variableId) {
            setLoggedIn((java.lang.Boolean) variable);
        }
        else if (BR.sharedPref == variableId) {
            setSharedPref((com.dorrovel.managers.SharedPreferencesManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable com.dorrovel.model.entites.AccountDataEntity Account) {
        // Only the flag update is locked; the field itself is written outside the lock.
        this.mAccount = Account;
        synchronized(this) {
            // Bit 0 is tested only by mask 0x9, so a new account rebinds just the avatar image.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified first, then a rebind is scheduled, so the views update on a later
        // pass, not inside this call.
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }
    @Override
    public void setLoggedIn(@Nullable java.lang.Boolean LoggedIn) {
        this.mLoggedIn = LoggedIn;
        synchronized(this) {
            // Bit 1 feeds mask 0xa, which recomputes the avatar layout and sign-in visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loggedIn);
        super.requestRebind();
    }
    @Override
    public void setSharedPref(@Nullable com.dorrovel.managers.SharedPreferencesManager SharedPref) {
        this.mSharedPref = SharedPref;
        synchronized(this) {
            // Bit 2 feeds mask 0xc, which re-reads the access token for the favourites item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.sharedPref);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so there is never a field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside one lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the lock is released, so they may be newer than the flags
        // just taken; the next pass then sees their bits again.
        com.dorrovel.model.entites.AccountDataEntity account = mAccount;
        java.lang.Boolean loggedIn = mLoggedIn;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoggedIn = false;
        int avatarLayoutAndroidVisibility = 0;
        int drawerItemSignInAndroidVisibility = 0;
        com.dorrovel.managers.SharedPreferencesManager sharedPref = mSharedPref;
        java.lang.String sharedPrefGetUserAccessToken = null;
        boolean androidTextTextUtilsIsEmptySharedPrefGetUserAccessToken = false;
        int drawerItemFavouriteLayoutAndroidVisibility = 0;

        // Mask 0xa is true when loggedIn changed (0x2) or after invalidateAll (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(loggedIn)
                    androidxDatabindingViewDataBindingSafeUnboxLoggedIn = androidx.databinding.ViewDataBinding.safeUnbox(loggedIn);
                if((dirtyFlags & 0xaL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxLoggedIn) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }
            // For example, loggedIn TRUE gives the avatar layout VISIBLE and the sign-in item
            // GONE; null or FALSE gives the reverse.
            avatarLayoutAndroidVisibility = androidxDatabindingViewDataBindingSafeUnboxLoggedIn ? android.view.View.VISIBLE : android.view.View.GONE;
            drawerItemSignInAndroidVisibility = androidxDatabindingViewDataBindingSafeUnboxLoggedIn ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0xc is true only when sharedPref was set again (0x4) or after invalidateAll (0x8).
        // A token that changes inside the same manager object is not seen until one of these
        // happens.
        if ((dirtyFlags & 0xcL) != 0) {

                // With no manager the token stays null, and TextUtils.isEmpty(null) is true, so
                // the favourites item is hidden.
                if (sharedPref != null) {
                    // read SharedPreferencesManager.getUserAccessToken()
                    sharedPrefGetUserAccessToken = sharedPref.getUserAccessToken();
                }


                // read android.text.TextUtils.isEmpty(sharedPref.getUserAccessToken())
                androidTextTextUtilsIsEmptySharedPrefGetUserAccessToken = android.text.TextUtils.isEmpty(sharedPrefGetUserAccessToken);
                if((dirtyFlags & 0xcL) != 0) {
                    if(androidTextTextUtilsIsEmptySharedPrefGetUserAccessToken) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // For example, a null or "" token gives GONE, and any non-empty token gives
                // VISIBLE.
                drawerItemFavouriteLayoutAndroidVisibility = ((androidTextTextUtilsIsEmptySharedPrefGetUserAccessToken) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // Mask 0x9 is true when account changed or after invalidateAll; the account is passed
            // as is, even when null.
            com.dorrovel.view.adapters.binder.ImageBinderKt.setCurrentAccountImage(this.avatar, account);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Both visibilities come from the same unboxed flag, so exactly one of these two views
            // is visible at a time.
            this.avatarLayout.setVisibility(avatarLayoutAndroidVisibility);
            this.drawerItemSignIn.setVisibility(drawerItemSignInAndroidVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Applied only when mask 0xc was set, so it uses the value computed in that same
            // block.
            this.drawerItemFavouriteLayout.setVisibility(drawerItemFavouriteLayoutAndroidVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): loggedIn
        flag 2 (0x4L): sharedPref
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(loggedIn) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(loggedIn) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): android.text.TextUtils.isEmpty(sharedPref.getUserAccessToken())
        flag 7 (0x80L): android.text.TextUtils.isEmpty(sharedPref.getUserAccessToken())
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(loggedIn) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(loggedIn) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
