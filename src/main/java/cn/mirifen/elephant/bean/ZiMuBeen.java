/*
 * Mutable pair of a ziMu string and an isSelect flag, both public fields.
 */
package cn.mirifen.elephant.bean;

public class ZiMuBeen {

    public String ziMu;
    public boolean isSelect;
}
