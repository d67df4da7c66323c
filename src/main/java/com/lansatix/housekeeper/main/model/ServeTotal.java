/*
 * Serializable bean holding three integer totals, an income figure and monthly and yearly order
 * counts, read and written only through its getters and setters.
 */
package com.lansatix.housekeeper.main.model;

import java.io.Serializable;

public class ServeTotal implements Serializable {

    /**
     * All three fields start at zero until a setter runs.
     */
    private int allIncome;
    private int monthOrders;
    private int yearOrders;

    public int getAllIncome() {
        return allIncome;
    }

    public void setAllIncome(int allIncome) {
        this.allIncome = allIncome;
    }

    public int getMonthOrders() {
        return monthOrders;
    }

    public void setMonthOrders(int monthOrders) {
        this.monthOrders = monthOrders;
    }

    public int getYearOrders() {
        return yearOrders;
    }

    public void setYearOrders(int yearOrders) {
        this.yearOrders = yearOrders;
    }
}
