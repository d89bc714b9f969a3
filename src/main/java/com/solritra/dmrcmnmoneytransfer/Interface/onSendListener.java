package com.solritra.dmrcmnmoneytransfer.Interface;

import com.solritra.dmrcmnmoneytransfer.Beans.DMRCMNRecepientDetailGeSe;

import java.util.ArrayList;

/** What the beneficiary list tells the send screen: a row picked, verified or deleted. */
public interface onSendListener {
    void selectRecepient(int position);

    void verifyRecepient(ArrayList<DMRCMNRecepientDetailGeSe> updatedList);

    void deleteRecepient(String recpNo, int otpType, String otp, ArrayList<DMRCMNRecepientDetailGeSe> updatedList);
}
