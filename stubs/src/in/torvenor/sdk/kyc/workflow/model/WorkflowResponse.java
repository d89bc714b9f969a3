package in.torvenor.sdk.kyc.workflow.model;

/** Part of the Torvenor KYC SDK stand-in: a workflow's outcome. */
public class WorkflowResponse {
    private final String message;

    public WorkflowResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
