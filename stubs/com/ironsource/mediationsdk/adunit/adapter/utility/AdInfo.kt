// Stand-in for IronSource's ad details (AdInfo); the stand-in SDK never has an ad to describe.
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdInfo
