/*
 * Holds an icon resource, a name and a description for one function entry, each exposed through a
 * plain getter and setter with no checks.
 */
package com.example.marketmain.entity;

public class FunctionEntity {
    /**
     * Boxed Integer, so it stays null until set, and unboxing it while unset throws.
     */
    private Integer functionIconRes;

    private String functionName;

    private String funciontDesc;

    public String getFunciontDesc() {
        return funciontDesc;
    }

    public void setFunciontDesc(String funciontDesc) {
        this.funciontDesc = funciontDesc;
    }

    public Integer getFunctionIconRes() {
        return functionIconRes;
    }

    public void setFunctionIconRes(Integer functionIconRes) {
        this.functionIconRes = functionIconRes;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
