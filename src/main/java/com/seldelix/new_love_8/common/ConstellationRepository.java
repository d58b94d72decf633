/*
 * Shared static table of the zodiac signs for the app's lists, ConstellationMenuPopup among them.
 * Each entry pairs an icon resource with a full name, a month.day range and a short name, and
 * every caller receives the same list instance.
 */
package com.seldelix.new_love_8.common;

import com.cmblt.jd.R;
import com.seldelix.new_love_8.entitys.ConstellationDataEntity;

import java.util.Arrays;
import java.util.List;

/**
 * The twelve signs in calendar order, from Aries.
 */
public class ConstellationRepository {
    /**
     * Arrays.asList makes a fixed-size list: set works, but add and remove throw
     * UnsupportedOperationException. Capricorn's range, 12.22-1.19, starts after it ends because
     * it crosses the year's end, so any code comparing dates against these ranges must handle the
     * wrap.
     */
    private static final List<ConstellationDataEntity> CONSTELLATIONS = Arrays.asList(
            new ConstellationDataEntity(R.mipmap.ic_xz_baiyang, "白羊座", "3.21-4.19", "白羊"),
            new ConstellationDataEntity(R.mipmap.ic_xz_jinniu, "金牛座", "4.20-5.20", "金牛"),
            new ConstellationDataEntity(R.mipmap.ic_xz_shuangzi, "双子座", "5.21-6.21", "双子"),
            new ConstellationDataEntity(R.mipmap.ic_xz_juxie, "巨蟹座", "6.22-7.22", "巨蟹"),
            new ConstellationDataEntity(R.mipmap.ic_xz_shizi, "狮子座", "7.23-8.22", "狮子"),
            new ConstellationDataEntity(R.mipmap.ic_xz_chunv, "处女座", "8.23-9.22", "处女"),
            new ConstellationDataEntity(R.mipmap.ic_xz_tiancheng, "天秤座", "9.23-10.23", "天秤"),
            new ConstellationDataEntity(R.mipmap.ic_xz_tianxie, "天蝎座", "10.24-11.22", "天蝎"),
            new ConstellationDataEntity(R.mipmap.ic_xz_sheshou, "射手座", "11.23-12.21", "射手"),
            new ConstellationDataEntity(R.mipmap.ic_xz_mojie, "摩羯座", "12.22-1.19", "摩羯"),
            new ConstellationDataEntity(R.mipmap.ic_xz_shuiping, "水瓶座", "1.20-2.18", "水瓶"),
            new ConstellationDataEntity(R.mipmap.ic_xz_shuangyu, "双鱼座", "2.19-3.20", "双鱼"));

    /**
     * Returns the shared list itself, not a copy, so an element one caller replaces is seen by all
     * others.
     */
    public static List<ConstellationDataEntity> getConstellations() {
        return CONSTELLATIONS;
    }
}
