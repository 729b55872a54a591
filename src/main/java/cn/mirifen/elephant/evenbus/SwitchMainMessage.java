/*
 * Event holding one int, fixed at construction and read through getMessage.
 */
package cn.mirifen.elephant.evenbus;

public class SwitchMainMessage {
    private int message;

    public SwitchMainMessage(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
