// Stand-in for the ad service's loaded native ad (ads are not served here).
package com.admatrix.nativead;

public class GenericNativeAd {
}
