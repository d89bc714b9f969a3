package in.torvenor.sdk.kyc.workflow;

/** Part of the Torvenor KYC SDK stand-in: the state of the workflow's current step. */
public class TorvenorStateObject {
}
