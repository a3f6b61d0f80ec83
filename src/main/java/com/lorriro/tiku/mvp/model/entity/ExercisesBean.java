/*
 * Holds a period's question list and makes every piece of it Parcelable, so a question with its
 * text, images and options can be handed to another component. DataEntity nests ProblemEntity and
 * AnswerEntity, and ProblemEntity nests a list of ImageEntity. Each class writes its fields to a
 * Parcel in the same order its Parcel constructor reads them back. ExercisesAnalysisBean reuses
 * ProblemEntity and AnswerEntity.
 */
package com.lorriro.tiku.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A period's questions. Each DataEntity is one page of the exercise screen and travels to its
 * fragment as a Parcelable; the right answer is not among them.
 */
public class ExercisesBean {

    public List<DataEntity> data;

    public static class DataEntity implements Parcelable {
        /**
         * The question's id; the answer sheet names each answer by it.
         */
        public String subject_id;
        public ProblemEntity problem;
        public AnswerEntity answer;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in step with the Parcel constructor below: subject_id, then problem, then
            // answer.
            dest.writeString(this.subject_id);
            dest.writeParcelable(this.problem, flags);
            dest.writeParcelable(this.answer, flags);
        }

        public DataEntity() {
        }

        protected DataEntity(Parcel in) {
            this.subject_id = in.readString();
            // A missing problem or answer is written as null and read back as null, so a page must
            // cope with either being absent.
            this.problem = in.readParcelable(ProblemEntity.class.getClassLoader());
            this.answer = in.readParcelable(AnswerEntity.class.getClassLoader());
        }

        /**
         * Android looks up this static field by name when it unparcels a DataEntity, including one
         * inside a list or bundle.
         */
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

    /**
     * A text with optional images, used both for a question and, in ExercisesAnalysisBean, for its
     * explanation.
     */
    public static class ProblemEntity implements Parcelable {
        public String title;
        public List<ImageEntity> image;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            // writeTypedList records the list's size first, or a marker for null, so
            // createTypedArrayList below can rebuild it; a null list comes back null and an empty
            // one as an empty ArrayList.
            dest.writeTypedList(this.image);
        }

        public ProblemEntity() {
        }

        protected ProblemEntity(Parcel in) {
            this.title = in.readString();
            // Uses ImageEntity.CREATOR directly, so no class loader is needed for the elements.
            this.image = in.createTypedArrayList(ImageEntity.CREATOR);
        }

        public static final Creator<ProblemEntity> CREATOR = new Creator<ProblemEntity>() {
            @Override
            public ProblemEntity createFromParcel(Parcel source) {
                return new ProblemEntity(source);
            }

            @Override
            public ProblemEntity[] newArray(int size) {
                return new ProblemEntity[size];
            }
        };

        /**
         * One image attached to a problem, carried as its URL only.
         */
        public static class ImageEntity implements Parcelable {
            public String url;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.url);
            }

            public ImageEntity() {
            }

            protected ImageEntity(Parcel in) {
                this.url = in.readString();
            }

            public static final Creator<ImageEntity> CREATOR = new Creator<ImageEntity>() {
                @Override
                public ImageEntity createFromParcel(Parcel source) {
                    return new ImageEntity(source);
                }

                @Override
                public ImageEntity[] newArray(int size) {
                    return new ImageEntity[size];
                }
            };
        }
    }

    /**
     * The options' texts; C, D and E are null when the question has fewer options.
     */
    public static class AnswerEntity implements Parcelable {
        public String A;
        public String B;
        public String C;
        public String D;
        public String E;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written and read strictly A through E; writeString keeps nulls, so absent options
            // stay null after the round trip.
            dest.writeString(this.A);
            dest.writeString(this.B);
            dest.writeString(this.C);
            dest.writeString(this.D);
            dest.writeString(this.E);
        }

        public AnswerEntity() {
        }

        protected AnswerEntity(Parcel in) {
            this.A = in.readString();
            this.B = in.readString();
            this.C = in.readString();
            this.D = in.readString();
            this.E = in.readString();
        }

        /**
         * Static CREATOR in the same form as the others; newArray only allocates, leaving every
         * slot null.
         */
        public static final Creator<AnswerEntity> CREATOR = new Creator<AnswerEntity>() {
            @Override
            public AnswerEntity createFromParcel(Parcel source) {
                return new AnswerEntity(source);
            }

            @Override
            public AnswerEntity[] newArray(int size) {
                return new AnswerEntity[size];
            }
        };
    }
}
