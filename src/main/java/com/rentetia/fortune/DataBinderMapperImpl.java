/*
 * Turns an Android layout resource id and its inflated root view into the matching ViewDataBinding
 * for the 81 binding layouts listed here. Lookup runs in two stages. INTERNAL_LAYOUT_ID_LOOKUP
 * first turns the scattered R.layout id into a dense local id from 1 to 81. A switch on that local
 * id then checks the root view's tag against one exact string before it constructs the binding.
 * getLayoutId runs the other way, from that tag string back to the R.layout id, through a map
 * built on first use. convertBrIdToString names two BR ids, and collectDependencies returns three
 * further mappers; every table is filled once in a static initializer and only read afterwards.
 */
package com.rentetia.fortune;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentetia.fortune.databinding.ActivityAboutUsBindingImpl;
import com.rentetia.fortune.databinding.ActivityChangeSkinBindingImpl;
import com.rentetia.fortune.databinding.ActivityCounselorListBindingImpl;
import com.rentetia.fortune.databinding.ActivityCourseBindingImpl;
import com.rentetia.fortune.databinding.ActivityCustomMainBindingImpl;
import com.rentetia.fortune.databinding.ActivityCustomSettingBindingImpl;
import com.rentetia.fortune.databinding.ActivityLiveSearchBindingImpl;
import com.rentetia.fortune.databinding.ActivityMessageBindingImpl;
import com.rentetia.fortune.databinding.ActivitySearchNewBindingImpl;
import com.rentetia.fortune.databinding.ActivitySystemMessageBindingImpl;
import com.rentetia.fortune.databinding.ActivityTestBindingImpl;
import com.rentetia.fortune.databinding.ActivityTextLivingBindingImpl;
import com.rentetia.fortune.databinding.ActivityVideoLiveListBindingImpl;
import com.rentetia.fortune.databinding.ActivityVideoLiveNewBindingImpl;
import com.rentetia.fortune.databinding.BannerSmartInvestBottomBindingImpl;
import com.rentetia.fortune.databinding.BannerVideoLiveTopBindingImpl;
import com.rentetia.fortune.databinding.CourseTopBannerBindingImpl;
import com.rentetia.fortune.databinding.DialogAgreementlBindingImpl;
import com.rentetia.fortune.databinding.DialogBiometricAuthCodeBindingImpl;
import com.rentetia.fortune.databinding.DialogBiometricAuthHintBindingImpl;
import com.rentetia.fortune.databinding.DialogCustomerServiceBindingImpl;
import com.rentetia.fortune.databinding.DialogHomeBindingImpl;
import com.rentetia.fortune.databinding.DialogHomeNewsEditBindingImpl;
import com.rentetia.fortune.databinding.DialogInviteInfoServiceBindingImpl;
import com.rentetia.fortune.databinding.DialogLiveOrderHintBindingImpl;
import com.rentetia.fortune.databinding.DialogLogoutlBindingImpl;
import com.rentetia.fortune.databinding.DialogNormalBindingImpl;
import com.rentetia.fortune.databinding.DialogUpdateBindingImpl;
import com.rentetia.fortune.databinding.FragmentCourseNewBindingImpl;
import com.rentetia.fortune.databinding.FragmentCourseRankBindingImpl;
import com.rentetia.fortune.databinding.FragmentCourseTemplateBindingImpl;
import com.rentetia.fortune.databinding.FragmentCustomVpBaseBindingImpl;
import com.rentetia.fortune.databinding.FragmentHomeChoiceBindingImpl;
import com.rentetia.fortune.databinding.FragmentHomeNewBindingImpl;
import com.rentetia.fortune.databinding.FragmentHomeNewsBindingImpl;
import com.rentetia.fortune.databinding.FragmentInteratctionBindingImpl;
import com.rentetia.fortune.databinding.FragmentMeNewBindingImpl;
import com.rentetia.fortune.databinding.FragmentSmartChoiceBindingImpl;
import com.rentetia.fortune.databinding.FragmentSmartInvestBindingImpl;
import com.rentetia.fortune.databinding.FragmentTextInteractionBindingImpl;
import com.rentetia.fortune.databinding.FragmentTextLiveBindingImpl;
import com.rentetia.fortune.databinding.FragmentTextNoticeBindingImpl;
import com.rentetia.fortune.databinding.FragmentVideoLiveBindingImpl;
import com.rentetia.fortune.databinding.FragmentVideoLiveHistoryBindingImpl;
import com.rentetia.fortune.databinding.FragmentVideoLiveInforBindingImpl;
import com.rentetia.fortune.databinding.FragmentVideoLiveTemplate2BindingImpl;
import com.rentetia.fortune.databinding.FragmentVideoLiveTemplateBindingImpl;
import com.rentetia.fortune.databinding.HomeItemGoldPoolTemplateBindingImpl;
import com.rentetia.fortune.databinding.HomeLayoutBullPeopleBindingImpl;
import com.rentetia.fortune.databinding.HomeLayoutCategoryBindingImpl;
import com.rentetia.fortune.databinding.HomeLayoutCategoryNewsBindingImpl;
import com.rentetia.fortune.databinding.HomeLayoutCounselorBindingImpl;
import com.rentetia.fortune.databinding.HomeLayoutCourseBindingImpl;
import com.rentetia.fortune.databinding.HomeLayoutLiveListBindingImpl;
import com.rentetia.fortune.databinding.HomeLayoutMarketSentimentBindingImpl;
import com.rentetia.fortune.databinding.HomeLayoutNewsRecommendBindingImpl;
import com.rentetia.fortune.databinding.HomeLayoutTextlunboBindingImpl;
import com.rentetia.fortune.databinding.HomeLayoutTopicsReadBindingImpl;
import com.rentetia.fortune.databinding.HomeTopBannerBindingImpl;
import com.rentetia.fortune.databinding.MeTopBannerBindingImpl;
import com.rentetia.fortune.databinding.SmartChoiceLayoutHotBindingImpl;
import com.rentetia.fortune.databinding.SmartChoiceLayoutJsxtBindingImpl;
import com.rentetia.fortune.databinding.SmartChoiceLayoutQuotaBindingImpl;
import com.rentetia.fortune.databinding.SmartChoiceLayoutRiskBindingImpl;
import com.rentetia.fortune.databinding.SmartChoiceLayoutTopBindingImpl;
import com.rentetia.fortune.databinding.SmartChoiceLayoutTrendBindingImpl;
import com.rentetia.fortune.databinding.SmartInvestItemBullPeople1BindingImpl;
import com.rentetia.fortune.databinding.SmartInvestItemBullPeople2BindingImpl;
import com.rentetia.fortune.databinding.SmartInvestItemBullPeople3BindingImpl;
import com.rentetia.fortune.databinding.SmartInvestItemStrategyBindingImpl;
import com.rentetia.fortune.databinding.SmartInvestItemVpStrategyBindingImpl;
import com.rentetia.fortune.databinding.SmartInvestLayoutBullPeopleBindingImpl;
import com.rentetia.fortune.databinding.SmartInvestLayoutChoiceTacticsBindingImpl;
import com.rentetia.fortune.databinding.SmartInvestLayoutCounselorBindingImpl;
import com.rentetia.fortune.databinding.SmartInvestLayoutQuotaBindingImpl;
import com.rentetia.fortune.databinding.SmartInvestLayoutStrategyBindingImpl;
import com.rentetia.fortune.databinding.SmartInvestLayoutTacticsBindingImpl;
import com.rentetia.fortune.databinding.SmartInvestLayoutTopBindingImpl;
import com.rentetia.fortune.databinding.SmartInvestLayoutZmTacticsBindingImpl;
import com.rentetia.fortune.databinding.VideoLiveLayoutIconsBindingImpl;
import com.rentetia.fortune.databinding.VideoLiveLayoutPlanBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract. Lookups answer null or 0 for a layout not
 * listed here, and throw only when a listed layout comes with an unusable view. Four places must
 * agree for each layout: a LAYOUT_ constant, its INTERNAL_LAYOUT_ID_LOOKUP entry, its switch case
 * with the tag literal, and the same literal as a key in InnerLayoutIdLookup. If the lookup entry
 * or the case is missing, getDataBinder returns null. If the literals differ, it throws. If the
 * key is missing, getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, never 0, because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as "not listed". A new layout needs an unused positive value. If two
   * resource ids shared one value, both would reach the same switch case, and the tag check there
   * would reject the second layout's views with IllegalArgumentException.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYCHANGESKIN = 2;

  private static final int LAYOUT_ACTIVITYCOUNSELORLIST = 3;

  private static final int LAYOUT_ACTIVITYCOURSE = 4;

  private static final int LAYOUT_ACTIVITYCUSTOMMAIN = 5;

  private static final int LAYOUT_ACTIVITYCUSTOMSETTING = 6;

  private static final int LAYOUT_ACTIVITYLIVESEARCH = 7;

  private static final int LAYOUT_ACTIVITYMESSAGE = 8;

  private static final int LAYOUT_ACTIVITYSEARCHNEW = 9;

  private static final int LAYOUT_ACTIVITYSYSTEMMESSAGE = 10;

  private static final int LAYOUT_ACTIVITYTEST = 11;

  private static final int LAYOUT_ACTIVITYTEXTLIVING = 12;

  private static final int LAYOUT_ACTIVITYVIDEOLIVELIST = 13;

  private static final int LAYOUT_ACTIVITYVIDEOLIVENEW = 14;

  /**
   * The values follow the alphabetical order of the layout names, but no code relies on that
   * order. The switch matches by value, and the sparse array sorts by resource id, not by local
   * id, so only uniqueness and positivity matter.
   */
  private static final int LAYOUT_BANNERSMARTINVESTBOTTOM = 15;

  private static final int LAYOUT_BANNERVIDEOLIVETOP = 16;

  private static final int LAYOUT_COURSETOPBANNER = 17;

  private static final int LAYOUT_DIALOGAGREEMENTL = 18;

  private static final int LAYOUT_DIALOGBIOMETRICAUTHCODE = 19;

  private static final int LAYOUT_DIALOGBIOMETRICAUTHHINT = 20;

  private static final int LAYOUT_DIALOGCUSTOMERSERVICE = 21;

  private static final int LAYOUT_DIALOGHOME = 22;

  private static final int LAYOUT_DIALOGHOMENEWSEDIT = 23;

  private static final int LAYOUT_DIALOGINVITEINFOSERVICE = 24;

  private static final int LAYOUT_DIALOGLIVEORDERHINT = 25;

  private static final int LAYOUT_DIALOGLOGOUTL = 26;

  private static final int LAYOUT_DIALOGNORMAL = 27;

  private static final int LAYOUT_DIALOGUPDATE = 28;

  private static final int LAYOUT_FRAGMENTCOURSENEW = 29;

  private static final int LAYOUT_FRAGMENTCOURSERANK = 30;

  private static final int LAYOUT_FRAGMENTCOURSETEMPLATE = 31;

  private static final int LAYOUT_FRAGMENTCUSTOMVPBASE = 32;

  private static final int LAYOUT_FRAGMENTHOMECHOICE = 33;

  private static final int LAYOUT_FRAGMENTHOMENEW = 34;

  private static final int LAYOUT_FRAGMENTHOMENEWS = 35;

  private static final int LAYOUT_FRAGMENTINTERATCTION = 36;

  private static final int LAYOUT_FRAGMENTMENEW = 37;

  private static final int LAYOUT_FRAGMENTSMARTCHOICE = 38;

  private static final int LAYOUT_FRAGMENTSMARTINVEST = 39;

  private static final int LAYOUT_FRAGMENTTEXTINTERACTION = 40;

  private static final int LAYOUT_FRAGMENTTEXTLIVE = 41;

  private static final int LAYOUT_FRAGMENTTEXTNOTICE = 42;

  private static final int LAYOUT_FRAGMENTVIDEOLIVE = 43;

  private static final int LAYOUT_FRAGMENTVIDEOLIVEHISTORY = 44;

  private static final int LAYOUT_FRAGMENTVIDEOLIVEINFOR = 45;

  private static final int LAYOUT_FRAGMENTVIDEOLIVETEMPLATE = 46;

  private static final int LAYOUT_FRAGMENTVIDEOLIVETEMPLATE2 = 47;

  private static final int LAYOUT_HOMEITEMGOLDPOOLTEMPLATE = 48;

  private static final int LAYOUT_HOMELAYOUTBULLPEOPLE = 49;

  private static final int LAYOUT_HOMELAYOUTCATEGORY = 50;

  private static final int LAYOUT_HOMELAYOUTCATEGORYNEWS = 51;

  private static final int LAYOUT_HOMELAYOUTCOUNSELOR = 52;

  private static final int LAYOUT_HOMELAYOUTCOURSE = 53;

  private static final int LAYOUT_HOMELAYOUTLIVELIST = 54;

  private static final int LAYOUT_HOMELAYOUTMARKETSENTIMENT = 55;

  private static final int LAYOUT_HOMELAYOUTNEWSRECOMMEND = 56;

  private static final int LAYOUT_HOMELAYOUTTEXTLUNBO = 57;

  private static final int LAYOUT_HOMELAYOUTTOPICSREAD = 58;

  private static final int LAYOUT_HOMETOPBANNER = 59;

  private static final int LAYOUT_METOPBANNER = 60;

  private static final int LAYOUT_SMARTCHOICELAYOUTHOT = 61;

  private static final int LAYOUT_SMARTCHOICELAYOUTJSXT = 62;

  private static final int LAYOUT_SMARTCHOICELAYOUTQUOTA = 63;

  private static final int LAYOUT_SMARTCHOICELAYOUTRISK = 64;

  private static final int LAYOUT_SMARTCHOICELAYOUTTOP = 65;

  private static final int LAYOUT_SMARTCHOICELAYOUTTREND = 66;

  /**
   * The three numbered bull-people item layouts (67, 68, 69) are separate resources with separate
   * binding classes. Their local ids are consecutive only by listing order, and no code computes
   * one from another.
   */
  private static final int LAYOUT_SMARTINVESTITEMBULLPEOPLE1 = 67;

  private static final int LAYOUT_SMARTINVESTITEMBULLPEOPLE2 = 68;

  private static final int LAYOUT_SMARTINVESTITEMBULLPEOPLE3 = 69;

  private static final int LAYOUT_SMARTINVESTITEMSTRATEGY = 70;

  private static final int LAYOUT_SMARTINVESTITEMVPSTRATEGY = 71;

  private static final int LAYOUT_SMARTINVESTLAYOUTBULLPEOPLE = 72;

  private static final int LAYOUT_SMARTINVESTLAYOUTCHOICETACTICS = 73;

  private static final int LAYOUT_SMARTINVESTLAYOUTCOUNSELOR = 74;

  private static final int LAYOUT_SMARTINVESTLAYOUTQUOTA = 75;

  private static final int LAYOUT_SMARTINVESTLAYOUTSTRATEGY = 76;

  private static final int LAYOUT_SMARTINVESTLAYOUTTACTICS = 77;

  private static final int LAYOUT_SMARTINVESTLAYOUTTOP = 78;

  private static final int LAYOUT_SMARTINVESTLAYOUTZMTACTICS = 79;

  private static final int LAYOUT_VIDEOLIVELAYOUTICONS = 80;

  /**
   * 81 is both the highest local id and the number of layouts, and it is the capacity passed to
   * both lookup tables below. Both tables still grow on their own if more entries are added than
   * that capacity.
   */
  private static final int LAYOUT_VIDEOLIVELAYOUTPLAN = 81;

  /**
   * Maps R.layout resource ids, which are large scattered integers, to the dense local ids above.
   * A SparseIntArray keeps its keys sorted and finds one by binary search, so about seven
   * comparisons cover 81 entries (2^7 = 128). An initial capacity of 81 holds every entry without
   * reallocating.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(81);

  static {
    // The static block runs once, during class initialization, so the table is full before any
    // getDataBinder call can read it. Example: R.layout.activity_about_us maps to 1, so
    // getDataBinder with that id reaches case LAYOUT_ACTIVITYABOUTUS and expects the tag
    // "layout/activity_about_us_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_skin, LAYOUT_ACTIVITYCHANGESKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_counselor_list, LAYOUT_ACTIVITYCOUNSELORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course, LAYOUT_ACTIVITYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_main, LAYOUT_ACTIVITYCUSTOMMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_setting, LAYOUT_ACTIVITYCUSTOMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_search, LAYOUT_ACTIVITYLIVESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_new, LAYOUT_ACTIVITYSEARCHNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_message, LAYOUT_ACTIVITYSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_living, LAYOUT_ACTIVITYTEXTLIVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_live_list, LAYOUT_ACTIVITYVIDEOLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_live_new, LAYOUT_ACTIVITYVIDEOLIVENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_smart_invest_bottom, LAYOUT_BANNERSMARTINVESTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_video_live_top, LAYOUT_BANNERVIDEOLIVETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_top_banner, LAYOUT_COURSETOPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreementl, LAYOUT_DIALOGAGREEMENTL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_biometric_auth_code, LAYOUT_DIALOGBIOMETRICAUTHCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_biometric_auth_hint, LAYOUT_DIALOGBIOMETRICAUTHHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_customer_service, LAYOUT_DIALOGCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home, LAYOUT_DIALOGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_news_edit, LAYOUT_DIALOGHOMENEWSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_info_service, LAYOUT_DIALOGINVITEINFOSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_order_hint, LAYOUT_DIALOGLIVEORDERHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logoutl, LAYOUT_DIALOGLOGOUTL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_normal, LAYOUT_DIALOGNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_new, LAYOUT_FRAGMENTCOURSENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_rank, LAYOUT_FRAGMENTCOURSERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_template, LAYOUT_FRAGMENTCOURSETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_vp_base, LAYOUT_FRAGMENTCUSTOMVPBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_choice, LAYOUT_FRAGMENTHOMECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_news, LAYOUT_FRAGMENTHOMENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interatction, LAYOUT_FRAGMENTINTERATCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me_new, LAYOUT_FRAGMENTMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_choice, LAYOUT_FRAGMENTSMARTCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_invest, LAYOUT_FRAGMENTSMARTINVEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_interaction, LAYOUT_FRAGMENTTEXTINTERACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_live, LAYOUT_FRAGMENTTEXTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_notice, LAYOUT_FRAGMENTTEXTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_live, LAYOUT_FRAGMENTVIDEOLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_live_history, LAYOUT_FRAGMENTVIDEOLIVEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_live_infor, LAYOUT_FRAGMENTVIDEOLIVEINFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_live_template, LAYOUT_FRAGMENTVIDEOLIVETEMPLATE);
    // The resource name keeps an underscore before the 2 while the constant drops it. Swapping
    // this entry's value with the one above would send template views to the other template case,
    // whose tag check would then throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_live_template_2, LAYOUT_FRAGMENTVIDEOLIVETEMPLATE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_gold_pool_template, LAYOUT_HOMEITEMGOLDPOOLTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_layout_bull_people, LAYOUT_HOMELAYOUTBULLPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_layout_category, LAYOUT_HOMELAYOUTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_layout_category_news, LAYOUT_HOMELAYOUTCATEGORYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_layout_counselor, LAYOUT_HOMELAYOUTCOUNSELOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_layout_course, LAYOUT_HOMELAYOUTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_layout_live_list, LAYOUT_HOMELAYOUTLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_layout_market_sentiment, LAYOUT_HOMELAYOUTMARKETSENTIMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_layout_news_recommend, LAYOUT_HOMELAYOUTNEWSRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_layout_textlunbo, LAYOUT_HOMELAYOUTTEXTLUNBO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_layout_topics_read, LAYOUT_HOMELAYOUTTOPICSREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_top_banner, LAYOUT_HOMETOPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_top_banner, LAYOUT_METOPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_choice_layout_hot, LAYOUT_SMARTCHOICELAYOUTHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_choice_layout_jsxt, LAYOUT_SMARTCHOICELAYOUTJSXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_choice_layout_quota, LAYOUT_SMARTCHOICELAYOUTQUOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_choice_layout_risk, LAYOUT_SMARTCHOICELAYOUTRISK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_choice_layout_top, LAYOUT_SMARTCHOICELAYOUTTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_choice_layout_trend, LAYOUT_SMARTCHOICELAYOUTTREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_invest_item_bull_people_1, LAYOUT_SMARTINVESTITEMBULLPEOPLE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_invest_item_bull_people_2, LAYOUT_SMARTINVESTITEMBULLPEOPLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_invest_item_bull_people_3, LAYOUT_SMARTINVESTITEMBULLPEOPLE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_invest_item_strategy, LAYOUT_SMARTINVESTITEMSTRATEGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_invest_item_vp_strategy, LAYOUT_SMARTINVESTITEMVPSTRATEGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_invest_layout_bull_people, LAYOUT_SMARTINVESTLAYOUTBULLPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_invest_layout_choice_tactics, LAYOUT_SMARTINVESTLAYOUTCHOICETACTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_invest_layout_counselor, LAYOUT_SMARTINVESTLAYOUTCOUNSELOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_invest_layout_quota, LAYOUT_SMARTINVESTLAYOUTQUOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_invest_layout_strategy, LAYOUT_SMARTINVESTLAYOUTSTRATEGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_invest_layout_tactics, LAYOUT_SMARTINVESTLAYOUTTACTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_invest_layout_top, LAYOUT_SMARTINVESTLAYOUTTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_invest_layout_zm_tactics, LAYOUT_SMARTINVESTLAYOUTZMTACTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_live_layout_icons, LAYOUT_VIDEOLIVELAYOUTICONS);
    // This is the last of 81 puts, one per LAYOUT_ constant. Each local id appears as a value
    // exactly once, so every listed resource id reaches its own switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_live_layout_plan, LAYOUT_VIDEOLIVELAYOUTPLAN);
  }

  /**
   * Builds the binding for a single root view. An unlisted layoutId maps to 0, and the method
   * returns null without reading view. A listed one needs a non-null tag on view that equals the
   * one exact string for that layout. Example: R.layout.dialog_update gives local id 28, so a view
   * tagged "layout/dialog_update_0" yields a new DialogUpdateBindingImpl, while any other tag
   * throws IllegalArgumentException. Every successful call constructs a new binding, and nothing
   * is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get without a default returns 0 for an absent key. Since every local id stored is at least
    // 1, a 0 here can only mean the layout is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unlisted layout skips the tag read and the switch entirely and falls through to return
    // null.
    if(localizedLayoutId > 0) {
      // The tag is read only for listed layouts. This method compares it but never writes it, so
      // it must already be set on the view before the call.
      final Object tag = view.getTag();
      // A listed layout with an untagged view ends in an exception, not null. A caller therefore
      // cannot mistake it for an unlisted layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id from 1 to 81 has a case here, and every case either returns a new binding
      // or throws. The switch therefore never falls through to the final return null for a listed
      // layout. There is no default branch, and the braces only scope each case's block.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The literal is the receiver of equals, so a tag of any type is accepted without a
          // cast. A non-String tag, or a String whose text differs in any character or in case,
          // fails the comparison and reaches the throw below. The literal must match this layout's
          // key in InnerLayoutIdLookup exactly, or getLayoutId and this method would disagree
          // about the tag.
          if ("layout/activity_about_us_0".equals(tag)) {
            // component and view pass straight to the binding's constructor. This method checks
            // neither beyond the tag read above.
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString, so the message shows whatever object
          // was found. IllegalArgumentException is a subclass of RuntimeException, so a caller can
          // tell a wrong tag from the missing-tag RuntimeException above by checking for this
          // narrower type.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGESKIN: {
          if ("layout/activity_change_skin_0".equals(tag)) {
            return new ActivityChangeSkinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_skin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNSELORLIST: {
          if ("layout/activity_counselor_list_0".equals(tag)) {
            return new ActivityCounselorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_counselor_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSE: {
          if ("layout/activity_course_0".equals(tag)) {
            return new ActivityCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMMAIN: {
          if ("layout/activity_custom_main_0".equals(tag)) {
            return new ActivityCustomMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMSETTING: {
          if ("layout/activity_custom_setting_0".equals(tag)) {
            return new ActivityCustomSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVESEARCH: {
          if ("layout/activity_live_search_0".equals(tag)) {
            return new ActivityLiveSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHNEW: {
          if ("layout/activity_search_new_0".equals(tag)) {
            return new ActivitySearchNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMMESSAGE: {
          if ("layout/activity_system_message_0".equals(tag)) {
            return new ActivitySystemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTLIVING: {
          if ("layout/activity_text_living_0".equals(tag)) {
            return new ActivityTextLivingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_living is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOLIVELIST: {
          if ("layout/activity_video_live_list_0".equals(tag)) {
            return new ActivityVideoLiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_live_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOLIVENEW: {
          if ("layout/activity_video_live_new_0".equals(tag)) {
            return new ActivityVideoLiveNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_live_new is invalid. Received: " + tag);
        }
        // The banner cases follow the same pattern. Example: R.layout.banner_smart_invest_bottom
        // gives local id 15, and only the tag "layout/banner_smart_invest_bottom_0" produces a
        // BannerSmartInvestBottomBindingImpl.
        case  LAYOUT_BANNERSMARTINVESTBOTTOM: {
          if ("layout/banner_smart_invest_bottom_0".equals(tag)) {
            return new BannerSmartInvestBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_smart_invest_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERVIDEOLIVETOP: {
          if ("layout/banner_video_live_top_0".equals(tag)) {
            return new BannerVideoLiveTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_video_live_top is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSETOPBANNER: {
          if ("layout/course_top_banner_0".equals(tag)) {
            return new CourseTopBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_top_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGREEMENTL: {
          if ("layout/dialog_agreementl_0".equals(tag)) {
            return new DialogAgreementlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreementl is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBIOMETRICAUTHCODE: {
          if ("layout/dialog_biometric_auth_code_0".equals(tag)) {
            return new DialogBiometricAuthCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_biometric_auth_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBIOMETRICAUTHHINT: {
          if ("layout/dialog_biometric_auth_hint_0".equals(tag)) {
            return new DialogBiometricAuthHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_biometric_auth_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMERSERVICE: {
          if ("layout/dialog_customer_service_0".equals(tag)) {
            return new DialogCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOME: {
          // equals compares whole strings. A view tagged "layout/dialog_home_news_edit_0" fails
          // here even though it begins with "layout/dialog_home", and only local id 23 below
          // accepts it.
          if ("layout/dialog_home_0".equals(tag)) {
            return new DialogHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMENEWSEDIT: {
          if ("layout/dialog_home_news_edit_0".equals(tag)) {
            return new DialogHomeNewsEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_news_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVITEINFOSERVICE: {
          if ("layout/dialog_invite_info_service_0".equals(tag)) {
            return new DialogInviteInfoServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite_info_service is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEORDERHINT: {
          if ("layout/dialog_live_order_hint_0".equals(tag)) {
            return new DialogLiveOrderHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_order_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGOUTL: {
          if ("layout/dialog_logoutl_0".equals(tag)) {
            return new DialogLogoutlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_logoutl is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNORMAL: {
          if ("layout/dialog_normal_0".equals(tag)) {
            return new DialogNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSENEW: {
          if ("layout/fragment_course_new_0".equals(tag)) {
            return new FragmentCourseNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSERANK: {
          if ("layout/fragment_course_rank_0".equals(tag)) {
            return new FragmentCourseRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSETEMPLATE: {
          if ("layout/fragment_course_template_0".equals(tag)) {
            return new FragmentCourseTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_template is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMVPBASE: {
          if ("layout/fragment_custom_vp_base_0".equals(tag)) {
            return new FragmentCustomVpBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_vp_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECHOICE: {
          if ("layout/fragment_home_choice_0".equals(tag)) {
            return new FragmentHomeChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMENEW: {
          if ("layout/fragment_home_new_0".equals(tag)) {
            return new FragmentHomeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
        }
        // These two tags differ by one trailing letter from the case above. A view tagged
        // "layout/fragment_home_new_0" but passed with R.layout.fragment_home_news lands here as
        // local id 35 and throws.
        case  LAYOUT_FRAGMENTHOMENEWS: {
          if ("layout/fragment_home_news_0".equals(tag)) {
            return new FragmentHomeNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERATCTION: {
          if ("layout/fragment_interatction_0".equals(tag)) {
            return new FragmentInteratctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interatction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENEW: {
          if ("layout/fragment_me_new_0".equals(tag)) {
            return new FragmentMeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMARTCHOICE: {
          if ("layout/fragment_smart_choice_0".equals(tag)) {
            return new FragmentSmartChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smart_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMARTINVEST: {
          if ("layout/fragment_smart_invest_0".equals(tag)) {
            return new FragmentSmartInvestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smart_invest is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTINTERACTION: {
          if ("layout/fragment_text_interaction_0".equals(tag)) {
            return new FragmentTextInteractionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_interaction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTLIVE: {
          if ("layout/fragment_text_live_0".equals(tag)) {
            return new FragmentTextLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTNOTICE: {
          if ("layout/fragment_text_notice_0".equals(tag)) {
            return new FragmentTextNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOLIVE: {
          if ("layout/fragment_video_live_0".equals(tag)) {
            return new FragmentVideoLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOLIVEHISTORY: {
          if ("layout/fragment_video_live_history_0".equals(tag)) {
            return new FragmentVideoLiveHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_live_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOLIVEINFOR: {
          if ("layout/fragment_video_live_infor_0".equals(tag)) {
            return new FragmentVideoLiveInforBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_live_infor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOLIVETEMPLATE: {
          // The template layout without a suffix accepts only its own tag.
          // "layout/fragment_video_live_template_2_0" belongs to local id 47 below and is rejected
          // here.
          if ("layout/fragment_video_live_template_0".equals(tag)) {
            return new FragmentVideoLiveTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_live_template is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOLIVETEMPLATE2: {
          // This tag keeps the digit with its own underscore, as in the resource name
          // fragment_video_live_template_2. The string "layout/fragment_video_live_template2_0",
          // spelled like the constant, would be rejected.
          if ("layout/fragment_video_live_template_2_0".equals(tag)) {
            return new FragmentVideoLiveTemplate2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_live_template2 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMGOLDPOOLTEMPLATE: {
          if ("layout/home_item_gold_pool_template_0".equals(tag)) {
            return new HomeItemGoldPoolTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_gold_pool_template is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELAYOUTBULLPEOPLE: {
          if ("layout/home_layout_bull_people_0".equals(tag)) {
            return new HomeLayoutBullPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_layout_bull_people is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELAYOUTCATEGORY: {
          if ("layout/home_layout_category_0".equals(tag)) {
            return new HomeLayoutCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_layout_category is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELAYOUTCATEGORYNEWS: {
          // As with the dialog_home pair, the shorter home_layout_category tag (local id 50) never
          // accepts the category_news tag, because the comparison is of whole strings.
          if ("layout/home_layout_category_news_0".equals(tag)) {
            return new HomeLayoutCategoryNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_layout_category_news is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELAYOUTCOUNSELOR: {
          if ("layout/home_layout_counselor_0".equals(tag)) {
            return new HomeLayoutCounselorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_layout_counselor is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELAYOUTCOURSE: {
          if ("layout/home_layout_course_0".equals(tag)) {
            return new HomeLayoutCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_layout_course is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELAYOUTLIVELIST: {
          if ("layout/home_layout_live_list_0".equals(tag)) {
            return new HomeLayoutLiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_layout_live_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELAYOUTMARKETSENTIMENT: {
          if ("layout/home_layout_market_sentiment_0".equals(tag)) {
            return new HomeLayoutMarketSentimentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_layout_market_sentiment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELAYOUTNEWSRECOMMEND: {
          if ("layout/home_layout_news_recommend_0".equals(tag)) {
            return new HomeLayoutNewsRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_layout_news_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELAYOUTTEXTLUNBO: {
          if ("layout/home_layout_textlunbo_0".equals(tag)) {
            return new HomeLayoutTextlunboBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_layout_textlunbo is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELAYOUTTOPICSREAD: {
          if ("layout/home_layout_topics_read_0".equals(tag)) {
            return new HomeLayoutTopicsReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_layout_topics_read is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETOPBANNER: {
          if ("layout/home_top_banner_0".equals(tag)) {
            return new HomeTopBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_top_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_METOPBANNER: {
          if ("layout/me_top_banner_0".equals(tag)) {
            return new MeTopBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_top_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTCHOICELAYOUTHOT: {
          if ("layout/smart_choice_layout_hot_0".equals(tag)) {
            return new SmartChoiceLayoutHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_choice_layout_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTCHOICELAYOUTJSXT: {
          if ("layout/smart_choice_layout_jsxt_0".equals(tag)) {
            return new SmartChoiceLayoutJsxtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_choice_layout_jsxt is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTCHOICELAYOUTQUOTA: {
          if ("layout/smart_choice_layout_quota_0".equals(tag)) {
            return new SmartChoiceLayoutQuotaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_choice_layout_quota is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTCHOICELAYOUTRISK: {
          if ("layout/smart_choice_layout_risk_0".equals(tag)) {
            return new SmartChoiceLayoutRiskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_choice_layout_risk is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTCHOICELAYOUTTOP: {
          if ("layout/smart_choice_layout_top_0".equals(tag)) {
            return new SmartChoiceLayoutTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_choice_layout_top is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTCHOICELAYOUTTREND: {
          if ("layout/smart_choice_layout_trend_0".equals(tag)) {
            return new SmartChoiceLayoutTrendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_choice_layout_trend is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTINVESTITEMBULLPEOPLE1: {
          // Each numbered item layout accepts only its own tag. A view tagged
          // "layout/smart_invest_item_bull_people_2_0" but passed with
          // R.layout.smart_invest_item_bull_people_1 reaches this case and throws.
          if ("layout/smart_invest_item_bull_people_1_0".equals(tag)) {
            return new SmartInvestItemBullPeople1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_invest_item_bull_people_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTINVESTITEMBULLPEOPLE2: {
          if ("layout/smart_invest_item_bull_people_2_0".equals(tag)) {
            return new SmartInvestItemBullPeople2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_invest_item_bull_people_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTINVESTITEMBULLPEOPLE3: {
          if ("layout/smart_invest_item_bull_people_3_0".equals(tag)) {
            return new SmartInvestItemBullPeople3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_invest_item_bull_people_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTINVESTITEMSTRATEGY: {
          if ("layout/smart_invest_item_strategy_0".equals(tag)) {
            return new SmartInvestItemStrategyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_invest_item_strategy is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTINVESTITEMVPSTRATEGY: {
          // item_strategy (70) and item_vp_strategy (71) have separate bindings. Passing one
          // layout's id with the other's view fails the tag check in either direction.
          if ("layout/smart_invest_item_vp_strategy_0".equals(tag)) {
            return new SmartInvestItemVpStrategyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_invest_item_vp_strategy is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTINVESTLAYOUTBULLPEOPLE: {
          if ("layout/smart_invest_layout_bull_people_0".equals(tag)) {
            return new SmartInvestLayoutBullPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_invest_layout_bull_people is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTINVESTLAYOUTCHOICETACTICS: {
          if ("layout/smart_invest_layout_choice_tactics_0".equals(tag)) {
            return new SmartInvestLayoutChoiceTacticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_invest_layout_choice_tactics is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTINVESTLAYOUTCOUNSELOR: {
          if ("layout/smart_invest_layout_counselor_0".equals(tag)) {
            return new SmartInvestLayoutCounselorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_invest_layout_counselor is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTINVESTLAYOUTQUOTA: {
          if ("layout/smart_invest_layout_quota_0".equals(tag)) {
            return new SmartInvestLayoutQuotaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_invest_layout_quota is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTINVESTLAYOUTSTRATEGY: {
          if ("layout/smart_invest_layout_strategy_0".equals(tag)) {
            return new SmartInvestLayoutStrategyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_invest_layout_strategy is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTINVESTLAYOUTTACTICS: {
          if ("layout/smart_invest_layout_tactics_0".equals(tag)) {
            return new SmartInvestLayoutTacticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_invest_layout_tactics is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTINVESTLAYOUTTOP: {
          if ("layout/smart_invest_layout_top_0".equals(tag)) {
            return new SmartInvestLayoutTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_invest_layout_top is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTINVESTLAYOUTZMTACTICS: {
          if ("layout/smart_invest_layout_zm_tactics_0".equals(tag)) {
            return new SmartInvestLayoutZmTacticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_invest_layout_zm_tactics is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOLIVELAYOUTICONS: {
          if ("layout/video_live_layout_icons_0".equals(tag)) {
            return new VideoLiveLayoutIconsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_live_layout_icons is invalid. Received: " + tag);
        }
        // Local id 81 is the last case, and its tag check follows the same rule as every case
        // above: an exact string test, then construction, otherwise a throw.
        case  LAYOUT_VIDEOLIVELAYOUTPLAN: {
          if ("layout/video_live_layout_plan_0".equals(tag)) {
            return new VideoLiveLayoutPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_live_layout_plan is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, so callers must handle null
    // rather than assume a binding.
    return null;
  }

  /**
   * Variant that takes an array of views. A null or empty array returns null before any lookup. A
   * listed layout reads the tag from views[0] only and throws if that tag is null. The switch
   * below has no cases, so a listed layout with a tagged first view also ends in null. For every
   * input this method either returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs before the index, so views[0] cannot go out of bounds. An array whose first
    // element is null still reaches getTag for a listed layout, and the language then throws
    // NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so the same layout ids count as listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read, and tags on the other views are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Every path through this method that does not throw ends here with null.
    return null;
  }

  /**
   * Runs in the reverse direction from the tag checks: it turns a tag string into an R.layout id.
   * Example: "layout/dialog_home_0" returns R.layout.dialog_home, and passing that id to
   * getDataBinder gives local id 22. Null and any unlisted string both return 0, which is not a
   * valid Android resource id, so 0 means "not listed here".
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key and simply miss. Returning early keeps a null tag from
    // touching InnerLayoutIdLookup, and so from triggering its initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block. The 81-entry
    // map is therefore built on the first non-null call, not when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is mapped to 0 before
    // the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id to its property name: 0 gives "_all", 1 gives "onClick", and every other id gets
   * null from SparseArray.get. The value is returned unchanged, so callers must handle null. The
   * first call builds InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new ArrayList holding three new mapper instances on every call, so changing a
   * returned list does not affect later calls. The order is fixed: the androidx base-adapters
   * mapper first, then the mappers from the two other packages. The capacity of 3 equals the
   * number of entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.marketmain.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR id names. A nested static class is initialized only on first use of its field, so
   * this array is built the first time convertBrIdToString runs.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries put below, so the array does not grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Only ids 0 and 1 are known. Any other BR id makes convertBrIdToString return null unless
      // it is added here.
      sKeys.put(0, "_all");
      sKeys.put(1, "onClick");
    }
  }

  /**
   * Reverse index from tag string to R.layout id, read only by getLayoutId and initialized on
   * first use like InnerBrLookup. Its 81 keys are the same literals the getDataBinder switch
   * compares against, one per layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With a requested capacity of 81, a HashMap rounds its table up to 128 buckets. At the
     * default 0.75 load factor that gives a resize threshold of 96, so all 81 puts fit without
     * rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(81);

    static {
      // Each key is "layout/", then the resource name, then "_0", written out in full. A new
      // layout needs the same literal here and in its switch case. Example: this key returns
      // R.layout.activity_about_us, which INTERNAL_LAYOUT_ID_LOOKUP maps to local id 1.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_change_skin_0", R.layout.activity_change_skin);
      sKeys.put("layout/activity_counselor_list_0", R.layout.activity_counselor_list);
      sKeys.put("layout/activity_course_0", R.layout.activity_course);
      sKeys.put("layout/activity_custom_main_0", R.layout.activity_custom_main);
      sKeys.put("layout/activity_custom_setting_0", R.layout.activity_custom_setting);
      sKeys.put("layout/activity_live_search_0", R.layout.activity_live_search);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_search_new_0", R.layout.activity_search_new);
      sKeys.put("layout/activity_system_message_0", R.layout.activity_system_message);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_text_living_0", R.layout.activity_text_living);
      sKeys.put("layout/activity_video_live_list_0", R.layout.activity_video_live_list);
      sKeys.put("layout/activity_video_live_new_0", R.layout.activity_video_live_new);
      sKeys.put("layout/banner_smart_invest_bottom_0", R.layout.banner_smart_invest_bottom);
      sKeys.put("layout/banner_video_live_top_0", R.layout.banner_video_live_top);
      sKeys.put("layout/course_top_banner_0", R.layout.course_top_banner);
      sKeys.put("layout/dialog_agreementl_0", R.layout.dialog_agreementl);
      sKeys.put("layout/dialog_biometric_auth_code_0", R.layout.dialog_biometric_auth_code);
      sKeys.put("layout/dialog_biometric_auth_hint_0", R.layout.dialog_biometric_auth_hint);
      sKeys.put("layout/dialog_customer_service_0", R.layout.dialog_customer_service);
      sKeys.put("layout/dialog_home_0", R.layout.dialog_home);
      sKeys.put("layout/dialog_home_news_edit_0", R.layout.dialog_home_news_edit);
      sKeys.put("layout/dialog_invite_info_service_0", R.layout.dialog_invite_info_service);
      sKeys.put("layout/dialog_live_order_hint_0", R.layout.dialog_live_order_hint);
      sKeys.put("layout/dialog_logoutl_0", R.layout.dialog_logoutl);
      sKeys.put("layout/dialog_normal_0", R.layout.dialog_normal);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/fragment_course_new_0", R.layout.fragment_course_new);
      sKeys.put("layout/fragment_course_rank_0", R.layout.fragment_course_rank);
      sKeys.put("layout/fragment_course_template_0", R.layout.fragment_course_template);
      sKeys.put("layout/fragment_custom_vp_base_0", R.layout.fragment_custom_vp_base);
      sKeys.put("layout/fragment_home_choice_0", R.layout.fragment_home_choice);
      sKeys.put("layout/fragment_home_new_0", R.layout.fragment_home_new);
      sKeys.put("layout/fragment_home_news_0", R.layout.fragment_home_news);
      sKeys.put("layout/fragment_interatction_0", R.layout.fragment_interatction);
      sKeys.put("layout/fragment_me_new_0", R.layout.fragment_me_new);
      sKeys.put("layout/fragment_smart_choice_0", R.layout.fragment_smart_choice);
      sKeys.put("layout/fragment_smart_invest_0", R.layout.fragment_smart_invest);
      sKeys.put("layout/fragment_text_interaction_0", R.layout.fragment_text_interaction);
      sKeys.put("layout/fragment_text_live_0", R.layout.fragment_text_live);
      sKeys.put("layout/fragment_text_notice_0", R.layout.fragment_text_notice);
      sKeys.put("layout/fragment_video_live_0", R.layout.fragment_video_live);
      sKeys.put("layout/fragment_video_live_history_0", R.layout.fragment_video_live_history);
      sKeys.put("layout/fragment_video_live_infor_0", R.layout.fragment_video_live_infor);
      sKeys.put("layout/fragment_video_live_template_0", R.layout.fragment_video_live_template);
      // The key keeps the underscore before the 2, matching the literal tested in the
      // LAYOUT_FRAGMENTVIDEOLIVETEMPLATE2 case, so getLayoutId and getDataBinder agree for this
      // layout.
      sKeys.put("layout/fragment_video_live_template_2_0", R.layout.fragment_video_live_template_2);
      sKeys.put("layout/home_item_gold_pool_template_0", R.layout.home_item_gold_pool_template);
      sKeys.put("layout/home_layout_bull_people_0", R.layout.home_layout_bull_people);
      sKeys.put("layout/home_layout_category_0", R.layout.home_layout_category);
      sKeys.put("layout/home_layout_category_news_0", R.layout.home_layout_category_news);
      sKeys.put("layout/home_layout_counselor_0", R.layout.home_layout_counselor);
      sKeys.put("layout/home_layout_course_0", R.layout.home_layout_course);
      sKeys.put("layout/home_layout_live_list_0", R.layout.home_layout_live_list);
      sKeys.put("layout/home_layout_market_sentiment_0", R.layout.home_layout_market_sentiment);
      sKeys.put("layout/home_layout_news_recommend_0", R.layout.home_layout_news_recommend);
      sKeys.put("layout/home_layout_textlunbo_0", R.layout.home_layout_textlunbo);
      sKeys.put("layout/home_layout_topics_read_0", R.layout.home_layout_topics_read);
      sKeys.put("layout/home_top_banner_0", R.layout.home_top_banner);
      sKeys.put("layout/me_top_banner_0", R.layout.me_top_banner);
      sKeys.put("layout/smart_choice_layout_hot_0", R.layout.smart_choice_layout_hot);
      sKeys.put("layout/smart_choice_layout_jsxt_0", R.layout.smart_choice_layout_jsxt);
      sKeys.put("layout/smart_choice_layout_quota_0", R.layout.smart_choice_layout_quota);
      sKeys.put("layout/smart_choice_layout_risk_0", R.layout.smart_choice_layout_risk);
      sKeys.put("layout/smart_choice_layout_top_0", R.layout.smart_choice_layout_top);
      sKeys.put("layout/smart_choice_layout_trend_0", R.layout.smart_choice_layout_trend);
      sKeys.put("layout/smart_invest_item_bull_people_1_0", R.layout.smart_invest_item_bull_people_1);
      sKeys.put("layout/smart_invest_item_bull_people_2_0", R.layout.smart_invest_item_bull_people_2);
      sKeys.put("layout/smart_invest_item_bull_people_3_0", R.layout.smart_invest_item_bull_people_3);
      sKeys.put("layout/smart_invest_item_strategy_0", R.layout.smart_invest_item_strategy);
      sKeys.put("layout/smart_invest_item_vp_strategy_0", R.layout.smart_invest_item_vp_strategy);
      sKeys.put("layout/smart_invest_layout_bull_people_0", R.layout.smart_invest_layout_bull_people);
      sKeys.put("layout/smart_invest_layout_choice_tactics_0", R.layout.smart_invest_layout_choice_tactics);
      sKeys.put("layout/smart_invest_layout_counselor_0", R.layout.smart_invest_layout_counselor);
      sKeys.put("layout/smart_invest_layout_quota_0", R.layout.smart_invest_layout_quota);
      sKeys.put("layout/smart_invest_layout_strategy_0", R.layout.smart_invest_layout_strategy);
      sKeys.put("layout/smart_invest_layout_tactics_0", R.layout.smart_invest_layout_tactics);
      sKeys.put("layout/smart_invest_layout_top_0", R.layout.smart_invest_layout_top);
      sKeys.put("layout/smart_invest_layout_zm_tactics_0", R.layout.smart_invest_layout_zm_tactics);
      sKeys.put("layout/video_live_layout_icons_0", R.layout.video_live_layout_icons);
      // This is the last of the 81 puts, the same count as INTERNAL_LAYOUT_ID_LOOKUP. Every tag
      // that getLayoutId resolves gives an R.layout id that has a case in getDataBinder.
      sKeys.put("layout/video_live_layout_plan_0", R.layout.video_live_layout_plan);
    }
  }
}
