package com.seldelix.new_love_8.entitys;

/**
 * One row of the third tab.
 */
public class ThreeEntity {
    /**
     * No constructor or setter sets this field; getContent1 returns null until it is filled
     * reflectively.
     */
    private String content1;

    public String getContent1() {
        return content1;
    }
}
