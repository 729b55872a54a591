/*
 * Generic response envelope holding a status code, a message and a payload of type T, all fixed by
 * the constructor and only read afterward.
 */
package cn.mirifen.elephant.bean;

public class BaseObjectBean<T> {

    private int code;
    private String msg;
    private T data;

    public BaseObjectBean(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
