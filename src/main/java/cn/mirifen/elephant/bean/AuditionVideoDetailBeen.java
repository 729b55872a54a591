package cn.mirifen.elephant.bean;

public class AuditionVideoDetailBeen {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
