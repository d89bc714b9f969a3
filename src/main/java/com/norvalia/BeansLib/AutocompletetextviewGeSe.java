/*
 * Holds one member suggestion as three strings behind plain getter and setter pairs. Nothing is
 * checked or converted, so each field stays null until its setter is called.
 */
package com.norvalia.BeansLib;

/** One member suggestion: firm, member code and mobile number. */
public class AutocompletetextviewGeSe {
    private String afirm;
    private String amcode;
    private String amobno;

    public String getAfirm() {
        return afirm;
    }

    public void setAfirm(String afirm) {
        this.afirm = afirm;
    }

    public String getAmcode() {
        return amcode;
    }

    public void setAmcode(String amcode) {
        this.amcode = amcode;
    }

    public String getAmobno() {
        return amobno;
    }

    public void setAmobno(String amobno) {
        this.amobno = amobno;
    }
}
