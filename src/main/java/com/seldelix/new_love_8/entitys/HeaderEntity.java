package com.seldelix.new_love_8.entitys;

/**
 * One avatar image and the kind of avatar it is.
 */
public class HeaderEntity {
    /**
     * No constructor or setter sets these fields, so the getters return null unless the fields are
     * filled reflectively.
     */
    private String type;
    private String imgUrl;

    public String getType() {
        return type;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
