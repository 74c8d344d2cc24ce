/*
 * Collects the parts of a combined request and, once every part has arrived, merges them into one
 * realtime answer. Each incoming answer is matched to its pending combined message by head key and
 * appended to a bounded cache. Its absolute cache position is recorded on that message. When the
 * recorded count equals the message's part count, the parts are looked up again and the snapshot
 * and finance parts are merged. The message is then removed from the queue and its callback
 * receives the result. Handle and clear are synchronized because both change the cache and the
 * trimmed count.
 */
package com.market.sdk.tcp.handler;

import android.text.TextUtils;

import com.market.sdk.tcp.MessageHandler;
import com.market.sdk.tcp.entity.AnsFinanceData;
import com.market.sdk.tcp.entity.AnsRealTime;
import com.market.sdk.tcp.entity.AnswerData;
import com.market.sdk.tcp.entity.RealTimeData;
import com.market.sdk.tcp.message.CompMessage;
import com.market.sdk.tcp.pojo.DtkConfig;
import com.market.sdk.tcp.pojo.FinancialZEntity;
import com.market.sdk.tcp.server.BuildResponseParams;
import com.market.sdk.tcp.server.connection.Connection;
import com.market.sdk.tcp.server.protocol.IBuildResponseParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * <pre>
 *     desc   : 实时、最新行情
 * </pre>
 */
public class RealTimeExtHandler implements MessageHandler {

    private IBuildResponseParams buildResponseParams = new BuildResponseParams();

    /**
     * The price unit is read once, when the handler is created; raw new prices are divided by it.
     */
    private double priceUnit = DtkConfig.getInstance().getPriceUnit();

    /**
     * Answers are kept in arrival order. An entry's absolute position minus trimmedCount gives its
     * list index. Merged entries are set to null rather than removed, so later indices stay valid.
     */
    private ArrayList<AnswerData> interfaceLinkedList = new ArrayList<>();

    // Number of entries dropped from the head of the cache so far.
    private int trimmedCount = 0;

