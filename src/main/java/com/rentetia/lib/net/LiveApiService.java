/*
 * A Retrofit interface for the live broadcast endpoints: broadcast info, message listing, sending
 * a message, subscribing, and the replay list. Every call is a POST that takes a prebuilt
 * RequestBody and an Authorization header. The info and replay calls also send Version and
 * DeviceType headers. Each call returns an RxJava Observable of the parsed result type, and the
 * request runs when something subscribes.
 */
package com.rentetia.lib.net;

import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.bean.LiveHisListResult;
import com.rentetia.lib.bean.SendMessResult;
import com.rentetia.lib.bean.TextLiveInforResult;
import com.rentetia.lib.bean.TextLiveMessListResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface LiveApiService {

    @POST("zfxf-live/broadcast/info")
    Observable<TextLiveInforResult> getLiveInforList(@Body RequestBody body , @Header("Authorization") String Authorization , @Header("Version") String Version,
                                                          @Header("DeviceType") String DeviceType);

    @POST("zfxf-live/broadcast_message/list")
    Observable<TextLiveMessListResult> getLiveMessList(@Body RequestBody body , @Header("Authorization") String Authorization);

    /**
     * Posts a new message to a broadcast; SendMessResult carries the server's reply.
     */
    @POST("zfxf-live/broadcast_message/send")
    Observable<SendMessResult> getLiveSendMess(@Body RequestBody body , @Header("Authorization") String Authorization);

    /**
     * Subscribes to a broadcast; only the base result fields come back.
     */
    @POST("zfxf-live/broadcast/sub")
    Observable<BaseInforOfResult> getSubLive(@Body RequestBody body , @Header("Authorization") String Authorization);

    //直播回放列表 his_list
    @POST("zfxf-live/broadcast/his_list")
    Observable<LiveHisListResult> getLiveHisList(@Body RequestBody body , @Header("Authorization") String Authorization , @Header("Version") String Version,
                                                 @Header("DeviceType") String DeviceType);

}
