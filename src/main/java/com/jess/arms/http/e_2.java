package com.jess.arms.http;

/**
 * ErrorMessage under the name the presenters' and pages' error callbacks use: a() is the code, b() the
 * message.
 */
public class e_2 extends ErrorMessage {

    public e_2() {
    }

    public e_2(int code, String msg) {
        super(code, msg);
    }

    public int a() {
        return getCode();
    }

    public String b() {
        return getMessage();
    }
}
