// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the SDK's checked exception, as AMapException.
package com.amap.api.maps;

public class AMapException extends Exception {
    private final String errorMessage;

    public AMapException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    public AMapException() {
        this("未知的错误");
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
