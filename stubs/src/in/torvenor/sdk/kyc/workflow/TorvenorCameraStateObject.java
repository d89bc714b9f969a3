package in.torvenor.sdk.kyc.workflow;

/** Part of the Torvenor KYC SDK stand-in: the state of the workflow's camera step. */
public class TorvenorCameraStateObject {
}
