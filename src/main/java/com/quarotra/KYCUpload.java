/*
 * Lets a member enter identity numbers (PAN required, plus at least one of Aadhaar, driving
 * licence, election card or GST) and attach a picture for each slot, then sends everything in one
 * SOAP request. Each image view opens the system picker after recording its slot in tempvalue;
 * onActivityResult reads that slot, stores the picture as JPEG Base64 plus an extension in the
 * matching fields, and previews it with Picasso. The submit button validates the typed numbers and
 * the member code, then SubmitData posts the built request with AndroidNetworking and parses a
 * JSON object out of the reply. On a zero status code the form fields, pictures and stored Base64
 * values are cleared.
 */
package com.quarotra;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.AutocompletetextviewGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.sRequestClass;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.android.material.textfield.TextInputEditText;
import com.quarotra.CrashingReport.ExceptionHandler;
import com.quarotra.adapter.AutoCompleteAdapter2;
import com.squareup.picasso.Picasso;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONObject;

public class KYCUpload extends BaseActivity {
    private TextInputEditText editPan, editAadhar, editDriving, editElection, editGST;
    ImageView imgPancard, imgAadhar, imgAadharback, imgDriving, imgElection, imgGST;
    /**
     * Names the slot whose picker is open, so onActivityResult knows which fields to fill. Being
     * static, it is shared by every instance of this activity. It is never reset after a result is
     * handled.
     */
    private static String tempvalue = "";
    RadioButton rdbSelf;

    AutoCompleteAdapter2 memberAdapter;
    private ArrayList<AutocompletetextviewGeSe> memberArray = null;
    AutoCompleteTextView memberView;
    /**
     * Code of the member the documents belong to; starts as the signed-in member's own code, and
     * an empty value blocks submission.
     */
    String selectedMcode = "";
    LinearLayout mLayout;
    Button submitBtn;
    /**
     * One Base64 string and one extension per picture slot, filled by onActivityResult and sent as
     * they stand; a slot never picked is still null when submitted.
     */
    String panBase64Str, aadharBase64Str, drivingBase64Str, electionBase64Str, gstBase64Str, aadharbackBase64Str,
            panExt, aadharExt, drivingExt, electionExt, gstExt, aadharbackExt;

