// Stand-in for the ad SDK's task name type.
package com.google.android.gms.internal.ads;

public interface zzffz { String zza(); }
