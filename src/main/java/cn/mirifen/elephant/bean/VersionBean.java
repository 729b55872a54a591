/*
 * Read-only holder for a reply of code, msg and one DataBean with string version, content and url
 * plus an int upgrade.
 */
package cn.mirifen.elephant.bean;

public class VersionBean {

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
        /**
         * version stays a string and upgrade an int; nothing here interprets either.
         */
        private String version;
        private int upgrade;
        private String content;
        private String url;

        public String getVersion() {
            return version;
        }

        public int getUpgrade() {
            return upgrade;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
