package cn.mirifen.elephant.apps;

public class Constants {
    /** Height in pixels of the status-bar strip, set from the window insets the home tab receives. */
    public static int TOOLBAR_HEIGHT;
}
