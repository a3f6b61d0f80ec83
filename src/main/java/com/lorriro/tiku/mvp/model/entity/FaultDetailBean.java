/*
 * Models one wrong-answer detail record read from JSON by Gson, with nested types for the question
 * stem, the answer options and the analysis, each with its own list parser. Gson matches JSON keys
 * to the public field names exactly as written, so renaming a field silently drops that key's
 * value. The problem and the analysis share the image type declared inside ProblemEntity.
 */
package com.lorriro.tiku.mvp.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FaultDetailBean {

    public String subject_id;
    public String answer_right;
    public ProblemEntity problem;
    public AnswerEntity answer;
    public AnalyseEntity analyse;

    public static List<FaultDetailBean> arrayFaultDetailBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type at run time; with a bare
        // ArrayList.class, Gson would fill the list with maps instead of FaultDetailBean objects.
        // Each nested parser repeats this pattern for its own type.
        Type listType = new TypeToken<ArrayList<FaultDetailBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static class ProblemEntity {

        public String title;
        public List<ImageEntity> image;

        public static List<ProblemEntity> arrayProblemEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<ProblemEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static class ImageEntity {
            public String height;
            public String width;
            public String url;

            public static List<ImageEntity> arrayImageEntityFromData(String str) {

                Type listType = new TypeToken<ArrayList<ImageEntity>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }
        }
    }

    public static class AnswerEntity {
        /**
         * The options are the fixed fields A to E, so an option under any other JSON key is
         * ignored.
         */
        public String A;
        public String B;
        public String C;
        public String D;
        public String E;

        public static List<AnswerEntity> arrayAnswerEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<AnswerEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }
    }

    public static class AnalyseEntity {
        public String title;
        public List<ProblemEntity.ImageEntity> image;

        public static List<AnalyseEntity> arrayAnalyseEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<AnalyseEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }
    }
}
