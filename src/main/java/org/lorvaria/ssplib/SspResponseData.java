/*
 * A plain holder that is filled through its setters: a success flag, an error code, an error
 * message and one offer. Until set, these read false, 0, null and null.
 */
package org.lorvaria.ssplib;

// What SspResponse reads from an ad response: the outcome and the first offer.
public final class SspResponseData {
    private int errorCode;
    private String errorCodeMsg;
    private boolean succeed;
    /**
     * Stays null unless setSspAdOffer is called.
     */
    private SspAdOffer sspAdOffer;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorCodeMsg(String errorCodeMsg) {
        this.errorCodeMsg = errorCodeMsg;
    }

    public boolean getSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public SspAdOffer getSspAdOffer() {
        return sspAdOffer;
    }

    public void setSspAdOffer(SspAdOffer sspAdOffer) {
        this.sspAdOffer = sspAdOffer;
    }
}
