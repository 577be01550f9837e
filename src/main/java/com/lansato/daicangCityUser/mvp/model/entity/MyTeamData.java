package com.lansato.daicangCityUser.mvp.model.entity;

import java.util.List;

/**
 * One page of the user's team (the users they recommended). The list key follows the server's
 * paged-list shape seen in NewBillLilyBean (myTeamList).
 */
public class MyTeamData {

    private List<MyTeamListBean> myTeamList;

    public List<MyTeamListBean> getMyTeamList() {
        return myTeamList;
    }

    /**
     * One team member. userGrade is the level code that AppUtils.getGrade/getGradeImage turn into
     * a label and an icon.
     */
    public static class MyTeamListBean {

        private String username;
        private String userNumber;
        private String userHead;
        private String userPhone;
        private String userSignInTime;
        private double userNectarNum;
        private String userGrade;

        public String getUsername() {
            return username;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public String getUserHead() {
            return userHead;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getUserSignInTime() {
            return userSignInTime;
        }

        public double getUserNectarNum() {
            return userNectarNum;
        }

        public String getUserGrade() {
            return userGrade;
        }
    }
}
