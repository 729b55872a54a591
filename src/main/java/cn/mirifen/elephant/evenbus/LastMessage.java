/*
 * An empty class; its instances hold no data, only their type.
 */
package cn.mirifen.elephant.evenbus;

public class LastMessage {
}
