// Stand-in for com.npaw.youbora.lib6.plugin.Options (the Youbora plugin's options, not served):
// holds the video analytics options that the video code sets; no analytics service here.
package com.npaw.youbora.lib6.plugin;

import android.os.Bundle;

/**
 * There are setters only, so nothing can read these values back; the plugin's Options class also
 * has getters and many more options.
 */
public class Options {
    private String accountCode;
    private String username;
    private String userType;
    private String appName;
    private String appReleaseVersion;
    private String contentTitle;
    private Double contentDuration;
    private Boolean contentIsLive;
    private Bundle contentMetadata;
    private String contentCustomDimension1;
    private String contentCustomDimension2;
    private String contentCustomDimension3;

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppReleaseVersion(String appReleaseVersion) {
        this.appReleaseVersion = appReleaseVersion;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setContentDuration(Double contentDuration) {
        this.contentDuration = contentDuration;
    }

    public void setContentIsLive(Boolean contentIsLive) {
        this.contentIsLive = contentIsLive;
    }

    public void setContentMetadata(Bundle contentMetadata) {
        this.contentMetadata = contentMetadata;
    }

    public void setContentCustomDimension1(String value) {
        this.contentCustomDimension1 = value;
    }

    public void setContentCustomDimension2(String value) {
        this.contentCustomDimension2 = value;
    }

    public void setContentCustomDimension3(String value) {
        this.contentCustomDimension3 = value;
    }
}