    /**
     * Request code passed to every picker; each branch of onActivityResult handles a result only
     * when it comes back with this code.
     */
    int FILE_SELECT_IMAGE = 236;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_kycupload);
        getSupportActionBar();
        Updatetollfrg(getResources().getString(R.string.kyc_upload));

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        editPan = findViewById(R.id.proof_pancard_no);
        editAadhar = findViewById(R.id.proof_aadhaarcard_no);
        editDriving = findViewById(R.id.proof_driving_no);
        editElection = findViewById(R.id.proof_election_no);
        editGST = findViewById(R.id.proof_gst_no);

        imgAadharback = findViewById(R.id.proof_aadhaarcardback_image);
        imgPancard = findViewById(R.id.proof_pancard_image);
        imgAadhar = findViewById(R.id.proof_aadhaarcard_image);
        imgDriving = findViewById(R.id.proof_driving_image);
        imgElection = findViewById(R.id.proof_election_image);
        imgGST = findViewById(R.id.proof_gst_image);

        rdbSelf = findViewById(R.id.rdbSelf);
        memberView = findViewById(R.id.autoCompleteMember);
        mLayout = findViewById(R.id.memberLayou);
        submitBtn = findViewById(R.id.submitBtn);

        selectedMcode = ResponseString.getMemberCode();

        // The member chooser appears only when membertype is exactly one below rtlevel; in every
        // other case the layout stays hidden and the documents are filed under the signed-in
        // member's own code.
        if (Constants.membertype == (Constants.rtlevel - 1)) {
            mLayout.setVisibility(View.VISIBLE);
            memberArray = GetList(KYCUpload.this, "");
            // When GetList returns null, no adapter or listeners are attached, so selectedMcode
            // keeps the signed-in member's code and the Self radio button has no effect.
            if (memberArray != null) {
                memberAdapter = new AutoCompleteAdapter2(KYCUpload.this, R.layout.autocompletetextview_layout, memberArray);

                // Suggestions appear only after three characters have been typed.
                memberView.setThreshold(3);
                memberView.setAdapter(memberAdapter);

                // Checking Self restores the signed-in member's code and hides the search box;
                // unchecking clears the code, so submit refuses until a suggestion is clicked.
                rdbSelf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            memberView.setVisibility(View.GONE);
                            selectedMcode = ResponseString.getMemberCode();
                        } else {
                            memberView.setVisibility(View.VISIBLE);
                            selectedMcode = "";
                        }
                    }
                });

                memberView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The clicked position indexes the adapter's current filtered list, so the
                        // code is read from the adapter rather than from memberArray.
                        if (memberAdapter.getCount() > 0) {
                            try {
                                closeKeyboard(KYCUpload.this);
                                final AutocompletetextviewGeSe sitem = memberAdapter.getItem(i);
                                selectedMcode = sitem.getAmcode();
                            } catch (Exception ex) {
                                // A failure here leaves selectedMcode unchanged and only installs
                                // the crash handler for later uncaught exceptions.
                                Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(KYCUpload.this));
                            }
                        }
                    }

                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
        } else {
            mLayout.setVisibility(View.GONE);
        }

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Reads all five numbers as typed; no trimming is done, so a field holding
                    // only spaces counts as filled.
                    String pan = editPan.getText().toString();
                    String aadhar = editAadhar.getText().toString();
                    String election = editElection.getText().toString();
                    String gst = editGST.getText().toString();
                    String driving = editDriving.getText().toString();

                    // Checks run in a fixed order and stop at the first failure: PAN first, then
                    // at least one other number, then the member code. Pictures are not checked,
                    // so a submit may carry null Base64 values.
                    if (pan.length() <= 0) {
                        toastValidationMessage(KYCUpload.this, "Enter Pan Number", R.drawable.error);
                        editPan.requestFocus();
                        return;
                    } else if (aadhar.length() <= 0 && election.length() <= 0 && gst.length() <= 0 && driving.length() <= 0) {
                        toastValidationMessage(KYCUpload.this, "Please Enter Details Of Aadhaar Card OR Driving License OR Election Card OR GST No.", R.drawable.error);
                        editAadhar.requestFocus();
                        return;
                    } else if (selectedMcode.isEmpty()) {
                        // Self is unchecked and no member was picked from the suggestions.
                        toastValidationMessage(KYCUpload.this, getString(R.string.plsselectmember), R.drawable.error);
                        return;
                    } else {
                        // Only the typed numbers are passed; the pictures and selectedMcode are
                        // read from the fields inside SubmitData.
                        SubmitData(pan,aadhar,election,gst,driving);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        imgPancard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // The slot name must be stored before the picker starts, because the result
                // arrives later with no slot information of its own.
                tempvalue = "pancard";
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), FILE_SELECT_IMAGE);
            }
        });

        imgAadhar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                tempvalue = "aadhar";
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), FILE_SELECT_IMAGE);
            }
        });

        imgAadharback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                tempvalue = "aadharback";
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), FILE_SELECT_IMAGE);
            }
        });

        imgDriving.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                tempvalue = "driving";
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), FILE_SELECT_IMAGE);
            }
        });

        imgElection.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                tempvalue = "election";
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), FILE_SELECT_IMAGE);
            }
        });

        imgGST.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                tempvalue = "gst";
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), FILE_SELECT_IMAGE);
            }
        });

    }

    /**
     * Sends the KYC request when a connection is available. The progress dialog opened here is
     * closed by each response or error path, and the result is reported only through toast
     * messages.
     */
    private void SubmitData(String pan, String aadhar, String election, String gst, String driving){
        try {
            if (BasePage.isInternetConnected(KYCUpload.this)) {
                BasePage.showProgressDialog(KYCUpload.this);

                String jsonreq = "";
                String url = "";

                // Arguments are positional, so their order must match the parameter list of
                // getKYCUpload exactly; the Aadhaar front and back values are interleaved here in
                // that order.
                jsonreq = sRequestClass.getKYCUpload("MKU",selectedMcode,pan,panBase64Str,panExt,aadhar,aadharBase64Str,aadharbackBase64Str,
                        aadharbackExt,aadharExt, driving,drivingBase64Str,drivingExt,election,electionBase64Str,electionExt,gst,gstBase64Str,gstExt);

                // The returned string is the full request body posted below, not an address.
                url = new BasePage().soapRequestdata(jsonreq, "MemberKYCUpload");


                    // The body is sent as raw bytes with a SOAP content type, and the tag names
                    // the request so the networking library can refer to it.
                    AndroidNetworking.post("https://www.service-host.example/mRechargeWSA/Service.asmx")
                            .setContentType("application/soap+xml")
                            .addByteBody(url.getBytes())
                            .setTag("MemberKYCUpload")
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new StringRequestListener() {
                                @Override
                                public void onResponse(String response) {
                                    // An empty reply closes the dialog and shows the generic error
                                    // toast without any parsing.
                                    if (!response.isEmpty()) {
                                        BasePage.closeProgressDialog();
                                        String output = null;
                                        try {
                                            // Keeps the text from the first opening brace to the
                                            // last closing brace, inclusive, so a JSON object
                                            // inside the SOAP envelope is cut out; for
                                            // "<r>{"MRRESP":{}}</r>" it yields {"MRRESP":{}}. A
                                            // reply with no brace gives indexOf -1, the substring
                                            // throws, and the catch below shows the error toast.
                                            output = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                                            JSONObject jsonObject = new JSONObject(output);

                                            Log.d("KYCUpload",""+jsonObject);

                                            JSONObject jsonresopnse = jsonObject.getJSONObject("MRRESP");
                                            // A STCODE of zero means success; any other value
                                            // shows STMSG as an error and leaves the form and the
                                            // pictures in place for another try.
                                            if (jsonresopnse.getInt("STCODE")!=0){
                                                toastValidationMessage(KYCUpload.this, jsonresopnse.getString("STMSG"), R.drawable.error);
                                            } else {
                                                toastValidationMessage(KYCUpload.this, jsonresopnse.getString("STMSG"), R.drawable.success);
                                                // The two-argument getDrawable with a theme exists
                                                // from Lollipop on; older versions use the
                                                // single-argument form with the same gallery icon.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    imgPancard.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                                                    imgAadhar.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                                                    imgAadharback.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                                                    imgDriving.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                                                    imgElection.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                                                    imgGST.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                                                } else {
                                                    imgPancard.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery));
                                                    imgAadhar.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery));
                                                    imgAadharback.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery));
                                                    imgDriving.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery));
                                                    imgElection.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery));
                                                    imgGST.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery));
                                                }
                                                // The form and the picked images are reset on
                                                // success. The member selection and Self radio state
                                                // stay as they were.
                                                panBase64Str = aadharBase64Str = drivingBase64Str = electionBase64Str = gstBase64Str = aadharbackBase64Str = null;
                                                panExt = aadharExt = drivingExt = electionExt = gstExt = aadharbackExt = null;
                                                editPan.setText("");
                                                editAadhar.setText("");
                                                editDriving.setText("");
                                                editElection.setText("");
                                                editGST.setText("");
                                            }
                                        } catch (Exception e) {
                                            // A missing MRRESP, STCODE or STMSG key, or
                                            // unparseable text, ends up here after the dialog has
                                            // already been closed.
                                            e.printStackTrace();
                                            toastValidationMessage(KYCUpload.this, getResources().getString(R.string.error_occured), R.drawable.error);
                                        }
                                    } else {
                                        BasePage.closeProgressDialog();
                                        toastValidationMessage(KYCUpload.this, getResources().getString(R.string.error_occured), R.drawable.error);
                                    }
                                }
                                @Override
                                public void onError(ANError error) {
                                    BasePage.closeProgressDialog();
                                    // A non-zero error code means an HTTP response came back, so
                                    // its body is logged too; a zero code has only the error
                                    // detail to log.
                                    if (error.getErrorCode() != 0) {
                                        Log.d("KYCUpload", "onError errorCode : " + error.getErrorCode());
                                        Log.d("KYCUpload", "onError errorBody : " + error.getErrorBody());
                                        Log.d("KYCUpload", "onError errorDetail : " + error.getErrorDetail());
                                    } else {
                                        Log.d("KYCUpload", "onError errorDetail : " + error.getErrorDetail());
                                    }
                                    toastValidationMessage(KYCUpload.this, getResources().getString(R.string.error_occured), R.drawable.error);
                                }
                            });

            } else {
                // With no connection, the progress dialog is never opened, so nothing has to be
                // closed.
                toastValidationMessage(KYCUpload.this, getResources().getString(R.string.checkinternet), R.drawable.error);
            }
        } catch (Exception ex) {
            // Any failure while building or sending the request is only printed; the progress
            // dialog may already be showing at that point.
            try {
                ex.printStackTrace();
            } catch (Exception ex1) {
                ex1.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(KYCUpload.this, HomePage.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("backpage", "profile");
        startActivity(i);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        InputStream imageStream = null;
        int select = -1;
        // Maps the slot name to an index; an unknown or empty name leaves -1, which matches no
        // case below, so nothing is stored.
        switch (tempvalue) {
            case "pancard":
                select = 0;
                break;
            case "aadhar":
                select = 1;
                break;
            case "aadharback":
                select = 2;
                break;
            case "driving":
                select = 3;
                break;
            case "election":
                select = 4;
                break;
            case "gst":
                select = 5;
                break;
        }
        switch (select) {
            case 0:
                // A cancelled picker, or a picture that cannot be opened, leaves the slot's
                // earlier image, Base64 and extension unchanged.
                if (requestCode == FILE_SELECT_IMAGE && resultCode == Activity.RESULT_OK) {
                    // Reads the picked picture's content address from the returned intent.
                    Uri selectedImage = data.getData();
                    try {
                        imageStream = getContentResolver().openInputStream(selectedImage);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // The break leaves the switch with imageStream still null, so the close
                        // step below skips it.
                        break;
                    }
                    // The whole picture is decoded at full size before being compressed to Base64.
                    Bitmap yourSelectedImage = BitmapFactory.decodeStream(imageStream);
                    // The PAN picture is compressed at JPEG quality 40, while every other slot
                    // uses 30; the stored string is always JPEG data whatever extension is
                    // recorded.
                    panBase64Str = bitmapToBase64(yourSelectedImage, Bitmap.CompressFormat.JPEG, 40);
                    String imgName = getFileName(selectedImage, KYCUpload.this);
                    // The extension comes from the display name and the checks run in order, so
                    // the last match wins: "scan.png.jpg" first sets jpg, then png, leaving "png".
                    // A name containing none of the three leaves the slot's previous extension in
                    // place.
                    if (imgName.contains("jpg")) {
                        panExt = "jpg";
                    }
                    if (imgName.contains("png")) {
                        panExt = "png";
                    }
                    if (imgName.contains("jpeg")) {
                        panExt = "jpeg";
                    }
                    // The preview loads the picture again from its address rather than from the
                    // decoded bitmap, cropped to fill the image view.
                    Picasso.get()
                            .load(selectedImage)
                            .noPlaceholder()
                            .centerCrop()
                            .fit()
                            .into(imgPancard);
                }
                break;
            case 1:
                if (requestCode == FILE_SELECT_IMAGE && resultCode == Activity.RESULT_OK) {
                    Uri selectedImage = data.getData();
                    try {
                        imageStream = getContentResolver().openInputStream(selectedImage);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        break;
                    }
                    Bitmap yourSelectedImage = BitmapFactory.decodeStream(imageStream);
                    // Same steps as the PAN slot, but at quality 30 and into the Aadhaar front
                    // fields and view.
                    aadharBase64Str = bitmapToBase64(yourSelectedImage, Bitmap.CompressFormat.JPEG, 30);
                    String imgName = getFileName(selectedImage, KYCUpload.this);
                    if (imgName.contains("jpg")) {
                        aadharExt = "jpg";
                    }
                    if (imgName.contains("png")) {
                        aadharExt = "png";
                    }
                    if (imgName.contains("jpeg")) {
                        aadharExt = "jpeg";
                    }
                    Picasso.get()
                            .load(selectedImage)
                            .noPlaceholder()
                            .centerCrop()
                            .fit()
                            .into(imgAadhar);
                }
                break;
            case 2:
                if (requestCode == FILE_SELECT_IMAGE && resultCode == Activity.RESULT_OK) {
                    Uri selectedImage = data.getData();
                    try {
                        imageStream = getContentResolver().openInputStream(selectedImage);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        break;
                    }
                    Bitmap yourSelectedImage = BitmapFactory.decodeStream(imageStream);
                    // The Aadhaar back picture fills its own Base64 and extension fields, which
                    // the request sends alongside the front ones.
                    aadharbackBase64Str = bitmapToBase64(yourSelectedImage, Bitmap.CompressFormat.JPEG, 30);
                    String imgName = getFileName(selectedImage, KYCUpload.this);
                    if (imgName.contains("jpg")) {
                        aadharbackExt = "jpg";
                    }
                    if (imgName.contains("png")) {
                        aadharbackExt = "png";
                    }
                    if (imgName.contains("jpeg")) {
                        aadharbackExt = "jpeg";
                    }
                    Picasso.get()
                            .load(selectedImage)
                            .noPlaceholder()
                            .centerCrop()
                            .fit()
                            .into(imgAadharback);
                }
                break;
            case 3:
                if (requestCode == FILE_SELECT_IMAGE && resultCode == Activity.RESULT_OK) {
                    Uri selectedImage = data.getData();
                    try {
                        imageStream = getContentResolver().openInputStream(selectedImage);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        break;
                    }
                    Bitmap yourSelectedImage = BitmapFactory.decodeStream(imageStream);
                    // Driving licence slot, quality 30.
                    drivingBase64Str = bitmapToBase64(yourSelectedImage, Bitmap.CompressFormat.JPEG, 30);
                    String imgName = getFileName(selectedImage, KYCUpload.this);
                    if (imgName.contains("jpg")) {
                        drivingExt = "jpg";
                    }
                    if (imgName.contains("png")) {
                        drivingExt = "png";
                    }
                    if (imgName.contains("jpeg")) {
                        drivingExt = "jpeg";
                    }
                    Picasso.get()
                            .load(selectedImage)
                            .noPlaceholder()
                            .centerCrop()
                            .fit()
                            .into(imgDriving);
                }
                break;
            case 4:
                if (requestCode == FILE_SELECT_IMAGE && resultCode == Activity.RESULT_OK) {
                    Uri selectedImage = data.getData();
                    try {
                        imageStream = getContentResolver().openInputStream(selectedImage);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        break;
                    }
                    Bitmap yourSelectedImage = BitmapFactory.decodeStream(imageStream);
                    // Election card slot, quality 30.
                    electionBase64Str = bitmapToBase64(yourSelectedImage, Bitmap.CompressFormat.JPEG, 30);
                    String imgName = getFileName(selectedImage, KYCUpload.this);
                    if (imgName.contains("jpg")) {
                        electionExt = "jpg";
                    }
                    if (imgName.contains("png")) {
                        electionExt = "png";
                    }
                    if (imgName.contains("jpeg")) {
                        electionExt = "jpeg";
                    }
                    Picasso.get()
                            .load(selectedImage)
                            .noPlaceholder()
                            .centerCrop()
                            .fit()
                            .into(imgElection);
                }
                break;
            case 5:
                if (requestCode == FILE_SELECT_IMAGE && resultCode == Activity.RESULT_OK) {
                    Uri selectedImage = data.getData();
                    try {
                        imageStream = getContentResolver().openInputStream(selectedImage);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        break;
                    }
                    Bitmap yourSelectedImage = BitmapFactory.decodeStream(imageStream);
                    // GST slot, quality 30.
                    gstBase64Str = bitmapToBase64(yourSelectedImage, Bitmap.CompressFormat.JPEG, 30);
                    String imgName = getFileName(selectedImage, KYCUpload.this);
                    if (imgName.contains("jpg")) {
                        gstExt = "jpg";
                    }
                    if (imgName.contains("png")) {
                        gstExt = "png";
                    }
                    if (imgName.contains("jpeg")) {
                        gstExt = "jpeg";
                    }
                    Picasso.get()
                            .load(selectedImage)
                            .noPlaceholder()
                            .centerCrop()
                            .fit()
                            .into(imgGST);
                }
                break;
        }
        // The picked picture's stream is closed once it has been read.
        if (imageStream != null) {
            try {
                imageStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
