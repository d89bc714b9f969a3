package in.torvenor.sdk.gateway.enums;

/** Part of the Torvenor KYC SDK stand-in (a vendor SDK that can't be had): where a workflow runs. */
public enum TorvenorEnvironment {
    PRODUCTION
}
