package com.rentetia.fortune.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one live broadcast: the home live fields, the adviser's licence number and the
 * broadcasts of the room (responses), each with its start stamp and the server's now stamp.
 */
public class UILiveDetail extends UIHomeLive {
    private String adviserSerialNum;
    private List<ResponsesBean> responses;

    public String getAdviserSerialNum() {
        return adviserSerialNum;
    }

    public void setAdviserSerialNum(String adviserSerialNum) {
        this.adviserSerialNum = adviserSerialNum;
    }

    public List<ResponsesBean> getResponses() {
        return responses;
    }

    public void setResponses(List<ResponsesBean> responses) {
        this.responses = responses;
    }

    public static class ResponsesBean implements Serializable {
        private String id;
        private String title;
        private long stratStamp;
        private long nowStamp;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getStratStamp() {
            return stratStamp;
        }

        public void setStratStamp(long stratStamp) {
            this.stratStamp = stratStamp;
        }

        public long getNowStamp() {
            return nowStamp;
        }

        public void setNowStamp(long nowStamp) {
            this.nowStamp = nowStamp;
        }
    }
}
