/*
 * Builds the contact screen. Text views are filled from ResponseString's contact values, and three
 * social icons open the configured Instagram, Facebook and Twitter links. A RecyclerView lists a
 * bank-details row and, unless the stored mobile number is "9999999999", a general-information
 * row; AdapterComplaint handles taps on both. The call-back button runs a two-step exchange
 * through AsyncTaskCommon: "GetClickToCallCounter" first, then, if its status code is "0", a
 * confirmation dialog whose Yes sends "ClickToCallRequest". Each callback ignores its result
 * argument and reads the status code and message from ResponseString instead.
 */
package com.quarotra.Fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;
import com.crashlytics.android.Crashlytics;
import com.quarotra.Beans.listview_data;
import com.quarotra.R;

import java.util.ArrayList;

public class ComplaintFragment extends Fragment {
  /**
   * These views and strings are all assigned again on every onCreateView.
   */
  TextView cum, cue, cuw, cua,cuwebsite;
    String cumobile, cuemail, cusite, cuadd1,cuadd2, cuadd3, cucity, custate;
    Button ctc;
    String mergeAddress;
    ImageView img_instagram;
    ImageView img_facebook;
    ImageView img_twitter;
    RecyclerView reportList;
    ArrayList<listview_data> reportArray;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_complaint, container, false);

        ((AppCompatActivity) getActivity()).getSupportActionBar();
        reportList = (RecyclerView) rootView.findViewById(R.id.complaint_recycler_view);

        ctc = (Button) rootView.findViewById(R.id.btn);
        cum = (TextView) rootView.findViewById(R.id.cumobile);
        cue = (TextView) rootView.findViewById(R.id.cuemail);
        cuw = (TextView) rootView.findViewById(R.id.cusite);
        cua = (TextView) rootView.findViewById(R.id.cuaddress);
        cuwebsite=rootView.findViewById(R.id.cuwebsite);
        img_facebook = (ImageView) rootView.findViewById(R.id.img_facebook);
        img_instagram = (ImageView) rootView.findViewById(R.id.img_instagram);
        img_twitter = (ImageView) rootView.findViewById(R.id.img_twitter);


        // The values are read once when the view is created, so later changes in ResponseString
        // show only after the view is rebuilt.
        cumobile = ResponseString.getCUmobile();
        cuemail = ResponseString.getCUemail();
        cusite = ResponseString.getCUsite();
        cuadd1 = ResponseString.getCUadd1();
        cuadd2 = ResponseString.getCUadd2();
        cuadd3 = ResponseString.getCUadd3();
        cucity = ResponseString.getCUcity();
        custate = ResponseString.getCUstate();