    @Override
    public synchronized void handle(AnswerData data, Connection connection) {

        int key = data.getDataHead().getKey();

        CompMessage compMessage = (CompMessage) connection.getMessageQueue().getMessage(key);
        // An answer whose key has no pending combined message is dropped without being cached.
        if (compMessage == null) {
            return;
        }

        // Once the cache holds more than 50 entries, the two oldest are dropped before adding, and
        // trimmedCount grows by the same amount so recorded positions still map to list indices.
        // For example, with 51 entries and trimmedCount 0, two are dropped and trimmedCount
        // becomes 2. The new entry then gets position 2 + 50 - 1 = 51, which is list index 49.
        if (interfaceLinkedList.size() > 50) {
            // 删除最早的两条缓存
            Iterator<AnswerData> answerDataIterator = interfaceLinkedList.iterator();
            int removedCount = 0;
            while (answerDataIterator.hasNext()) {
                if (removedCount == 2) {
                    break;
                }
                answerDataIterator.next();
                answerDataIterator.remove();
                trimmedCount++;

                removedCount++;
            }
        }


        interfaceLinkedList.add(data);

        // The recorded position is the entry's index at the moment it is added, counting dropped entries.
        int cacheDataPosition = trimmedCount + interfaceLinkedList.size() - 1;

        compMessage.getUsrPositionList().add(cacheDataPosition);

        // 表示所有的组合全部已经返回，
        if (compMessage.getCompCount() == compMessage.getUsrPositionList().size()) {
            // Errors raised while merging or inside the callback are printed and not passed on, so
            // later answers are still handled.
            try {
                distributeEvent(compMessage, connection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts the cleared entries as trimmed. Positions recorded before the clear then map to
     * negative indices and are skipped during merging.
     */
    public synchronized void clear() {
        trimmedCount += interfaceLinkedList.size();
        interfaceLinkedList.clear();
    }

    // 数据分发
    private void distributeEvent(CompMessage compMessage, Connection connection) throws Exception {

        if (compMessage == null) {
            return;
        }

        //实时行情
        AnswerData answerSnap = null;

        // 财务数据
        AnswerData answerDepth = null;

        if (interfaceLinkedList != null && interfaceLinkedList.size() > 0) {

            List<AnswerData> deleteList = new ArrayList<>();//需要删除的数据

            // Every listed entry is cleared from the cache (its slot set to null), even when the
            // merge below does not happen.
            for (int i = 0; i < compMessage.getUsrPositionList().size(); i++) {
                // Turns the recorded absolute position back into a list index. A negative result
                // means the entry was already dropped by trimming or by clear.
                int compIndex = compMessage.getUsrPositionList().get(i) - trimmedCount;
                AnswerData answerData = compIndex < 0 ? null : interfaceLinkedList.get(compIndex);//根据index获取数据
                if (answerData == null) {
                    continue;
                }
                int typeDvcsrv = answerData.getDataHead().getType();
                // Type 527 is kept as the snapshot part and type 1036 as the finance part. If
                // several listed parts share a type, the last one wins. Parts of other types are
                // only cleared.
                switch (typeDvcsrv) { //匹配对应的接口
                    case 527:
                        answerSnap = answerData;
                        break;
                    case 1036:
                        answerDepth = answerData;
                        break;
                }
                deleteList.add(answerData);
            }

            for (AnswerData deleteData : deleteList) {
                // replaceAll nulls every slot that the list's equality check matches, not only the
                // recorded one.
                Collections.replaceAll(interfaceLinkedList, deleteData, null);
            }
            deleteList.clear();
        }

        // 只有所有的接口全部响应才做对应的处理，否则不做任何事情
        if (answerSnap != null && answerDepth != null) {
            // If either part is missing, nothing is delivered and the combined message stays
            // queued, although its cached parts have already been nulled.
            AnsRealTime ansRealTime = settingValue(answerSnap, answerDepth);

            //从状态中移除当前已完成的请求
            connection.getMessageQueue().removeCompMessage(compMessage.getMessageFromType());

            // The callback runs while the handler's lock is held.
            compMessage.getOnMessageCallback().onResponse(ansRealTime);
        }
    }

    /**
     * 对组合协议的数据整合
     */
    private AnsRealTime settingValue(AnswerData answerSnap, AnswerData answerDepth) throws Exception {

        // If the finance data or the realtime rows are missing, the realtime answer is returned as
        // built, without financial fields.
        AnsRealTime ansRealTime = buildResponseParams.buildRealTimeExtInfo(answerSnap);

        AnsFinanceData ansFinanceData = buildResponseParams.buildFinanceInfo(answerDepth);
        // 1. 根据key匹配到
        if (ansFinanceData == null || ansRealTime == null
                || ansRealTime.getRealTimeData() == null || ansRealTime.getRealTimeData().size() <= 0) return ansRealTime;

        for (RealTimeData realTimeData : ansRealTime.getRealTimeData()) {
            if (realTimeData == null || realTimeData.getCodeInfo() == null || TextUtils.isEmpty(realTimeData.getCodeInfo().getCode()))
                continue;
            // Finance values are looked up by stock code at indices 0, 35 and 34.
            float afterAllocateAssets = ansFinanceData.getValue(realTimeData.getCodeInfo().getCode(), 0);
            float CapitalAccumulation = ansFinanceData.getValue(realTimeData.getCodeInfo().getCode(), 35);
            float PerAssets = ansFinanceData.getValue(realTimeData.getCodeInfo().getCode(), 34);


            //获取当前价格
            double newPrice = realTimeData.getData().getNewPrice() / priceUnit;

            // 市净率
            double marketNetRate = newPrice / CapitalAccumulation;

            // 市盈率
            double salesPerShareRate = newPrice / PerAssets * afterAllocateAssets / 4.0;

            // For example, with price unit 1000 and raw new price 12000 the price is 12.0. An
            // index-35 value of 4 gives a PB rate of 3.0. Index-34 value 2 and index-0 value 1
            // give a PE rate of 12.0 / 2 * 1 / 4.0 = 1.5. Zero values give infinite or NaN rates,
            // not an exception.
            FinancialZEntity financialZEntity = new FinancialZEntity();
            financialZEntity.setPBRate(marketNetRate);
            financialZEntity.setPerAssets(PerAssets);
            financialZEntity.setCurrentQuarter(afterAllocateAssets);
            financialZEntity.setPERate(salesPerShareRate);
            realTimeData.setFinancialZEntity(financialZEntity);

        }

        return ansRealTime;
    }
}
