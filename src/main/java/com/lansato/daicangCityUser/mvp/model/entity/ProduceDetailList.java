/*
 * Category tree entry: a top-level category carries its own id, name, level, parent link, flag,
 * status and sort order, plus a list of child categories and a list of advertising slides. Only
 * the nested child type can travel through an Android Parcel. It writes its nine fields in a fixed
 * sequence, and its Parcel constructor reads them back in that same sequence. The outer type and
 * the advertising type have no Parcel code, so passing a whole category that way is not possible
 * without further code. All list fields hold whatever reference a setter received.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProduceDetailList {

    private int caId;
    private String caName;
    private int caLevel;
    private int caParentId;
    private String caFlag;
    private boolean caStatus;
    private String caParentIds;
    private int caSort;
    /**
     * Null until set; the getter hands back this same list reference, so edits made through it
     * change this object.
     */
    private List<ChildrenBean> children;

    /**
     * Null until set; like the children list, it is stored and returned without copying.
     */
    private List<AdvertisingBean> advertising;
    /**
     * Public mutable flag with no accessor and no entry in any Parcel code here; it starts as
     * false on every new instance.
     */
    public boolean isSelected;

    public int getCaId() {
        return caId;
    }

    public void setCaId(int caId) {
        this.caId = caId;
    }

    public String getCaName() {
        return caName;
    }

    public void setCaName(String caName) {
        this.caName = caName;
    }

    public int getCaLevel() {
        return caLevel;
    }

    public void setCaLevel(int caLevel) {
        this.caLevel = caLevel;
    }

    public int getCaParentId() {
        return caParentId;
    }

    public void setCaParentId(int caParentId) {
        this.caParentId = caParentId;
    }

    public String getCaFlag() {
        return caFlag;
    }

    public void setCaFlag(String caFlag) {
        this.caFlag = caFlag;
    }

    public boolean isCaStatus() {
        return caStatus;
    }

    public void setCaStatus(boolean caStatus) {
        this.caStatus = caStatus;
    }

    public String getCaParentIds() {
        return caParentIds;
    }

    public void setCaParentIds(String caParentIds) {
        this.caParentIds = caParentIds;
    }

    public int getCaSort() {
        return caSort;
    }

    public void setCaSort(int caSort) {
        this.caSort = caSort;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public List<AdvertisingBean> getAdvertising() {
        return advertising;
    }

    public void setAdvertising(List<AdvertisingBean> advertising) {
        this.advertising = advertising;
    }

    /**
     * Slide entry holding an image value and a target address as plain Strings; it has no Parcel
     * support, unlike the child type.
     */
    public static class AdvertisingBean {
        private String slideshowAdvertisingImgs;
        private String slideshowAdvertisingUrlAddress;

        public String getSlideshowAdvertisingImgs() {
            return slideshowAdvertisingImgs;
        }

        public void setSlideshowAdvertisingImgs(String slideshowAdvertisingImgs) {
            this.slideshowAdvertisingImgs = slideshowAdvertisingImgs;
        }

        public String getSlideshowAdvertisingUrlAddress() {
            return slideshowAdvertisingUrlAddress;
        }

        public void setSlideshowAdvertisingUrlAddress(String slideshowAdvertisingUrlAddress) {
            this.slideshowAdvertisingUrlAddress = slideshowAdvertisingUrlAddress;
        }
    }

    /**
     * Child category with the same fields as the parent plus a photo, and Parcelable so it can be
     * passed between Android components one field at a time.
     */
    public static class ChildrenBean implements Parcelable{

        private int caId;
        private String caName;
        private int caLevel;
        private int caParentId;
        /**
         * Only the child type carries a photo field; the parent has none.
         */
        private String caPhoto;
        private String caFlag;
        private boolean caStatus;
        private String caParentIds;
        private int caSort;

        public int getCaId() {
            return caId;
        }

        public void setCaId(int caId) {
            this.caId = caId;
        }

        public String getCaName() {
            return caName;
        }

        public void setCaName(String caName) {
            this.caName = caName;
        }

        public int getCaLevel() {
            return caLevel;
        }

        public void setCaLevel(int caLevel) {
            this.caLevel = caLevel;
        }

        public int getCaParentId() {
            return caParentId;
        }

        public void setCaParentId(int caParentId) {
            this.caParentId = caParentId;
        }

        public String getCaPhoto() {
            return caPhoto;
        }

        public void setCaPhoto(String caPhoto) {
            this.caPhoto = caPhoto;
        }

        public String getCaFlag() {
            return caFlag;
        }

        public void setCaFlag(String caFlag) {
            this.caFlag = caFlag;
        }

        public boolean isCaStatus() {
            return caStatus;
        }

        public void setCaStatus(boolean caStatus) {
            this.caStatus = caStatus;
        }

        public String getCaParentIds() {
            return caParentIds;
        }

        public void setCaParentIds(String caParentIds) {
            this.caParentIds = caParentIds;
        }

        public int getCaSort() {
            return caSort;
        }

        public void setCaSort(int caSort) {
            this.caSort = caSort;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.caId);
            dest.writeString(this.caName);
            dest.writeInt(this.caLevel);
            dest.writeInt(this.caParentId);
            dest.writeString(this.caPhoto);
            dest.writeString(this.caFlag);
            // Booleans go out as a byte: true becomes 1 and false becomes 0.
            dest.writeByte(this.caStatus ? (byte) 1 : (byte) 0);
            dest.writeString(this.caParentIds);
            dest.writeInt(this.caSort);
        }

        /**
         * Lets callers build an empty instance and fill it through the setters.
         */
        public ChildrenBean() {
        }

        /**
         * Reads fields in the same order they were written, which rebuilds the same values;
         * Strings written as null come back as null.
         */
        protected ChildrenBean(Parcel in) {
            this.caId = in.readInt();
            this.caName = in.readString();
            this.caLevel = in.readInt();
            this.caParentId = in.readInt();
            this.caPhoto = in.readString();
            this.caFlag = in.readString();
            // Any nonzero byte counts as true, so the 1 written for true reads back as true.
            this.caStatus = in.readByte() != 0;
            this.caParentIds = in.readString();
            this.caSort = in.readInt();
        }

        /**
         * Android finds this field by its exact name, CREATOR, to rebuild instances from a Parcel,
         * so it must stay public, static and named this way.
         */
        public static final Creator<ChildrenBean> CREATOR = new Creator<ChildrenBean>() {
            @Override
            public ChildrenBean createFromParcel(Parcel source) {
                return new ChildrenBean(source);
            }

            @Override
            public ChildrenBean[] newArray(int size) {
                // Allocates an array of the requested size with every slot null; entries are
                // filled later by createFromParcel.
                return new ChildrenBean[size];
            }
        };
    }
}
