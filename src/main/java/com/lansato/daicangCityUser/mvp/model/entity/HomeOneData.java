/*
 * Bundles four lists of nested record types and converts the whole tree to and from an Android
 * Parcel. Each class writes its fields in a fixed order in writeToParcel and reads them back in
 * the same order in its protected Parcel constructor. Its static CREATOR is the entry point Parcel
 * uses to rebuild an instance. HomeOneData and CategoryBean parcel their lists with writeList and
 * readList, so unparceling goes down into each element's CREATOR; CategoryBean in turn carries a
 * list of AdvertisingBean. Instances share no state. The one ordering rule is that every reader
 * must consume values in exactly the order its writer produced them.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree. It only stores four list references, and the nested bean classes below do the
 * per-record parceling.
 */
public class HomeOneData implements Parcelable {

    /**
     * Declared as List, while notice and slideshow are ArrayList. The setters accept whatever list
     * they are given, but the Parcel constructor always replaces all four with a new ArrayList.
     */
    private List<HotSearchBean> hotSearch;
    private ArrayList<NoticeBean> notice;
    private ArrayList<SlideshowBean> slideshow;
    private List<CategoryBean> category;

    /**
     * Returns the stored reference rather than a copy, so a caller that adds to or clears this
     * list changes this object. The same holds for the other list getters.
     */
    public List<HotSearchBean> getHotSearch() {
        return hotSearch;
    }

    public void setHotSearch(List<HotSearchBean> hotSearch) {
        this.hotSearch = hotSearch;
    }

    public ArrayList<NoticeBean> getNotice() {
        return notice;
    }

    public void setNotice(ArrayList<NoticeBean> notice) {
        this.notice = notice;
    }

    public ArrayList<SlideshowBean> getSlideshow() {
        return slideshow;
    }

    public void setSlideshow(ArrayList<SlideshowBean> slideshow) {
        this.slideshow = slideshow;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }


    /**
     * Returns 0 because no field holds a file descriptor, so Parcel needs no special content flags
     * for this object or its nested beans.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes the list length and then each element with a type tag. For Parcelable
        // elements it records the class name and calls that element's writeToParcel. The order of
        // these four calls is the layout the Parcel constructor must mirror.
        dest.writeList(this.hotSearch);
        dest.writeList(this.notice);
        dest.writeList(this.slideshow);
        dest.writeList(this.category);
    }

    /**
     * Leaves all four lists null. Only the Parcel constructor or the setters give them values.
     */
    public HomeOneData() {
    }

    /**
     * Must read in exactly the order writeToParcel wrote. For example, swapping the first two
     * readList calls would fill hotSearch with the notice records and notice with the hot-search
     * records.
     */
    protected HomeOneData(Parcel in) {
        // Creates the list first because readList fills the list passed to it rather than
        // returning a new one. As a result, each list field is non-null after this constructor
        // completes.
        this.hotSearch = new ArrayList<HotSearchBean>();
        // The class loader lets Parcel resolve the element class name stored by writeList, and
        // through it that class's CREATOR.
        in.readList(this.hotSearch, HotSearchBean.class.getClassLoader());
        this.notice = new ArrayList<NoticeBean>();
        in.readList(this.notice, NoticeBean.class.getClassLoader());
        this.slideshow = new ArrayList<SlideshowBean>();
        in.readList(this.slideshow, SlideshowBean.class.getClassLoader());
        this.category = new ArrayList<CategoryBean>();
        in.readList(this.category, CategoryBean.class.getClassLoader());
    }

    /**
     * Parcel finds this field by reflection when it reads a HomeOneData written as a Parcelable,
     * so it must stay public static final and be named CREATOR. newArray supports typed arrays of
     * this class.
     */
    public static final Parcelable.Creator<HomeOneData> CREATOR = new Parcelable.Creator<HomeOneData>() {
        @Override
        public HomeOneData createFromParcel(Parcel source) {
            return new HomeOneData(source);
        }

        @Override
        public HomeOneData[] newArray(int size) {
            return new HomeOneData[size];
        }
    };

    /**
     * One search entry made of two ints and two strings. It is parceled field by field through the
     * writeToParcel method and Parcel constructor below.
     */
    public static class HotSearchBean implements Parcelable {

