/*
 * Holds the analysis answer for a finished exercise and lets each question travel between Android
 * components. RstEntity reuses ExercisesBean's ProblemEntity and AnswerEntity for the question,
 * the options and the explanation. Its Parcel code writes and reads the fields in one fixed order.
 */
package com.lorriro.tiku.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The analysis of a submitted answer sheet: every question, or only the wrong ones, with the
 * right answer, the user's answer and the explanation. Each RstEntity travels to its page as a
 * Parcelable.
 */
public class ExercisesAnalysisBean {

    public List<RstEntity> rst;

    public static class RstEntity implements Parcelable {
        /**
         * The question's number in its period.
         */
        public String sort;
        public String answer_right;
        /**
         * "" when the question was left unanswered.
         */
        public String answer_user;
        public ExercisesBean.ProblemEntity problem;
        public ExercisesBean.AnswerEntity answer;
        /**
         * The explanation: a text and its images, shaped like the question.
         */
        public ExercisesBean.ProblemEntity analyse;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the read order in the Parcel constructor exactly; a
            // new field must go at the same position in both.
            dest.writeString(this.sort);
            dest.writeString(this.answer_right);
            dest.writeString(this.answer_user);
            dest.writeParcelable(this.problem, flags);
            dest.writeParcelable(this.answer, flags);
            dest.writeParcelable(this.analyse, flags);
        }

        public RstEntity() {
        }

        protected RstEntity(Parcel in) {
            this.sort = in.readString();
            this.answer_right = in.readString();
            this.answer_user = in.readString();
            // Each nested Parcelable is read with its own class loader so the system can find the
            // class; a null written by writeParcelable comes back as null.
            this.problem = in.readParcelable(ExercisesBean.ProblemEntity.class.getClassLoader());
            this.answer = in.readParcelable(ExercisesBean.AnswerEntity.class.getClassLoader());
            this.analyse = in.readParcelable(ExercisesBean.ProblemEntity.class.getClassLoader());
        }

        /**
         * Android finds this static field by the name CREATOR when unparcelling; newArray lets it
         * build typed arrays.
         */
        public static final Creator<RstEntity> CREATOR = new Creator<RstEntity>() {
            @Override
            public RstEntity createFromParcel(Parcel source) {
                return new RstEntity(source);
            }

            @Override
            public RstEntity[] newArray(int size) {
                return new RstEntity[size];
            }
        };
    }
}
