package in.torvenor.sdk.gateway.model;

import in.torvenor.sdk.gateway.enums.TorvenorEnvironment;

/** Part of the Torvenor KYC SDK stand-in: a session's environment and theme. */
public class TorvenorConfig {
    private TorvenorEnvironment environment;
    private TorvenorTheme theme;

    public void setEnvironment(TorvenorEnvironment environment) {
        this.environment = environment;
    }

    public void setTheme(TorvenorTheme theme) {
        this.theme = theme;
    }
}
