// Stand-in for AdMob's obfuscated internal type qx0 (play-services-ads), made from an int; R8 left two of them, of 0 and 1, in TemplateItemConvertersLibraryStatics, and nothing reads them.
package com.google.android.gms.internal.ads

class qx0(value: Int)
