// Stand-in for the Baidu location SDK, which no registry serves: client options. The stand-in device
// has one coordinate system and reports once per start, so only the address switch matters.
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;

    public void setCoorType(String type) {
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOpenGps(boolean open) {
    }

    public void setScanSpan(int millis) {
    }
}
