/*
 * Server payload listing the selectable enterprises; MyFaultsModel.getEnterpriseObservable returns
 * it wrapped in HttpRes.
 */
package com.lorriro.tiku.mvp.model.entity;

import java.util.List;

/**
 * The enterprises (exam categories) a filter can choose: key is the id, value the name.
 */
public class EnterpriseCategoryBean {

    public List<DataEntity> data;

    public static class DataEntity {
        public String key;
        public String value;
    }
}