        private int searchId;
        private String searchName;
        private String searchAddTime;
        private int searchStatus;

        public int getSearchId() {
            return searchId;
        }

        public void setSearchId(int searchId) {
            this.searchId = searchId;
        }

        public String getSearchName() {
            return searchName;
        }

        public void setSearchName(String searchName) {
            this.searchName = searchName;
        }

        public String getSearchAddTime() {
            return searchAddTime;
        }

        public void setSearchAddTime(String searchAddTime) {
            this.searchAddTime = searchAddTime;
        }

        public int getSearchStatus() {
            return searchStatus;
        }

        public void setSearchStatus(int searchStatus) {
            this.searchStatus = searchStatus;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Layout is int, string, string, int. The Parcel constructor reads the same sequence,
            // so inserting a field here without changing the constructor shifts every later value.
            dest.writeInt(this.searchId);
            dest.writeString(this.searchName);
            dest.writeString(this.searchAddTime);
            dest.writeInt(this.searchStatus);
        }

        public HotSearchBean() {
        }

        /**
         * Called only through CREATOR while a parent list is being read; it consumes exactly the
         * four values writeToParcel produced.
         */
        protected HotSearchBean(Parcel in) {
            this.searchId = in.readInt();
            this.searchName = in.readString();
            this.searchAddTime = in.readString();
            this.searchStatus = in.readInt();
        }

        public static final Parcelable.Creator<HotSearchBean> CREATOR = new Parcelable.Creator<HotSearchBean>() {
            @Override
            public HotSearchBean createFromParcel(Parcel source) {
                return new HotSearchBean(source);
            }

            @Override
            public HotSearchBean[] newArray(int size) {
                return new HotSearchBean[size];
            }
        };
    }

    /**
     * A record of thirteen fields, seven strings and six ints. Unlike HotSearchBean, its id field
     * is a String, so ids from the two types are not directly comparable as numbers.
     */
    public static class NoticeBean implements Parcelable {

        private String circleId;
        private String circleUserId;
        private int circleGoodNum;
        private int circleBrowseNum;
        private int circleCommentNum;
        private String circlePublishTime;
        private int circlePublishType;
        private String circleTitle;
        private int circleEssenceType;
        private int circleViewType;
        private String circleImages;
        private String circleContent;
        private String circleContentText;

        public String getCircleId() {
            return circleId;
        }

        public void setCircleId(String circleId) {
            this.circleId = circleId;
        }

        public String getCircleUserId() {
            return circleUserId;
        }

        public void setCircleUserId(String circleUserId) {
            this.circleUserId = circleUserId;
        }

        public int getCircleGoodNum() {
            return circleGoodNum;
        }

        public void setCircleGoodNum(int circleGoodNum) {
            this.circleGoodNum = circleGoodNum;
        }

        public int getCircleBrowseNum() {
            return circleBrowseNum;
        }

        public void setCircleBrowseNum(int circleBrowseNum) {
            this.circleBrowseNum = circleBrowseNum;
        }

        public int getCircleCommentNum() {
            return circleCommentNum;
        }

        public void setCircleCommentNum(int circleCommentNum) {
            this.circleCommentNum = circleCommentNum;
        }

        public String getCirclePublishTime() {
            return circlePublishTime;
        }

        public void setCirclePublishTime(String circlePublishTime) {
            this.circlePublishTime = circlePublishTime;
        }

        public int getCirclePublishType() {
            return circlePublishType;
        }

        public void setCirclePublishType(int circlePublishType) {
            this.circlePublishType = circlePublishType;
        }

        public String getCircleTitle() {
            return circleTitle;
        }

        public void setCircleTitle(String circleTitle) {
            this.circleTitle = circleTitle;
        }

        public int getCircleEssenceType() {
            return circleEssenceType;
        }

        public void setCircleEssenceType(int circleEssenceType) {
            this.circleEssenceType = circleEssenceType;
        }

        public int getCircleViewType() {
            return circleViewType;
        }

        public void setCircleViewType(int circleViewType) {
            this.circleViewType = circleViewType;
        }

        public String getCircleImages() {
            return circleImages;
        }

