/*
 * Response holding a code, a message and a bare list of integers as its payload, read through
 * getters only.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class ClassDetailYearListBeen {

    private int code;
    private String msg;
    private List<Integer> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Integer> getData() {
        return data;
    }
}
