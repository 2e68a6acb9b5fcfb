// Stand-in for the TikTok Open SDK share result (com.tiktok.open.sdk:tiktok-open-sdk-share is not
// served by Maven).
package com.tiktok.open.sdk.share;

public final class ShareResponse {
    private final int errorCode;
    private final int subErrorCode;
    private final String errorMsg;

    public ShareResponse(int errorCode, int subErrorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() { return errorCode == 0; }
    public int getErrorCode() { return errorCode; }
    public int getSubErrorCode() { return subErrorCode; }
    public String getErrorMsg() { return errorMsg; }
}
