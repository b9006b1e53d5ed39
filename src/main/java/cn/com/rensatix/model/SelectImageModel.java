/*
 * Parcelable holder for an image-selection request: a navigation title, a tourist id and a list of
 * UploadInfoBean entries, each with an image count and a title. writeToParcel writes navTitle,
 * touristId and then the list, and the Parcel constructor reads them back in that same order; the
 * nested bean does the same with imageNum and then title. Each CREATOR lets Android rebuild its
 * type from a Parcel. Only these fields are written, so nothing held by the Model superclass
 * travels through the Parcel.
 */
package cn.com.rensatix.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.rensatix.model.routeModel.Model;

import java.util.ArrayList;
import java.util.List;

public class SelectImageModel extends Model implements Parcelable {

    private String navTitle;
    private String touristId;
    private List<UploadInfoBean> uploadInfo;

    public String getNavTitle() {
        return navTitle;
    }

    public void setNavTitle(String navTitle) {
        this.navTitle = navTitle;
    }

    public String getTouristId() {
        return touristId;
    }

    public void setTouristId(String touristId) {
        this.touristId = touristId;
    }

    public List<UploadInfoBean> getUploadInfo() {
        return uploadInfo;
    }

    public void setUploadInfo(List<UploadInfoBean> uploadInfo) {
        this.uploadInfo = uploadInfo;
    }

    public static class UploadInfoBean implements Parcelable {

        private int imageNum;
        private String title;

        public int getImageNum() {
            return imageNum;
        }

        public void setImageNum(int imageNum) {
            this.imageNum = imageNum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            // 0 because neither class writes file descriptors into the Parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the read order in the Parcel constructor below; swapping the
            // two writes would make the reads misaligned.
            dest.writeInt(this.imageNum);
            dest.writeString(this.title);
        }

        public UploadInfoBean() {
        }

        protected UploadInfoBean(Parcel in) {
            this.imageNum = in.readInt();
            this.title = in.readString();
        }

        public static final Parcelable.Creator<UploadInfoBean> CREATOR = new Parcelable.Creator<UploadInfoBean>() {
            @Override
            public UploadInfoBean createFromParcel(Parcel source) {
                return new UploadInfoBean(source);
            }

            @Override
            public UploadInfoBean[] newArray(int size) {
                // Supplies typed arrays when the framework needs to unparcel many entries at once.
                return new UploadInfoBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.navTitle);
        dest.writeString(this.touristId);
        // writeList tags each element with its class, which is why the read side needs a class
        // loader. A null list is written as a -1 count and reads back as an empty list, not null.
        dest.writeList(this.uploadInfo);
    }

    public SelectImageModel() {
    }

    protected SelectImageModel(Parcel in) {
        this.navTitle = in.readString();
        this.touristId = in.readString();
        // A fresh list is created because readList fills an existing list rather than returning
        // one.
        this.uploadInfo = new ArrayList<UploadInfoBean>();
        // UploadInfoBean's class loader lets readList find the nested class when it rebuilds each
        // element.
        in.readList(this.uploadInfo, UploadInfoBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<SelectImageModel> CREATOR = new Parcelable.Creator<SelectImageModel>() {
        @Override
        public SelectImageModel createFromParcel(Parcel source) {
            return new SelectImageModel(source);
        }

        @Override
        public SelectImageModel[] newArray(int size) {
            return new SelectImageModel[size];
        }
    };
}
