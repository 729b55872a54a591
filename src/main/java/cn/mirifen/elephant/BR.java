/*
 * Gives each binding variable name a fixed integer id, with _all as 0 and the other nine names
 * numbered 1 to 9.
 */
package cn.mirifen.elephant;

public class BR {
  public static final int _all = 0;
  public static final int awardEntity = 2;
  public static final int broadcastEntity = 5;
  public static final int chatEntity = 1;
  public static final int emptyData = 3;
  public static final int fullscreen = 4;
  public static final int memberRole = 7;
  public static final int questionEntity = 9;
  public static final int tips = 6;
  public static final int videoData = 8;
}
