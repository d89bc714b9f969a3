package in.torvenor.sdk.kyc;

import android.app.Activity;
import android.app.AlertDialog;

import in.torvenor.sdk.gateway.model.TorvenorConfig;
import in.torvenor.sdk.kyc.workflow.WorkflowResponseListener;
import in.torvenor.sdk.kyc.workflow.model.WorkflowResponse;

/**
 * Stand-in for the Torvenor KYC SDK's workflow (a vendor SDK that can't be had). Its camera and document
 * steps are one dialog: Complete ends the workflow with success, Cancel with failure, reported to the
 * activity that init was given, which implements WorkflowResponseListener.
 */
public class TorvenorWorkflowSession {
    private Activity activity;

    public void init(Activity activity, TorvenorConfig config) {
        this.activity = activity;
    }

    public void start(final String requestId, final String identifier, String tokenId) {
        final WorkflowResponseListener listener = (WorkflowResponseListener) activity;
        new AlertDialog.Builder(activity)
                .setTitle("KYC workflow (stand-in)")
                .setMessage("Request " + requestId + " for " + identifier)
                .setCancelable(false)
                .setPositiveButton("Complete", (d, w) -> listener.onWorkflowSuccess(
                        new WorkflowResponse("Workflow completed for request " + requestId)))
                .setNegativeButton("Cancel", (d, w) -> listener.onWorkflowFailure(
                        new WorkflowResponse("Workflow cancelled for request " + requestId)))
                .show();
    }
}
