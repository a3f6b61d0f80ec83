/*
 * Carries a student's profile and answer statistics, filled from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * eight string fields in the same order, because a Parcel is read back by position; CREATOR is
 * what the framework calls to rebuild an instance or an array of them.
 */
package com.lorriro.tiku.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PersonalInfoBean implements Parcelable {

    public String student_id;
    public String student_name;
    public String graduate_school;
    public String detail_major;
    public String ids_count;
    public String ids_wrong;
    public String ids_rate;
    public String graduate_year;

    public static List<PersonalInfoBean> arrayPersonalInfoBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<PersonalInfoBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an unset field comes back as null after the round trip.
        dest.writeString(this.student_id);
        dest.writeString(this.student_name);
        dest.writeString(this.graduate_school);
        dest.writeString(this.detail_major);
        dest.writeString(this.ids_count);
        dest.writeString(this.ids_wrong);
        dest.writeString(this.ids_rate);
        dest.writeString(this.graduate_year);
    }

    /**
     * The no-argument constructor lets Gson and callers create an empty instance.
     */
    public PersonalInfoBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; adding a field to only one of the two
     * methods shifts every later value into the wrong field.
     */
    protected PersonalInfoBean(Parcel in) {
        this.student_id = in.readString();
        this.student_name = in.readString();
        this.graduate_school = in.readString();
        this.detail_major = in.readString();
        this.ids_count = in.readString();
        this.ids_wrong = in.readString();
        this.ids_rate = in.readString();
        this.graduate_year = in.readString();
    }

    public static final Creator<PersonalInfoBean> CREATOR = new Creator<PersonalInfoBean>() {
        @Override
        public PersonalInfoBean createFromParcel(Parcel source) {
            return new PersonalInfoBean(source);
        }

        @Override
        public PersonalInfoBean[] newArray(int size) {
            return new PersonalInfoBean[size];
        }
    };
}
