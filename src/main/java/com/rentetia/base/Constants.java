/*
 * Collects shared string constants, mostly keys for user data, unread counts and search history,
 * plus a config file name and a key string; as interface fields they are implicitly public static
 * final, so any class can read them without qualifying an instance.
 */
package com.rentetia.base;

public interface Constants {
    String is_first_install = "is_first_install";
    String user_agree_agreement = "user_agree_agreement";
    //是否登陆
    String USER_LOGIN_ON = "user_login_on";
    //用户token
    String USER_TOKEN = "user_token";
    //用户id
    String USER_ID = "user_id";
    //用户联系方式
    String USER_PHONE = "user_phone";
    //用户身份认证状态
    String USER_IDENTITY_TYPE = "user_identity_type";
    //重大通知未读数量
    String info_mess_unread_num = "info_mess_unread_num";
    //订阅报告未读数量
    String info_sub_unread_num = "info_sub_unread_num";
    String file_badge_num = "file_badge_num";
    //订阅报告 未读消息一级
    String infor_sub_count_index1 = "infor_sub_count_index1";
    //订阅报告 未读消息二级
    String infor_sub_count_index2 = "infor_sub_count_index2";
    //订阅报告 未读消息三级
    String infor_sub_count_index3 = "infor_sub_count_index3";
    //设备token
    String device_token = "device_token";
    //用户名称
    String USER_NAME = "user_name";
    //用户头像
    String USER_HEAD_IMAGE = "user_head_image";

    // 配置文件名
    String CONFIGFILE = "douniu";
    // RC4 key
    String key_rc4 = "RC4_KEY_PLACEHOLDER";

    /**
     * Each of these three values equals its constant's name, so keep the string and the name
     * aligned when renaming.
     */
    String search_history = "search_history";

    String search_history_id = "search_history_id";

    String search_history_type = "search_history_type";
}
