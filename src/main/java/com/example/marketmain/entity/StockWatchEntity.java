/*
 * Groups several per-security watch results under one code and name: dragon-list info, share-lock
 * data, a report score with four integer series, institutional holdings with a nested per-type
 * list, and a move-reason record. Each part is a static nested class, so it can be created on its
 * own without an outer instance, and the outer object only holds references to them. Any part
 * absent from the source stays null, so readers must null-check each response before use. Every
 * class is plain getters and setters with no derived values, validation or copying.
 */
package com.example.marketmain.entity;

import java.util.List;

public class StockWatchEntity {
    private String secCode;
    private String secName;
    /**
     * Boxed Integer, so a missing value is null rather than zero; LockSharesResponse and
     * AnalysisReasonsFluctuationResponseDTO keep their own codeType as a String, so comparing them
     * with this one needs a conversion.
     */
    private Integer codeType;
    /**
     * Each response below is independent: setting one does not touch the others, and none of them
     * takes secCode or secName from this outer object.
     */
    private DragonStockResponse dragonStockResponse;
    private LockSharesResponse lockSharesResponse;
    private ReportScoreResponseDTO reportScoreResponse;
    private InstitutionalHoldingInfoResponseDTO institutionalHoldingInfoResponse;
    private AnalysisReasonsFluctuationResponseDTO analysisReasonsFluctuationResponse;

    public String getSecCode() {
        return secCode;
    }

    public void setSecCode(String secCode) {
        this.secCode = secCode;
    }

    public String getSecName() {
        return secName;
    }

    public void setSecName(String secName) {
        this.secName = secName;
    }

    public Integer getCodeType() {
        return codeType;
    }

    public void setCodeType(Integer codeType) {
        this.codeType = codeType;
    }

    public AnalysisReasonsFluctuationResponseDTO getAnalysisReasonsFluctuationResponse() {
        return analysisReasonsFluctuationResponse;
    }

    public void setAnalysisReasonsFluctuationResponse(AnalysisReasonsFluctuationResponseDTO analysisReasonsFluctuationResponse) {
        this.analysisReasonsFluctuationResponse = analysisReasonsFluctuationResponse;
    }

    public DragonStockResponse getDragonStockResponse() {
        return dragonStockResponse;
    }

    public void setDragonStockResponse(DragonStockResponse dragonStockResponse) {
        this.dragonStockResponse = dragonStockResponse;
    }

    public LockSharesResponse getLockSharesResponse() {
        return lockSharesResponse;
    }

    public void setLockSharesResponse(LockSharesResponse lockSharesResponse) {
        this.lockSharesResponse = lockSharesResponse;
    }

    public ReportScoreResponseDTO getReportScoreResponse() {
        return reportScoreResponse;
    }

    public void setReportScoreResponse(ReportScoreResponseDTO reportScoreResponse) {
        this.reportScoreResponse = reportScoreResponse;
    }

    public InstitutionalHoldingInfoResponseDTO getInstitutionalHoldingInfoResponse() {
        return institutionalHoldingInfoResponse;
    }

    public void setInstitutionalHoldingInfoResponse(InstitutionalHoldingInfoResponseDTO institutionalHoldingInfoResponse) {
        this.institutionalHoldingInfoResponse = institutionalHoldingInfoResponse;
    }

    /**
     * Three text fields; yearCount is a String here but an Integer in
     * AnalysisReasonsFluctuationResponseDTO, so the two cannot be compared without parsing.
     */
    public static class DragonStockResponse {
        private String date;
        private String explanation;
        private String yearCount;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getExplanation() {
            return explanation;
        }

        public void setExplanation(String explanation) {
            this.explanation = explanation;
        }

        public String getYearCount() {
            return yearCount;
        }

        public void setYearCount(String yearCount) {
            this.yearCount = yearCount;
        }
    }

