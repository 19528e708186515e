// Stand-in for the Chartboost SDK's errors: only the one that the stand-in reports.
package com.chartboost.sdk.Model;

public final class CBError {
    public enum CBImpressionError {
        NO_CONNECTION
    }
}
