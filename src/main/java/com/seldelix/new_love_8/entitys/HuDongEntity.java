package com.seldelix.new_love_8.entitys;

import java.io.Serializable;

/**
 * One interaction or confession entry: its title and its text.
 */
public class HuDongEntity implements Serializable {
    /**
     * Serializable, so an entry can be put into an Intent or Bundle extra.
     */
    private String content1;
    private String content2;

    public String getContent1() {
        return content1;
    }

    public String getContent2() {
        return content2;
    }
}
