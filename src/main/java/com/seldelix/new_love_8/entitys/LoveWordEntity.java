/*
 * The class has no setters and no constructor arguments, so the three fields stay null unless
 * something sets them by reflection, as Gson does.
 */
package com.seldelix.new_love_8.entitys;

/**
 * One love phrase in three lines.
 */
public class LoveWordEntity {
    private String ct1;
    private String ct2;
    private String ct3;

    public String getCt1() {
        return ct1;
    }

    public String getCt2() {
        return ct2;
    }

    public String getCt3() {
        return ct3;
    }
}
