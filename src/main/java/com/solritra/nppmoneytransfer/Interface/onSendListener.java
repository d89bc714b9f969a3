package com.solritra.nppmoneytransfer.Interface;

import com.solritra.nppmoneytransfer.Beans.NPPRecepientDetailGeSe;

import java.util.ArrayList;

/** What the beneficiary list tells the send screen: a row picked, verified or deleted. */
public interface onSendListener {
    void selectRecepient(int position);

    void verifyRecepient(ArrayList<NPPRecepientDetailGeSe> updatedList);

    void deleteRecepient(String recpNo, int otpType, String otp, ArrayList<NPPRecepientDetailGeSe> updatedList);
}
