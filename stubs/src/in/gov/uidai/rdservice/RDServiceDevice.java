package in.gov.uidai.rdservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import java.security.SecureRandom;

/**
 * Stand-in for an Aadhaar RD service and its biometric device (a fingerprint reader or face camera can't be
 * had): it answers the RD intents. INFO says the device is ready; a CAPTURE asks whether the finger or face
 * was read and returns PidData whose Resp carries errCode 0, or 720 when it was not.
 */
public class RDServiceDevice extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = String.valueOf(getIntent().getAction());
        if (action.endsWith(".INFO")) {
            setResult(RESULT_OK, new Intent().putExtra("RD_SERVICE_INFO", "<RDService status=\"READY\" info=\"stand-in\"/>")
                    .putExtra("DEVICE_INFO", "<DeviceInfo dpId=\"STANDIN\" rdsId=\"STANDIN.001\" mi=\"RD1\"/>"));
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("RD device (stand-in)")
                .setMessage(action)
                .setCancelable(false)
                .setPositiveButton("Captured", (d, w) -> reply(action, "0", "Capture Success"))
                .setNegativeButton("Not captured", (d, w) -> reply(action, "720", "Capture timed out"))
                .show();
    }

    private void reply(String action, String errCode, String errInfo) {
        byte[] data = new byte[32];
        new SecureRandom().nextBytes(data);
        String pid = "<PidData><Resp errCode=\"" + errCode + "\" errInfo=\"" + errInfo + "\" fCount=\"1\" fType=\"2\"/>"
                + "<Data type=\"X\">" + Base64.encodeToString(data, Base64.NO_WRAP) + "</Data></PidData>";
        setResult(RESULT_OK, new Intent().putExtra(action.contains(".face.") ? "response" : "PID_DATA", pid));
        finish();
    }
}
