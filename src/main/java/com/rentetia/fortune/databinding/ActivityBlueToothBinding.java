/*
 * Builds a typed holder for the views of the activity_blue_tooth layout, giving one final field
 * for each of 32 children under a ConstraintLayout root. Control flows in one direction: an
 * inflate overload inflates the layout resource, optionally adds the root to a parent, then calls
 * bind. bind resolves every child by id in declaration order and hands them all, with the cast
 * root, to the private constructor. bind can also be used alone on a tree that was already
 * inflated. There is no shared or mutable state, and bind yields either a binding with every field
 * set or an exception naming the first id it could not find.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;
import com.widget.rippleview.RippleView;

/**
 * The class is final and its constructor private, so inflate and bind are the only ways to get an
 * instance.
 */
public final class ActivityBlueToothBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; getRoot returns it with that type, narrower than the
   * View that ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgain;

  @NonNull
  public final EditText etInputPsw;

  @NonNull
  public final EditText etWifiInputName;

  @NonNull
  public final EditText etWifiName;

  @NonNull
  public final EditText etWifiPwd;

  @NonNull
  public final ImageView ivFifthResultStatus;

  @NonNull
  public final ImageView ivFourFlash;

  /**
   * Typed as RippleView, so bind only accepts a view of that class, or a subclass, under
   * iv_search_loading.
   */
  @NonNull
  public final RippleView ivSearchLoading;

  @NonNull
  public final LinearLayout llFifthResult;

  /**
   * The field's declared type is RelativeLayout whatever its prefix suggests, and that declared
   * type, not the name, decides the cast in bind.
   */
  @NonNull
  public final RelativeLayout llFirstStart;

  @NonNull
  public final LinearLayout llFirstTitle;

  @NonNull
  public final LinearLayout llFourthConnectNet;

  @NonNull
  public final LinearLayout llSecondGoon;

  @NonNull
  public final LinearLayout llThirdLogin;

  @NonNull
  public final TextView msg;

  /**
   * recyclerView and rlBle are both RecyclerView fields bound from the separate ids recycler_view
   * and rl_ble, each with its own lookup and null check.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rlBle;

  @NonNull
  public final RelativeLayout rlSecondSearch;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvAreaCode2;

  @NonNull
  public final TextView tvFifthBack;

  @NonNull
  public final TextView tvFifthRebind;

  @NonNull
  public final TextView tvFifthTitle;

  @NonNull
  public final TextView tvFirstStart;

  @NonNull
  public final TextView tvFirstTip;

  @NonNull
  public final TextView tvFourthCancel;

  @NonNull
  public final TextView tvSearchLoadStatus;

  @NonNull
  public final TextView tvSecondGoon;

  @NonNull
  public final TextView tvThirdConnet;

  @NonNull
  public final TextView tvTwoSearchReply;

  @NonNull
  public final ImageView wifiNameClear;

  @NonNull
  public final ImageView wifiPwdClear;

  private ActivityBlueToothBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAgain,
      @NonNull EditText etInputPsw, @NonNull EditText etWifiInputName, @NonNull EditText etWifiName,
      @NonNull EditText etWifiPwd, @NonNull ImageView ivFifthResultStatus,
      @NonNull ImageView ivFourFlash, @NonNull RippleView ivSearchLoading,
      @NonNull LinearLayout llFifthResult, @NonNull RelativeLayout llFirstStart,
      @NonNull LinearLayout llFirstTitle, @NonNull LinearLayout llFourthConnectNet,
      @NonNull LinearLayout llSecondGoon, @NonNull LinearLayout llThirdLogin, @NonNull TextView msg,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rlBle,
      @NonNull RelativeLayout rlSecondSearch, @NonNull TextView tvAreaCode,
      @NonNull TextView tvAreaCode2, @NonNull TextView tvFifthBack, @NonNull TextView tvFifthRebind,
      @NonNull TextView tvFifthTitle, @NonNull TextView tvFirstStart, @NonNull TextView tvFirstTip,
      @NonNull TextView tvFourthCancel, @NonNull TextView tvSearchLoadStatus,
      @NonNull TextView tvSecondGoon, @NonNull TextView tvThirdConnet,
      @NonNull TextView tvTwoSearchReply, @NonNull ImageView wifiNameClear,
      @NonNull ImageView wifiPwdClear) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.etInputPsw = etInputPsw;
    this.etWifiInputName = etWifiInputName;
    this.etWifiName = etWifiName;
    this.etWifiPwd = etWifiPwd;
    this.ivFifthResultStatus = ivFifthResultStatus;
    this.ivFourFlash = ivFourFlash;
    this.ivSearchLoading = ivSearchLoading;
    this.llFifthResult = llFifthResult;
    this.llFirstStart = llFirstStart;
    this.llFirstTitle = llFirstTitle;
    this.llFourthConnectNet = llFourthConnectNet;
    this.llSecondGoon = llSecondGoon;
    this.llThirdLogin = llThirdLogin;
    this.msg = msg;
    this.recyclerView = recyclerView;
    this.rlBle = rlBle;
    this.rlSecondSearch = rlSecondSearch;
    this.tvAreaCode = tvAreaCode;
    this.tvAreaCode2 = tvAreaCode2;
    this.tvFifthBack = tvFifthBack;
    this.tvFifthRebind = tvFifthRebind;
    this.tvFifthTitle = tvFifthTitle;
    this.tvFirstStart = tvFirstStart;
    this.tvFirstTip = tvFirstTip;
    this.tvFourthCancel = tvFourthCancel;
    this.tvSearchLoadStatus = tvSearchLoadStatus;
    this.tvSecondGoon = tvSecondGoon;
    this.tvThirdConnet = tvThirdConnet;
    this.tvTwoSearchReply = tvTwoSearchReply;
    this.wifiNameClear = wifiNameClear;
    this.wifiPwdClear = wifiPwdClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlueToothBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from the inflater. The caller
    // is then responsible for giving it a container that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlueToothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, not parent.
    // Supplying parent still lets the inflater build layout parameters matching it. A true
    // attachToParent needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_blue_tooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so it receives the same root whether or not the view was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivityBlueToothBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its id.
    int id;
    // id is set just before each lookup, so a break leaves it pointing at the id that failed.
    // Example: if btn_again, et_input_psw and et_wifi_input_name are found but et_wifi_name is
    // not, the fourth check breaks out with id equal to R.id.et_wifi_name. The message then names
    // that id, and none of the later ids is looked up.
    missingId: {
      id = R.id.btn_again;
      // The generic return type of findChildViewById takes its cast from this local's declared
      // type. A view under btn_again that is not a Button throws ClassCastException here instead
      // of counting as missing.
      Button btnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.et_input_psw;
      EditText etInputPsw = ViewBindings.findChildViewById(rootView, id);
      if (etInputPsw == null) {
        break missingId;
      }

      id = R.id.et_wifi_input_name;
      EditText etWifiInputName = ViewBindings.findChildViewById(rootView, id);
      if (etWifiInputName == null) {
        break missingId;
      }

      id = R.id.et_wifi_name;
      EditText etWifiName = ViewBindings.findChildViewById(rootView, id);
      if (etWifiName == null) {
        break missingId;
      }

      id = R.id.et_wifi_pwd;
      EditText etWifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPwd == null) {
        break missingId;
      }

      id = R.id.iv_fifth_result_status;
      ImageView ivFifthResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivFifthResultStatus == null) {
        break missingId;
      }

      id = R.id.iv_four_flash;
      ImageView ivFourFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFourFlash == null) {
        break missingId;
      }

      id = R.id.iv_search_loading;
      // RippleView is not an Android framework class, so a layout that puts a different view class
      // under this id fails the cast at this assignment.
      RippleView ivSearchLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLoading == null) {
        break missingId;
      }

      id = R.id.ll_fifth_result;
      LinearLayout llFifthResult = ViewBindings.findChildViewById(rootView, id);
      if (llFifthResult == null) {
        break missingId;
      }

      id = R.id.ll_first_start;
      RelativeLayout llFirstStart = ViewBindings.findChildViewById(rootView, id);
      if (llFirstStart == null) {
        break missingId;
      }

      id = R.id.ll_first_title;
      LinearLayout llFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (llFirstTitle == null) {
        break missingId;
      }

      id = R.id.ll_fourth_connect_net;
      LinearLayout llFourthConnectNet = ViewBindings.findChildViewById(rootView, id);
      if (llFourthConnectNet == null) {
        break missingId;
      }

      id = R.id.ll_second_goon;
      LinearLayout llSecondGoon = ViewBindings.findChildViewById(rootView, id);
      if (llSecondGoon == null) {
        break missingId;
      }

      id = R.id.ll_third_login;
      LinearLayout llThirdLogin = ViewBindings.findChildViewById(rootView, id);
      if (llThirdLogin == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_ble;
      // The view under rl_ble must be a RecyclerView even though the field name begins like the
      // RelativeLayout fields; a RelativeLayout here would fail the cast.
      RecyclerView rlBle = ViewBindings.findChildViewById(rootView, id);
      if (rlBle == null) {
        break missingId;
      }

      id = R.id.rl_second_search;
      RelativeLayout rlSecondSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSecondSearch == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_area_code2;
      TextView tvAreaCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode2 == null) {
        break missingId;
      }

      id = R.id.tv_fifth_back;
      TextView tvFifthBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFifthBack == null) {
        break missingId;
      }

      id = R.id.tv_fifth_rebind;
      TextView tvFifthRebind = ViewBindings.findChildViewById(rootView, id);
      if (tvFifthRebind == null) {
        break missingId;
      }

      id = R.id.tv_fifth_title;
      TextView tvFifthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFifthTitle == null) {
        break missingId;
      }

      id = R.id.tv_first_start;
      TextView tvFirstStart = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstStart == null) {
        break missingId;
      }

      id = R.id.tv_first_tip;
      TextView tvFirstTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTip == null) {
        break missingId;
      }

      id = R.id.tv_fourth_cancel;
      TextView tvFourthCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthCancel == null) {
        break missingId;
      }

      id = R.id.tv_search_load_status;
      TextView tvSearchLoadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLoadStatus == null) {
        break missingId;
      }

      id = R.id.tv_second_goon;
      TextView tvSecondGoon = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondGoon == null) {
        break missingId;
      }

      id = R.id.tv_third_connet;
      TextView tvThirdConnet = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdConnet == null) {
        break missingId;
      }

      id = R.id.tv_two_search_reply;
      TextView tvTwoSearchReply = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoSearchReply == null) {
        break missingId;
      }

      id = R.id.wifi_name_clear;
      ImageView wifiNameClear = ViewBindings.findChildViewById(rootView, id);
      if (wifiNameClear == null) {
        break missingId;
      }

      id = R.id.wifi_pwd_clear;
      ImageView wifiPwdClear = ViewBindings.findChildViewById(rootView, id);
      if (wifiPwdClear == null) {
        break missingId;
      }

      // The root is cast only after all 32 children are found; a view passed to bind that is not a
      // ConstraintLayout throws ClassCastException here. The argument order must match the
      // constructor's parameter order, since several neighbouring parameters share a type and a
      // swap would still compile.
      return new ActivityBlueToothBinding((ConstraintLayout) rootView, btnAgain, etInputPsw,
          etWifiInputName, etWifiName, etWifiPwd, ivFifthResultStatus, ivFourFlash, ivSearchLoading,
          llFifthResult, llFirstStart, llFirstTitle, llFourthConnectNet, llSecondGoon, llThirdLogin,
          msg, recyclerView, rlBle, rlSecondSearch, tvAreaCode, tvAreaCode2, tvFifthBack,
          tvFifthRebind, tvFifthTitle, tvFirstStart, tvFirstTip, tvFourthCancel, tvSearchLoadStatus,
          tvSecondGoon, tvThirdConnet, tvTwoSearchReply, wifiNameClear, wifiPwdClear);
    }
    // getResourceName converts the integer id into its package, type and entry name for the
    // message. Code that handles this failure has to catch NullPointerException, which is the type
    // thrown for any missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
