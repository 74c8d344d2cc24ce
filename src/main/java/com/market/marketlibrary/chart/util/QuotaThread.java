/*
 * Runs the MA, MACD, KDJ, WR and PSY calculations on a background looper thread. Callers post a
 * bar list through quotaListCalculate or quotaSingleCalculate, and the list travels inside a
 * KLineIndex as the message object. When the calculations finish, a message with the same what
 * code but no payload is sent to the UI handler. Requests are accepted only after start() has run
 * and the looper is prepared.
 */
package com.market.marketlibrary.chart.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.market.marketlibrary.chart.bean.QuotaBean;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.kline.index.KLineIndex;

import java.util.List;

public class QuotaThread extends HandlerThread implements Handler.Callback {

	/**
	 * 调用列表指标
	 */
	public static final int HANDLER_QUOTA_LIST = 100;

	/**
	 * 调用单个指标（滑动列表调用）
	 */
	public static final int HANDLER_QUOTA_SINGLE = 101;

	/**
	 * Created in onLooperPrepared on this thread's looper. Until then it is null and requests are
	 * dropped.
	 */
	private Handler workHandler;

	private Handler uiHandler;

	private List<QuotaBean> mLineListData;// 均线数据

	public QuotaThread(String name, int priority) {
		super(name, priority);
	}

	public void setUIHandler(Handler uiHandler) {
		this.uiHandler = uiHandler;
	}

	// 多个指标计算
	public void quotaListCalculate(List<KData> data, int mainIndex) {
		// Returns silently if the worker thread's looper is not ready yet, so the request is lost.
		if (workHandler == null)
			return;

		KLineIndex index = new KLineIndex();
		index.setMainImgType(mainIndex);
		index.setDataList(data);

		Message message = Message.obtain(null, HANDLER_QUOTA_LIST);
		message.obj = index;
		workHandler.sendMessage(message);
	}

	public void setAvgLineCount(List<QuotaBean> barsData) {
		mLineListData = barsData;
	}

	// 只刷新单个指标(滑动指标调用)
	public void quotaSingleCalculate(List<KData> data) {
		if (workHandler == null)
			return;
		KLineIndex index = new KLineIndex();
		index.setDataList(data);

		Message message = Message.obtain(null, HANDLER_QUOTA_SINGLE);
		message.obj = index;
		workHandler.sendMessage(message);
	}

	private void calculateKDataQuota(KLineIndex index, boolean single) {
		// 进行数据计算
		List<KData> data = index.getDataList();

		// MA reads mLineListData as it stands when the message is handled on the worker thread.
		// The single flag is passed to the other four calculations.
		QuotaUtil.initMa(data, mLineListData);
		QuotaUtil.initMACD(data, single);
		QuotaUtil.initKDJ(data, single);
		QuotaUtil.initWR(data, single);
		QuotaUtil.initPSY(data, single);
	}

	@Override
	protected void onLooperPrepared() {
		super.onLooperPrepared();
		// 当前工作线程的消息循环处理者
		workHandler = new Handler(getLooper(), this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// 调用列表指标
		if (msg.what == HANDLER_QUOTA_LIST) {
			handleData(msg, HANDLER_QUOTA_LIST, false);
		} else if (msg.what == HANDLER_QUOTA_SINGLE) {
			// 调用单个指标
			handleData(msg, HANDLER_QUOTA_SINGLE, true);
		}
		// Every message is reported as handled, including ones with any other what code, which do
		// nothing.
		return true;
	}

	private void handleData(Message inMsg, int sendWhat, boolean isSingle) {
		// With no UI handler set, the calculation is skipped entirely, not just the reply.
		if (inMsg == null || uiHandler == null)
			return;

		try {
			// 进行指标计算
			KLineIndex data = (KLineIndex) inMsg.obj;
			calculateKDataQuota(data, isSingle);

			Message msg = Message.obtain(null, sendWhat);
			uiHandler.sendMessage(msg);
		} catch (Exception e) {
			// A failure is only printed, and no reply message reaches the UI handler.
			e.printStackTrace();
		}
	}

}
