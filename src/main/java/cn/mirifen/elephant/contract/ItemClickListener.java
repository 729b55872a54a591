/*
 * Callback for a tap on a list item, identified by its position.
 */
package cn.mirifen.elephant.contract;

public interface ItemClickListener {
    void onItemClick(int position);
}
