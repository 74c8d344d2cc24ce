/*
 * Wraps the login layout's inflated view tree in one object whose public final fields hold its
 * child views, so screen code reads widgets without repeated lookups. Both inflate overloads build
 * the tree from R.layout.activity_login and hand its root to bind. bind looks up every required
 * view by id and either returns a fully populated binding or throws, naming the first id it could
 * not find. The binding keeps no state beyond these references, and none of them changes after
 * construction.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;

/**
 * 登录界面
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Root of the inflated layout, typed RelativeLayout because bind casts the given root to that
     * class; getRoot hands out this same instance for the life of the binding.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below refers to a view under the root that bind found by its matching id;
     * none can be null, since bind throws before construction if any lookup fails.
     */
    @NonNull
    public final CheckBox check;

    @NonNull
    public final TextView decelerate;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBiometricAuthAvatar;

    @NonNull
    public final ImageView ivBiometricAuthClose;

    @NonNull
    public final ImageView ivBiometricAuthType;

    @NonNull
    public final ImageView ivLoginQq;

    @NonNull
    public final ImageView ivLoginWx;

    @NonNull
    public final LinearLayout llAgree;

    @NonNull
    public final LinearLayout llBiometricAuth;

    @NonNull
    public final LinearLayout llBiometricAuthType;

    @NonNull
    public final LinearLayout llMid;

    /**
     * Typed RelativeLayout although most neighbours with the same prefix are LinearLayouts; bind
     * assigns its lookup result into this type, so the layout's ll_pass element must stay a
     * RelativeLayout or bind fails with a ClassCastException.
     */
    @NonNull
    public final RelativeLayout llPass;

    @NonNull
    public final LinearLayout llThirdLogin;

    /**
     * Also a RelativeLayout, so the same type rule as llPass applies to ll_third_login_btn.
     */
    @NonNull
    public final RelativeLayout llThirdLoginBtn;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final ImageView passHide;

    @NonNull
    public final ImageView phoneClear;

    @NonNull
    public final TextView privacyPolicy;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvAreaCode;

    @NonNull
    public final TextView tvBiometricAuthOther;

    @NonNull
    public final TextView tvBiometricAuthType;

    @NonNull
    public final TextView tvBiometricAuthUsername;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvLoginTitle;

    @NonNull
    public final TextView tvPasswordLogin;

    @NonNull
    public final TextView userAgree;

    /**
     * Private, so instances come only from bind, which ensures every argument is a non-null view
     * from one tree; the constructor just stores the references.
     */
    private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox check,
            @NonNull TextView decelerate, @NonNull EditText etPassword, @NonNull EditText etPhone,
            @NonNull ImageView ivBack, @NonNull ImageView ivBiometricAuthAvatar,
            @NonNull ImageView ivBiometricAuthClose, @NonNull ImageView ivBiometricAuthType,
            @NonNull ImageView ivLoginQq, @NonNull ImageView ivLoginWx, @NonNull LinearLayout llAgree,
            @NonNull LinearLayout llBiometricAuth, @NonNull LinearLayout llBiometricAuthType,
            @NonNull LinearLayout llMid, @NonNull RelativeLayout llPass,
            @NonNull LinearLayout llThirdLogin, @NonNull RelativeLayout llThirdLoginBtn,
            @NonNull LinearLayout llTop, @NonNull ImageView passHide, @NonNull ImageView phoneClear,
            @NonNull TextView privacyPolicy, @NonNull TextView tvAgreement,
            @NonNull TextView tvAreaCode, @NonNull TextView tvBiometricAuthOther,
            @NonNull TextView tvBiometricAuthType, @NonNull TextView tvBiometricAuthUsername,
            @NonNull TextView tvGetCode, @NonNull TextView tvLoginTitle,
            @NonNull TextView tvPasswordLogin, @NonNull TextView userAgree) {
        this.rootView = rootView;
        this.check = check;
        this.decelerate = decelerate;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.ivBiometricAuthAvatar = ivBiometricAuthAvatar;
        this.ivBiometricAuthClose = ivBiometricAuthClose;
        this.ivBiometricAuthType = ivBiometricAuthType;
        this.ivLoginQq = ivLoginQq;
        this.ivLoginWx = ivLoginWx;
        this.llAgree = llAgree;
        this.llBiometricAuth = llBiometricAuth;
        this.llBiometricAuthType = llBiometricAuthType;
        this.llMid = llMid;
        this.llPass = llPass;
        this.llThirdLogin = llThirdLogin;
        this.llThirdLoginBtn = llThirdLoginBtn;
        this.llTop = llTop;
        this.passHide = passHide;
        this.phoneClear = phoneClear;
        this.privacyPolicy = privacyPolicy;
        this.tvAgreement = tvAgreement;
        this.tvAreaCode = tvAreaCode;
        this.tvBiometricAuthOther = tvBiometricAuthOther;
        this.tvBiometricAuthType = tvBiometricAuthType;
        this.tvBiometricAuthUsername = tvBiometricAuthUsername;
        this.tvGetCode = tvGetCode;
        this.tvLoginTitle = tvLoginTitle;
        this.tvPasswordLogin = tvPasswordLogin;
        this.userAgree = userAgree;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against any
     * container; same as inflate(inflater, null, false).
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to LayoutInflater makes it return the layout's own root rather than the
     * parent, while a given parent still supplies layout parameters for that root. Attaching is
     * then done by hand with addView, so attachToParent true needs a non-null parent, or addView
     * on null throws a NullPointerException. The result comes from bind, so a layout missing any
     * required id fails here too.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first stores its id in id and breaks out of the labelled block on null, so after
     * the block id holds the first missing one. For example, if et_phone were absent, check,
     * decelerate and et_password would be found, id would equal R.id.et_phone, and no later lookup
     * would run. Only that first absent view is reported, even when several are missing.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value survives the break and can name
        // the failing view.
        int id;
        missingId: {
            id = R.id.check;
            // findChildViewById searches beneath rootView and returns null when no view there has
            // the id; its result is cast to the declared type, so a view of another class with
            // this id throws ClassCastException here.
            CheckBox check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.decelerate;
            TextView decelerate = ViewBindings.findChildViewById(rootView, id);
            if (decelerate == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_biometric_auth_avatar;
            ImageView ivBiometricAuthAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivBiometricAuthAvatar == null) {
                break missingId;
            }

            id = R.id.iv_biometric_auth_close;
            ImageView ivBiometricAuthClose = ViewBindings.findChildViewById(rootView, id);
            if (ivBiometricAuthClose == null) {
                break missingId;
            }

            id = R.id.iv_biometric_auth_type;
            ImageView ivBiometricAuthType = ViewBindings.findChildViewById(rootView, id);
            if (ivBiometricAuthType == null) {
                break missingId;
            }

            id = R.id.iv_login_qq;
            ImageView ivLoginQq = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginQq == null) {
                break missingId;
            }

            id = R.id.iv_login_wx;
            ImageView ivLoginWx = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginWx == null) {
                break missingId;
            }

            id = R.id.ll_agree;
            LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
            if (llAgree == null) {
                break missingId;
            }

            id = R.id.ll_biometric_auth;
            LinearLayout llBiometricAuth = ViewBindings.findChildViewById(rootView, id);
            if (llBiometricAuth == null) {
                break missingId;
            }

            id = R.id.ll_biometric_auth_type;
            LinearLayout llBiometricAuthType = ViewBindings.findChildViewById(rootView, id);
            if (llBiometricAuthType == null) {
                break missingId;
            }

            id = R.id.ll_mid;
            LinearLayout llMid = ViewBindings.findChildViewById(rootView, id);
            if (llMid == null) {
                break missingId;
            }

            id = R.id.ll_pass;
            RelativeLayout llPass = ViewBindings.findChildViewById(rootView, id);
            if (llPass == null) {
                break missingId;
            }

            id = R.id.ll_third_login;
            LinearLayout llThirdLogin = ViewBindings.findChildViewById(rootView, id);
            if (llThirdLogin == null) {
                break missingId;
            }

            id = R.id.ll_third_login_btn;
            RelativeLayout llThirdLoginBtn = ViewBindings.findChildViewById(rootView, id);
            if (llThirdLoginBtn == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.pass_hide;
            ImageView passHide = ViewBindings.findChildViewById(rootView, id);
            if (passHide == null) {
                break missingId;
            }

            id = R.id.phone_clear;
            ImageView phoneClear = ViewBindings.findChildViewById(rootView, id);
            if (phoneClear == null) {
                break missingId;
            }

            id = R.id.privacy_policy;
            TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicy == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_area_code;
            TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaCode == null) {
                break missingId;
            }

            id = R.id.tv_biometric_auth_other;
            TextView tvBiometricAuthOther = ViewBindings.findChildViewById(rootView, id);
            if (tvBiometricAuthOther == null) {
                break missingId;
            }

            id = R.id.tv_biometric_auth_type;
            TextView tvBiometricAuthType = ViewBindings.findChildViewById(rootView, id);
            if (tvBiometricAuthType == null) {
                break missingId;
            }

            id = R.id.tv_biometric_auth_username;
            TextView tvBiometricAuthUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvBiometricAuthUsername == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tv_login_title;
            TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginTitle == null) {
                break missingId;
            }

            id = R.id.tv_password_login;
            TextView tvPasswordLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordLogin == null) {
                break missingId;
            }

            id = R.id.user_agree;
            TextView userAgree = ViewBindings.findChildViewById(rootView, id);
            if (userAgree == null) {
                break missingId;
            }

            // Reached only when all thirty lookups succeeded. The cast throws ClassCastException
            // if the given root is not a RelativeLayout. Arguments are positional, so swapping two
            // views of the same type would compile but wire them to the wrong fields.
            return new ActivityLoginBinding((RelativeLayout) rootView, check, decelerate, etPassword,
                    etPhone, ivBack, ivBiometricAuthAvatar, ivBiometricAuthClose,
                    ivBiometricAuthType, ivLoginQq, ivLoginWx, llAgree, llBiometricAuth,
                    llBiometricAuthType, llMid, llPass, llThirdLogin, llThirdLoginBtn, llTop,
                    passHide, phoneClear, privacyPolicy, tvAgreement, tvAreaCode,
                    tvBiometricAuthOther, tvBiometricAuthType, tvBiometricAuthUsername, tvGetCode,
                    tvLoginTitle, tvPasswordLogin, userAgree);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown at bind time so a layout without a required view fails at once rather than later,
        // when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
