package com.lansato.daicangCityUser.mvp.model.entity;

import java.util.List;

/**
 * A product's specifications. skus are the spec groups (key, e.g. colour, with its values);
 * skuList are the sellable combinations, each naming its value ids joined by "-" in group order
 * (e.g. "3-17"); defultSku holds the default combination, whose price and stock are shown before
 * anything is picked.
 */
public class SKUDetail {

    private List<SkuListBean> defultSku;
    private List<SkuListBean> skuList;
    private List<SkusBean> skus;

    public List<SkuListBean> getDefultSku() {
        return defultSku;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public List<SkusBean> getSkus() {
        return skus;
    }

    /**
     * One sellable combination with its own id, price, stock and picture.
     */
    public static class SkuListBean {

        private int id;
        private String goodsSpecificationIds;
        private double goodsPrice;
        private int goodsRepertory;
        private String image;

        public int getId() {
            return id;
        }

        public String getGoodsSpecificationIds() {
            return goodsSpecificationIds;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public int getGoodsRepertory() {
            return goodsRepertory;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * One spec group: its name (key) and its values.
     */
    public static class SkusBean {

        private String key;
        private List<ValuesBean> values;

        public String getKey() {
            return key;
        }

        public List<ValuesBean> getValues() {
            return values;
        }

        /**
         * One value of a group. value is its display text. The three flags are local picking
         * state set by PopShopingCartView, not sent by the server: isTrue marks a value no
         * combination uses, have marks a value that can still be picked, select the picked one.
         */
        public static class ValuesBean {

            private int id;
            private String value;
            private boolean isTrue;
            private boolean have;
            private boolean select;

            public int getId() {
                return id;
            }

            public String getValue() {
                return value;
            }

            public boolean isTrue() {
                return isTrue;
            }

            public void setTrue(boolean isTrue) {
                this.isTrue = isTrue;
            }

            public boolean isHave() {
                return have;
            }

            public void setHave(boolean have) {
                this.have = have;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
