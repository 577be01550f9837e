package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * A text with one flag. FeedbackActivity builds its feedback types with it (easyBoolean marks the
 * chosen one); the third-party binding reply is parsed into it too.
 */
public class EasyData {

    private String easyStr;
    private boolean easyBoolean;

    public EasyData() {
    }

    public EasyData(String easyStr, boolean easyBoolean) {
        this.easyStr = easyStr;
        this.easyBoolean = easyBoolean;
    }

    public String getEasyStr() {
        return easyStr;
    }

    public boolean isEasyBoolean() {
        return easyBoolean;
    }

    public void setEasyBoolean(boolean easyBoolean) {
        this.easyBoolean = easyBoolean;
    }
}
