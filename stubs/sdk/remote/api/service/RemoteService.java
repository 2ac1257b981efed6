package sdk.remote.api.service;

// Stand-in for the remote-API SDK's service handle (the SDK can't be had); the lottery's
// remote source only holds one.
public final class RemoteService {
}