        public void setCircleImages(String circleImages) {
            this.circleImages = circleImages;
        }

        public String getCircleContent() {
            return circleContent;
        }

        public void setCircleContent(String circleContent) {
            this.circleContent = circleContent;
        }

        public String getCircleContentText() {
            return circleContentText;
        }

        public void setCircleContentText(String circleContentText) {
            this.circleContentText = circleContentText;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings and ints alternate here. If one readInt in the constructor lines up with a
            // value written by writeString, every later field decodes from the wrong position, so
            // both methods must change together.
            dest.writeString(this.circleId);
            dest.writeString(this.circleUserId);
            dest.writeInt(this.circleGoodNum);
            dest.writeInt(this.circleBrowseNum);
            dest.writeInt(this.circleCommentNum);
            dest.writeString(this.circlePublishTime);
            dest.writeInt(this.circlePublishType);
            dest.writeString(this.circleTitle);
            dest.writeInt(this.circleEssenceType);
            dest.writeInt(this.circleViewType);
            dest.writeString(this.circleImages);
            dest.writeString(this.circleContent);
            dest.writeString(this.circleContentText);
        }

        public NoticeBean() {
        }

        /**
         * Reads the thirteen values in the order of writeToParcel above. The three counters become
         * 0 only if 0 was written, since nothing here substitutes defaults.
         */
        protected NoticeBean(Parcel in) {
            this.circleId = in.readString();
            this.circleUserId = in.readString();
            this.circleGoodNum = in.readInt();
            this.circleBrowseNum = in.readInt();
            this.circleCommentNum = in.readInt();
            this.circlePublishTime = in.readString();
            this.circlePublishType = in.readInt();
            this.circleTitle = in.readString();
            this.circleEssenceType = in.readInt();
            this.circleViewType = in.readInt();
            this.circleImages = in.readString();
            this.circleContent = in.readString();
            this.circleContentText = in.readString();
        }

        public static final Parcelable.Creator<NoticeBean> CREATOR = new Parcelable.Creator<NoticeBean>() {
            @Override
            public NoticeBean createFromParcel(Parcel source) {
                return new NoticeBean(source);
            }

            @Override
            public NoticeBean[] newArray(int size) {
                return new NoticeBean[size];
            }
        };
    }

    /**
     * An image and link record with ten fields. Its type field is a String, which gives it a
     * different parcel layout from CategoryBean.AdvertisingBean even though most field names
     * match.
     */
    public static class SlideshowBean implements Parcelable {

        private String slideshowAdvertisingId;
        private String slideshowAdvertisingImgs;
        private String slideshowAdvertisingCreatetime;
        private String slideshowAdvertisingType;
        /**
         * The only boolean in this class. Parcel has no boolean write used here, so it travels as
         * a byte; see writeToParcel.
         */
        private boolean slideshowAdvertisingStatus;
        private String slideshowAdvertisingUrlAddress;
        private String slideshowAdvertisingSkipUrl;
        private int slideshowAdvertisingJumpType;
        private String slideshowAdvertisingParameter;
        private String slideshowAdvertisingCity;

        public String getSlideshowAdvertisingId() {
            return slideshowAdvertisingId;
        }

        public void setSlideshowAdvertisingId(String slideshowAdvertisingId) {
            this.slideshowAdvertisingId = slideshowAdvertisingId;
        }

        public String getSlideshowAdvertisingImgs() {
            return slideshowAdvertisingImgs;
        }

        public void setSlideshowAdvertisingImgs(String slideshowAdvertisingImgs) {
            this.slideshowAdvertisingImgs = slideshowAdvertisingImgs;
        }

        public String getSlideshowAdvertisingCreatetime() {
            return slideshowAdvertisingCreatetime;
        }

        public void setSlideshowAdvertisingCreatetime(String slideshowAdvertisingCreatetime) {
            this.slideshowAdvertisingCreatetime = slideshowAdvertisingCreatetime;
        }

        public String getSlideshowAdvertisingType() {
            return slideshowAdvertisingType;
        }

        public void setSlideshowAdvertisingType(String slideshowAdvertisingType) {
            this.slideshowAdvertisingType = slideshowAdvertisingType;
        }

