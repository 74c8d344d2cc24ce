/*
 * Keeps the signed-in user's session in key-value preferences through SpTools. A login writes the
 * token, ids, name, avatar, identity type and phone. A logout resets them to false, empty strings
 * and -1. The getters read them back through the application context with those same values as
 * defaults. Biometric sign-in data is stored apart as JSON, either as one latest user or as a map
 * keyed by user id, so neither login nor logout touches it. The last-login id is written on every
 * login and is not reset by logout.
 */
package com.rentetia.lib.net;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.market.commonmodule.base.BaseApplication;
import com.rentetia.lib.bean.LoginResultBean;
import com.rentetia.lib.util.SpTools;

import java.util.HashMap;
import java.util.Map;

public class LoginUserModel {

    /**
     * 登录成功后保存用户信息
     */
    public static void loginSuccess(Context mContext, LoginResultBean.DataDTO data,String phoneNum) {
        // data must not be null, because each field is read from it directly; phoneNum comes from
        // the caller, not from the login reply.
        SpTools.setBoolean(mContext, "user_login_on", true);
        SpTools.setString(mContext, "user_phone",phoneNum);
        SpTools.setString(mContext, "user_token", data.token);
        SpTools.setInt(mContext, "user_id", data.userId);
        SpTools.setString(mContext, "user_head_image", data.avatar);
        SpTools.setInt(mContext, "user_identity_type", data.identityType);
        SpTools.setString(mContext, "user_name", data.userName);
        // Written alongside user_id, but logoutSuccess leaves it alone. For example, logging in as
        // 42 and then logging out gives getUserId -1 while getLastLoginUID still gives 42.
        SpTools.setInt(mContext, "user_id_last_login", data.userId);
    }

    /**
     * Writes the same defaults the getters fall back to and zeroes both unread counters, so after
     * this isLogin is false, getToken is empty and getUserId is -1.
     */
    public static void logoutSuccess(Context mContext) {
        SpTools.setBoolean(mContext, "user_login_on", false);
        SpTools.setString(mContext, "user_token", "");
        SpTools.setInt(mContext, "user_id", -1);
        SpTools.setString(mContext, "user_head_image", "");
        SpTools.setInt(mContext, "user_identity_type", -1);
        SpTools.setString(mContext, "user_name", "");
        SpTools.setString(mContext, "user_phone","");
        SpTools.setInt(mContext, "info_mess_unread_num", 0);
        SpTools.setInt(mContext, "info_sub_unread_num", 0);
    }

    /**
     * 判断用户是否登录
     */
    public static boolean isLogin() {
        // Reflects only the stored flag set by loginSuccess and cleared by logoutSuccess; it does
        // not check the token.
        return SpTools.getBoolean(BaseApplication.getAppContext(),"user_login_on",false);
    }

    /**
     * 获取用户token
     *
     * @return token
     */
    public static String getToken() {
        return SpTools.getString(BaseApplication.getAppContext(),"user_token", "");
    }

    /**
     * 获取用户id
     *
     * @return userId
     */
    public static int getUserId() {
        return SpTools.getInt(BaseApplication.getAppContext(),"user_id", -1);
    }

    /**
     * 获取用户name
     *
     * @return userName
     */
    public static String  getUserName() {
        return SpTools.getString(BaseApplication.getAppContext(),"user_name","");
    }

    /**
     * 获取用户信息
     *
     * @return userInfo
     */
    public static LoginResultBean.DataDTO getUserInfo() {
        // Copies only the token, id, name, avatar and identity type into a new bean; the stored
        // phone number is not copied, and any other field keeps its default. After a logout this
        // returns a bean with an empty token and -1 ids rather than null.
        String token = getToken();//token
        int userId = getUserId();//id
        String userName = getUserName();//name
        String image = SpTools.getString(BaseApplication.getAppContext(),"user_head_image","");//头像
        int identityType = SpTools.getInt(BaseApplication.getAppContext(),"user_identity_type",-1);

        LoginResultBean.DataDTO data = new LoginResultBean.DataDTO();
        data.token = token;
        data.userId = userId;
        data.userName = userName;
        data.avatar = image;
        data.identityType = identityType;
        return data;
    }