    /**
     * Repeats secCode, secName and codeType of its own, so its values may differ from the outer
     * ones, and nothing here reconciles them.
     */
    public static class LockSharesResponse {
        private String secCode;
        private String secName;
        private String codeType;
        private String type;
        private String date;
        /**
         * Amounts and ratios are stored as text, so sums or percentages built from them need
         * parsing and a check for null or empty values.
         */
        private String freeNum;
        private String freeRio;
        private String allRio;
        private String waitFreeNum;
        /**
         * The one boxed Integer in this class; null means the source gave no value, which differs
         * from an explicit zero, and unboxing null throws NullPointerException.
         */
        private Integer waitFreeCount;

        public String getSecCode() {
            return secCode;
        }

        public void setSecCode(String secCode) {
            this.secCode = secCode;
        }

        public String getSecName() {
            return secName;
        }

        public void setSecName(String secName) {
            this.secName = secName;
        }

        public String getCodeType() {
            return codeType;
        }

        public void setCodeType(String codeType) {
            this.codeType = codeType;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getFreeNum() {
            return freeNum;
        }

        public void setFreeNum(String freeNum) {
            this.freeNum = freeNum;
        }

        public String getFreeRio() {
            return freeRio;
        }

        public void setFreeRio(String freeRio) {
            this.freeRio = freeRio;
        }

        public String getAllRio() {
            return allRio;
        }

        public void setAllRio(String allRio) {
            this.allRio = allRio;
        }

        public String getWaitFreeNum() {
            return waitFreeNum;
        }

        public void setWaitFreeNum(String waitFreeNum) {
            this.waitFreeNum = waitFreeNum;
        }

        public Integer getWaitFreeCount() {
            return waitFreeCount;
        }

        public void setWaitFreeCount(Integer waitFreeCount) {
            this.waitFreeCount = waitFreeCount;
        }
    }

    /**
     * Score text plus four Integer series; the lists may be of any length, may be null and may
     * hold null elements, since nothing here checks them.
     */
    public static class ReportScoreResponseDTO {
        /**
         * Free text with no fixed set of values defined in this class.
         */
        private String reportValuate;
        /**
         * Getters return the stored references, so a caller that sorts or edits a returned list
         * changes this object's data.
         */
        private List<Integer> yearData;
        private List<Integer> halfYearData;
        private List<Integer> quarterData;
        private List<Integer> monthData;

        public String getReportValuate() {
            return reportValuate;
        }

        public void setReportValuate(String reportValuate) {
            this.reportValuate = reportValuate;
        }

        public List<Integer> getYearData() {
            return yearData;
        }

        public void setYearData(List<Integer> yearData) {
            this.yearData = yearData;
        }

        public List<Integer> getHalfYearData() {
            return halfYearData;
        }

        public void setHalfYearData(List<Integer> halfYearData) {
            this.halfYearData = halfYearData;
        }

        public List<Integer> getQuarterData() {
            return quarterData;
        }

        public void setQuarterData(List<Integer> quarterData) {
            this.quarterData = quarterData;
        }

        public List<Integer> getMonthData() {
            return monthData;
        }

        public void setMonthData(List<Integer> monthData) {
            this.monthData = monthData;
        }
    }

    /**
     * Summary text and date plus a list of per-type holding rows; a null list and an empty list
     * both mean no rows, and callers must handle either.
     */
    public static class InstitutionalHoldingInfoResponseDTO {
        /**
         * content and date are free text; no date format is enforced.
         */
        private String content;
        private String date;
        private List<InstitutionalHoldingResponsesDTO> institutionalHoldingResponses;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<InstitutionalHoldingResponsesDTO> getInstitutionalHoldingResponses() {
            return institutionalHoldingResponses;
        }

        public void setInstitutionalHoldingResponses(List<InstitutionalHoldingResponsesDTO> institutionalHoldingResponses) {
            this.institutionalHoldingResponses = institutionalHoldingResponses;
        }

        /**
         * One holding row per institution type: a numeric type code with its name, then
         * numberHolder, share values and ratios, all kept as text.
         */
        public static class InstitutionalHoldingResponsesDTO {
            /**
             * Boxed type code paired with institutionalTypeName; nothing enforces that the two
             * agree or that codes are unique within the list.
             */
            private Integer institutionalTypeNum;
            private String institutionalTypeName;
            private String numberHolder;
            private String freeShares;
            private String freeSharesCap;
            private String freeSharesRatio;
            private String totalSharesRatio;

