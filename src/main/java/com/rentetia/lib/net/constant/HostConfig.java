package com.rentetia.lib.net.constant;

import com.rentetia.base.BaseApplication;
import com.rentetia.lib.util.LogUtils;

/**
 * Values are chosen once, in the static block, from the two BaseApplication flags. The fields stay
 * public and non-final, but strings already built from them, such as those in UrlConstantH5, keep
 * the value they had at load time.
 */
public class HostConfig {

    private final static String TAG = "HostConfig";

    public static String BASE_URL_PLUGIN = "";
    public static String Host_Keep_Active = "";
    public static String Port_Keep_Active_Message = "";
    public static String Port_Keep_Active_TextLive = "";
    public static String Parm_WebView_Source_Id = "";
    public static String service_host_address = "";
    public static String service_host_code_json = "";


    static {
        // Both flags are read during class loading, so BaseApplication must answer them before
        // anything first touches HostConfig.
        LogUtils.e(TAG + "--" + "HostConfig---isReleaseEnvironment=" + BaseApplication.isReleaseEnvironment());
        LogUtils.e(TAG + "---" + "HostConfig---isSimulatedReleaseEnvironment=" + BaseApplication.isSimulatedReleaseEnvironment());
        //发布线
        if (!BaseApplication.isReleaseEnvironment() && BaseApplication.isSimulatedReleaseEnvironment()) {
            // Not release but simulated release uses exactly the same values as the release branch
            // below.
            service_host_address = "https://appserver.example/";

            Host_Keep_Active = "203.0.113.10";
            Port_Keep_Active_Message = "8090";
            Port_Keep_Active_TextLive = "8091";
            Parm_WebView_Source_Id = "3";
            service_host_code_json = "https://quotation.example/";
        } else if (!BaseApplication.isReleaseEnvironment() && !BaseApplication.isSimulatedReleaseEnvironment()) {
            //测试环境
            service_host_address = "https://test-appserver.example/";
            // Reached only when both flags are false. A true release flag always falls to the last
            // branch, whatever the simulated flag says.
            Host_Keep_Active = "203.0.113.20";
            Port_Keep_Active_Message = "8090";
            Port_Keep_Active_TextLive = "8091";
            Parm_WebView_Source_Id = "8";
            service_host_code_json = "https://test-scrm.example/";
        } else {
            //线上
            service_host_address = "https://appserver.example/";
            Host_Keep_Active = "203.0.113.10";
            Port_Keep_Active_Message = "8090";
            Port_Keep_Active_TextLive = "8091";
            Parm_WebView_Source_Id = "3";
            service_host_code_json = "https://quotation.example/";

        }
        // Runs and tests on this machine: -Dapp.host=<host>[:<http port>] points the app server,
        // the code-table host and the message/live sockets at that host. Unset, the hosts above
        // stay in force.
        String localHost = System.getProperty("app.host");
        if (localHost != null && !localHost.isEmpty()) {
            service_host_address = "http://" + localHost + "/";
            service_host_code_json = service_host_address;
            Host_Keep_Active = localHost.split(":")[0];
        }
    }

    /** The url on the app.host of a run on this machine when that is set; unset, the url as the code gives it. */
    public static String local(String url) {
        String localHost = System.getProperty("app.host");
        return localHost == null || localHost.isEmpty() ? url : url.replaceFirst("^\\w+://[^/]+", "http://" + localHost);
    }
}
