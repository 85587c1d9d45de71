// Stand-in for the AppBrain SDK's AdId: ad services are not rebuilt here; only the ids that
// AdsListActivity uses.
package com.appbrain;

public enum AdId {
    EXIT, LEVEL_COMPLETE
}
