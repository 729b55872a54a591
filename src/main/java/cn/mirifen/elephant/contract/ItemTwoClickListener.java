/*
 * Callback for a tap that reports two positions: the item's and the image's.
 */
package cn.mirifen.elephant.contract;

public interface ItemTwoClickListener {
    void onItemClick(int itemPosition, int imagePosition);
}
