/*
 * Shows a complaint dialog that displays a transaction number and a mobile number and offers a
 * fixed list of remarks in a spinner. On submit it sends the remark to the ComplaintRegister
 * service through AsyncTaskCommon. The constructor stores the values in the fragment arguments,
 * onCreateView reads them back and builds the views, and onActivityCreated fills the views and
 * wires the listeners. The dialog closes only when the shared ResponseString status is "0".
 */
package com.norvalia;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.CustomSpinners.CustomSpinner;
import com.norvalia.InterfaceLib.callback;
import com.crashlytics.android.Crashlytics;

public class CustomComplaintDialog extends DialogFragment {
    TextView trnid, txtmobileno;

    Button btnSubmit;
    CustomSpinner cmplntRemarks;
    /**
     * Stays empty until a real remark is picked, so a submit with no choice sends an empty remark.
     */
    String remarks = "";
    String[] remarkArray;
    String trnId, mobileno;
    Context context;
    /**
     * The framework recreates the dialog through this constructor; the values come back from the
     * arguments in onCreateView.
     */
    public CustomComplaintDialog() {
    }

    /**
     * Values are kept here and in the arguments; the views are filled later in onActivityCreated.
     */
    public CustomComplaintDialog(Context context, String trnId, String mobileno) {
        this.context = context;
        this.trnId = trnId;
        this.mobileno = mobileno;
        Bundle args = new Bundle();
        args.putString("trnId", trnId);
        args.putString("mobileno", mobileno);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_complaint_dialog, null, false);
        // Reassigned here because a dialog recreated through the empty constructor has no context,
        // and the toasts in the callback read this field.
        context = getActivity();
        trnId = getArguments().getString("trnId");
        mobileno = getArguments().getString("mobileno");
        trnid = (TextView) view.findViewById(R.id.trnno);
        txtmobileno = (TextView) view.findViewById(R.id.mobileno);

        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);

        cmplntRemarks = (CustomSpinner) view.findViewById(R.id.number_spinner);
        getDialog().setTitle("Complaint");
        String[] remarkValues = new String[]{"Customer Not Get Balance", "Wrong Operator Recharge", "Wrong Sub ID Recharge", "Wrong Number Recharge", "Wrong Amount Recharge", "Late Recharge Success",
                "Wrong Benefit Recharge", "Double Recharge Success"};
        // The prompt text must match the string tested in onItemSelected exactly; otherwise the
        // prompt itself would be taken as a remark.
        cmplntRemarks.initializeStringValues(remarkValues, "--- Select Remark ---");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        trnid.setText(trnId);
        txtmobileno.setText(mobileno);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the remark held at click time, which is empty if the user only ever saw
                // the prompt.
                callWebService(trnId, remarks);

            }
        });

        cmplntRemarks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // Picking the prompt again leaves the previously chosen remark in place rather
                // than clearing it.
                if (!parent.getSelectedItem().equals("--- Select Remark ---")) {
                    remarks = parent.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    //call complaint register web service to submit
    public void callWebService(final String trnNo, String remark) {
        try
        {
            if (BasePage.isInternetConnected(getActivity())) {
                // The callback reads the outcome from the static ResponseString, not from its
                // result argument. Code "0" closes the dialog, and in every case the server
                // message is shown.
                AsyncTaskCommon attmpt = new AsyncTaskCommon(getActivity(), new callback() {
                    @Override
                    public void run(String result) {
                        if (ResponseString.getStcode().equals("0")) {
                            getDialog().dismiss();
                            Toast.makeText(context, ResponseString.getStmsg(), Toast.LENGTH_LONG).show();
                        }else{
                            Toast.makeText(context, ResponseString.getStmsg(), Toast.LENGTH_LONG).show();
                        }

                    }
                }, "1", remark + " Trn No.: " + trnNo, trnNo);
                // The text passed above is the remark followed by the transaction number, for
                // example "Double Recharge Success Trn No.: 123".
                attmpt.onPreExecute("ComplaintRegister");
            } else {
                // When offline, nothing is sent and the dialog stays open.
                BasePage.toastValidationMessage(getActivity(), getResources().getString(R.string.checkinternet), R.drawable.error);
            }
        }catch (Exception e)
        {
            // Any exception is printed and logged to Crashlytics, and the dialog stays open with
            // no message to the user.
            e.printStackTrace();
            Crashlytics.logException(e);
        }

    }

}
