/*
 * Has the same shape as the Lily bill page, but for BillMallBean entries and the nectar totals: a
 * page number, two totals and the list. It has no checks and no derived values.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

import java.util.List;

public class NewBillmallBean {

     private int myTeamListPage;
     private double nectarExpenditure;
     private double nectarIncome;
     /**
      * Stays null until set. getMyTeamList returns the stored reference itself rather than a copy,
      * so callers share one list with this object.
      */
     private List<BillMallBean> myTeamList;

     public int getMyTeamListPage() {
          return myTeamListPage;
     }

     public void setMyTeamListPage(int myTeamListPage) {
          this.myTeamListPage = myTeamListPage;
     }

     public double getNectarExpenditure() {
          return nectarExpenditure;
     }

     public void setNectarExpenditure(double nectarExpenditure) {
          this.nectarExpenditure = nectarExpenditure;
     }

     public double getNectarIncome() {
          return nectarIncome;
     }

     public void setNectarIncome(double nectarIncome) {
          this.nectarIncome = nectarIncome;
     }

     public List<BillMallBean> getMyTeamList() {
          return myTeamList;
     }

     public void setMyTeamList(List<BillMallBean> myTeamList) {
          this.myTeamList = myTeamList;
     }
}
