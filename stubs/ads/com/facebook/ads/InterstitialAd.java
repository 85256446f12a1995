package com.facebook.ads;

/**
 * Stand-in for the Facebook interstitial type that AndroidLauncher declares and never creates.
 */
public class InterstitialAd {
}
