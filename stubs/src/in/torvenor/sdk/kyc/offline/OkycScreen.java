package in.torvenor.sdk.kyc.offline;

/** Part of the Torvenor KYC SDK stand-in: the offline KYC screen's pages. */
public enum OkycScreen {
    AADHAAR, OTP, SHARE_CODE
}
