package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer's DefaultAllocator (ExoPlayer is not served): nothing is allocated. */
public final class DefaultAllocator {
    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
    }
}
