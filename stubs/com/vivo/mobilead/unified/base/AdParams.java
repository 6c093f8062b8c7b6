/*
 * Stand-in for the vivo ad SDK's AdParams (an ad service, not served by any registry): the request
 * settings that the project's ad screens give; of them the stand-in uses the floor price.
 */
package com.vivo.mobilead.unified.base;

public class AdParams {
    private final int floorPrice;

    private AdParams(Builder builder) {
        floorPrice = builder.floorPrice;
    }

    public int getFloorPrice() {
        return floorPrice;
    }

    public static class Builder {
        private int floorPrice = 0;

        public Builder(String positionId) {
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
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
