/*
 * A Serializable bean with a title, a title URL and an ordered list of content items. It has no
 * Room annotations, so it is filled only through its setters.
 */
package com.seldelix.new_love_8.entitys;

import java.io.Serializable;
import java.util.List;

public class HuaShuEntity implements Serializable {

    private List<ContentBean> content;
    private String title;
    private String titleUrl;

    public List<ContentBean> getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    /**
     * One entry of the content list. It pairs a text value ct with a type string that tells
     * entries apart.
     */
    public static class ContentBean implements Serializable{

        private String ct;
        private String type;

        public String getCt() {
            return ct;
        }

        public String getType() {
            return type;
        }

        public void setCt(String ct) {
            this.ct = ct;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