// The website is shown in two views, cuwebsite and cuw, from the same getter.
cuwebsite.setText(ResponseString.getCUsite());
        cum.setText(cumobile);
        cue.setText(cuemail);
        cuw.setText(cusite);
        // Address lines two and three are shown when the server gives them.
        mergeAddress=cuadd1+(cuadd2.isEmpty() ? "" : "\n"+cuadd2)+(cuadd3.isEmpty() ? "" : "\n"+cuadd3)+"\n"+cucity+"\n"+custate;
        // Example: add1 "A", add2 "", add3 "C", city "D" and state "E" give "A\nC\nD\nE". City and
        // state are always appended on their own lines, even when empty.
        cua.setText(mergeAddress);
        img_instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(ResponseString.getInstagram());
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                // Restricting the intent to the Instagram package makes the link open in that app
                // when it is installed.
                likeIng.setPackage("com.instagram.android");
                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    // Without that app, startActivity throws ActivityNotFoundException, and the
                    // same URI is opened with no package set so any app that handles it, such as a
                    // browser, can take it.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(ResponseString.getInstagram())));
                }
            }
        });

    img_facebook.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String url = ResponseString.getFacebook();
            try {
                // If an enabled package is found under the name returned by getFacebook, the link
                // gets the fb facewebmodal prefix; a NameNotFoundException keeps the plain link.
                if (getActivity().getPackageManager().getApplicationInfo(ResponseString.getFacebook(), 0).enabled) {
                    url = "fb://facewebmodal/f?href=" + url;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        }
    });
    img_twitter.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(ResponseString.getTwitter()));
                startActivity(intent);
            } catch (Exception e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(ResponseString.getTwitter())));
            }
        }
    });

        // The list is rebuilt on every onCreateView, so no rows carry over from an earlier view.
        reportArray = new ArrayList<>();
        // The bank-details row is always first, and its title must equal R.string.bankdetails for
        // AdapterComplaint to route the tap.
        listview_data kycData = new listview_data(R.drawable.ic_bank, getActivity().getResources().getString(R.string.bankdetails));
        reportArray.add(kycData);



        // Only this exact number hides the general-information row; any other value, including an
        // empty one, shows it.
        if (!ResponseString.getMobno().equals("9999999999")) {

            listview_data kycDatas = new listview_data(R.drawable.ic_smartphone, getActivity().getResources().getString(R.string.genralinfo));
            reportArray.add(kycDatas);

        }


        // AdapterComplaint casts this context to Activity on a tap, so it relies on the fragment's
        // context being its host activity.
        AdapterComplaint reportListAdapter = new AdapterComplaint(getContext(), reportArray);
        reportList.setLayoutManager(new LinearLayoutManager(getContext()));
        reportList.setItemAnimator(new DefaultItemAnimator());
        reportList.setAdapter(reportListAdapter);



        ctc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Without a connection no request is sent, and only the checkinternet toast
                    // appears.
                    if (BasePage.isInternetConnected(getContext())) {
                        new AsyncTaskCommon(getContext(), new callback() {
                            @Override
                            public void run(String result) {
                                // A status of "0" leads to a confirmation dialog carrying the
                                // server's message. Any other code closes the progress dialog and
                                // shows that message as an error.
                                if (ResponseString.getStcode().equals("0")) {
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
                                    // Because cancelable is false, the dialog closes only through
                                    // Yes or No.
                                    alertDialogBuilder.setMessage(ResponseString.getStmsg())
                                            .setCancelable(false)
                                            .setTitle(CommonSettingGeSe.getAppName())
                                            .setIcon(R.drawable.confirmation)
                                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface mainDialog, int id) {
                                                    // The connection is checked again because time can
                                                    // pass while the dialog is open.
                                                    if (BasePage.isInternetConnected(getContext())) {
                                                        new AsyncTaskCommon(getContext(), new callback() {


                                                            @Override
                                                            public void run(String result) {

                                                                // The second reply only produces a success or error
                                                                // toast with the server's message.
                                                                if (ResponseString.getStcode().equals("0")) {
                                                                    BasePage.toastValidationMessage(getContext(), ResponseString.getStmsg(), R.drawable.success);
                                                                } else {
                                                                    BasePage.toastValidationMessage(getContext(), ResponseString.getStmsg(), R.drawable.error);
                                                                }
                                                            }
                                                        }, "", "").onPreExecute("ClickToCallRequest");
                                                    } else {
                                                        BasePage.toastValidationMessage(getContext(), getResources().getString(R.string.checkinternet), R.drawable.error);
                                                    }
                                                }
                                            })
                                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogDes, int id) {
                                                    // No only dismisses the dialog, and no request is
                                                    // sent.
                                                    dialogDes.dismiss();
                                                }
                                            });

                                    AlertDialog alertDialog = alertDialogBuilder.create();
                                    alertDialog.show();

                                } else {
                                    BasePage.closeProgressDialog();
                                    BasePage.toastValidationMessage(getContext(), ResponseString.getStmsg(), R.drawable.error);
                                }

                            }
                        }, "", "").onPreExecute("GetClickToCallCounter");

                    } else {
                        BasePage.toastValidationMessage(getContext(), getResources().getString(R.string.checkinternet), R.drawable.error);
                    }


                } catch (
                        Exception ex) {
                    // An exception thrown while checking the connection or starting the first
                    // request is printed and reported through Crashlytics, so the tap fails
                    // without crashing the screen.
                    ex.printStackTrace();
                    Crashlytics.logException(ex);
                }

            }
        });

        return rootView;
    }
}
