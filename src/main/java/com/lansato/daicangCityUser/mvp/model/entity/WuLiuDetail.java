package com.lansato.daicangCityUser.mvp.model.entity;

import java.util.List;

/**
 * Parsed tracking result from WuLiuData.getMsg(): the carrier (name, phone, logo), the waybill
 * number and the list of tracking steps, newest first.
 */
public class WuLiuDetail {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String number;
        private String expName;
        private String expPhone;
        private String logo;
        private List<ListBean> list;

        public String getNumber() {
            return number;
        }

        public String getExpName() {
            return expName;
        }

        public String getExpPhone() {
            return expPhone;
        }

        public String getLogo() {
            return logo;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One tracking step: when it happened and what happened.
         */
        public static class ListBean {

            private String time;
            private String status;

            public String getTime() {
                return time;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
