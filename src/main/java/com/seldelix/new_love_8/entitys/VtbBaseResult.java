package com.seldelix.new_love_8.entitys;

/**
 * The answer of the data-id lookup: code 10000 means data holds the address of the list; otherwise msg says why.
 */
public class VtbBaseResult {
    private int code;
    private String msg;
    /**
     * Object because its content depends on code; check that code is 10000 before reading it.
     */
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
