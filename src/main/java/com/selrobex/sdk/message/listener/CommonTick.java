/*
 * Read and write access to one tick record: time, second, price, buy and sell prices, volume, a
 * buy-or-sell byte and a tick flag. setChicang has no matching getter here.
 */
package com.selrobex.sdk.message.listener;

public interface CommonTick {
    String getTime();

    byte getBuyOrSell();

    double getPrice();

    double getSellPrice();

    double getBuyPrice();

    byte getSecond();

    boolean isTick();

    long getVolume();

    void setPrice(double price);

    void setTime(String time);

    void setSellPrice(double sellPrice);

    void setBuyPrice(double buyPrice);

    void setVolume(long volume);

    void setIsTick(boolean isTick);

    void setChicang(long chicang);

    void setSecond(byte second);

    void setBuyOrSell(byte buyOrSell);
}
