package com.selrobex.sdk.message;

public interface Logger {

    /**
     * 是否需要SDK的log输出
     *
     * @param enable 是否需要该项配置：true（需要）/false（不需要）
     */
    void enable(boolean enable);

    /**
     * Prints DEBUG-level output; message is a format string and args fill its placeholders.
     */
    void d(String message, Object... args);

    /**
     * 打印INFO级别的输出
     *
     * @param message 消息
     * @param args format参数
     */
    void i(String message, Object... args);

    /**
     * 打印WARN级别的输出
     *
     * @param message 消息
     * @param args    format参数
     */
    void w(String message, Object... args);

    /**
     * 打印ERROR级别的输出
     *
     * @param message 消息
     * @param args    format参数
     */
    void e(String message, Object... args);

    /**
     * Prints ERROR-level output together with the given throwable.
     */
    void e(Throwable t, String message, Object... args);
}
