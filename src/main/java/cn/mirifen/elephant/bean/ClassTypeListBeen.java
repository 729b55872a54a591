/*
 * Models a three-level response: groups with a title, each holding child entries that carry a
 * class id, a title and a last-video entry. No field has a setter, so values come in by
 * reflection, such as from a JSON mapper.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class ClassTypeListBeen {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private List<ChildrenBean> children;

        public String getTitle() {
            return title;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            /**
             * Kept as a String, unlike the int ids in the nested last-video entry.
             */
            private String class_id;
            private String title;
            /**
             * A reference that stays null unless filled in, so check it before reading its id,
             * video_id or title.
             */
            private LastVideoBean last_video;

            public String getClass_id() {
                return class_id;
            }

            public String getTitle() {
                return title;
            }

            public LastVideoBean getLast_video() {
                return last_video;
            }

            public static class LastVideoBean {
                /**
                 * 0 when nothing has been watched yet
                 */
                private int id;
                private int video_id;
                private String title;

                public int getId() {
                    return id;
                }

                public int getVideo_id() {
                    return video_id;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
