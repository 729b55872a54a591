/*
 * Reply with a result code and message, plus one video's title and vid. There are no setters, so
 * the fields hold only what the parsed reply filled in.
 */
package cn.mirifen.elephant.bean;

public class AuditionVideoDetailBeen {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        /**
         * Video id in the player service; playauth gives its play credential.
         */
        private String vid;

        public String getTitle() {
            return title;
        }

        public String getVid() {
            return vid;
        }
    }
}
