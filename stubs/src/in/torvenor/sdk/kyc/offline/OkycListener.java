package in.torvenor.sdk.kyc.offline;

/** Part of the Torvenor KYC SDK stand-in: the offline KYC screen's steps, as the view model asks for them. */
public interface OkycListener {
    void setAadhaarCaptcha(String aadhaar, String captcha);

    void setOtp(String otp);

    void downloadXml();

    void focusShareCode();

    void resendOtp();
}
