package in.torvenor.sdk.gateway.model;

/** Part of the Torvenor KYC SDK stand-in: the workflow screens' colours. */
public class TorvenorTheme {
    private int primaryColor;
    private int secondaryColor;

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }
}
