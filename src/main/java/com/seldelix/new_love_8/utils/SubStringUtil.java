/*
 * Cuts a result string at full-width spaces into a percentage score and a trimmed evaluation text.
 */
package com.seldelix.new_love_8.utils;

public class SubStringUtil {

    /**
     * 获取星座综合指数
     */
    public static String getConstellactionScore(String result){
        String strResult = result.split("　")[0];
        strResult = strResult.substring(strResult.indexOf("：") + 1);
        return  strResult+"%";
    }

    /**
     * 获取星座寄语
     */
    public static String getConstellactionEvaluate(String result) {
        return result.split("　")[1].trim();
    }
}
