package sdk.ads.core.placement;

// Stand-in for the ad SDK's placements (the ad SDK can't be had): the ones the app names.
public enum AdPlacement {
    LOTTERY
}
