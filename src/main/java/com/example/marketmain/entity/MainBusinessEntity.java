/*
 * A mutable holder that pairs a name and a statement date with a list of detail rows. Each row
 * carries its own statement date, a classification, a project name, and income, cost and profit
 * figures with their ratios. Every value, numeric ones included, is kept as a String, so callers
 * parse and format figures themselves. Nothing here checks that a row's statement date matches the
 * outer one, or that ratios agree with the amounts they sit beside.
 */
package com.example.marketmain.entity;

import java.util.List;

public class MainBusinessEntity {

    private String name;
    private String statementDate;
    /**
     * The setter stores the list reference it is given and the getter returns that same reference,
     * so changes made through either side are seen by both. The field stays null until the setter
     * runs, so callers that iterate it must handle null.
     */
    private List<MainNcomeDetailsDtosBean> mainNcomeDetailsDtos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatementDate() {
        return statementDate;
    }

    public void setStatementDate(String statementDate) {
        this.statementDate = statementDate;
    }

    public List<MainNcomeDetailsDtosBean> getMainNcomeDetailsDtos() {
        return mainNcomeDetailsDtos;
    }

    public void setMainNcomeDetailsDtos(List<MainNcomeDetailsDtosBean> mainNcomeDetailsDtos) {
        this.mainNcomeDetailsDtos = mainNcomeDetailsDtos;
    }

    /**
     * Declared static, so rows can be built on their own without an enclosing MainBusinessEntity
     * and then gathered into the list passed to setMainNcomeDetailsDtos.
     */
    public static class MainNcomeDetailsDtosBean {

        private String statementDate;
        /**
         * classiStandard and projectAnnouncedName are stored and returned unchanged; no grouping
         * or lookup is done on them here.
         */
        private String classiStandard;
        private String projectAnnouncedName;
        /**
         * Income, cost and profit are each paired with their own ratio string, and nothing in this
         * class computes one from the other. A ratio is only as current as the last call to its
         * setter, even if the amount beside it has since changed.
         */
        private String income;
        private String incomeRatio;
        private String cost;
        private String costRatio;
        private String profit;
        private String profitRatio;
        /**
         * grossProfitRatio is held separately from income, cost and profit rather than derived
         * from them, so it is not updated when those fields change.
         */
        private String grossProfitRatio;

        public String getStatementDate() {
            return statementDate;
        }

        public void setStatementDate(String statementDate) {
            this.statementDate = statementDate;
        }

        public String getClassiStandard() {
            return classiStandard;
        }

        public void setClassiStandard(String classiStandard) {
            this.classiStandard = classiStandard;
        }

        public String getProjectAnnouncedName() {
            return projectAnnouncedName;
        }

        public void setProjectAnnouncedName(String projectAnnouncedName) {
            this.projectAnnouncedName = projectAnnouncedName;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getIncomeRatio() {
            return incomeRatio;
        }

        public void setIncomeRatio(String incomeRatio) {
            this.incomeRatio = incomeRatio;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getCostRatio() {
            return costRatio;
        }

        public void setCostRatio(String costRatio) {
            this.costRatio = costRatio;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getProfitRatio() {
            return profitRatio;
        }

        public void setProfitRatio(String profitRatio) {
            this.profitRatio = profitRatio;
        }

        public String getGrossProfitRatio() {
            return grossProfitRatio;
        }

        public void setGrossProfitRatio(String grossProfitRatio) {
            this.grossProfitRatio = grossProfitRatio;
        }
    }
}
