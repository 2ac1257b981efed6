package sdk;

// Stand-in for the SDK's lottery data source (the SDK can't be had); the lottery presenter
// only holds one.
public final class LotterySource {
}
