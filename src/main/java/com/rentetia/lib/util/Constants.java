/*
 * Collects the string keys under which the app's local settings and user data are kept, plus the
 * name of the file that holds them; SpTools opens the preferences file named by CONFIGFILE for
 * every read and write. Fields declared in an interface are implicitly public static final, so
 * these are compile-time constants shared by all classes.
 */
package com.rentetia.lib.util;

/**
 * 常量
 */
public interface Constants {
    /**
     * Changing this value points every SpTools call at a different, empty preferences file, so
     * values saved under the old name stop being read.
     */
    String CONFIGFILE = "douniu";//配置文件

    String user_agree_agreement = "user_agree_agreement";//标记用户是阅读隐私政策

    String USER_INFO_BIOMETRIC_AUTH_MAP = "user_info_biometric_auth_map";//标记用户是否弹出过指纹识别设置弹框

    String USER_INFO_BIOMETRIC_AUTH = "user_info_biometric_auth"; //标记用户登录时是否开启了指纹识别

    String USER_LOGIN_ON = "user_login_on";//标记用户登录（未登录）

    String USER_TOKEN = "user_token";//用户token

    String device_token = "device_token";//友盟用户token

    /**
     * The stored key is the string value, not the field name, and the two differ here; renaming
     * the field is harmless, but editing the text makes saved entries unreachable. The same holds
     * for guide_img_version below.
     */
    String splash_launcher_img_entity = "splash_launch_img_entity";//启动页

    String splash_launcher_banner_entity = "splash_launcher_banner_entity";//启动页轮播广告

    String guide_img_version = "guid_img_version";//标记用户是否阅读过用户指南

    String key_rc4 = "RC4_KEY_PLACEHOLDER";//rc加密字符串
    String is_first_install = "is_first_install";//是否是首次安装
    String info_sub_unread_num = "info_sub_unread_num";//进入update获取的资讯订阅的未读消息
    String info_suggest_unread_num = "info_suggest_unread_num";//资讯 投研建议未读消息

    //用户首次登录后的停留指数
    String infor_sub_count_index1 = "infor_sub_count_index1"; //日内交易指标
    String infor_sub_count_index2 = "infor_sub_count_index2"; //老股民买入策略指标
    String infor_sub_count_index3 = "infor_sub_count_index3"; //短期交易确认率指标
    String infor_sub_count_index4 = "infor_sub_count_index4"; //中期交易确认率指标
    String infor_sub_count_index5 = "infor_sub_count_index5"; //长期交易确认率指标


    /**
     * 搜索历史 保存 最热最新最有效的搜索记录
     */
    String search_history = "search_history";//旧版本的
    /**
     * Kept apart from search_history, so entries saved under the older key are not read through
     * this one.
     */
    String search_history_new = "search_history_new";//新版本的
    String search_history_id = "search_history_id";
    String search_history_type = "search_history_type";
    String search_live = "search_live";
    String file_badge_num = "file_badge_num";//文件中心的未读消息数
    String info_mess_unread_num = "info_mess_unread_num";

    String USER_NAME = "user_name";//用户账号
    String USER_ID = "user_id";//用户id
    String USER_PHONE = "user_phone";//用户手机号码
    String USER_HEAD_IMAGE = "user_head_image";//用户头像
    String USER_IDENTITY_TYPE = "user_identity_type";//用户类型
    String USER_ID_LAST_LOGIN = "user_id_last_login";//最后一次登录的账号id 用来当本地数据存储间隔符

    //设置
    String SETTING_PERSON_OPTION = "setting_person_option";//设置 - 个人资料 界面的 板块信息
    String SETTING_CHANGE_SKIN_MODE = "setting_change_skin_mode";//设置 - 深色模式


    /**
     * 蓝牙音箱连接的设备id
     */
    String bluetooth_loudseaker_box_device_id = "bluetooth_loudseaker_box_device_id";
}
