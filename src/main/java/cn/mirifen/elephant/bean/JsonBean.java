/*
 * Two-level name and code tree: a top entry with a name, a code and children that carry their own
 * name and code but no further children, and no status code or message.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class JsonBean {

    private String name;
    private String code;
    private List<ChildrenBeanX> children;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public static class ChildrenBeanX {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
