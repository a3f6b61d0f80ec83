/*
 * Result of submitting an exercise set: a header naming the exam, title, issue and time, and a
 * data part with subject_wrong, the score, ids, time, all_right and an integer list exam_wrong.
 * Gson fills it from JSON by field name, and the whole tree is Parcelable so it can be handed
 * between Android components. The outer object writes its two parts as nested Parcelables, and
 * each nested type writes its own fields in a fixed order that its Parcel constructor reads back
 * in the same order.
 */
package com.lorriro.tiku.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SubmitExercisesResultBean implements Parcelable {

    public HeaderEntity header;
    public DataEntity data;

    public static List<SubmitExercisesResultBean> arraySubmitExercisesResultBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<SubmitExercisesResultBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static class HeaderEntity implements Parcelable {
        public String exam_id;
        public String title;
        public String issue_id;
        public String exam_time;

        public static List<HeaderEntity> arrayHeaderEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<HeaderEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The four strings go out in declaration order; writeString accepts null, so unset
            // values return as null.
            dest.writeString(this.exam_id);
            dest.writeString(this.title);
            dest.writeString(this.issue_id);
            dest.writeString(this.exam_time);
        }

        public HeaderEntity() {
        }

        /**
         * Reads the four strings in the order writeToParcel wrote them, so the two methods must
         * change together.
         */
        protected HeaderEntity(Parcel in) {
            this.exam_id = in.readString();
            this.title = in.readString();
            this.issue_id = in.readString();
            this.exam_time = in.readString();
        }

        public static final Creator<HeaderEntity> CREATOR = new Creator<HeaderEntity>() {
            @Override
            public HeaderEntity createFromParcel(Parcel source) {
                return new HeaderEntity(source);
            }

            @Override
            public HeaderEntity[] newArray(int size) {
                return new HeaderEntity[size];
            }
        };
    }

    public static class DataEntity implements Parcelable {
        public String subject_wrong;
        public String exam_score;
        public String exam_id;
        public String issue_id;
        public String exam_time;
        public String all_right;
        /**
         * Because the element type is declared as Integer, Gson converts each JSON number in the
         * array to Integer, and a number with a fractional part makes parsing fail.
         */
        public List<Integer> exam_wrong;

        public static List<DataEntity> arrayDataEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.subject_wrong);
            dest.writeString(this.exam_score);
            dest.writeString(this.exam_id);
            dest.writeString(this.issue_id);
            dest.writeString(this.exam_time);
            dest.writeString(this.all_right);
            // writeList records the list size and then each element with its type, which is why
            // the reader passes a class loader.
            dest.writeList(this.exam_wrong);
        }

        public DataEntity() {
        }

        protected DataEntity(Parcel in) {
            this.subject_wrong = in.readString();
            this.exam_score = in.readString();
            this.exam_id = in.readString();
            this.issue_id = in.readString();
            this.exam_time = in.readString();
            this.all_right = in.readString();
            // A new list is created first because readList appends into the list it is given
            // rather than making one; a null exam_wrong that was written therefore comes back as
            // an empty list.
            this.exam_wrong = new ArrayList<Integer>();
            in.readList(this.exam_wrong, Integer.class.getClassLoader());
        }

        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each part's class name before its contents, so the reader needs
        // a class loader able to find HeaderEntity and DataEntity; a null part is written as null
        // and read back as null.
        dest.writeParcelable(this.header, flags);
        dest.writeParcelable(this.data, flags);
    }

    public SubmitExercisesResultBean() {
    }

    protected SubmitExercisesResultBean(Parcel in) {
        // These two reads must stay in the same order as the two writes above, header first and
        // data second.
        this.header = in.readParcelable(HeaderEntity.class.getClassLoader());
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<SubmitExercisesResultBean> CREATOR = new Parcelable.Creator<SubmitExercisesResultBean>() {
        @Override
        public SubmitExercisesResultBean createFromParcel(Parcel source) {
            return new SubmitExercisesResultBean(source);
        }

        @Override
        public SubmitExercisesResultBean[] newArray(int size) {
            return new SubmitExercisesResultBean[size];
        }
    };
}
