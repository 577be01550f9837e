package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * Latest app version from the server. versionCode is dotted text such as "1.2.3"; versionSize is
 * the download size used as the progress maximum.
 */
public class VersionData {

    private String versionCode;
    private String versionName;
    private String versionDescription;
    private double versionSize;

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionDescription() {
        return versionDescription;
    }

    public double getVersionSize() {
        return versionSize;
    }
}
