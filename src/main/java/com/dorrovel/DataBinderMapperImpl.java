/*
 * Turns a layout id and the tag on an inflated root view into the matching ViewDataBinding
 * implementation. It also answers two reverse lookups: which layout id a tag string names, and
 * which field name a BR value carries. Each of the 65 layouts is registered in four places that
 * must agree: a LAYOUT_ constant from 1 to 65, an INTERNAL_LAYOUT_ID_LOOKUP entry keyed by its
 * R.layout value, a case in the single-view getDataBinder switch, and an InnerLayoutIdLookup entry
 * keyed by its tag. getDataBinder first converts the layout id to the internal constant, then
 * checks the view's tag against the expected string before building the binding, so a view
 * inflated from another layout is rejected rather than bound. The tag and BR tables live in nested
 * holder classes whose static blocks run only when those classes are first used.
 */
package com.dorrovel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.databinding.ActivityLoginBindingImpl;
import com.dorrovel.databinding.ActivityMainBindingImpl;
import com.dorrovel.databinding.ActivityNeedToAuthBindingImpl;
import com.dorrovel.databinding.ActivityPrivacyPolicyBindingImpl;
import com.dorrovel.databinding.ActivityProjectFinalBindingImpl;
import com.dorrovel.databinding.ActivitySearchBindingImpl;
import com.dorrovel.databinding.ActivitySelectProfileBindingImpl;
import com.dorrovel.databinding.ActivitySettingsBindingImpl;
import com.dorrovel.databinding.ActorItemBindingImpl;
import com.dorrovel.databinding.BannerSliderItemBindingImpl;
import com.dorrovel.databinding.ChannelPopupItemBindingImpl;
import com.dorrovel.databinding.FragmentContinueWatchingBindingImpl;
import com.dorrovel.databinding.FragmentFavouriteBindingImpl;
import com.dorrovel.databinding.FragmentGenreProgramsBindingImpl;
import com.dorrovel.databinding.FragmentHomeBindingImpl;
import com.dorrovel.databinding.FragmentPodcastsBindingImpl;
import com.dorrovel.databinding.FragmentPrivacyPolicyBindingImpl;
import com.dorrovel.databinding.FragmentProfileBindingImpl;
import com.dorrovel.databinding.FragmentProgramsBindingImpl;
import com.dorrovel.databinding.FragmentProjectFinalBindingImpl;
import com.dorrovel.databinding.FragmentProjectFinalEpisodesBindingImpl;
import com.dorrovel.databinding.FragmentSearchBindingImpl;
import com.dorrovel.databinding.FragmentSeriesBindingImpl;
import com.dorrovel.databinding.FragmentSettingsBindingImpl;
import com.dorrovel.databinding.FragmentSlideBindingImpl;
import com.dorrovel.databinding.FragmentSultanChannelBindingImpl;
import com.dorrovel.databinding.GenresFinalProjectItemBindingImpl;
import com.dorrovel.databinding.GenresForChannelsItemBindingImpl;
import com.dorrovel.databinding.GenresItemBindingImpl;
import com.dorrovel.databinding.GridChannelItemBindingImpl;
import com.dorrovel.databinding.HorizontalChannelFinalItemBindingImpl;
import com.dorrovel.databinding.HorizontalChannelItemBindingImpl;
import com.dorrovel.databinding.HorizontalProgramItemBindingImpl;
import com.dorrovel.databinding.HorizontalProgramSearchItemBindingImpl;
import com.dorrovel.databinding.HorizontalProgramShowMoreItemBindingImpl;
import com.dorrovel.databinding.ItemBlockBannerSliderBindingImpl;
import com.dorrovel.databinding.ItemBlockChannelInfoBindingImpl;
import com.dorrovel.databinding.ItemBlockNestedRecyclerBindingImpl;
import com.dorrovel.databinding.ItemBlockSearchResultEmptyBindingImpl;
import com.dorrovel.databinding.ItemBlockUnknownBindingImpl;
import com.dorrovel.databinding.ItemCaptionBindingImpl;
import com.dorrovel.databinding.ItemContinueWatchingBindingImpl;
import com.dorrovel.databinding.ItemHorizontalBlockBindingImpl;
import com.dorrovel.databinding.ItemLatestEpisodeBindingImpl;
import com.dorrovel.databinding.ItemMostWatchedBindingImpl;
import com.dorrovel.databinding.ItemMostWatchedVideoBindingImpl;
import com.dorrovel.databinding.ItemPlayerChannelBindingImpl;
import com.dorrovel.databinding.ItemSearchEpisodeBindingImpl;
import com.dorrovel.databinding.ItemSearchResultEpisodeBindingImpl;
import com.dorrovel.databinding.ItemSultanChannelBindingImpl;
import com.dorrovel.databinding.ItemSultanProgramBindingImpl;
import com.dorrovel.databinding.ItemSultanProjectBindingImpl;
import com.dorrovel.databinding.NeedLoginToWatchItemBindingImpl;
import com.dorrovel.databinding.NoConnectionPlaceholderBindingImpl;
import com.dorrovel.databinding.PlayerQualityItemBindingImpl;
import com.dorrovel.databinding.PlayerRateItemBindingImpl;
import com.dorrovel.databinding.ProfileItemBindingImpl;
import com.dorrovel.databinding.ProjectFinalEpisodeItemBindingImpl;
import com.dorrovel.databinding.ProjectFinalEpisodeRedesignItemBindingImpl;
import com.dorrovel.databinding.SeasonNumberItemBindingImpl;
import com.dorrovel.databinding.SeasonNumberItemProjectFinalBindingImpl;
import com.dorrovel.databinding.SultanGridItemBindingImpl;
import com.dorrovel.databinding.VerticalProgramItem34BindingImpl;
import com.dorrovel.databinding.VerticalProgramItemBindingImpl;
import com.dorrovel.databinding.VerticalProgramShowMoreItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields. Every answer comes from the static tables, so separate
 * instances always return the same results and share the same table objects.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 and run without gaps in the order the layouts are listed throughout
   * this class. Nothing uses 0, because INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for an absent key
   * and the dispatch code reads 0 as "not registered here". The next unused value would be 66.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYNEEDTOAUTH = 3;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 4;

  private static final int LAYOUT_ACTIVITYPROJECTFINAL = 5;

  private static final int LAYOUT_ACTIVITYSEARCH = 6;

  private static final int LAYOUT_ACTIVITYSELECTPROFILE = 7;

  private static final int LAYOUT_ACTIVITYSETTINGS = 8;

  private static final int LAYOUT_ACTORITEM = 9;

  private static final int LAYOUT_BANNERSLIDERITEM = 10;

  private static final int LAYOUT_CHANNELPOPUPITEM = 11;

  private static final int LAYOUT_FRAGMENTCONTINUEWATCHING = 12;

  private static final int LAYOUT_FRAGMENTFAVOURITE = 13;

  private static final int LAYOUT_FRAGMENTGENREPROGRAMS = 14;

  private static final int LAYOUT_FRAGMENTHOME = 15;

  private static final int LAYOUT_FRAGMENTPODCASTS = 16;

  private static final int LAYOUT_FRAGMENTPRIVACYPOLICY = 17;

  private static final int LAYOUT_FRAGMENTPROFILE = 18;

  private static final int LAYOUT_FRAGMENTPROGRAMS = 19;

  private static final int LAYOUT_FRAGMENTPROJECTFINAL = 20;

  private static final int LAYOUT_FRAGMENTPROJECTFINALEPISODES = 21;

  private static final int LAYOUT_FRAGMENTSEARCH = 22;

  private static final int LAYOUT_FRAGMENTSERIES = 23;

  private static final int LAYOUT_FRAGMENTSETTINGS = 24;

  private static final int LAYOUT_FRAGMENTSLIDE = 25;

  private static final int LAYOUT_FRAGMENTSULTANCHANNEL = 26;

  private static final int LAYOUT_GENRESFINALPROJECTITEM = 27;

  private static final int LAYOUT_GENRESFORCHANNELSITEM = 28;

  private static final int LAYOUT_GENRESITEM = 29;

  private static final int LAYOUT_GRIDCHANNELITEM = 30;

  private static final int LAYOUT_HORIZONTALCHANNELFINALITEM = 31;

  private static final int LAYOUT_HORIZONTALCHANNELITEM = 32;

  private static final int LAYOUT_HORIZONTALPROGRAMITEM = 33;

  private static final int LAYOUT_HORIZONTALPROGRAMSEARCHITEM = 34;

  private static final int LAYOUT_HORIZONTALPROGRAMSHOWMOREITEM = 35;

  private static final int LAYOUT_ITEMBLOCKBANNERSLIDER = 36;

  private static final int LAYOUT_ITEMBLOCKCHANNELINFO = 37;

  private static final int LAYOUT_ITEMBLOCKNESTEDRECYCLER = 38;

  private static final int LAYOUT_ITEMBLOCKSEARCHRESULTEMPTY = 39;

  private static final int LAYOUT_ITEMBLOCKUNKNOWN = 40;

  private static final int LAYOUT_ITEMCAPTION = 41;

  private static final int LAYOUT_ITEMCONTINUEWATCHING = 42;

  private static final int LAYOUT_ITEMHORIZONTALBLOCK = 43;

  private static final int LAYOUT_ITEMLATESTEPISODE = 44;

  private static final int LAYOUT_ITEMMOSTWATCHED = 45;

  private static final int LAYOUT_ITEMMOSTWATCHEDVIDEO = 46;

  private static final int LAYOUT_ITEMPLAYERCHANNEL = 47;

  private static final int LAYOUT_ITEMSEARCHEPISODE = 48;

  private static final int LAYOUT_ITEMSEARCHRESULTEPISODE = 49;

  private static final int LAYOUT_ITEMSULTANCHANNEL = 50;

  private static final int LAYOUT_ITEMSULTANPROGRAM = 51;

  private static final int LAYOUT_ITEMSULTANPROJECT = 52;

  private static final int LAYOUT_NEEDLOGINTOWATCHITEM = 53;

  private static final int LAYOUT_NOCONNECTIONPLACEHOLDER = 54;

  private static final int LAYOUT_PLAYERQUALITYITEM = 55;

  private static final int LAYOUT_PLAYERRATEITEM = 56;

  private static final int LAYOUT_PROFILEITEM = 57;

  private static final int LAYOUT_PROJECTFINALEPISODEITEM = 58;

  private static final int LAYOUT_PROJECTFINALEPISODEREDESIGNITEM = 59;

  private static final int LAYOUT_SEASONNUMBERITEM = 60;

  private static final int LAYOUT_SEASONNUMBERITEMPROJECTFINAL = 61;

  private static final int LAYOUT_SULTANGRIDITEM = 62;

  private static final int LAYOUT_VERTICALPROGRAMITEM = 63;

  private static final int LAYOUT_VERTICALPROGRAMITEM34 = 64;

  /**
   * The highest internal id, 65, equals the number of registered layouts and the initial capacity
   * given to both INTERNAL_LAYOUT_ID_LOOKUP and the InnerLayoutIdLookup HashMap.
   */
  private static final int LAYOUT_VERTICALPROGRAMSHOWMOREITEM = 65;

  /**
   * Maps each R.layout value to its LAYOUT_ constant, so the switch in getDataBinder can branch on
   * small fixed numbers. Capacity 65 matches the 65 put calls below, so the backing arrays need
   * not grow while the static block runs. SparseIntArray keeps its keys sorted and finds them by
   * binary search, so a lookup among 65 keys takes about 7 comparisons.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // The static block runs once, when the class is initialised, before any method can read the
    // table. The table is private and is only filled here, so every later getDataBinder call reads
    // the same fixed contents.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_need_to_auth, LAYOUT_ACTIVITYNEEDTOAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_final, LAYOUT_ACTIVITYPROJECTFINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_profile, LAYOUT_ACTIVITYSELECTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actor_item, LAYOUT_ACTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_slider_item, LAYOUT_BANNERSLIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_popup_item, LAYOUT_CHANNELPOPUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_continue_watching, LAYOUT_FRAGMENTCONTINUEWATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favourite, LAYOUT_FRAGMENTFAVOURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_genre_programs, LAYOUT_FRAGMENTGENREPROGRAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_podcasts, LAYOUT_FRAGMENTPODCASTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_policy, LAYOUT_FRAGMENTPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_programs, LAYOUT_FRAGMENTPROGRAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project_final, LAYOUT_FRAGMENTPROJECTFINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project_final_episodes, LAYOUT_FRAGMENTPROJECTFINALEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_series, LAYOUT_FRAGMENTSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slide, LAYOUT_FRAGMENTSLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sultan_channel, LAYOUT_FRAGMENTSULTANCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.genres_final_project_item, LAYOUT_GENRESFINALPROJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.genres_for_channels_item, LAYOUT_GENRESFORCHANNELSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.genres_item, LAYOUT_GENRESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_channel_item, LAYOUT_GRIDCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_channel_final_item, LAYOUT_HORIZONTALCHANNELFINALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_channel_item, LAYOUT_HORIZONTALCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_program_item, LAYOUT_HORIZONTALPROGRAMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_program_search_item, LAYOUT_HORIZONTALPROGRAMSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_program_show_more_item, LAYOUT_HORIZONTALPROGRAMSHOWMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_banner_slider, LAYOUT_ITEMBLOCKBANNERSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_channel_info, LAYOUT_ITEMBLOCKCHANNELINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_nested_recycler, LAYOUT_ITEMBLOCKNESTEDRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_search_result_empty, LAYOUT_ITEMBLOCKSEARCHRESULTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_unknown, LAYOUT_ITEMBLOCKUNKNOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_caption, LAYOUT_ITEMCAPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_continue_watching, LAYOUT_ITEMCONTINUEWATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_block, LAYOUT_ITEMHORIZONTALBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_latest_episode, LAYOUT_ITEMLATESTEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_most_watched, LAYOUT_ITEMMOSTWATCHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_most_watched_video, LAYOUT_ITEMMOSTWATCHEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_player_channel, LAYOUT_ITEMPLAYERCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_episode, LAYOUT_ITEMSEARCHEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_episode, LAYOUT_ITEMSEARCHRESULTEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sultan_channel, LAYOUT_ITEMSULTANCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sultan_program, LAYOUT_ITEMSULTANPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sultan_project, LAYOUT_ITEMSULTANPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.need_login_to_watch_item, LAYOUT_NEEDLOGINTOWATCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_connection_placeholder, LAYOUT_NOCONNECTIONPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_quality_item, LAYOUT_PLAYERQUALITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_rate_item, LAYOUT_PLAYERRATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_item, LAYOUT_PROFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.project_final_episode_item, LAYOUT_PROJECTFINALEPISODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.project_final_episode_redesign_item, LAYOUT_PROJECTFINALEPISODEREDESIGNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.season_number_item, LAYOUT_SEASONNUMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.season_number_item_project_final, LAYOUT_SEASONNUMBERITEMPROJECTFINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sultan_grid_item, LAYOUT_SULTANGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vertical_program_item, LAYOUT_VERTICALPROGRAMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vertical_program_item_34, LAYOUT_VERTICALPROGRAMITEM34);
    // This is the last of 65 puts. Each LAYOUT_ constant from 1 to 65 appears exactly once as a
    // value, and each R.layout name appears once as a key, so no put replaces an earlier entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vertical_program_show_more_item, LAYOUT_VERTICALPROGRAMSHOWMOREITEM);
  }

  /**
   * Single-view entry point. It returns a new binding for a root view inflated from layoutId, or
   * null when layoutId is not one of the 65 registered layouts. A registered layout adds two
   * checks on the view's tag and throws when the tag is missing or names another layout. Example:
   * layoutId R.layout.fragment_home yields internal id 15, and a view tagged
   * "layout/fragment_home_0" then produces a FragmentHomeBindingImpl built with the given
   * bindingComponent.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so an unregistered layoutId comes
    // back as 0 instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids 1 to 65 belong to this mapper. A result of 0 skips the tag checks and the switch
    // and goes straight to the null return without touching view, so even a null view does not
    // throw for an unregistered layout.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered. For a registered layout,
      // a null view makes this line throw NullPointerException.
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag cannot be matched to any case, so it is
      // treated as an error rather than returning null.
      if(tag == null) {
        // A missing tag throws RuntimeException. A wrong tag throws IllegalArgumentException from
        // the cases below, so callers can tell the two failures apart by exception type.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the one string that InnerLayoutIdLookup maps back to the
      // same layout. equals is called on the string literal, so a tag of any object type can be
      // compared safely and only an equal String matches.
      switch(localizedLayoutId) {
        // Trace: internal id 1 with tag "layout/activity_login_0" builds ActivityLoginBindingImpl.
        // The same id with tag "layout/activity_main_0" reaches the throw below, because the
        // view's tag names a different layout than layoutId does.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          // Every case ends in either a return or this throw, so no case block falls through into
          // the next. The message joins the received tag by string concatenation, which uses the
          // tag's toString.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEEDTOAUTH: {
          if ("layout/activity_need_to_auth_0".equals(tag)) {
            return new ActivityNeedToAuthBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_need_to_auth is invalid. Received: " + tag);
        }
        // Two layouts share the privacy_policy stem: activity_privacy_policy (4) and
        // fragment_privacy_policy (17). The "activity_" or "fragment_" prefix is part of the
        // compared string, so a view tagged for one never builds the other's binding.
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROJECTFINAL: {
          if ("layout/activity_project_final_0".equals(tag)) {
            return new ActivityProjectFinalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_final is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPROFILE: {
          if ("layout/activity_select_profile_0".equals(tag)) {
            return new ActivitySelectProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTORITEM: {
          if ("layout/actor_item_0".equals(tag)) {
            return new ActorItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for actor_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERSLIDERITEM: {
          if ("layout/banner_slider_item_0".equals(tag)) {
            return new BannerSliderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for banner_slider_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELPOPUPITEM: {
          if ("layout/channel_popup_item_0".equals(tag)) {
            return new ChannelPopupItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for channel_popup_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTINUEWATCHING: {
          if ("layout/fragment_continue_watching_0".equals(tag)) {
            return new FragmentContinueWatchingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_continue_watching is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVOURITE: {
          if ("layout/fragment_favourite_0".equals(tag)) {
            return new FragmentFavouriteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favourite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENREPROGRAMS: {
          if ("layout/fragment_genre_programs_0".equals(tag)) {
            return new FragmentGenreProgramsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_genre_programs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPODCASTS: {
          if ("layout/fragment_podcasts_0".equals(tag)) {
            return new FragmentPodcastsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_podcasts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACYPOLICY: {
          if ("layout/fragment_privacy_policy_0".equals(tag)) {
            return new FragmentPrivacyPolicyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMS: {
          if ("layout/fragment_programs_0".equals(tag)) {
            return new FragmentProgramsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_programs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROJECTFINAL: {
          if ("layout/fragment_project_final_0".equals(tag)) {
            return new FragmentProjectFinalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_project_final is invalid. Received: " + tag);
        }
        // fragment_project_final_episodes has id 21, separate from fragment_project_final at 20.
        // The comparison is exact equality, so "layout/fragment_project_final_0" fails this case
        // even though both strings begin with "layout/fragment_project_final".
        case  LAYOUT_FRAGMENTPROJECTFINALEPISODES: {
          if ("layout/fragment_project_final_episodes_0".equals(tag)) {
            return new FragmentProjectFinalEpisodesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_project_final_episodes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERIES: {
          if ("layout/fragment_series_0".equals(tag)) {
            return new FragmentSeriesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_series is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLIDE: {
          if ("layout/fragment_slide_0".equals(tag)) {
            return new FragmentSlideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_slide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSULTANCHANNEL: {
          if ("layout/fragment_sultan_channel_0".equals(tag)) {
            return new FragmentSultanChannelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sultan_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_GENRESFINALPROJECTITEM: {
          if ("layout/genres_final_project_item_0".equals(tag)) {
            return new GenresFinalProjectItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for genres_final_project_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GENRESFORCHANNELSITEM: {
          if ("layout/genres_for_channels_item_0".equals(tag)) {
            return new GenresForChannelsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for genres_for_channels_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GENRESITEM: {
          if ("layout/genres_item_0".equals(tag)) {
            return new GenresItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for genres_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDCHANNELITEM: {
          if ("layout/grid_channel_item_0".equals(tag)) {
            return new GridChannelItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for grid_channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALCHANNELFINALITEM: {
          if ("layout/horizontal_channel_final_item_0".equals(tag)) {
            return new HorizontalChannelFinalItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_channel_final_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALCHANNELITEM: {
          if ("layout/horizontal_channel_item_0".equals(tag)) {
            return new HorizontalChannelItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALPROGRAMITEM: {
          if ("layout/horizontal_program_item_0".equals(tag)) {
            return new HorizontalProgramItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_program_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALPROGRAMSEARCHITEM: {
          if ("layout/horizontal_program_search_item_0".equals(tag)) {
            return new HorizontalProgramSearchItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_program_search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALPROGRAMSHOWMOREITEM: {
          if ("layout/horizontal_program_show_more_item_0".equals(tag)) {
            return new HorizontalProgramShowMoreItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_program_show_more_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKBANNERSLIDER: {
          if ("layout/item_block_banner_slider_0".equals(tag)) {
            return new ItemBlockBannerSliderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_block_banner_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKCHANNELINFO: {
          if ("layout/item_block_channel_info_0".equals(tag)) {
            return new ItemBlockChannelInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_block_channel_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKNESTEDRECYCLER: {
          if ("layout/item_block_nested_recycler_0".equals(tag)) {
            return new ItemBlockNestedRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_block_nested_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKSEARCHRESULTEMPTY: {
          if ("layout/item_block_search_result_empty_0".equals(tag)) {
            return new ItemBlockSearchResultEmptyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_block_search_result_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKUNKNOWN: {
          if ("layout/item_block_unknown_0".equals(tag)) {
            return new ItemBlockUnknownBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_block_unknown is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAPTION: {
          if ("layout/item_caption_0".equals(tag)) {
            return new ItemCaptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_caption is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTINUEWATCHING: {
          if ("layout/item_continue_watching_0".equals(tag)) {
            return new ItemContinueWatchingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_continue_watching is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALBLOCK: {
          if ("layout/item_horizontal_block_0".equals(tag)) {
            return new ItemHorizontalBlockBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_block is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLATESTEPISODE: {
          if ("layout/item_latest_episode_0".equals(tag)) {
            return new ItemLatestEpisodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_latest_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOSTWATCHED: {
          if ("layout/item_most_watched_0".equals(tag)) {
            return new ItemMostWatchedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_most_watched is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOSTWATCHEDVIDEO: {
          if ("layout/item_most_watched_video_0".equals(tag)) {
            return new ItemMostWatchedVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_most_watched_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYERCHANNEL: {
          if ("layout/item_player_channel_0".equals(tag)) {
            return new ItemPlayerChannelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_player_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHEPISODE: {
          if ("layout/item_search_episode_0".equals(tag)) {
            return new ItemSearchEpisodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULTEPISODE: {
          if ("layout/item_search_result_episode_0".equals(tag)) {
            return new ItemSearchResultEpisodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSULTANCHANNEL: {
          if ("layout/item_sultan_channel_0".equals(tag)) {
            return new ItemSultanChannelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sultan_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSULTANPROGRAM: {
          if ("layout/item_sultan_program_0".equals(tag)) {
            return new ItemSultanProgramBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sultan_program is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSULTANPROJECT: {
          if ("layout/item_sultan_project_0".equals(tag)) {
            return new ItemSultanProjectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sultan_project is invalid. Received: " + tag);
        }
        case  LAYOUT_NEEDLOGINTOWATCHITEM: {
          if ("layout/need_login_to_watch_item_0".equals(tag)) {
            return new NeedLoginToWatchItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for need_login_to_watch_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOCONNECTIONPLACEHOLDER: {
          if ("layout/no_connection_placeholder_0".equals(tag)) {
            return new NoConnectionPlaceholderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for no_connection_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERQUALITYITEM: {
          if ("layout/player_quality_item_0".equals(tag)) {
            return new PlayerQualityItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_quality_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERRATEITEM: {
          if ("layout/player_rate_item_0".equals(tag)) {
            return new PlayerRateItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_rate_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEITEM: {
          if ("layout/profile_item_0".equals(tag)) {
            return new ProfileItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROJECTFINALEPISODEITEM: {
          if ("layout/project_final_episode_item_0".equals(tag)) {
            return new ProjectFinalEpisodeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for project_final_episode_item is invalid. Received: " + tag);
        }
        // project_final_episode_item (58) and project_final_episode_redesign_item (59) are
        // separate entries. Which binding is built depends only on layoutId and the tag, so a
        // redesign binding needs both to name the redesign layout.
        case  LAYOUT_PROJECTFINALEPISODEREDESIGNITEM: {
          if ("layout/project_final_episode_redesign_item_0".equals(tag)) {
            return new ProjectFinalEpisodeRedesignItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for project_final_episode_redesign_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEASONNUMBERITEM: {
          if ("layout/season_number_item_0".equals(tag)) {
            return new SeasonNumberItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for season_number_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEASONNUMBERITEMPROJECTFINAL: {
          if ("layout/season_number_item_project_final_0".equals(tag)) {
            return new SeasonNumberItemProjectFinalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for season_number_item_project_final is invalid. Received: " + tag);
        }
        case  LAYOUT_SULTANGRIDITEM: {
          if ("layout/sultan_grid_item_0".equals(tag)) {
            return new SultanGridItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sultan_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VERTICALPROGRAMITEM: {
          if ("layout/vertical_program_item_0".equals(tag)) {
            return new VerticalProgramItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vertical_program_item is invalid. Received: " + tag);
        }
        // The expected tag is the layout name with "_0" appended, giving
        // "layout/vertical_program_item_34_0". A view from vertical_program_item carries
        // "layout/vertical_program_item_0" and is rejected here, even though the two names share a
        // prefix.
        case  LAYOUT_VERTICALPROGRAMITEM34: {
          if ("layout/vertical_program_item_34_0".equals(tag)) {
            return new VerticalProgramItem34BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vertical_program_item_34 is invalid. Received: " + tag);
        }
        // This is the last case. The switch has no default, so an id outside 1 to 65 would leave
        // it and reach the null return, but the lookup above only ever yields values in that
        // range.
        case  LAYOUT_VERTICALPROGRAMSHOWMOREITEM: {
          if ("layout/vertical_program_show_more_item_0".equals(tag)) {
            return new VerticalProgramShowMoreItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vertical_program_show_more_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is unregistered. Every registered layout either returns a binding
    // or throws inside the switch.
    return null;
  }

  /**
   * Array form of the lookup. It returns null for a null or empty array and for an unregistered
   * layout. For a registered layout it checks only the first view's tag and then also returns
   * null, because the switch below has no case labels.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked first so that views[0] below always exists. With no first element there is no tag to
    // read, so null is returned before the layout is even looked up.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same 0-when-absent lookup as the single-view method, so an unregistered layoutId
    // skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. Later elements are never touched, but a null
      // views[0] makes this line throw NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A registered layout whose first view has no tag fails the same way as in the single-view
        // method, even though the switch below would return null anyway.
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, control always leaves the switch at once, so a registered layout with
      // a tagged first view reaches the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the dispatch above: turns a tag string back into its R.layout value using
   * InnerLayoutIdLookup. It answers 0 for "not found", matching the 0 convention of the internal
   * table.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 for a null tag gives null and unknown tags the same answer without a map lookup.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys runs the static initialiser of InnerLayoutIdLookup, which fills
    // all 65 entries once. Later calls reuse the filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0 before
    // the unboxing happens. Example: "layout/genres_item_0" gives R.layout.genres_item, while
    // "layout/genres_item_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the field name registered for a BR value. Any value outside the 28 entries gives null,
   * because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup, so its 28 puts run on first use rather than when
    // this class loads.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists the mappers this one depends on. Each call builds a new ArrayList, so a caller that
   * changes the returned list does not affect what later calls return.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the base adapters mapper from the androidx data-binding library is created
    // on every call rather than kept in a field.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the BR-to-name table. A nested static class is initialised only when first used,
   * which happens in convertBrIdToString, so the table is not built if that method is never
   * called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 28 equals the number of put calls in the static block below, so the arrays need not
     * grow while it runs.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // Keys are the BR values. Each stored string is the exact text of the field name read on the
      // same line, "_all" included. If two fields held the same value, SparseArray.put would let
      // the later name replace the earlier one.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.account, "account");
      sKeys.put(BR.actor, "actor");
      sKeys.put(BR.banner, "banner");
      sKeys.put(BR.channel, "channel");
      sKeys.put(BR.episode, "episode");
      sKeys.put(BR.foo, "foo");
      sKeys.put(BR.genre, "genre");
      sKeys.put(BR.image, "image");
      sKeys.put(BR.info, "info");
      sKeys.put(BR.isFocused, "isFocused");
      sKeys.put(BR.isSelected, "isSelected");
      sKeys.put(BR.isSultan, "isSultan");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.loggedIn, "loggedIn");
      sKeys.put(BR.message, "message");
      sKeys.put(BR.position, "position");
      sKeys.put(BR.profile, "profile");
      sKeys.put(BR.program, "program");
      sKeys.put(BR.project, "project");
      sKeys.put(BR.quality, "quality");
      sKeys.put(BR.rateEntity, "rateEntity");
      sKeys.put(BR.ratingEnabled, "ratingEnabled");
      sKeys.put(BR.season, "season");
      sKeys.put(BR.sharedPref, "sharedPref");
      sKeys.put(BR.slide, "slide");
      sKeys.put(BR.title, "title");
      // This is the last of the 28 entries. After _all, the names are listed alphabetically, so a
      // field added in the wrong place still works but breaks that ordering.
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId. It is initialised on first use, so
   * code paths that never call getLayoutId never build it; the getDataBinder methods compare tags
   * against their own literals instead.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap created with capacity 65 rounds its table up to 128 slots. At the default load
     * factor of 0.75 it resizes only after 96 entries, so the 65 puts below never trigger a
     * resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // Every key is "layout/" plus the layout name plus "_0". It must match, character for
      // character, the literal compared in the getDataBinder case for the same layout; otherwise
      // getLayoutId and getDataBinder disagree about the same view.
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_need_to_auth_0", R.layout.activity_need_to_auth);
      sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_project_final_0", R.layout.activity_project_final);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_select_profile_0", R.layout.activity_select_profile);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/actor_item_0", R.layout.actor_item);
      sKeys.put("layout/banner_slider_item_0", R.layout.banner_slider_item);
      sKeys.put("layout/channel_popup_item_0", R.layout.channel_popup_item);
      sKeys.put("layout/fragment_continue_watching_0", R.layout.fragment_continue_watching);
      sKeys.put("layout/fragment_favourite_0", R.layout.fragment_favourite);
      sKeys.put("layout/fragment_genre_programs_0", R.layout.fragment_genre_programs);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_podcasts_0", R.layout.fragment_podcasts);
      sKeys.put("layout/fragment_privacy_policy_0", R.layout.fragment_privacy_policy);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_programs_0", R.layout.fragment_programs);
      sKeys.put("layout/fragment_project_final_0", R.layout.fragment_project_final);
      sKeys.put("layout/fragment_project_final_episodes_0", R.layout.fragment_project_final_episodes);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_series_0", R.layout.fragment_series);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_slide_0", R.layout.fragment_slide);
      sKeys.put("layout/fragment_sultan_channel_0", R.layout.fragment_sultan_channel);
      sKeys.put("layout/genres_final_project_item_0", R.layout.genres_final_project_item);
      sKeys.put("layout/genres_for_channels_item_0", R.layout.genres_for_channels_item);
      sKeys.put("layout/genres_item_0", R.layout.genres_item);
      sKeys.put("layout/grid_channel_item_0", R.layout.grid_channel_item);
      sKeys.put("layout/horizontal_channel_final_item_0", R.layout.horizontal_channel_final_item);
      sKeys.put("layout/horizontal_channel_item_0", R.layout.horizontal_channel_item);
      sKeys.put("layout/horizontal_program_item_0", R.layout.horizontal_program_item);
      sKeys.put("layout/horizontal_program_search_item_0", R.layout.horizontal_program_search_item);
      sKeys.put("layout/horizontal_program_show_more_item_0", R.layout.horizontal_program_show_more_item);
      sKeys.put("layout/item_block_banner_slider_0", R.layout.item_block_banner_slider);
      sKeys.put("layout/item_block_channel_info_0", R.layout.item_block_channel_info);
      sKeys.put("layout/item_block_nested_recycler_0", R.layout.item_block_nested_recycler);
      sKeys.put("layout/item_block_search_result_empty_0", R.layout.item_block_search_result_empty);
      sKeys.put("layout/item_block_unknown_0", R.layout.item_block_unknown);
      sKeys.put("layout/item_caption_0", R.layout.item_caption);
      sKeys.put("layout/item_continue_watching_0", R.layout.item_continue_watching);
      sKeys.put("layout/item_horizontal_block_0", R.layout.item_horizontal_block);
      sKeys.put("layout/item_latest_episode_0", R.layout.item_latest_episode);
      sKeys.put("layout/item_most_watched_0", R.layout.item_most_watched);
      sKeys.put("layout/item_most_watched_video_0", R.layout.item_most_watched_video);
      sKeys.put("layout/item_player_channel_0", R.layout.item_player_channel);
      sKeys.put("layout/item_search_episode_0", R.layout.item_search_episode);
      sKeys.put("layout/item_search_result_episode_0", R.layout.item_search_result_episode);
      sKeys.put("layout/item_sultan_channel_0", R.layout.item_sultan_channel);
      sKeys.put("layout/item_sultan_program_0", R.layout.item_sultan_program);
      sKeys.put("layout/item_sultan_project_0", R.layout.item_sultan_project);
      sKeys.put("layout/need_login_to_watch_item_0", R.layout.need_login_to_watch_item);
      sKeys.put("layout/no_connection_placeholder_0", R.layout.no_connection_placeholder);
      sKeys.put("layout/player_quality_item_0", R.layout.player_quality_item);
      sKeys.put("layout/player_rate_item_0", R.layout.player_rate_item);
      sKeys.put("layout/profile_item_0", R.layout.profile_item);
      sKeys.put("layout/project_final_episode_item_0", R.layout.project_final_episode_item);
      sKeys.put("layout/project_final_episode_redesign_item_0", R.layout.project_final_episode_redesign_item);
      sKeys.put("layout/season_number_item_0", R.layout.season_number_item);
      sKeys.put("layout/season_number_item_project_final_0", R.layout.season_number_item_project_final);
      sKeys.put("layout/sultan_grid_item_0", R.layout.sultan_grid_item);
      sKeys.put("layout/vertical_program_item_0", R.layout.vertical_program_item);
      sKeys.put("layout/vertical_program_item_34_0", R.layout.vertical_program_item_34);
      // This is the last of 65 entries, one per LAYOUT_ constant. The keys are distinct strings,
      // so no put replaces an earlier one and the map holds exactly 65 pairs.
      sKeys.put("layout/vertical_program_show_more_item_0", R.layout.vertical_program_show_more_item);
    }
  }
}
