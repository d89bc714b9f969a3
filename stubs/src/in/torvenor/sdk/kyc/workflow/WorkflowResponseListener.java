package in.torvenor.sdk.kyc.workflow;

import in.torvenor.sdk.kyc.workflow.model.WorkflowResponse;

/** Part of the Torvenor KYC SDK stand-in: told how a workflow ended. */
public interface WorkflowResponseListener {
    void onWorkflowSuccess(WorkflowResponse workflowResponse);

    void onWorkflowFailure(WorkflowResponse workflowResponse);
}