        public boolean isSlideshowAdvertisingStatus() {
            return slideshowAdvertisingStatus;
        }

        public void setSlideshowAdvertisingStatus(boolean slideshowAdvertisingStatus) {
            this.slideshowAdvertisingStatus = slideshowAdvertisingStatus;
        }

        public String getSlideshowAdvertisingUrlAddress() {
            return slideshowAdvertisingUrlAddress;
        }

        public void setSlideshowAdvertisingUrlAddress(String slideshowAdvertisingUrlAddress) {
            this.slideshowAdvertisingUrlAddress = slideshowAdvertisingUrlAddress;
        }

        public String getSlideshowAdvertisingSkipUrl() {
            return slideshowAdvertisingSkipUrl;
        }

        public void setSlideshowAdvertisingSkipUrl(String slideshowAdvertisingSkipUrl) {
            this.slideshowAdvertisingSkipUrl = slideshowAdvertisingSkipUrl;
        }

        public int getSlideshowAdvertisingJumpType() {
            return slideshowAdvertisingJumpType;
        }

        public void setSlideshowAdvertisingJumpType(int slideshowAdvertisingJumpType) {
            this.slideshowAdvertisingJumpType = slideshowAdvertisingJumpType;
        }

        public String getSlideshowAdvertisingParameter() {
            return slideshowAdvertisingParameter;
        }

        public void setSlideshowAdvertisingParameter(String slideshowAdvertisingParameter) {
            this.slideshowAdvertisingParameter = slideshowAdvertisingParameter;
        }

        public String getSlideshowAdvertisingCity() {
            return slideshowAdvertisingCity;
        }

        public void setSlideshowAdvertisingCity(String slideshowAdvertisingCity) {
            this.slideshowAdvertisingCity = slideshowAdvertisingCity;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.slideshowAdvertisingId);
            dest.writeString(this.slideshowAdvertisingImgs);
            dest.writeString(this.slideshowAdvertisingCreatetime);
            dest.writeString(this.slideshowAdvertisingType);
            // Encodes true as 1 and false as 0. The constructor decodes with != 0, so true becomes
            // 1 and reads back as true, and any other nonzero byte would also read as true.
            dest.writeByte(this.slideshowAdvertisingStatus ? (byte) 1 : (byte) 0);
            dest.writeString(this.slideshowAdvertisingUrlAddress);
            dest.writeString(this.slideshowAdvertisingSkipUrl);
            dest.writeInt(this.slideshowAdvertisingJumpType);
            dest.writeString(this.slideshowAdvertisingParameter);
            dest.writeString(this.slideshowAdvertisingCity);
        }

        public SlideshowBean() {
        }

        /**
         * Consumes strings and the single status byte in the writer's order. The byte sits between
         * the type string and the URL-address string, so reading it anywhere else misaligns the
         * later strings.
         */
        protected SlideshowBean(Parcel in) {
            this.slideshowAdvertisingId = in.readString();
            this.slideshowAdvertisingImgs = in.readString();
            this.slideshowAdvertisingCreatetime = in.readString();
            this.slideshowAdvertisingType = in.readString();
            this.slideshowAdvertisingStatus = in.readByte() != 0;
            this.slideshowAdvertisingUrlAddress = in.readString();
            this.slideshowAdvertisingSkipUrl = in.readString();
            this.slideshowAdvertisingJumpType = in.readInt();
            this.slideshowAdvertisingParameter = in.readString();
            this.slideshowAdvertisingCity = in.readString();
        }

