/*
 * Groups one page of BillLilyBean entries with a page number and two totals. Each is a plain field
 * with a getter and setter, and nothing checks or derives any value.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

import java.util.List;

public class NewBillLilyBean {

     private int myTeamListPage;
     private double lilyExpenditure;
     private double lilyIncome;
     /**
      * Stays null until setMyTeamList is called. The getter returns this same list, not a copy, so
      * changes made through it show up in this object.
      */
     private List<BillLilyBean> myTeamList;

     public int getMyTeamListPage() {
          return myTeamListPage;
     }

     public void setMyTeamListPage(int myTeamListPage) {
          this.myTeamListPage = myTeamListPage;
     }

     public double getLilyExpenditure() {
          return lilyExpenditure;
     }

     public void setLilyExpenditure(double lilyExpenditure) {
          this.lilyExpenditure = lilyExpenditure;
     }

     public double getLilyIncome() {
          return lilyIncome;
     }

     public void setLilyIncome(double lilyIncome) {
          this.lilyIncome = lilyIncome;
     }

     public List<BillLilyBean> getMyTeamList() {
          return myTeamList;
     }

     public void setMyTeamList(List<BillLilyBean> myTeamList) {
          this.myTeamList = myTeamList;
     }

}
