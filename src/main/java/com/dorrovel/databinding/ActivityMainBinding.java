/*
 * Declares the main layout's typed view fields and three bindable variables, whose setters a
 * subclass must implement. The layout includes a drawer whose entries each come as a container, an
 * icon and a label. The static factories inflate activity_main or wrap a view that is already
 * inflated, pass the layout id to ViewDataBinding, and return the result as this type. Other code
 * reaches the views only through the final fields, and reads the variables back through getters
 * that return the fields exactly as the subclass stored them.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.R;
import com.dorrovel.managers.SharedPreferencesManager;
import com.dorrovel.model.entites.AccountDataEntity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of activity_main (the fragment container and the side drawer) and its account,
 * loggedIn and sharedPref variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final ImageView drawerBottomLogo;

  /**
   * From here to drawerItemSultanTxt, the fields come in ten per-entry triples of Img, Layout and
   * Txt. The home and sign-in labels are named drawerItemHomeLayoutTxt and
   * drawerItemSignInLayoutTxt, and the sign-in container is drawerItemSignIn, with no Layout
   * suffix.
   */
  @NonNull
  public final ImageView drawerItemFavouriteImg;

  @NonNull
  public final ConstraintLayout drawerItemFavouriteLayout;

  @NonNull
  public final TextView drawerItemFavouriteTxt;

  @NonNull
  public final ImageView drawerItemHomeImg;

  @NonNull
  public final ConstraintLayout drawerItemHomeLayout;

  @NonNull
  public final TextView drawerItemHomeLayoutTxt;

  @NonNull
  public final ImageView drawerItemKadimounaImg;

  @NonNull
  public final ConstraintLayout drawerItemKadimounaLayout;

  @NonNull
  public final TextView drawerItemKadimounaTxt;

  @NonNull
  public final ImageView drawerItemLiveImg;

  @NonNull
  public final ConstraintLayout drawerItemLiveLayout;

  @NonNull
  public final TextView drawerItemLiveTxt;

  @NonNull
  public final ImageView drawerItemPodcastsImg;

  @NonNull
  public final ConstraintLayout drawerItemPodcastsLayout;

  @NonNull
  public final TextView drawerItemPodcastsTxt;

  @NonNull
  public final ImageView drawerItemProgramsImg;

  @NonNull
  public final ConstraintLayout drawerItemProgramsLayout;

  @NonNull
  public final TextView drawerItemProgramsTxt;

  @NonNull
  public final ImageView drawerItemSearchImg;

  @NonNull
  public final ConstraintLayout drawerItemSearchLayout;

  @NonNull
  public final TextView drawerItemSearchTxt;

  @NonNull
  public final ImageView drawerItemSettingsImg;

  @NonNull
  public final ConstraintLayout drawerItemSettingsLayout;

  @NonNull
  public final TextView drawerItemSettingsTxt;

  @NonNull
  public final ConstraintLayout drawerItemSignIn;

  @NonNull
  public final ImageView drawerItemSignInImg;

  @NonNull
  public final TextView drawerItemSignInLayoutTxt;

  @NonNull
  public final ImageView drawerItemSultanImg;

  @NonNull
  public final ConstraintLayout drawerItemSultanLayout;

  @NonNull
  public final TextView drawerItemSultanTxt;

  @NonNull
  public final RelativeLayout mainDrawerLayout;

  @NonNull
  public final FrameLayout mainFragmentContainer;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View mainShadowLayout;

  /**
   * All three variables change only through the abstract setters; the fields are protected, so
   * only the subclass writes them.
   */
  @Bindable
  protected AccountDataEntity mAccount;

  /**
   * A Boolean object, so null is a third state besides true and false, and callers of getLoggedIn
   * must handle it before unboxing.
   */
  @Bindable
  protected Boolean mLoggedIn;

  @Bindable
  protected SharedPreferencesManager mSharedPref;

  /**
   * Parameters come in alphabetical field order and must match the subclass's argument order one
   * to one, because many share a type and a swap would still compile.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar,
      FrameLayout avatarLayout,
      ImageView drawerBottomLogo,
      ImageView drawerItemFavouriteImg,
      ConstraintLayout drawerItemFavouriteLayout,
      TextView drawerItemFavouriteTxt,
      ImageView drawerItemHomeImg,
      ConstraintLayout drawerItemHomeLayout,
      TextView drawerItemHomeLayoutTxt,
      ImageView drawerItemKadimounaImg,
      ConstraintLayout drawerItemKadimounaLayout,
      TextView drawerItemKadimounaTxt,
      ImageView drawerItemLiveImg,
      ConstraintLayout drawerItemLiveLayout,
      TextView drawerItemLiveTxt,
      ImageView drawerItemPodcastsImg,
      ConstraintLayout drawerItemPodcastsLayout,
      TextView drawerItemPodcastsTxt,
      ImageView drawerItemProgramsImg,
      ConstraintLayout drawerItemProgramsLayout,
      TextView drawerItemProgramsTxt,
      ImageView drawerItemSearchImg,
      ConstraintLayout drawerItemSearchLayout,
      TextView drawerItemSearchTxt,
      ImageView drawerItemSettingsImg,
      ConstraintLayout drawerItemSettingsLayout,
      TextView drawerItemSettingsTxt,
      ConstraintLayout drawerItemSignIn,
      ImageView drawerItemSignInImg,
      TextView drawerItemSignInLayoutTxt,
      ImageView drawerItemSultanImg,
      ConstraintLayout drawerItemSultanLayout,
      TextView drawerItemSultanTxt,
      RelativeLayout mainDrawerLayout,
      FrameLayout mainFragmentContainer,
      View mainShadowLayout) {
    // _localFieldCount is the number of observable slots the subclass reserves; this class only
    // passes it on.
    super(_bindingComponent, _root, _localFieldCount);
    // Each of the 36 view fields is final and assigned only here, so a binding never points at a
    // different view later.
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.drawerBottomLogo = drawerBottomLogo;
    this.drawerItemFavouriteImg = drawerItemFavouriteImg;
    this.drawerItemFavouriteLayout = drawerItemFavouriteLayout;
    this.drawerItemFavouriteTxt = drawerItemFavouriteTxt;
    this.drawerItemHomeImg = drawerItemHomeImg;
    this.drawerItemHomeLayout = drawerItemHomeLayout;
    this.drawerItemHomeLayoutTxt = drawerItemHomeLayoutTxt;
    this.drawerItemKadimounaImg = drawerItemKadimounaImg;
    this.drawerItemKadimounaLayout = drawerItemKadimounaLayout;
    this.drawerItemKadimounaTxt = drawerItemKadimounaTxt;
    this.drawerItemLiveImg = drawerItemLiveImg;
    this.drawerItemLiveLayout = drawerItemLiveLayout;
    this.drawerItemLiveTxt = drawerItemLiveTxt;
    this.drawerItemPodcastsImg = drawerItemPodcastsImg;
    this.drawerItemPodcastsLayout = drawerItemPodcastsLayout;
    this.drawerItemPodcastsTxt = drawerItemPodcastsTxt;
    this.drawerItemProgramsImg = drawerItemProgramsImg;
    this.drawerItemProgramsLayout = drawerItemProgramsLayout;
    this.drawerItemProgramsTxt = drawerItemProgramsTxt;
    this.drawerItemSearchImg = drawerItemSearchImg;
    this.drawerItemSearchLayout = drawerItemSearchLayout;
    this.drawerItemSearchTxt = drawerItemSearchTxt;
    this.drawerItemSettingsImg = drawerItemSettingsImg;
    this.drawerItemSettingsLayout = drawerItemSettingsLayout;
    this.drawerItemSettingsTxt = drawerItemSettingsTxt;
    this.drawerItemSignIn = drawerItemSignIn;
    this.drawerItemSignInImg = drawerItemSignInImg;
    this.drawerItemSignInLayoutTxt = drawerItemSignInLayoutTxt;
    this.drawerItemSultanImg = drawerItemSultanImg;
    this.drawerItemSultanLayout = drawerItemSultanLayout;
    this.drawerItemSultanTxt = drawerItemSultanTxt;
    this.mainDrawerLayout = mainDrawerLayout;
    this.mainFragmentContainer = mainFragmentContainer;
    this.mainShadowLayout = mainShadowLayout;
  }

  /**
   * Abstract, so each concrete binding defines how a new account is stored and applied.
   */
  public abstract void setAccount(@Nullable AccountDataEntity account);

  /**
   * Returns the stored reference as it is, and null until setAccount is given a value.
   */
  @Nullable
  public AccountDataEntity getAccount() {
    return mAccount;
  }

  public abstract void setLoggedIn(@Nullable Boolean loggedIn);

  @Nullable
  public Boolean getLoggedIn() {
    return mLoggedIn;
  }

  public abstract void setSharedPref(@Nullable SharedPreferencesManager sharedPref);

  /**
   * Returns the manager object itself, not a snapshot of its preferences.
   */
  @Nullable
  public SharedPreferencesManager getSharedPref() {
    return mSharedPref;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // In this deprecated overload the caller chooses the component object, and ViewDataBinding
    // hands it to the binding it builds.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding class for this layout id through the app's mapper;
    // the cast expects activity_main's root.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
