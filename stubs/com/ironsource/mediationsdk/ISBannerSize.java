package com.ironsource.mediationsdk;

/**
 * Stand-in (stubs/) for the ironSource ad SDK's banner sizes; with no ads, a size changes nothing.
 */
public class ISBannerSize {
    /** The standard banner size. */
    public static final ISBannerSize BANNER = new ISBannerSize();
    /** The large banner size. */
    public static final ISBannerSize LARGE = new ISBannerSize();
}
