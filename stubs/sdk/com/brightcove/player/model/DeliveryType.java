// Stand-in for the Brightcove player SDK (its own repository, needs an account): the delivery types a Video can name.
package com.brightcove.player.model;

public enum DeliveryType {
    UNKNOWN, MP4, HLS, DASH, FLV, WVM
}
