/*
 * Plain data holder of a numeric id, a content string and an account id, with a getter and setter
 * for each. The no-argument constructor leaves id at 0 and both strings null; the other sets all
 * three at once.
 */
package com.lorriro.tiku.db.entity;

/**
 * A stored profile: its content for one account.
 */
public class PersonalInfo {
    private long id;
    private String content;
    private String account_id;

    public PersonalInfo(long id, String content, String account_id) {
        this.id = id;
        this.content = content;
        this.account_id = account_id;
    }

    public PersonalInfo() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }
}
