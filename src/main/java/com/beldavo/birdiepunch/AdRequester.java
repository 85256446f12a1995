/*
 * Lets shared game code ask its platform launcher to show or hide ads.
 */
package com.beldavo.birdiepunch;

public interface AdRequester {
    void showAds(boolean show);
}
