/*
 * A plain data holder: a numeric gateway id, a display name and an API-side name, each with a
 * getter and setter and no checks or derived values.
 */
package com.solritra.dmrcmnmoneytransfer.Beans;

/** One bank gateway (bank partner) a DMRCMN transfer can go through. */
public class DMRCMNBankGatewayGeSe {
    private int gatewayId;
    private String gatewayName;
    /**
     * The accessors spell this field as APIGatewayName.
     */
    private String aPIGatewayName;

    public int getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(int gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public String getAPIGatewayName() {
        return aPIGatewayName;
    }

    public void setAPIGatewayName(String aPIGatewayName) {
        this.aPIGatewayName = aPIGatewayName;
    }
}
