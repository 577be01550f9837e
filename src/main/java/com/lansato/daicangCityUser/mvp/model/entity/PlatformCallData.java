/*
 * Holds one platform contact entry of five String fields. Each field has a getter and a setter
 * that store and return the value unchanged.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * Every field starts null, and none is checked. Nothing validates the platformCallIphone format or
 * parses the duty time or add time, so any text is stored and returned as is.
 */
public class PlatformCallData {
    private String platformCallId;
    private String platformCallName;
    private String platformCallIphone;
    private String platformCallDutyTime;
    private String platformCallAddTime;

    public String getPlatformCallId() {
        return platformCallId;
    }

    public void setPlatformCallId(String platformCallId) {
        this.platformCallId = platformCallId;
    }

    public String getPlatformCallName() {
        return platformCallName;
    }

    public void setPlatformCallName(String platformCallName) {
        this.platformCallName = platformCallName;
    }

    public String getPlatformCallIphone() {
        return platformCallIphone;
    }

    public void setPlatformCallIphone(String platformCallIphone) {
        this.platformCallIphone = platformCallIphone;
    }

    public String getPlatformCallDutyTime() {
        return platformCallDutyTime;
    }

    public void setPlatformCallDutyTime(String platformCallDutyTime) {
        this.platformCallDutyTime = platformCallDutyTime;
    }

    public String getPlatformCallAddTime() {
        return platformCallAddTime;
    }

    public void setPlatformCallAddTime(String platformCallAddTime) {
        this.platformCallAddTime = platformCallAddTime;
    }
}
