// Stand-in for the ad service's loaded interstitial (ads are not served here).
package com.admatrix.interstitial;

public class GenericInterstitialAd {
}
