/*
 * Holds one double value and one time string as a plain mutable pair; nothing here checks,
 * converts or parses either field, so the time stays exactly the text that was set.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

public class LilyIncomeBean {

     private double machineBenefitValue;
     private String machineBenefitTime;

     public double getMachineBenefitValue() {
          return machineBenefitValue;
     }

     public void setMachineBenefitValue(double machineBenefitValue) {
          this.machineBenefitValue = machineBenefitValue;
     }

     public String getMachineBenefitTime() {
          return machineBenefitTime;
     }

     public void setMachineBenefitTime(String machineBenefitTime) {
          this.machineBenefitTime = machineBenefitTime;
     }
}
