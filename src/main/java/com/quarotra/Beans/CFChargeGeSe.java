/*
 * Carries one charge rule: a type and subtype, a minimum and maximum amount, a charge type and a
 * charge amount, all kept as strings, plus an int counter. Callers must parse the amounts
 * themselves, because nothing here checks that they are numeric or that the minimum is below the
 * maximum.
 */
package com.quarotra.Beans;

public class CFChargeGeSe {
    private String type;
    private String subtype;
    private String minamt;
    private String maxamt;
    private String chgtype;
    private String chgamt;

    /**
     * The only field with an explicit starting value; it reads 0 until setCount is called.
     */
    private int count = 0;

    public String gettype() {
        return type;
    }

    public void settype(String type) {
        this.type = type;
    }

    public void setsubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getsubtype() {
        return subtype;
    }

    public void setminamt(String minamt) {
        this.minamt = minamt;
    }

    public String getminamt() {
        return minamt;
    }

    public void setmaxamt(String maxamt) {
        this.maxamt = maxamt;
    }

    /**
     * Only this getter is capitalised after "get"; its setter is setmaxamt.
     */
    public String getMaxamt() {
        return maxamt;
    }

    public void setchgtype(String chgtype) {
        this.chgtype = chgtype;
    }

    public String getchgtype() {
        return chgtype;
    }

    public void setchgamt(String chgamt) {
        this.chgamt = chgamt;
    }

    public String getchgamt() {
        return chgamt;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
