/*
 * Continuation frame for RemoteConfig.fetchRemoteConfig: on resume it stores the result and
 * re-enters that method with itself, so the fetch continues.
 */
package app.image;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class ConfigFetchContinuation extends ContinuationImpl {
    public final RemoteConfig source;
    public RemoteConfig savedSource;
    public FirebaseRemoteConfig fetcher;
    public Object config;
    public int lastResult;

    public ConfigFetchContinuation(RemoteConfig remoteConfig, Continuation continuation) {
        super(continuation);
        this.source = remoteConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.config = obj;
        // The sign bit marks this frame as resuming rather than newly created.
        this.lastResult |= Integer.MIN_VALUE;
        return this.source.fetchRemoteConfig(this);
    }
}
