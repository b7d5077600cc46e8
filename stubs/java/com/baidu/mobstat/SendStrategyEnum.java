// Stand-in for the Baidu statistics SDK, which no registry serves: when usage logs would be sent.
package com.baidu.mobstat;

public enum SendStrategyEnum { APP_START }
