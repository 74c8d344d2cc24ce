/*
 * Holds a two-level survey structure: dtos lists DtosDTO sections, and each section's dtos lists
 * DtosDTO2 items carrying date and value lists, chart bounds and entry lists. Most fields are
 * private with getters only; chartPosition and the bar, line and tate values also have setters,
 * and barEntries and lineEntries are created up front and can be filled through the live lists
 * their getters return.
 */
package com.rentetia.bean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 财务数据调查结果
 */
public class FinanceSurveyBean {
    /**
     * Public and not created up front, so it is null until assigned.
     */
    public List<DtosDTO> dtos;

    public static class DtosDTO {

        /**
         * 标题
         */
        private String title;

        /**
         * Like title, labelType, label, reportPeriod and dtos have getters but no setters, so
         * nothing in this class assigns them.
         */
        private int labelType;

        /**
         * The only DtosDTO field with a setter, which makes it the one value here that can change
         * after creation.
         */
        private int chartPosition;

        private String label;

        private String reportPeriod;

        private List<DtosDTO2> dtos;

        public int getChartPosition() {
            return chartPosition;
        }

        public void setChartPosition(int chartPosition) {
            this.chartPosition = chartPosition;
        }

        public String getTitle() {
            return title;
        }

        public String getReportPeriod() {
            return reportPeriod;
        }

        public String getLabel() {
            return label;
        }

        public int getLabelType() {
            return labelType;
        }

        /**
         * Returns the field itself, not a copy, so edits to the list change this section.
         */
        public List<DtosDTO2> getDtos() {
            return dtos;
        }

        public static class DtosDTO2{

            private List<String> dates;
            /**
             * 左边值
             * */
            private List<String> valueList;
            /**
             * 右边值
             * */
            private List<String> rateValueList;
            /**
             * 标题
             *
             * 例如 人均工资
             * */
            private String title;

            /**
             * valuate and valuateType are read-only here, like dates, the value lists, title,
             * value and rateValue.
             */
            private String valuate;
            private int valuateType;


            /**
             * 左值
             * 例如 10万
             * */
            private String value;
            /**
             * 右值
             * 例如 1%
             * */
            private String rateValue;
            /**
             * Null until setBarMax or setBarMin is called, unlike the float line bounds, which
             * read 0.0f until set.
             */
            private BigDecimal barMax;
            private BigDecimal barMin;
            private float lineMax;
            private float lineMin;
            /**
             * Float with a getter and a setter, 0.0f by default.
             */
            private float tate;

            /**
             * Both lists are created empty at construction and never replaced, since neither has a
             * setter.
             */
            private List<Float> barEntries = new ArrayList<>();
            private List<Float> lineEntries = new ArrayList<>();

            /**
             * Returns the live list, so values a caller adds are kept in this item.
             */
            public List<Float> getBarEntries() {
                return barEntries;
            }

            public List<Float> getLineEntries() {
                return lineEntries;
            }

            public BigDecimal getBarMax() {
                return barMax;
            }

            public void setBarMax(BigDecimal barMax) {
                this.barMax = barMax;
            }

            public BigDecimal getBarMin() {
                return barMin;
            }

            public void setBarMin(BigDecimal barMin) {
                this.barMin = barMin;
            }

            public float getLineMax() {
                return lineMax;
            }

            public void setLineMax(float lineMax) {
                this.lineMax = lineMax;
            }

            public float getLineMin() {
                return lineMin;
            }

            public void setLineMin(float lineMin) {
                this.lineMin = lineMin;
            }

            public float getTate() {
                return tate;
            }

            public void setTate(float tate) {
                this.tate = tate;
            }

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }

            public String getRateValue() {
                return rateValue;
            }

            public List<String> getDates() {
                return dates;
            }

            public List<String> getValueList() {
                return valueList;
            }

            public List<String> getRateValueList() {
                return rateValueList;
            }

            public String getValuate() {
                return valuate;
            }

            public int getValuateType() {
                return valuateType;
            }
        }
    }
}
