/*
 * Stand-in for the vivo ad SDK's AdParams (an ad service, not served by any registry): the request
 * settings that the project's ad screens give.
 */
package com.vivo.mobilead.unified.base;

public class AdParams {
    private final String positionId;
    private final int floorPrice;
    private final int splashOrientation;

    private AdParams(Builder builder) {
        positionId = builder.positionId;
        floorPrice = builder.floorPrice;
        splashOrientation = builder.splashOrientation;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getFloorPrice() {
        return floorPrice;
    }

    public int getSplashOrientation() {
        return splashOrientation;
    }

    public static class Builder {
        private final String positionId;
        private int floorPrice = 0;
        private int splashOrientation = 1;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setWxAppid(String wxAppId) {
            return this;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public Builder setFloorPrice(int floorPrice) {
            this.floorPrice = floorPrice;
            return this;
        }

        public Builder setFetchTimeout(int timeout) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            this.splashOrientation = orientation;
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