            public Integer getInstitutionalTypeNum() {
                return institutionalTypeNum;
            }

            public void setInstitutionalTypeNum(Integer institutionalTypeNum) {
                this.institutionalTypeNum = institutionalTypeNum;
            }

            public String getInstitutionalTypeName() {
                return institutionalTypeName;
            }

            public void setInstitutionalTypeName(String institutionalTypeName) {
                this.institutionalTypeName = institutionalTypeName;
            }

            public String getNumberHolder() {
                return numberHolder;
            }

            public void setNumberHolder(String numberHolder) {
                this.numberHolder = numberHolder;
            }

            public String getFreeShares() {
                return freeShares;
            }

            public void setFreeShares(String freeShares) {
                this.freeShares = freeShares;
            }

            public String getFreeSharesCap() {
                return freeSharesCap;
            }

            public void setFreeSharesCap(String freeSharesCap) {
                this.freeSharesCap = freeSharesCap;
            }

            public String getFreeSharesRatio() {
                return freeSharesRatio;
            }

            public void setFreeSharesRatio(String freeSharesRatio) {
                this.freeSharesRatio = freeSharesRatio;
            }

            public String getTotalSharesRatio() {
                return totalSharesRatio;
            }

            public void setTotalSharesRatio(String totalSharesRatio) {
                this.totalSharesRatio = totalSharesRatio;
            }
        }
    }

    /**
     * Move-reason record for one security that repeats its own secCode, secName and codeType;
     * price and change rate are text, while type, limitUpDays and yearCount are boxed Integers
     * that stay null when absent.
     */
    public static  class AnalysisReasonsFluctuationResponseDTO {
     /**
      * id is a String, so any identifier format is kept as received without numeric conversion.
      */
     private String id;
        private String secCode;
        /**
         * 股票名称
         */
        private String secName;
        /**
         * 交易所
         */
        private String codeType;
        /**
         * 最新价
         */
        private String lastPx;
        /**
         * 涨跌幅
         */
        private String pxChangeRate;
        /**
         * No values for this code are defined in this class, so callers match it against codes
         * they know; it is null when the source omits it.
         */
        private Integer type;
        /**
         * 创建时间
         */
        private String creationTime;
        /**
         * 连板天数
         */
        private Integer limitUpDays;
        /**
         * 异动原因
         */
        private String reason;

        /**
         * Block names as strings; null when the source omits the list and possibly empty
         * otherwise.
         */
        private List<String> blocks;

        /**
         * Arithmetic on this count must first guard against null, since unboxing a null Integer
         * throws NullPointerException; the same holds for type and limitUpDays.
         */
        private Integer yearCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSecCode() {
            return secCode;
        }

        public void setSecCode(String secCode) {
            this.secCode = secCode;
        }

        public String getSecName() {
            return secName;
        }

        public void setSecName(String secName) {
            this.secName = secName;
        }

        public String getCodeType() {
            return codeType;
        }

        public void setCodeType(String codeType) {
            this.codeType = codeType;
        }

        public String getLastPx() {
            return lastPx;
        }

        public void setLastPx(String lastPx) {
            this.lastPx = lastPx;
        }

        /**
         * Kept as text, so any sign or percent symbol stays exactly as supplied; numeric use needs
         * parsing.
         */
        public String getPxChangeRate() {
            return pxChangeRate;
        }

        public void setPxChangeRate(String pxChangeRate) {
            this.pxChangeRate = pxChangeRate;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public Integer getLimitUpDays() {
            return limitUpDays;
        }

        public void setLimitUpDays(Integer limitUpDays) {
            this.limitUpDays = limitUpDays;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public List<String> getBlocks() {
            return blocks;
        }

        public void setBlocks(List<String> blocks) {
            this.blocks = blocks;
        }

        public Integer getYearCount() {
            return yearCount;
        }

        public void setYearCount(Integer yearCount) {
            this.yearCount = yearCount;
        }
    }
}
