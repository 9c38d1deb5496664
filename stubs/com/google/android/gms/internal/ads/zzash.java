// Stand-in for the ad SDK's unsupported audio format exception.
package com.google.android.gms.internal.ads;

public class zzash extends Exception {}
