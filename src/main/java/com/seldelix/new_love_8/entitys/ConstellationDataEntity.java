package com.seldelix.new_love_8.entitys;

/**
 * One sign of the zodiac: its picture, shown name, date range (desc) and the name2 that keys its
 * pairings in the database.
 */
public class ConstellationDataEntity {
    private final int resId;
    private final String name;
    private final String desc;
    private final String name2;

    /**
     * All four values are final and have no setters, so an instance never changes and lists can
     * share it.
     */
    public ConstellationDataEntity(int resId, String name, String desc, String name2) {
        this.resId = resId;
        this.name = name;
        this.desc = desc;
        this.name2 = name2;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getName2() {
        return name2;
    }
}
