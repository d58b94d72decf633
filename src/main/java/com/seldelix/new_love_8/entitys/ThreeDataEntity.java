package com.seldelix.new_love_8.entitys;

import java.io.Serializable;

/**
 * One chat tip of a stage or occasion list: its name and its text.
 */
public class ThreeDataEntity implements Serializable {
    /**
     * Serializable, so a tip can be passed as an Intent or Bundle extra.
     */
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
