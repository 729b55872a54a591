package com.youth.banner;

/**
 * Stand-in for the youth Banner library's Transformer (the library is not served by any registry
 * here): page animations. Only Default, the plain slide of ViewPager.
 */
public enum Transformer { Default }