        /**
         * Used by the readList call in the HomeOneData Parcel constructor for each slideshow
         * element.
         */
        public static final Parcelable.Creator<SlideshowBean> CREATOR = new Parcelable.Creator<SlideshowBean>() {
            @Override
            public SlideshowBean createFromParcel(Parcel source) {
                return new SlideshowBean(source);
            }

            @Override
            public SlideshowBean[] newArray(int size) {
                return new SlideshowBean[size];
            }
        };
    }

    /**
     * A category record carrying ints for id, level, parent id and sort, several strings, one
     * boolean, and its own list of AdvertisingBean. It is the only nested bean that holds a list.
     */
    public static class CategoryBean implements Parcelable {

        private int caId;
        private String caName;
        private int caLevel;
        private int caParentId;
        private String caFlag;
        private boolean caStatus;
        /**
         * Stored as a single String alongside the int caParentId. Nothing in this class parses or
         * checks it against caParentId.
         */
        private String caParentIds;
        private int caSort;
        private String caPhoto;
        /**
         * Nested list parceled with writeList and readList. Each category's parcel record
         * therefore contains its whole advertising list.
         */
        private List<AdvertisingBean> advertising;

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

        public String getCaPhoto() {
            return caPhoto;
        }

        public void setCaPhoto(String caPhoto) {
            this.caPhoto = caPhoto;
        }

        public List<AdvertisingBean> getAdvertising() {
            return advertising;
        }

        public void setAdvertising(List<AdvertisingBean> advertising) {
            this.advertising = advertising;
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
            dest.writeString(this.caFlag);
            // Same byte encoding as SlideshowBean: 1 for true, 0 for false.
            dest.writeByte(this.caStatus ? (byte) 1 : (byte) 0);
            dest.writeString(this.caParentIds);
            dest.writeInt(this.caSort);
            dest.writeString(this.caPhoto);
            // Written last, after caPhoto. Each AdvertisingBean writes its eleven values inside
            // this category's record, so the next category in the parent list starts only after
            // all of them.
            dest.writeList(this.advertising);
        }

        public CategoryBean() {
        }

        /**
         * Reads the nine scalar fields first, then the advertising list, matching writeToParcel.
         * The list is replaced with a new ArrayList here, so it is non-null after unparceling even
         * though the no-arg constructor leaves it null.
         */
        protected CategoryBean(Parcel in) {
            this.caId = in.readInt();
            this.caName = in.readString();
            this.caLevel = in.readInt();
            this.caParentId = in.readInt();
            this.caFlag = in.readString();
            this.caStatus = in.readByte() != 0;
            this.caParentIds = in.readString();
            this.caSort = in.readInt();
            this.caPhoto = in.readString();
            this.advertising = new ArrayList<AdvertisingBean>();
            // The AdvertisingBean class loader lets Parcel resolve the element class name written
            // by writeList and use AdvertisingBean.CREATOR.
            in.readList(this.advertising, AdvertisingBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<CategoryBean> CREATOR = new Parcelable.Creator<CategoryBean>() {
            @Override
            public CategoryBean createFromParcel(Parcel source) {
                return new CategoryBean(source);
            }

            @Override
            public CategoryBean[] newArray(int size) {
                return new CategoryBean[size];
            }
        };

        /**
         * Static nested class inside CategoryBean, so outside code refers to it as
         * CategoryBean.AdvertisingBean. It has eleven fields: three ints, seven strings and one
         * boolean.
         */
        public static class AdvertisingBean implements Parcelable {

            private int slideshowAdvertisingJumpType;
            private String slideshowAdvertisingCity;
            private String slideshowAdvertisingParameter;
            private String slideshowAdvertisingImgs;
            private String slideshowAdvertisingUrlAddress;
            /**
             * An int here but a String in SlideshowBean. A value parceled by one class cannot be
             * read back through the other's CREATOR.
             */
            private int slideshowAdvertisingType;
            private String slideshowAdvertisingSkipUrl;
            private int slideshowAdvertisingCategid;
            private String slideshowAdvertisingId;
            private boolean slideshowAdvertisingStatus;
            private String slideshowAdvertisingCreatetime;

            public int getSlideshowAdvertisingJumpType() {
                return slideshowAdvertisingJumpType;
            }

            public void setSlideshowAdvertisingJumpType(int slideshowAdvertisingJumpType) {
                this.slideshowAdvertisingJumpType = slideshowAdvertisingJumpType;
            }

            public String getSlideshowAdvertisingCity() {
                return slideshowAdvertisingCity;
            }

            public void setSlideshowAdvertisingCity(String slideshowAdvertisingCity) {
                this.slideshowAdvertisingCity = slideshowAdvertisingCity;
            }

            public String getSlideshowAdvertisingParameter() {
                return slideshowAdvertisingParameter;
            }

            public void setSlideshowAdvertisingParameter(String slideshowAdvertisingParameter) {
                this.slideshowAdvertisingParameter = slideshowAdvertisingParameter;
            }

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

            public int getSlideshowAdvertisingType() {
                return slideshowAdvertisingType;
            }

            public void setSlideshowAdvertisingType(int slideshowAdvertisingType) {
                this.slideshowAdvertisingType = slideshowAdvertisingType;
            }

            public String getSlideshowAdvertisingSkipUrl() {
                return slideshowAdvertisingSkipUrl;
            }

            public void setSlideshowAdvertisingSkipUrl(String slideshowAdvertisingSkipUrl) {
                this.slideshowAdvertisingSkipUrl = slideshowAdvertisingSkipUrl;
            }

            public int getSlideshowAdvertisingCategid() {
                return slideshowAdvertisingCategid;
            }

            public void setSlideshowAdvertisingCategid(int slideshowAdvertisingCategid) {
                this.slideshowAdvertisingCategid = slideshowAdvertisingCategid;
            }

            public String getSlideshowAdvertisingId() {
                return slideshowAdvertisingId;
            }

            public void setSlideshowAdvertisingId(String slideshowAdvertisingId) {
                this.slideshowAdvertisingId = slideshowAdvertisingId;
            }

            public boolean isSlideshowAdvertisingStatus() {
                return slideshowAdvertisingStatus;
            }

            public void setSlideshowAdvertisingStatus(boolean slideshowAdvertisingStatus) {
                this.slideshowAdvertisingStatus = slideshowAdvertisingStatus;
            }

            public String getSlideshowAdvertisingCreatetime() {
                return slideshowAdvertisingCreatetime;
            }

            public void setSlideshowAdvertisingCreatetime(String slideshowAdvertisingCreatetime) {
                this.slideshowAdvertisingCreatetime = slideshowAdvertisingCreatetime;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes in its own order, which starts with jumpType and does not follow
                // SlideshowBean's sequence. The constructor below is the only reader that must
                // match it.
                dest.writeInt(this.slideshowAdvertisingJumpType);
                dest.writeString(this.slideshowAdvertisingCity);
                dest.writeString(this.slideshowAdvertisingParameter);
                dest.writeString(this.slideshowAdvertisingImgs);
                dest.writeString(this.slideshowAdvertisingUrlAddress);
                dest.writeInt(this.slideshowAdvertisingType);
                dest.writeString(this.slideshowAdvertisingSkipUrl);
                dest.writeInt(this.slideshowAdvertisingCategid);
                dest.writeString(this.slideshowAdvertisingId);
                dest.writeByte(this.slideshowAdvertisingStatus ? (byte) 1 : (byte) 0);
                dest.writeString(this.slideshowAdvertisingCreatetime);
            }

            public AdvertisingBean() {
            }

            /**
             * Mirrors writeToParcel value for value. The status byte is the tenth value and is
             * decoded with != 0, then one final string follows.
             */
            protected AdvertisingBean(Parcel in) {
                this.slideshowAdvertisingJumpType = in.readInt();
                this.slideshowAdvertisingCity = in.readString();
                this.slideshowAdvertisingParameter = in.readString();
                this.slideshowAdvertisingImgs = in.readString();
                this.slideshowAdvertisingUrlAddress = in.readString();
                this.slideshowAdvertisingType = in.readInt();
                this.slideshowAdvertisingSkipUrl = in.readString();
                this.slideshowAdvertisingCategid = in.readInt();
                this.slideshowAdvertisingId = in.readString();
                this.slideshowAdvertisingStatus = in.readByte() != 0;
                this.slideshowAdvertisingCreatetime = in.readString();
            }

            /**
             * Invoked for each element while CategoryBean's Parcel constructor runs its readList
             * over the advertising list.
             */
            public static final Parcelable.Creator<AdvertisingBean> CREATOR = new Parcelable.Creator<AdvertisingBean>() {
                @Override
                public AdvertisingBean createFromParcel(Parcel source) {
                    return new AdvertisingBean(source);
                }

                @Override
                public AdvertisingBean[] newArray(int size) {
                    return new AdvertisingBean[size];
                }
            };
        }
    }
}
