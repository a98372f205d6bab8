package amin.com.ahkam_e_islam.entity.appsfamily;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One app of the apps family. The logo is a data URI whose Base64 payload follows the comma.
 */
public class ResultIs {

    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("app_link")
    @Expose
    private String appLink;
    @SerializedName("app_package_name")
    @Expose
    private String appPackageName;
    @SerializedName("app_logo")
    @Expose
    private String appLogo;

    public String getAppName() {
        return appName;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAppLogo() {
        return appLogo;
    }

}
