/*
 * Holds one withdrawal amount in public fields behind short accessors; the overloads of xs and pR
 * set or get different fields depending on their arguments.
 */
package com.qq.e.comm.cfg.scda;

/**
 * One amount of the withdrawal grid (AccountWithdrawalActivity, AccountWithdrawFragment).
 * status (kE): 0 already withdrawn, 1 or more can be withdrawn; state: 1 shown as open, 2 shown as done.
 */
public class CdY {

    public int id;
    public String label;
    public String grade;
    public int status;
    public int state;

    /** The amount in yuan, read from the label ("0.3元" gives 0.3). */
    public double xs() {
        String digits = label == null ? "" : label.replaceAll("[^0-9.]", "");
        // Every character except digits and dots is dropped first, so "¥1.5元" gives 1.5, and a
        // null or digit-free label gives 0.
        return digits.isEmpty() ? 0 : Double.parseDouble(digits);
    }

    public void xs(String label) {
        this.label = label;
    }

    public void xs(int state) {
        this.state = state;
    }

    public int kE() {
        return status;
    }

    public void pR(int status) {
        this.status = status;
    }

    /** The grade sent with the withdrawal request. */
    public String pR() {
        return grade;
    }

    public int RA() {
        return id;
    }

    @Override
    public String toString() {
        return "CdY{id=" + id + ", label=" + label + ", status=" + status + ", state=" + state + "}";
    }
}
