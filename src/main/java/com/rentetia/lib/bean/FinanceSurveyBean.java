/*
 * Two-level model: a list of DtosDTO sections, each holding a list of DtosDTO2 entries. Fields are
 * private; most are read-only through getters, while a few chart fields have setters so callers
 * can store values after the object exists, and the bar and line lists are filled in place.
 */
package com.rentetia.lib.bean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FinanceSurveyBean {

    public List<DtosDTO> dtos;

    public static class DtosDTO {
        private String title;
        private String reportPeriod;
        private int chartPosition;
        private int labelType;
        private String label;
        private List<DtosDTO2> dtos;

        /**
         * chartPosition is the only DtosDTO field with a setter; the rest can only be read.
         */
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
         * Returns the stored list itself, which is null on a new instance since nothing here
         * assigns it.
         */
        public List<DtosDTO2> getDtos() {
            return dtos;
        }

        public static class DtosDTO2 {

            private String title;
            private String value;
            private String rateValue;
            private int valuateType;
            private String valuate;
            private List<String> dates;
            private List<String> valueList;
            private List<String> rateValueList;
            /**
             * The bar range is BigDecimal while the line range below is float, so comparing or
             * mixing them needs a conversion; both start unset, null for the BigDecimals and 0 for
             * the floats.
             */
            private BigDecimal barMax;
            private BigDecimal barMin;


            private float lineMax;
            private float lineMin;
            /**
             * Created empty with each instance and returned by reference from its getter, so
             * callers add points to this list in place and see each other's changes.
             */
            private List<Float> barEntries =new ArrayList<>();
            private List<Float> lineEntries = new ArrayList<>();
            /**
             * Plain float with a getter and setter; it reads 0 until set.
             */
            private float tate;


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

            /**
             * dates, valueList and rateValueList have no setter or initializer, so they return
             * null on an instance built with new.
             */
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
