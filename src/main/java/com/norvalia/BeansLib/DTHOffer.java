/*
 * Holds one activation offer as four strings behind plain accessors. The amount and discount are
 * kept as text, not numbers, so any arithmetic on them needs the caller to parse them first and to
 * handle a null or non-numeric value.
 */
package com.norvalia.BeansLib;

/** One DTH activation offer: its id, name, price and discount. */
public class DTHOffer {
    private String offerId;
    private String offerName;
    private String amount;
    private String discount;

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
