// Stand-in for the TMS push SDK (com.tms.sdk): the constants the app names.
package com.tms.sdk;

public interface ITMSConsts {
    enum IMAGE_PADDING_TYPE { HAS_PADDING }

    enum IMAGE_RATIO_TYPE { FIXED }
}
