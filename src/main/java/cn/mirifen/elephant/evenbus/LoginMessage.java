/*
 * Event with one fixed int; FourFragment reloads on it without reading the int.
 */
package cn.mirifen.elephant.evenbus;

public class LoginMessage {
    private int message;

    public LoginMessage(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