    /**
     *
     * 生物认证保存用户信息（只能存储最新的一个用户信息）
     *
     * */
    public static void biometricAuthInfoSave(Context mContext, LoginResultBean.DataDTO data){
        // The whole bean is serialized as JSON into one key, so each save replaces the previous
        // user's entry.
        String info = GsonUtils.toJson(data);//userInfo
        SpTools.setString(mContext, "user_info_biometric_auth", info);
    }

    public static void biometricAuthInfoClear(Context mContext){
        // An empty string is what getBiometricAuthInfo treats as nothing saved, so after this it
        // returns null.
        SpTools.setString(mContext, "user_info_biometric_auth", "");
    }

    public static LoginResultBean.DataDTO getBiometricAuthInfo(Context mContext){
        String info = SpTools.getString(mContext, "user_info_biometric_auth", "");
        if(TextUtils.isEmpty(info)){
            return null;
        }
        // Rebuilds the bean from the JSON written by biometricAuthInfoSave, with the same field
        // values as when it was saved.
        LoginResultBean.DataDTO userInfor = GsonUtils.fromJson(info, LoginResultBean.DataDTO.class);
        return userInfor;
    }

    /**
     *
     * 获取最后一次登陆者的用户id
     *
     * */
    public static int getLastLoginUID() {
        return SpTools.getInt(BaseApplication.getAppContext(),"user_id_last_login", -1);
    }


    /**
     *
     * 生物认证保存用户信息，可以存储多用户生物识别信息（按用户id保存）
     *
     * */

    public static void biometricAuthInfoSaveMap(Context mContext, LoginResultBean.DataDTO data){
        // Read-modify-write of the whole map under one key: the stored JSON is parsed, one entry
        // is set, and the full map is serialized back.
        String info = SpTools.getString(mContext, "user_info_biometric_auth_map", "");//userInfo
        Map<Integer,LoginResultBean.DataDTO> userInfoMap = GsonUtils.fromJson(info, new TypeToken<Map<Integer,LoginResultBean.DataDTO>>() {}.getType());
        // When the stored text yields no map (nothing saved yet), a new empty map is started, so
        // the first save creates it.
        if(null == userInfoMap){
            userInfoMap = new HashMap<>();
        }
        // Keyed by userId, so saving the same user again replaces that user's entry. Gson writes
        // the Integer keys as JSON object names and the TypeToken turns them back into Integers on
        // read, so an entry saved for 42 is found again with get(42).
        userInfoMap.put(data.userId,data);
        String json = GsonUtils.toJson(userInfoMap);//userInfo
        SpTools.setString(mContext, "user_info_biometric_auth_map", json);

    }

    public static void biometricAuthInfoClearByUID(Context mContext,Integer uid) {
        String info = SpTools.getString(mContext, "user_info_biometric_auth_map", "");//userInfo
        Map<Integer, LoginResultBean.DataDTO> userInfoMap = GsonUtils.fromJson(info, new TypeToken<Map<Integer,LoginResultBean.DataDTO>>() {}.getType());
        if (null == userInfoMap) {
            userInfoMap = new HashMap<>();
        }
        // Removing an id that has no entry leaves the map unchanged, yet the map is still
        // serialized and written back.
        userInfoMap.remove(uid);
        String json = GsonUtils.toJson(userInfoMap);//userInfo
        SpTools.setString(mContext, "user_info_biometric_auth_map", json);

    }

    public static LoginResultBean.DataDTO getBiometricAuthInfoByUID(Context mContext,Integer uid){
        String info = SpTools.getString(mContext, "user_info_biometric_auth_map", "");//userInfo
        // Returns null in three cases: nothing stored, stored text that parses to no map, and an
        // id with no entry.
        if(TextUtils.isEmpty(info)){
            return null;
        }
        Map<Integer,LoginResultBean.DataDTO> userInfoMap = GsonUtils.fromJson(info, new TypeToken<Map<Integer,LoginResultBean.DataDTO>>() {}.getType());
        if(null == userInfoMap){
            return null;
        }
        return userInfoMap.get(uid);
    }

}
