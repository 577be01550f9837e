/*
 * Holds one store's details as String fields with plain getters and setters, including the three
 * scores, which are kept as text rather than numbers.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

public class StoreDetail {

    /**
     * tmmLogisticsScore : 9.5
     * tmmServiceScore : 8.6
     * tmmBabyScore : 9.8
     * tmmNotice : 公共公共
     * tmmQualiId : 4ccead2a-ab6d-4573-807a-ea2fd9905526
     */

    private String tmmName;
    /**
     * The scores stay Strings, so sorting or averaging them needs parsing first, e.g.
     * Double.parseDouble on a value such as 9.5. A null value would then throw
     * NullPointerException, and a non-numeric one NumberFormatException.
     */
    private String tmmLogisticsScore;
    private String tmmServiceScore;
    private String tmmBabyScore;
    private String tmmNotice;
    /**
     * Logo kept as a String and returned unchanged; no loading or validation happens here.
     */
    private String tmmImgLogo;
    private String tmmQualiId;

    public String getTmmName() {
        return tmmName;
    }

    public void setTmmName(String tmmName) {
        this.tmmName = tmmName;
    }

    public String getTmmLogisticsScore() {
        return tmmLogisticsScore;
    }

    public void setTmmLogisticsScore(String tmmLogisticsScore) {
        this.tmmLogisticsScore = tmmLogisticsScore;
    }

    public String getTmmServiceScore() {
        return tmmServiceScore;
    }

    public void setTmmServiceScore(String tmmServiceScore) {
        this.tmmServiceScore = tmmServiceScore;
    }

    public String getTmmBabyScore() {
        return tmmBabyScore;
    }

    public void setTmmBabyScore(String tmmBabyScore) {
        this.tmmBabyScore = tmmBabyScore;
    }

    public String getTmmNotice() {
        return tmmNotice;
    }

    public void setTmmNotice(String tmmNotice) {
        this.tmmNotice = tmmNotice;
    }

    public String getTmmImgLogo() {
        return tmmImgLogo;
    }

    public void setTmmImgLogo(String tmmImgLogo) {
        this.tmmImgLogo = tmmImgLogo;
    }

    public String getTmmQualiId() {
        return tmmQualiId;
    }

    public void setTmmQualiId(String tmmQualiId) {
        this.tmmQualiId = tmmQualiId;
    }
}
